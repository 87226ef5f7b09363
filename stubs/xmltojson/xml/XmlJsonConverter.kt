// Stand-in for the XML-to-JSON converter library (the shape of fr.arnaudguyon.xmltojsonlib.XmlToJson,
// published on JitPack only, not Maven Central): Builder(input, encoding).build().toJsonObject().
package xml

import android.util.Xml
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Converts an XML document to JSON: every element becomes an object keyed by its name, its
 * attributes become keys, its text goes under "content", and repeated child elements become an
 * array.
 */
class XmlJsonConverter private constructor(private val json: JSONObject) {

    fun toJsonObject(): JSONObject = json

    override fun toString(): String = json.toString()

    class Builder(private val input: InputStream, private val encoding: String?) {

        fun build(): XmlJsonConverter {
            val parser = Xml.newPullParser()
            parser.setInput(input, encoding)
            val root = JSONObject()
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    put(root, parser.name, readElement(parser))
                }
                event = parser.next()
            }
            return XmlJsonConverter(root)
        }

        private fun readElement(parser: XmlPullParser): JSONObject {
            val obj = JSONObject()
            for (i in 0 until parser.attributeCount) {
                obj.put(parser.getAttributeName(i), parser.getAttributeValue(i))
            }
            val text = StringBuilder()
            var event = parser.next()
            while (event != XmlPullParser.END_TAG) {
                when (event) {
                    XmlPullParser.START_TAG -> put(obj, parser.name, readElement(parser))
                    XmlPullParser.TEXT -> text.append(parser.text)
                }
                event = parser.next()
            }
            val content = text.toString().trim()
            // A text-only element stays an object with "content" here; the library gives it as a
            // plain string.
            if (content.isNotEmpty()) obj.put("content", content)
            return obj
        }

        private fun put(parent: JSONObject, name: String, child: JSONObject) {
            when (val existing = parent.opt(name)) {
                null -> parent.put(name, child)
                is JSONArray -> existing.put(child)
                else -> parent.put(name, JSONArray().put(existing).put(child))
            }
        }
    }
}
