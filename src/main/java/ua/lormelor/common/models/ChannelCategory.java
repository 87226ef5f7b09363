package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.List;

/** A category of channels as the app shows it: its id, place in the order, title and channels. */
public class ChannelCategory {
    private final long id;
    private final int order;
    private final String title;
    /**
     * Starts as an empty list, so getChannels never returns null unless null is set.
     */
    private List<Channel> channels = new ArrayList<>();

    public ChannelCategory(long id, int order, String title) {
        this.id = id;
        this.order = order;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Same value as getTitle.
     */
    public String getName() {
        return title;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    /**
     * Keeps the list given, without copying, so later changes to it show here.
     */
    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }
}
