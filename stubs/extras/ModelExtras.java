package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Lifecycle's CreationExtras under R8's name. */
public abstract class ModelExtras extends CreationExtras {
}
