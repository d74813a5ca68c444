/*
 * Groups a key with a JSON object, the PendingRequest it is tied to, and a flagged boolean, all
 * fixed at construction.
 */
package app.screens;

public final class ResultEntry {
    public final String key;
    public final kotlinx.serialization.json.JsonObject value;
    public final PendingRequest meta;
    public final boolean flagged;

    public ResultEntry(String key, kotlinx.serialization.json.JsonObject value, PendingRequest meta, boolean flagged) {
        j3.j_2.e(key, "key");
        this.key = key;
        this.value = value;
        this.meta = meta;
        this.flagged = flagged;
    }
}
