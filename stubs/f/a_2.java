package f;

import androidx.activity.result.ActivityResult;

public final class a_2 {
    public final ActivityResult d;

    public a_2(ActivityResult result) {
        this.d = result;
    }
}
