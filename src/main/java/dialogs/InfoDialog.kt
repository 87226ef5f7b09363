/*
 * Builds a plain dialog from the dialog_sort_fav layout in its initializer, using the shared
 * dialog theme; the only control wired here is the close button, which dismisses it.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.LormelorButton

class InfoDialog(context: Context) : AppCompatDialog(context, R.style.Theme_ButterKnife_Dialog) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sort_fav, null, false)
        setContentView(view)
        view.findViewById<LormelorButton>(R.id.btn_close).setOnClickListener { dismiss() }
    }
}
