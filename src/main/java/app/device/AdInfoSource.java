/*
 * Declares three string getters that an implementer supplies; the interface has no behaviour of
 * its own.
 */
package app.device;

public interface AdInfoSource {
    String getFirstValue();

    String getSecondValue();

    String getThirdValue();
}
