/*
 * Bean for one payment setting. CommonData reports its symbol as the currency.
 */
package com.example.yelomerchantappp.login.model.loginResponseModel;

public class PaymentSetting {

    private String symbol;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
