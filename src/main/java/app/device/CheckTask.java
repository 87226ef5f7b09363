/*
 * Base for integrity checks: enables a task by the app context's group id, persists each result's
 * flag under the integrity key, logs it, and when asked hands it to the Reporter under that group
 * id.
 */
package app.device;

public abstract class CheckTask extends DetectionTask {

    public final IntegrityListener prefs;
    public final Reporter reporter;
    public static final String TAG = StringDecoder.decodeString("CD1A780BD0");

    public CheckTask(EventDispatcher dispatcher, IntegrityListener prefs, Reporter reporter) {
        super(dispatcher);
        this.reporter = reporter;
        this.prefs = prefs;
    }

    @Override
    public boolean evaluate() {
        return isEnabled(reporter.getAppContext().getGroupId());
    }

    /**
     * The flag is persisted before logging, and the Reporter store depends only on needsReport,
     * not on isFlagged.
     */
    public void reportResult(IntegrityResult result) {
        storeFlag(result.isFlagged());
        logResult(StringDecoder.decodeString("CD1A780BD0"), result);
        if (result.isFlagged()) {
            logFlagged(StringDecoder.xorDecode(StringDecoder.hexToBytes("CD1A780BD0")),
                    reporter.getAppContext().getGroupId());
        }
        if (result.needsReport()) {
            reporter.store(reporter.getAppContext().getGroupId(),
                    StringDecoder.xorDecode(StringDecoder.hexToBytes("CD1A780BD0")));
        }
    }

    public final void storeFlag(boolean flag) {
        prefs.putFlag(PrefKeys.Key.INTEGRITY, flag);
    }

    public void reportDetection(String info) {
        super.addFinding(info, StringDecoder.decodeString("DD0D6F1B"));
    }
}
