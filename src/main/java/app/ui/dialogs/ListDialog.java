package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.live.jim.R;

/**
 * The list dialogs' shared frame (dialog_list): a title, a list and a close button.
 */
public class ListDialog extends Dialog {

    public ListDialog(Context context) {
        super(context);
    }

    /** Called from onCreate: shows the frame with its title and the list's rows. */
    public void showList(int title, ListAdapter adapter) {
        // Android requires the window feature to be requested before any content is set. Call this
        // once, from a subclass's onCreate. title is a string resource id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.titleTV)).setText(title);
        ((ListView) findViewById(R.id.dialogLV)).setAdapter(adapter);
        // The list dialogs have no other way to close than this button or the dialog's default
        // cancel.
        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
    }
}
