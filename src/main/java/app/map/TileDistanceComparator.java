/*
 * Compares packed tile keys by their Chebyshev distance from the tile at (startX, startY), using
 * TileGrouper.distanceToTile, so that sorting puts the keys in order of distance from that tile.
 */
package app.map;

import java.util.Comparator;

public final class TileDistanceComparator implements Comparator {
    public final long startX;
    public final long startY;

    public TileDistanceComparator(long startX, long startY) {
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final int compare(Object o, Object o1) {
        long first = (Long) o;
        Long firstDistance = TileGrouper.distanceToTile(startX, startY, first);
        long second = (Long) o1;
        return j0.c_2.M(firstDistance, TileGrouper.distanceToTile(startX, startY, second));
    }
}
