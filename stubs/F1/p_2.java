package F1;

/** An Executor under its obfuscated name (play-services-tasks' executors). */
public interface p_2 extends java.util.concurrent.Executor {
}
