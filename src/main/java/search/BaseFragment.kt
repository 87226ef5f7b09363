package search

import androidx.fragment.app.Fragment

/**
 * Base of the search screens (SearchFragment, FiltersFragment). Their view models come from the
 * activity, and the fragment component's inject for them has nothing to supply, so this is a plain
 * fragment.
 */
abstract class BaseFragment : Fragment()
