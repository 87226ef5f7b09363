/*
 * Fixed channel source: a name, a stream and a free flag, set once in the constructor and exposed
 * both as public fields and through getters.
 */
package ua.lormelor.common.models.channel;

public class Source {

    public final String name;
    public final Stream stream;
    public final boolean free;

    public Source(String name, boolean free, Stream stream) {
        this.name = name;
        this.free = free;
        this.stream = stream;
    }

    public String getName() {
        return name;
    }

    public Stream getStream() {
        return stream;
    }

    public boolean isFree() {
        return free;
    }
}
