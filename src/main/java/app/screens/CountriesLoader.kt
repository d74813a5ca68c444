/*
 * Loads the registration country list into the ActionState once, asking for names in the current
 * UI language. If no country is selected yet, it preselects the device locale's country, but only
 * when the list marks it operated. Errors are stored in errorState instead of being thrown.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.json.ApiResponses
import app.helpers.AppHelpers
import app.session.AppSession
import i18n.FormatUtils
import java.util.Locale

internal suspend fun loadCountries(
	viewModel: ActionState,
	session: AppSession,
	errorState: MutableState<Exception?>
) {
	// A list already loaded is kept, so repeated calls make no request.
	if (viewModel.countries.value != null) {
		return
	}
	try {
		var apiClient = session.apiClient
		var language = FormatUtils.language.value.code

		var response = apiClient.request("GET /v1/geo/registration/countries", null, mapOf("lang" to language))

		viewModel.countries.value = SupportScreens.asObjectList(response)
		if (viewModel.selectedCountry() == null) {
			// Preselect the device's country if it is one that is operated
			var countryCode = Locale.getDefault().country.uppercase(Locale.ROOT)
			val countries = viewModel.countries.value
			if (countries != null) {
				// Both the code and operated must match; e.g. a locale country "fr" becomes "FR"
				// and needs an entry with code "FR" and operated true.
				val match = countries.firstOrNull {
					ApiResponses.getString(it, "code") == countryCode && ApiResponses.getBoolean(it, "operated")
				}
				if (match != null) {
					AppHelpers.selectCountry(viewModel, session, match)
				}
			}
		}
	} catch (e: Exception) {
		errorState.value = e
	}
}
