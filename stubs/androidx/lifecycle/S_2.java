package androidx.lifecycle;

import extras.ModelExtras;
import kotlin.jvm.internal.ClassReference;

/**
 * ViewModelProvider.Factory under R8's name: a = create(Class), h = create(Class, extras), e = create(KClass, extras).
 */
public interface S_2 extends ViewModelProvider.Factory {
    P_2 a(Class modelClass);

    P_2 e(ClassReference modelClass, ModelExtras extras);

    P_2 h(Class modelClass, ModelExtras extras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }
}
