/*
 * One shared instance stands for the idle SosState subtype.
 */
package app.screens;

public final class SosIdleState extends SosState {

  public static final SosIdleState INSTANCE = new SosIdleState();
}
