/*
 * Holds one public message string, set by the constructor.
 */
package ua.lormelor.common.models;

public class PromoCodeResponse {
    public String message;

    public PromoCodeResponse(String message) {
        this.message = message;
    }
}
