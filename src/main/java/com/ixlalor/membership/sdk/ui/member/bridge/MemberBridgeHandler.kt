/*
 * Exposes native device, navigation, sharing, download and album-saving operations to web page
 * script, each reached through a handler method that takes a ScriptRequestBody and a
 * MemberBridgeCallBack. Synchronous queries build a ScriptResponseBody with an empty first
 * argument and return its JSON string at once. Asynchronous operations instead report back later
 * through callbackToH5, which uses the request's callback name and callbackId. Parameter checks
 * run before any work starts, and each failed check reports back itself, so the calling method
 * only has to return. The MemberBridgeCallBack supplies the context and the route back to the
 * page.
 */
package com.ixlalor.membership.sdk.ui.member.bridge

import android.graphics.Bitmap
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.listener.DownloadFileListener
import com.heytap.store.platform.listener.SavePictureCallback
import com.heytap.store.platform.tools.ThreadUtils
import com.heytap.store.platform.web.DownLoadManager
import com.heytap.store.platform.web.SavePictureToAlbumManager
import com.heytap.store.platform.web.ShowShareMenuManager
import com.ixlalor.membership.sdk.base.bridge.ScriptRequestBody
import com.ixlalor.membership.sdk.base.bridge.ScriptResponseBody
import com.ixlalor.membership.sdk.data.bean.ExtraOBean
import com.ixlalor.membership.sdk.data.repository.account.AccountRepository
import com.ixlalor.membership.sdk.ui.member.MemberContract
import com.ixlalor.membership.sdk.ui.member.bridge.business.BusinessBridgeHandler
import com.ixlalor.membership.sdk.ui.member.bridge.business.IBusinessBridgeHandler
import com.ixlalor.membership.sdk.ui.privacy.PrivacyActivity
import com.ixlalor.membership.sdk.utils.AppPackageUtils
import com.ixlalor.membership.sdk.utils.DeviceUtils
import com.ixlalor.membership.sdk.utils.JsonUtil
import com.ixlalor.membership.sdk.utils.LogUtils
import com.ixlalor.membership.sdk.utils.OtherUtils

import org.json.JSONObject

/**
 *  面向开发应用层的JS接口
 **/
class MemberBridgeHandler : BusinessBridgeHandler(), IMemberBridgeHandler {
    /**
     * Both interface classes are passed to registerMethod: one declares the member calls below,
     * the other the business calls. Removing either line leaves that interface out of what gets
     * registered.
     */
    init {
        registerMethod(IMemberBridgeHandler::class.java)
        registerMethod(IBusinessBridgeHandler::class.java)
    }

    /**
     * 请求登录
     */
    override fun reqLogin(
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // A null request.callback becomes an empty string. The literal "reqLogin" is passed with
        // it so startLoginActivity receives the originating method name as well.
        callBack.startLoginActivity(request.callback.orEmpty(), "reqLogin")
    }


    /**
     * 登出
     */
    override fun forceLogoutAccount(
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // The request is ignored; the logout is left entirely to the callback and nothing is
        // returned to the page.
        callBack.forceLogout()
    }


    /**
     * 获取设备GUID
     */
    override fun getDeviceGUID(
        request: ScriptRequestBody?,
        callBack: MemberContract.Model.MemberBridgeCallBack?
    ): String {
        // The value from DeviceUtils is wrapped in a one-key JSON object under "guid", and the
        // resulting string is the method's return value. Both parameters are nullable because
        // neither is read.
        return ScriptResponseBody(
            "", JsonUtil.buildJsonString("guid", DeviceUtils.getDeviceGUID())
        ).toJson()
    }

    /**
     * 获取签名后的IMEI
     */
    override fun getImei(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ): String {
        // Unlike the GUID and serial number lookups, this one needs callBack.context, so callBack
        // must be non-null here.
        return ScriptResponseBody(
            "", JsonUtil.buildJsonString("imei", DeviceUtils.getSignedImei(callBack.context))
        ).toJson()
    }

    /**
     * 序列号
     */
    override fun getSerialNumber(
        request: ScriptRequestBody?, callBack: MemberContract.Model.MemberBridgeCallBack?
    ): String {
        // Neither the request nor the callback is used, so this lookup can be made with both
        // arguments null.
        return ScriptResponseBody(
            "",
            JsonUtil.buildJsonString("serialNumber", DeviceUtils.getDeviceSN())
        ).toJson()
    }


    /**
     * 是否允许获取IMEI
     */
    override fun enableGetImei(
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ): String {
        // The value comes from callBack.enableGetImei(), not from DeviceUtils, so the answer for
        // "enable" is whatever the callback implementation decides.
        return ScriptResponseBody(
            "", JsonUtil.buildJsonString("enable", callBack.enableGetImei())
        ).toJson()
    }

