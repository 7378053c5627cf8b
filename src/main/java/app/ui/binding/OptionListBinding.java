package app.ui.binding;

import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a screen that is a single ListView.
 */
public final class OptionListBinding {
    public final ConstraintLayout root;
    public final ListView optionList;

    /**
     * Stores the root and list as given. Nothing here inflates or looks them up.
     */
    public OptionListBinding(ConstraintLayout root, ListView optionList) {
        this.root = root;
        this.optionList = optionList;
    }
}
