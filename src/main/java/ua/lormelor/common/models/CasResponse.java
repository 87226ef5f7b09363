package ua.lormelor.common.models;

import gf.c_2;

import ua.lormelor.common.ads.Ad;

public class CasResponse {
    @c_2("p")
    private String playbackUrl;

    @c_2("c")
    public Cas cas;

    @c_2("a")
    public Ad ad;

    @c_2("e")
    public CasError error;

    @c_2("m")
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
        // Absolute http or https URLs pass through; anything else, including null, gets an https:
        // prefix, so null yields "https:null".
        if (playbackUrl != null && playbackUrl.startsWith("http")) {
            return playbackUrl;
        }
        return "https:" + playbackUrl;
    }

    /**
     * Inner (non-static) class, so each Cas instance is tied to an enclosing CasResponse.
     */
    public class Cas {
        @c_2("i")
        public int time;

        @c_2("l")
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
