/*
 * Builds three static O.a_2 wrappers at class load: first wraps RiderLambdas.ready, and second and
 * third wrap the cash and payment preview bodies. PreviewLambdas reads first to force this
 * initialization.
 */
package app.payment;

public abstract class PaymentLambdaHolder {

    public static final O.a_2 first;

    public static final O.a_2 second;

    public static final O.a_2 third;

    static {
        RiderLambdas instance = RiderLambdas.ready;
        first = new O.a_2(-2092772398, instance, false);
        PreviewLambdas instance2 = PreviewLambdas.cashPreview;
        second = new O.a_2(1099968791, instance2, false);
        PreviewLambdas instance3 = PreviewLambdas.paymentPreview;
        third = new O.a_2(871220169, instance3, false);
    }
}
