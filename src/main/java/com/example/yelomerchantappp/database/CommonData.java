/*
 * Keeps session and app settings in static fields backed by Paper key-value storage, mostly in the
 * "com.relations.merchant" book and partly in Paper's default book. Each setter updates the field
 * and writes to disk together. Each cached getter reads disk only while its field is null, so
 * values survive restarts and are loaded once a non-null value exists. Login-derived accessors all
 * go through getLoginResponseData, so they need saved login data. clearData ends the login session
 * only; token, marketing params, mode and language stay stored.
 */
package com.example.yelomerchantappp.database;

import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.filter.activity.OrderFilterActivity;
import com.example.yelomerchantappp.login.model.loginResponseModel.LoginData;
import com.example.yelomerchantappp.profile.activity.marketplaceSfDetail.CustomField;
import com.example.yelomerchantappp.retrofit2.ServerConfig;
import com.example.yelomerchantappp.splash.model.marketingModel.MarketingParams;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Map;

public class CommonData {

    /**
     * Cached login response: null until it is saved or first read, and reset to null by clearData.
     */
    private static LoginData loginData;

    private static MarketingParams marketingParams;

    private static String deviceToken;

    private static ServerConfig.AppMode appMode;

    /**
     * Default used by getLanguageCode when no non-empty code is stored.
     */
    private static String languageCode = "en";

    public static void saveDeviceToken(String deviceToken) {
        CommonData.deviceToken = deviceToken;
        Paper.book("com.relations.merchant").write("PAPER_DB_DEVICE_TOKEN", CommonData.deviceToken);
    }

    /**
     * If nothing is stored, this returns null and retries the disk read on the next call.
     */
    public static String readDeviceToken(){
        if(deviceToken == null){
            deviceToken = Paper.book("com.relations.merchant").read("PAPER_DB_DEVICE_TOKEN");
        }
        return deviceToken;
    }

    public static void saveLoginResponseData(LoginData loginData) {
        CommonData.loginData = loginData;
        Paper.book("com.relations.merchant").write("PAPER_DB_LOGIN_RESPONSE_DATA_V2", CommonData.loginData);
    }

    public static LoginData getLoginResponseData(){
        if(loginData == null){
            loginData = Paper.book("com.relations.merchant").read("PAPER_DB_LOGIN_RESPONSE_DATA_V2");
        }
        return loginData;
    }

    public static void saveMarketingParams(MarketingParams marketingParams){
        CommonData.marketingParams = marketingParams;
        Paper.book("com.relations.merchant").write("PAPER_DB_MARKETING_PARAMS", CommonData.marketingParams);
    }

    public static MarketingParams getMarketingParams(){
        if(marketingParams == null){
            marketingParams = Paper.book("com.relations.merchant").read("PAPER_DB_MARKETING_PARAMS");
        }
        return marketingParams;
    }

    /**
     * Needs saved login data; with none, getLoginResponseData returns null and this call throws a
     * NullPointerException.
     */
    public static String getAccessToken(){
        return getLoginResponseData().getAccessToken();
    }

    /**
     * User type 2 counts as admin here, and isManager treats type 8 as manager.
     */
    public static boolean isAdmin() {
        return getLoginResponseData().getUserType()==2;
    }
    public static boolean isManager() {
        return getLoginResponseData().getUserType()==8;
    }

    public static String getMarketplaceUserId(){
        return String.valueOf(getLoginResponseData().getMarketplaceUserId());
    }

    public static String getUserType(){
        return String.valueOf(getLoginResponseData().getUserType());
    }

    public static String getUserId(){
        return String.valueOf(getLoginResponseData().getUserId());
    }

    /**
     * Takes the symbol of the first payment setting, so it assumes the list has at least one
     * entry.
     */
    public static String getCurrency(){
        return String.valueOf(getLoginResponseData().getPaymentSettings().get(0).getSymbol());
    }
    /**
     * The map is persisted before TextUtil is notified.
     */
    public static void saveLanguageStrings(Map<String, String> languageStrings) {
        Paper.book("com.relations.merchant").write("PAPER_DB_LANGUAGE_STRINGS", languageStrings);
        TextUtil.setLanguageStrings();
    }

