package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.json.getStringList
import app.json.obj
import app.json.str
import app.session.AppSession
import app.support.RiderSupport.tr
import app.ui.PickedPhoto
import i18n.FormatUtils
import java.util.Calendar
import kotlinx.serialization.json.JsonObject

/** The signup flow's state: the steps, the form fields, their errors and the driver's upload queue. */
class ActionState(@JvmField val isDriver: Boolean) {
  /** [isDriver] under the name the Java flow screen reads. */
  @JvmField val driverMode = isDriver

  val steps: List<String> = if (isDriver) listOf("place", "you", "vehicle", "docs", "terms") else listOf("you")

  /** Index into [steps]. */
  @get:JvmName("getStep")
  var stepIndex by mutableStateOf(0)
    private set

  /** "steps" while filling the form, then "work" (driver uploads) and "done". */
  val status = mutableStateOf("steps")
  @get:JvmName("getStage")
  var step by status

  var config by mutableStateOf<JsonObject?>(null)
  var terms by mutableStateOf<JsonObject?>(null)
  var readToEnd by mutableStateOf(false)
  var notice by mutableStateOf<String?>(null)
  var token: String? = null
  /** The driver's account waits for approval (registration answered "waitlisted"). */
  @JvmField val waitingApproval = mutableStateOf(false)
  var waitlisted by waitingApproval
  var vehicleId: String? = null

  @JvmField val errors = Q.u_2<String, String>()
  val photos = mutableStateMapOf<String, PickedPhoto>()
  @JvmField val documents = photos
  /** The picked photos still to upload; emptied once the work queue has run through. */
  val pending get() = photos
  /** [photos] and [errors] as the Java photo callback reaches them. */
  @JvmField val cache = Q.u_2(photos)
  @JvmField val docs = errors
  val id: String? get() = vehicleId
  val work = mutableStateListOf<LabelState>()
  private val choices = mutableStateMapOf<String, String>()

  /** [step] under the name the Java actions use. */
  val phase: String get() = step
  @JvmField val countdownState = mutableStateOf(0)
  val countdown: Int get() = countdownState.value

  /** The selected key and a text kept per key; switching keys drops the old key's text. */
  @JvmField val selection: G.l0_2 = G.d_2.L("", G.X_2.i)
  @JvmField val values = mutableStateMapOf<String, String>()

  /** The phone the done screen hands on to the login form (DispatchLambda 8). */
  fun currentText(): String = phoneE164

  var country by mutableStateOf<JsonObject?>(null)
  /** The countries offered by the picker ([countries]), as the state the Java picker reads. */
  @JvmField val cities: G.l0_2 = G.d_2.L(null, G.X_2.i)
  @Suppress("UNCHECKED_CAST")
  val countries: MutableState<List<JsonObject>?> get() = cities as MutableState<List<JsonObject>?>
  @JvmField val selectedPlace: G.l0_2 = G.d_2.L(null, G.X_2.i)
  var locality: JsonObject?
    get() = selectedPlace.value as JsonObject?
    set(value) {
      selectedPlace.value = value
    }
  /** The picked locality, as the Java confirm action reads it. */
  fun getSelectedPlace(): JsonObject? = locality
  /** Set once the user confirms the picked locality while it is still the selection. */
  @JvmField val placeConfirmed = mutableStateOf(false)
  @JvmField val servedCityState = mutableStateOf<JsonObject?>(null)
  var servedCity by servedCityState
  @JvmField val manualCityEntry = mutableStateOf(false)
  var cityNotListed by manualCityEntry
  @JvmField val cityText = mutableStateOf("")
  var cityWritten by cityText
  var address by mutableStateOf("")

  var firstName by mutableStateOf("")
  var lastName by mutableStateOf("")
  var phone by mutableStateOf("")
  var password by mutableStateOf("")
  var email by mutableStateOf("")
  var idNumber by mutableStateOf("")

