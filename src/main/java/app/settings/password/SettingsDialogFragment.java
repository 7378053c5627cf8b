/*
 * Runs the full-screen settings dialog, where a side menu picks which setting page fills the frame
 * beside it. onResume rebuilds the menu each time, adding password and logout only for a logged-in
 * user, and reopens the page at selectedIndex. Choosing logout asks for confirmation; onConfirm
 * then asks the server to remove this device. DeviceRemoveCallback calls logout, and
 * LogoutCallback ends the session. Other entries swap the child page through showSettingPage.
 */
package app.settings.password;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.PreferenceStore;
import app.live.menu.SideMenuAdapter;
import app.live.menu.SideMenuItem;
import app.net.ApiClient;
import app.ui.binding.GridPanelBinding;
import app.ui.dialogs.FullScreenFragment;
import app.ui.dialogs.ConfirmDialog;

import com.live.jim.R;
import com.ixvevel.lg.API.Device.RemoveDevice;

import errors.reporting.CrashLogger;

import java.util.ArrayList;

import org.json.JSONObject;

public class SettingsDialogFragment extends FullScreenFragment implements SideMenuAdapter.SideMenuListener, ConfirmDialog.ConfirmDialogListener {

    /**
     * Built in onCreateView; onResume and onStart read it, so it must be set before they run.
     */
    public GridPanelBinding binding;
    public SideMenuAdapter adapter;
    /**
     * The page last shown, or null when the chosen action has no page.
     */
    public Fragment currentFragment;
    /**
     * Rebuilt on every onResume, so its indices match the adapter's rows; for example, a
     * logged-out user gets volume at 0 and version at 1.
     */
    public ArrayList<SideMenuItem> settingItems;
    /**
     * Set by the one-argument constructor or, if still null, taken from the host activity in
     * onResume; LogoutCallback casts it to MainActivity.
     */
    public SettingsListener listener;
    /**
     * Index of the highlighted entry; it is kept across onResume calls so the same page reopens.
     */
    public int selectedIndex = 0;

    /**
     * Has no methods; it only gives a type to the host taken from getActivity.
     */
    public interface SettingsListener {
    }

    public SettingsDialogFragment() {
    }

    public SettingsDialogFragment(SettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View v = layoutInflater.inflate(R.layout.dialog_settings, null, false);

        // As in the password form, id tracks the last lookup so the throw below names the missing
        // view.
        int id = R.id.dialogBackground;
        ConstraintLayout dialogBackground = (ConstraintLayout) v.findViewById(id);

        if (dialogBackground != null) {

            id = R.id.dialog_close_button;
            LinearLayout closeButton = (LinearLayout) v.findViewById(id);

            if (closeButton != null) {

                id = R.id.headerGL;
                Guideline headerGL = (Guideline) v.findViewById(id);

                if (headerGL != null) {

                    id = R.id.leftSideGL;
                    Guideline leftSideGL = (Guideline) v.findViewById(id);

                    if (leftSideGL != null) {

                            id = R.id.settingsFL;
                            FrameLayout fl = (FrameLayout) v.findViewById(id);

                            if (fl != null) {

                                id = R.id.settingsSideMenuRV;
                                RecyclerView sideMenuRV = (RecyclerView) v.findViewById(id);

                                if (sideMenuRV != null) {

                                    id = R.id.top_bar;
                                    LinearLayout top_bar = (LinearLayout) v.findViewById(id);

                                    if (top_bar != null) {

                                        binding = new GridPanelBinding((ConstraintLayout) v, dialogBackground, closeButton, headerGL, leftSideGL, fl, sideMenuRV, top_bar);

                                        closeButton.setOnClickListener(new CloseSettingsListener(this));

                                        return binding.rootLayout;
                                    }
                                }
                            }
                    }
                }
            }
        }
        String s = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A dialog re-created by the system takes its host screen as the listener.
        if (listener == null) {
            listener = (SettingsListener) getActivity();
        }

        hideSystemBars(rootView);
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.itemList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        settingItems = new ArrayList<>();
        settingItems.add(new SideMenuItem(R.drawable.icn_volume, requireContext().getResources().getString(R.string.volume_settings), true, "volume"));

        // Both logged-in checks add or skip together, giving two items when logged out (volume,
        // version) and four when logged in (volume, password, version, logout).
        if (PreferenceStore.getInstance().isLoggedIn(requireContext()))
            settingItems.add(new SideMenuItem(R.drawable.icn_password, requireContext().getResources().getString(R.string.change_password), false, "password"));

        settingItems.add(new SideMenuItem(R.drawable.icn_guideline, requireContext().getResources().getString(R.string.version), false, "version"));
        if (PreferenceStore.getInstance().isLoggedIn(requireContext()))
            settingItems.add(new SideMenuItem(R.drawable.icn_logout, requireContext().getResources().getString(R.string.logout), false, "logout"));
        // The entry of the page shown below is the highlighted one, not always the first.
        settingItems.get(0).selected = false;
        settingItems.get(selectedIndex).selected = true;

        // The first resume creates the adapter; later resumes hand it the newly built list.
        if (adapter == null) {
            adapter = new SideMenuAdapter(getActivity(), settingItems, this);
            binding.itemList.setAdapter(adapter);
        } else {
            adapter.setItems(settingItems);
        }

        binding.itemList.scrollToPosition(selectedIndex);
        showSettingPage(settingItems.get(selectedIndex));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window from the content layout's background bitmap with the arguments 0.96 and
        // 120; the cast requires that background to be a BitmapDrawable.
        resizeWindowToBitmap(((BitmapDrawable)binding.contentLayout.getBackground()).getBitmap(), 0.96, 120);
    }

