package app.deposit.history;

/**
 * One history row, by the column it shows in: date, transaction id, bank, amount, status and
 * reason; a transfer shows from and to, and a promotion its type, in their third and fourth
 * columns.
 */
public class DepositHistoryItem {
    public String column1;
    public String column2;
    public String column3;
    public String column4;
    public String column5;
    public String column6;
    /**
     * No field has an initializer, so a reader must handle any column that was never set as null.
     */
    public String transferColumn3;
    public String transferColumn4;
    public String promoColumn3;
}
