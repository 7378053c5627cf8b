package app.games.list;

/**
 * One game tile of a side menu group, a live list row or a sub-game product.
 */
public class GameItem {
    /**
     * Every field is unset (null, 0 or false) until the list code fills it.
     */
    public boolean selected;
    public String code;
    public String name;
    public String image;
    public String secondImage;
    public String type;
    public int gameTypeId;
    public boolean loadable;
    public GamePlatform platform;
    public boolean maintenance;
    public String maintenanceText;
}
