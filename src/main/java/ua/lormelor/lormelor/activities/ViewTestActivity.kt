/*
 * Shows a test screen with a DragLayout, where four views each show a short toast when clicked and
 * a click on the tap view also maximizes the layout.
 */
package ua.lormelor.lormelor.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.DragLayout

class ViewTestActivity: AppCompatActivity() {
    private fun onTapClicked(view: View) {
        Toast.makeText(this, "TAP", Toast.LENGTH_SHORT).show()
        // The DragLayout is looked up again on each tap rather than kept in a field.
        findViewById<DragLayout>(R.id.dragLayout).maximize()
    }

    private fun onTopClicked(view: View) {
        Toast.makeText(this, "top", Toast.LENGTH_SHORT).show()
    }

    private fun onBottomClicked(view: View) {
        Toast.makeText(this, "botton", Toast.LENGTH_SHORT).show()
    }

    private fun onDescriptionClicked(view: View) {
        Toast.makeText(this, "description", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the lookups below, which otherwise find no views.
        setContentView(R.layout.activity_view_test)
        findViewById<View>(R.id.tap).setOnClickListener(this::onTapClicked)
        findViewById<View>(R.id.top).setOnClickListener(this::onTopClicked)
        findViewById<View>(R.id.bottom).setOnClickListener(this::onBottomClicked)
        findViewById<View>(R.id.description).setOnClickListener(this::onDescriptionClicked)
    } 
}
