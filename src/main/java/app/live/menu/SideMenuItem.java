/*
 * Holds the data for one menu row: title, icon source, selected flag and optional action, badge
 * and maintenance fields. The constructors fill growing sets of title, selected, iconRes, action
 * and badge fields. All other fields are public, stay at Java defaults unless assigned directly,
 * and are not read by the adapters shown.
 */
package app.live.menu;

import java.util.ArrayList;

import app.games.list.GamePlatform;
import app.games.list.GameItem;

/**
 * One row of a side menu, shared by SideMenuAdapter and GroupMenuAdapter.
 */
public class SideMenuItem {
    public String action;
    public String badgeText;
    public boolean badgeVisible;
    public GamePlatform platform;
    public String caption;
    public String code;
    public int id;
    public boolean loadable;
    public boolean maintenance;
    public String maintenanceText;
    public boolean highlighted;
    // 999999 means no icon resource; imageUrl is loaded instead
    public int iconRes = 999999;
    public String imageUrl;
    public int sortOrder;
    public ArrayList<GameItem> items;
    /**
     * Read on each bind by SideMenuAdapter and GroupMenuAdapter to choose the highlight background
     * and bold label.
     */
    public boolean selected;
    public String title;

    public SideMenuItem() {
    }

    /**
     * Leaves iconRes at 999999, so SideMenuAdapter loads imageUrl for such items.
     */
    public SideMenuItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public SideMenuItem(int iconRes, String title, boolean selected) {
        this.iconRes = iconRes;
        this.title = title;
        this.selected = selected;
    }

    public SideMenuItem(int iconRes, String title, boolean selected, String action) {
        this.iconRes = iconRes;
        this.title = title;
        this.selected = selected;
        this.action = action;
    }

    public SideMenuItem(int iconRes, String title, boolean selected, String action, boolean badgeVisible, String badgeText) {
        this.iconRes = iconRes;
        this.title = title;
        this.selected = selected;
        this.action = action;
        this.badgeVisible = badgeVisible;
        this.badgeText = badgeText;
    }
}
