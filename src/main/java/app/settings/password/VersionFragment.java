/*
 * Shows the app version saved in the user preferences on a settings screen. onCreateView inflates
 * the layout, checks that both version labels exist and keeps them in a binding. onViewCreated
 * then reads that binding, so it relies on onCreateView having built it first.
 */
package app.settings.password;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.games.BaseFragment;
import app.games.PreferenceStore;
import app.ui.binding.TwoLineCardBinding;

import com.live.jim.R;

import java.util.Objects;

public class VersionFragment extends BaseFragment {

    public TwoLineCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_version, container, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.appVersionLbl;
        // Each lookup first sets id, so the throw below names the first view not found. For
        // example, if appVersionLbl is found but h5VersionLbl is not, id holds h5VersionLbl when
        // the loop of checks falls through.
        TextView appVersionLabel = (TextView) view.findViewById(R.id.appVersionLbl);
        if (appVersionLabel != null) {
            id = R.id.h5VersionLbl;
            TextView h5VersionLabel = (TextView) view.findViewById(R.id.h5VersionLbl);
            if (h5VersionLabel != null) {
                // The cast expects fragment_version to have a RelativeLayout as its root; any
                // other root type throws ClassCastException here.
                RelativeLayout rootLayout = (RelativeLayout) view;
                binding = new TwoLineCardBinding(rootLayout, appVersionLabel, h5VersionLabel);
                return rootLayout;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView versionLabel = binding.titleText;
        PreferenceStore store = PreferenceStore.getInstance();
        Context context = requireContext();
        Objects.requireNonNull(store);
        // getString returns null when APP_VERSION was never written.
        String appVersion = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).getString("APP_VERSION", null);

        // A missing version shows an empty label rather than the text "null".
        versionLabel.setText(appVersion != null ? appVersion : "");
    }
}
