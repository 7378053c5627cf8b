/*
 * Shows the inbox message list, loads it when the view is created, and deletes selected messages
 * through the API. onCreateView must run first: it inflates the layout and wraps the required
 * views in a FourPanelBinding, and onViewCreated then uses that binding. onViewCreated turns on
 * loading, enqueues the inbox fetch with an InboxCallback, and attaches the three panel listeners.
 * refreshList creates the adapter on the first call and swaps its data on later calls.
 * selectedIds, allSelected and the host's selectedIndex together hold the selection, which
 * deleteMessages and setSelectionMode reset.
 */
package app.inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.ui.binding.FourPanelBinding;
import app.ui.misc.LoadingDialog;
import app.net.ApiClient;

import com.live.jim.R;
import com.ixvevel.lg.Message.MessageActivity;
import com.ixvevel.lg.Message.SubmitInboxDeleteBody;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxFragment extends BaseFragment implements InboxAdapter.InboxListener {
    /**
     * Set in onCreateView and null until then; the panel listeners and refreshList all reach the
     * views through it.
     */
    public FourPanelBinding binding;

    /**
     * Created by the first refreshList call and reused after that, so row state survives list
     * refreshes.
     */
    public InboxAdapter adapter;

    /**
     * Replaced by the array a successful delete returns, and becomes null if that reply's results
     * lack "inbox_messages".
     */
    public JSONArray inboxMessages = new JSONArray();

    /**
     * Ids of the messages picked for deletion; it is replaced with a new list, not cleared, after
     * a successful delete and when selection mode ends.
     */
    public List<Integer> selectedIds = new ArrayList<>();

    /**
     * Mirrors adapter.allSelected; setSelectionMode(false) resets both together.
     */
    public boolean allSelected = false;

    /**
     * deleteMessages casts this to MessageActivity to reset its selectedIndex.
     */
    public InboxHost host;

    /** @noinspection unused*/
    public interface InboxHost {

    }

    public InboxFragment(InboxHost host){
        this.host = host;
    }

    /** The system re-creates the fragment through this; the host is then its activity. */
    public InboxFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The no-argument constructor leaves host null, so it is taken from the activity here; the
        // cast throws ClassCastException if the activity does not implement InboxHost.
        if (host == null) {
            host = (InboxHost) getHostActivity();
        }
        // The dialog is constructed but never kept or shown; the loading indicator comes from
        // showLoading.
        new LoadingDialog(this.getHostActivity());
        this.showLoading(true);

        // The fetch runs asynchronously and the callback gets this fragment, so the list is drawn
        // only after the reply arrives.
        ApiClient.getInstance().getApi().getInboxMessages().enqueue(new InboxCallback(this));

        binding.panelOne.setOnClickListener(new ClearSelectionClickListener(this));

        binding.panelFour.setOnClickListener(new SelectAllClickListener(this));

        binding.panelTwo.setOnClickListener(new CheckAllClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_inbox, container, false);
        // Holds the id of the last lookup, so the exception below names the first view that was
        // missing.
        int id;
        id = R.id.cancelLayout;
        LinearLayout cancelLayout = root.findViewById(id);
        if (cancelLayout != null) {
            id = R.id.deleteLayout;
            LinearLayout deleteLayout = root.findViewById(id);
            if (deleteLayout != null) {
                id = R.id.inboxActionLayout;
                LinearLayout inboxActionLayout = root.findViewById(id);
                if (inboxActionLayout != null) {
                    id = R.id.selectAllLayout;
                    LinearLayout selectAllLayout = root.findViewById(id);
                    if (selectAllLayout != null) {
                        id = R.id.selectAllTV;
                        TextView selectAllTV = root.findViewById(id);
                        if (selectAllTV != null) {
                            id = R.id.sysMailRecyclerView;
                            RecyclerView sysMailRecyclerView = root.findViewById(id);
                            if (sysMailRecyclerView != null) {
                                // The layout root is cast to RelativeLayout, so changing the root
                                // type of fragment_inbox breaks this line.
                                this.binding = new FourPanelBinding((RelativeLayout) root, cancelLayout, deleteLayout, inboxActionLayout, selectAllLayout, selectAllTV, sysMailRecyclerView);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Each call sets up the RecyclerView again with a fixed size, no overscroll glow and a new
     * LinearLayoutManager.
     */
    public static void refreshList(InboxFragment fragment, JSONArray newArray) {
        fragment.binding.itemList.setHasFixedSize(true);
        fragment.binding.itemList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        fragment.binding.itemList.setLayoutManager(new LinearLayoutManager(fragment.getHostActivity()));
        // First call: the adapter is built with this fragment as its listener. Later calls replace
        // the adapter's messages field and use notifyDataSetChanged, which redraws every row.
        if (fragment.adapter == null) {
            fragment.adapter = new InboxAdapter(newArray, fragment);
            fragment.binding.itemList.setAdapter(fragment.adapter);
        } else {
            fragment.getHostActivity();
            fragment.adapter.messages = newArray;
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public final void deleteMessages(List<Integer> messages, Boolean all) {
        this.showLoading(true);
        // The list of ids and the all flag go together in a single request body.
        SubmitInboxDeleteBody body = new SubmitInboxDeleteBody(messages, all);
        ApiClient.getInstance().getApi().deleteInboxMessages(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Loading is turned off first in both callbacks, so it is hidden whatever the
                // outcome.
                showLoading(false);
                AppUtils.getInstance().showFailure(
                        getHostActivity().getResources().getString(R.string.delete_inbox_msg_fail),
                        getHostActivity(), t
                );
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoading(false);
                try {
                    int status_code = response.code();
                    // Only codes 200 to 203 count as success. For example, 204 takes the error
                    // branch and is passed to showHttpError.
                    if (status_code == 200 || status_code == 201 || status_code == 202 || status_code == 203) {
                        // The selection is reset before parsing, so it is cleared even if the body
                        // turns out to be invalid JSON.
                        selectedIds = new ArrayList<>();
                        ((MessageActivity) host).selectedIndex = -1;

                        // string() reads the body once; a body that is not JSON throws a
                        // JSONException, which the catch below handles.
                        JSONObject json = new JSONObject(response.body().string());

                        if (json.has("results")) {
                            JSONObject results = json.optJSONObject("results");
                            if (results != null) {
                                // This field is overwritten even with null. An empty array is
                                // drawn too, so deleting the last message empties the list.
                                inboxMessages = results.optJSONArray("inbox_messages");

                                // If the reply has no array, the list on screen stays as it was.
                                if (inboxMessages != null) {
                                    refreshList(InboxFragment.this, inboxMessages);
                                }
                            }
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(getHostActivity(), response.errorBody(),
                                status_code, getHostActivity().getResources().getString(R.string.delete_inbox_msg_server_error));
                    }
                } catch (Exception e) {
                    // Any exception here, such as a parse error or a failed cast of host, shows a
                    // toast with the error text appended and is logged.
                    AppUtils.getInstance().showToast(getHostActivity(), false,
                            getHostActivity().getResources().getString(R.string.delete_inbox_msg_server_error) + e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }
        });
    }

    /**
     * Leaving selection mode also clears the selected ids and select all, so a later delete starts
     * empty.
     */
    public void setSelectionMode(boolean isSelectionMode) {
        if (isSelectionMode) {
            binding.panelThree.setVisibility(View.VISIBLE);
        } else {
            binding.panelThree.setVisibility(View.GONE);
            selectedIds = new ArrayList<>();
            allSelected = false;
            adapter.allSelected = false;
        }
    }
}
