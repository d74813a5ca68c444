/*
 * Holds the result of a load as a value, an error and a loading flag; only value has a getter, so
 * error and loading are read as fields.
 */
package app.screens;

public final class LoadResult {

    public final Object value;
    public final Exception error;
    public final boolean loading;

    public LoadResult(Object value, Exception error, boolean loading) {
        this.value = value;
        this.error = error;
        this.loading = loading;
    }

    public final Object getValue() {
        return this.value;
    }
}
