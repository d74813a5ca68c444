/*
 * Wraps RiderLambdas.modal, which shows the notification permission body text, in a static O.a_2.
 */
package app.payment;

public abstract class NotificationLambda {

    public static final O.a_2 notificationLambda;

    static {
        RiderLambdas instance = RiderLambdas.modal;
        notificationLambda = new O.a_2(-2137875017, instance, false);
    }
}
