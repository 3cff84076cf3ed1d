/*
 * Holds a channel account's user id and token, both empty strings by default; Connect.login
 * URL-encodes both into its verification request.
 */
package com.fenvoria.entity;

/**
 * 渠道用户
 */
public class ChannelUser {

    private String userId = "";
    private String token = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
