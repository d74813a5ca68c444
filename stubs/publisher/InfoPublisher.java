package publisher;

/** firebase-common's UserAgentPublisher under its readable name; the same interface as M2.b_2. */
public interface InfoPublisher extends M2.b_2 {
}
