package app.state

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Gson adapter for the backend's dates: "yyyy-MM-dd HH:mm:ss" in UTC, read and written; null stays null. */
class DateTypeAdapter : TypeAdapter<Date>() {

    // SimpleDateFormat is not thread-safe, so each call builds its own.
    private fun format() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        // Fixed to UTC so values round-trip the same whatever the device zone.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(format().format(value))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        // An empty string reads as no date, like JSON null.
        if (text.isEmpty()) return null
        return try {
            format().parse(text)
        } catch (e: ParseException) {
            // Wrapped so Gson callers get its usual syntax error, naming the bad text.
            throw com.google.gson.JsonSyntaxException("Bad date \"$text\"", e)
        }
    }
}
