package app.study;

/**
 * One row of the other-apps list: its title, its icon and its store link.
 */
public class AppItem {
    private final String title;
    private final int iconResId;
    private final String link;

    /**
     * The icon is an Android resource id; title and link are stored exactly as given, with no
     * check.
     */
    public AppItem(String title, int iconResId, String link) {
        this.title = title;
        this.iconResId = iconResId;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getLink() {
        return link;
    }
}
