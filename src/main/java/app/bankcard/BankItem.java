/*
 * Holds a bank's id, display name and account prefix from the bank list. toString returns the
 * name, which the spinner's ArrayAdapter shows.
 */
package app.bankcard;

public class BankItem {
  public int id;
  public String name;
  public String prefix;

  public BankItem(int id, String name, String img, String min_deposit, String max_deposit,
                  String min_withdrawal, String max_withdrawal, String prefix) {
    this.id = id;
    this.name = name;
    this.prefix = prefix;
  }

  @Override
  public String toString() {
    return name;
  }
}
