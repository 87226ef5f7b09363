package extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the public contract (terms of use) in the browser. */
fun Activity.openPublicContract() {
    // ACTION_VIEW on an https address lets the browser or a chooser handle it.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.streaming.example/eula/html")))
}
