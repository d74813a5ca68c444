package app.screens;

import app.data.FieldMap;
import app.fields.FieldReader;
import app.helpers.AppHelpers;
import java.util.Comparator;

/**
 * Orders maps by their created_at strings, treating a missing value on either side as the empty
 * string.
 */
public final class CreatedAtComparator implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        String leftCreatedAt = FieldReader.getString((FieldMap) left, "created_at");
        if (leftCreatedAt == null) {
            leftCreatedAt = "";
        }
        String rightCreatedAt = FieldReader.getString((FieldMap) right, "created_at");
        return AppHelpers.compareNullable(leftCreatedAt, rightCreatedAt != null ? rightCreatedAt : "");
    }
}
