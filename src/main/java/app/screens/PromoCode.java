package app.screens;

public final class PromoCode {
    public final String code;
    public final String label;

    /**
     * code is checked for null. label is stored without a check.
     */
    public PromoCode(String code, String label) {
        j3.j_2.e(code, "code");
        this.code = code;
        this.label = label;
    }
}
