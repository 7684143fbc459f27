/*
 * Empty model that CommonData saves to Paper and hands back.
 */
package com.example.yelomerchantappp.splash.model.marketingModel;

public class MarketingParams {
}
