package app.device;

public abstract class ToggleCheck implements Lifecycle {
    public static final String FLAG_I_LABEL = StringDecoder.decodeString("D91E690DD4AF55E0277BB554");
    public static final String FLAG_J_LABEL = StringDecoder.xorDecode(StringDecoder.hexToBytes("D91E690DD4AF55E0276BB841BDF59B07"));

    public final IntegrityListener store;
    public final Reporter reporter;

    public ToggleCheck(IntegrityListener store, Reporter reporter) {
        this.store = store;
        this.reporter = reporter;
    }


    /**
     * Stores J first and reports only when it is raised. Returns value unchanged.
     */
    public boolean setFlagJ(boolean value) {
        storeFlagJ(value);
        if (value) {
            reporter.report(reporter.getAppContext().flagJRaisedCode(), StringDecoder.decodeString("D91E690DD4AF55E0276BB841BDF59B07"));
        }
        return value;
    }

    public boolean setFlagI(boolean value) {
        storeFlagI(value);
        if (!value) {
            reporter.report(reporter.getAppContext().flagIClearedCode(), FLAG_I_LABEL);
        }
        return value;
    }

    public final void storeFlagJ(boolean value) {
        store.setFlag(PrefKeys.Key2.J, value);
    }

    public final void storeFlagI(boolean value) {
        store.setFlag(PrefKeys.Key2.I, value);
    }

}
