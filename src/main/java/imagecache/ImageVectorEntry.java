/*
 * Value object pairing an image vector with integer configuration flags; two entries are equal
 * only when both fields match, so it can serve as a map or set key.
 */
package imagecache;

import f0.e_2;

import java.util.Objects;

public final class ImageVectorEntry {
    public final e_2 imageVector;
    public final int configFlags;

    public ImageVectorEntry(e_2 imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageVectorEntry)) return false;
        ImageVectorEntry oth = (ImageVectorEntry) other;
        return Objects.equals(this.imageVector, oth.imageVector) && this.configFlags == oth.configFlags;
    }

    public int hashCode() {
        // Combines both fields as configFlags plus 31 times the vector's hash, e.g. vector hash 2
        // and flags 5 give 67.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    public String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
    }
}
