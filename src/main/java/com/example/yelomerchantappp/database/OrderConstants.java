/*
 * Maps the numeric order status codes used by the app to an enum, and keeps loose int constants
 * for common statuses. The codes are neither contiguous nor sorted, so lookup scans every value.
 */
package com.example.yelomerchantappp.database;

public interface OrderConstants {
    public enum OrderStatusType {

        BID_OPEN(1),
        BID_PENDING(2),
        BID_LOST(3),
        PENDING(9),
        ORDERED(10),
        ACCEPTED(11),
        DISPATCHED(12),
        COMPLETED(13),
        REJECTED(14),
        CANCELLED(15),
        DISPATCHED2(16),
        DISPATCHED3(17),
        PAID(21),
        UNPAID(22),
        REFUNDED(23),
        EDITED(24),
        CREATED(25),
        FAILED(26),
        PARTIALLY_REFUNDED(27),
        PAYMENT_CAPTURED(28),
        PAYMENT_RELEASED(29),
        ON_HOLD_AMOUNT(30),
        MANUALLY_CREATED(31),
        PAY_LATER(32),
        PAY_BY_CASH(33),
        DEBT_ADDED(34),
        DEBT_UPDATED(35),
        CANCELLATION_POLICY_DEBT(36),
        VENDOR_PAYED_DEBT(37),
        REMARK_ADDED(38),
        JOB_ASSIGNED(44),
        JOB_PROCESSING(45),
        JOB_PICKED_UP(46),
        PAYMENT_ERROR(40);

        public final int orderStatus;

        private OrderStatusType(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Linear search over values(); returns null for any code without a constant, such as 4 or
         * 39, so callers must handle null.
         */
        public static OrderStatusType fromOrderStatus(int orderStatus) {

            for (final OrderStatusType statusType : OrderStatusType.values()) {
                if (statusType.orderStatus == orderStatus) {
                    return statusType;
                }
            }
            return null;
        }
    };

    /**
     * Equals the ORDERED enum code (10).
     */
    public static final int ORDER_STATUS_ASSIGNED = 10;
    public static final int ORDER_STATUS_PENDING = 9;

    public static final int ORDER_STATUS_DISPATCHED = 12;
    public static final int ORDER_STATUS_COMPLETED = 13;
    public static final int ORDER_STATUS_CANCELLED = 15;
    /**
     * Same value as ORDER_STATUS_DISPATCHED (12), so a switch cannot use both as case labels.
     */
    public static final int ORDER_STATUS_ONGOING = 12;
    public static final int ORDER_JOB_ASSIGNED = 44;
    public static final int ORDER_STATUS_PROCESSING = 45;
    public static final int ORDER_STATUS_PICKED_UP = 46;
}
