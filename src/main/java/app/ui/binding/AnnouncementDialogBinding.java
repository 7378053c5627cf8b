/*
 * Inflates the announcement dialog layout and gathers its views into one object, so callers reach
 * them through fields instead of repeated lookups. The static inflate method does every lookup and
 * passes the results to the constructor. The constructor keeps the root and five other views and
 * drops the guidelines and the title image. If any of the eleven looked-up views is missing,
 * inflate throws rather than returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

public final class AnnouncementDialogBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameLayout;
    public final RecyclerView announcementList;
    public final LinearLayout backButton;
    public final ConstraintLayout dialogBackground;
    public final LinearLayout closeButton;

    /**
     * All twelve views arrive positionally, in the order inflate finds them, and are stored
     * without null checks. gl3, gl4, gl5, contentGuide, headerGuide and titleImage are accepted
     * only to fill their slots.
     */
    public AnnouncementDialogBinding(ConstraintLayout rootLayout, Guideline gl3, Guideline gl4, Guideline gl5, FrameLayout frameLayout, RecyclerView announcementList, LinearLayout backButton, Guideline contentGuide, ConstraintLayout dialogBackground, LinearLayout closeButton, Guideline headerGuide, ImageView titleImage) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.announcementList = announcementList;
        this.backButton = backButton;
        this.dialogBackground = dialogBackground;
        this.closeButton = closeButton;
    }

    /**
     * Inflating with a null parent and no attach returns a root that has no parent yet, so the
     * caller has to place it, for example as dialog content.
     */
    public static AnnouncementDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_annoucement, null, false);
        // Each step overwrites id before its findViewById, so id always names the view being
        // looked up. When a lookup returns null and control falls out of the nested ifs, id still
        // holds that view's resource. Example: GL3 and GL4 are found and GL5 is missing, so id is
        // R.id.GL5 and the message names GL5.
        int id = R.id.GL3;
        Guideline gl3 = view.findViewById(R.id.GL3);
        if (gl3 != null) {
            id = R.id.GL4;
            Guideline gl4 = view.findViewById(R.id.GL4);
            if (gl4 != null) {
                id = R.id.GL5;
                Guideline gl5 = view.findViewById(R.id.GL5);
                if (gl5 != null) {
                    id = R.id.announcementFL;
                    FrameLayout frameLayout = view.findViewById(R.id.announcementFL);
                    if (frameLayout != null) {
                        id = R.id.announcementRV;
                        RecyclerView announcementList = view.findViewById(R.id.announcementRV);
                        if (announcementList != null) {
                            id = R.id.backBtn;
                            LinearLayout backButton = view.findViewById(R.id.backBtn);
                            if (backButton != null) {
                                id = R.id.contentGL;
                                Guideline contentGuide = view.findViewById(R.id.contentGL);
                                if (contentGuide != null) {
                                    id = R.id.dialogBackground;
                                    ConstraintLayout dialogBackground = view.findViewById(R.id.dialogBackground);
                                    if (dialogBackground != null) {
                                        id = R.id.dialog_close_button;
                                        LinearLayout closeButton = view.findViewById(R.id.dialog_close_button);
                                        if (closeButton != null) {
                                            id = R.id.headerGL;
                                            Guideline headerGuide = view.findViewById(R.id.headerGL);
                                            if (headerGuide != null) {
                                                id = R.id.titleIV;
                                                ImageView titleImage = view.findViewById(R.id.titleIV);
                                                if (titleImage != null) {
                                                    // This line is reached only when all eleven lookups
                                                    // succeed. The root cast needs the layout's top
                                                    // element to be a ConstraintLayout; otherwise a
                                                    // ClassCastException is thrown here.
                                                    return new AnnouncementDialogBinding((ConstraintLayout) view, gl3, gl4, gl5, frameLayout, announcementList, backButton, contentGuide, dialogBackground, closeButton, headerGuide, titleImage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported, since later lookups never run. getResourceName
        // turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
