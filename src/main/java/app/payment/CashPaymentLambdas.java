/*
 * Wraps RiderLambdas.cardBox, the cash row with an icon and two texts, in a static O.a_2.
 */
package app.payment;

public abstract class CashPaymentLambdas {

    public static final O.a_2 cashLambda;

    static {
        RiderLambdas instance = RiderLambdas.cardBox;
        cashLambda = new O.a_2(-1793013550, instance, false);
    }
}
