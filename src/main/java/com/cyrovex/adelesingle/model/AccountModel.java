package com.cyrovex.adelesingle.model;

/**
 * The signed-in profile, saved as JSON under "PROFILES" and shown in the drawer header.
 */
public class AccountModel {

    private String name;
    private String email;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }
}
