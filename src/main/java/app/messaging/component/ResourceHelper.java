/*
 * Collects unrelated static helpers and interface implementations: a byte-level binary search over
 * a sorted newline-separated list, table interpolation, typeface creation with fallback, hex and
 * UTF-8 conversion to okio ByteString, language lookup by code, reflective view-model creation, a
 * wall clock and a package-signature query. Instance methods mostly delegate to the statics:
 * createDefault and createNamed end in createTypeface, and e and h end in the reflective a. The
 * two listener callbacks do nothing.
 */
package app.messaging.component;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;

import androidx.lifecycle.P_2;
import androidx.lifecycle.S_2;

import okio.ByteString;
import bytes.Checks;

import clock.Clock;

import kotlin.enums.EnumEntries;

import extras.ModelExtras;

import font.FontHost;
import font.GenericFamily;
import font.TextStyle;
import font.TypefaceProvider;

import hex.HexDigits;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;


import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import app.ui.AppUiKt;

import listen.Listener;

import i18n.Language;

import lookup.LookupTables;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import kotlin.text.Charsets;
import strings.StringReplace;
import strings.StringSlice;

import styles.TypefaceStyles;

import util.Bytes;

public class ResourceHelper implements TypefaceProvider, FontHost, Clock, S_2, Listener {
    public static ResourceHelper primaryInstance;
    public static ResourceHelper secondaryInstance;
    public static ResourceHelper tertiaryInstance;

