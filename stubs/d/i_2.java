package d;

import androidx.activity.result.ActivityResultLauncher;

/** ManagedActivityResultLauncher as the callers hold it: launch is a0. */
public final class i_2 {
    public final ActivityResultLauncher<Object> d;

    @SuppressWarnings("unchecked")
    public i_2(ActivityResultLauncher<?> launcher) {
        this.d = (ActivityResultLauncher<Object>) launcher;
    }

    public void a0(Object input) {
        d.launch(input);
    }
}
