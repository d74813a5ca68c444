package app.messaging.component;

/** firebase-common's HeartBeatController, under the name the copied controller (MessagingInitializer) gives it. */
public interface RouteStyle {
}
