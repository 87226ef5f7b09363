package app.rules.registry

import rules.Accounts
import rules.Alarms
import rules.Alerts
import rules.Banners
import rules.Batches
import rules.Bundles
import rules.Caches
import rules.Cards
import rules.Channels
import rules.Devices
import rules.Dependencies
import rules.Dialogs
import rules.Events
import rules.Exports
import rules.Feeds
import rules.Genres
import rules.Groups
import rules.Hints
import rules.Hubs
import rules.Imports
import rules.Intros
import rules.Jobs
import rules.Jumps
import rules.Keys
import rules.Labels
import rules.Lineups
import rules.Lists
import rules.Menus
import rules.MovieFragment
import rules.Offers
import rules.PlansRepo
import rules.ProfileDelAccountFragment
import rules.Rails
import rules.Result
import rules.Rule
import rules.Rule.Factory
import rules.Searches
import rules.SeriesFragment
import rules.Sessions
import rules.Stores
import rules.Streams
import rules.Tags
import rules.Themes
import rules.Trailers
import rules.Uploads
import rules.UserRepo
import rules.Videos
import rules.VodRepo
import rules.Wallets
import rules.Watchlists
import rules.Yields
import rules.Zones
import stability.StabilityLevel
import stability.StabilityLevel.UNIQUE
import versioning.Api.ApiVersion
import versioning.Api.ApiVersion.V_1
import versioning.Api.ApiVersion.V_2
import versioning.Api.ApiVersion.V_3

/**
  Registry of rule factories.

  The get* methods return the rules whose factories support the given API version
  and [StabilityLevel].
 **/
object IssueRegistry {
    /**
     * Shared gate for every get* method: the receiver factory yields a rule only when its
     * stability() accepts the requested level and the requested version lies within its
     * minVersion()/maxVersion() bounds as judged by ApiVersion.contains; otherwise it returns
     * null, which each caller's mapNotNull drops.
     */
    private fun <T: Rule<*>> Factory.createIfSupported(
        apiVersion: ApiVersion,
        stabilityLevel: StabilityLevel,
        create: () -> T
    ): T? {
        // Both conditions must hold, and && short-circuits, so the version bounds are not even
        // queried once the stability check has failed.
        if (stability().accepts(stabilityLevel) && apiVersion.contains(
                minVersion(),
                maxVersion()
            )) {
            // The rule is built only here, through the deferred lambda, so the Dependencies
            // accessor behind a rejected factory is never invoked.
            return create()
        }

        // null means "not offered for this version and level" rather than an error, so unsupported
        // combinations raise no exception.
        return null
    }

