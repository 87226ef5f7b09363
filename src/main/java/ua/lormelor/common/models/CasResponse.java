/*
 * Carries a response that Gson reads from single-letter keys: a playback URL, optional Cas data
 * with a URL and an integer time, an Ad, a CasError and a message. The URL getters complete
 * scheme-less addresses with https before returning them.
 */
package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

import ua.lormelor.common.ads.Ad;

public class CasResponse {
    @SerializedName("p")
    private String playbackUrl;

    @SerializedName("c")
    public Cas cas;

    @SerializedName("a")
    public Ad ad;

    @SerializedName("e")
    public CasError error;

    @SerializedName("m")
    public String message;

    public CasResponse(String playbackUrl, Cas cas, Ad ad, CasError error, String message) {
        this.playbackUrl = playbackUrl;
        this.cas = cas;
        this.ad = ad;
        this.error = error;
        this.message = message;
    }

    public Ad getAd() {
        return ad;
    }

    public Cas getCas() {
        return cas;
    }

    public CasError getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getPlaybackUrl() {
        if (playbackUrl != null && playbackUrl.startsWith("http")) {
            return playbackUrl;
        }
        return "https:" + playbackUrl;
    }

    public class Cas {
        @SerializedName("i")
        public int time;

        @SerializedName("l")
        public String url;

        public Cas(String url, int time) {
            this.url = url;
            this.time = time;
        }

        public int getTime() {
            return time;
        }

        public String getUrl() {
            if (url.startsWith("https")) {
                return url;
            }
            if (url.startsWith("http")) {
                return url.replace("http", "https");
            }
            return "https:" + url;
        }
    }
}
