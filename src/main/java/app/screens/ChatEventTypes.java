/*
 * Holds a static flag, false until set, and a set of sixteen event type names built once when the
 * class loads. The names cover dispatch, trip, ride, payment and safety events.
 */
package app.screens;

import java.util.Set;

public abstract class ChatEventTypes {
    public static boolean enabled;

    public static final Set types;

    static {
        Set set = kotlin.collections.SetsKt.setOf(new String[]{"dispatch.offer", "trip.driver_assigned", "trip.driver_arrived", "trip.eta_traffic_increased", "trip.chat_message", "trip.chat_photo", "trip.chat_video", "trip.finish_check", "trip.incoming_call", "trip.cancelled", "trip.receipt", "ride.no_drivers", "payment.failed", "safety.check_in", "safety.risk_zone_entered", "safety.capture_request"});
        types = set;
    }

}
