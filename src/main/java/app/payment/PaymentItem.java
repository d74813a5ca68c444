/*
 * Immutable type, name and label triple. type and label go through j3.j_2.e in the constructor,
 * but name does not.
 */
package app.payment;

public final class PaymentItem {

    public final String label;

    public final String name;

    public final String type;

    public PaymentItem(String type, String name, String label) {
        j3.j_2.e(type, "type");
        j3.j_2.e(label, "label");
        this.type = type;
        this.name = name;
        this.label = label;
    }
}
