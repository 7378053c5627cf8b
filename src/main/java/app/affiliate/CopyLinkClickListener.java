/*
 * Copies the affiliate link shown in the fragment's link field to the system clipboard as plain
 * text, then confirms this with a success toast.
 */
package app.affiliate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.games.AppUtils;
import app.ui.misc.ClickTracker;

import com.live.jim.R;

public final class CopyLinkClickListener implements View.OnClickListener {
    public final MyAffiliateFragment fragment;

    public CopyLinkClickListener(MyAffiliateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The field's current text is copied as shown, under the clip label "link", so it is
        // whatever bindAffiliateData last set there.
        ClipData clip = ClipData.newPlainText("link", fragment.binding.affiliateLinkInput.getText().toString());
        clipboard.setPrimaryClip(clip);
        AppUtils.getInstance().showToast(fragment.requireContext(), true, fragment.requireContext().getResources().getString(R.string.copy_successful));
    }
}
