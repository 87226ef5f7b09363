/*
 * Runs a set of device integrity checks and reports them as one IntegrityResult. run calls scan,
 * which fetches the PackageManager once, passes runAllChecks through the inherited runSafely, and
 * hands the outcome to reportResult. runAllChecks calls every check method and ORs each boolean
 * into one of three groups. Each check records its own finding through addFinding or
 * addMajorFinding, and most stop at their first hit. Methods taking sst switch between the strict
 * and flagged indicator lists, with strict hits reported as major findings, while the verbose
 * field, fixed at construction, decides how much detail a finding carries.
 */
package app.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

public class RootChecker extends GroupToggleTask {

    /**
     * May be null; runAllChecks tests for null before comparing it.
     */
    public final Integer sdkLevel;
    /**
     * Read once from the dispatcher; when true, findings carry the matched indicator or name
     * rather than a shorter detail.
     */
    public final boolean verbose;

    public RootChecker(EventDispatcher dispatcher, IntegrityListener prefs, Reporter reporter) {
        super(dispatcher, prefs, reporter);
        this.sdkLevel = reporter.getAppContext().getSdkLevel();
        this.verbose = dispatcher.isTrackingEnabled();
    }

    /**
     * Compound |= evaluates its right side even when the flag is already true, so every check runs
     * and records its finding, where || would skip later ones. The flags are negated into
     * IntegrityResult, so each argument is true when its group found nothing; for example, if only
     * checkPathEnv hits, the result is IntegrityResult(false, true, true).
     */
    private IntegrityResult runAllChecks(android.content.Context context,
                                          PackageManager pm) {
        boolean knownRootApp = false;
        boolean systemTampered = false;
        boolean hardeningActive = false;

        // Every check runs; the results are grouped into three flags.
        knownRootApp |= checkPackageTags();
        knownRootApp |= checkNativeSources(context);
        knownRootApp |= checkSystemProperty(
                StringDecoder.decodeString("DB10340DD2A344F71D"),
                StringDecoder.xorDecode(StringDecoder.hexToBytes("99")));
        knownRootApp |= checkBinaryPaths();
        knownRootApp |= checkKnownFiles();
        knownRootApp |= checkPathEnv();

        // This extra probe runs only for SDK level 2 or 3; the null test comes first so a null
        // level skips it instead of failing on unboxing.
        if (sdkLevel != null && (sdkLevel == 2 || sdkLevel == 3)) {
            knownRootApp |= checkProperty(StringDecoder.xorDecode(StringDecoder.hexToBytes("DA0A")));
        }
        knownRootApp |= checkBuildFileMissing();
        knownRootApp |= checkWritablePaths();
        systemTampered |= checkNativeFlag();

        systemTampered |= checkSuffixedPath(StringDecoder.xorDecode(StringDecoder.hexToBytes("DA0A")));
        systemTampered |= checkBuildProps();

        hardeningActive |= checkFileUnderPaths(StringDecoder.xorDecode(StringDecoder.hexToBytes("CB0A6907D5AF49")));
        hardeningActive |= checkProperty(StringDecoder.xorDecode(StringDecoder.hexToBytes("CB0A6907D5AF49")));
        hardeningActive |= checkSuffixedPath(StringDecoder.xorDecode(StringDecoder.hexToBytes("CB0A6907D5AF49")));
        hardeningActive |= checkPropertyValue();
        hardeningActive |= checkManagerPackages(pm);

        // Each paired call runs the same scan twice: false checks the flagged list and feeds
        // knownRootApp, true checks the strict list and feeds hardeningActive.
        knownRootApp |= checkRunningProcesses(context, false);
        hardeningActive |= checkRunningProcesses(context, true);
        knownRootApp |= checkBinaries(false);
        hardeningActive |= checkBinaries(true);
        knownRootApp |= checkPackageInstalled(pm, false);
        hardeningActive |= checkPackageInstalled(pm, true);
        knownRootApp |= checkUsageStats(context, false);
        hardeningActive |= checkUsageStats(context, true);
        hardeningActive |= checkAndroidVersion();

        return new IntegrityResult(!knownRootApp, !systemTampered, !hardeningActive);
    }

