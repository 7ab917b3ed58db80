/*
 * Stand-in for the Facebook Android SDK (sign-in service), not rebuilt here: the access token of the signed-in user.
 * getToken() gives the token text (FBActivity sends it to the platform server as the token).
 */
package com.facebook;

public final class AccessToken {

    private final String token;
    private final String applicationId;
    private final String userId;

    /**
     * Facebook's constructor also takes permissions and dates.
     */
    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
