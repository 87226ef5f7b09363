/*
 * Holds ready-made composable lambdas that draw the promotions report screens, tiles and a table
 * row from fixed sample data. Screen and item lambdas are passed as the content of later Surface
 * lambdas that paint the theme's onBackground color behind them. Callbacks are empty lambdas, so
 * any interaction does nothing.
 */
package promotions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.lormelor.common.models.promotions.BonusReport
import ua.lormelor.common.models.promotions.BonusReportTableItem

object PromoReportSingletons  {
    /**
     * Only adds a fixed 24dp vertical gap; its ColumnScope receiver limits it to being called
     * inside a Column.
     */
    val `lambda-1`: @Composable ColumnScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(24.dp)
            )
        }

    /**
     * Draws the phone layout from BonusReport.mock, with false as the first argument and three
     * no-op callbacks.
     */
    val `lambda-2`: @Composable () -> Unit = {
        PromoReportScreenPhone(
            false,
            BonusReport.mock,
            {},
            {},
            {})
    }

    /**
     * The two screen wrappers use fillMaxSize, so the background covers the whole available area.
     */
    val `lambda-3`: @Composable () -> Unit =
        {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.onBackground,
                content = `lambda-2`
            )
        }

    /**
     * The tablet layout takes no leading boolean, unlike the phone call above; the mock report and
     * no-op callbacks match it.
     */
    val `lambda-4`: @Composable () -> Unit = {
        PromoReportScreenTablet(
            BonusReport.mock,
            {},
            {},
            {})
    }

    val `lambda-5`: @Composable () -> Unit =
        {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.onBackground,
                content = `lambda-4`
            )
        }

    /**
     * Uses a sample title and the value 100, stretched to the full parent width.
     */
    val `lambda-6`: @Composable () -> Unit = {
        PromoReportItem(
            "Item title",
            100,
            Modifier.fillMaxWidth()
        )
    }

    /**
     * Without a size modifier, this Surface wraps its content, so the item's own modifier sets the
     * drawn area.
     */
    val `lambda-7`: @Composable () -> Unit =
        {
            Surface(
                color = MaterialTheme.colors.onBackground,
                content = `lambda-6`
            )
        }

    /**
     * Fixed 250dp by 200dp bounds give the tablet tile a set size, unlike the full-width phone
     * item.
     */
    val `lambda-8`: @Composable () -> Unit = {
        PromoReportItemTablet(
            "Item title",
            100,
            Modifier.width(250.dp).height(200.dp)
        )
    }

    val `lambda-9`: @Composable () -> Unit =
        {
            Surface(
                color = MaterialTheme.colors.onBackground,
                content = `lambda-8`
            )
        }

    /**
     * Date, text and amount are all passed as strings, including the amount "1000".
     */
    val `lambda-10`: @Composable () -> Unit = {
        PromoReportTableItem(
            BonusReportTableItem(
                "2023-08-07",
                "Бонуси отримані за дію \"Реєстрація\"",
                "1000"
            )
        )
    }

    val `lambda-11`: @Composable () -> Unit =
        {
            Surface(
                color = MaterialTheme.colors.onBackground,
                content = `lambda-10`
            )
        }
}
