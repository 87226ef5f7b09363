package tracking;

/**
 * The player's user-interaction tracker. PlayerFragment only creates it with its view; no member
 * of it is used in this version.
 */
public class InteractionTracker {

    /**
     * Takes no arguments and holds no state.
     */
    public InteractionTracker() {
    }
}
