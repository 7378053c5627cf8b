/*
 * Stores twenty-one profile views in public final fields from thirty-nine constructor arguments;
 * the other eighteen are dropped. Nothing here looks up or inflates views, so the caller finds
 * them all and passes them in.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Holds the profile screen: account fields, the editable contact fields, the gender spinner, the
 * VIP tier with its progress and the OTP button. Titles, spare layouts and guidelines are taken in
 * layout order but not stored.
 */
public final class ProfileBinding {
    public final ConstraintLayout root;
    public final TextView accountTV;
    public final EditText birthdayET;
    public final TextView currentMemberLvlTV;
    public final ImageView currentVipIV;
    public final ImageView dropdownIV1;
    public final ImageView editBtn;
    /**
     * editBtn and editBtnLayout are both kept, so the image and the layout around it can be
     * reached separately.
     */
    public final LinearLayout editBtnLayout;
    public final EditText emailET;
    public final TextView expiryDateTV;
    public final Spinner genderSpinner;
    public final TextView genderTV;
    public final ImageView myVipLvlBtn;
    public final ImageView nextVipIV;
    public final EditText phoneET;
    public final ImageView profileIV;
    public final ProgressBar progressBar;
    public final TextView progressTV;
    /**
     * The OTP request button is this RelativeLayout. Its label, requestOTPTV, is not stored, so
     * the button's text can't be changed through this binding.
     */
    public final RelativeLayout requestOTPBtn;
    public final TextView usernameTV;
    public final ImageView verifySuccessIV;

    /**
     * After root, the arguments run in case-sensitive alphabetical order of their names. For
     * example, accountTV comes before accountTitle because the capital V sorts ahead of the
     * lowercase i, and genderTV comes before genderTitle for the same reason. A new view goes in
     * the slot its name sorts to, and every caller must shift with it.
     */
    public ProfileBinding(ConstraintLayout root, TextView accountTV, TextView accountTitle, LinearLayout bankAccountTitleLayout, ConstraintLayout basicInfoLayout, EditText birthdayET, TextView birthdayTitle, TextView currentMemberLvlTV, TextView currentMemberLvlTitle1, TextView currentMemberLvlTitle2, ImageView currentVipIV, LinearLayout depositInfoTitleLayout, ImageView dropdownIV1, ImageView editBtn, LinearLayout editBtnLayout, EditText emailET, TextView emailTitle, TextView expiryDateTV, Spinner genderSpinner, TextView genderTV, TextView genderTitle, Guideline guideline1, Guideline guideline2, Guideline guideline3, LinearLayout layout1, LinearLayout layout2, ImageView myVipLvlBtn, ImageView nextVipIV, EditText phoneET, TextView phoneTitle, ImageView profileIV, ConstraintLayout profileLayout, ProgressBar progressBar, TextView progressTV, RelativeLayout requestOTPBtn, TextView requestOTPTV, TextView usernameTV, TextView usernameTitle, ImageView verifySuccessIV) {
        this.root = root;
        this.accountTV = accountTV;
        this.birthdayET = birthdayET;
        this.currentMemberLvlTV = currentMemberLvlTV;
        this.currentVipIV = currentVipIV;
        this.dropdownIV1 = dropdownIV1;
        this.editBtn = editBtn;
        this.editBtnLayout = editBtnLayout;
        this.emailET = emailET;
        this.expiryDateTV = expiryDateTV;
        this.genderSpinner = genderSpinner;
        this.genderTV = genderTV;
        this.myVipLvlBtn = myVipLvlBtn;
        this.nextVipIV = nextVipIV;
        this.phoneET = phoneET;
        this.profileIV = profileIV;
        this.progressBar = progressBar;
        this.progressTV = progressTV;
        this.requestOTPBtn = requestOTPBtn;
        this.usernameTV = usernameTV;
        this.verifySuccessIV = verifySuccessIV;
    }
}
