// Stands in for the guide.core overlay library (not served): a screen that shows guides.
package guide.core

import android.view.View

interface GuideHost {
    fun showGuide(guide: Guide?, target: View) {
        guide?.show(target)
    }
}
