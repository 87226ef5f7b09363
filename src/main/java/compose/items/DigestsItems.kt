/*
 * Shows a swipeable banner carousel for a mixed list of Video and TopBanner items, layered in one
 * Box: a pager of cropped images, two gradient overlays, arrow buttons, a page indicator, a watch
 * label and a black info panel along the bottom. The pager state is the state they share. Its
 * current page picks the one item whose image, title and, for a Video, rating, genre and age are
 * shown. The arrow buttons move that page through coroutines started in the remembered scope, and
 * the item is read again on the recomposition that follows.
 */
package compose.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import logging.Logger.log
import theme.imdbBackgroundColor
import theme.imdbTextColor
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Video
import app.player.getPlayerSize
import app.player.isTablet
import app.player.pxToDp
import ua.lormelor.lormelor.R

/**
 * Takes items of any type, but only Video and TopBanner get an image and a title; any other item
 * shows an empty title and an empty image model. The list must hold at least one item, because the
 * current page is used directly as an index.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DigestsItems(inhouses: List<Any>) {
    // Holds the current page that the pager, both arrow buttons and the indicator all read and
    // change.
    val pagerState = rememberPagerState()
    // animateScrollToPage suspends, so the button clicks need a coroutine scope that lives as long
    // as this composition.
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    // The banner height comes from the player size converted to dp, so the image area follows the
    // player's dimensions.
    val imageHeight = context.getPlayerSize().pxToDp()
    // Reading currentPage here makes a page change recompose this function and pick the new item;
    // an empty list makes this index throw.
    val video : Any = inhouses[pagerState.currentPage]

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(imageHeight.dp)
        .wrapContentHeight()) {
        // Each page shows the image of the currently selected item
        HorizontalPager(count = inhouses.size, modifier = Modifier.fillMaxSize(), state = pagerState) { index:Int ->
            AsyncImage(
                model = when(video){
                    is Video -> video.fullscreen
                    is TopBanner -> video.image
                  else ->{
                  ""
                  }
                } ,
                contentDescription = "inhouse",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Top shading
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Black,
                            Color.Transparent
                        )
                    )
                )
        )
        // Fade into the info panel at the bottom
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(112.dp)
                .padding(bottom = 64.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black
                        )
                    )
                )
        )

        // The left arrow steps back one page with an animated scroll.
        IconButton(
            onClick = {
                scope.launch {
                    // On the first page nothing happens, so the pager never moves to index -1.
                    if(pagerState.currentPage>0)
                        pagerState.animateScrollToPage(pagerState.currentPage-1)
                }
            },
            modifier = Modifier
                .size(38.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowLeft,
                contentDescription = null
            )
        }
        // The right arrow steps forward one page with an animated scroll.
        IconButton(
            onClick = {
                scope.launch {
                    // With 3 items the last index is 2, so a press on page 2 does nothing, while a
                    // press on page 1 animates to page 2.
                    if(pagerState.currentPage<inhouses.size-1)
                        pagerState.animateScrollToPage(pagerState.currentPage+1)
                }
            },
            modifier = Modifier
                .size(38.dp)
                .align(Alignment.CenterEnd)
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null
            )
        }
         // The 80dp bottom padding puts the indicator just above the 64dp info panel.
         MyPagerIndicator(pagerState, inhouses.size, modifier = Modifier
             .align(Alignment.BottomCenter)
             .padding(bottom = 80.dp))

        // The border sits between the two paddings, so the 16dp and 90dp offsets lie outside the
        // outline and the 6dp horizontal padding lies inside it.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 90.dp)
                .border(1.dp, Color.White, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = "play",
                modifier = Modifier
                    .size(10.dp),
                tint = Color.Red
            )
            Text(
                stringResource(R.string.button_watch),
                modifier = Modifier.padding(start = 4.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }

        // Only a Video has rating, genre and age, so this flag decides whether the second row of
        // the panel is shown.
        val isVideo= video is Video
        val title = when(video){
            is Video -> video.title
            is TopBanner -> video.title
            else -> ""
        }
        // Runs on every composition of this function, so the title is logged again after each page
        // change.
        log("title $title")

        // The 64dp black panel fills the space that the bottom gradient's 64dp padding leaves
        // clear. The gradient is drawn only over the 48dp above it (112 minus 64), so the image
        // fades into the panel.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(64.dp)
                .background(Color.Black)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The title uses a larger font on tablets, 24sp instead of 18sp.
            Text(title,
                color = Color.White,
                fontSize = if(context.isTablet()) 24.sp else 18.sp,)
            if(isVideo) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A rating chip is shown only when the rating is non-empty and not the string
                    // "0", so unrated videos get no chip.
                    if ((video as Video).imdbRating.isNotEmpty() && (video as Video).imdbRating != "0") {
                        Text(
                            (video as Video).imdbRating,
                            modifier = Modifier
                                .background(Color(imdbBackgroundColor()), RoundedCornerShape(4.dp))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = Color(imdbTextColor()),
                            fontSize = if(context.isTablet()) 20.sp else 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The leading separator appears only when the chip is shown, and the same
                    // check is used. A rating of "7.5" with genre "Drama" and age "16+" gives the
                    // chip "7.5" and then " • Drama • 16+". With no rating the text is "Drama •
                    // 16+". A long line is cut to one line with an ellipsis.
                    Text(
                        ((if ((video as Video).imdbRating.isNotEmpty() && (video as Video).imdbRating != "0") " \u2022 " else "") + (video as Video).genre + " \u2022 " + (video as Video).age),
                        color = colorResource(R.color.text_secondary),
                        fontSize = if(context.isTablet()) 20.sp else 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

    }

}
