/*
 * Shows a maintenance screen whose message comes from the fragment arguments under the key
 * maintenance_msg. onCreateView inflates the layout without attaching it, checks that
 * maintenanceText exists, and wraps the root and that TextView in a TitleCardBinding kept in the
 * binding field.
 */
package app.ui.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.games.BaseFragment;
import app.ui.binding.TitleCardBinding;

import com.live.jim.R;

public class MaintenanceFragment extends BaseFragment {

    public TitleCardBinding binding;

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_under_maintenance, container, false);
        TextView maintenanceText = view.findViewById(R.id.maintenanceText);
        if (maintenanceText == null) {
            String resourceName = view.getResources().getResourceName(R.id.maintenanceText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new TitleCardBinding((ConstraintLayout) view, maintenanceText);

        // An arguments Bundle is required here: getArguments returns null for a fragment created
        // without one, and this line would then throw.
        binding.titleText.setText(getArguments().getString("maintenance_msg"));

        return binding.rootLayout;

    }

}
