/*
 * Maps v7.f_2 ordinals to case numbers; only INSTAGRAM is numbered.
 */
package l7;

public final class q0_2 {
    public static final int[] $SwitchMap$v7$f_2 = new int[v7.f_2.values().length];

    static {
        // Every other f_2 constant stays 0 and matches no case.
        $SwitchMap$v7$f_2[v7.f_2.INSTAGRAM.ordinal()] = 1;
    }
}
