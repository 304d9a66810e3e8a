package com.heytap.store.platform.tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment transactions into a container. */
object FragmentUtils {

    @JvmStatic
    fun add(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        manager.beginTransaction().add(containerId, fragment, fragment.javaClass.name).commitAllowingStateLoss()
    }

    @JvmStatic
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) = add(manager, fragment, containerId)

    /** Replaces what the container shows with [fragment]. */
    @JvmStatic
    fun showFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        manager.beginTransaction().replace(containerId, fragment, fragment.javaClass.name).commitAllowingStateLoss()
    }

    /** Adds the fragment if it is not added yet, else attaches it again. */
    @JvmStatic
    fun attachFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        val transaction = manager.beginTransaction()
        if (fragment.isAdded || fragment.isDetached) transaction.attach(fragment) else transaction.add(containerId, fragment, fragment.javaClass.name)
        transaction.commitAllowingStateLoss()
    }
}
