/*
 * Opens the personal info screen from the Hpay deposit screen. It sets the fragment's loading flag
 * first and tags the intent with from_activity set to "deposit".
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * 存款模块内部类
 */
public final class PersonalInfoNavListener implements View.OnClickListener
{
    /**
     * 外部类实例引用
     */
    public final HpayFragment fragment;

    /**
     * Same as PersonalInfoClickListener, except the intent takes its context from requireActivity() rather than
     * requireContext().
     */
    public PersonalInfoNavListener(HpayFragment fragment)
    {
        // 注入外部类
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // 外部类实例调用
        HpayFragment f = this.fragment;
        Objects.requireNonNull(f);

        ClickTracker.getInstance().track(view);
        f.loading = true;
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when the tap arrives.
        Intent intent = new Intent(f.requireActivity(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        // Nothing here clears loading after the launch, so the flag stays set while the other
        // screen is open.
        f.startActivity(intent);
    }
}
