package font;

import android.graphics.Typeface;

/** PlatformTypefaces: the named-family typeface. */
public interface TypefaceProvider {
    Typeface createNamed(GenericFamily fontFamily, TextStyle textStyle, int style);
}
