package S3;

import app.json.ApiResponses;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** The rider's badge under the account header: its label (or the plain value) as a pill; nothing without one. */
public final class d_2 {
    private d_2() {
    }

    public static void J(Object badge, G.p_2 composer, int changed) {
        String label = null;
        if (badge instanceof JsonObject) {
            label = ApiResponses.getString(badge, "label");
            if (label == null) {
                label = ApiResponses.getString(badge, "name");
            }
        } else if (badge instanceof JsonPrimitive && ((JsonPrimitive) badge).isString()) {
            label = ((JsonPrimitive) badge).getContent();
        }
        composer.V(1384071210);
        if (label != null && !label.isEmpty()) {
            ComposeWidgets.Pill(label, ButtonStyleType.INFO, composer, 0);
        }
        composer.q(false);
    }
}
