/*
 * Holds one commission transaction row as strings: its date, code, type and amount, as read from
 * the server's JSON.
 */
package app.affiliate;

public class Transaction {
    public String trxDate;
    public String code;
    public String type;
    public String amount;

    public Transaction(String trxDate, String code, String type, String amount) {
        this.trxDate = trxDate;
        this.code = code;
        this.type = type;
        this.amount = amount;
    }
}
