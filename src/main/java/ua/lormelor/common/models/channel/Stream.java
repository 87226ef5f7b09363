package ua.lormelor.common.models.channel;

/** Where a channel's source plays from: the kind of stream and its address. */
public class Stream {

    /**
     * The only type; every Stream carries YOUTVC.
     */
    public enum Type { YOUTVC }

    private final Type type;
    private final String url;

    public Stream(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