    /**
     * Not cached: each call reads from disk.
     */
    public static Map<String, String> getLanguageStrings(){
        return Paper.book("com.relations.merchant").read("PAPER_DB_LANGUAGE_STRINGS");
    }

    /**
     * Deletes only the login record from disk and resets the in-memory filter list and TextUtil
     * state; the device token, marketing params, app mode and language keys are kept.
     */
    public static void clearData(){
        OrderFilterActivity.merchantListData = null;
        loginData = null;
        TextUtil.clearTerminology();
        TextUtil.clearLanguageStrings();
        Paper.book("com.relations.merchant").delete("PAPER_DB_LOGIN_RESPONSE_DATA_V2");
    }

    /**
     * Stored mode, lazily cached; getStartedUrl does not use it and asks ServerConfig for its
     * default mode instead.
     */
    public static ServerConfig.AppMode getAppMode() {
        if(appMode == null){
            appMode = Paper.book("com.relations.merchant").read("PAPER_DB_APP_MODE");
        }
        return appMode;
    }

    public static void setAppMode(ServerConfig.AppMode appMode) {
        CommonData.appMode = appMode;
        Paper.book("com.relations.merchant").write("PAPER_DB_APP_MODE", CommonData.appMode);
    }

    /**
     * Reads storage on every call, and a stored non-empty code replaces the field; with nothing
     * stored and no earlier set, the result is "en".
     */
    public static String getLanguageCode() {
        if(Paper.book("com.relations.merchant").read("PAPER_DP_LANGUAGE_CODE")!=null && !Paper.book("com.relations.merchant").read("PAPER_DP_LANGUAGE_CODE").toString().isEmpty()) {
            languageCode = Paper.book("com.relations.merchant").read("PAPER_DP_LANGUAGE_CODE");
        }

        return languageCode;
    }

    /**
     * Also records the code under a separate key in the default book, which getLanguage reads
     * back.
     */
    public static void setLanguageCode(String languageCode) {
        CommonData.languageCode = languageCode;
        CommonData.saveLanguage(languageCode);
        Paper.book("com.relations.merchant").write("PAPER_DP_LANGUAGE_CODE", CommonData.languageCode);
    }

    /**
     * Uses Paper's default book, not the named book used above.
     */
    public static void setCustomFields(ArrayList<CustomField> list){
        Paper.book().write("PAPER_DB_CUSTOME_FIELDS", list);
    }

    public static ArrayList<CustomField> getCustomeField(){
      return Paper.book().read("PAPER_DB_CUSTOME_FIELDS");
    }

    public static void saveLanguage(String language){
        Paper.book().write("PAPER_DB_LANGUAGE_SELECTED", language);
    }

    /**
     * Returns null when no language was ever saved.
     */
    public static String getLanguage(){
        return Paper.book().read("PAPER_DB_LANGUAGE_SELECTED", null);
    }
    public static void saveIPData(String ipData){
        Paper.book().write("PAPER_DB_IP_DATA", ipData);
    }
    public static String getIpData(){
        return Paper.book().read("PAPER_DB_IP_DATA", null);
    }



    /**
     * Picks the host from ServerConfig's default mode (LIVE, BETA, otherwise dev), then appends
     * "/", the language code, the get-started path and the access token; for BETA, code "fr" and
     * token "abc", it ends in "/fr/get-started/app?access_token=abc".
     */
    public static String getStartedUrl(){
        String startedUrl = "";
        if(ServerConfig.getDefaultAppMode() == ServerConfig.AppMode.LIVE){
            startedUrl = "https://admin.merchant.example/" + getLanguageCode();
        }else if(ServerConfig.getDefaultAppMode() == ServerConfig.AppMode.BETA){
            startedUrl = "https://admin2.merchant.example/" + getLanguageCode();
        }else{
            startedUrl = "https://dev10.merchant.example/" + getLanguageCode();
        }

        startedUrl += "/get-started/app?access_token="+getAccessToken();
        return startedUrl;
    }

}
