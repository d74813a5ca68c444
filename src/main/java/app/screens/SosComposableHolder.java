/*
 * Builds one O.a_2 at class load around DialogContents.sosContent and shares it.
 */
package app.screens;

public abstract class SosComposableHolder {

  public static final O.a_2 sosComposable;

  static {
    sosComposable = new O.a_2(-1739757597, DialogContents.sosContent, false);
  }
}
