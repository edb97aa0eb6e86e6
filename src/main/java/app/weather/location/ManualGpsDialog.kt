package app.weather.location

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tz.gg.zz.citypicker.ui.CityPickerActivity

/** Shown when the device can't be located: the city is then picked by hand in the city picker. */
class ManualGpsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("定位失败，请手动选择城市")
            .setPositiveButton("选择城市") { _, _ -> startActivity(Intent(requireContext(), CityPickerActivity::class.java)) }
            .setNegativeButton("取消", null)
            .create()
}
