package app.myvideo

import androidx.fragment.app.Fragment

/**
 * Base of the My Video tab pages.
 */
abstract class MyVideoBaseFragment : Fragment()
