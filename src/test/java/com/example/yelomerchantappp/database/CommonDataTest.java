/*
 * Checks CommonData's save-and-read round trips against Paper's disk storage under Robolectric. It
 * covers how login fields become role checks and strings, what clearData keeps, the get-started
 * URL and the order status lookup. Several tests read the Paper book directly, so renaming a book
 * or key breaks them even if CommonData still round-trips.
 */
package com.example.yelomerchantappp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.yelomerchantappp.filter.activity.OrderFilterActivity;
import com.example.yelomerchantappp.login.model.loginResponseModel.LoginData;
import com.example.yelomerchantappp.login.model.loginResponseModel.PaymentSetting;
import com.example.yelomerchantappp.profile.activity.marketplaceSfDetail.CustomField;
import com.example.yelomerchantappp.retrofit2.ServerConfig;
import com.example.yelomerchantappp.splash.model.marketingModel.MarketingParams;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonDataTest {

    /**
     * Builds a login with token access-1, marketplace user 7, user 9 and one payment setting with
     * symbol $. Only the user type changes between tests.
     */
    private static LoginData login(int userType) {
        PaymentSetting setting = new PaymentSetting();
        setting.setSymbol("$");
        List<PaymentSetting> settings = new ArrayList<>();
        settings.add(setting);
        LoginData loginData = new LoginData();
        loginData.setAccessToken("access-1");
        loginData.setUserType(userType);
        loginData.setMarketplaceUserId(7);
        loginData.setUserId(9);
        loginData.setPaymentSettings(settings);
        return loginData;
    }

    @Test
    public void savedLoginIsKeptOnDiskAndRead() {
        CommonData.saveLoginResponseData(login(2));

        // Reading the book directly, rather than through CommonData, pins both the book name and
        // the V2 key.
        LoginData stored = Paper.book("com.relations.merchant").read("PAPER_DB_LOGIN_RESPONSE_DATA_V2");
        assertEquals("access-1", stored.getAccessToken());
        assertEquals("access-1", CommonData.getAccessToken());
        // User type 2 counts as admin and not as manager.
        assertTrue(CommonData.isAdmin());
        assertFalse(CommonData.isManager());
        // The numeric fields come back as strings: userType 2 gives "2", and marketplace user 7
        // gives "7".
        assertEquals("2", CommonData.getUserType());
        assertEquals("7", CommonData.getMarketplaceUserId());
        assertEquals("9", CommonData.getUserId());
        assertEquals("$", CommonData.getCurrency());

        // Saving again replaces the stored login, so the role checks now follow user type 8 and
        // give the reverse result.
        CommonData.saveLoginResponseData(login(8));
        assertTrue(CommonData.isManager());
        assertFalse(CommonData.isAdmin());
    }

    @Test
    public void settingsComeBack() {
        MarketingParams params = new MarketingParams();
        CommonData.saveMarketingParams(params);
        CommonData.setAppMode(ServerConfig.AppMode.BETA);
        ArrayList<CustomField> fields = new ArrayList<>(Collections.singletonList(new CustomField()));
        CommonData.setCustomFields(fields);
        CommonData.saveIPData("{\"country\":\"FR\"}");

        // MarketingParams has no equals, so this compares identity and passes only if CommonData
        // returns the very object it was given.
        assertEquals(params, CommonData.getMarketingParams());
        // The disk copy is checked separately, because the line above can be answered without
        // reading the file.
        assertNotNull(Paper.book("com.relations.merchant").read("PAPER_DB_MARKETING_PARAMS"));
        assertEquals(ServerConfig.AppMode.BETA, CommonData.getAppMode());
        // Kryo reads an enum back as its constant, so equality holds for the value taken straight
        // from disk.
        assertEquals(ServerConfig.AppMode.BETA, Paper.book("com.relations.merchant").read("PAPER_DB_APP_MODE"));
        // Only the size is checked, because CustomField has no equals.
        assertEquals(1, CommonData.getCustomeField().size());
        assertEquals("{\"country\":\"FR\"}", CommonData.getIpData());
    }

    @Test
    public void languageCodeAndStringsComeBack() {
        CommonData.setLanguageCode("fr");
        Map<String, String> strings = new HashMap<>();
        strings.put("order", "commande");
        CommonData.saveLanguageStrings(strings);

        assertEquals("fr", CommonData.getLanguageCode());
        assertEquals("fr", CommonData.getLanguage());
        // HashMap equality compares entries, so a copy read back from disk still matches.
        assertEquals(strings, CommonData.getLanguageStrings());
    }

    @Test
    public void clearDataDropsOnlyTheLogin() {
        CommonData.saveDeviceToken("device-1");
        CommonData.saveLoginResponseData(login(2));
        OrderFilterActivity.merchantListData = new ArrayList<>();

        // clearData drops the saved login and the filter's static merchant list, but keeps the
        // device token saved before it.
        CommonData.clearData();

        assertNull(CommonData.getLoginResponseData());
        assertNull(OrderFilterActivity.merchantListData);
        assertEquals("device-1", CommonData.readDeviceToken());
    }

    @Test
    public void startedUrlCarriesLanguageAndAccessToken() {
        CommonData.setLanguageCode("en");
        CommonData.saveLoginResponseData(login(2));

        // For en and access-1 the URL is the admin host, then the language code, then the
        // get-started path, then the access token as a query parameter.
        assertEquals("https://admin.merchant.example/en/get-started/app?access_token=access-1",
                CommonData.getStartedUrl());
    }

    @Test
    public void orderStatusLookup() {
        // Status 40 maps to PAYMENT_ERROR; status 5 matches no type and gives null rather than
        // throwing.
        assertEquals(OrderConstants.OrderStatusType.PAYMENT_ERROR,
                OrderConstants.OrderStatusType.fromOrderStatus(40));
        assertNull(OrderConstants.OrderStatusType.fromOrderStatus(5));
    }
}