    /**
     * Static so the callbacks can start logout on a given dialog; it shows the loading state,
     * which LogoutCallback hides when the request ends.
     */
    public static void logout(SettingsDialogFragment fragment) {
        fragment.setLoadingVisible(true);
        ApiClient.getInstance().getApi().logout().enqueue(new LogoutCallback(fragment));
    }

    @Override
    public void onConfirm() {

        try {
            // If the stored phone data is not valid JSON, no device is removed and the logout
            // goes on below.
            JSONObject profile = new JSONObject(PreferenceStore.getInstance().getPhoneObject(requireContext()));
            // Loading is shown only after the JSON parses; DeviceRemoveCallback hides it, then
            // calls logout, which shows it again.
            this.setLoadingVisible(true);
            // The stored uuid names the device to remove; if the uuid is missing, an empty string
            // is sent.
            RemoveDevice removeDevice = new RemoveDevice(profile.optString("uuid", ""));
            ApiClient.getInstance().getApi().removeDevice(removeDevice).enqueue(new DeviceRemoveCallback(this));
        } catch (Exception e) {
            CrashLogger.logException(e);
            e.printStackTrace();
            logout(this);
        }
    }

    @Override
    public void onItemClick(SideMenuItem sideMenuItem, int position) {
        // Logout is matched without regard to case and never becomes the selected entry; it opens
        // a confirmation with this dialog as listener, whose onConfirm starts the device removal.
        if (sideMenuItem.action.equalsIgnoreCase("Logout")) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), requireContext().getResources().getString(R.string.logout), requireContext().getResources().getString(R.string.logout_confirmation), true, this);
            dialog.show();
        } else if (selectedIndex != position) {
            int previousIndex = selectedIndex;
            selectedIndex = position;

            // For example, moving from volume at 0 to version at 1 clears item 0's flag and sets
            // item 1's flag.
            settingItems.get(previousIndex).selected = false;
            settingItems.get(selectedIndex).selected = true;

            showSettingPage(settingItems.get(selectedIndex));
        }
    }

    /**
     * Maps the item's action to a new page fragment and swaps it into the frame under a tag; any
     * other action, such as logout, leaves the frame unchanged.
     */
    public final void showSettingPage(SideMenuItem item) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        String TAG = "";

        switch (item.action) {

            case "volume":
                currentFragment = new VolumeFragment();
                TAG = "VOLUME_FRAGMENT_TAG";
                break;

            case "password":
                currentFragment = new ChangePasswordFragment();
                TAG = "CHANGE_PASSWORD_FRAGMENT_TAG";
                break;

            case "version":
                currentFragment = new VersionFragment();
                TAG = "VERSION_FRAGMENT_TAG";
                break;

            default:
                currentFragment = null;
                break;
        }

        // commit schedules the swap, so the new page isn't in place yet when this method returns.
        if (currentFragment != null) {
            fragmentTransaction.replace(binding.frameContainer.getId(), currentFragment, TAG);
            fragmentTransaction.commit();
        }
    }
}
