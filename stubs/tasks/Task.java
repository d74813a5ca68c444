package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** play-services-tasks' Task under its readable name; the same stand-in as o2.o_2. */
public class Task extends o2.o_2 {
    public static Task forResult(Object result) {
        Task task = new Task();
        task.result = result;
        return task;
    }

    /** Tasks.call: runs the callable on the executor; the task holds its result or exception once it has run. */
    public static Task call(Executor executor, Callable callable) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.result = callable.call();
            } catch (Exception e) {
                task.k(e);
            }
        });
        return task;
    }
}
