/*
 * Gathers translation keys in two ways. It scans the text of every Kotlin and Java file under
 * src/main/java, and it builds keys from the app's own lists of sound kinds, notification
 * channels, support topics, safety categories and quick replies. It then loads the en and es
 * properties tables from the classpath. The first assertion reports keys that either table lacks.
 * The second compares each English key's set of {name} placeholders with the Spanish entry's set.
 */
package i18n

import app.screens.ChatScreenKt
import app.screens.SafetyComponents
import app.screens.SupportScreens
import java.io.File
import java.util.Properties
import notify.NotificationHelper
import notify.SoundChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every key the code asks for (written in a translate call, or built from the code's own lists) is in both string tables; the Spanish table has each English key with its placeholders. */
@RunWith(RobolectricTestRunner::class)
class StringTablesTest {
  /**
   * The !! turns a missing resource file into a NullPointerException.
   */
  private fun table(lang: String) = Properties().apply { StringTablesTest::class.java.getResourceAsStream("/strings/$lang.properties")!!.reader().use { load(it) } }

  /** The key-shaped literals of the first argument of each translate call, and of "key".localized(). */
  private fun writtenKeys(source: String): List<String> {
    // A key literal starts with a lowercase letter and contains at least one dot. For example,
    // "chat.send" matches, while "hello" and "Chat.send" do not.
    val key = Regex("\"([a-z][A-Za-z]*(?:\\.[A-Za-z0-9_]+)+)\"")
    val calls = Regex("\\b(?:tr|trOrNull|getLocalizedString|translate|translateWith|localized|has)\\(").findAll(source).map { call ->
      var depth = 0
      // Scanning starts just after the opening parenthesis and stops at the first comma or closing
      // parenthesis at depth 0. Commas inside nested calls are skipped because depth is above 0
      // there. For tr("a.b", f(x, y)) the slice is "a.b".
      val end = (call.range.last + 1 until source.length).first { i ->
        when (source[i]) { '(' -> depth++; ')' -> depth--; ',' -> if (depth == 0) depth = -1 }
        depth < 0
      }
      source.substring(call.range.last + 1, end)
    }
    // String literals followed by .localized() are added to the call slices, and key-shaped
    // literals are then pulled from each one.
    return (calls + Regex("\"[^\"]+\"\\.localized\\(\\)").findAll(source).map { it.value }).flatMap { arg -> key.findAll(arg).map { it.groupValues[1] } }.toList()
  }

  @Test
  fun everyKeyTheCodeAsksForIsInBothTables() {
    // The role maps are read untyped, and every value must be a List or the cast throws.
    fun codes(byRole: Any) = (byRole as Map<*, *>).values.flatMap { it as List<*> }
    // The path is relative, so it resolves against the working directory, which must be the module
    // directory.
    val written = File("src/main/java").walk().filter { it.extension == "java" || it.extension == "kt" }.flatMap { writtenKeys(it.readText()) }.toList()
    val built = SoundChannel.entries.flatMap { listOf("settings.sound.${it.kind}", "settings.sound.${it.kind}.sub") } +
      NotificationHelper.channels.map { it.channelName } +
      codes(SupportScreens.topicsByRole).map { "support.topic.$it" } +
      codes(SafetyComponents.reportCategories).map { "safety.cat.$it" } +
      codes(ChatScreenKt.quickReplies).map { "quick.$it" }
    val en = table("en")
    val es = table("es")
    assertEquals("keys missing from en/es", emptyList<String>(), (written + built).distinct().filter { !en.containsKey(it) || !es.containsKey(it) })
    // A missing value counts as an empty string and so has no placeholders.
    val placeholders = { t: Properties, k: String -> Regex("\\{\\w+}").findAll(t.getProperty(k).orEmpty()).map { it.value }.toSet() }
    assertEquals("English keys without their Spanish text and placeholders", emptyList<String>(),
      en.stringPropertyNames().filter { !es.containsKey(it) || placeholders(en, it) != placeholders(es, it) })
  }
}
