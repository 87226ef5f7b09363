package compose.widgets

import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import mask.PhoneMask
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** showButton, the button of the auth, profile and dialog screens, and the login phone mask. */
@RunWith(RobolectricTestRunner::class)
class ShowButtonTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun textAndClickReachTheButton() {
        var clicks = 0
        rule.setContent { showButton(Modifier, "Log in", ButtonStyle.FILL) { clicks++ } }
        rule.onNodeWithText("Log in").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun iconIsDrawnInPlaceOfTheText() {
        rule.setContent { showButton(Modifier, "Google", ButtonStyle.OUTLINE_GRAY, icon = { Text("G") }) {} }
        rule.onNodeWithText("G").assertIsDisplayed()
        rule.onNodeWithText("Google").assertDoesNotExist()
    }

    @Test
    fun phoneMaskSpacesTheDigitsAndMapsEveryCursorPosition() {
        val digits = "380671234567"
        val shown = PhoneMask.filter(AnnotatedString(digits))
        assertEquals("+380 67 123 45 67", shown.text.text)
        for (i in 0..digits.length) {
            val t = shown.offsetMapping.originalToTransformed(i)
            assertEquals(i, shown.offsetMapping.transformedToOriginal(t))
        }
        for (t in 0..shown.text.length) {
            assert(shown.offsetMapping.transformedToOriginal(t) in 0..digits.length)
        }
    }
}
