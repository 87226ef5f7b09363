/*
 * Opens a named preference file through PrefsFileStore, passing the file name and a fixed list of
 * extra keys to the base class. It exposes one read of a single stored string. readValue returns
 * null instead of throwing when the key has never been written, so callers must handle a missing
 * value.
 */
package app.device;

import android.content.Context;

public class AppSettingsStore extends PrefsFileStore {
    /**
     * This is the name of the preference file given to the base constructor. Changing it points
     * the store at a different file and leaves values saved under the old name unreachable.
     */
    public static final String PREFS_NAME = StringDecoder.decodeString("FD1E760DD2A36EC0007CB552BDF392");
    /**
     * This is the key whose string readValue returns. readValue tests presence with decodeString
     * on the same hex text but reads with this constant, so both must resolve to the same key for
     * a stored value to be returned.
     */
    public static final String VALUE_KEY = StringDecoder.xorDecode(StringDecoder.hexToBytes("CC076E1BC5AE50E92761B4"));
    /**
     * The base constructor receives this list unchanged, together with the file name, so its order
     * and entries reach the base class exactly as written here.
     */
    public static final String[] EXTRA_KEYS = new String[]{
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E4B")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C50F6E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E50F6E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C52F6E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F6E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C50F4E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E50F4E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C52F4E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E48")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C50F6E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E50F6E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C52F6E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F6E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C50F4E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E50F4E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C52F4E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E49")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C50F6E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E50F6E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C52F6E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F6E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C50F4E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E50F4E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C52F4E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E46")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C50F6E47")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E50F6E47")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C52F6E47")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F6E47")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C50F4E47")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E50F4E47")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("C52F4E47")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E47")),
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E52F4E47"))
    };

    /**
     * Passes the context, file name and key list straight to PrefsFileStore; no other setup
     * happens in this class.
     */
    public AppSettingsStore(final Context p) {
        super(p, PREFS_NAME, EXTRA_KEYS);
    }

    /**
     * The presence check comes first, so getString is only called for a key that exists. An absent
     * key gives null.
     */
    public String readValue() {
        if (contains(StringDecoder.decodeString("CC076E1BC5AE50E92761B4"))) {
            return getString(VALUE_KEY);
        }
        return null;
    }
}