    /**
     * 是否为OnePlus OS
     */
    override fun isOneplusOS(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ): String {
        // Wraps the DeviceUtils result for callBack.context under the key "isOneplusOS".
        return ScriptResponseBody(
            "", JsonUtil.buildJsonString("isOneplusOS", DeviceUtils.isOnePlusOS(callBack.context))
        ).toJson()
    }

    /**
     * 是否为Pad设备
     */
    override fun isPad(
        request: ScriptRequestBody?, callBack: MemberContract.Model.MemberBridgeCallBack?
    ): String {
        // Needs no context; both arguments may be null.
        return ScriptResponseBody(
            "",
            JsonUtil.buildJsonString("isPad", DeviceUtils.isPad())
        ).toJson()
    }

    /**
     * 获取当前rom的地区
     */
    override fun getRomRegion(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ): String {
        // Reads the region through DeviceUtils with callBack.context and returns it under
        // "region".
        return ScriptResponseBody(
            "",
            JsonUtil.buildJsonString("region", DeviceUtils.getROMRegionI(callBack.context))
        ).toJson()
    }

    /**
     * 是否显示进度条
     */
    override fun showProgressbar(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // getBoolean throws if "show" is absent or not a boolean, and so does the JSONObject
        // constructor on unparseable params. Nothing here catches either exception, so it
        // propagates to the caller.
        callBack.showProgressBar(JSONObject(request.params).getBoolean("show"))
    }

    /**
     * 跳转到账户详情页
     */
    override fun startAccountSettingsActivity(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // Opens the account detail screen through the AccountRepository singleton and ignores both
        // arguments.
        AccountRepository.getInstance().startUserDetailActivity()
    }

    /**
     * 跳转到系统设置
     */
    override fun startSettingsActivity(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // Opens system settings using the callback's context.
        OtherUtils.goSysSettings(callBack.context)
    }

    /**
     * 跳转到其他应用页面
     */
    override fun startExpectActivity(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // The whole params string is passed as the launch description; null becomes an empty
        // string.
        OtherUtils.launchActivityWithDynamic(callBack.context, request.params.orEmpty())
    }

    /**
     * 隐私声明
     */
    override fun startPrivacyActivity(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // optString already yields an empty string when "url" is missing, so PrivacyActivity
        // receives "" rather than null in that case.
        PrivacyActivity.startActivity(
            callBack.context, JSONObject(request.params).optString("url").orEmpty()
        )
    }

    /**
     * 启动通用activity
     */
    override fun startCommonActivity(
        request: ScriptRequestBody, callBack: MemberContract.Model.MemberBridgeCallBack
    ): String {
        // Unlike startExpectActivity, only the "extra" field of params is used. Whatever
        // launchActivityWithDynamic returns is sent back under the key "launch".
        return ScriptResponseBody(
            "",
            JsonUtil.buildJsonString(
                "launch",
                OtherUtils.launchActivityWithDynamic(
                    callBack.context, JSONObject(request.params).optString("extra").orEmpty()
                )
            )
        ).toJson()
    }

