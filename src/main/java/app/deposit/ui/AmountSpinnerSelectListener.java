/*
 * Narrows the fragment's deposit range when a BankItem is picked in the amount spinner, then shows
 * the new range as the amount field's hint. The item's subtitle serves as its minimum and its
 * extra as its maximum. Each limit is a String parsed as a double, so a value that is not a number
 * throws NumberFormatException on the pick.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.AdapterView;

import com.live.jim.R;

/**
 * 存款模块内部类
 */
public class AmountSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * 外部类实例引用
     */
    public final BankDepositFragment owner;

    /**
     * Keeps the fragment whose minAmount, maxAmount and hint this listener rewrites.
     */
    public AmountSpinnerSelectListener(BankDepositFragment b) {
        // 注入外部类
        this.owner = b;
    }

    /**
     * The card's own minimum usually wins, and bankMinLimit replaces it only when the card's
     * minimum is not above the current one and lies below that floor. With current 600, card 50
     * and floor 100, the result is 100; with current 600 and card 200, it is 200; with current 100
     * and card 500, it is 500. The maximum mirrors this, with bankMaxLimit as the ceiling.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 根据选中项获取对应金额限制属性
        BankItem card = (BankItem) parent.getSelectedItem();
        // 更新最小金额
        String amt1 = card.subtitle;
        // The limits are compared as numbers, so "900" counts as smaller than "1000".
        if (Double.parseDouble(owner.minAmount) < Double.parseDouble(amt1))
            owner.minAmount = amt1;
        else if (Double.parseDouble(amt1) < Double.parseDouble(owner.bankMinLimit))
            owner.minAmount = owner.bankMinLimit;
        else
            owner.minAmount = amt1;
        // 更新最大金额
        String amt2 = card.extra;
        // Compared as numbers too: "50000" is below "100000".
        if (Double.parseDouble(owner.maxAmount) > Double.parseDouble(amt2))
            owner.maxAmount = amt2;
        else if (Double.parseDouble(amt2) > Double.parseDouble(owner.bankMaxLimit))
            owner.maxAmount = owner.bankMaxLimit;
        else
            owner.maxAmount = amt2;
        // 刷新金额范围提示
        String min_ = owner.minAmount;
        String max_ = owner.maxAmount;
        // With minAmount "200" and maxAmount "5000", the hint reads as the R.string.min text, then
        // 200, then " - ", then the R.string.max text, then 5000.
        owner.binding.inputField.setHint(owner.requireActivity().getResources().getString(R.string.min) + min_ + " - " +
                owner.requireActivity().getResources().getString(R.string.max) + max_);
    }

    /**
     * With no selection, the previous range and hint stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