    /**
     * Runs three commands in order and scans each non-null output for indicators, returning at the
     * first match so at most one finding is added. With sst the strict list is used and the hit is
     * major; otherwise the flagged list is tried, then one extra marker string. A null output
     * moves on to the next command, and three null outputs give false.
     */
    public final boolean checkBinaries(boolean sst) {
        String[] paths = new String[3];
        paths[0] = StringDecoder.decodeString("D90C");
        paths[1] = StringDecoder.xorDecode(StringDecoder.hexToBytes("D90C3A53F6"));
        paths[2] = StringDecoder.xorDecode(StringDecoder.hexToBytes("D90C3A53D2"));

        String result = null;
        for (int i = 0; i < paths.length; i++) {
            result = ShellUtil.execSafely(paths[i]);
            if (result != null) {
                if (sst) {
                    for (String indicator : Indicators.strictPackages) {
                        if (result.contains(indicator)) {
                            addMajorFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064E228")),
                                    verbose ? paths[i] + StringDecoder.xorDecode(StringDecoder.hexToBytes("89")) + indicator : paths[i]);
                            return true;
                        }
                    }
                } else {
                    for (String indicator : Indicators.flaggedPackages) {
                        if (result.contains(indicator)) {
                            addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064E228")),
                                    verbose ? paths[i] + StringDecoder.xorDecode(StringDecoder.hexToBytes("89")) + indicator : paths[i]);
                            return true;
                        }
                    }
                    if (result.contains(StringDecoder.xorDecode(StringDecoder.hexToBytes("C41E7D17C4AB")))) {
                        addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064E228")),
                                verbose ? paths[i] + StringDecoder.xorDecode(StringDecoder.hexToBytes("89")) + StringDecoder.xorDecode(StringDecoder.hexToBytes("C41E7D17C4AB")) : paths[i]);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The PackageManager is fetched once and shared by the package checks inside runAllChecks;
     * whatever runSafely returns is passed to the inherited reportResult.
     */
    public void scan(android.content.Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        super.reportResult(super.runSafely(() -> this.runAllChecks(context, pm)));
    }

    /**
     * The argument goes to canResolve, which runs it through execChecked; any non-null output
     * counts as found and is recorded with the argument as detail.
     */
    public final boolean checkProperty(String property) {
        boolean found = canResolve(property);
        if (found) {
            addFinding(StringDecoder.decodeString("CA1E743BCFA552F00C6D934FBEFF9F0DF4"), property);
        }
        return found;
    }

    /**
     * True at the first name found under any search directory; checkFileUnderPaths has already
     * recorded that finding.
     */
    public final boolean checkKnownFiles() {
        for (String path : Indicators.fileNames) {
            if (checkFileUnderPaths(path)) return true;
        }
        return false;
    }

    /**
     * Tries the target after each command prefix, joined by a separator; the first prefix that
     * yields non-null output is recorded and ends the loop.
     */
    public final boolean checkSuffixedPath(String target) {
        for (String prefix : Indicators.commandPrefixes) {
            boolean found = ShellUtil.execSafely(
                    prefix + StringDecoder.decodeString("89") + target) != null;
            if (found) {
                addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("CA1E743BCFA552F00C6D934FBEFF9F0DF46A467EDC1CE3FE602EF5")),
                        prefix + StringDecoder.xorDecode(StringDecoder.hexToBytes("89")) + target);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a fixed command prefix followed by the property and requires the output to equal value
     * exactly; null output or any difference, including surrounding whitespace, gives false.
     */
    public final boolean checkSystemProperty(String property, String value) {
        String result = ShellUtil.execSafely(StringDecoder.decodeString("CE1A6E0EC5AF41A5") + property);
        boolean match = result != null && result.equals(value);
        if (match) {
            addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C4907C4B454E8287ABF50B6E08A1AD54E4076DE2FDB")),
                    property + StringDecoder.xorDecode(StringDecoder.hexToBytes("89453A")) + value);
        }
        return match;
    }

    /**
     * Reports the first listed path that File.exists confirms and stops there.
     */
    public final boolean checkBinaryPaths() {
        for (String path : Indicators.knownPaths) {
            if (new File(path).exists()) {
                addFinding(StringDecoder.decodeString("C80D7F38DEAC54F6287AB553B6FC8A"), path);
                return true;
            }
        }
        return false;
    }

    /**
     * Base and fileName are joined by plain concatenation, so each search directory must end with
     * a separator: "/data/" plus "f" gives "/data/f", while "/data" plus "f" gives "/dataf".
     */
    public final boolean checkFileUnderPaths(String fileName) {
        for (String base : Indicators.searchDirs) {
            if (new File(base + fileName).exists()) {
                addFinding(StringDecoder.decodeString("C80D7F3CDEAE50F7116DA370A1F78D06FE4B"), base + fileName);
                return true;
            }
        }
        return false;
    }

    /**
     * Flags the first listed path that File.canWrite reports as writable for this process.
     */
    public final boolean checkWritablePaths() {
        for (String path : Indicators.writeProtectedPaths) {
            if (new File(path).canWrite()) {
                addFinding(StringDecoder.decodeString("C80D7F38D8AC55E00A7B8752BAE69F01FC5A"), path);
                return true;
            }
        }
        return false;
    }

    /**
     * Any exception from execChecked is caught and treated as not resolvable, so callers only ever
     * see true or false.
     */
    public final boolean canResolve(String command) {
        try { return ShellUtil.execChecked(command) != null; }
        catch (Exception e) { return false; }
    }

    /**
     * Short-circuit || stops at the first matching property, so only that match is recorded as a
     * finding.
     */
    public final boolean checkBuildProps() {
        return checkSystemProperty(
                StringDecoder.decodeString("C011730A99B347E65665B147BAE1953CE05946"),
                StringDecoder.xorDecode(StringDecoder.hexToBytes("DA0B750EC7A555")))
                || checkSystemProperty(
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C011730A99B347E65665B147BAE1953CE0594673")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("DA0B750EC7A555")))
                || checkSystemProperty(
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C011730A99B347E65665B147BAE1953CE35A4761DB18D1")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("DA0B750EC7A555")))
                || checkSystemProperty(
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("D91A680DDEB345AB1569B749A0F9D00BF95B50")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("98")));
    }

    /**
     * Maps the native status code to findings: 142 and 143 each add one major finding, 144 adds
     * both of those, and any other code adds nothing and returns false.
     */
    public final boolean checkAndroidVersion() {
        switch (NativeChecks.getStatusCode()) {
            case 142:
                addMajorFinding(StringDecoder.decodeString("C00C490BF8AE61E40C60"),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")));
                return true;
            case 143:
                addMajorFinding(StringDecoder.decodeString("C11E6933D6A758F61345BF55BDE6AE02E45746"),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")));
                return true;
            case 144:
                addMajorFinding(StringDecoder.decodeString("C11E6933D6A758F61345BF55BDE6AE02E45746"),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")));
                addMajorFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C490BF8AE61E40C60")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")));
                return true;
            default:
                return false;
        }
    }

    /**
     * The finding is added when the file is absent, with its path as the detail.
     */
    public final boolean checkBuildFileMissing() {
        boolean missing = !new File(StringDecoder.decodeString("861A6E1D98B354E60D7AB954AABD9117F15C5065C6089AEC603D")).exists();
        if (missing) {
            addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C550AD68354F70C61B649B0F38A06DD564664DB15D3")),
                    StringDecoder.xorDecode(StringDecoder.hexToBytes("861A6E1D98B354E60D7AB954AABD9117F15C5065C6089AEC603D")));
        }
        return missing;
    }

    /**
     * Trims the command output before comparing, unlike checkSystemProperty, so trailing
     * whitespace in the output still matches.
     */
    public final boolean checkPropertyValue() {
        String result = ShellUtil.execSafely(StringDecoder.decodeString("CE1A6E0EC5AF41A50A67FE44B6F08B04F75E577BD7"));
        boolean found = result != null && result.trim().equals(StringDecoder.xorDecode(StringDecoder.hexToBytes("98")));
        if (found) {
            addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("CA177F1DDC9043EA086DA254AAD69B01E5585276D017D1")),
                    StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")));
        }
        return found;
    }

    /**
     * Splits the environment variable on a separator and looks for a fixed file name inside each
     * entry; File(parent, child) supplies the separator itself, unlike checkFileUnderPaths. The
     * first entry holding the file is recorded.
     */
    public final boolean checkPathEnv() {
        for (String path : System.getenv(StringDecoder.decodeString("F93E4E36")).split(StringDecoder.xorDecode(StringDecoder.hexToBytes("93")))) {
            if (new File(path, StringDecoder.xorDecode(StringDecoder.hexToBytes("DA0A"))).exists()) {
                addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C490BF8AE61E40C60")), path);
                return true;
            }
        }
        return false;
    }

    /**
     * A null Build.TAGS counts as not found; otherwise a substring match records the whole tag
     * string as detail.
     */
    public final boolean checkPackageTags() {
        String tags = android.os.Build.TAGS;
        boolean found = tags != null && tags.contains(StringDecoder.decodeString("DD1A690A9AAB54FC0B"));
        if (found) {
            addFinding(StringDecoder.decodeString("C80D7F2AD2B345CE1D71A365BDF39C0FF55B"), tags);
        }
        return found;
    }

    /**
     * The verdict comes entirely from NativeChecks; a true result records a fixed detail.
     */
    public final boolean checkNativeFlag() {
        if (NativeChecks.hasNativeFlag()) {
            addFinding(StringDecoder.decodeString("DB10750AF9A145EC0E6D"),
                    StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")));
            return true;
        }
        return false;
    }

    @Override
    public void run(android.content.Context context) {
        scan(context);
    }

    /**
     * Returns null instead of throwing when the package is not installed; flags 0 asks for no
     * extra data.
     */
    public final android.content.pm.ApplicationInfo getAppInfo(android.content.Context context,
                                                               String name) {
        try {
            return context.getPackageManager().getApplicationInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Scans running process names by substring; a null ActivityManager or process list gives
     * false, and unnamed entries are skipped. The sst split and first-match return work as in
     * checkBinaries, but the non-verbose detail is a fixed string rather than the command.
     */
    public final boolean checkRunningProcesses(android.content.Context context, boolean sst) {
        android.app.ActivityManager am = (android.app.ActivityManager)
                context.getSystemService(StringDecoder.decodeString("C81C6E17C1A945FC"));
        if (am == null) return false;

        List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;

        for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName == null) continue;
            if (sst) {
                for (String indicator : Indicators.strictPackages) {
                    if (process.processName.contains(indicator)) {
                        addMajorFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064F318C0FF7F24E99ABFFDB11DCE1A68")),
                                !verbose ? StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")) : process.processName);
                        return true;
                    }
                }
            } else {
                for (String indicator : Indicators.flaggedPackages) {
                    if (process.processName.contains(indicator)) {
                        addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064F318C0FF7F24E99ABFFDB11DCE1A68")),
                                !verbose ? StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")) : process.processName);
                        return true;
                    }
                }
                if (process.processName.contains(StringDecoder.xorDecode(StringDecoder.hexToBytes("C41E7D17C4AB")))) {
                    addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064F318C0FF7F24E99ABFFDB11DCE1A68")),
                            !verbose ? StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")) : process.processName);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Queries activities matching one intent and runs each candidate through a chain of tests
     * before the permission check: APK size band, not a system app, exact component counts. A
     * candidate failing any test is skipped with continue, and the first one passing all of them
     * produces a major finding.
     */
    public final boolean checkManagerPackages(android.content.pm.PackageManager pm) {
        android.content.Intent intent = new android.content.Intent(
                StringDecoder.decodeString("C8117E0CD8A955AB1166A445BDE6D002F34B5C78DC55F9D74003"));
        List<android.content.pm.ResolveInfo> apps = pm.queryIntentActivities(intent,
                131072);
        if (apps == null) return false;

        for (android.content.pm.ResolveInfo app : apps) {
            // The try covers each candidate separately, so an exception for one package only skips
            // it and the loop goes on with the next.
            try {
                PackageInfo info = pm.getPackageInfo(app.activityInfo.packageName, 4111);
                if (info == null) continue;
                android.content.pm.ApplicationInfo appInfo = info.applicationInfo;
                if (appInfo == null) continue;

                File apk = new File(appInfo.sourceDir);
                // Integer division truncates to whole KB: a 30,000-byte APK gives 29 and falls in
                // the 20 to 40 band, while 41,984 bytes gives 41 and is skipped unless it lies in
                // the 9216 to 20480 band.
                long sizeKB = apk.length() / 1024;

                if (!(sizeKB >= 20 && sizeKB <= 40) && !(sizeKB >= 9216 && sizeKB <= 20480)) continue;
                // Apps marked FLAG_SYSTEM are excluded.
                if ((appInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) continue;

                android.content.pm.ActivityInfo[] activities = info.activities;
                android.content.pm.ServiceInfo[] services = info.services;
                android.content.pm.ActivityInfo[] receivers = info.receivers;
                android.content.pm.ProviderInfo[] providers = info.providers;

                // A null component array is skipped rather than dereferenced by the length test
                // below.
                if (activities == null || services == null || receivers == null || providers == null) continue;

                // Requires exactly two activities, two services, one receiver and one provider.
                if (!(activities.length == 2 && services.length == 2
                        && receivers.length == 1 && providers.length == 1)) continue;

                java.util.HashSet<String> requiredPermissions = new java.util.HashSet<>(java.util.Arrays.asList(
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B5EFC2FF1C44708C9")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B51FD29F1D15B02C8ADB6C38C39FB29533DF2")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B42E13EEBD44002D0A6A6CE963F")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B46E73EE6CF560CD1AFADCC9E3FE23E5D3BE4")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B56F138F1C55A12D3A6A6CB902EE220492AF69474")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B5FFB3FF1C9461BD8B1BEDD8623FE36543AF89762")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B42E13EEBD04003DAA6A0CC8D35E72B")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B42E23FF5C24C12CDA2B1D79E3BEC2C4529FE9479CA2D5C8F7580D7AC3CD17C615EFD35")),
                        StringDecoder.xorDecode(StringDecoder.hexToBytes("C8117E0CD8A955AB086DA24DBAE18D0AFF511B45F72AE1D35A19C2AABCCF8B3DE533452EF6837AC43F4D83"))));

                String[] perms = info.requestedPermissions;
                // The length test avoids building a set when too few permissions are requested;
                // the set must then contain every required entry, and extra permissions are
                // allowed.
                if (perms == null || perms.length < requiredPermissions.size()) continue;
                java.util.HashSet<String> permSet = new java.util.HashSet<>(java.util.Arrays.asList(info.requestedPermissions));
                if (permSet.containsAll(requiredPermissions)) {
                    String pkg = info.packageName;
                    String label = info.applicationInfo.name;
                    addMajorFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C11E6933D6A758F6135BA455B1")),
                            pkg + StringDecoder.xorDecode(StringDecoder.hexToBytes("89")) + label);
                    return true;
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return false;
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, so reaching the
     * next line means it is installed, and the first installed indicator ends the search. Strict
     * names give a major finding and flagged names an ordinary one.
     */
    public final boolean checkPackageInstalled(android.content.pm.PackageManager pm, boolean sst) {
        if (sst) {
            for (String indicator : Indicators.strictPackages) {
                try {
                    pm.getApplicationInfo(indicator, 0);
                    addMajorFinding(StringDecoder.decodeString("C11E692CD8AF45EC166F8041B0F99F04F54C7C79C10FD5FA6528F9"),
                            !verbose ? StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")) : indicator);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not found, continue
                }
            }
        } else {
            for (String indicator : Indicators.flaggedPackages) {
                try {
                    pm.getApplicationInfo(indicator, 0);
                    addFinding(StringDecoder.decodeString("C11E692CD8AF45EC166F8041B0F99F04F54C7C79C10FD5FA6528F9"),
                            !verbose ? StringDecoder.decodeString("DD0D6F1B") : indicator);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not found, continue
                }
            }
        }
        return false;
    }

    /**
     * Resolves each package name to its APK source path and drops packages that are not installed,
     * so the result can be shorter than the input while keeping its order.
     */
    public final String[] collectSourceDirs(android.content.Context context, String[] packages) {
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        for (String pkg : packages) {
            android.content.pm.ApplicationInfo info = getAppInfo(context, pkg);
            if (info != null) {
                paths.add(info.sourceDir);
            }
        }
        return paths.toArray(new String[paths.size()]);
    }

    /**
     * A null name list from NativeChecks returns false without resolving any paths; otherwise the
     * collected source paths go back to NativeChecks for the verdict.
     */
    public final boolean checkNativeSources(android.content.Context context) {
        String[] packages = NativeChecks.getPackageNames();
        if (packages == null) return false;
        boolean found = NativeChecks.hasNativeSource(
                collectSourceDirs(context, packages));
        if (found) {
            addFinding(StringDecoder.decodeString("C80D7F3FC7AB42C40E69B94CB2F09206"),
                    StringDecoder.xorDecode(StringDecoder.hexToBytes("C71E6E17C1A5")));
        }
        return found;
    }

    /**
     * Reads daily usage stats over the last 1000 times 100,000 = 100,000,000 ms, which is 100,000
     * seconds or about 27.8 hours. It matches package names by substring, with the same sst split
     * and first-match return as checkRunningProcesses.
     */
    public final boolean checkUsageStats(android.content.Context context, boolean sst) {
        android.app.usage.UsageStatsManager usm = (android.app.usage.UsageStatsManager)
                context.getSystemService(StringDecoder.decodeString("DC0C7B19D2B345E40C7B"));
        if (usm == null) return false;

        long end = System.currentTimeMillis();
        List<android.app.usage.UsageStats> stats = usm.queryUsageStats(
                android.app.usage.UsageStatsManager.INTERVAL_DAILY,
                end - 1000L * 100000L, end);
        if (stats == null) return false;

        for (android.app.usage.UsageStats stat : stats) {
            String pkg = stat.getPackageName();
            if (pkg == null) continue;
            if (sst) {
                for (String indicator : Indicators.strictPackages) {
                    if (pkg.contains(indicator)) {
                        addMajorFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064E10FD5E27A00FC8D93FBBA0E")),
                                !verbose ? StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")) : pkg);
                        return true;
                    }
                }
            } else {
                for (String indicator : Indicators.flaggedPackages) {
                    if (pkg.contains(indicator)) {
                        addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064E10FD5E27A00FC8D93FBBA0E")),
                                !verbose ? StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")) : pkg);
                        return true;
                    }
                }
                if (pkg.contains(StringDecoder.xorDecode(StringDecoder.hexToBytes("C41E7D17C4AB")))) {
                    addFinding(StringDecoder.xorDecode(StringDecoder.hexToBytes("C00C480BD9AE58EB1F5BA570A1FD9D06E34C5064E10FD5E27A00FC8D93FBBA0E")),
                            !verbose ? StringDecoder.xorDecode(StringDecoder.hexToBytes("DD0D6F1B")) : pkg);
                    return true;
                }
            }
        }
        return false;
    }
}
