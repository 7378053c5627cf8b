/*
 * Holds one rebate transaction row: its date, code, type and amount, each kept as the text read
 * from the response.
 */
package app.rebate;

public class RebateTxn {
    public String trxDate;
    public String code;
    public String type;
    public String amount;

    public RebateTxn(String trxDate, String code, String type, String amount) {
        this.trxDate = trxDate;
        this.code = code;
        this.type = type;
        this.amount = amount;
    }
}
