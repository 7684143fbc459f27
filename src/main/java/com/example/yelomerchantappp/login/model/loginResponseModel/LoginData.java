/*
 * Plain bean for the login response. CommonData saves it to disk through Paper and reads it back.
 * The tests show CommonData deriving the admin or manager role from userType and the currency from
 * a payment setting's symbol.
 */
package com.example.yelomerchantappp.login.model.loginResponseModel;

import java.util.List;

public class LoginData {

    private String accessToken;

    /**
     * The tests show that CommonData treats 2 as admin and 8 as manager.
     */
    private int userType;

    private int marketplaceUserId;

    private int userId;

    private List<PaymentSetting> paymentSettings;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getMarketplaceUserId() {
        return marketplaceUserId;
    }

    public void setMarketplaceUserId(int marketplaceUserId) {
        this.marketplaceUserId = marketplaceUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself, not a copy, and gives null if the list was never set.
     */
    public List<PaymentSetting> getPaymentSettings() {
        return paymentSettings;
    }

    public void setPaymentSettings(List<PaymentSetting> paymentSettings) {
        this.paymentSettings = paymentSettings;
    }
}
