package com.platform.usercenter.sdk.verifysystembasic.ui.base

import androidx.fragment.app.Fragment

/**
 * Base of the verification screens' plain (non-web) fragments.
 */
open class BaseFragment : Fragment()
