package o00o00O0.o0O0OooO.oOo00Oo.o0o0OO0.o0o0OO0.oOOooO0o

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.TransitionFactory

/** The name under which inline calls reach Glide's DrawableTransitionOptions: o00Oo is DrawableTransitionOptions.with. */
object oOOoooOo {
    @JvmStatic
    fun o00Oo(factory: TransitionFactory<Drawable>): DrawableTransitionOptions = DrawableTransitionOptions.with(factory)
}
