/*
 * Full-screen dialog that lists announcements for one country. onCreateView inflates the binding
 * and wires up the close and back buttons. onStart sizes the window to the background bitmap,
 * shows the loading view and sends the request. Its AnnouncementCallback then stores the results
 * and calls setupRecyclerView. The binding, the adapter, the array and the open detail fragment
 * are public fields shared with the listener classes in this package.
 */
package c.f.a.w0.announcement;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.games.AppUtils;
import app.util.AppHelper;
import app.ui.binding.AnnouncementDialogBinding;
import app.net.ApiClient;
import app.ui.dialogs.FullScreenFragment;
import app.games.dialogs.deposit.Country;

import org.json.JSONArray;

public class AnnouncementFragment extends FullScreenFragment implements AnnouncementAdapter.ItemListener {
    public AnnouncementDialogBinding binding;
    public AnnouncementAdapter adapter;
    public AnnouncementDetailFragment detailFragment;
    public JSONArray announcements;
    /**
     * Set only by the one-argument constructor; the request reads the country code from the
     * arguments, not from this field.
     */
    public Country session;

    public AnnouncementFragment() {
    }

    public AnnouncementFragment(Country source) {
        this.session = source;
        // Kept in the arguments, which the system hands back when it re-creates the dialog.
        setArguments(AppHelper.createStringBundle("country_code", source.code));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AnnouncementDialogBinding.inflate(inflater);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Falls back to onGetLayoutInflater(null) when getLayoutInflater returns null.
        binding = AnnouncementDialogBinding.inflate(layoutInflater == null ? onGetLayoutInflater(null) : layoutInflater);

        binding.closeButton.setOnClickListener(new DismissClickListener(this));
        binding.backButton.setOnClickListener(new AnnouncementCloseListener(this));

        return binding.rootLayout;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The cast expects dialogBackground's background to be a BitmapDrawable; any other
        // drawable throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) binding.dialogBackground.getBackground()).getBitmap();

        resizeWindowToBitmap(bitmap, 0.95, -50);
        setLoadingVisible(true);
        // Runs on each start, so every start fetches again; the country comes from the arguments,
        // which a dialog re-created through the no-argument constructor keeps too.
        ApiClient.getInstance().getApi().getAnnouncements(AppUtils.getInstance().getLanguageLocale(requireActivity()), requireArguments().getString("country_code")).enqueue(new AnnouncementCallback(this));
    }

    /**
     * Sets fixed size, no overscroll and a new LinearLayoutManager on every call, including
     * reloads. The first call creates the adapter and attaches it. Later calls swap in the new
     * array and call notifyDataSetChanged, so rows already bound are bound again.
     */
    public static void setupRecyclerView(AnnouncementFragment fragment) {
        fragment.binding.announcementList.setHasFixedSize(true);
        fragment.binding.announcementList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each call replaces the previous layout manager with a new one.
        fragment.binding.announcementList.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));

        if (fragment.adapter == null) {
            fragment.adapter = new AnnouncementAdapter(fragment.announcements, fragment, fragment.requireActivity());
            fragment.binding.announcementList.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.announcements = fragment.announcements;

            fragment.adapter.notifyDataSetChanged();
        }
    }
}
