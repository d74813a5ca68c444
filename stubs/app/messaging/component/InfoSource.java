package app.messaging.component;

/** firebase-common's HeartBeatInfo, under the name the copied controller gives it; the same interface as B2.h_2. */
public interface InfoSource extends B2.h_2 {
}
