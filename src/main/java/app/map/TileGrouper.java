/*
 * Groups road segments into 1024-unit tiles and measures them against the camera. Each segment is
 * keyed by the tile that holds its first point. The keys are then sorted by distance from the
 * camera's tile, and the tiles within a radius that covers the screen are counted. l does all of
 * this without suspending and returns the groups, the sorted keys and that count together. h
 * builds a fresh copy through j and runs l on it.
 */
package app.map;

import app.roads.RoadSegment;
import app.geo.TileSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TileGrouper extends b3.i_2 implements i3.e_2 {
    public final TileSet $tiles;

    public final MapOrigin $origin;

    public final MapCamera $camera;

    public TileGrouper(TileSet tiles, MapOrigin origin, MapCamera camera, Z2.d_2 continuation) {
        super(2, continuation);
        this.$tiles = tiles;
        this.$origin = origin;
        this.$camera = camera;
    }

    /**
     * Chebyshev distance, in tiles, between a packed tile key (x in the high 32 bits,
     * y in the low 32 bits) and the tile at (tileX, tileY).
     */
    public static final long distanceToTile(long tileX, long tileY, long key) {
        // The shift is arithmetic and the cast keeps the low 32 bits as signed, so negative tiles
        // decode back correctly. For example, key (3, -2) against tile (1, 1) gives max(2, 3) = 3.
        return Math.max(Math.abs((key >> 32) - tileX), Math.abs((int) key - tileY));
    }

    @Override
    public final Object h(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        return ((TileGrouper) j((Z2.d_2) o1, scope)).l(V2.A_2.a);
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object o) {
        MapOrigin origin = this.$origin;
        MapCamera camera = this.$camera;
        return new TileGrouper(this.$tiles, origin, camera, continuation);
    }

    @Override
    public final Object l(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S3.l_2.U(o);
        HashMap map = new HashMap<>();
        Iterator iterator = this.$tiles.items.iterator();
        MapOrigin origin = this.$origin;
        // Group shapes by the 1024-unit tile of their first point.
        while (iterator.hasNext()) {
            RoadSegment Photo = (RoadSegment) iterator.next();
            double[] xs = Photo.xs;
            // Segments with no points are skipped; they have no first point to key by.
            if (xs.length == 0) {
                continue;
            }
            double dx = xs[0] - origin.x;
            double originScale = origin.scale;
            double dy = (Photo.ys[0] - origin.y) * originScale;
            Object anchors = MapOverlays.getAnchorOffsets();
            // floorDiv rounds down, so a scaled offset of 2500 lands in tile 2 and an offset of -1
            // lands in tile -1, not 0.
            long high = Math.floorDiv((long) (dx * originScale), 1024L) << 32;
            // & binds tighter than ^, so y's low 32 bits are masked before being merged. Because
            // high has zero low bits, the XOR acts as an OR, and tile (3, -2) packs to
            // 0x00000003FFFFFFFE.
            long key = Math.floorDiv((long) dy, 1024L) & 0xffffffffL ^ high;
            Long boxedKey = Long.valueOf(key);
            Object groups = map.get(boxedKey);
            if (groups == null) {
                groups = new ArrayList<>();
                map.put(boxedKey, groups);
            }
            ((ArrayList) groups).add(Photo);
        }
        MapCamera camera = this.$camera;
        double scale = Math.pow(2.0, camera.zoom() - 16.0);
        double dx = camera.centerX() - origin.x;
        double originScale = origin.scale;
        long tileX = Math.floorDiv((long) (dx * originScale), 1024L);
        // The camera tile uses the same origin and floor rules as the segment keys, so the two can
        // be compared.
        long tileY = Math.floorDiv((long) ((camera.centerY() - origin.y) * originScale), 1024L);
        int width = camera.width;
        // The radius is half the larger side of the view converted to tiles, plus 1. For example,
        // 1920 pixels at zoom 15 (scale 0.5) gives 1920 units, 1.875 tiles, then 1 + 1 = 2. A view
        // with no width yet uses 3.
        long radius = width > 0 ? (long) (Math.max(width, camera.height) / 2.0 / scale / 1024.0) + 1L : 3L;
        Set keys = map.keySet();
        List sorted = W2.l_2.r0((Iterable) keys, new TileDistanceComparator(tileX, tileY));
        int count;
        if (sorted.isEmpty()) {
            count = 0;
        } else {
            Iterator iterator1 = sorted.iterator();
            count = 0;
            while (iterator1.hasNext()) {
                Long tileKey = (Long) iterator1.next();
                // Only keys within the radius are counted; the overflow check throws if the count
                // wraps past the int range.
                if (distanceToTile(tileX, tileY, tileKey) <= radius && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        Integer nearbyCount = Integer.valueOf(count);
        return new V2.q_2(map, sorted, nearbyCount);
    }
}
