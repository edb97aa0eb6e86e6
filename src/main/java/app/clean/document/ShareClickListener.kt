/*
 * Shares the single selected item from SelectionManager through a system chooser. An empty
 * selection does nothing, and more than one item only shows a toast. An item with a uri is shared
 * by that uri. Otherwise its url is treated as a file path and shared only if the file exists.
 * Both paths report the view model's selectedCount before building the intent.
 */
package app.clean.document

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.base.di.baseAppComponent
import app.ui.toast.ToastUtils
import app.util2.reportType
import app.selection.SelectionManager
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel
import androidx.core.content.FileProvider
import java.io.File

class ShareClickListener(private val fragment: app.scenes.ui.base.BaseBindingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedItems = SelectionManager.instance.selectedItems
        if (selectedItems.isEmpty()) return

        if (selectedItems.size > 1) {
            // Only one item can be shared at a time. The toast is the only feedback and no intent
            // is started.
            ToastUtils.showToast(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 94))
            return
        }
        selectedItems[0].let {
            if (it.uri != null) {
                // fragment.mModel must be a CleanSelectionViewModel, or this cast throws before
                // any intent is built.
                reportType((fragment.mModel as CleanSelectionViewModel).selectedCount)
                val shareIntent = Intent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 196))
                shareIntent.putExtra(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 210), it.uri!!)
                shareIntent.type = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 158)
                fragment.requireActivity().startActivity(
                    Intent.createChooser(shareIntent, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 140))
                )
            } else {
                // The report runs before the file check, so it is sent even when the file is
                // missing and nothing is shared.
                reportType((fragment.mModel as CleanSelectionViewModel).selectedCount)
                val shareIntent = Intent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 152))
                val imageFile = File(it.url)
                // A missing file ends the click with no toast and no chooser.
                if (imageFile.exists()) {
                    val extraKey = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 184)
                    val imageUri: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(
                            baseAppComponent.appContext(),
                            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 175),
                            imageFile
                        )
                    } else {
                        imageUri = Uri.fromFile(imageFile)
                    }
                    shareIntent.putExtra(extraKey, imageUri)
                    shareIntent.type = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 109)
                    fragment.requireActivity().startActivity(
                        Intent.createChooser(shareIntent, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 131))
                    )
                }
            }
        }
    }
}
