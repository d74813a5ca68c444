package listen;

import java.io.Serializable;

/** A library's event listener, as the R8-merged ResourceHelper implements it: an event by id, and completion. */
public interface Listener {
    void onEvent(int id, Serializable arg);

    void onComplete();
}
