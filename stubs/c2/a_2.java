package c2;

public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static androidx.activity.compose.ManagedActivityResultLauncher Y(
            androidx.activity.result.contract.ActivityResultContract contract, kotlin.jvm.functions.Function1 onResult,
            androidx.compose.runtime.Composer composer, int changed) {
        return androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(
                contract, onResult, composer, changed);
    }

    public static o2.i_2 G(Object result) {
        o2.i_2 done = new o2.i_2();
        done.b(result);
        return done;
    }

    public static byte[] X(java.io.File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }
}
