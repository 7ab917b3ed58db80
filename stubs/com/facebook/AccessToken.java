/*
 * Stand-in for the Facebook Android SDK (sign-in service), not rebuilt here: the access token of the signed-in user.
 * toString() gives the token text (FBActivity sends it to the platform server as the token).
 */
package com.facebook;

public final class AccessToken {

    private final String token;
    private final String applicationId;
    private final String userId;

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

    @Override
    public String toString() {
        return token;
    }
}
