/*
 * Runs one of several actions, chosen by kind, over a single target object. The branches register
 * a push value when the push service is not busy, read a pending request's progress, remove a
 * contact, call a view model, hash a serial descriptor, or build a new serial descriptor named
 * "kotlin.Unit". Branches that return nothing else return the kotlin.Unit value.
 */
package app.screens;

import app.session.AppSession;
import notify.PushRegistration;
import notify.PushService;

public final class ActionWrapper implements i3.a_2 {
    /**
     * 0 to 4 pick named branches; any other value reaches the descriptor-building default.
     */
    public final int kind;
    public final Object target;

    public ActionWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = V2.A_2.a;
        switch (this.kind) {

            case 0:
                {
                    PushService pushService = PushService.INSTANCE;
                    String value = (String) this.target;
                    // While PushService reports busy the value is dropped and no PushRegistration
                    // is built.
                    if (!PushService.isBusy(pushService)) {
                        AppSession appSession = PushService.session();
                        PushRegistration registration = new PushRegistration(value, null);
                        u3.w_2.q(appSession.scope, null, registration, 3);
                    }
                    break;
                }
            case 1:
                // Returns progress.g() of the pending request rather than Unit.
                return ((PendingRequest) this.target).progress.g();
            case 2:
                {
                    kotlinx.coroutines.flow.MutableStateFlow categories = ContactsStore.contactsState;
                    // The contact is removed by the chat message's timestamp.
                    ContactsStore.removeContact(((ChatMessage) this.target).timestamp);
                    break;
                }
            case 3:
                ((ViewModelHolder) this.target).viewModel.a();
                break;
            case 4:
                {
                    kotlinx.serialization.descriptors.SerialDescriptorImpl descriptor = (kotlinx.serialization.descriptors.SerialDescriptorImpl) this.target;
                    return descriptor.hashCode();
                }
            default:
                {
                    // The descriptor gets kind E3.i_2.e, no element descriptors, and an element
                    // count read from the builder's element-name list.
                    kotlinx.serialization.descriptors.SerialKind structureKind = E3.i_2.e;
                    kotlinx.serialization.descriptors.SerialDescriptor[] elementDescriptors = new kotlinx.serialization.descriptors.SerialDescriptor[0];
                    if (r3.j_2.h1("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    // Kinds equal to E3.i_2.b are rejected with the message to use the
                    // class-descriptor builder.
                    if (structureKind.equals(E3.i_2.b)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder = new kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder("kotlin.Unit");
                    ((kotlinx.serialization.internal.ObjectSerializer) this.target).getClass();
                    return new kotlinx.serialization.descriptors.SerialDescriptorImpl("kotlin.Unit", structureKind, builder.getElementNames$kotlinx_serialization_core().size(), W2.k_2.n0(elementDescriptors), builder);
                }
        }
        return unit;
    }
}
