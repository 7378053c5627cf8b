/*
 * Click handler for a contact card. It records the click, then reaches the CustomerServiceFragment
 * through the adapter's listener field and passes the clicked contact's JSON object to that
 * fragment's ChatSelectListener. The fragment's listener is read at click time, not when the
 * handler is built.
 */
package customerservice;

public final class ContactItemClickListener implements android.view.View.OnClickListener {

    public final ContactAdapter adapter;
    public final org.json.JSONObject item;
    public final int position;



    @Override
    public final void onClick(android.view.View v) {
        ContactAdapter adapter = this.adapter;
        org.json.JSONObject item = this.item;
        java.util.Objects.requireNonNull(adapter);
        app.ui.misc.ClickTracker clickTracker = app.ui.misc.ClickTracker.getInstance();
        clickTracker.track(v);
        customerservice.CustomerServiceFragment fragment = (customerservice.CustomerServiceFragment) adapter.listener;
        customerservice.CustomerServiceFragment.ChatSelectListener listener = fragment.listener;
        listener.onChatSelected(item);
    }

    public ContactItemClickListener(ContactAdapter adapter, org.json.JSONObject item, int position) {

        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
