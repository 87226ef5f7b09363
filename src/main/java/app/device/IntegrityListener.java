/*
 * Keeps a byte array of packed flag bits loaded from AppSettings and writes the whole array back
 * after every change. A flag is addressed by a byte index and a bit index, which setFlag takes
 * from a PrefKeys.Key2; for example, byte 1 and bit 3 set mask 0x08 in bits[1]. An index outside
 * the loaded array throws ArrayIndexOutOfBoundsException.
 */
package app.device;

public class IntegrityListener {
    public final byte[] bits;
    public final AppSettings store;

    public IntegrityListener(final AppSettings p) {
        store = p;
        bits = p.loadBlob();
    }

    public final void clearBit(int i, int k) {
        bits[i] &= (byte) ~(1 << k);
    }

    public final void setBit(int i, int k, boolean value) {
        if (value) {
            enableBit(i, k);
        } else {
            clearBit(i, k);
        }
        save();
    }

    public void setFlag(PrefKeys.Key2 key, boolean value) {
        setBit(key.byteIndex, key.bitIndex, value);
    }

    public final void save() {
        store.saveBlob(bits);
    }

    public final void enableBit(int i, int k) {
        bits[i] |= (byte) (1 << k);
    }
}
