package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** A channel category from `categories`: its ids of channels, in their order. */
public class CategoryResponse {
    @SerializedName("id")
    private int id;
    @SerializedName("order")
    private int order;
    @SerializedName("title")
    private String title;
    /**
     * Channel ids in the order the category shows them.
     */
    @SerializedName("channels")
    private List<Integer> channels;
    /** The title per language code, when the backend sends translations besides the title. */
    @SerializedName("titles")
    private Map<String, String> titles;

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    /** Shows the title in the given language when a translation for it came; otherwise the title stays. */
    public void setTitle(String language) {
        if (titles != null && titles.get(language) != null) {
            title = titles.get(language);
        }
    }

    public List<Integer> getChannels() {
        return channels;
    }
}
