/*
 * One transaction row, with every value kept as the string the server sent.
 */
package app.bankcard;

public class AccountTransaction {
    public String date;
    public String description;
    public String inAmount;
    public String outAmount;
    public String balance;
}
