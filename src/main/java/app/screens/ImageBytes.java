/*
 * Wraps a byte array and keeps the reference that was passed in.
 */
package app.screens;

public final class ImageBytes {

  public final byte[] bytes;

  public ImageBytes(final byte[] value) {
    super();
    this.bytes = value;
  }
}
