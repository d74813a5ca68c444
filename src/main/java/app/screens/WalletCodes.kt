package app.screens

import java.net.URLDecoder

/** A wallet code, with the region (city) it belongs to when the scanned or pasted text names one. */
data class WalletCode(val code: String, val region: String?)

/**
 * Reads a wallet code typed by hand ("w000123") or scanned from a payment link
 * ("https://…#/pay/W000123?c=mvd"); null when the text holds no code of 6 to 32 letters and digits.
 */
object WalletCodes {
    private val codePattern = Regex("[A-Za-z0-9]{6,32}")

    @JvmStatic
    fun parse(text: String?): WalletCode? {
        val trimmed = text?.trim() ?: return null
        val link = trimmed.substringAfter("/pay/", "")
        if (link.isEmpty()) return if (codePattern.matches(trimmed)) WalletCode(trimmed.uppercase(), null) else null
        val code = try {
            URLDecoder.decode(link.substringBefore('?').substringBefore('/'), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val region = try {
            link.substringAfter('?', "").split('&')
                .firstOrNull { it.startsWith("c=") }?.let { URLDecoder.decode(it.substring(2), Charsets.UTF_8) }
        } catch (e: IllegalArgumentException) {
            return null
        }
        return if (codePattern.matches(code)) WalletCode(code.uppercase(), region?.ifEmpty { null }) else null
    }
}

fun parseWalletCode(text: String?): WalletCode? = WalletCodes.parse(text)
