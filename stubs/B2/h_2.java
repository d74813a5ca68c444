package B2;

/** HeartBeatController. */
public interface h_2 {
}
