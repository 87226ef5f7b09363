/*
 * Extends KeystoreKey so that an alias counts as present only when the key store holds an entry
 * under it whose class equals entryClass(). getEntry is called with null protection parameters.
 * Algorithm and recovery failures are rethrown as KeyStoreException, so callers handle a single
 * checked type.
 */
package app.device;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

public class KeyStoreEntryCheck extends KeystoreKey {
    public final KeyStore keyStore;
    public final KeyBase.Spec alias;

    public KeyStoreEntryCheck(KeystoreKey.Spec keystoreAlias, KeyStore keyStore) {
        super(keystoreAlias, keyStore);
        this.alias = keystoreAlias;
        this.keyStore = keyStore;
    }

    @Override
    public boolean hasMatchingEntry() throws KeyStoreException {
        if (!keyStore.containsAlias(alias.getAlias())) {
            return false;
        }
        try {
            KeyStore.Entry keyInfo = keyStore.getEntry(alias.getAlias(), null);
            // This is an exact class comparison, not instanceof, so a subclass of the expected
            // entry type does not match.
            return keyInfo.getClass() == entryClass();
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException e) {
            throw new KeyStoreException(
                    StringDecoder.decodeString("EC0D6811C5E05EE61B7DA252B6F6DE14F85659729218DCF36A26F48D95BCB61A89147F07C4B45EF71D28B34FBDE69F0AFE4C1572DC0FC6EF27")
            );
        }
    }

}