    /**
     * 判断用户安装的app是否存在
     */
    override fun checkAppExist(
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ): String {
        // The JSONObject constructor is outside the try below, so malformed params throw out of
        // this method instead of answering isExist=false.
        val mJsonObject = JSONObject(request.params)
        // Gson returns null for empty input, which is why extraOBean is nullable. A missing
        // "extra" therefore yields null rather than an exception.
        val extraOBean: ExtraOBean? = try {
            Gson().fromJson(mJsonObject.optString("extra").orEmpty(), ExtraOBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any Gson parse failure is answered synchronously with isExist=false.
            return ScriptResponseBody(
                "",
                JsonUtil.buildJsonString("isExist", false)
            ).toJson()
        }
        // Only the first entry of data is checked. An empty or null list leaves intentBean null,
        // and the checks below then receive null arguments.
        val intentBean = extraOBean?.data?.firstOrNull()
        // The check short-circuits: if the package is found, the action lookup is skipped. For
        // example, if the package lookup is false and the action lookup is true, the result is
        // true.
        val isAppExist = AppPackageUtils.isAppExist(callBack.context, intentBean?.packageName)
                || AppPackageUtils.isActionExist(
            callBack.context,
            null,
            intentBean?.action
        )
        // Returns the JSON string under "isExist"; the request's callback name is not used.
        return ScriptResponseBody(
            "",
            JsonUtil.buildJsonString("isExist", isAppExist)
        ).toJson()
    }

    /**
     * 显示分享弹窗，支持图片或文本分享
     */
    override fun showShareDialog(
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // No path in this method calls back to the page. Every failure is only logged, so the page
        // gets no result either way.
        try {
            // 检查参数
            val params = request.params
            // A null or blank params string stops here before any parsing.
            if (params.isNullOrBlank()) {
                LogUtils.e("showShareDialog:分享数据为空")
                return
            }

            // 解析分享数据
            val shareEntity = try {
                // Uses the Gsons helper, not a new Gson instance as in checkAppExist. A parse
                // failure returns after logging.
                Gsons.fromJson(params, ShareEntity::class.java)
            } catch (e: Exception) {
                LogUtils.e("showShareDialog:解析分享数据失败: ${e.message}")
                return
            }

            // 检查是否至少有图片或文本中的一个
            val hasImg = !shareEntity.img.isNullOrBlank()
            // Blank counts as missing for both fields, so whitespace-only text does not count as
            // shareable.
            val hasText = !shareEntity.text.isNullOrBlank()

            // At least one of image or text must be present. Either one alone is enough to
            // continue.
            if (!hasImg && !hasText) {
                LogUtils.e("showShareDialog:分享内容为空：既没有图片也没有文本")
                return
            }

            // 在主线程中执行分享
            ThreadUtils.postOnBackgroundThread {
                // This inner try is needed because exceptions thrown inside the posted block do
                // not reach the outer catch. The context is read and type-checked only when the
                // block runs.
                try {
                    val context = callBack.context
                    if (context != null) {
                        // ShowShareMenuManager.shareMenu takes a FragmentActivity, so any other
                        // context type is only logged.
                        if (context is FragmentActivity) {
                            // 确定分享类型
                            val shareType = if (shareEntity.shareType == 2) "image" else "text"

                            // shareType 2 selects "image", and any other value, such as 1, falls
                            // back to "text". The hasImg and hasText flags are captured from the
                            // checks made before posting.
                            LogUtils.d(
                                "showShareDialog:开始分享：类型=$shareType, 有图片=$hasImg, 有文本=$hasText")

                            // Null image or text is passed as an empty string, and the last
                            // argument is left null.
                            ShowShareMenuManager
                                .shareMenu(
                                    context,
                                    shareType,
                                    shareEntity.img ?: "",
                                    shareEntity.text ?: "",
                                    null
                                )
                        } else {
                            LogUtils.e("showShareDialog:Context不是FragmentActivity类型")
                        }
                    } else {
                        LogUtils.e("showShareDialog:Context为空")
                    }
                } catch (e: Exception) {
                    LogUtils.e("showShareDialog:执行分享时发生异常: ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Catches exceptions raised while validating or posting the share request.
            LogUtils.e("showShareDialog:处理分享请求时发生异常: ${e.message}")
        }
    }

    /**
     * 下载文件
     */
    override fun downloadFile(
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // Every failure path below calls callbackToH5 once with success=false, so the page always
        // hears back.
        try {
            // A null result means parseJsonParams has already reported the failure to the page, so
            // this method just returns.
            val params = parseJsonParams(request.params, "downloadFile", callBack, request) ?: return
            // optString yields "" for a missing key, so the blank check below also covers an
            // absent "filePath". A missing "fileName" is passed on as "".
            val filePath = params.optString("filePath")
            val fileName = params.optString("fileName")

            if (filePath.isNullOrBlank()) {
                LogUtils.e("downloadFile:文件路径为空")
                // The page receives success=false with the English message passed here.
                callbackToH5(request.callback, request.callbackId, false, "File path is empty", callBack)
                return
            }

            LogUtils.d("downloadFile:开始下载文件: $filePath")
            // The result is delivered asynchronously through the listener, and each outcome
            // answers the page exactly once.
            DownLoadManager.downLoadFile(filePath, fileName, object :
                DownloadFileListener {
                // On success, the saved path is sent as the message.
                override fun success(path: String) {
                    LogUtils.d("downloadFile:下载成功: $path")
                    callbackToH5(request.callback, request.callbackId, true, path, callBack)
                }

                // The failure code is not forwarded; only the message is.
                override fun fail(code: Any, message: String) {
                    LogUtils.e("downloadFile:下载失败: $message")
                    callbackToH5(request.callback, request.callbackId, false, "Download failed: $message", callBack)
                }
            })
        } catch (e: Exception) {
            // Reports any synchronous exception, such as one thrown while starting the download,
            // with its message.
            LogUtils.e("downloadFile:处理请求时发生异常: ${e.message}")
            callbackToH5(request.callback, request.callbackId, false, "Processing exception: ${e.message}", callBack)
        }
    }

    /**
     * 下载blob文件
     */
    override fun blobDownLoadFile(
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // Follows the same validate, start, then call back pattern as downloadFile, but takes the
        // data from "blobData" instead of a URL.
        try {
            // Reuses the shared parser, so a blank or malformed params string is reported under
            // the name "blobDownLoadFile".
            val params = parseJsonParams(request.params, "blobDownLoadFile", callBack, request) ?: return
            val blobData = params.optString("blobData")
            val fileName = params.optString("fileName")

            // A missing or blank "blobData" is rejected before anything is saved.
            if (blobData.isNullOrBlank()) {
                LogUtils.e("blobDownLoadFile:Blob数据为空")
                callbackToH5(request.callback, request.callbackId, false, "Blob data is empty", callBack)
                return
            }

            LogUtils.d("blobDownLoadFile:开始保存Blob文件: $fileName")
            // The blob string and file name go to DownLoadManager. Success returns the stored path
            // to the page; failure returns "Save failed" with the message.
            DownLoadManager.saveBase64FromBlobData(blobData, fileName, object : DownloadFileListener {
                override fun success(path: String) {
                    LogUtils.d("blobDownLoadFile:保存成功: $path")
                    callbackToH5(request.callback, request.callbackId, true, path, callBack)
                }

                override fun fail(code: Any, message: String) {
                    LogUtils.e("blobDownLoadFile:保存失败: $message")
                    callbackToH5(request.callback, request.callbackId, false, "Save failed: $message", callBack)
                }
            })
        } catch (e: Exception) {
            LogUtils.e("blobDownLoadFile:处理请求时发生异常: ${e.message}")
            callbackToH5(request.callback, request.callbackId, false, "Processing exception: ${e.message}", callBack)
        }
    }

    /**
     * 保存图片到相册
     */
    override fun saveImageToAlbum(
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // A JSONException from validateSaveImageParams, or a failed cast, is caught here and
        // reported as "Processing exception".
        try {
            val params = request.params
            // A null result means the validator has already answered the page.
            val validationResult = validateSaveImageParams(params, callBack, request) ?: return
            val (image, fileName) = validationResult
            // This cast depends on validateSaveImageParams having confirmed the context type just
            // before.
            val context = callBack.context as FragmentActivity

            // 切换到主线程执行保存
            ThreadUtils.postOnBackgroundThread {
                // A data-URI prefix selects the Base64 route; anything else is treated as a
                // picture address. The fileName is used only on the Base64 route.
                if (image.startsWith("data:image")) {
                    saveBase64Image(context, image, fileName, request, callBack)
                } else {
                    saveUrlImage(context, image, request, callBack)
                }
            }
        } catch (e: Exception) {
            // The page receives success=false with the exception message.
            LogUtils.e("saveImageToAlbum:处理请求时发生异常: ${e.message}")
            callbackToH5(request.callback, request.callbackId, false, "Processing exception: ${e.message}", callBack)
        }
    }

    /**
     * 验证和解析保存图片参数
     */
    private fun validateSaveImageParams(
        params: String?,
        callBack: MemberContract.Model.MemberBridgeCallBack,
        request: ScriptRequestBody
    ): Pair<String, String>? {
        // Checks run in order: blank params, blank image, then context type. The first failure
        // answers the page and returns null.
        if (params.isNullOrBlank()) {
            LogUtils.e("saveImageToAlbum:参数为空")
            callbackToH5(request.callback, request.callbackId, false, "Parameters are empty", callBack)
            return null
        }

        // This constructor throws on malformed JSON. That exception is handled by
        // saveImageToAlbum, not here.
        val mJsonObject = JSONObject(params)
        val image = mJsonObject.optString("image")
        val fileName = mJsonObject.optString("fileName")

        // optString returns "" for a missing "image", so absence and blankness are both rejected
        // here.
        if (image.isNullOrBlank()) {
            LogUtils.e("saveImageToAlbum:图片数据为空")
            callbackToH5(request.callback, request.callbackId, false, "Image data is empty", callBack)
            return null
        }

        // The context type is checked here so that the caller can cast without a further test.
        if (callBack.context !is FragmentActivity) {
            LogUtils.e("saveImageToAlbum:Context不是FragmentActivity类型")
            callbackToH5(request.callback, request.callbackId, false, "Context type error", callBack)
            return null
        }

        // fileName may be "" when the key is absent; only the Base64 path passes it on.
        return Pair(image, fileName)
    }

    /**
     * 保存Base64格式的图片
     */
    private fun saveBase64Image(
        context: FragmentActivity,
        image: String,
        fileName: String,
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // Exactly one of the two callbacks answers the page. The success message is fixed, and the
        // Uri and Bitmap are not forwarded.
        SavePictureToAlbumManager.saveBase64PictureToAlbum(
            context,
            image,
            fileName,
            object : SavePictureCallback {
                override fun success(uri: Uri, bitmap: Bitmap) {
                    LogUtils.d("saveImageToAlbum:保存成功")
                    callbackToH5(request.callback, request.callbackId, true, "Save successful", callBack)
                }

                override fun fail(code: Any, message: String) {
                    LogUtils.e("saveImageToAlbum:保存失败: $message")
                    callbackToH5(request.callback, request.callbackId, false, "Save failed: $message", callBack)
                }
            }
        )
    }

    /**
     * 保存URL格式的图片
     */
    private fun saveUrlImage(
        context: FragmentActivity,
        image: String,
        request: ScriptRequestBody,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // Has the same reporting as saveBase64Image but takes no file name.
        SavePictureToAlbumManager.savePictureToAlbum(
            context,
            image,
            object : SavePictureCallback {
                override fun success(uri: Uri, bitmap: Bitmap) {
                    LogUtils.d("saveImageToAlbum:保存成功")
                    callbackToH5(request.callback, request.callbackId, true, "Save successful", callBack)
                }

                override fun fail(code: Any, message: String) {
                    LogUtils.e("saveImageToAlbum:保存失败: $message")
                    callbackToH5(request.callback, request.callbackId, false, "Save failed: $message", callBack)
                }
            }
        )
    }

    /**
     * 统一回调函数，用于向H5返回处理结果
     * @param callback 回调函数名称
     * @param callbackId 回调ID
     * @param success 是否成功
     * @param message 回调消息
     * @param callBack MemberBridgeCallBack实例
     */
    private fun callbackToH5(
        callback: String?,
        callbackId: String?,
        success: Boolean,
        message: String,
        callBack: MemberContract.Model.MemberBridgeCallBack
    ) {
        // The page receives a JSON object holding success and callbackId. The status code is "200"
        // on success and "1000" otherwise, and the message goes in the fourth field. A null
        // callback name becomes "".
        try {
            // 构建响应参数
            val params = JsonUtil.buildJsonString(
                "success", success,
                "callbackId", callbackId.orEmpty()
            )

            // 构建响应状态码
            val errorCode = if (success) "200" else "1000"

            // 创建响应体
            val response = ScriptResponseBody(callback.orEmpty(), params, errorCode, message)

            // 回到主线程执行回调
            ThreadUtils.postOnBackgroundThread {
                // An exception thrown by callBackScript is only logged here, because it cannot
                // reach the outer catch.
                try {
                    // This call is where the built ScriptResponseBody actually reaches the page.
                    callBack.callBackScript(response)
                    LogUtils.d("callbackToH5:回调成功 - callback: $callback, callbackId: $callbackId, success: $success")
                } catch (e: Exception) {
                    LogUtils.e("callbackToH5:主线程回调异常: ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Covers failures while building the response, before anything is posted.
            LogUtils.e("callbackToH5:回调异常: ${e.message}")
        }
    }

    /**
     * 验证并解析JSON参数
     */
    private fun parseJsonParams(
        params: String?,
        methodName: String,
        callBack: MemberContract.Model.MemberBridgeCallBack,
        request: ScriptRequestBody
    ): JSONObject? {
        // The blank check runs first, so the parse below never sees an empty string.
        if (!validateCommonParams(params, methodName, callBack, request)) {
            return null
        }

        // On either failure the page is answered before null is returned, so callers must not
        // report again.
        return try {
            // orEmpty only satisfies the type checker; params is known to be non-blank at this
            // point.
            JSONObject(params.orEmpty())
        } catch (e: Exception) {
            LogUtils.e("$methodName:JSON解析失败: ${e.message}")
            callbackToH5(request.callback, request.callbackId, false, "JSON parse error: ${e.message}", callBack)
            null
        }
    }

    /**
     * 验证通用参数是否为空
     */
    private fun validateCommonParams(
        params: String?,
        methodName: String,
        callBack: MemberContract.Model.MemberBridgeCallBack,
        request: ScriptRequestBody
    ): Boolean {
        // A null, empty or whitespace-only string fails the check, and the page is told
        // "Parameters are empty" under the given method name.
        if (params.isNullOrBlank()) {
            LogUtils.e("$methodName:参数为空")
            callbackToH5(request.callback, request.callbackId, false, "Parameters are empty", callBack)
            return false
        }
        return true
    }

}