    /**
     * Builds the issue rules for one version by picking a version-specific list of
     * factory/constructor pairs and filtering it through createIfSupported; the result keeps list
     * order and may be empty when no factory passes.
     */
    fun Dependencies.getIssues(
        apiVersion: ApiVersion,
        stabilityLevel: StabilityLevel
    ): List<Rule<*>> {
        // A version below ApiVersion.minimum() fails fast with IllegalArgumentException before any
        // factory or Dependencies accessor is touched.
        require(apiVersion >= ApiVersion.minimum())

        // V_1 supports only the unique issue set
        val stabilityLevelSet = when (apiVersion) {
            // For V_1 the caller's level is ignored: getIssues(V_1, anyLevel) tests every factory
            // against UNIQUE, while getIssues(V_2, level) passes level through unchanged.
            V_1 -> UNIQUE
            else -> stabilityLevel
        }

        // Each pair couples a factory key with a lambda that builds the rule from the receiver
        // Dependencies, so listing a pair costs nothing until createIfSupported accepts it.
        val factories: List<Pair<Factory, () -> Rule<*>>> = when (apiVersion) {
            // Both branches list 22 factories; the non-V_1 list drops Wallets, Dialogs and Caches
            // and adds Uploads, Groups and PlansRepo, so those first three are offered only at
            // V_1.
            V_1 ->
                listOf(
                    Channels.key() to { this.channels() },
                    ProfileDelAccountFragment.key() to { this.profileDelAccountFragment() },
                    UserRepo.key() to { this.userRepo() },
                    Keys.key() to { this.keys() },
                    Labels.key() to { this.labels() },
                    Menus.key() to { this.menus() },
                    Banners.key() to { this.banners() },
                    Offers.key() to { this.offers() },
                    Wallets.key() to { this.wallets() },
                    Jumps.key() to { this.jumps() },
                    Devices.key() to { this.devices() },
                    MovieFragment.key() to { this.movieFragment() },
                    Sessions.key() to { this.sessions() },
                    Searches.key() to { this.searches() },
                    Watchlists.key() to { this.watchlists() },
                    Dialogs.key() to { this.dialogs() },
                    Caches.key() to { this.caches() },
                    Exports.key() to { this.exports() },
                    Cards.key() to { this.cards() },
                    Tags.key() to { this.tags() },
                    Videos.key() to { this.videos() },
                    Genres.key() to { this.genres() }
                )
            else ->
                listOf(
                    Channels.key() to { this.channels() },
                    ProfileDelAccountFragment.key() to { this.profileDelAccountFragment() },
                    UserRepo.key() to { this.userRepo() },
                    Keys.key() to { this.keys() },
                    Labels.key() to { this.labels() },
                    Menus.key() to { this.menus() },
                    Banners.key() to { this.banners() },
                    Offers.key() to { this.offers() },
                    Jumps.key() to { this.jumps() },
                    Devices.key() to { this.devices() },
                    MovieFragment.key() to { this.movieFragment() },
                    Sessions.key() to { this.sessions() },
                    Searches.key() to { this.searches() },
                    Watchlists.key() to { this.watchlists() },
                    Exports.key() to { this.exports() },
                    Cards.key() to { this.cards() },
                    Tags.key() to { this.tags() },
                    Videos.key() to { this.videos() },
                    Genres.key() to { this.genres() },
                    Uploads.key() to { this.uploads() },
                    Groups.key() to { this.groups() },
                    PlansRepo.key() to { this.plansRepo() }
                )
        }
            // The original apiVersion, not the adjusted level, is what gets checked against each
            // factory's version bounds; example: at V_1 each of the 22 factories must accept
            // UNIQUE and contain V_1.
            return factories
                .mapNotNull { (factory, create) -> factory.createIfSupported(apiVersion, stabilityLevelSet, create) }
    }

