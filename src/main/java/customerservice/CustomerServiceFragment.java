/*
 * Customer service screen that lists live chat contacts in a four-column grid. onCreateView
 * inflates the layout and builds the binding. onViewCreated shows the loading state and sends the
 * live chat request with the device language locale and the stored language. ChatCallback later
 * stores the answer in liveChats and calls showLiveChats. The fragment passes itself to
 * ContactAdapter as its listener, so a tapped contact reaches the ChatSelectListener given to the
 * constructor.
 */
package customerservice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.ui.binding.SimpleListBinding;
import app.ui.misc.LoadingDialog;
import app.net.ApiClient;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerServiceFragment extends BaseFragment implements
        ContactAdapter.ContactListener {
    /**
     * Starts empty and is replaced by the array from the latest response, which can be null.
     */
    public JSONArray liveChats = new JSONArray();
    public ChatSelectListener listener;
    public ContactAdapter adapter;
    public String language;
    public SimpleListBinding binding;

    public interface ChatSelectListener {
        void onChatSelected(JSONObject chat);
    }

    /**
     * Leaves listener and language null.
     */
    public CustomerServiceFragment() {
    }

    public CustomerServiceFragment(ChatSelectListener listener, String language) {
        this.listener = listener;
        this.language = language;
    }

    /**
     * Takes the fragment as a parameter and needs its binding, so it only works after onCreateView
     * has run. The first call creates and attaches the adapter; later calls swap the data into the
     * same adapter and refresh it.
     */
    public static void showLiveChats(final CustomerServiceFragment f, JSONArray ls) {
        f.binding.itemList.setHasFixedSize(true);
        f.binding.itemList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        f.binding.itemList.setLayoutManager(new GridLayoutManager(f.getContext(), 4, GridLayoutManager.VERTICAL, false));
        if (f.adapter == null) {
            f.adapter = new ContactAdapter(f.getContext(), ls, f);
            f.binding.itemList.setAdapter(f.adapter);
        }
        else {
            ContactAdapter cs = f.adapter;
            cs.context = f.getContext();
            cs.contacts = ls;
            cs.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        Context ctx = activity.getBaseContext();

        final LoadingDialog loading = new LoadingDialog(getContext());
        showLoading(Boolean.TRUE);
        ApiClient c = ApiClient.getInstance();

        c.getApi().getLiveChats(AppUtils.getInstance().getLanguageLocale(getContext()), this.language)
                .enqueue(new ChatCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_live_chat, container, false);

        // binding is set only when the list view exists; otherwise the exception carries the
        // resource name of the missing ID.
        RecyclerView recyclerView = rootView.findViewById(R.id.csRecyclerView);
        if (recyclerView != null) {
            binding = new SimpleListBinding((ConstraintLayout) rootView, recyclerView);
            return rootView;
        }
        String resourceName = rootView.getResources().getResourceName(R.id.csRecyclerView);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
