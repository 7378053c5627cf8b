package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvevel.lg.Customs.CustomEditText;
import com.live.jim.R;

/**
 * Holds the my-affiliate form: codes, link with its QR image, commission totals and the collect
 * amount field.
 */
public final class FragmentMyAffiliateBinding {
    public final LinearLayout formLayout;
    public final EditText phoneInput;
    public final EditText addressInput;
    public final EditText passwordInput;
    public final EditText emailInput;
    public final ImageView submitButton;
    public final ImageView closeImage;
    public final ImageView avatarImage;
    public final LinearLayout buttonLayout;
    public final EditText codeInput;
    public final EditText notesInput;
    public final EditText nameInput;
    public final CustomEditText customInput;
    public final TextView hintText;
    public final ImageView badgeImage;

    public FragmentMyAffiliateBinding(LinearLayout formLayout, EditText phoneInput, EditText addressInput, EditText passwordInput, EditText emailInput, ImageView submitButton, ImageView closeImage, ImageView avatarImage, LinearLayout buttonLayout, EditText codeInput, EditText notesInput, EditText nameInput, CustomEditText customInput, TextView hintText, ImageView badgeImage) {
        this.formLayout = formLayout;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.passwordInput = passwordInput;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
        this.closeImage = closeImage;
        this.avatarImage = avatarImage;
        this.buttonLayout = buttonLayout;
        this.codeInput = codeInput;
        this.notesInput = notesInput;
        this.nameInput = nameInput;
        this.customInput = customInput;
        this.hintText = hintText;
        this.badgeImage = badgeImage;
    }

    public static FragmentMyAffiliateBinding bind(View view) {
        return new FragmentMyAffiliateBinding((LinearLayout) view,
                Views.require(view, R.id.myCodeET),
                Views.require(view, R.id.referrerCodeET),
                Views.require(view, R.id.memberRecruitedET),
                Views.require(view, R.id.affiliateLinkET),
                Views.require(view, R.id.copyLinkIV),
                Views.require(view, R.id.shareLinkIV),
                Views.require(view, R.id.qrCodeIV),
                Views.require(view, R.id.saveQrLayout),
                Views.require(view, R.id.totalCommET),
                Views.require(view, R.id.totalTurnoverET),
                Views.require(view, R.id.availCommET),
                Views.require(view, R.id.collectAmountET),
                Views.require(view, R.id.currencyTV),
                Views.require(view, R.id.collectIV));
    }
}
