/*
 * Builds a trip's safety UI as composables. SafetyScreen keeps a remembered page string that
 * switches between a home dialog, an SOS dialog, ContactsScreen and ReportScreen. SafetyOverlay
 * turns four global flows into recording and risk-zone Banners plus check-in and alert dialogs.
 * Each screen creates its editable values once with mutableStateOf and passes them to job objects
 * that rememberAction wraps into LoadStatus actions. Those jobs are rebuilt whenever the session,
 * trip or location they capture changes. ContactsScreen, ReportScreen, SafetyScreen and
 * SafetyOverlay throw IllegalStateException when AppSession.instance is unset, and dialNumber
 * hands a number to the system dialer.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import G.a1_2;
import G.p_2;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.Empty;
import G.p0_2;
import G.d0_2;
import G.v0_2;
import kotlin.Pair;
import app.json.ApiResponses;
import app.draw.Clipping;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.group.ReplaceGroups;
import app.support.RiderSupport;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import app.keys.KeyHashes;
import lambdas.ComposableLambdas;
import r.i_2;
import r.n_2;
import r.q_2;
import r.s_2;
import r.J_2;
import r.X_2;
import r.Y_2;
import r.Z_2;
import app.geo.GeoPoint;
import D.D0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import app.model.PartyRole;
import app.modifier.Alignments;
import app.modifier.EmptyModifier;
import app.modifier.ModifierMaterializer;
import app.modifier.UiModifier;
import app.modifier.VerticalAlignment;
import node.NodeConstructor;
import node.NodeSetter;
import node.UiNodes;
import app.ui.AppUiKt;
import app.round.RoundShapes;
import app.semantics.Semantics;
import app.session.SessionReady;
import app.session.AppSession;
import app.session.SessionState;
import app.shapes.Shapes;
import text.Strings;
import app.trip.TripStates;
import app.map.LoadStatus;
import app.map.ButtonStyleType;
import app.map.AppTheme;
import app.map.ComposeWidgets;

/**
 * Holds only static members: the report category table and the composables, each of which records
 * a restart action so it can be recomposed with the same arguments.
 */
public abstract class SafetyComponents {

  // Report categories offered to each party of a trip.
  public static final Object reportCategories =
    W2.A_2.n0(new Pair[]{
      new Pair(
        PartyRole.RIDER,
        W2.m_2.V(new String[]{"WRONG_VEHICLE", "UNSAFE_DRIVING", "ROUTE_DEVIATION", "HARASSMENT", "ASSAULT",
          "THEFT", "CRASH", "OTHER"})
      ),
      new Pair(
        PartyRole.DRIVER,
        W2.m_2.V(new String[]{"WRONG_PASSENGER", "HARASSMENT", "ASSAULT", "THEFT", "CRASH", "OTHER"})
      )
    });