  var make by mutableStateOf("")
  var model by mutableStateOf("")
  var year by mutableStateOf("")
  var color by mutableStateOf("")
  var plate by mutableStateOf("")
  var seats by mutableStateOf("")

  /** The phone without spaces, dashes or brackets, e.g. "+591 700-12345" -> "+59170012345". */
  val phoneE164: String get() = phone.replace(Regex("[\\s()-]"), "")

  private val role: JsonObject? get() = config.obj(if (isDriver) "driver" else "rider")

  val requiredDocuments: List<String> get() = getStringList(role, "required_documents")
  val vehiclePhotos: List<String> get() = getStringList(role, "vehicle_photos")

  /** The Java form actions' (FormActions) names for the place step's fields and the step index. */
  @JvmField val city = selectedPlace
  @JvmField val cityInfo = servedCityState
  fun country() = country
  fun selectedCountry(): JsonObject? = country
  fun isManualCity() = cityNotListed
  fun address() = address
  fun step() = stepIndex
  fun setStep(index: Int) = goToStep(index)
  fun requiredDocuments() = requiredDocuments
  fun documentKey(group: String) = chosenDocument(group)

  fun isRequired(field: String): Boolean = field in getStringList(role, "required_fields")

  /** The driver's upload queue run (again, from the failed step, on retry): [ProcessQueueJob]. */
  suspend fun execute(core: AppSession) = ProcessQueueJob(this, core)

  suspend fun loadConfig(core: AppSession) {
    if (config == null) config = core.fetchBootstrap()
  }

  /** Reloads the countries in the current language and takes the fresh entry of the chosen one. */
  suspend fun refresh(session: AppSession) {
    val code = country.str("code") ?: return
    try {
      val fresh = SupportScreens.asObjectList(
        session.apiClient.request("GET /v1/geo/registration/countries", query = mapOf("lang" to FormatUtils.language.value.code))
      )
      countries.value = fresh
      val picked = fresh.firstOrNull { it.str("code") == code }
      if (picked != null && country.str("code") == code) country = picked
    } catch (e: Exception) {
      // The entry picked from the list already held stays in use.
    }
  }

  fun goToStep(index: Int) {
    if (index < 0 || index >= steps.size) return
    stepIndex = index
    step = "steps"
  }

  fun next() {
    errors.clear()
    if (stepIndex < steps.size - 1) stepIndex++
  }

  /** One step back; false when there is nothing to go back to (the caller then leaves the flow). */
  fun back(): Boolean {
    if (step == "work") return true
    if (step == "done" || stepIndex == 0) return false
    errors.clear()
    stepIndex--
    return true
  }

  /** The alternative chosen for a document group such as "A|B"; the first one until the user picks. */
  fun chosenDocument(group: String): String = choices[group] ?: group.split("|").first()

  fun chooseDocument(option: String) {
    val group = requiredDocuments.firstOrNull { option in it.split("|") } ?: return
    choices[group] = option
    errors.remove("doc-".plus(chosenDocument(group)))
  }

  /** Checks the place step (FormActions 0) and moves on when it holds. */
  fun submitPlace() {
    FormActions(this, 0).a()
  }

  fun submitVehicle(minYear: Int) {
    errors.clear()
    for ((key, value) in listOf("make" to make, "model" to model, "color" to color, "plate" to plate)) {
      if (value.isBlank()) errors[key] = tr("su.err.required")
    }
    val maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1
    val y = year.trim().toIntOrNull()
    if (y == null || y < minYear || y > maxYear) errors["year"] = tr("su.err.year")
    val s = seats.trim().toIntOrNull()
    if (s == null || s < 1 || s > 20) errors["seats"] = tr("su.err.seats")
    for (kind in vehiclePhotos) {
      if (photos[kind] == null) errors["doc-".plus(kind)] = tr("su.err.doc")
    }
    if (errors.isEmpty()) next()
  }

  /** Checks that every required document has a photo (FormActions 1) and moves on when so. */
  fun submitDocuments() {
    FormActions(this, 1).a()
  }
}
