/*
 * Builds each integrity module once from the shared context, flag store, dispatcher, info source
 * and token provider, and returns them as a list of Lifecycle objects. A single BroadcastNotifier
 * is created here and shared by every module that takes a Reporter. The keyguard-based
 * StateChecker is built only when KeyguardHelper.create returns non-null, so keyStoreCheck can
 * remain null.
 */
package app.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ModuleRegistry {
    public final IntegrityCheck ptraceCheck;
    public final RootChecker dataCheck;
    public final EnvironmentCheck hookCheck;
    public final EmulatorDetector bootCheck;
    public final ExclusionChecker tamperCheck;
    /**
     * This stays null when no keyguard helper is available. getChecks still includes the slot, so
     * the returned list can contain a null entry that callers must skip.
     */
    public StateChecker keyStoreCheck = null;
    public PermissionGate appCheck = null;
    public final CollectorHelper storageCheck;
    public final HookDetector fileCheck;
    public final DeviceKeyManager systemCheck;
    public final ReflectiveStartTask networkCheck;

    public ModuleRegistry(final Context p, final IntegrityListener s, final EventDispatcher r, final InfoSource i, final TokenProvider a
    ) {
        // The reporter wraps the token provider's app info, which the modules read their reporting
        // codes from.
        BroadcastNotifier reporter = new BroadcastNotifier(p, a.getAppInfo());
        KeyguardHelper kgm = KeyguardHelper.create(p);
        dataCheck = new RootChecker(r, s, reporter);
        hookCheck = new EnvironmentCheck(r, s, reporter);
        bootCheck = new EmulatorDetector(r, s, reporter);
        fileCheck = new HookDetector(r, s, reporter);
        ptraceCheck = new IntegrityCheck(r, s, reporter, i.getAppInfo(), a);
        tamperCheck = new ExclusionChecker(r, s, reporter, i.getAppInfo());
        storageCheck = new CollectorHelper(r, p);
        systemCheck = new DeviceKeyManager(r, reporter, p, i.getDeviceInfo());
        appCheck = new PermissionGate(p, s, reporter);
        networkCheck = new ReflectiveStartTask(r, reporter);
        if (kgm != null) {
            keyStoreCheck = new StateChecker(kgm, s, reporter);
        }
    }

    /**
     * Returns a new mutable list on every call, with eleven slots in a fixed order. Callers can
     * remove or reorder entries without touching the fields, but the keyStoreCheck slot may be
     * null.
     */
    public List<Lifecycle> getChecks() {
        return new ArrayList<>(
                Arrays.asList(
                        ptraceCheck,
                        dataCheck,
                        hookCheck,
                        bootCheck,
                        tamperCheck,
                        appCheck,
                        keyStoreCheck,
                        fileCheck,
                        storageCheck,
                        systemCheck,
                        networkCheck
                )
        );
    }

}
