/*
 * The content text's visibility is the open or closed state read on each click. Opening sends the
 * read request with a callback tied to the inbox fragment, then swaps the status icon at once
 * without waiting for the reply.
 */
package app.inbox;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;

import com.live.jim.R;

import org.json.JSONObject;

/**
 * Toggles a message's content open or closed and rotates its arrow; opening also marks the message
 * read on the server.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;
    public final InboxAdapter.ViewHolder viewHolder;
    public final JSONObject message;
    public final int position;

    public ExpandClickListener(InboxAdapter inboxAdapter, InboxAdapter.ViewHolder viewHolder, JSONObject jSONObject, int i) {
        this.adapter = inboxAdapter;
        this.viewHolder = viewHolder;
        this.message = jSONObject;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        InboxAdapter inboxAdapter = this.adapter;
        InboxAdapter.ViewHolder viewHolder = this.viewHolder;
        JSONObject jSONObject = this.message;
        ClickTracker.getInstance().track(view);
        if (viewHolder.binding.contentText.getVisibility() == View.VISIBLE) {
            viewHolder.binding.contentText.setVisibility(View.GONE);
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f on both axes turns the arrow
            // about its own center, here from 180 back to 0 degrees.
            RotateAnimation rotateAnimation = new RotateAnimation(180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());
            rotateAnimation.setRepeatCount(0);
            // A zero duration makes the turn instant. Fill-after keeps the arrow at its end angle,
            // because the animation alone does not change the view's real rotation.
            rotateAnimation.setDuration(0);
            rotateAnimation.setFillAfter(true);
            viewHolder.binding.arrowImage.startAnimation(rotateAnimation);
            return;
        }
        viewHolder.binding.contentText.setVisibility(View.VISIBLE);
        // Turns the arrow from 0 to 180 degrees, the reverse of the closing branch, so repeated
        // clicks alternate between the two angles.
        RotateAnimation rotateAnimation2 = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation2.setInterpolator(new DecelerateInterpolator());
        rotateAnimation2.setRepeatCount(0);
        rotateAnimation2.setDuration(0);
        rotateAnimation2.setFillAfter(true);
        viewHolder.binding.arrowImage.startAnimation(rotateAnimation2);
        // Opening a message reports it to the server and shows it as opened
        InboxFragment inboxFragment = (InboxFragment) inboxAdapter.listener;
        // A message without an id sends an empty string as the id.
        String optString = jSONObject.optString("id", "");
        ApiClient.getInstance().getApi().readInboxMessage(optString).enqueue(new InboxUpdateCallback(inboxFragment));
        viewHolder.binding.statusImage.setImageResource(R.drawable.icn_open);
    }
}
