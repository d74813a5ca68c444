package M0;

/** TextUnit: a = equals, b = the TextUnitType values, c = Unspecified. */
public final class m_2 {
    public static final n_2[] b = TextUnits.types();
    public static final long c = TextUnits.unspecified();

    public static boolean a(long x, long y) {
        return TextUnits.same(x, y);
    }
}
