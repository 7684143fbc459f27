/*
 * Keeps the screen strings in static fields for the whole process. setLanguageStrings reloads them
 * from CommonData.getLanguageStrings, and each clear method sets its cache back to null.
 */
package com.example.yelomerchantappp.Utils;

import com.example.yelomerchantappp.database.CommonData;

import java.util.Map;

/**
 * Caches the language strings and terminology shown on screens.
 */
public class TextUtil {

    private static Map<String, String> languageStrings;

    private static Map<String, String> terminology;

    public static void setLanguageStrings() {
        languageStrings = CommonData.getLanguageStrings();
    }

    public static void clearLanguageStrings() {
        languageStrings = null;
    }

    public static void clearTerminology() {
        terminology = null;
    }
}