    /**
     * Follows the same select-then-filter flow as getIssues, but with three version branches
     * instead of two.
     */
    fun Dependencies.getDetectors(
        apiVersion: ApiVersion,
        stabilityLevel: StabilityLevel
    ): List<Rule<*>> {
        // Same minimum-version precondition as the other get* methods.
        require(apiVersion >= ApiVersion.minimum())

        // No UNIQUE override exists here: the caller's stabilityLevel is used for every version,
        // V_1 included.
        val factories: List<Pair<Factory, () -> Rule<*>>> = when (apiVersion) {
                // Lists grow with version: 7 factories for V_1, 13 for V_2..V_3 (adding Hubs,
                // Intros, Lineups, Alerts, Lists and Jobs), and 15 for any other version, which
                // also adds Themes and Bundles; the range branch relies on ApiVersion being
                // comparable.
                V_1 ->
                    listOf(
                        SeriesFragment.key() to { this.seriesFragment() },
                        Stores.key() to { this.stores() },
                        Imports.key() to { this.imports() },
                        Hints.key() to { this.hints() },
                        Streams.key() to { this.streams() },
                        Alarms.key() to { this.alarms() },
                        Accounts.key() to { this.accounts() }
                    )
                in V_2..V_3 ->
                    listOf(
                        SeriesFragment.key() to { this.seriesFragment() },
                        Stores.key() to { this.stores() },
                        Imports.key() to { this.imports() },
                        Hints.key() to { this.hints() },
                        Streams.key() to { this.streams() },
                        Alarms.key() to { this.alarms() },
                        Accounts.key() to { this.accounts() },
                        Hubs.key() to { this.hubs() },
                        Intros.key() to { this.intros() },
                        Lineups.key() to { this.lineups() },
                        Alerts.key() to { this.alerts() },
                        Lists.key() to { this.lists() },
                        Jobs.key() to { this.jobs() }
                    )
                else ->
                    listOf(
                        SeriesFragment.key() to { this.seriesFragment() },
                        Stores.key() to { this.stores() },
                        Imports.key() to { this.imports() },
                        Hints.key() to { this.hints() },
                        Streams.key() to { this.streams() },
                        Themes.key() to { this.themes() },
                        Alarms.key() to { this.alarms() },
                        Accounts.key() to { this.accounts() },
                        Bundles.key() to { this.bundles() },
                        Intros.key() to { this.intros() },
                        Hubs.key() to { this.hubs() },
                        Jobs.key() to { this.jobs() },
                        Lineups.key() to { this.lineups() },
                        Alerts.key() to { this.alerts() },
                        Lists.key() to { this.lists() }
                    )
            }

            // Example: getDetectors(V_2, level) returns at most 13 rules, fewer for each factory
            // whose stability rejects level or whose bounds exclude V_2.
            return factories
                .mapNotNull { (factory, create) -> factory.createIfSupported(apiVersion, stabilityLevel, create) }
    }

    /**
     * Same pattern for the plain rule set, with only one or two candidate factories.
     */
    fun Dependencies.getRules(
        apiVersion: ApiVersion,
        stabilityLevel: StabilityLevel
    ): List<Rule<*>> {
        // Rejects versions below ApiVersion.minimum() before any work.
        require(apiVersion >= ApiVersion.minimum())

        // V_1 supports only the unique rule set
        val stabilityLevelSet = when (apiVersion) {
            // As in getIssues, V_1 forces UNIQUE regardless of the requested level.
            V_1 -> UNIQUE
            else -> stabilityLevel
        }

        val factories: List<Pair<Factory, () -> Rule<*>>> = when (apiVersion) {
            // V_1 offers only Feeds; every later version adds Batches, so the result holds at most
            // one and two rules respectively.
            V_1 ->
                listOf(Feeds.key() to { this.feeds() })
            else ->
                listOf(
                    Feeds.key() to { this.feeds() },
                    Batches.key() to { this.batches() }
                )}
                // The filter runs with the adjusted level but the caller's version.
                return factories
                .mapNotNull { (factory, create) -> factory.createIfSupported(apiVersion, stabilityLevelSet, create) }
    }

    /**
     * Builds fix rules; like getDetectors, it passes the requested stability level through
     * unchanged for every version.
     */
    fun Dependencies.getFixes(
        apiVersion: ApiVersion,
        stabilityLevel: StabilityLevel
    ): List<Rule<*>> {
        // Same minimum-version precondition.
        require(apiVersion >= ApiVersion.minimum())

        val factories: List<Pair<Factory, () -> Rule<*>>> = when (apiVersion) {
                // Trailers is offered only at V_1; other versions use six different factories,
                // none shared with the V_1 list, so no fix is carried across the switch.
                V_1 ->
                    listOf(Trailers.key() to { this.trailers() })
                else ->
                    listOf(
                        Events.key() to { this.events() },
                        Yields.key() to { this.yields() },
                        VodRepo.key() to { this.vodRepo() },
                        Rails.key() to { this.rails() },
                        Zones.key() to { this.zones() },
                        Result.key() to { this.result() }
                    )
            }

            // Example: getFixes(V_3, level) can return up to six rules, Events first and Result
            // last, with rejected factories simply absent.
            return factories
                .mapNotNull { (factory, create) -> factory.createIfSupported(apiVersion, stabilityLevel, create) }
    }
}
