package M2;

/** UserAgentPublisher: a() = the user-agent string. */
public interface b_2 {
    String a();
}
