/*
 * Holds one shared u_2 instance in a public final field.
 */
package imagecache;

import j.u_2;

public final class ImageVectorCache {
    public final u_2 cache = new u_2();
}
