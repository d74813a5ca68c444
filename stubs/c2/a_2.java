package c2;

public final class a_2 {
    private a_2() {
    }

    /** Tasks.await: the task's result, or its failure as an ExecutionException. */
    public static Object w(o2.o_2 task) throws java.util.concurrent.ExecutionException, InterruptedException {
        // Unlike Tasks.await, this never waits: a task that has not yet succeeded, whether still
        // running or failed, throws at once.
        if (!task.isSuccessful()) {
            throw new java.util.concurrent.ExecutionException(task.getException());
        }
        return task.getResult();
    }

    /** rememberLauncherForActivityResult; the wrapper is remembered with the launcher it wraps. */
    public static d.i_2 Y(androidx.activity.result.contract.ActivityResultContract<Object, Object> contract,
            kotlin.jvm.functions.Function1<Object, ?> onResult, G.p_2 composer, int changed) {
        androidx.activity.compose.ManagedActivityResultLauncher<Object, Object> launcher =
                androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, result -> {
                    onResult.invoke(result);
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
        Object held = composer.rememberedValue();
        if (!(held instanceof d.i_2) || ((d.i_2) held).d != launcher) {
            held = new d.i_2(launcher);
            composer.updateRememberedValue(held);
        }
        return (d.i_2) held;
    }

    public static o2.i_2 G(Object result) {
        o2.i_2 done = new o2.i_2();
        done.b(result);
        return done;
    }

    public static byte[] X(java.io.File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }

    /** The Int value of a state. */
    public static int o(G.d0_2 state) {
        return ((Number) state.getValue()).intValue();
    }
}
