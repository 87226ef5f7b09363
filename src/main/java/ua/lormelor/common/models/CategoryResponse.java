package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A channel category from `categories`: its ids of channels, in their order. */
public class CategoryResponse {
    @SerializedName("id")
    private int id;
    @SerializedName("order")
    private int order;
    @SerializedName("title")
    private String title;
    @SerializedName("channels")
    private List<Integer> channels;

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getChannels() {
        return channels;
    }
}
