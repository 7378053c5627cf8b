package com.ixvevel.lg.Withdraw;

/**
 * Body of the withdraw submit call: the chosen bank card and the amount.
 */
public class WithdrawSubmitData {
    /**
     * The field names are the body's keys.
     */
    public int user_bank_card_id;
    public double amount;

    public WithdrawSubmitData(int userBankCardId, double amount) {
        this.user_bank_card_id = userBankCardId;
        this.amount = amount;
    }
}
