/*
 * Keeps a per-install device identifier and a Base64-encoded byte blob in the inherited hashed
 * preference store, and extracts a bundled asset through AssetVerifier when it is constructed. The
 * identifier is generated once as a random UUID and read back on later runs. IntegrityListener
 * reads the blob through loadBlob and writes it through saveBlob.
 */
package app.device;

import android.content.Context;
import android.util.Base64;

import java.util.UUID;

public final class AppSettings extends HashedPrefStore {
    public static final String KEY_DEVICE_ID = StringDecoder.decodeString("C011690AD6AE52E0316C");
    public static final String KEY_BLOB = StringDecoder.xorDecode(StringDecoder.hexToBytes("CF137B19C4"));
    public final String deviceId;
    public final AssetVerifier assetHash;

    public AppSettings(Context appContext) {
        super(appContext);
        // On the first run no id is stored yet, so a random UUID is created and saved. Later runs
        // read the saved id back, which keeps it stable for the install.
        if (!contains(KEY_DEVICE_ID)) {
            deviceId = UUID.randomUUID().toString();
            putString(KEY_DEVICE_ID, deviceId);
        } else {
            deviceId = getString(KEY_DEVICE_ID);
        }
        // A failed extraction leaves the verifier's path null and does not throw, so getAssetHash
        // can return null.
        assetHash = new AssetVerifier(appContext,
                StringDecoder.decodeString("DD1C78"),
                StringDecoder.decodeString("C01E6A37FAF364B03F4C85489EE59C2BFF077B2ECB3AE2E77D37D796C0DB8506DA0E2D1CC5A154F52D66A71D"));
    }

    public String getAssetHash() {
        return assetHash.getPath();
    }

    public void saveBlob(byte[] blob) {
        String encodedBlob = Base64.encodeToString(blob, Base64.NO_WRAP);
        putString(StringDecoder.decodeString("CF137B19C4"), encodedBlob);
    }

    public byte[] loadBlob() {
        if (!contains(StringDecoder.decodeString("CF137B19C4"))) {
            // When nothing has been saved yet, callers get a new zeroed two-byte buffer. Its
            // length limits the byte indexes IntegrityListener can touch until a longer blob is
            // saved.
            return new byte[2];
        }
        return Base64.decode(getString(KEY_BLOB), Base64.NO_WRAP);
    }
}
