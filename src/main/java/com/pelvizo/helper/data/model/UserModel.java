/*
 * Holds the logged-in user's profile as four strings with getters; SP.saveUser copies each one
 * into preferences.
 */
package com.pelvizo.helper.data.model;

/**
 * The logged-in assistant, as login returns it.
 */
public class UserModel {
    private String portraitUrl;
    private String merchantName;
    /**
     * SP stores this under its user-name key.
     */
    private String realName;
    private String telephone;

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getRealName() {
        return realName;
    }

    public String getTelephone() {
        return telephone;
    }
}
