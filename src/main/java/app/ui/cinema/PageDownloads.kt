/*
 * Renders the downloads screen as composable functions. showDownloads picks exactly one body from
 * the states it gets, in a fixed priority: login prompt, loading view, refresh error, empty
 * placeholder, then a grid of downloaded videos. The other three functions are the full-screen
 * bodies for the non-grid cases. State holders are only read here; user actions leave through the
 * callbacks and the VideoActionListener. When a back callback is given, a translucent top bar is
 * drawn over the body in the same Box, and the grid's top padding grows to clear it.
 */
package app.ui.cinema

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.result.ViewState
import theme.accentColor
import logging.Logger.log
import compose.items.DownloadedVideoItem
import compose.items.VideoActionListener
import compose.widgets.ButtonStyle
import compose.widgets.showButton
import compose.widgets.ButtonView
import compose.widgets.LoadingView
import ua.lormelor.common.models.ApiError
import ua.lormelor.lormelor.R
import ua.lormelor.common.models.download.DownloadedVideo

/**
 * Centred error body with a fixed heading, the ApiError message as the second line, and a 200 dp
 * retry button that calls onRefresh directly.
 */
@Composable
fun showRefreshError(
    apiError: ApiError,
    onRefresh: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.smth_went_wrong),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = apiError.message, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(24.dp))
        showButton(Modifier.width(200.dp), stringResource(R.string.try_more), ButtonStyle.FILL, onClick = onRefresh)
    }
}

/**
 * Reading loggedIn, loading and refreshState through .value subscribes this composable to them, so
 * changing any of them recomposes the screen. videos is a plain list, so the caller must pass a
 * new list for the grid to change. online is not read here and is handed down to each item.
 */
@Composable
fun showDownloads(
    refreshState: MutableState<ViewState<Unit>>,
    online: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    loggedIn: MutableState<Boolean>,
    videos: List<DownloadedVideo>,
    backClick: (() -> Unit)?,
    onLogin: () -> Unit,
    onDeleteAll: () -> Unit,
    onRefresh: () -> Unit,
    videoInteraction: VideoActionListener
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The order of checks sets priority. A logged-out user sees the login prompt even while
        // loading or after an error. Loading beats error, so an error stays hidden while either
        // loading flag is set. Each branch logs a marker naming which branch ran.
        if (!loggedIn.value) {
            log("point 1")
            showUnauthorized(onLogin)
        } else if (loading.value || refreshState.value.isLoading) {
            log("point 2")
            LoadingView()
        } else if (refreshState.value.error != null) {
            log("point 3")
            // The !! relies on the null check in the condition just above, which reads the same
            // refreshState.value in this composition pass.
            showRefreshError(refreshState.value.error!!, onRefresh)
        } else if (videos.isEmpty()) {
            log("point 4")
            showEmptyState()
        } else {
            log("point 5")
            // Logs every title each time this branch recomposes, so the cost grows with the size
            // of the list.
            videos.forEach {
                log("video ${it.video.title}")
            }
            // Adaptive(92.dp) fits as many columns of at least 92 dp as the width allows. For
            // example, on a 360 dp width, 36 dp of side padding leaves 324 dp; (324 + 16) / (92 +
            // 16) ≈ 3.1, so 3 columns. The 56 dp top padding keeps the first row below the
            // toolbar, and the 100 dp bottom padding leaves room for the overlaid delete-all
            // button.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(92.dp),
                contentPadding = PaddingValues(
                    start = 18.dp,
                    top = if (backClick == null) 16.dp else 56.dp,
                    end = 18.dp,
                    bottom = 100.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // No key is given, so cells are identified by position. Each cell receives the
                // same online state holder.
                items(videos) { video ->
                    DownloadedVideoItem(video, videoInteraction, online)
                }
            }
            // Shown only with four or more videos. The button sits in the Box over the grid,
            // bottom-centred and 24 dp above the edge, so it floats over the last rows.
            if (videos.size > 3) {
                showButton(
                    Modifier
                        .width(200.dp)
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                    stringResource(R.string.delete_all), ButtonStyle.FILL, onClick = onDeleteAll)
            }
        }
        // Emitted after the body in the same Box, so it is drawn on top. The half-transparent
        // black background lets the grid show through as it scrolls underneath.
        if (backClick != null) {
            log("with toolbar")
            TopAppBar(
                title = { Text(text = stringResource(R.string.downloads)) },
                navigationIcon = {
                    IconButton(
                        onClick = { backClick?.invoke() }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = Color.Black.copy(alpha = 0.5f)
            )
        }
    }
}

@Composable
fun showEmptyState() {
    // Content is centred both ways. The glow box uses radialGradient with no centre or radius,
    // which Compose takes from the box itself, so the half-alpha accent fades to transparent 125
    // dp from the middle of the 250 dp square.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon on a soft radial glow
        Box(
            Modifier
                .size(250.dp)
                .background(
                    Brush.radialGradient(
                        listOf(Color(accentColor).copy(alpha = 0.5f), Color.Transparent)
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "",
                modifier = Modifier.size(32.dp),
            )
        }
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.you_dont_have_downloaded),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.downloads_article),
            color = colorResource(R.color.textColorSecondary),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Same glow-and-icon layout as the empty state, but with the login heading and a button that calls
 * onLogin. showDownloads shows it before checking any other state.
 */
@Composable
fun showUnauthorized(
    onLogin: () -> Unit
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon on a soft radial glow
        Box(
            Modifier
                .size(250.dp)
                .background(
                    Brush.radialGradient(
                        listOf(Color(accentColor).copy(alpha = 0.5f), Color.Transparent)
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "",
                modifier = Modifier.size(32.dp),
            )
        }
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.need_log_in),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Spacer(Modifier.height(32.dp))
        // The button is 250 dp wide, matching the glow box above, so both share one column edge.
        showButton(Modifier.width(250.dp), stringResource(R.string.log_in), ButtonStyle.FILL, onClick = onLogin)
    }
}
