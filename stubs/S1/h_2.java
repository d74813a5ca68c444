package S1;

import java.util.concurrent.Executor;

/** The cloud-messaging Rpc's executor; f = the one instance, which runs each command at once. */
public final class h_2 implements Executor {
    public static final h_2 f = new h_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
