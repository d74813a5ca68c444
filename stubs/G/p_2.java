package G;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose's Composer under its obfuscated name: hands every call on to the real composer it wraps. */
public final class p_2 implements Composer {
    public final Composer a;
    public boolean O_3;
    public boolean inserting;
    public int P;
    public int compoundKey;
    public int compoundKeyHash;
    public final Parent b = new Parent();

    private p_2(Composer a) {
        this.a = a;
        r();
    }

    public static p_2 of(Composer c) {
        return c instanceof p_2 ? (p_2) c : new p_2(c);
    }

    /**
     * Copies the wrapped composer's inserting flag and compound key hash into the public fields.
     * Writing those fields changes nothing in the wrapped composer. Only the methods that end by
     * calling r refresh them, so apply, sourceInformation and the other plain forwards leave them
     * as they were.
     */
    private void r() {
        O_3 = inserting = a.getInserting();
        P = compoundKey = compoundKeyHash = a.getCompoundKeyHash();
    }

    public void V(int key) { a.startReplaceGroup(key); r(); }
    /**
     * Ends a node when node is true, else a replace group. startGroup and the end aliases below
     * route through V and here, so a group opened under any of those names is a replace group.
     */
    public void q(boolean node) { if (node) a.endNode(); else a.endReplaceGroup(); r(); }
    public void t() { a.endReplaceGroup(); r(); }
    public void s() { a.endNode(); r(); }
    public p_2 X(int key) { return startRestartGroup(key); }
    public v0_2 u() {
        ScopeUpdateScope s = a.endRestartGroup();
        r();
        return s == null ? null : new v0_2(s);
    }
    public boolean C() { return getSkipping(); }
    public void Q() { skipToGroupEnd(); }
    public Object L() {
        Object v = rememberedValue();
        // Compose's Composer.Empty is reported as l_2.a, so callers test for an empty slot against
        // l_2.a.
        return v == Composer.Companion.getEmpty() ? l_2.a : v;
    }
    public void f0(Object v) { updateRememberedValue(v); }
    public boolean i(Object v) { return changedInstance(v); }
    public boolean g(Object v) { return changed(v); }
    public boolean h(boolean v) { return changed(v); }
    public boolean e(int v) { return changed(v); }
    public boolean d(float v) { return changed(v); }
    public void Z() { startReusableNode(); }
    public <T> void m(Function0<? extends T> factory) { createNode(factory); }
    public void i0() { useNode(); }
    public boolean B() { return getInserting(); }
    /**
     * Each call wraps the current map in a new p0_2. Two results are equal when their maps are,
     * and d_2.V unwraps the map before remembering it.
     */
    public p0_2 n() { return p0_2.of(getCurrentCompositionLocalMap()); }
    public p0_2 y() { return n(); }
    @SuppressWarnings("unchecked")
    public Object l(Object local) { return consume(local instanceof b1_2 ? ((b1_2) local).b : (CompositionLocal<Object>) local); }

    public void startGroup(int key) { V(key); }
    public void endGroup(boolean node) { q(node); }
    public void endReplaceableGroup(boolean node) { q(node); }
    public void end(boolean node) { q(node); }
    public void updateValue(Object v) { updateRememberedValue(v); }
    public p0_2 currentCompositionLocalMap() { return n(); }
    public p0_2 localScope() { return n(); }
    public p0_2 currentLocals() { return n(); }
    public p0_2 currentLocalMap() { return n(); }
    public boolean changedInt(int v) { return changed(v); }
    public boolean changedBoolean(boolean v) { return changed(v); }
    public boolean isSkipping() { return getSkipping(); }
    public boolean isDefaultsInvalid() { return getDefaultsInvalid(); }

