/*
 * Shared string keys for intent extras, plus result codes for the verification and completion
 * flows.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.platform.usercenter.basic.annotation.Keep

/**
 * 描述：常量
 */
@Keep
object Constant {
    /**
     * Intent and bundle keys; ApkInfoUtil.startVerifyActivity fills KEY_VERIFY_PARAM,
     * KEY_EXTRA_PARAMS and KEY_MESSENGER.
     */
    const val KEY_PACKAGE_PARAM = "KEY_PACKAGE_PARAM"
    const val KEY_VERIFY_PARAM = "key_verify_param"
    const val KEY_EXTRA_PARAMS = "key_extra_params"
    const val KEY_MESSENGER = "key_messenger"
    const val KEY_PROCESS_TOKEN_PARAM = "KEY_PROCESS_TOKEN_PARAM"
    const val KEY_SCENE_PARAM = "KEY_SCENE_PARAM"
    const val KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT =
        "KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT"
    /**
     * Result codes are plain strings compared by value; ApkInfoUtil reports
     * VERIFY_RESULT_CODE_FAILED when the verify screen cannot be started.
     */
    const val VERIFY_RESULT_CODE_SUCCESS = "VERIFY_RESULT_CODE_SUCCESS"
    const val VERIFY_RESULT_CODE_CANCEL = "VERIFY_RESULT_CODE_CANCEL"
    const val VERIFY_RESULT_CODE_FAILED = "VERIFY_RESULT_CODE_FAILED"

    const val COMPLETE_RESULT_CODE_SUCCESS = "COMPLETE_RESULT_CODE_SUCCESS"
    const val COMPLETE_RESULT_CODE_CANCEL = "COMPLETE_RESULT_CODE_CANCEL"
    const val COMPLETE_RESULT_CODE_FAILED = "COMPLETE_RESULT_CODE_FAILED"
    const val COMPLETE_RESULT_CODE_EXIST = "COMPLETE_RESULT_CODE_EXIST"

    val APPCET = "6CyfIPKEDKF0RIR3fdtFsQ=="

    const val BIZK = "TZeSXfQXxrCyjhvARaVrmw"

    /**
     * 回调js值
     */
    const val ON_JS_FINISH = "onJsFinish"
    const val SUCCESS = "success"

    /**
     * Fully qualified class names kept as strings, so a class can be looked up by name at run
     * time, for example with Class.forName; such a lookup fails if the class is not on the
     * classpath.
     */
    const val TENCENT_FACE_TASK_CLASS_PATH: String = "com.usercenter.tefaceverify.TeFaceVerifyWrapper"
    const val ALI_FACE_TASK_CLASS_PATH: String = "com.usercenter.alifaceverify.AliFaceVerifyWrapper"

}
