/*
 * Table that maps each o_2.b_2 constant to a fixed case number, found by indexing with the
 * constant's ordinal. A switch over o_2.b_2 reads this array, so the case taken depends on the
 * constant's name, not on its position in the enum.
 */
package l7;

public final class p_2 {
    /**
     * One slot per enum constant; any constant not assigned below stays 0 and falls to the
     * switch's default branch. The numbers here belong to this table alone and are not
     * interchangeable with those in q_2, which numbers the same enum differently.
     */
    public static final int[] $SwitchMap$l7$o_2$b_2 = new int[o_2.b_2.values().length];

    static {
        // Case numbers run 1 to 28 in the order listed. For example, Core gets 1 at index
        // Core.ordinal(), whatever that ordinal is.
        $SwitchMap$l7$o_2$b_2[o_2.b_2.Core.ordinal()] = 1;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.AppEvents.ordinal()] = 2;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.CodelessEvents.ordinal()] = 3;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.RestrictiveDataFiltering.ordinal()] = 4;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.Instrument.ordinal()] = 5;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.CrashReport.ordinal()] = 6;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.CrashShield.ordinal()] = 7;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ThreadCheck.ordinal()] = 8;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ErrorReport.ordinal()] = 9;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.AnrReport.ordinal()] = 10;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.AAM.ordinal()] = 11;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.PrivacyProtection.ordinal()] = 12;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.SuggestedEvents.ordinal()] = 13;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.IntelligentIntegrity.ordinal()] = 14;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ModelRequest.ordinal()] = 15;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.EventDeactivation.ordinal()] = 16;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.OnDeviceEventProcessing.ordinal()] = 17;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.OnDevicePostInstallEventProcessing.ordinal()] = 18;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.IapLogging.ordinal()] = 19;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.IapLoggingLib2.ordinal()] = 20;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.Monitoring.ordinal()] = 21;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ServiceUpdateCompliance.ordinal()] = 22;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.Login.ordinal()] = 23;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ChromeCustomTabsPrefetching.ordinal()] = 24;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.IgnoreAppSwitchToLoggedOut.ordinal()] = 25;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.BypassAppSwitch.ordinal()] = 26;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.Share.ordinal()] = 27;
        // Places is the last entry, with case 28; a constant added to o_2.b_2 gets no case number
        // here.
        $SwitchMap$l7$o_2$b_2[o_2.b_2.Places.ordinal()] = 28;
    }
}
