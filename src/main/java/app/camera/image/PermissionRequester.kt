package app.camera.image

import androidx.fragment.app.Fragment
import o00o00O0.oOoo0o0o.oOo00Oo.o0OoOO

object PermissionRequester {

    init {
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 145)
    }

    fun request(
        fragment: Fragment,
        permissions: Array<String>,
        requireAll: Array<String> = arrayOf(),
        callback: (Boolean) -> Unit
    ) {
        val permissionList = mutableListOf(*permissions)
        o0OoOO(fragment)
            .oOOoooOo(*permissionList.toTypedArray())
            .o0o0OO0(
                ResultConsumer(callback),
                oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.o00Oo.oOo00Oo.oOOooO0o,
                oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.o00Oo.oOo00Oo.oOOoooOo
            )
    }

}
