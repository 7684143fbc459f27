/*
 * Empty type; the tests store a list of these through CommonData.
 */
package com.example.yelomerchantappp.profile.activity.marketplaceSfDetail;

public class CustomField {
}
