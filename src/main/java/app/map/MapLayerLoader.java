/*
 * Holds the saved locals of a suspended MapOverlays.buildLines call. l stores the resumed result,
 * sets the sign bit of label to mark that it is resuming, and calls buildLines again with this
 * object as its continuation.
 */
package app.map;

import app.geo.TileSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MapLayerLoader extends b3.c_2 {
    public TileSet tiles;
    public MapOrigin origin;
    public i3.c_2 origin2;
    public HashMap cache;
    public List remaining;
    public ArrayList results;
    public List loaded;
    public ArrayList pending;
    public int index;
    public int count;
    public Object lastResult;
    public int label;

    @Override
    public final Object l(Object result) {
        this.lastResult = result;
        this.label |= Integer.MIN_VALUE;
        return MapOverlays.buildLines(null, null, null, null, this);
    }

    public MapLayerLoader(Z2.d_2 continuation) {
        super(continuation);
    }
}
