/*
 * Inflates the avatar dialog layout and exposes its grid, close image and confirm controls as
 * fields. inflate looks up ten views by id through Views.require and passes them positionally to
 * the constructor. The constructor keeps four of them plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvevel.lg.Customs.WGridView;
import com.live.jim.R;

/**
 * Holds the avatar dialog: the avatar grid, the close image and the confirm row with its image.
 */
public final class DialogAvatarBinding {
    public final ConstraintLayout rootLayout;
    public final WGridView gridView;
    public final ImageView closeImage;
    public final LinearLayout confirmLayout;
    public final ImageView confirmImage;

    /**
     * The title image, the three Guidelines and the ConstraintLayout at the end are accepted but
     * not stored.
     */
    public DialogAvatarBinding(ConstraintLayout rootLayout, WGridView gridView, ImageView closeImage, LinearLayout confirmLayout, ImageView confirmImage, ImageView spareImage, Guideline spareGuide, Guideline spareGuide1, Guideline spareGuide2, ConstraintLayout spareLayout) {
        this.rootLayout = rootLayout;
        this.gridView = gridView;
        this.closeImage = closeImage;
        this.confirmLayout = confirmLayout;
        this.confirmImage = confirmImage;
    }

    /**
     * A null parent with no attach returns the root detached, for the caller to place. The root
     * cast requires the layout's top element to be a ConstraintLayout.
     */
    public static DialogAvatarBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_avatar, null, false);
        // Argument order must match the constructor: avatarGV fills gridView, avatarTitleIV the
        // first unstored slot and avatarGridLayout the last one.
        return new DialogAvatarBinding((ConstraintLayout) view,
                Views.require(view, R.id.avatarGV),
                Views.require(view, R.id.avatarCloseIV),
                Views.require(view, R.id.avatarConfirmLayout),
                Views.require(view, R.id.avatarConfirmIV),
                Views.require(view, R.id.avatarTitleIV),
                Views.require(view, R.id.avatarGL1),
                Views.require(view, R.id.avatarGL2),
                Views.require(view, R.id.avatarGL3),
                Views.require(view, R.id.avatarGridLayout));
    }
}
