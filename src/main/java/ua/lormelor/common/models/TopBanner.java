/*
 * Adds banner fields to TopProgram: type, action, priority, button text and an adult flag; the end
 * Date becomes the inherited stop time.
 */
package ua.lormelor.common.models;

import java.util.Date;

public class TopBanner extends TopProgram {
    private final int type;
    private final String action;
    private final int priority;
    private final String button;
    private final boolean adult;

    public TopBanner(String title, String image, String banner, Date start, Date end, int channelId, int type, String action, int priority, String button, boolean adult) {
        super(title, image, banner, start, end, channelId);
        this.type = type;
        this.action = action;
        this.priority = priority;
        this.button = button;
        this.adult = adult;
    }

    public String getAction() {
        // A null action is turned into an empty string, while getButton below has no such fallback
        // and may return null.
        return action == null ? "" : action;
    }

    public boolean getAdult() {
        return adult;
    }

    public String getButton() {
        return button;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }
}
