package clock;

/** firebase's Clock: now() = the current time in milliseconds. */
public interface Clock {
    long now();
}
