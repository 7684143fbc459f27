package com.example.yelomerchantappp.filter.activity;

import android.app.Activity;

import java.util.ArrayList;

public class OrderFilterActivity extends Activity {

    /**
     * Merchants picked in the order filter; dropped on log out.
     */
    public static ArrayList<Object> merchantListData;
}
