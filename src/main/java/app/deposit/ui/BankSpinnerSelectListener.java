/*
 * Reacts to a pick in the bank-card spinner. It shows the card's account name and number, narrows
 * the fragment's deposit range to the card's limits within the selected channel's bounds, and
 * refreshes the amount hint. When the card has a QR code URL, it loads the image with Picasso,
 * wires the action button to save it through a StartTaskClickListener, and shows two sections;
 * otherwise it hides both. The limits are numeric Strings parsed as doubles.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.live.jim.R;
import com.squareup.picasso.Picasso;

import app.bankcard.BankCard;
import app.ui.misc.ImageFailureLogger;
import app.ui.misc.ImageLoader;

/**
 * 存款模块内部类
 */
public class BankSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * 外部类实例引用
     */
    public final BankDepositFragment owner;

    /**
     * Keeps the fragment whose labels, range and QR views this listener updates.
     */
    public BankSpinnerSelectListener(BankDepositFragment b) {
        // 注入外部类
        this.owner = b;
    }

    /**
     * The card's minDeposit usually wins, and selectedChannelMin replaces it only when the card's
     * value is not above the current minimum and lies below the channel floor. With current 600,
     * card 50 and floor 100, the result is 100; with current 100 and card 500, it is 500. The
     * maximum mirrors this against selectedChannelMax.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 根据选中的银行自动获取对应银行卡信息
        BankCard card = (BankCard) parent.getSelectedItem();
        // 更新银行名称
        owner.binding.emailLabel.setText(card.bankAccountName);
        // 更新银行账号
        owner.binding.addressLabel.setText(card.accountNumber);
        // 更新对应银行卡的最小存款金额
        String amt1 = card.minDeposit;
        // The limits are Strings compared as numbers: "900" counts as smaller than "1000".
        if (Double.parseDouble(owner.minAmount) < Double.parseDouble(amt1))
            owner.minAmount = amt1;
        else if (Double.parseDouble(amt1) < Double.parseDouble(owner.selectedChannelMin))
            owner.minAmount = owner.selectedChannelMin;
        else
            owner.minAmount = amt1;
        // 更新对应银行卡的最大存款金额
        String amt2 = card.maxDeposit;
        // Compared as numbers too: "50000" is below "100000".
        if (Double.parseDouble(owner.maxAmount) > Double.parseDouble(amt2))
            owner.maxAmount = amt2;
        else if (Double.parseDouble(amt2) > Double.parseDouble(owner.selectedChannelMax))
            owner.maxAmount = owner.selectedChannelMax;
        else
            owner.maxAmount = amt2;
        // 刷新金额范围提示
        String min_ = owner.minAmount;
        String max_ = owner.maxAmount;
        // The hint joins the R.string.min text, the minimum, " - ", the R.string.max text and the
        // maximum.
        owner.binding.inputField.setHint(owner.requireActivity().getResources().getString(R.string.min) + min_ + " - " +
                owner.requireActivity().getResources().getString(R.string.max) + max_);
        // 图片链接
        String qrCode = card.qrCode;

        // 有图片链接时显示图片
        if (qrCode != null && !qrCode.isEmpty()) {
            // The try covers only the loading and the button wiring, so the sections below are
            // shown even when it fails.
            try {
                // 获取图片链接
                String qrCodeUrl = card.qrCode;
                // The ImageLoader is handed to ImageFailureLogger, which Picasso calls back when
                // the load fails.
                ImageLoader imageLoader = new ImageLoader(owner.requireActivity());
                // 图片所在控件
                ImageView imageView = owner.binding.statusImage;
                // 加载图片
                Picasso.get().load(qrCodeUrl).into(imageView, new ImageFailureLogger(imageLoader));
                // 添加图片下载按钮点击事件
                owner.binding.actionButton.setOnClickListener(new StartTaskClickListener(this, qrCodeUrl));
            } catch (Exception e) {
                // A failure here is only printed, and the sections are still made visible.
                e.printStackTrace();
            }
            // 显示图片控件
            owner.binding.section3Layout.setVisibility(View.VISIBLE);
            // Both sections switch together on every pick, so the QR area of an earlier card does
            // not stay visible when the new card has none.
            owner.binding.section1Layout.setVisibility(View.VISIBLE);
        } else {
            // 没有图片链接则隐藏其所在控件
            owner.binding.section3Layout.setVisibility(View.GONE);
            owner.binding.section1Layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
