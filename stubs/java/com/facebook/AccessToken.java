/*
 * Stand-in for the Facebook login SDK's access token (sign-in services are not rebuilt): the token
 * text and the Facebook user it belongs to.
 */
package com.facebook;

public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
