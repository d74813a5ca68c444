package f;

import android.content.Intent;
import androidx.activity.result.ActivityResult;

/** ActivityResult as the callers read it: d is the result code, e the returned intent. */
public final class a_2 {
    public final int d;
    public final Intent e;

    public a_2(ActivityResult result) {
        this.d = result.getResultCode();
        this.e = result.getData();
    }
}