  /**
   * Shows the emergency contacts dialog: it loads the list, lets the user add a contact from name,
   * phone and e-mail fields, and lets the user remove one. Bumping refreshKey after a save or
   * removal reloads the list.
   */
  public static final void ContactsScreen(Function0 onBack, p_2 composer, int changed) {
    composer.startRestartGroup(1073553013);
    // When the change bits show onBack unchanged and the composer allows skipping, the whole body
    // is skipped and the remembered state below stays as it was.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The session must be set before any safety screen composes; there is no fallback.
      AppSession session = AppSession.instance;
      if (session == null) {
        throw new IllegalStateException("Core.init was not called");
      }
      // The state slots must be read in the same order on every composition, because each
      // remembered value is matched by position inside its group.
      composer.startReplaceGroup(-452999149);
      Object contactsSlot = composer.rememberedValue();
      Object empty = ComposerEmpty.empty;
      Empty policy = Empty.structuralPolicy;
      if (contactsSlot == empty) {
        contactsSlot = ComposerUtils.mutableStateOf(null, policy);
        composer.updateRememberedValue(contactsSlot);
      }
      d0_2 contacts = (d0_2) contactsSlot;
      Object errorSlot = ReplaceGroups.nextGroupValue(-452996788, composer, false);
      if (errorSlot == empty) {
        errorSlot = ComposerUtils.mutableStateOf(null, policy);
        composer.updateRememberedValue(errorSlot);
      }
      d0_2 loadError = (d0_2) errorSlot;
      // The refresh counter starts at 0 and keys the load effect below, so changing it restarts
      // the load.
      Object refreshSlot = ReplaceGroups.nextGroupValue(-452994787, composer, false);
      if (refreshSlot == empty) {
        refreshSlot = ComposerUtils.mutableStateOf(0, policy);
        composer.updateRememberedValue(refreshSlot);
      }
      d0_2 refreshKey = (d0_2) refreshSlot;
      Object nameSlot = ReplaceGroups.nextGroupValue(-452993282, composer, false);
      if (nameSlot == empty) {
        nameSlot = ComposerUtils.mutableStateOf("", policy);
        composer.updateRememberedValue(nameSlot);
      }
      d0_2 name = (d0_2) nameSlot;
      Object phoneSlot = ReplaceGroups.nextGroupValue(-452991714, composer, false);
      if (phoneSlot == empty) {
        phoneSlot = ComposerUtils.mutableStateOf("", policy);
        composer.updateRememberedValue(phoneSlot);
      }
      d0_2 phone = (d0_2) phoneSlot;
      Object emailSlot = ReplaceGroups.nextGroupValue(-452990146, composer, false);
      if (emailSlot == empty) {
        emailSlot = ComposerUtils.mutableStateOf("", policy);
        composer.updateRememberedValue(emailSlot);
      }
      d0_2 email = (d0_2) emailSlot;
      Object savingSlot = ReplaceGroups.nextGroupValue(-452988543, composer, false);
      if (savingSlot == empty) {
        savingSlot = ComposerUtils.mutableStateOf(Boolean.FALSE, policy);
        composer.updateRememberedValue(savingSlot);
      }
      d0_2 saving = (d0_2) savingSlot;
      composer.end(false);
      // Boxed so the counter can serve as the launchedEffect key; a new value cancels the running
      // load and starts a new one.
      Integer refreshValue = ((Number) refreshKey.getValue()).intValue();
      composer.startReplaceGroup(-452986350);
      boolean loadChanged = composer.changedInstance(session);
      Object loadSlot = composer.rememberedValue();
      if (loadChanged || loadSlot == empty) {
        // The load job writes either the contact list or the error into the two states it
        // receives, and is rebuilt only when the session instance changes.
        loadSlot = new SafetyInitializer(session, contacts, loadError, null);
        composer.updateRememberedValue(loadSlot);
      }
      Function2 loadEffect = (Function2) loadSlot;
      composer.end(false);
      ComposerUtils.launchedEffect(composer, loadEffect, refreshValue);
      composer.startReplaceGroup(-452976587);
      boolean saveChanged = composer.changedInstance(session);
      Object saveSlot = composer.rememberedValue();
      if (saveChanged || saveSlot == empty) {
        // The save job reads the three text fields and toggles saving. It also gets refreshKey so
        // a finished save can trigger a reload.
        RiderActionsJob saveJob = new RiderActionsJob(session, name, phone, email, saving, refreshKey, null);
        composer.updateRememberedValue(saveJob);
        saveSlot = saveJob;
      }
      Function1 saveBlock = (Function1) saveSlot;
      composer.end(false);
      LoadStatus save = ComposeWidgets.rememberAction(saveBlock, composer);
      composer.startReplaceGroup(-452967255);
      Object removalSlot = composer.rememberedValue();
      if (removalSlot == empty) {
        removalSlot = ComposerUtils.mutableStateOf(null, policy);
        composer.updateRememberedValue(removalSlot);
      }
      // Holds the contact picked for removal, or null when none is picked. The remove job reads it
      // from here instead of taking it as an argument.
      d0_2 pendingRemoval = (d0_2) removalSlot;
      composer.end(false);
      composer.startReplaceGroup(-452964736);
      boolean removeChanged = composer.changedInstance(session);
      Object removeSlot = composer.rememberedValue();
      if (removeChanged || removeSlot == empty) {
        // The trailing 2 is passed through as given to ContactTask together with the session, the
        // pending removal and the refresh key.
        removeSlot = new ContactTask(session, pendingRemoval, refreshKey, null, 2);
        composer.updateRememberedValue(removeSlot);
      }
      Function1 removeBlock = (Function1) removeSlot;
      composer.end(false);
      LoadStatus remove = ComposeWidgets.rememberAction(removeBlock, composer);
      // A contact needs a name and at least a phone number or an e-mail.
      boolean canSave = !Strings.isBlank((String) name.getValue())
          && (!Strings.isBlank((String) phone.getValue()) || !Strings.isBlank((String) email.getValue()));
      // Every state and both actions go into the sheet content, so the sheet draws loading, error,
      // form and confirmation from these holders alone.
      ComposeWidgets.Dialog(RiderSupport.tr("safety.contacts"), onBack, null,
          ComposableLambdas.create(-630874042, new SafetyContactsSheet(remove, save, canSave, contacts, loadError, pendingRemoval, saving, name, phone, email), composer),
          composer, 3120, 4);
    }
    // A null scope means nothing in this body read state that could invalidate it, so no restart
    // action is needed.
    v0_2 scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new RestartAction(onBack, changed, 6);
    }
  }

  /**
   * Offers a call button for the emergency number, or a warning Banner asking the user to use the
   * local emergency number when number is empty.
   */
  public static final void EmergencyButton(String number, Function0 onCall, p_2 composer, int changed) {
    composer.startRestartGroup(437698056);
    // Number changes set bit 4 and unchanged numbers set 2. onCall adds 32 or 16. The 0x13 mask
    // with the value 18 is the all-unchanged case that lets the body skip.
    int flags = (composer.changed(number) ? 4 : 2) | changed | (composer.changedInstance(onCall) ? 32 : 16);
    if ((flags & 0x13) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else if (number.length() == 0) {
      composer.startReplaceGroup(-961541980);
      ComposeWidgets.Banner(RiderSupport.tr("safety.emergencyLocal"), ButtonStyleType.WARN, null, null, composer, 48, 12);
      composer.end(false);
    } else {
      composer.startReplaceGroup(-961476229);
      // The number is substituted into the translated label through the "number" placeholder, and
      // the onCall change bits are forwarded to the button.
      ComposeWidgets.Button(RiderSupport.tr("safety.emergency", new Pair("number", number)), onCall, null, null, "phone", false, false,
          true, composer, flags & 0x70 | 0xc06000, 108);
      composer.end(false);
    }
    v0_2 scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new TextRestartAction(number, onCall, changed, 1);
    }
  }

  /**
   * Lets the user pick a report category, type details and submit a report tied to the trip and
   * the optional location JSON.
   */
  public static final void ReportScreen(JsonObject trip, JsonObject location, Function0 onBack, p_2 composer, int changed) {
    composer.startRestartGroup(881462518);
    int flags;
    // A caller may already have set the change bits for a parameter. Only when its bit pair is
    // zero does this method compare the argument itself. SafetyScreen passes 0x180 so onBack is
    // never compared here.
    if ((changed & 6) == 0) {
      flags = (composer.changedInstance(trip) ? 4 : 2) | changed;
    } else {
      flags = changed;
    }
    if ((changed & 0x30) == 0) {
      flags |= composer.changedInstance(location) ? 32 : 16;
    }
    int allFlags = (changed & 0x180) == 0 ? flags | (composer.changedInstance(onBack) ? 256 : 128) : flags;
    // 0x93 masks the three parameter pairs plus the force bit; 146 means all three are unchanged.
    if ((allFlags & 0x93) == 146 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      AppSession session = AppSession.instance;
      if (session == null) {
        throw new IllegalStateException("Core.init was not called");
      }
      composer.startReplaceGroup(-2085462422);
      Object categorySlot = composer.rememberedValue();
      Object empty = ComposerEmpty.empty;
      Empty policy = Empty.structuralPolicy;
      if (categorySlot == empty) {
        categorySlot = ComposerUtils.mutableStateOf(null, policy);
        composer.updateRememberedValue(categorySlot);
      }
      d0_2 category = (d0_2) categorySlot;
      Object detailsSlot = ReplaceGroups.nextGroupValue(-2085460545, composer, false);
      if (detailsSlot == empty) {
        detailsSlot = ComposerUtils.mutableStateOf("", policy);
        composer.updateRememberedValue(detailsSlot);
      }
      d0_2 details = (d0_2) detailsSlot;
      Object submittingSlot = ReplaceGroups.nextGroupValue(-2085459006, composer, false);
      if (submittingSlot == empty) {
        submittingSlot = ComposerUtils.mutableStateOf(Boolean.FALSE, policy);
        composer.updateRememberedValue(submittingSlot);
      }
      d0_2 submitting = (d0_2) submittingSlot;
      composer.end(false);
      composer.startReplaceGroup(-2085456703);
      // The submit job captures trip and location, so a new trip or location object rebuilds it;
      // the bitwise OR makes all three comparisons run, which keeps the composer's slot positions
      // aligned.
      boolean submitChanged = composer.changedInstance(session) | composer.changedInstance(trip) | composer.changedInstance(location);
      Object submitSlot = composer.rememberedValue();
      if (submitChanged || submitSlot == empty) {
        // The category starts null, so the submit job runs with no category until the user picks
        // one.
        submitSlot = new RiderActionsJob(session, trip, location, category, details, submitting, null, 2);
        composer.updateRememberedValue(submitSlot);
      }
      Function1 submitBlock = (Function1) submitSlot;
      composer.end(false);
      LoadStatus submit = ComposeWidgets.rememberAction(submitBlock, composer);
      // The onBack change bits are shifted into the position Dialog expects for its dismiss
      // callback and combined with fixed bits for the two content lambdas.
      ComposeWidgets.Dialog(RiderSupport.tr("safety.report"), onBack,
          ComposableLambdas.create(-469706426, new RideSheetContent(onBack::invoke, submit, submitting, category), composer),
          ComposableLambdas.create(-410485689, new ScreenLambda2(session, submit, submitting, category, details, 3), composer),
          composer, allFlags >> 3 & 0x70 | 0xd80, 0);
    }
    v0_2 scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new ReportRestart(trip, location, onBack, changed);
    }
  }

  /**
   * Draws a warning-colored row with an icon, the text, and a round close button that appears only
   * when onClose is non-null.
   */
  public static final void Banner(String icon, String text, Function0 onClose, p_2 composer, int changed) {
    composer.startRestartGroup(-1342811488);
    // Only text is compared for skipping; icon and onClose rely on the caller-supplied bits in
    // changed.
    int flags = changed | (composer.changed(text) ? 32 : 16);
    if ((flags & 0x93) == 146 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      EmptyModifier base = EmptyModifier.instance;
      // Fills the width, paints the warningContainer color on a rectangle and pads by
      // contentPadding.
      UiModifier background = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a,
          AppTheme.currentColors(composer).warningContainer, Shapes.rectangle), ComposeWidgets.contentPadding, 6);
      composer.startReplaceGroup(-1447454000);
      Object semanticsSlot = composer.rememberedValue();
      if (semanticsSlot == ComposerEmpty.empty) {
        // Remembered with no keys, so one semantics block serves every recomposition of this
        // Banner.
        semanticsSlot = new SemanticsLambda2(12);
        composer.updateRememberedValue(semanticsSlot);
      }
      Function1 semanticsBlock = (Function1) semanticsSlot;
      composer.end(false);
      UiModifier rowModifier = Semantics.semantics(background, false, semanticsBlock);
      VerticalAlignment centerVertically = Alignments.centerVertically;
      J_2 start = i_2.a;
      // Children are spaced by itemSpacing and centered vertically.
      Y_2 rowPolicy = X_2.b(i_2.g(ComposeWidgets.itemSpacing), centerVertically, composer, 54);
      int rowKey = composer.compoundKeyHash;
      p0_2 rowLocals = composer.currentCompositionLocalMap();
      UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
      NodeConstructor constructor = UiNodes.constructor;
      composer.startReusableNode();
      // On the first composition a new layout node is built; later compositions reuse the node at
      // this position and only push changed values.
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = UiNodes.setMeasurePolicy;
      ComposerUtils.applyUpdate(composer, setMeasurePolicy, rowPolicy);
      NodeSetter setLocalMap = UiNodes.setLocalMap;
      ComposerUtils.applyUpdate(composer, setLocalMap, rowLocals);
      NodeSetter setKeyHash = UiNodes.setKeyHash;
      // The key hash is written only when inserting or when it differs from the value stored last
      // time, which avoids a node update on every pass.
      if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
        KeyHashes.apply(rowKey, composer, rowKey, setKeyHash);
      }
      NodeSetter setModifier = UiNodes.setModifier;
      ComposerUtils.applyUpdate(composer, setModifier, rowMaterialized);
      long iconColor = AppTheme.currentColors(composer).warning;
      float iconSize = 18;
      // The icon is 18 units and tinted with the theme's warning color.
      ComposeWidgets.Icon(icon, null, iconSize, iconColor, null, composer, 438, 16);
      // The text's change bits are shifted down to the position D0_2.b takes for its first
      // argument.
      D0_2.b(text, Z_2.a(), AppTheme.currentColors(composer).textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
          flags >> 3 & 0xe, 0, 131064);
      composer.startReplaceGroup(-2131013099);
      // This replace group always opens and closes, so the slot layout stays stable whether or not
      // a close button is shown.
      if (onClose != null) {
        // A 44-unit circular box that calls onClose on click, holding an "x" icon labeled with the
        // translated close text.
        UiModifier closeModifier = androidx.compose.foundation.a_2.e(Clipping.clip(androidx.compose.foundation.layout.c_2.j(base, 44),
            RoundShapes.circle), false, null, null, onClose, 7);
        MeasurePolicy boxPolicy = n_2.e(Alignments.center, false);
        int boxKey = composer.compoundKeyHash;
        p0_2 boxLocals = composer.currentCompositionLocalMap();
        UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, closeModifier);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(constructor);
        } else {
          composer.useNode();
        }
        ComposerUtils.applyUpdate(composer, setMeasurePolicy, boxPolicy);
        ComposerUtils.applyUpdate(composer, setLocalMap, boxLocals);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
          KeyHashes.apply(boxKey, composer, boxKey, setKeyHash);
        }
        ComposerUtils.applyUpdate(composer, setModifier, boxMaterialized);
        ComposeWidgets.Icon("x", RiderSupport.tr("common.close"), iconSize, 0L, null, composer, 390, 24);
        composer.end(true);
      }
      // Closes, in order, the onClose replace group and then the row node opened by
      // startReusableNode.
      composer.end(false);
      composer.end(true);
    }
    v0_2 scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new TripleRestart(icon, text, onClose, changed, 2);
    }
  }

  /**
   * Draws a circular surface-colored button with a shield icon that calls onOpen when clicked.
   */
  public static final void SafetyButton(Function0 onOpen, UiModifier modifier, p_2 composer, int changed) {
    composer.startRestartGroup(-418031579);
    UiModifier usedModifier;
    // The modifier argument's bits are always set to 0x30, so only onOpen's comparison can stop
    // the body from being skipped.
    if (((((changed & 6) == 0 ? (composer.changedInstance(onOpen) ? 4 : 2) | changed : changed) | 0x30) & 0x13) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      usedModifier = modifier;
    } else {
      usedModifier = EmptyModifier.instance;
      UiModifier buttonModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.a(Clipping.clip(androidx.compose.foundation.layout.c_2.j(usedModifier,
          (float) 44 + 8), RoundShapes.circle), AppTheme.currentColors(composer).surface, Shapes.rectangle), false, null, null, onOpen, 7);
      MeasurePolicy boxPolicy = n_2.e(Alignments.center, false);
      int boxKey = composer.compoundKeyHash;
      p0_2 boxLocals = composer.currentCompositionLocalMap();
      UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, buttonModifier);
      NodeConstructor constructor = UiNodes.constructor;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      ComposerUtils.applyUpdate(composer, UiNodes.setMeasurePolicy, boxPolicy);
      ComposerUtils.applyUpdate(composer, UiNodes.setLocalMap, boxLocals);
      NodeSetter setKeyHash = UiNodes.setKeyHash;
      if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
        KeyHashes.apply(boxKey, composer, boxKey, setKeyHash);
      }
      ComposerUtils.applyUpdate(composer, UiNodes.setModifier, boxMaterialized);
      // The shield is 26 units, tinted with the danger color and labeled for accessibility with
      // the "safety.open" text.
      ComposeWidgets.Icon("shield", RiderSupport.tr("safety.open"), 26, AppTheme.currentColors(composer).danger, null, composer, 390, 16);
      composer.end(true);
    }
    v0_2 scope = composer.endRestartGroup();
    if (scope != null) {
      // The restart action records usedModifier. After a skip that is the caller's modifier; after
      // a full pass it is the empty modifier used to build the button.
      scope.updateBlock = new ComposableRunner(changed, 0, onOpen, usedModifier);
    }
  }

  /**
   * The safety hub for a trip. It works out the emergency number, builds the SOS, trip-status and
   * trip actions, then renders the subscreen named by the page state.
   */
  public static final void SafetyScreen(JsonObject trip, GeoPoint location, Function0 onClose, p_2 composer, int changed) {
    composer.startRestartGroup(353167355);
    // 0xc00 fixes the onClose pair as already known, so only trip and location are compared; 1170
    // under the 0x493 mask means all unchanged.
    int flags = changed | (composer.changedInstance(trip) ? 4 : 2) | (composer.changed(location) ? 32 : 16) | 0xc00;
    if ((flags & 0x493) == 1170 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      AppSession session = AppSession.instance;
      if (session == null) {
        throw new IllegalStateException("Core.init was not called");
      }
      Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // Collecting the session flow recomposes this screen when the session state changes; the
      // profile is only available in the ready state and is null otherwise.
      SessionState sessionState = (SessionState) ComposerUtils.collectAsState(session.state, composer).getValue();
      SessionReady active;
      if (sessionState instanceof SessionReady) {
        active = (SessionReady) sessionState;
      } else {
        active = null;
      }
      JsonObject profile = active != null ? active.getUser() : null;
      composer.startReplaceGroup(-444517546);
      Object pageSlot = composer.rememberedValue();
      Object empty = ComposerEmpty.empty;
      Empty policy = Empty.structuralPolicy;
      if (pageSlot == empty) {
        // The page starts at "home" and is not keyed, so it stays on the chosen subscreen across
        // recompositions until a back action resets it.
        pageSlot = ComposerUtils.mutableStateOf("home", policy);
        composer.updateRememberedValue(pageSlot);
      }
      d0_2 page = (d0_2) pageSlot;
      Object infoSlot = ReplaceGroups.nextGroupValue(-444515903, composer, false);
      if (infoSlot == empty) {
        infoSlot = ComposerUtils.mutableStateOf(null, policy);
        composer.updateRememberedValue(infoSlot);
      }
      d0_2 safetyInfo = (d0_2) infoSlot;
      Object shareSlot = ReplaceGroups.nextGroupValue(-444513855, composer, false);
      if (shareSlot == empty) {
        shareSlot = ComposerUtils.mutableStateOf(null, policy);
        composer.updateRememberedValue(shareSlot);
      }
      d0_2 shareState = (d0_2) shareSlot;
      Object loadingSlot = ReplaceGroups.nextGroupValue(-444511788, composer, false);
      if (loadingSlot == empty) {
        // Loading starts as true, so the home content shows a loading state until the status job
        // clears it.
        loadingSlot = ComposerUtils.mutableStateOf(Boolean.TRUE, policy);
        composer.updateRememberedValue(loadingSlot);
      }
      d0_2 loading = (d0_2) loadingSlot;
      composer.end(false);
      boolean tripActive;
      // A trip counts as active only when it exists and TripStates.isActive accepts its "state"
      // string; a null trip is never active.
      if (trip != null && TripStates.isActive(ApiResponses.getString(trip, "state"))) {
        tripActive = true;
      } else {
        tripActive = false;
      }
      // The loaded safety info wins; otherwise fall back to the profile's country number.
      String emergencyNumber = ApiResponses.getString((JsonObject) safetyInfo.getValue(), "emergency_number");
      // Picks the first non-blank number. Example: safety info holds "  ", which is blank and
      // becomes null, so the profile country's "112" is used. If both are missing or blank, the
      // result is "" and EmergencyButton shows its local-number Banner.
      number: {
        if (emergencyNumber != null) {
          if (Strings.isBlank(emergencyNumber)) {
            emergencyNumber = null;
          }
          if (emergencyNumber != null) {
            break number;
          }
        }
        String countryNumber = ApiResponses.getString(ApiResponses.getObject(profile, "country"), "emergency_number");
        if (countryNumber != null) {
          emergencyNumber = Strings.isBlank(countryNumber) ? null : countryNumber;
        } else {
          emergencyNumber = null;
        }
        if (emergencyNumber == null) {
          emergencyNumber = "";
        }
      }
      // The map location becomes a {"lat", "lng"} JSON object for the SOS job and the report
      // screen; with no location, both receive null.
      JsonObject locationJson;
      if (location != null) {
        Pair[] coordinates = new Pair[2];
        Double latitude = location.latitude;
        coordinates[0] = new Pair("lat", latitude);
        Double longitude = location.longitude;
        coordinates[1] = new Pair("lng", longitude);
        locationJson = ApiResponses.objectOf(coordinates);
      } else {
        locationJson = null;
      }
      composer.startReplaceGroup(-444495083);
      // tripActive is compared as a boolean and the others by instance, so a new locationJson
      // object built on each recomposition also rebuilds the SOS job.
      boolean sosChanged = composer.changedInstance(session) | composer.changedBoolean(tripActive) | composer.changedInstance(trip) | composer.changedInstance(locationJson);
      Object sosSlot = composer.rememberedValue();
      if (sosChanged || sosSlot == empty) {
        // The SOS job gets the safety info and page states, so it can store loaded info and move
        // the page.
        sosSlot = new SosAlertJob(session, tripActive, trip, locationJson, safetyInfo, page, null);
        composer.updateRememberedValue(sosSlot);
      }
      Function1 sosBlock = (Function1) sosSlot;
      composer.end(false);
      LoadStatus sos = ComposeWidgets.rememberAction(sosBlock, composer);
      composer.startReplaceGroup(-444487662);
      boolean statusChanged = composer.changedInstance(trip) | composer.changedInstance(session);
      Object statusSlot = composer.rememberedValue();
      if (statusChanged || statusSlot == empty) {
        // The status job clears loading and fills shareState for the current trip.
        TripStatusJob statusJob = new TripStatusJob(trip, session, loading, shareState, null);
        composer.updateRememberedValue(statusJob);
        statusSlot = statusJob;
      }
      Function1 statusBlock = (Function1) statusSlot;
      composer.end(false);
      LoadStatus loadStatus = ComposeWidgets.rememberAction(statusBlock, composer);
      composer.startReplaceGroup(-444479418);
      boolean tripTaskChanged = composer.changedInstance(trip) | composer.changedInstance(session);
      Object tripTaskSlot = composer.rememberedValue();
      if (tripTaskChanged || tripTaskSlot == empty) {
        RiderActionCoroutine task = new RiderActionCoroutine(trip, session, shareState, 3);
        composer.updateRememberedValue(task);
        tripTaskSlot = task;
      }
      Function1 tripTaskBlock = (Function1) tripTaskSlot;
      composer.end(false);
      LoadStatus tripAction = ComposeWidgets.rememberAction(tripTaskBlock, composer);
      String currentPage = (String) page.getValue();
      // Each case opens its own replace group, so switching pages swaps whole subtrees without
      // mixing their remembered slots.
      switch (currentPage) {
        case "sos": {
          composer.startReplaceGroup(-444472380);
          String title = RiderSupport.tr("safety.sos.title");
          composer.startReplaceGroup(-444471772);
          Object backSlot = composer.rememberedValue();
          if (backSlot == empty) {
            // The back action is remembered with no keys and resets the page state; the integer
            // picks which ResetStateAction variant is built.
            backSlot = new ResetStateAction(page, 3);
            composer.updateRememberedValue(backSlot);
          }
          Function0 back = (Function0) backSlot;
          composer.end(false);
          ComposeWidgets.Dialog(title, back, ComposableLambdas.create(-34384941, new ScreenLambda(sos, emergencyNumber, context), composer),
              ComposableLambdas.create(-928319852, new ScreenLambda3(sos, 2), composer), composer, 3504, 0);
          composer.end(false);
          break;
        }
        case "contacts": {
          composer.startReplaceGroup(-444459411);
          composer.startReplaceGroup(-444459132);
          Object backSlot = composer.rememberedValue();
          if (backSlot == empty) {
            backSlot = new ResetStateAction(page, 5);
            composer.updateRememberedValue(backSlot);
          }
          Function0 back = (Function0) backSlot;
          composer.end(false);
          // 6 marks onBack as static for ContactsScreen, since the remembered back action never
          // changes.
          ContactsScreen(back, composer, 6);
          composer.end(false);
          break;
        }
        case "report": {
          composer.startReplaceGroup(-444461227);
          composer.startReplaceGroup(-444460700);
          Object backSlot = composer.rememberedValue();
          if (backSlot == empty) {
            backSlot = new ResetStateAction(page, 4);
            composer.updateRememberedValue(backSlot);
          }
          Function0 back = (Function0) backSlot;
          composer.end(false);
          // Forwards only trip's change bits and sets 0x180 so ReportScreen treats the remembered
          // back action as unchanged.
          ReportScreen(trip, locationJson, back, composer, flags & 0xe | 0x180);
          composer.end(false);
          break;
        }
        // Covers "home" and any page value not matched above, so an unknown page falls back to the
        // home dialog, which closes through onClose.
        default: {
          composer.startReplaceGroup(-444455287);
          ComposeWidgets.Dialog(RiderSupport.tr("safety.title"), onClose, null,
              ComposableLambdas.create(1843987819, new SosModalContent(emergencyNumber, context, safetyInfo, page, tripActive, loadStatus, tripAction, shareState, loading), composer),
              composer, 3120, 4);
          composer.end(false);
          break;
        }
      }
    }
    v0_2 scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new TripleRestart(trip, location, onClose, changed, 1);
    }
  }

  /**
   * Overlays live safety prompts on a trip. It shows recording and risk-zone Banners in a column,
   * then a check-in dialog and a safety alert dialog when their flows hold values.
   */
  public static final void SafetyOverlay(JsonObject trip, Function0 onHelp, p_2 composer, int changed) {
    composer.startRestartGroup(1279273124);
    int flags = (composer.changedInstance(trip) ? 4 : 2) | changed | (composer.changedInstance(onHelp) ? 32 : 16);
    if ((flags & 0x13) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      AppSession session = AppSession.instance;
      if (session == null) {
        throw new IllegalStateException("Core.init was not called");
      }
      // Four shared flows are read under their field names as they stand: chargeCache holds the
      // pending check-in, walletCache the risk zone, qrCache the alert and statusCache the id of
      // the trip being recorded.
      a1_2 checkInState = ComposerUtils.collectAsState(WalletChargeGlobals.chargeCache, composer);
      a1_2 zoneState = ComposerUtils.collectAsState(WalletChargeGlobals.walletCache, composer);
      a1_2 alertState = ComposerUtils.collectAsState(WalletChargeGlobals.qrCache, composer);
      a1_2 recordingState = ComposerUtils.collectAsState(WalletChargeGlobals.statusCache, composer);
      String tripId;
      // The trip id is kept only for an active trip; otherwise it is null and neither Banner below
      // can match.
      if (trip != null && TripStates.isActive(ApiResponses.getString(trip, "state"))) {
        tripId = ApiResponses.getString(trip, "trip_id");
      } else {
        tripId = null;
      }
      composer.startReplaceGroup(1655000736);
      boolean tripChanged = composer.changed(tripId);
      Object watchSlot = composer.rememberedValue();
      Object empty = ComposerEmpty.empty;
      if (tripChanged || watchSlot == empty) {
        // Rebuilt and relaunched whenever tripId changes, including a change to or from null.
        watchSlot = new TripWatchEffect(tripId, null);
        composer.updateRememberedValue(watchSlot);
      }
      Function2 watchEffect = (Function2) watchSlot;
      composer.end(false);
      ComposerUtils.launchedEffect(composer, watchEffect, tripId);
      composer.startReplaceGroup(1655012510);
      Object answerSlot = composer.rememberedValue();
      if (answerSlot == empty) {
        // The check-in answer defaults to "OK" and is shared by the answer content and the
        // check-in job.
        answerSlot = ComposerUtils.mutableStateOf("OK", Empty.structuralPolicy);
        composer.updateRememberedValue(answerSlot);
      }
      d0_2 answer = (d0_2) answerSlot;
      composer.end(false);
      composer.startReplaceGroup(1655014884);
      // (flags & 0x70) == 32 is true when onHelp changed, because the check-in job captures
      // onHelp.
      boolean checkInChanged = composer.changedInstance(session) | (flags & 0x70) == 32;
      Object checkInSlot = composer.rememberedValue();
      if (checkInChanged || checkInSlot == empty) {
        checkInSlot = new CheckInJob(session, onHelp, answer, null, 0);
        composer.updateRememberedValue(checkInSlot);
      }
      Function1 checkInBlock = (Function1) checkInSlot;
      composer.end(false);
      LoadStatus checkIn = ComposeWidgets.rememberAction(checkInBlock, composer);
      composer.startReplaceGroup(1655025668);
      boolean promptChanged = composer.changedInstance(session);
      Object promptSlot = composer.rememberedValue();
      if (promptChanged || promptSlot == empty) {
        promptSlot = new ProfileAndWalletFetcher(7, null, session);
        composer.updateRememberedValue(promptSlot);
      }
      Function1 promptBlock = (Function1) promptSlot;
      composer.end(false);
      LoadStatus prompt = ComposeWidgets.rememberAction(promptBlock, composer);
      EmptyModifier base = EmptyModifier.instance;
      s_2 columnPolicy = q_2.a(i_2.b, Alignments.start, composer, 0);
      int columnKey = composer.compoundKeyHash;
      p0_2 columnLocals = composer.currentCompositionLocalMap();
      UiModifier columnModifier = ModifierMaterializer.materialize(composer, base);
      NodeConstructor constructor = UiNodes.constructor;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      ComposerUtils.applyUpdate(composer, UiNodes.setMeasurePolicy, columnPolicy);
      ComposerUtils.applyUpdate(composer, UiNodes.setLocalMap, columnLocals);
      NodeSetter setKeyHash = UiNodes.setKeyHash;
      if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
        KeyHashes.apply(columnKey, composer, columnKey, setKeyHash);
      }
      ComposerUtils.applyUpdate(composer, UiNodes.setModifier, columnModifier);
      composer.startReplaceGroup(821912806);
      // The recording Banner appears only when the recorded trip id is non-null and equal to the
      // current trip id.
      if ((String) recordingState.getValue() != null && Intrinsics.areEqual((String) recordingState.getValue(), tripId)) {
        Banner("audio-recording", RiderSupport.tr("safety.recording"), null, composer, 390);
      }
      composer.end(false);
      RiskZone zone = (RiskZone) zoneState.getValue();
      composer.startReplaceGroup(821917222);
      // equals(null) is false, so a zone never shows when there is no active trip.
      if (zone != null && zone.tripId.equals(tripId)) {
        Pair[] zoneArgs = new Pair[1];
        String zoneName = zone.zone;
        zoneArgs[0] = new Pair("zone", zoneName);
        String zoneText = RiderSupport.tr("safety.zone", zoneArgs);
        String detail = zone.detail;
        // An optional detail is joined with a spaced em dash; a null detail adds nothing.
        String suffix = detail == null ? "" : " \u2014 ".concat(detail);
        String message = zoneText + suffix;
        composer.startReplaceGroup(821921469);
        Object dismissSlot = composer.rememberedValue();
        if (dismissSlot == empty) {
          // Remembered with no keys, so one dismiss action serves every recomposition while the
          // zone is shown.
          dismissSlot = new ThemeDefaultsProvider(7);
          composer.updateRememberedValue(dismissSlot);
        }
        Function0 dismiss = (Function0) dismissSlot;
        composer.end(false);
        Banner("risk-zone", message, dismiss, composer, 390);
      }
      composer.end(false);
      // Closes the column node; the dialogs below sit outside the column.
      composer.end(true);
      CheckInRequest pendingCheckIn = (CheckInRequest) checkInState.getValue();
      composer.startReplaceGroup(1655050881);
      // The check-in dialog passes null for dismiss, so the user must answer it through its
      // content.
      if (pendingCheckIn != null) {
        ComposeWidgets.Dialog(RiderSupport.tr("safety.checkin.title"), null, ComposableLambdas.create(-1068922183, new ScreenContentLambda(checkIn, 3, answer), composer),
            ComposableLambdas.create(-1892603654, new ScreenContentLambda(pendingCheckIn, 4, checkIn), composer), composer, 3504, 0);
      }
      composer.end(false);
      // The alert dialog also has no dismiss action; its content pairs the prompt action with
      // onHelp.
      if ((SafetyAlert) alertState.getValue() != null) {
        ComposeWidgets.Dialog(RiderSupport.tr("safety.open"), null, ComposableLambdas.create(-455846430, new ScreenContentLambda(prompt, onHelp::invoke), composer), new O.a_2(1655060318, StaticContent.MODAL, false), composer,
            3504, 0);
      }
    }
    v0_2 scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new PairRestart(trip, onHelp, changed, 5);
    }
  }

  /**
   * Opens the dialer with a tel: URI built from number and starts it as a new task. Any exception,
   * such as having no app to handle the intent, falls back to showing the number as a warning
   * message.
   */
  public static final void dialNumber(Context context, String number) {
    try {
      context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(number)))
          .addFlags(268435456));
    } catch (Exception e) {
      AppUiKt.showMessage(number, ButtonStyleType.WARN);
    }
  }
}
