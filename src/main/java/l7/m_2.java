/*
 * Lookup table that turns a FacebookRequestError.Category into a small case number by indexing
 * with the constant's ordinal.
 */
package l7;

import com.facebook.FacebookRequestError;

public final class m_2 {
    /**
     * Sized to the whole enum, so every ordinal is a valid index; categories not set below keep 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$com$facebook$FacebookRequestError$Category = new int[FacebookRequestError.Category.values().length];

    static {
        $SwitchMap$com$facebook$FacebookRequestError$Category[FacebookRequestError.Category.OTHER.ordinal()] = 1;
        $SwitchMap$com$facebook$FacebookRequestError$Category[FacebookRequestError.Category.LOGIN_RECOVERABLE.ordinal()] = 2;
        $SwitchMap$com$facebook$FacebookRequestError$Category[FacebookRequestError.Category.TRANSIENT.ordinal()] = 3;
    }
}
