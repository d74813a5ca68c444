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

    /**
     * The payment link's code and label from a link whose fragment is "/pay/CODE" or
     * "/pay/CODE?label=..."; null when the link has no such fragment or a malformed escape.
     */
    public static PromoCode parse(String uri) {
        int hash = uri.indexOf("#/pay/");
        if (hash < 0) {
            return null;
        }
        String rest = uri.substring(hash + 6);
        int q = rest.indexOf('?');
        String code;
        String label = null;
        try {
            code = java.net.URLDecoder.decode((q < 0 ? rest : rest.substring(0, q)).split("/")[0], java.nio.charset.StandardCharsets.UTF_8);
            if (q >= 0) {
                for (String param : rest.substring(q + 1).split("&")) {
                    if (param.startsWith("label=")) {
                        label = java.net.URLDecoder.decode(param.substring(6), java.nio.charset.StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // A malformed percent escape: the link is not read.
            return null;
        }
        return code.isEmpty() ? null : new PromoCode(code, label);
    }
}
