/*
 * Integer push type codes, plus the broadcast action and intent extra key the messaging service
 * uses to pass push data.
 */
package com.example.yelomerchantappp.database;

public interface PushConstants {
    int PUSH_TYPE_ORDER_PLACED = 10;
    int PUSH_TYPE_ORDER_ASSIGNED = 44;
    int PUSH_TYPE_BILLING_PLAN = 22;
    int PUSH_TYPE_AGENT_ON_WAY = 4;
    int PUSH_TYPE_PROJECT_POSTED = 25;
    int PUSH_TYPE_ORDER_PICKED = 46;

    String EVENT_PROJECT_POSTED = "EVENT_PROJECT_POSTED";
    String EXTRA_PUSH_DATA = "EXTRA_PUSH_DATA";
}
