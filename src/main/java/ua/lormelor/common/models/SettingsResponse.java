/*
 * Exposes settings read from a nested object. The outer class holds one wrapper whose fields map
 * to the keys isp, ui, support and notifications, and each public getter forwards to the wrapper.
 */
package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

import ua.lormelor.common.models.prosto.Notifications;
import ua.lormelor.common.models.prosto.Support;

public class SettingsResponse {
    private SettingsResponseWrapper data;

    public SettingsResponse(SettingsResponseWrapper data) {
        this.data = data;
    }

    /**
     * Every getter dereferences data, so data must be non-null; a section missing inside the
     * wrapper comes back as null.
     */
    public InternetServiceProvider getIsp() {
        return data.getIsp();
    }

    public Notifications getNotifications() {
        return data.getNotifications();
    }

    public Support getSupport() {
        return data.getSupport();
    }

    public UserInterface getUi() {
        return data.getUi();
    }

    /**
     * Non-static inner class that holds the four sections under their JSON keys.
     */
    class SettingsResponseWrapper {

        @SerializedName("isp")
        InternetServiceProvider isp;

        @SerializedName("ui")
        UserInterface ui;

        @SerializedName("support")
        Support support;

        @SerializedName("notifications")
        Notifications notifications;

        public SettingsResponseWrapper(InternetServiceProvider isp, UserInterface ui, Support support, Notifications notifications) {
            this.isp = isp;
            this.ui = ui;
            this.support = support;
            this.notifications = notifications;
        }

        InternetServiceProvider getIsp() {
            return isp;
        }

        Notifications getNotifications() {
            return notifications;
        }

        Support getSupport() {
            return support;
        }

        UserInterface getUi() {
            return ui;
        }
    }
}
