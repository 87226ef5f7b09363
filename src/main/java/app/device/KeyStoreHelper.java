/*
 * Opens a platform key store by name and wraps a fixed alias in a KeystoreKey spec. On API 28 and
 * later it returns a KeyStoreEntryCheck; on older releases it returns a plain KeystoreKey. A store
 * that fails to load becomes an IntegrityException with code -7772 that carries the original
 * exception as its cause.
 */
package app.device;

import android.os.Build;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class KeyStoreHelper {
    public static final String KEY_ALIAS = StringDecoder.decodeString("9A4E791B80F257B41E3DB611E4F79A00A80F072E8A4A8DF3392BFC81CBABE74FCA1C2A4E80F809BC1A30E242E2A4C652A1060C268343D1F03D2BAFD6C7A9EB4F");
    public static final String SPEC_NAME = StringDecoder.xorDecode(StringDecoder.hexToBytes("E83A49"));


    public static SecureKey getKeyHandle() throws IntegrityException {
        KeyStore ks = loadKeyStore();
        // VERSION_CODES.P is API 28; below it, the subclass's entry-class check is not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return createModern(KEY_ALIAS, ks);
        } else {
            return createLegacy(KEY_ALIAS, ks);
        }
    }

    public static SecureKey createLegacy(String alias, KeyStore ks) {
        KeystoreKey.Spec spec = buildSpec(alias);
        return new KeystoreKey(spec, ks);
    }

    /**
     * The modern and legacy paths share this spec, so any change here affects keys on every API
     * level.
     */
    public static KeystoreKey.Spec buildSpec(String alias) {
        return new KeystoreKey.Spec(
                alias,
                16,
                StringDecoder.decodeString("E83A49"),
                1,
                StringDecoder.xorDecode(StringDecoder.hexToBytes("EA3D59")),
                StringDecoder.xorDecode(StringDecoder.hexToBytes("E7104A1FD3A458EB1F"))
        );
    }

    public static KeyStore loadKeyStore() throws IntegrityException {
        try {
            KeyStore ks = KeyStore.getInstance(StringDecoder.decodeString("E8117E0CD8A955CE1D718354BCE09B"));
            // load(null) initialises a store that needs no input stream or password. It must run
            // before alias lookups, because an uninitialised KeyStore throws KeyStoreException.
            ks.load(null);
            return ks;
        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e) {
            throw new IntegrityException(
                    -7772,
                    StringDecoder.decodeString("EC0D6811C5E046ED1164B500BFFD9F07F9515237F330E7"),
                    e);
        }
    }

    public static SecureKey   createModern(String alias, KeyStore ks) {
        KeystoreKey.Spec spec = buildSpec(alias);
        return new KeyStoreEntryCheck(spec, ks);
    }
}