    @Override public p_2 startRestartGroup(int key) { a.startRestartGroup(key); r(); return this; }
    /**
     * Gives null when the runtime does; otherwise a v0_2 that hands the restart block a composer
     * passed through p_2.of.
     */
    @Override public v0_2 endRestartGroup() {
        ScopeUpdateScope s = a.endRestartGroup();
        r();
        return s == null ? null : new v0_2(s);
    }
    @Override public Applier<?> getApplier() { return a.getApplier(); }
    @Override public boolean getInserting() { r(); return inserting; }
    @Override public boolean getSkipping() { boolean v = a.getSkipping(); r(); return v; }
    @Override public boolean getDefaultsInvalid() { boolean v = a.getDefaultsInvalid(); r(); return v; }
    @Override public RecomposeScope getRecomposeScope() { return a.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return a.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { r(); return P; }
    @Override public void startReplaceableGroup(int key) { a.startReplaceableGroup(key); r(); }
    @Override public void endReplaceableGroup() { a.endReplaceableGroup(); r(); }
    @Override public void startReplaceGroup(int key) { a.startReplaceGroup(key); r(); }
    @Override public void endReplaceGroup() { a.endReplaceGroup(); r(); }
    @Override public void startMovableGroup(int key, Object dataKey) { a.startMovableGroup(key, dataKey); r(); }
    @Override public void endMovableGroup() { a.endMovableGroup(); r(); }
    @Override public void startDefaults() { a.startDefaults(); r(); }
    @Override public void endDefaults() { a.endDefaults(); r(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { a.insertMovableContent(value, parameter); r(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { a.insertMovableContentReferences(references); r(); }
    @Override public void sourceInformation(String info) { a.sourceInformation(info); }
    @Override public void sourceInformationMarkerStart(int key, String info) { a.sourceInformationMarkerStart(key, info); }
    @Override public void sourceInformationMarkerEnd() { a.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { a.skipToGroupEnd(); r(); }
    @Override public void deactivateToEndGroup(boolean changed) { a.deactivateToEndGroup(changed); r(); }
    @Override public void skipCurrentGroup() { a.skipCurrentGroup(); r(); }
    @Override public void startNode() { a.startNode(); r(); }
    @Override public void startReusableNode() { a.startReusableNode(); r(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { a.createNode(factory); r(); }
    @Override public void useNode() { a.useNode(); r(); }
    @Override public void endNode() { a.endNode(); r(); }
    @Override public void startReusableGroup(int key, Object dataKey) { a.startReusableGroup(key, dataKey); r(); }
    @Override public void endReusableGroup() { a.endReusableGroup(); r(); }
    @Override public void disableReusing() { a.disableReusing(); }
    @Override public void enableReusing() { a.enableReusing(); }
    @Override public int getCurrentMarker() { return a.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { a.endToMarker(marker); r(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { a.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return a.joinKey(left, right); }
    @Override public Object rememberedValue() { Object v = a.rememberedValue(); r(); return v; }
    @Override public void updateRememberedValue(Object value) { a.updateRememberedValue(value); r(); }
    @Override public boolean changed(Object value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changed(boolean value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changed(char value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changed(byte value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changed(short value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changed(int value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changed(float value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changed(long value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changed(double value) { boolean v = a.changed(value); r(); return v; }
    @Override public boolean changedInstance(Object value) { boolean v = a.changedInstance(value); r(); return v; }
    @Override public void recordUsed(RecomposeScope scope) { a.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { a.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return a.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { T v = a.consume(key); r(); return v; }
    @Override public void startProviders(ProvidedValue<?>[] values) { a.startProviders(values); r(); }
    @Override public void endProviders() { a.endProviders(); r(); }
    @Override public void startProvider(ProvidedValue<?> value) { a.startProvider(value); r(); }
    @Override public void endProvider() { a.endProvider(); r(); }
    @Override public CompositionData getCompositionData() { return a.getCompositionData(); }
    @Override public void collectParameterInformation() { a.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { CompositionContext v = a.buildContext(); r(); return v; }
    @Override public CoroutineContext getApplyCoroutineContext() { return a.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return a.getComposition(); }
    @Override public void disableSourceInformation() { a.disableSourceInformation(); }

    /** The composer's parent CompositionContext, as far as the callers use it. */
    public final class Parent {
        /**
         * Reads the wrapped composer's own apply coroutine context; no parent CompositionContext
         * is looked up.
         */
        public CoroutineContext h() { return a.getApplyCoroutineContext(); }
    }
}
