/*
 * One-argument callback whose mode, fixed at construction, selects one of seven actions on the
 * stored receiver and argument. Each case casts them to the types it needs, so the mode and the
 * objects passed in must match.
 */
package app.screens;

import app.payment.CityStore;
import app.session.AppSession;
import java.util.List;

public final class DispatchLambda2 implements i3.c_2 {
   public final int mode;
   public final Object receiver;
   public final Object argument;

   public DispatchLambda2(Object receiver, int mode, Object argument) {
      this.mode = mode;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object i(Object value) {
      Object result;
      switch (this.mode) {
         // Mode 0 adds a StateObserver over the state argument to the owner's lifecycle and
         // returns an ObserverDisposable holding the owner and that observer.
         case 0:
            StateObserver observer = new StateObserver((G.d0_2) this.argument, 0);
            androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) this.receiver;
            owner.getLifecycle().addObserver(observer);
            return new ObserverDisposable(owner, 0, observer);
         case 1:
            s.g_2 listScope = (s.g_2) value;
            SemanticsLambda2 keyFactory = new SemanticsLambda2(6);
            List items = (List) this.receiver;
            int size = items.size();
            ItemKey keys = new ItemKey(keyFactory, 1, items);
            ItemType types = new ItemType(items, 1);
            QuickItemContent content = new QuickItemContent(items, (i3.c_2) this.argument);
            // Registers one entry per list item, with keys and types taken from the same list.
            listScope.a(size, keys, types, new O.a_2(-632812321, content, true));
            result = V2.A_2.a;
            break;
         case 2:
            // Stores the selected value first, then replaces the list state's value.
            int selected = (Integer) value;
            ((G.i0_2) this.receiver).h(selected);
            W2.u_2 emptyList = W2.u_2.d;
            ((G.d0_2) this.argument).setValue(emptyList);
            result = V2.A_2.a;
            break;
         case 3:
            ImageBytes image = (ImageBytes) value;
            ActionState actionState = (ActionState) this.receiver;
            Q.u_2 cache = actionState.cache;
            String key = (String) this.argument;
            cache.put(key, image);
            // The image goes into the cache under key and the matching "doc-" entry is dropped;
            // for example, key "a1" removes "doc-a1".
            String docKey = "doc-" + key;
            actionState.docs.remove(docKey);
            result = V2.A_2.a;
            break;
         case 4:
            CityStore store = (CityStore) this.receiver;
            AppSession session = (AppSession) this.argument;
            // The store is initialized before its cities are loaded with the same session.
            store.initialize(session);
            store.loadCities(session);
            result = V2.A_2.a;
            break;
         case 5:
            ((kotlinx.coroutines.sync.Mutex) this.receiver).unlock(null);
            result = V2.A_2.a;
            break;
         default:
            ((v3.d_2) this.receiver).f.removeCallbacks((S1.l_2) this.argument);
            result = V2.A_2.a;
      }

      return result;
   }
}
