/*
 * Adapts several two-argument callbacks to one Function2 chosen by variant. The variants cover
 * upload progress scaling, placing a pinned Destination on a CityStore or a MutableState, showing
 * a bottom sheet, checking that a flow emission stays in the collector's context, and projecting
 * map coordinates through a MapCamera. target must have the type its variant casts to, or the cast
 * throws.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import app.map.MapCamera;
import app.payment.CityStore;
import app.payment.Destination;
import app.geo.GeoPoint;
import app.ride.TripScreens;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SharedLambda implements Function2 {

    /**
     * Values 0 to 4 pick a case, and any other value takes the MapCamera projection.
     */
    public final int variant;
    public final Object target;

    // Always the bottom sheet variant, whatever the index passed
    public SharedLambda(O.a_2 content, int i) {
        this.variant = 3;
        this.target = content;
    }

    public SharedLambda(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 0: {
                long loaded = (Long) first;
                long total = (Long) second;
                // Scales progress to at most 0.95, e.g. 50 of 100 gives 0.475. The update is
                // skipped when total is zero or negative, which would otherwise give NaN or
                // infinity.
                if (total > 0) {
                    ((PendingRequest) target).progress.h((loaded * 0.95f) / total);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GeoPoint place = (GeoPoint) first;
                String str = (String) second;
                // A null place throws before anything is written. The Destination, tagged "PIN"
                // with 4, goes through setErrorState before screen is set to "quote".
                Intrinsics.checkNotNullParameter(place, "p");
                ((CityStore) target).setErrorState(new Destination(place, str, "PIN", 4));
                ((CityStore) target).screen.setValue("quote");
                return Unit.INSTANCE;
            }
            case 2: {
                GeoPoint place = (GeoPoint) first;
                String str = (String) second;
                // Builds the same Destination as variant 1 but writes it straight into a
                // MutableState, with no screen change.
                Intrinsics.checkNotNullParameter(place, "p");
                ((MutableState) target).setValue(new Destination(place, str, "PIN", 4));
                return Unit.INSTANCE;
            }
            case 3: {
                // The second argument is ignored, and the flags passed are a fixed G.d_2.Y(7)
                // rather than a caller's value.
                TripScreens.BottomSheetContainer((O.a_2) target, (G.p_2) first, G.d_2.Y(7));
                return Unit.INSTANCE;
            }
            case 4: {
                // Checks that an emission happens in the collector's coroutine context
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Works as a fold step: count grows by one for each element that matches the
                // collector's, and for any key other than u3.r_2.e a mismatch returns
                // Integer.MIN_VALUE.
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collected = ((kotlinx.coroutines.flow.internal.SafeCollector) target).collectContext.get(key);
                if (key != u3.r_2.e) {
                    return element != collected ? Integer.MIN_VALUE : count + 1;
                }
                kotlinx.coroutines.Job collectJob = (kotlinx.coroutines.Job) collected;
                kotlinx.coroutines.Job emissionJob = (kotlinx.coroutines.Job) element;
                // For u3.r_2.e both elements are Jobs, and the emission's Job is walked up through
                // ScopeCoroutine parent handles. The walk stops at the collector's Job, at a Job
                // that is not a ScopeCoroutine, or at null.
                while (true) {
                    if (emissionJob == null) {
                        emissionJob = null;
                        break;
                    }
                    if (emissionJob == collectJob) {
                        break;
                    }
                    if (!(emissionJob instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                        break;
                    }
                    kotlinx.coroutines.ChildHandle handle = ((kotlinx.coroutines.internal.ScopeCoroutine) emissionJob).getParentHandle$kotlinx_coroutines_core();
                    if (handle != null) {
                        emissionJob = handle.getParent();
                    } else {
                        emissionJob = null;
                    }
                }
                // Reaching the collector's Job counts one, two null Jobs count nothing, and any
                // other end point throws IllegalStateException.
                if (emissionJob == collectJob) {
                    if (collectJob != null) {
                        return count + 1;
                    }
                    return count;
                }
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }
            default: {
                double x = (Double) first;
                double y = (Double) second;
                // Passes both doubles to MapCamera.project and wraps the result in a new Y.c_2.
                return new Y.c_2(((MapCamera) target).project(x, y));
            }
        }
    }
}
