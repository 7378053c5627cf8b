/*
 * Holds one avatar's drawable resource id and whether it is the selected one.
 */
package app.bankcard;

public class AvatarItem {
  public int avatarResId = 999999;
  public boolean chosen;

  public AvatarItem(int avatarResId, boolean chosen) {
    this.avatarResId = avatarResId;
    this.chosen = chosen;
  }
}
