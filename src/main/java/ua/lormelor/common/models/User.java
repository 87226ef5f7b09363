/*
 * Holds an account profile: fixed identity and contact fields, the trial start date, the list of
 * subscriptions and a video-on-demand status object. The query methods scan the subscriptions list
 * in order. The string checks treat null and empty text alike.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;

import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Subscription;

public class User {

    public final int id;
    public final String name;
    public final String email;
    public final String avatar;
    public final String phone;
    public final Date trialStartedAt;
    public final ArrayList<Subscription> subscriptions;
    public final Vod vod;

    public User(int id, String name, String email, String avatar, String phone, Date trialStartedAt, ArrayList<Subscription> subscriptions, Vod vod) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.avatar = avatar;
        this.phone = phone;
        this.trialStartedAt = trialStartedAt;
        this.subscriptions = subscriptions;
        this.vod = vod;
    }

    /**
     * Builds a fixed sample account with id 100, an empty avatar, a trial that starts now and no
     * subscriptions. Its Vod has hasPaid true and expires now.
     */
    public static User getMock() {
        return new User(100, "User name", "email@email.com", "", "380000000000", new Date(), new ArrayList<>(), new Vod(false, true, new Date()));
    }

    /**
     * Linear scan that returns the first subscription with this id. Returns null when none
     * matches, including for an empty list.
     */
    public Subscription findSubscriptionById(int subscriptionId) {
        for (Subscription s : subscriptions) {
            if (s.getId() == subscriptionId) {
                return s;
            }
        }
        return null;
    }

    public ArrayList<Subscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * True as soon as any subscription expires strictly after the current moment, so one that
     * expires exactly now counts as inactive.
     */
    public boolean hasActiveSubscription() {
        Date now = new Date();
        for (Subscription s : subscriptions) {
            if (now.before(s.getExpiresAt())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty string counts as having no avatar, the same as null, and the three checks below
     * follow the same rule.
     */
    public boolean hasAvatar() {
        return this.avatar != null && this.avatar.length() > 0;
    }

    public boolean hasEmail() {
        return this.email != null && this.email.length() > 0;
    }

    public boolean hasName() {
        return this.name != null && this.name.length() > 0;
    }

    public boolean hasPhone() {
        return this.phone != null && this.phone.length() > 0;
    }

    /**
     * True if at least one subscription is recurrent, whatever its expiry date.
     */
    public boolean hasRecurrentSubscription() {
        for (Subscription s : subscriptions) {
            if (s.isRecurrent()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get valid User subscription for Plan
     *
     * @param plan - Plan
     * @return Subscription - valid subscription
     */
    public Subscription validSubscriptionForPlan(Plan plan) {
        // Matches on plan id alone and never looks at expiry. The first match wins, and null means
        // the user has no subscription for this plan.
        for (Subscription s : subscriptions) {
            if (s.getPlanId() == plan.getId()) {
                return s;
            }
        }
        return null;
    }
}
