/*
 * Builds the app-wide session: the constructor wires storage, HTTP, realtime, road cache, string
 * overrides, locale, notifications and lifecycle hooks, and the companion `init` stores the result
 * as the shared instance. The init block depends on its order: the device id exists before the API
 * client, and the state flows exist before the watcher coroutines start on `_scope`.
 * `scheduleBootstrap` runs last. Every bootstrap goes through `BootstrapTask`, which writes
 * `_sessionState`. Each schedule bumps `requestCounter`, so only the newest task's result is
 * published. Deep links feed `_pendingPayment`, and many properties near the end are aliases for
 * the same few objects.
 */
package app.session

import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiClient
import api.ApiException
import api.AppType
import api.DeviceIds
import config.AppConfig
import i18n.FormatUtils
import i18n.LocaleSupport
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.json.ApiResponses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import location.LocationProvider
import map.MapSettings
import okhttp3.OkHttpClient
import platform.HttpClientFactory
import notify.NotificationHelper
import platform.PushRegistrar
import realtime.RealtimeClient
import app.screens.ChatEventTypes
import rider.MapRefreshTask
import app.screens.PromoCode
import rider.StatelessAction
import rider.VehicleCatalogTask
import app.screens.ViewModelAction
import notify.NetworkStateTracker
import app.screens.WalletChargeGlobals
import roads.MapLocation
import roads.RoadNetworkRepository
import storage.PreferenceStore
import util.effectivePort
import util.parseUri

