package com.mc.cpyr.base.helper

import androidx.fragment.app.Fragment

/** The child-fragment helper of a page fragment. */
class FragmentHelper(val fragment: Fragment)
