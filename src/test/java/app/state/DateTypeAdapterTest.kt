/*
 * Checks that DateTypeAdapter, registered with Gson for Date, parses the backend's date text to
 * one fixed instant and writes that instant back as the same text.
 */
package app.state

import com.google.gson.GsonBuilder
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTypeAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateTypeAdapter()).create()

    @Test
    fun readsAndWritesBackendDatesInUtc() {
        val date = gson.fromJson("\"2026-12-12 10:30:00\"", Date::class.java)
        assertEquals(1797071400000L, date.time)
        assertEquals("\"2026-12-12 10:30:00\"", gson.toJson(date, Date::class.java))
    }
}
