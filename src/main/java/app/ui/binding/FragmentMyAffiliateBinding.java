/*
 * Binds an inflated my-affiliate view. bind casts the root to LinearLayout, resolves fourteen
 * children by id through Views.require and passes them positionally to the constructor, which
 * stores all fifteen references. The root is kept as formLayout and there is no getRoot, so
 * callers use that field. The code, link and commission values are held in EditText fields, and
 * the collect amount in a CustomEditText from another package.
 */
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
    public final EditText myCodeInput;
    public final EditText referrerCodeInput;
    public final EditText memberRecruitedInput;
    public final EditText affiliateLinkInput;
    public final ImageView copyLinkImage;
    public final ImageView shareLinkImage;
    public final ImageView qrCodeImage;
    /**
     * saveQrLayout is a LinearLayout, not an ImageView, unlike the copy and share controls before
     * it.
     */
    public final LinearLayout saveQrLayout;
    public final EditText totalCommissionInput;
    public final EditText totalTurnoverInput;
    public final EditText availableCommissionInput;
    /**
     * collectAmountInput is the only field typed CustomEditText rather than EditText, and it
     * receives the view with id collectAmountET.
     */
    public final CustomEditText collectAmountInput;
    public final TextView currencyText;
    public final ImageView collectImage;

    public FragmentMyAffiliateBinding(LinearLayout formLayout, EditText myCodeInput, EditText referrerCodeInput, EditText memberRecruitedInput, EditText affiliateLinkInput, ImageView copyLinkImage, ImageView shareLinkImage, ImageView qrCodeImage, LinearLayout saveQrLayout, EditText totalCommissionInput, EditText totalTurnoverInput, EditText availableCommissionInput, CustomEditText collectAmountInput, TextView currencyText, ImageView collectImage) {
        this.formLayout = formLayout;
        this.myCodeInput = myCodeInput;
        this.referrerCodeInput = referrerCodeInput;
        this.memberRecruitedInput = memberRecruitedInput;
        this.affiliateLinkInput = affiliateLinkInput;
        this.copyLinkImage = copyLinkImage;
        this.shareLinkImage = shareLinkImage;
        this.qrCodeImage = qrCodeImage;
        this.saveQrLayout = saveQrLayout;
        this.totalCommissionInput = totalCommissionInput;
        this.totalTurnoverInput = totalTurnoverInput;
        this.availableCommissionInput = availableCommissionInput;
        this.collectAmountInput = collectAmountInput;
        this.currencyText = currencyText;
        this.collectImage = collectImage;
    }

    public static FragmentMyAffiliateBinding bind(View view) {
        // The seven EditText and four ImageView arguments are interleaved in a fixed order, so
        // reordering two of the same type, such as totalCommET and availCommET, would compile and
        // put the wrong view behind each field.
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
