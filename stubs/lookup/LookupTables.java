package lookup;

/** The lazily filled float table of an R8-merged library class (kept as shared state). */
public final class LookupTables {
    public static float[] table;

    private LookupTables() {
    }
}
