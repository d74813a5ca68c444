/*
 * Builds one O.a_2 at class load around DialogContents.shareContent and shares it.
 */
package app.screens;

public abstract class ShareComposableHolder {

  public static final O.a_2 shareComposable;

  static {
    shareComposable = new O.a_2(-485728106, DialogContents.shareContent, false);
  }
}
