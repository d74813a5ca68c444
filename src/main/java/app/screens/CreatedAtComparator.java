/*
 * Orders two JSON objects by their "created_at" strings, passing both to
 * AppHelpers.compareNullable; each argument must be a JsonObject or its cast throws
 * ClassCastException.
 */
package app.screens;

import kotlinx.serialization.json.JsonObject;
import app.json.ApiResponses;
import app.helpers.AppHelpers;
import java.util.Comparator;

public final class CreatedAtComparator implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        String leftCreatedAt = ApiResponses.getString((JsonObject) left, "created_at");
        // A missing key on either side becomes "", so such an object is compared as an empty
        // timestamp.
        if (leftCreatedAt == null) {
            leftCreatedAt = "";
        }
        String rightCreatedAt = ApiResponses.getString((JsonObject) right, "created_at");
        return AppHelpers.compareNullable(leftCreatedAt, rightCreatedAt != null ? rightCreatedAt : "");
    }
}
