package ua.lormelor.lormelor.fragments.vod

import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.PersonType

public class PersonTypeComparator(private val types: List<PersonType>) : Comparator<People> {
    // People whose type is not in the list are sorted after all known types
    override fun compare(a: People, b: People): Int {
        // The rank is the index of the first matching type, and 1000 for unknown types. With types
        // [A, B], A ranks 0 and B ranks 1.
        val aInd = types.find { it.type == a.type }?.let { types.indexOf(it) } ?: 1000
        val bInd = types.find { it.type == b.type }?.let { types.indexOf(it) } ?: 1000
        // Equal ranks return 0, so a stable sort keeps the original order within one type.
        return aInd.compareTo(bInd)
    }
}
