/*
 * Registers an H5Play implementation at router path /h5/play. Its canPlay check works by actually
 * launching AdWebActivity and reporting whether the launch succeeded; init does nothing.
 */
package app.h5.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play
import app.ad.web.AdWebActivity

@Route(path = "/h5/play")
class H5PlayProvider : H5Play {
    override fun init(context: Context) {

    }

    override fun canPlay(ctx: Context): Boolean {
        val intent = Intent(ctx, AdWebActivity::class.java)
        // Starting an activity from a non-Activity context needs NEW_TASK; without it
        // startActivity throws and canPlay returns false.
        if (ctx !is Activity)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return try {
            ctx.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
