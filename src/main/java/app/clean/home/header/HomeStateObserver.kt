/*
 * Records each PlaylistState on the HomeHeaderFragment and redraws the header according to
 * state.version. Version 105 rebinds the data, and 100 and 101 show the busy layout with a
 * spinning icon. Version 102 rebinds the data and then plays an overlap animation, and any other
 * value restores the default header. The fragment holds all shared state, including the animator.
 */
package app.clean.home.header

import android.view.View
import androidx.lifecycle.Observer
import app.base.context.AppContext
import app.res.drawable.DrawableRes
import app.storage.prefs.ScopeHelper as CoroutineHelper
import app.func.PlaylistState
import app.util.text.FileUtils
import com.vellafen.baselib.view.anim.RotationAnimator
import kotlinx.coroutines.delay

class HomeStateObserver<T>(private val viewModel: HomeHeaderFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        // The cast assumes T is PlaylistState; any other value throws ClassCastException.
        val state = t as PlaylistState
        // Both fields are stored before any branch, so the fragment sees the latest state even
        // when a branch returns early.
        viewModel.cleanResult = state
        viewModel.mActionState = state.version

        if (state.version == 105) {

            viewModel.bindHeaderData(state.playlist)
            return

        }

        if (state.version == 100 || state.version == 101) {

            val playlist = state.playlist
            with(
                viewModel.mBinding
            ) {
                layoutHeader.background = AppContext.getResources().getDrawable(
                    DrawableRes.img_home_tob_bg,
                    null
                )
                ivHeaderIcon.setImageResource(DrawableRes.img_home_clean)

                groupDefault.visibility = View.INVISIBLE
                layoutBtnCard1.visibility = View.VISIBLE
                btnActionBox.text = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 175)
                tvRank.text = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 192)
                // With no playlist, both texts are built from 0L.
                tvSize.text = FileUtils.formatSize(playlist?.createdAt ?: 0L)
                tvUnit.text = FileUtils.getSizeUnit(playlist?.createdAt ?: 0L)

                btnActionBox.background = viewModel.resources.getDrawable(DrawableRes.btn_header)

                val animator = viewModel.mBottomAnimator
                // Only one animator is kept on the fragment, and it is tied to the view lifecycle;
                // a later 100 or 101 emission restarts it only if it has stopped.
                if (animator == null) {

                    viewModel.mBottomAnimator = RotationAnimator(
                        viewModel.viewLifecycleOwner.lifecycle,
                        ivHeaderIcon,
                        duration = 2000,
                        begin = 0f,
                        end = 360f
                    ).apply { start() }

                    return

                } else if (!animator.animator.isRunning) {
                    animator.start()
                }
            }

            return

        }

        if (state.version == 102) {

            // Binding runs first, and after a 1000 ms pause the overlap animation plays only for a
            // non-null playlist.
            CoroutineHelper.launch {

                viewModel.bindHeaderData(state.playlist)

                delay(1000)

                state.playlist?.also {

                    viewModel.showOverlapAnimation(it)
                }
            }

            return
        }



        // Reached for every version other than 100, 101, 102 and 105.
        viewModel.showDefaultState()
    }


}
