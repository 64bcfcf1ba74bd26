/*
 * Holds a JWT access token string, which stays null until the setter is called.
 */
package com.galletor.reprime.models.response.common;

public class AccessTokenResponse {
    private String jwtAccessToken;

    public String getJwtAccessToken() {
        return jwtAccessToken;
    }

    public void setJwtAccessToken(String jwtAccessToken) {
        this.jwtAccessToken = jwtAccessToken;
    }
}
