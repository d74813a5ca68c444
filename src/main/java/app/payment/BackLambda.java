/*
 * Wraps RiderLambdas.back, which draws SharedHelpers.PromoSection, once in a static O.a_2.
 */
package app.payment;

public abstract class BackLambda {

    public static final O.a_2 backLambda;

    static {
        RiderLambdas instance = RiderLambdas.back;
        backLambda = new O.a_2(-1689783438, instance, false);
    }
}
