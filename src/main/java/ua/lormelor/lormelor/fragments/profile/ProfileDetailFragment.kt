/*
 * Shows the user's profile in Compose and wires its actions: back, logout, clearing app data and
 * account deletion. Deletion runs through a chain of dialogs: a parent PIN check when a PIN is
 * stored, a deletion prompt, then either a subscriptions notice or a final confirmation whose
 * callback asks the delete-account view model to delete. That view model's result, observed in
 * onViewCreated, drives one loading dialog and a thank-you dialog whose dismissal resets app data
 * and goes back. Orientation lives in a Compose state that is set when the view is built and
 * updated on configuration changes.
 */
package ua.lormelor.lormelor.fragments.profile

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dialogs.ActionDialog
import dialogs.DeleteProfileConfirmationDialog
import dialogs.DeleteProfileDialog
import dialogs.DeleteProfileSubscriptionsDialog
import dialogs.LoadingDialog
import messaging.Messenger
import app.result.ViewState
import app.compose.auth.ProfileDetail
import theme.AppTheme
import ua.lormelor.common.viewmodels.DelAccountViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.viewmodels.MainViewModel
import app.player.preferences

/**
 * Screen with profile detail
 */
class ProfileDetailFragment : BaseDetailFragment() {
  /**
   * Compose state handed to ProfileDetail, so an orientation change recomposes the screen instead
   * of rebuilding the view.
   */
  private val isPortrait = mutableStateOf(true)

  /**
   * Scoped to the activity, so its user and repositories are shared with the activity;
   * delAccountViewModel is scoped to this fragment only.
   */
  private val mainViewModel by activityViewModels<MainViewModel>()
  private val delAccountViewModel by viewModels<DelAccountViewModel>()

  /**
   * At most one loading dialog is held at a time; null means none is tracked.
   */
  private var progressDialog: LoadingDialog? = null

  private fun showDeleteAccountDialog() {
    val user = mainViewModel.getUser()

    // A user with a recurrent subscription only gets the subscriptions dialog and no delete call
    // is made here; any other user, including a null one, gets the confirmation whose
    // dismissCallback starts deletion.
    if (user?.hasRecurrentSubscription() == true)
      DeleteProfileSubscriptionsDialog().show(requireActivity().supportFragmentManager, null)
    else DeleteProfileConfirmationDialog().apply {
      dismissCallback = {
        delAccountViewModel.delete()
      }
    }.show(requireActivity().supportFragmentManager, null)
  }

  private fun showPinDialog() {
    val preferences = preferences

    // A missing or empty stored PIN skips the PIN dialog and goes straight to the deletion prompt.
    val code = preferences.getString("ua.lormelor.lormelor.parent.pin_code", "") ?: ""

    if (code.isEmpty()) {
      invokeParentConfirm()
    } else {
      ProfileDelAccountFragment().apply {
        // The stored PIN is what the dialog compares against; onConfirm continues to the same
        // deletion prompt as the no-PIN path.
        this.expectedText = code

        onConfirm = {
          invokeParentConfirm()
        }
      }.show(parentFragmentManager, null)
    }
  }

  private fun invokeParentConfirm() {
    DeleteProfileDialog().apply {
      onConfirm = {
        showDeleteAccountDialog()
      }
    }.show(requireActivity().supportFragmentManager, null)
  }

  private fun dismissProgressDialog() {
    progressDialog?.dismiss()
    progressDialog = null
  }

  private fun showProgressDialog() {
    // Repeated Loading states therefore never stack dialogs; a leftover dialog that is no longer
    // showing is dismissed and replaced.
    if (progressDialog?.isShowing == true) return

    progressDialog?.dismiss()
    progressDialog = LoadingDialog(requireContext()).also {
      it.show()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // Read here because onConfigurationChanged only reports later changes, so the first
    // composition needs the current orientation.
    isPortrait.value = resources.configuration.orientation == ORIENTATION_PORTRAIT

    return ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the view tree's lifecycle, matching the fragment's
      // view rather than the fragment itself.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

      setContent {
        AppTheme(true) {
          Surface(
            modifier = Modifier
              .fillMaxSize()
              .background(MaterialTheme.colors.background)
          ) {
            // The user is forced non-null, so this screen throws if getUser returns null when it
            // composes.
            ProfileDetail(
              user = mainViewModel.getUser()!!,
              isPortrait = isPortrait,
              onBack = {
                requireActivity().onBackPressed()
              },
              onLogout = {
                if (mainViewModel.downloadRepo.isDownloading()) {
                  // While downloads are running, logout waits for this confirmation; choosing
                  // cancel leaves the downloads and session untouched.
                  ActionDialog(requireContext())
                    .setTitleRes(R.string.profile_logout_title)
                    .setPositiveButton(R.string.profile_title_logout) { _ ->
                      // Cancel running downloads and report the result before logging out
                      mainViewModel.downloadRepo.cancel()?.let {
                        Messenger.get(requireContext()).show(requireContext(), it)
                      }
                      mainViewModel.logout()
                      requireActivity().onBackPressed()
                    }
                    .setNegativeButton(R.string.profile_title_cancel)
                    .show()
                } else {
                  mainViewModel.logout()
                  requireActivity().onBackPressed()
                }
              },
              onClearData = {
                mainViewModel.getAppRepository().reset()

                requireActivity().onBackPressed()
              },
              onDelete = {
                showPinDialog()
              },
            )
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the dialogs
    // below always get a live context.
    delAccountViewModel.result.observe(viewLifecycleOwner) {
      if (it is ViewState.Success) {
        dismissProgressDialog()
        ActionDialog(requireContext())
          .setTitleRes(R.string.delete_profile_thank_title)
          .setMessageRes(R.string.delete_profile_thank_message)
          .setPositiveButton(R.string.action_close)
          .showDialog().also {
            // Data is reset and the screen left only after the thank-you dialog is dismissed, not
            // when deletion succeeds.
            it.setOnDismissListener { _ ->
              mainViewModel.getAppRepository().reset()

              requireActivity().onBackPressed()
            }
          }
      } else if (it is ViewState.Loading) {
        showProgressDialog()
      } else if (it is ViewState.Error) {
        dismissProgressDialog()
        // Errors only show a generic toast; the user can start deletion again from the profile
        // screen.
        Toast.makeText(requireContext(), R.string.toast_unknown_error, Toast.LENGTH_SHORT)
          .show()
      }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    isPortrait.value = newConfig.orientation == ORIENTATION_PORTRAIT
  }
}
