package notify;

import i3.c_2;

import java.util.Map;

/**
 * Matches map entries whose timestamp value is older than the window selected by {@code mode}
 * (mode 0: 15 minutes, otherwise 10 minutes).
 */
public final class ExpiredEntryFilter implements c_2 {
    public final int mode;
    public final long now;

    public ExpiredEntryFilter(long now, int mode) {
        this.mode = mode;
        this.now = now;
    }

    @Override
    public Object i(Object input) {
        Map.Entry it = (Map.Entry) input;
        switch (this.mode) {
            case 0: {
                long time = ((Number) it.getValue()).longValue();
                // The cutoff is strict: an entry exactly 900000 ms old still passes as fresh.
                return this.now - time > 900000L;
            }
            default: {
                long time = ((Number) it.getValue()).longValue();
                return this.now - time > 600000L;
            }
        }
    }
}
