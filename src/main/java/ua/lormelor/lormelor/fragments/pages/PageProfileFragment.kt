/*
 * Builds the profile page as a list: a head row with the account and kids-mode cards, then menu
 * rows and a version line. Each time the shared MainViewModel reports a successful result,
 * createList rebuilds the rows from the current user, DeviceInfo and the view model's access flag,
 * and sets a new ProfileAdapter on the RecyclerView. The adapter picks a view holder for each row
 * type and sends every tap to one listener object. That listener maps item ids to screens, web
 * pages or the store, and switches kids mode either directly or through a PIN dialog. The view
 * binding exists only between onCreateView and onDestroyView, so every binding access must stay
 * inside that window.
 */
package ua.lormelor.lormelor.fragments.pages

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import dialogs.PinCodeDialog
import logging.Logger
import app.network.DeviceInfo
import app.player.ActivityLauncher
import app.player.dpToPx
import app.player.baseActivity
import app.player.preferences
import app.player.hide
import app.player.loadCircleImage
import app.player.openUrl
import app.network.Hosts
import app.player.setTextSizeSp
import app.player.show
import app.result.ViewState
import app.state.AppEventBus
import app.state.AppSettings
import app.state.LanguageManager
import ua.lormelor.common.models.User
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.PromotionsActivity
import ua.lormelor.lormelor.activities.UserProfileActivity
import ua.lormelor.lormelor.databinding.FragmentPageProfileBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel

/**
 * Hosts the profile list. The list is rebuilt, not updated in place, on each successful view-model
 * result.
 */
