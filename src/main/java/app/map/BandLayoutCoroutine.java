/*
 * Coroutine body that turns band ids into BandBounds, one per id and in the same order. For each
 * id it fetches that band's RoadSegments, appends each segment's coordinates to the path for its
 * road class through MapOrigin.addToPath, keeps segments that can be labelled, and grows the box
 * with every projected point. h makes a fresh instance with the same inputs through j and runs l
 * on it.
 */
package app.map;

import app.roads.RoadSegment;
import app.ride.quote.RideUiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BandLayoutCoroutine extends b3.i_2 implements i3.e_2 {
    public final List bandIds;
    public final HashMap segmentsById;
    public final MapOrigin origin;
    public BandLayoutCoroutine(List list, HashMap map, MapOrigin mapOrigin, Z2.d_2 continuation2) {
        super(2, continuation2);
        this.bandIds = list;
        this.segmentsById = map;
        this.origin = mapOrigin;
    }

    @Override
    public final Object h(Object object, Object object2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)object;
        return ((BandLayoutCoroutine)j((Z2.d_2)object2, scope)).l(V2.A_2.a);
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 completion, Object value) {
        return new BandLayoutCoroutine(this.bandIds, this.segmentsById, this.origin, completion);
    }

    @Override
    public final Object l(Object object) {
        S3.l_2.U(object);
        final ArrayList arrayList = new ArrayList(W2.n_2.Y(this.bandIds, 10));
        for (Long id : (List<Long>)this.bandIds) {
            List segments = (List)W2.A_2.k0(id, this.segmentsById);
            Object typeMapping = SegmentTypeMapping.TABLE;
            final BandBounds bandBounds = new BandBounds();
            for (RoadSegment segment : (List<RoadSegment>)segments) {
                final double[] xs = segment.xs;
                // classifyRoadType is read as 1-based here, so it must return 1, 2 or 3 to index
                // the three paths.
                int typeIndex = RideUiUtils.classifyRoadType(segment.type) - 1;
                Z.L_2 path = bandBounds.palette[typeIndex];
                final double[] ys = segment.ys;
                final MapOrigin mapOrigin = this.origin;
                mapOrigin.addToPath(xs, ys, path);
                // Only segments with at least two points whose name passes the h1 check become
                // label items.
                if (!r3.j_2.h1(segment.name) && xs.length > 1) {
                    bandBounds.items.add(segment);
                }
                int length2 = xs.length;
                int i = 0;
                while (i < length2) {
                    // Each point is projected as (coordinate minus origin) times scale; for
                    // example, originX 100, scale 2 and x 103.5 give 7.0. Every point widens the
                    // box, so a one-point segment still counts.
                    double dx = xs[i] - mapOrigin.originX;
                    double scale = mapOrigin.scale;
                    float f2 = (float)(dx * scale);
                    float f3 = (float)((ys[i] - mapOrigin.originY) * scale);
                    if (f2 < bandBounds.minX) {
                        bandBounds.minX = f2;
                    }
                    if (f2 > bandBounds.maxX) {
                        bandBounds.maxX = f2;
                    }
                    if (f3 < bandBounds.minY) {
                        bandBounds.minY = f3;
                    }
                    if (f3 > bandBounds.maxY) {
                        bandBounds.maxY = f3;
                    }
                    i++;
                }
            }
            arrayList.add(bandBounds);
        }
        return arrayList;
    }
}
