/*
 * Label data pairing a text with its placement offsets and a size; both references pass through
 * j3.j_2.e before they are stored.
 */
package app.map;

import java.util.List;

public final class TextPoints {

    public final String text;

    public final List<androidx.compose.ui.geometry.Offset> points;

    public final float size;

    public TextPoints(String str, List list, float size) {
        j3.j_2.e(str, "text");
        j3.j_2.e(list, "points");
        this.text = str;
        this.points = list;
        this.size = size;
    }
}
