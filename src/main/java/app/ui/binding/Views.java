package app.ui.binding;

import android.view.View;

/**
 * The required-view lookup the bindings share: a missing view throws, naming its id.
 */
public final class Views {
    private Views() {
    }

    /**
     * The cast is unchecked: a view of the wrong type passes here and fails with
     * ClassCastException where the caller assigns it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
