package font;

import android.graphics.Typeface;

/** PlatformTypefaces: the default typeface. */
public interface FontHost {
    Typeface createDefault(TextStyle textStyle, int style);
}
