/*
 * Keeps composable lambdas as fields of one object, so each is built once and the same instance
 * can be passed around. Three take a LazyItemScope receiver for use as list items. The others
 * render previews from mock offer data or a person row, and four of them wrap a sibling lambda in
 * a Card.
 */
package promotions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer

// Singleton lambdas
internal object PromoUserOfferOrdersSingletons {
  /**
   * Adds a 16 dp gap and can only be called inside a lazy list item.
   */
  val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))  }
  /**
   * Person row inset by 32 dp on each side.
   */
  val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    PromoUserOrdersPerson(Modifier.fillMaxWidth().padding(horizontal = 32.dp))  }
  val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(64.dp))  }
  /**
   * Portrait offers list gets the mock list and an empty callback, so selecting does nothing.
   */
  val `lambda-4`: @Composable () -> Unit = {
    PromoUserOrderOffersPortUI(PromoUserOrdersOffer.getMockList(), {})  }
  /**
   * Reads lambda-4 only when it composes, and shows it on a Card using the theme surface color.
   */
  val `lambda-5`: @Composable () -> Unit = {
    Card(
        backgroundColor = MaterialTheme.colors.surface,
        content = PromoUserOfferOrdersSingletons.`lambda-4`
    )  }
  val `lambda-6`: @Composable () -> Unit = {
    PromoUserOrderOffersLandUI(PromoUserOrdersOffer.getMockList(), {})  }
  val `lambda-7`: @Composable () -> Unit = {
    Card(
        backgroundColor = MaterialTheme.colors.surface,
        content = PromoUserOfferOrdersSingletons.`lambda-6`
    )  }
  /**
   * An aspect ratio of 1.77 sets height to width divided by 1.77, so 354 dp wide gives 200 dp
   * tall.
   */
  val `lambda-8`: @Composable () -> Unit = {
    PromoUserOfferCard(
        PromoUserOrdersOffer.getMock(),
        modifier = Modifier.fillMaxWidth().aspectRatio(1.77f)
    )  }
  val `lambda-9`: @Composable () -> Unit = {
    Card(
        backgroundColor = MaterialTheme.colors.surface,
        content = PromoUserOfferOrdersSingletons.`lambda-8`
    )  }
  /**
   * Same person row as lambda-2 but without horizontal padding.
   */
  val `lambda-10`: @Composable () -> Unit = {
    PromoUserOrdersPerson(Modifier.fillMaxWidth())  }
  val `lambda-11`: @Composable () -> Unit = {
    Card(
        backgroundColor = MaterialTheme.colors.surface,
        content = PromoUserOfferOrdersSingletons.`lambda-10`
    )  }
}
