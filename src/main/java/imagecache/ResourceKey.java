/*
 * Cache key pairing a resource theme with a resource id; keys are equal only with an equal theme
 * and the same id.
 */
package imagecache;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceKey {
    public final Resources.Theme theme;
    public final int id;

    public ResourceKey(Resources.Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ResourceKey)) return false;
        ResourceKey other = (ResourceKey) obj;
        return Objects.equals(this.theme, other.theme) && this.id == other.id;
    }

    public int hashCode() {
        // Id plus 31 times the theme's hash, e.g. theme hash 3 and id 7 give 100.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    public String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.id + ')';
    }
}
