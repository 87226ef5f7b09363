/*
 * Second ordinal-indexed case table over o_2.b_2, serving a different switch from p_2. It numbers
 * fewer constants, and numbers them differently.
 */
package l7;

public final class q_2 {
    /**
     * Constants left out here, such as Core or AppEvents, keep 0 and reach the switch's default
     * branch.
     */
    public static final int[] $SwitchMap$l7$o_2$b_2 = new int[o_2.b_2.values().length];

    static {
        // Numbering restarts at 1, so RestrictiveDataFiltering is case 1 here but case 4 in p_2;
        // the two tables must not be mixed.
        $SwitchMap$l7$o_2$b_2[o_2.b_2.RestrictiveDataFiltering.ordinal()] = 1;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.Instrument.ordinal()] = 2;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.CrashReport.ordinal()] = 3;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.CrashShield.ordinal()] = 4;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ThreadCheck.ordinal()] = 5;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ErrorReport.ordinal()] = 6;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.AnrReport.ordinal()] = 7;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.AAM.ordinal()] = 8;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.PrivacyProtection.ordinal()] = 9;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.SuggestedEvents.ordinal()] = 10;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.IntelligentIntegrity.ordinal()] = 11;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ModelRequest.ordinal()] = 12;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.EventDeactivation.ordinal()] = 13;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.OnDeviceEventProcessing.ordinal()] = 14;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.OnDevicePostInstallEventProcessing.ordinal()] = 15;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.IapLogging.ordinal()] = 16;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.IapLoggingLib2.ordinal()] = 17;
        // The order differs from p_2: ChromeCustomTabsPrefetching (18) comes before Monitoring
        // (19) here.
        $SwitchMap$l7$o_2$b_2[o_2.b_2.ChromeCustomTabsPrefetching.ordinal()] = 18;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.Monitoring.ordinal()] = 19;
        $SwitchMap$l7$o_2$b_2[o_2.b_2.IgnoreAppSwitchToLoggedOut.ordinal()] = 20;
        // BypassAppSwitch, the last entry, gets case 21; Share, Places, Login and
        // ServiceUpdateCompliance get no case number in this table.
        $SwitchMap$l7$o_2$b_2[o_2.b_2.BypassAppSwitch.ordinal()] = 21;
    }
}
