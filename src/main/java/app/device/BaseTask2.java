/*
 * Base for detection tasks that time a check, record its outcome in a metric registry, and collect
 * key/value, JSON and certificate items in two lists before handing them to an EventDispatcher.
 * The add methods fill primaryEvents or secondaryEvents, and sendIfChanged, flush and flushBatch
 * drain them. sendIfChanged compares the combined items with the last batch sent and clears them
 * unsent when nothing changed, so identical repeated runs send only once. The lists are plain
 * ArrayLists with no locking.
 */
package app.device;

import android.os.Looper;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseTask2 implements Lifecycle {
    /**
     * This is a single check body; measure runs it and stamps its result with the elapsed time.
     */
    public interface DetectionTask {
        IntegrityResult run();
    }

    public static final String TAG = StringDecoder.decodeString("E0117917D3A55FF13467B7");
    public final EventDispatcher reporter;
    /**
     * config is the dispatcher's session registry, fetched once here; report and reportResult
     * write outcomes to it.
     */
    public final MetricRegistry config;
    public final List<JsonContributor> primaryEvents = new ArrayList<>();
    public final List<JsonContributor> secondaryEvents = new ArrayList<>();
    /**
     * Holds the combined items from the previous send, or null before the first send.
     * sendIfChanged compares against it to skip unchanged batches.
     */
    public List<JsonContributor> lastSent = null;

    public BaseTask2(EventDispatcher reporter) {
        this.reporter = reporter;
        this.config = reporter.getSession();
    }

    /**
     * Times check.run in whole milliseconds derived from nanoTime; for example, a start of 1500 ms
     * and an end of 1512 ms stores 12. If the check throws, the exception propagates and no
     * timestamp is set.
     */
    public IntegrityResult measure(DetectionTask check) {
        long start = System.nanoTime() / 1000000L;
        IntegrityResult result = check.run();
        long elapsed = System.nanoTime() / 1000000L - start;
        result.setTimestamp(elapsed);
        return result;
    }

    /**
     * Passes the same list objects to forwardEvents and then clears them. flushBatch, by contrast,
     * passes copies.
     */
    public final void flush(final String tag) {
        if (!primaryEvents.isEmpty() || !secondaryEvents.isEmpty()) {
            reporter.forwardEvents(tag, primaryEvents, secondaryEvents);
            primaryEvents.clear();
            secondaryEvents.clear();
        }
    }

    /**
     * Builds one combined list with the primary items first. The first call always sends. Later
     * calls send only when the size differs or an item from this batch is missing from the last
     * one; otherwise both lists are cleared without sending. Items are matched with their equals
     * methods, so two batches of three equal items count as unchanged.
     */
    public void sendIfChanged(final String tag, Integer threshold) {
        ArrayList<JsonContributor> allEvents = new ArrayList<>(primaryEvents.size() + secondaryEvents.size());
        allEvents.addAll(primaryEvents);
        allEvents.addAll(secondaryEvents);

        if (lastSent == null) {
            lastSent = allEvents;
            this.flushOrDefer(tag, threshold);
        } else {
            if (!(lastSent.size() == allEvents.size() && lastSent.containsAll(allEvents))) {
                // el evento se cambio por lo dicho enviar los eventos
                lastSent = allEvents;
                this.flushOrDefer(tag, threshold);
            } else {
                primaryEvents.clear();
                secondaryEvents.clear();
            }
        }
    }

    /**
     * This method has an empty body, so calls have no effect unless a subclass overrides it.
     */
    public void noteEvent(final String key, final String value) {
    }

    public void addCertificate(final String key, final X509Certificate value) {
        if (StringDecoder.decodeString("DB1A761BD6B354").equals(StringDecoder.xorDecode(StringDecoder.hexToBytes("CD1A780BD0")))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E0117917D3A55FF13467B7"));
            StringDecoder.xorDecode(StringDecoder.hexToBytes("EA177F1DDC8E50E81D32F0"));
            StringDecoder.xorDecode(StringDecoder.hexToBytes("855F7310D1AF0BA5"));
            value.toString();
        }
        // Certificate items always go to the primary list.
        this.primaryEvents.add(new CertificateInfo(key, value));
    }

    public void addJson(final String key, final JSONObject jsonObject) {
        if (StringDecoder.decodeString("DB1A761BD6B354").equals(StringDecoder.xorDecode(StringDecoder.hexToBytes("CD1A780BD0")))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E0117917D3A55FF13467B7"));
            StringDecoder.xorDecode(StringDecoder.hexToBytes("EA177F1DDC8E50E81D32F0"));
            StringDecoder.xorDecode(StringDecoder.hexToBytes("855F7310D1AF0BA5"));
            jsonObject.toString();
        }
        primaryEvents.add(new JsonEntry(key, jsonObject));
    }

    public final void report(final String tag, final MetricEntry.Status outcome, final Long micros) {
        config.record(tag, outcome, micros);
    }

    /**
     * Maps hasIssues to FLAGGED or CLEAN and records the outcome with the elapsed time that
     * measure stored on the result.
     */
    public void reportResult(final String tag, final IntegrityResult result) {
        final MetricEntry.Status outcome = result.hasIssues()
                ? MetricEntry.Status.FLAGGED
                : MetricEntry.Status.CLEAN;
        report(tag, outcome, result.getTimestamp());
    }

    /**
     * Returns true only for a non-null value of 3 or more; null and the values 0 to 2 give false.
     */
    public boolean isAboveThreshold(Integer threshold) {
        return threshold != null && threshold > 2;
    }

    /**
     * Copies both lists before handing them to sendInBackground, then clears the originals. The
     * background send therefore keeps its own snapshot, which later adds cannot change.
     */
    public void flushBatch(final String tag) {
        if (!primaryEvents.isEmpty() || !secondaryEvents.isEmpty()) {
            ArrayList<JsonContributor> p = new ArrayList<>(primaryEvents.size());
            p.addAll(primaryEvents);
            ArrayList<JsonContributor> s = new ArrayList<>(secondaryEvents.size());
            s.addAll(secondaryEvents);
            reporter.sendInBackground(tag, p, s);
            primaryEvents.clear();
            secondaryEvents.clear();
        }
    }

    /**
     * Only code 0 on the main thread uses flushBatch's copied background send. A null code, any
     * other code, or any other thread goes through flush; for example, code 0 on a worker thread
     * uses flush.
     */
    public void flushOrDefer(final String tag, Integer code) {
        if (code != null && code == 0 && isMainThread()) {
            flushBatch(tag);
        } else {
            flush(tag);
        }
    }

    /**
     * Compares the calling thread's Looper with the main Looper. A thread without a Looper gets
     * null, so it counts as not the main thread.
     */
    public final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * String pairs added here go to the secondary list; addPrimary feeds the primary list.
     */
    public void addSecondary(final String key, final String value) {
        if (StringDecoder.decodeString("DB1A761BD6B354").equals(StringDecoder.xorDecode(StringDecoder.hexToBytes("CD1A780BD0")))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E0117917D3A55FF13467B7"));
            StringDecoder.xorDecode(StringDecoder.hexToBytes("EF1A7B0AC2B254A50C6DA354BAFC9943F3575074D935D5FB6C77BD"));
            StringDecoder.xorDecode(StringDecoder.hexToBytes("855F7310D1AF0BA5"));
        }
        this.secondaryEvents.add(new KeyValueItem(key, value));
    }

    public void addPrimary(final String key, final String value) {
        if (StringDecoder.decodeString("DB1A761BD6B354").equals(StringDecoder.xorDecode(StringDecoder.hexToBytes("CD1A780BD0")))) {
            StringDecoder.xorDecode(StringDecoder.hexToBytes("E0117917D3A55FF13467B7"));
            StringDecoder.xorDecode(StringDecoder.hexToBytes("EA177F1DDC8E50E81D32F0"));
            StringDecoder.xorDecode(StringDecoder.hexToBytes("855F7310D1AF0BA5"));
        }
        this.primaryEvents.add(new KeyValueItem(key, value));
    }
}
