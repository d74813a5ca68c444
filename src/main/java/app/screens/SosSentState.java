/*
 * One shared instance stands for the sent SosState subtype.
 */
package app.screens;

public final class SosSentState extends SosState {

  public static final SosSentState INSTANCE = new SosSentState();
}
