/*
 * Base for lifecycle checks that store one on/off flag, key H, through IntegrityListener.
 * setEnabled saves the flag first. When the value is false it then reports a fixed label, using
 * the code taken from the reporter's app info. isReady returns false unless a subclass overrides
 * it.
 */
package app.device;

public abstract class BaseGate implements Lifecycle {
    public static final String LABEL = StringDecoder.decodeString("E128451CD6A35AE01C57BB45AAE18A0CE25A");
    public final IntegrityListener store;
    public final Reporter reporter;

    public BaseGate(IntegrityListener store, Reporter reporter) {
        this.store = store;
        this.reporter = reporter;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public final void storeFlag(boolean value) {
        store.setFlag(PrefKeys.Key2.H, value);
    }

    public void setEnabled(boolean value) {
        storeFlag(value);
        if (!value) {
            reporter.report(reporter.getAppContext().gateDisabledCode(), LABEL);
        }
    }
}
