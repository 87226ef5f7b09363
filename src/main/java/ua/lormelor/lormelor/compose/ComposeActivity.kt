/*
 * Activity whose whole UI is drawn with Compose. onCreate places PageCinema inside AppScreen and
 * passes it the module and main view models from viewModels(). Those view models are created on
 * first access and scoped to this activity, so they survive configuration changes.
 */
package ua.lormelor.lormelor.compose

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import app.ui.cinema.PageCinema

import theme.AppScreen

import ua.lormelor.common.viewmodels.ModuleViewModel
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.viewmodels.MainViewModel

class ComposeActivity : InjectableComposeActivity() {

    private val mainViewModel: MainViewModel by viewModels()
    private val tvViewModel: TvViewModel by viewModels()
    private val moduleViewModel: ModuleViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppScreen(
                content = { PageCinema(moduleViewModel, mainViewModel) }
            )
        }
    }
}
