package B2;

/** HeartBeatInfo (what the messaging RPC reads the heartbeat from); app.messaging.component.InfoSource by name. */
public interface h_2 {
}
