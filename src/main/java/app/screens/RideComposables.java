/*
 * Builds one static O.a_2 from DialogContents.INSTANCE with key 1007017153 and false.
 */
package app.screens;

public abstract class RideComposables {
    public static final O.a_2 dialogContent;

    static {
        DialogContents dialogContents = DialogContents.INSTANCE;
        dialogContent = new O.a_2(1007017153, dialogContents, false);
    }
}
