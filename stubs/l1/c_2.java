package l1;

import java.util.concurrent.Executor;

/** The direct executor: runs each command on the calling thread. */
public final class c_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