class PageProfileFragment : BaseProfileFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep views after
     * they are destroyed.
     */
    private var _binding: FragmentPageProfileBinding? = null
    /**
     * Throws NullPointerException if read outside the view lifecycle, for example from a callback
     * that fires after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so this fragment reads the same user and result stream as
     * other fragments of that activity that use activityViewModels.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Renders a fixed list of PageItem rows that never changes after construction, so no notify
     * calls are made. The numbers returned by getItemViewType must match the ones
     * onCreateViewHolder handles.
     */
    private class ProfileAdapter(
        private val items: List<PageItem>,
        private val listener: ItemListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Callbacks the holders call on taps. The fragment supplies one implementation for all
        // rows.
        interface ItemListener {
            fun onProfileClick()
            fun onKidsModeChanged(isChildren: Boolean)
            fun onItemClick(item: PageItem)
        }

        // Common base so that onBindViewHolder can bind any holder with a single cast. Every
        // holder that onCreateViewHolder creates extends it.
        private abstract class ProfileViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            /**
             * Each subclass casts item to the PageItem type it expects, so a mismatched view type
             * and item would throw ClassCastException.
             */
            abstract fun bind(item: PageItem)
        }

        // Backs the type-4 spacer and unknown view types. There is nothing to bind.
        private class EmptyViewHolder(itemView: View) : ProfileViewHolder(itemView) {
            override fun bind(item: PageItem) {
            }
        }

        private class TextViewHolder(itemView: View) : ProfileViewHolder(itemView) {
            override fun bind(item: PageItem) {
                itemView.findViewById<TextView>(R.id.title).text = (item as PageItem.TextItem).text
            }
        }

        // Primary and secondary rows bind the same way and differ only in their inflated layout.
        private class PrimaryViewHolder(itemView: View, private val listener: ItemListener) :
            ProfileViewHolder(itemView) {

            override fun bind(item: PageItem) {
                item as PageItem.PrimaryItem

                // setText takes a resource id here because name holds a @StringRes value.
                itemView.findViewById<TextView>(R.id.title).setText(item.name)
                itemView.findViewById<ImageView>(R.id.icon).setImageResource(item.image)

                // The click listener is set on every bind, so a recycled view reports the item it
                // currently shows.
                itemView.setOnClickListener {
                    listener.onItemClick(item)
                }
            }
        }

        private class SecondaryViewHolder(itemView: View, private val listener: ItemListener) :
            ProfileViewHolder(itemView) {

            override fun bind(item: PageItem) {
                item as PageItem.SecondaryItem

                itemView.findViewById<TextView>(R.id.title).setText(item.name)
                itemView.findViewById<ImageView>(R.id.icon).setImageResource(item.image)

                itemView.setOnClickListener {
                    listener.onItemClick(item)
                }
            }
        }

        // Draws the main account card and the kids card. Stroke, size, visibility and click
        // targets depend on whether a user exists and whether kids mode is on.
        private class HeadViewHolder(itemView: View, private val listener: ItemListener) :
            ProfileViewHolder(itemView) {

            override fun bind(item: PageItem) {
                val mainCard: MaterialCardView = itemView.findViewById(R.id.id_card)
                val kidsCard: MaterialCardView = itemView.findViewById(R.id.children_card)

                val icInfo: ImageView = itemView.findViewById(R.id.avatar_edit)
                val profileImage: ImageView = itemView.findViewById(R.id.image)
                val profileAbrev: TextView = itemView.findViewById(R.id.abbr)
                val iconKids: ImageView = itemView.findViewById(R.id.children_image)
                val name: TextView = itemView.findViewById(R.id.name)
                val number: TextView = itemView.findViewById(R.id.number)

                // Head.children is the kids-mode flag. createList fills it from DeviceInfo.isKids(),
                // not from a stored setting.
                item as PageItem.Head
                val user = item.user
                val kidsMode = item.children

                // Neutral stroke for the inactive card. The active card gets
                // AppSettings.primaryColor at a width of 2 through dpToPx, against 1 for the
                // inactive one.
                val defaultStrokeColor = ResourcesCompat.getColor(
                    itemView.context.resources,
                    R.color.profile_card_stroke,
                    null
                )

                // Without a user the kids card is hidden and the main card keeps the plain stroke,
                // whatever kidsMode says.
                if (user == null) {
                    kidsCard.hide()
                    mainCard.strokeColor = defaultStrokeColor
                    mainCard.strokeWidth = 1.dpToPx()

                    mainCard.invalidate()
                } else {
                    // The card that matches the current mode is highlighted: the main card when
                    // kids mode is off, the kids card when it is on.
                    if (!kidsMode) {
                        mainCard.strokeColor = AppSettings.primaryColor
                        mainCard.strokeWidth = 2.dpToPx()

                        mainCard.invalidate()

                        kidsCard.show()
                        kidsCard.strokeColor = defaultStrokeColor
                        kidsCard.strokeWidth = 1.dpToPx()

                        kidsCard.invalidate()
                    } else {
                        mainCard.strokeColor = defaultStrokeColor
                        mainCard.strokeWidth = 1.dpToPx()

                        mainCard.invalidate()

                        kidsCard.show()
                        kidsCard.strokeColor = AppSettings.primaryColor
                        kidsCard.strokeWidth = 2.dpToPx()

                        kidsCard.invalidate()
                    }
                }

                // The tint is applied on every bind, so the edit badge follows the current
                // AppSettings.primaryColor.
                icInfo.backgroundTintList =
                    ColorStateList.valueOf(AppSettings.primaryColor)

                // The edit badge is hidden without a user or in kids mode. Its tap opens the
                // profile details through onProfileClick.
                if (user == null || kidsMode) {
                    icInfo.hide()
                }

                icInfo.setOnClickListener {
                    listener.onProfileClick()
                }

                // The small card is 56 and the large card 80, both passed through dpToPx. The
                // inactive card is pushed cardOffset away from the active one by a margin.
                val smallCardSize = 56.dpToPx()
                val largeCardSize = 80.dpToPx()
                val cardOffset = 150.dpToPx()
                val smallCardRadius = 18.dpToPx().toFloat()
                val largeCardRadius = 24.dpToPx().toFloat()

                // The card of the active profile is shown large, the other one small
                if (kidsMode) {
                    // In kids mode the main card shrinks and gets rightMargin cardOffset, while
                    // the kids card grows and gets leftMargin 0. The else branch mirrors this with
                    // leftMargin on the kids card.
                    mainCard.radius = smallCardRadius

                    // The cast assumes the card's parent gives it margin-capable layout params.
                    // Otherwise it throws ClassCastException.
                    var params = mainCard.layoutParams as ViewGroup.MarginLayoutParams
                    params.rightMargin = cardOffset
                    params.width = smallCardSize
                    params.height = smallCardSize

                    // Assigning layoutParams again requests a new layout. Changing the fields of
                    // the same object alone does not.
                    mainCard.layoutParams = params

                    var layoutParams = profileImage.layoutParams
                    layoutParams.width = 32.dpToPx()
                    layoutParams.height = 32.dpToPx()

                    profileImage.layoutParams = layoutParams

                    // The initials shrink with the card: size 26 on the small card against 36 on
                    // the large one.
                    profileAbrev.setTextSizeSp(26)

                    kidsCard.radius = largeCardRadius

                    params = kidsCard.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = 0
                    params.width = largeCardSize
                    params.height = largeCardSize

                    kidsCard.layoutParams = params

                    // The kids icon is 56 inside the large kids card and 40 inside the small one.
                    layoutParams = iconKids.layoutParams
                    layoutParams.width = 56.dpToPx()
                    layoutParams.height = 56.dpToPx()

                    iconKids.layoutParams = layoutParams
                } else {
                    mainCard.radius = largeCardRadius

                    var params = mainCard.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = 0
                    params.width = largeCardSize
                    params.height = largeCardSize

                    mainCard.layoutParams = params

                    var layoutParams = profileImage.layoutParams
                    layoutParams.width = 48.dpToPx()
                    layoutParams.height = 48.dpToPx()

                    profileImage.layoutParams = layoutParams

                    profileAbrev.setTextSizeSp(36)

                    kidsCard.radius = smallCardRadius

                    params = kidsCard.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = cardOffset
                    params.width = smallCardSize
                    params.height = smallCardSize

                    kidsCard.layoutParams = params

                    layoutParams = iconKids.layoutParams
                    layoutParams.width = 40.dpToPx()
                    layoutParams.height = 40.dpToPx()

                    iconKids.layoutParams = layoutParams
                }

                // Without a user, a tap anywhere on the head row counts as choosing the main card.
                // While getUser() is still null at tap time, that path ends in openProfileScreen.
                if (user == null) {
                    itemView.setOnClickListener { listener.onKidsModeChanged(false) }
                }

                // Each card requests its own mode. onKidsModeChanged decides whether to switch,
                // ask for a PIN or open another screen.
                mainCard.setOnClickListener { listener.onKidsModeChanged(false) }
                kidsCard.setOnClickListener { listener.onKidsModeChanged(true) }

                // Picture choice has four cases. No user shows the child icon. A user with neither
                // avatar nor name shows the generic profile icon. A name without an avatar shows
                // initials. Any non-empty avatar is loaded as a circle image.
                if (user == null) {
                    profileImage.setImageResource(R.drawable.ic_child)
                    profileImage.show()

                    profileAbrev.hide()
                } else {
                    if (user.avatar.isNullOrEmpty() && user.name.isNullOrEmpty()) {
                        profileImage.setImageResource(R.drawable.ic_profile)
                        profileImage.show()

                        profileAbrev.hide()
                    } else if (user.avatar.isNullOrEmpty()) {
                        // Joins the first letter of every space-separated word of the name,
                        // uppercased. For example, "ann lee" gives
                        // "AL". Repeated spaces add nothing.
                        var value = ""
                        for (k in user.name.split(" ")) {
                            value += k.trim().take(1).uppercase()
                        }
                        profileImage.hide()

                        profileAbrev.text = value
                        profileAbrev.show()
                    } else {
                        profileImage.show()

                        profileAbrev.hide()

                        profileImage.loadCircleImage(user.avatar)
                        // Clears the tint so the loaded photo keeps its own colors.
                        profileImage.imageTintList = null
                    }
                }

                // The title falls back in this order: name, then email, then phone, then an empty
                // string. Without a user the kids-mode title string is shown instead.
                val nameValue = if (user == null) {
                    itemView.context.getString(R.string.children_mode_title)
                } else if (!user.name.isNullOrEmpty()) {
                    user.name
                } else if (!user.email.isNullOrEmpty()) {
                    user.email
                } else if (!user.phone.isNullOrEmpty()) {
                    user.phone
                } else {
                    ""
                }

                name.text = nameValue

                // The second line shows the user id after a fixed prefix, or stays empty when
                // there is no user.
                val numberValue = user?.let { "streamtv ID: ${it.id}" } ?: ""
                number.text = numberValue
            }
        }

        // View types come from getItemViewType: 0 is the head, 1 primary, 2 secondary and 3 text.
        // Type 4 gives a bare spacer view 16 high through dpToPx, and any other number gives an
        // empty View; both use EmptyViewHolder.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_page_profile_head, parent, false)

                    HeadViewHolder(view, listener)
                }
                1 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_page_profile_primary, parent, false)

                    PrimaryViewHolder(view, listener)
                }
                2 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_page_profile_secondary, parent, false)

                    SecondaryViewHolder(view, listener)
                }
                3 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_page_profile_text, parent, false)

                    TextViewHolder(view)
                }
                4 -> {
                    val view = View(parent.context)

                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        16.dpToPx()
                    )

                    EmptyViewHolder(view)
                }
                else -> {
                    val view = View(parent.context)

                    EmptyViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every holder that onCreateViewHolder returns extends ProfileViewHolder, so this cast
            // holds for all of its types.
            val item = items[position]
            (holder as ProfileViewHolder).bind(item)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        // The when covers the sealed PageItem exhaustively, so a new subclass must get a number
        // here. Without a matching case in onCreateViewHolder, it would get an empty view.
        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is PageItem.Head -> 0
                is PageItem.PrimaryItem -> 1
                is PageItem.SecondaryItem -> 2
                is PageItem.TextItem -> 3
            }
        }
    }

    /**
     * Row models for the page. The id of PrimaryItem and SecondaryItem selects the action in
     * onItemClick, so an id does nothing unless a branch there matches it.
     */
    private sealed class PageItem {

        /**
         * user is whatever viewModel.getUser() returned when createList ran, and is null when
         * there was none.
         */
        data class Head(val user: User?, val children: Boolean) : PageItem()

        data class PrimaryItem(val id: Long, @StringRes val name: Int, @DrawableRes val image: Int) :
            PageItem()

        data class SecondaryItem(val id: Long, @StringRes val name: Int, @DrawableRes val image: Int) :
            PageItem()

        /**
         * Plain text row, used by createList for the version line.
         */
        data class TextItem(val text: String) : PageItem()
    }

    /**
     * One listener shared by all rows. It calls requireContext and requireActivity, so taps must
     * arrive while the fragment is attached.
     */
    private val listener = object : ProfileAdapter.ItemListener {

        override fun onProfileClick() {
            openUserProfile(UserProfileActivity.Destination.DETAIL)
        }

        // Passes the destination as its enum name string under the "destination" extra, then
        // starts the activity through ActivityLauncher.
        private fun openUserProfile(destination: UserProfileActivity.Destination) {
            val intent = Intent(requireContext(), UserProfileActivity::class.java)
            intent.putExtra("destination", destination.name)
            ActivityLauncher.startActivityWithTransition(requireActivity(), intent)
        }

        // Entering kids mode does nothing when it is on already. Otherwise a PIN dialog is shown
        // first, when the preference asks for it and no parent PIN is stored yet.
        override fun onKidsModeChanged(isChildren: Boolean) {
            // Read at tap time rather than taken from the Head item, so it reflects the current
            // kids-mode state even if the list is stale.
            val isKids = DeviceInfo.isKids()

            if (isChildren) {
                if (!isKids) {
                    // Defaults to true, so with no saved value the PIN dialog is shown whenever no
                    // parent PIN is stored.
                    val showPINOnSubProfilePref = preferences.getBoolean(
                        "lormelor.show_subprofile_input_pin",
                        true
                    )

                    val parentPIN =
                        preferences.getString("ua.lormelor.lormelor.parent.pin_code", "")

                    if (showPINOnSubProfilePref && parentPIN.isNullOrEmpty()) {
                        // applyKidsMode is not called on this path. The mode only changes directly
                        // when no dialog is needed.
                        PinCodeDialog().show(requireActivity().supportFragmentManager, null)
                    } else {
                        applyKidsMode(true)
                    }
                }
            } else {
                // The user is read again at tap time. Without one, the profile screen opens
                // instead of any mode change.
                if (viewModel.getUser() != null) {
                    if (isKids) {
                        val parentPIN =
                            preferences.getString("ua.lormelor.lormelor.parent.pin_code", "")

                        // In kids mode a stored parent PIN must be entered, in dialog mode 1, before
                        // kids mode is turned off. Without a PIN it is turned off directly.
                        if (!parentPIN.isNullOrEmpty()) {
                            val dialog = PinCodeDialog()
                            // Mode 1 sets this unlock check apart from the default-mode dialog
                            // shown when entering kids mode.
                            dialog.mode = 1
                            dialog.show(requireActivity().supportFragmentManager, null)
                        } else {
                            applyKidsMode(false)
                        }
                    } else {
                        // Outside kids mode the main card opens the profile details and leaves the
                        // kids-mode setting untouched.
                        openUserProfile(UserProfileActivity.Destination.DETAIL)
                    }
                } else {
                    baseActivity.openProfileScreen()
                }
            }
        }

        override fun onItemClick(item: PageItem) {
            if (item is PageItem.Head) {
                if (viewModel.getUser() != null) {
                    (requireActivity() as UserProfileActivity).showLogoutDialog()
                } else {
                    baseActivity.openProfileScreen()
                }
            } else {
                // Any item other than primary or secondary maps to -1, which matches no branch, so
                // the tap does nothing. Ids must agree with those createList assigns. For example,
                // 3 opens subscriptions and 18 opens promotions.
                val id = when (item) {
                    is PageItem.PrimaryItem -> item.id
                    is PageItem.SecondaryItem -> item.id
                    else -> -1L
                }

                if (id == 3L) {
                    baseActivity.openSubscriptions()
                } else if (id == 18L) {
                    ActivityLauncher.startActivityWithTransition(
                        requireActivity(),
                        Intent(requireActivity(), PromotionsActivity::class.java)
                    )
                } else if (id == 4L) {
                    // Needs a signed-in user at tap time. createList adds id 4 only when a user
                    // exists, and this check also covers a sign-out after the list was built.
                    if (viewModel.getUser() != null) {
                        openUserProfile(UserProfileActivity.Destination.MANAGE_SUBSCRIPTION)
                    }
                } else if (id == 16L) {
                    openUserProfile(UserProfileActivity.Destination.CARDS)
                } else if (id == 6L) {
                    ActivityLauncher.openPromoCode(requireActivity(), null)
                } else if (id == 10L) {
                    openUserProfile(UserProfileActivity.Destination.SETTINGS)
                } else if (id == 12L) {
                    openUserProfile(UserProfileActivity.Destination.SUPPORT)
                } else if (id == 9L) {
                    // Id 9 opens this app's page in the store through openAppStore.
                    openAppStore()
                } else if (id == 13L) {
                    // The page path is appended directly to the host that Hosts.hostOr returns, or
                    // to its given fallback. The host value must therefore end with a separator.
                    requireContext().openUrl(Hosts.hostOr("https://api.streamtv.example/") + "eula/html")
                } else if (id == 17L) {
                    requireContext().openUrl(Hosts.hostOr("https://api.streamtv.example/") + "privacy/html")
                } else if (id == 7L) {
                    openUserProfile(UserProfileActivity.Destination.PARENT)
                } else if (id == 15L) {
                    openUserProfile(UserProfileActivity.Destination.DEVICES)
                } else if (id == 5L) {
                    openUserProfile(UserProfileActivity.Destination.ADD_DEVICE)
                } else if (id == 19L) {
                    openUserProfile(UserProfileActivity.Destination.ABOUT)
                }
            }
        }
    }

    /**
     * Tries the store app's market scheme first. If no activity handles it, the caught
     * ActivityNotFoundException leads to the same package page opened over https. A failure of
     * that second start is not caught here.
     */
    private fun openAppStore() {
        val packageName = requireContext().packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Rebuilds every row and replaces the adapter instead of updating it. The head row comes first
     * in both branches. When isTv() is true, only settings, support, agreement, privacy and the
     * version line follow.
     */
    private fun createList() {
        Logger.log("createList")

        val items: MutableList<PageItem> = mutableListOf()

        val user = viewModel.getUser()
        val isKids = DeviceInfo.isKids()

        items.add(PageItem.Head(user, isKids))

        // Add order is screen order. When isTv() is false, a signed-in user with access allowed
        // gets 15 rows: head, 9 primary, 4 secondary and the version line. With no user and no
        // access there are 12 rows, since ids 4, 18 and 6 drop out.
        if (!DeviceInfo.isTv()) {
            items.add(
                PageItem.PrimaryItem(
                    3L,
                    R.string.navigation_packages,
                    R.drawable.ic_private_message
                )
            )
            // managing subscriptions and cards (onItemClick: 4 for a signed-in user, 16)
            if (user != null) items.add(PageItem.PrimaryItem(4L, R.string.profile_manage_subscriptions, R.drawable.ic_repeat))
            items.add(PageItem.PrimaryItem(16L, R.string.payment_cards, R.drawable.ic_credit_card_outline))

            // The promotions row, id 18, appears only when the view model allows access.
            if (viewModel.isAccessAllowed) {
                items.add(
                    PageItem.PrimaryItem(
                        18L,
                        R.string.voice_assistant_promotions,
                        R.drawable.ic_notification
                    )
                )
            }

            items.add(
                PageItem.PrimaryItem(
                    7L,
                    R.string.navigation_parent_mode,
                    R.drawable.ic_baby
                )
            )

            items.add(
                PageItem.PrimaryItem(
                    5L,
                    R.string.navigation_add_devices,
                    R.drawable.ic_add_circle
                )
            )

            // The promo code row, id 6, needs a signed-in user, like id 4.
            if (user != null) {
                items.add(
                    PageItem.PrimaryItem(
                        6L,
                        R.string.navigation_promo_code,
                        R.drawable.ic_ticket
                    )
                )
            }

            items.add(
                PageItem.PrimaryItem(
                    10L,
                    R.string.navigation_settings,
                    R.drawable.ic_settings
                )
            )

            items.add(
                PageItem.PrimaryItem(
                    12L,
                    R.string.navigation_support,
                    R.drawable.ic_life_buoy
                )
            )

            items.add(
                PageItem.SecondaryItem(
                    9L,
                    R.string.navigation_about_program,
                    R.drawable.ic_star
                )
            )

            items.add(
                PageItem.SecondaryItem(
                    13L,
                    R.string.navigation_agreement,
                    R.drawable.ic_file_text
                )
            )

            items.add(
                PageItem.SecondaryItem(
                    17L,
                    R.string.navigation_privacy,
                    R.drawable.ic_file_text
                )
            )

            items.add(
                PageItem.SecondaryItem(
                    19L,
                    R.string.about_device,
                    R.drawable.ic_file_text
                )
            )

            // Reads the app's own package info. The version text is versionName, a space, then
            // versionCode in parentheses, inserted into the profile_version format string.
            val packageInfo =
                requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)

            val text = String.format(
                getString(R.string.profile_version),
                packageInfo.versionName + " (" + packageInfo.versionCode + ")"
            )

            items.add(PageItem.TextItem(text))
        } else {
            items.add(
                PageItem.PrimaryItem(
                    10L,
                    R.string.navigation_settings,
                    R.drawable.ic_settings
                )
            )

            items.add(
                PageItem.PrimaryItem(
                    12L,
                    R.string.navigation_support,
                    R.drawable.ic_life_buoy
                )
            )

            items.add(
                PageItem.SecondaryItem(
                    13L,
                    R.string.navigation_agreement,
                    R.drawable.ic_file_text
                )
            )

            items.add(
                PageItem.SecondaryItem(
                    17L,
                    R.string.navigation_privacy,
                    R.drawable.ic_file_text
                )
            )

            // Builds the same version row as the other branch.
            val packageInfo =
                requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)

            val text = String.format(
                getString(R.string.profile_version),
                packageInfo.versionName + " (" + packageInfo.versionCode + ")"
            )

            items.add(PageItem.TextItem(text))
        }

        Logger.log("list size ${items.size}")

        // Each call sets a new adapter, and the previous adapter and its holders are discarded.
        binding.recyclerView.adapter = ProfileAdapter(items, listener)
    }

    /**
     * Stores the mode through LanguageManager before posting the recreate event, so anything
     * rebuilt in response reads the new mode.
     */
    private fun applyKidsMode(kidsMode: Boolean) {
        LanguageManager.setKidsMode(requireContext(), kidsMode)
        AppEventBus.postRecreate()
    }

    /**
     * Sets the list's top and bottom padding to the system bar insets plus 64 each, keeping left
     * and right. Values are set, not added, so repeated dispatches do not pile up. The insets are
     * returned unconsumed for other views.
     */
    private fun applyWindowInsets(v: View?, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val value = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            value.top + 64.dpToPx(),
            binding.recyclerView.paddingRight,
            value.bottom + 64.dpToPx()
        )
        return windowInsets
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout_ attributes on the root element are not applied
        // here.
        _binding = FragmentPageProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the views can be released. Any later binding read throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so callbacks stop at onDestroyView and never reach a
        // null binding. Only Success rebuilds the list, and other states leave the current rows in
        // place.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Success) {
                createList()
            }
        }

        // applyWindowInsets runs whenever insets are dispatched to this view, not only once.
        ViewCompat.setOnApplyWindowInsetsListener(view, this::applyWindowInsets)
    }

    companion object
}
