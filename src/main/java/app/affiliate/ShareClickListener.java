/*
 * On click, logs the tap with ClickTracker, then shares the text in the fragment's affiliate link
 * field as plain text through a chooser that the fragment starts.
 */
package app.affiliate;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Shares the affiliate link text through the system share sheet.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final MyAffiliateFragment fragment;

    public ShareClickListener(MyAffiliateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, fragment.binding.affiliateLinkInput.getText().toString());
        // A null chooser title lets the system use its default heading.
        fragment.startActivity(Intent.createChooser(intent, null));
    }
}
