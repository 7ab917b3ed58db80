/*
 * Immutable holder of product id, user id, username and token for one verify call. No field is
 * checked here.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

/**
 * 向服务器验证用户的登录令牌
 */
public final class SylatorUserVerifyRequestBean {

    private final String productId;
    private final String userId;
    private final String username;
    private final String token;

    public SylatorUserVerifyRequestBean(String productId, String userId, String username, String token) {
        this.productId = productId;
        this.userId = userId;
        this.username = username;
        this.token = token;
    }

    public String getProductId() {
        return productId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // The token is left out of this text, so printing the bean shows only product id, user id
        // and username.
        return "SylatorUserVerifyRequestBean [productId=" + productId + ", userId=" + userId + ", username=" + username + "]";
    }
}