    // Binary search over newline-separated entries for the labels starting at labelIndex, joined by '.'.
    public static final String binarySearch(byte[] entries, byte[][] labels, int labelIndex) {
        byte[] wildcard = new byte[]{(byte) '*'};
        // Preconditions: entries holds non-empty lines sorted by unsigned byte order and ends with
        // '\n' (byte 10), since the scans below stop only at a newline. low and high are byte
        // offsets, not line numbers.
        int high = entries.length;
        int low = 0;
        while (low < high) {
            int mid;
            // mid moves back to the preceding newline, or to -1 at the buffer start, so start is
            // always the first byte of the line containing the midpoint.
            for (mid = (low + high) / 2; mid > -1 && entries[mid] != 10; mid--) {}
            int start = mid + 1;
            int end = 1;
            int lineEnd;
            // end starts at 1 because each line is assumed to hold at least one byte; lineEnd
            // stops on that line's terminating newline.
            while (true) {
                lineEnd = start + end;
                if (entries[lineEnd] == 10) {
                    break;
                }
                end++;
            }
            int lineLength = lineEnd - start;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelOffset = 0;
            int lineOffset = 0;
            int compare;
            while (true) {
                int current;
                // After a label is used up and more remain, one pass compares a '.' (46) instead
                // of a label byte; labelOffset was set to -1 so the increment below brings it to 0
                // for the next label.
                if (expectDot != 0) {
                    current = 46;
                    expectDot = 0;
                } else {
                    byte labelByte = labels[currentLabel][labelOffset];
                    byte[] empty = Bytes.EMPTY;
                    current = labelByte & 0xff;
                }
                byte lineByte = entries[start + lineOffset];
                byte[] empty = Bytes.EMPTY;
                // Bytes are compared unsigned, so the list must be sorted by unsigned byte value
                // for the halving to be correct.
                compare = current - (lineByte & 0xff);
                if (compare != 0) {
                    break;
                }
                lineOffset++;
                labelOffset++;
                if (lineOffset == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != labelOffset) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = 1;
                labelOffset = -1;
            }
            // compare < 0 means the query sorts before this line, so the search keeps the part
            // before mid; compare > 0 moves low past this line.
            if (compare >= 0) {
                if (compare > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // With equal prefixes the remaining lengths decide: equal means a match, more
                // query bytes means the line is a prefix that sorts lower, fewer means the query
                // sorts lower and falls through to high = mid. Example: labels {"b","c"} against
                // line "b.c" compare 'b', '.', 'c', leave 0 bytes on both sides and return "b.c".
                int lineRemaining = lineLength - lineOffset;
                int labelRemaining = labels[currentLabel].length - labelOffset;
                int labelCount = labels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    labelRemaining += labels[next].length;
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        return new String(entries, start, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    /**
     * The 91-entry table is allocated once and kept in LookupTables.table; later calls return that
     * same array, so all callers share it.
     */
    public static final float[] getCachedTable() {
        float[] cached = LookupTables.table;
        if (cached != null) {
            return cached;
        }
        return LookupTables.table = new float[91];
    }

    // Piecewise-linear lookup of value in the from/to tables, scaling linearly past the last entry.
    public static final float interpolate(float value, float[] from, float[] to) {
        // from must be sorted ascending and to at least as long; the lookup uses the magnitude and
        // reapplies the sign, so negative inputs mirror positive ones.
        float abs = Math.abs(value);
        float sign = Math.signum(value);
        int index = Arrays.binarySearch(from, abs);
        if (index >= 0) {
            return sign * to[index];
        }
        // A miss returns -(insertion point) - 1, so after the increment upper is the insertion
        // point and lower the entry before it. Example: from {1,2}, to {10,30}, value -1.5 gives
        // lower 0, fraction 0.5 and -(10 + 20 × 0.5) = -20.
        index++;
        int upper = -index;
        int lower = upper - 1;
        // Past the last entry the last ratio is extended: with the same tables, value 4 returns 30
        // / 2 × 4 = 60; value still carries its sign here.
        if (lower >= from.length - 1) {
            float lastFrom = from[from.length - 1];
            float lastTo = to[from.length - 1];
            if (lastFrom == 0.0F) {
                return 0.0F;
            }
            return lastTo / lastFrom * value;
        }
        float toEnd;
        float fromEnd;
        float fromStart;
        float toStart;
        // Below the first entry the segment runs from (0, 0) to the first pair, so 0.5 with the
        // tables above gives 5.
        if (lower == -1) {
            fromEnd = from[0];
            toEnd = to[0];
            fromStart = 0.0F;
            toStart = 0.0F;
        } else {
            fromStart = from[lower];
            fromEnd = from[upper];
            toStart = to[lower];
            toEnd = to[upper];
        }
        // The fraction is clamped to [0, 1] and forced to 0 when both ends are equal, which avoids
        // dividing by zero on duplicate from values.
        return ((toEnd - toStart) * Math.max(0.0F, Math.min(1.0F, fromStart == fromEnd ? 0.0F : (abs - fromStart) / (fromEnd - fromStart))) + toStart) * sign;
    }

    public static Typeface createTypeface(String name, TextStyle textStyle, int style) {
        // Returns the shared default typeface when no family name, no extra style and normal text
        // style are asked for.
        if (style == 0 && Intrinsics.areEqual(textStyle, TextStyle.NORMAL) && (name == null || name.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // TypefaceStyles.toStyle merges textStyle and style into one platform style; a non-empty
        // name selects that family, otherwise the default family in that style.
        int typefaceStyle = TypefaceStyles.toStyle(textStyle, style);
        if (name != null && name.length() != 0) {
            return Typeface.create(name, typefaceStyle);
        }
        return Typeface.defaultFromStyle(typefaceStyle);
    }

    public static ByteString decodeHex(String encoded) {
        if (encoded.length() % 2 != 0) {
            String message = "Unexpected hex string: ".concat(encoded);
            throw new IllegalArgumentException(message.toString());
        }
        int size = encoded.length() / 2;
        byte[] result = new byte[size];
        for (int index = 0; index < size; index++) {
            int charIndex = index * 2;
            // Each pair forms one byte as the first digit shifted left by 4 plus the second, so
            // "1f" gives 16 + 15 = 31; odd lengths were rejected above because every byte needs
            // two digits.
            int high = HexDigits.decode(encoded.charAt(charIndex)) << 4;
            result[index] = (byte) (HexDigits.decode(encoded.charAt(charIndex + 1)) + high);
        }
        return new ByteString(result);
    }

    public static ByteString encodeUtf8(String utf8) {
        Intrinsics.checkNotNullParameter(utf8, "<this>");
        byte[] bytes = utf8.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString instance = new ByteString(bytes);
        // The source string is recorded on the instance alongside its bytes.
        instance.setUtf8$okio(utf8);
        return instance;
    }

    public static Language findLanguageByIso639_1(String iso639_1) {
        Object found = null;
        if (iso639_1 != null) {
            // Lower-casing with Locale.ROOT keeps matching independent of the device locale, and
            // '_' becomes '-', so "pt_BR" is searched as "pt-br".
            String lower = iso639_1.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            String code = StringReplace.replace(lower, '_', '-');
            EnumEntries entries = Language.ENTRIES;
            entries.getClass();
            E3.g_2 iterator = new E3.g_2(entries, 5);
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((Language) candidate).code, code));
            Language language = (Language) candidate;
            if (language == null) {
                // try the primary subtag alone
                EnumEntries entries2 = Language.ENTRIES;
                entries2.getClass();
                E3.g_2 iterator2 = new E3.g_2(entries2, 5);
                Object candidate2;
                do {
                    if (!iterator2.hasNext()) {
                        candidate2 = null;
                        break;
                    }
                    candidate2 = iterator2.next();
                } while (!Intrinsics.areEqual(((Language) candidate2).code, StringSlice.substringBefore(code, '-')));
                language = (Language) candidate2;
                if (language == null) {
                    // compare primary subtags on both sides
                    EnumEntries entries3 = Language.ENTRIES;
                    entries3.getClass();
                    E3.g_2 iterator3 = new E3.g_2(entries3, 5);
                    while (iterator3.hasNext()) {
                        Object next = iterator3.next();
                        if (StringSlice.substringBefore(((Language) next).code, '-').equals(StringSlice.substringBefore(code, '-'))) {
                            found = next;
                            break;
                        }
                    }
                    // found stays null when no entry matched in any of the three passes, so an
                    // unknown code yields null.
                    return (Language) found;
                }
                return language;
            }
            return language;
        }
        return null;
    }

    public static ByteString toByteString(byte[] data) {
        ByteString empty = ByteString.EMPTY;
        int length = data.length;
        Checks.checkOffsetAndCount(data.length, 0, length);
        AppUiKt.checkToIndex(length, data.length);
        // The whole array is copied, so later writes to data do not reach the returned ByteString.
        byte[] elementData = Arrays.copyOfRange(data, 0, length);
        Intrinsics.checkNotNullExpressionValue(elementData, "copyOfRange(...)");
        return new ByteString(elementData);
    }

    @Override
    public P_2 a(Class modelClass) {
        // The outer catch also receives the RuntimeExceptions thrown below and rethrows them as
        // they are; it matters for checked throwables such as InvocationTargetException from the
        // constructor, which sneakyThrow passes on undeclared.
        try {
            try {
                // modelClass needs an accessible no-argument constructor; the three reflective
                // failures below are wrapped in a RuntimeException naming the class.
                Object instance = modelClass.getDeclaredConstructor(null).newInstance(null);
                Intrinsics.checkNotNullExpressionValue(instance, "{\n            modelClass\u2026).newInstance()\n        }");
                return (P_2) instance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        } catch (Throwable thrown) {
            // any other failure propagates unchanged
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long now() {
        // Wall-clock milliseconds since the epoch, so the value jumps when the device clock is
        // changed.
        return System.currentTimeMillis();
    }

    @Override
    public Typeface createDefault(TextStyle textStyle, int style) {
        return createTypeface(null, textStyle, style);
    }

    @Override
    public void onEvent(int id, Serializable arg) {
    }

    @Override
    public P_2 e(ClassReference modelClass, ModelExtras extras) {
        // extras are dropped on the way through h to a, so only the no-argument constructor is
        // used.
        return h(AppUiKt.ToJavaClass(modelClass), extras);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public Typeface createNamed(GenericFamily fontFamily, TextStyle textStyle, int weight) {
        String name = fontFamily.name;
        // weight / 100 picks a suffix: 0–1 thin, 2–3 light, 5 medium, 8–10 black, while 4, 6, 7,
        // negatives and 11 up get none. For example weight 300 gives "-light" and 700 keeps the
        // plain family name.
        int weightClass = textStyle.weight / 100;
        if (weightClass >= 0 && weightClass < 2) {
            name = name.concat("-thin");
        } else if (2 <= weightClass && weightClass < 4) {
            name = name.concat("-light");
        } else if (weightClass != 4) {
            if (weightClass == 5) {
                name = name.concat("-medium");
            } else if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
                name = name.concat("-black");
            }
        }
        int length = name.length();
        Typeface typeface = null;
        if (length != 0) {
            Typeface candidate = createTypeface(name, textStyle, weight);
            // a result equal to a default typeface means the named variant does not exist
            if (!Intrinsics.areEqual(candidate, Typeface.create(Typeface.DEFAULT, TypefaceStyles.toStyle(textStyle, weight)))
                    && !Intrinsics.areEqual(candidate, createTypeface(null, textStyle, weight))) {
                typeface = candidate;
            }
        }
        // When the name is empty or the suffixed family resolved to a default typeface, the plain
        // family name is used, so a missing variant falls back to the base family.
        if (typeface == null) {
            return createTypeface(fontFamily.name, textStyle, weight);
        }
        return typeface;
    }

    @Override
    public P_2 h(Class modelClass, ModelExtras extras) {
        return a(modelClass);
    }

    public Signature[] asn1InputStream(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 requests the signing signatures; NameNotFoundException propagates when the
        // package is not installed.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * The generic cast to T is erased, so the throwable is rethrown unchanged without a throws
     * clause for checked types; the method never returns normally, and its RuntimeException return
     * type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
