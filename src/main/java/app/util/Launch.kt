package app.util

import app.ui.base.BaseFragment

/** Starts the activity [cls] from this fragment; see [BaseFragment.launch]. */
fun BaseFragment.launch(cls: Class<*>) = BaseFragment.launch(this, cls)
