package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

/** The viewer's internet provider from `start`: the address of its own channel playlist, if any. */
public class InternetServiceProvider {
    @SerializedName("playlist")
    private String playlist;

    /**
     * Null when `start` sends no playlist.
     */
    public String getPlaylist() {
        return playlist;
    }
}