/** Root session graph: owns the HTTP/realtime clients, bootstrap and active user state. */
class AppSession(
  @JvmField val context: android.content.Context,
  val appConfig: AppConfig,
) {
  /**
   * `init` overwrites `instance` on every call, so a second call replaces the session that callers
   * read from then on.
   */
  companion object {
    @Volatile
    @JvmField
    var instance: AppSession? = null

    /** Core.init: creates the session and makes it [instance]. */
    @JvmStatic
    fun init(context: Context, appConfig: AppConfig = AppConfig()): AppSession =
      AppSession(context, appConfig).also { instance = it }
  }

  /**
   * Uses a SupervisorJob, so one failing child coroutine does not cancel the watchers or bootstrap
   * tasks that share this scope.
   */
  val _scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  @JvmField val scope = _scope
  @JvmField val prefs = PreferenceStore(context, 1)
  val pushRegistrar = PushRegistrar(context)
  @JvmField val locationSource = LocationProvider().apply {
    context = this@AppSession.context
    manager = this@AppSession.context.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
  }
  val deviceId: String

  @JvmField val apiClient: ApiClient
  val httpClient: HttpClientFactory
  /**
   * Starts from the config value and is replaced by `BootstrapTask` with the server's websocket
   * URL after each bootstrap.
   */
  @Volatile var realtimeUrl: String = appConfig.realtimeUrl
  @JvmField val realtimeConnection: RealtimeClient
  @JvmField val roadRepository: RoadNetworkRepository

  /** Tracks bootstrap state: Loading, or Ready / Guest / Error. */
  val _sessionState: MutableStateFlow<SessionState>
  /** Read-only view of [_sessionState]. */
  @JvmField val sessionState: StateFlow<SessionState>
  /**
   * Seeded from the "lite" preference: only the exact string "1" turns it on, and a missing or
   * other value gives false.
   */
  val _liteMode: MutableStateFlow<Boolean>
  /** Payment link opened from a deep link, if any. */
  val _pendingPayment: MutableStateFlow<PromoCode?>

  /**
   * `ready`, `initialized` and `requestCounter` are only touched here by bootstrap scheduling;
   * `requestCounter` is the generation number that `BootstrapTask.emitIfCurrent` compares against.
   */
  @Volatile @JvmField var ready = false
  var initialized = false
  var requestCounter = 0

  init {
    val apiConfig = OkHttpClient.Builder()
      .connectTimeout(10, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .writeTimeout(30, TimeUnit.SECONDS)
      .pingInterval(25, TimeUnit.SECONDS)
      .retryOnConnectionFailure(true)
      .build()
    // Reuses the stored id when present; otherwise it builds "android-" plus a generated id and
    // saves it, so the id stays the same across launches.
    deviceId = prefs.get("device") ?: buildString { append("android-"); append(DeviceIds.generate()) }.also {
      prefs.put("device", it)
    }
    // Needs `deviceId` and `prefs` already set, which is why it follows them. The device name is
    // cut to 120 characters.
    apiClient = ApiClient(
      config = HttpClientFactory(apiConfig),
      preferenceStore = prefs,
      deviceId = deviceId,
      deviceName = "${Build.MANUFACTURER} ${Build.MODEL}".take(120),
      operatingSystem = "Android ${Build.VERSION.RELEASE}",
      baseUrl = appConfig.apiBase,
    )
    // A second factory over the same OkHttp configuration as the API client, with the same
    // timeouts and ping interval.
    httpClient = HttpClientFactory(apiConfig)
    // The realtime client gets its own Default-dispatcher scope, so its work stays off the main
    // thread and outside `_scope`.
    realtimeConnection = RealtimeClient(
      apiClient = apiClient,
      messageHandler = RealtimeListener(this),
      scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    )
    // The road cache limit comes from the "map.cache" preference. A missing or non-numeric value
    // falls back to 150 × 1024 × 1024 = 157,286,400 bytes.
    val reg = RoadNetworkRepository(
      apiClient = apiClient,
      cache = MapLocation(
        directory = File(context.cacheDir, "roads"),
        maxSizeBytes = prefs.get("map.cache")?.toLongOrNull() ?: 150L * 1024 * 1024,
      ),
    )
    roadRepository = reg
    // The state flow is owned by the config object, so whoever built the `AppConfig` sees the same
    // state the session publishes.
    _sessionState = appConfig.state
    sessionState = _sessionState.asStateFlow()
    _liteMode = MutableStateFlow(prefs.get("lite") == "1")
    _pendingPayment = MutableStateFlow(null)
    // Load string overrides from asset: "key = title || subtitle || hint" per line
    val overrideMap = context.assets.open("apps.txt")
      .bufferedReader(Charsets.UTF_8).use { r ->
        val sb = StringBuilder()
        // The asset is read whole in 8 KB chunks before it is split into lines.
        val buf = CharArray(8192)
        var count: Int
        while (r.read(buf).also { count = it } != -1) sb.appendRange(buf, 0, count)
        sb.toString()
      }
      .lineSequence()
      .mapNotNull { line ->
        val trimmed = line.trim()
        // Blank lines and lines starting with '#' are skipped.
        if (trimmed.isEmpty() || trimmed.startsWith("#")) return@mapNotNull null
        val eq = trimmed.indexOf('=')
        // A line with no '=' or with '=' first has no key and is dropped.
        if (eq <= 0) return@mapNotNull null
        val key = trimmed.substring(0, eq).trim()
        val parts = trimmed.substring(eq + 1).split("||").map { it.trim() }
        // Lines with exactly three parts are kept. "greet = Hi || There || Tap" gives "greet" →
        // ("Hi", "There", "Tap"), while two or four parts drop the line. A literal backslash-n
        // becomes a newline, and for duplicate keys `toMap` keeps the last line.
        if (parts.size == 3)
          key to Triple(
            parts[0].replace("\\n", "\n"),
            parts[1].replace("\\n", "\n"),
            parts[2].replace("\\n", "\n"),
          )
        else null
      }
      .toMap()
    FormatUtils.titles = overrideMap.mapValues { it.value.first }
    FormatUtils.subtitles = overrideMap.mapValues { it.value.second }
    FormatUtils.hints = overrideMap.mapValues { it.value.third }
    // Labels missing from `FormatUtils.labels` resolve to an empty string rather than null.
    FormatUtils.labelProvider = { key -> FormatUtils.labels[key] ?: "" }
    // Language: saved preference, then system language, then Spanish.
    val saved = LocaleSupport.find(prefs.get("lang"))
    val system = LocaleSupport.find(Locale.getDefault().language)
    // `LocaleSupport.find` is tried on the saved code, then the system language, then "es", with
    // `LocaleSupport.ES` as the final fallback.
    FormatUtils.setLocale(saved ?: system ?: LocaleSupport.find("es") ?: LocaleSupport.ES)
    NotificationHelper.createChannels(context, false)
    // User's chosen map look (night or not), persisted on change.
    val look = prefs.get("map.look")
    // Only the stored value "night" enables night mode; a missing or other value means light.
    MapSettings.value.value = look == "night"
    MapSettings.listener = { on -> prefs.put("map.look", if (on) "night" else "light") }
    apiClient.interceptor = StatelessAction(14)
    realtimeConnection.onOpen = ViewModelAction(this, 4)
    realtimeConnection.onMessage = ViewModelAction(this, 5)
    realtimeConnection.onClose = ViewModelAction(this, 6)
    // Network changes and push-registration changes both trigger `ViewModelAction(this, 7)`.
    val network = NetworkStateTracker(context) { ViewModelAction(this, 7).invoke() }
    // The realtime client reads the tracker's current state each time it asks, instead of a copy
    // taken here.
    realtimeConnection.isOnline = { network.state.value }
    network.start()
    pushRegistrar.onChange = ViewModelAction(this, 7)
    ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    // These watchers start on Main.immediate, so each may begin running before this init block
    // returns.
    _scope.launch(block = BarWatcher(this))
    _scope.launch(block = StateWatcher(this))
    // The global flags keep the vehicle catalog and map refresh tasks from starting again if
    // another session is created in the same process.
    if (!ChatEventTypes.enabled) {
      ChatEventTypes.enabled = true
      if (!WalletChargeGlobals.ready) {
        WalletChargeGlobals.ready = true
        _scope.launch(block = VehicleCatalogTask(this))
      }
      _scope.launch(block = MapRefreshTask(this))
    }
    _scope.launch(Dispatchers.IO, block = PaymentWatcher(this))
    // Runs last so the first bootstrap starts only after every client, flow and callback above is
    // in place.
    scheduleBootstrap()
  }

  suspend fun fetchBootstrap(): JsonObject {
    val query = mapOf(
      "app" to AppType.RIDER.name,
      "platform" to "ANDROID",
      "version" to "1.3.12",
      "device_id" to deviceId,
      "locale" to FormatUtils.language.value.code,
    )
    val response = apiClient.request(
      endpoint = "GET /v1/app/bootstrap",
      query = query,
    )
    // A non-object response throws `ApiException` with status 0. `BootstrapTask` treats that as a
    // non-401 error.
    return ApiResponses.asObject(response) ?: throw ApiException(0, "CLIENT", "empty bootstrap", null)
  }

  /**
   * With `minAgeMillis` 0 every file in the "photos" and "chat" cache folders is deleted.
   * Otherwise only files modified before now minus the age are deleted; for 86,400,000 that means
   * files older than one day. Missing folders are skipped.
   */
  fun clearCacheOlderThan(minAgeMillis: Long) {
    val cutoff = System.currentTimeMillis() - minAgeMillis
    listOf("photos", "chat").forEach { name ->
      File(context.cacheDir, name).listFiles()?.forEach { file ->
        if (minAgeMillis == 0L || file.lastModified() < cutoff) file.delete()
      }
    }
  }

  fun hasDevTools(): Boolean = isDevToolsEnabled()

  /** True when the current bootstrap (signed in or guest) enables dev tools. */
  fun isDevToolsEnabled(): Boolean {
    // The Ready bootstrap is checked first, then the Guest one. Loading and Error states give
    // false.
    val readySession = sessionState.value as? SessionReady
    val readyBootstrap = readySession?.bootstrap
    if (readyBootstrap != null && ApiResponses.flag(readyBootstrap, "dev_tools")) return true
    val guestSession = sessionState.value as? SessionGuest
    val guestBootstrap = guestSession?.bootstrap
    if (guestBootstrap != null && ApiResponses.flag(guestBootstrap, "dev_tools")) return true
    return false
  }

  fun handleDeepLink(uriString: String?) {
    if (uriString == null) return
    // Null or unparsable input, or a root that fails to parse, ends the call without changing
    // state.
    val uri = parseUri(uriString) ?: return
    val root = parseUri("https://rides.example") ?: return

    // Only payment links on the app's own origin are accepted.
    if (
      uri.scheme.equals(root.scheme, ignoreCase = true) &&
      uri.host.equals(root.host, ignoreCase = true) &&
      effectivePort(uri) == effectivePort(root)
    ) {
      val path = uri.rawPath?.trimEnd('/') ?: ""
      // A trailing slash is ignored, so "/app/rider/" matches too.
      val keyPay = path == "/app/rider" || path == "/app/driver"

      val legacyPay = (uri.rawFragment ?: "").startsWith("/pay/")

      // The link needs both an app path and a fragment starting with "/pay/". A parsed code
      // shorter than 6 characters is ignored.
      if (keyPay && legacyPay) {
        val intent = PromoCode.parse(uriString)

        if (intent != null && intent.code.length >= 6) {
          _pendingPayment.value = intent
        }
      }
    }
  }

  fun scheduleBootstrap() {
    // Each call gets a new id. If calls 1 and 2 overlap, task 1's result is dropped because the
    // counter is already 2 when it tries to publish.
    val requestId = ++requestCounter
    _scope.launch { BootstrapTask(requestId, this@AppSession).invokeSuspend() }
  }

  /**
   * `launchBootstrap`, `refreshSession` and `refresh` below all do the same thing as
   * `scheduleBootstrap`.
   */
  fun launchBootstrap() = scheduleBootstrap()

  fun refreshSession() = scheduleBootstrap()

  /**
   * The aliases from here down return the same objects as the fields above. `session` and `auth`
   * return this session itself.
   */
  @JvmField val state = sessionState
  @JvmField val liteMode = _liteMode
  @JvmField val pendingPayment = _pendingPayment
  @JvmField val locationProvider = locationSource
  @JvmField val locationService = locationSource
  @JvmField val location = locationSource
  @JvmField val preferences = prefs
  @JvmField val permissions = app.permissions.LocationPermissions(context)
  @JvmField val api = apiClient
  @JvmField val config = appConfig
  val client get() = apiClient
  val realtime get() = realtimeConnection
  val socket get() = realtimeConnection
  val session get() = this
  val auth get() = this
  val network get() = realtimeConnection
  /** The realtime client as the session's event hub; its `events` carry every frame it receives. */
  val eventHub get() = realtimeConnection
  /** The balance the session holds for the signed-in rider, in minor units; 0 once signed out. */
  val balance = MutableStateFlow(0L)

  /**
   * Replaces the held balance outright; nothing here adds to it.
   */
  fun setBalance(amount: Long) {
    balance.value = amount
  }

  /** Reloads the session (bootstrap, user, settings) for the current sign-in state. */
  fun refresh() = scheduleBootstrap()
  /** The signed-in user while the session is ready, else null. */
  val account: StateFlow<JsonObject?> =
    sessionState.map { (it as? SessionReady)?.user }.stateIn(_scope, SharingStarted.Eagerly, null)

}
