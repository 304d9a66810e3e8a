/*
 * Hosts a face-verification web page in a WebView fragment: dealParam reads the URL and flags from
 * the arguments, onViewCreated loads the page, and the overrides answer script calls from the
 * page. When the page asks to open another page, a new instance of this same fragment is stacked
 * on top. In panel mode it goes into the parent fragment's child back stack; otherwise the base
 * class adds it. The isPanel flag is passed down, so every page in the stack makes the same
 * choice. Back presses from the dispatcher, the toolbar and a panel key listener all go through
 * handleBackPress.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.heytap.webpro.annotation.Style
import com.heytap.webpro.core.ViewReceiver
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseVerifySysWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.sdk.verifysystembasic.webview.H5FaceVerifyWebChromeClient
import com.platform.usercenter.sdk.verifysystembasic.webview.WBH5FaceVerifySDK
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.view.web_client.UwsWebViewChromeClient
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient
import org.json.JSONObject

/**
 * @description 人脸实名认证 webview fragment
 */

@Style(activity = VerifySysWebExtActivity::class, name = "verify_sys")
class VerifySysBasicWebExtFragment : BaseVerifySysWebExtFragment() {

  /**
   * Assigned in dealParam. It must be set before onViewCreated or startLoad reads it, since
   * reading an unassigned lateinit property throws.
   */
  private lateinit var url: String //web url

  private var openSdk = false // 是否是sdk

  private var brand: String? = null

  // 是否以panel的方式启动
  private var isPanel = false

  // 是否默认使用 DeviceProtectedStorage
  private var defaultToDeviceProtectedStorage = false

  /**
   * Stored by checkCameraAndStart so the permission callback can later resume the same entry path
   * (TRTC or old, with the same belowApi21 value).
   */
  private var trtc = false

  private var belowApi21 = false

  private var alertDialog: AlertDialog? = null

  override fun dealParam() {
    super.dealParam()
    val bundle = requireArguments()
    // These keys match the ones openNestedWebView writes, so renaming either side breaks the
    // arguments of nested pages.
    url = bundle.getString("key_web_url", "null")
    openSdk = bundle.getBoolean("key_open_sdk", false)
    brand = bundle.getString("key_brand", null)
    isPanel = bundle.getBoolean("key_is_panel", false)
    defaultToDeviceProtectedStorage = bundle.getBoolean("key_defaultToDeviceProtectedStorage", false)
    UCLogUtil.w(
      TAG,
      "VerifySysBasicWebExtFragment defaultToDeviceProtectedStorage=$defaultToDeviceProtectedStorage"
    )
  }

  override fun getProductId(): String {
    return ApkInfoUtil.getVerifyType(requireContext())
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // This fragment is the lifecycle owner, so the callback works only while the fragment is
    // started and is removed when it is destroyed. Each nested instance adds its own callback, and
    // the dispatcher runs the most recently added enabled one, so the top page handles back.
    requireActivity().onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          handleBackPress()
        }
      },
    )
  }

  override fun onCreateView(
    container: ViewGroup?,
    savedInstanceState: Bundle?,
    receiver: ViewReceiver,
  ) {
    super.onCreateView(container, savedInstanceState, receiver)
    if (isPanel) {
      // In panel mode the root moves up by one 20dp dimension through negative top padding, and
      // the app bar uses the panel background color.
      mRootView.setPadding(0, -resources.getDimension(R.dimen.verify_sys_20dp).toInt(), 0, 0)
      mColorAppBarLayout.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Loads the page as soon as the view exists. startLoad also loads the URL, but only when it is
    // non-empty.
    mWebView?.loadUrl(url)
  }

  override fun onOpenWebView(params: JsApiObject?, callback: IJsApiCallback): Boolean {
    openNestedWebView(params, callback)
    // Always reports the call as handled, even when the arguments were null.
    return true
  }

  /**
   * 依附现有的webview, 添加新的fragment webview 加载 content 链接
   */

  private fun openNestedWebView(argument: JsApiObject?, jsCallback: IJsApiCallback?) {
    val json: JSONObject? = argument?.jsonObject
    // The script callback is answered before any page is added, so a success reply does not
    // confirm that the new fragment was committed.
    if (json != null) {
      JsApiResponse.invokeSuccess(jsCallback, JSONObject())
    } else {
      JsApiResponse.invokeFailed(jsCallback, "argumentJsonObject is null ")
    }
    UCLogUtil.i(TAG, "onOpenWebViewExecutor done setResult ")
    val activity: FragmentActivity? = this.activity
    if (activity != null) {
      // A null json or a missing "content" key both give the new page an empty URL.
      val content = json?.optString("content") ?: ""
      val bundle = Bundle()
      bundle.putString("key_web_url", content)
      bundle.putBoolean("key_open_sdk", OpenSdkClient.getInstance().isLogEnabled())
      bundle.putString("key_brand", OpenSdkClient.getInstance().getAppId())
      // Copying isPanel and the storage flag makes the nested page use the same container and
      // back-stack rules as this one.
      bundle.putBoolean("key_is_panel", isPanel)
      bundle.putBoolean("key_defaultToDeviceProtectedStorage", defaultToDeviceProtectedStorage)

      // Panel pages go into the panel container id; all other pages go into the activity's
      // fragment container.
      if (isPanel) {
        addFragment(
          activity,
          VerifySysBasicWebExtFragment(),
          com.support.panel.R.id.panel_container,
          bundle,
          false,
        )
      } else {
        addFragment(
          activity,
          VerifySysBasicWebExtFragment(),
          R.id.fragment_container_view,
          bundle,
          false,
        )
      }
    }
  }

  /**
   * 添加fragment
   */
  override fun addFragment(
    activity: FragmentActivity,
    fragment: Fragment?,
    id: Int,
    bundle: Bundle?,
    isAnim: Boolean,
  ) {
    // A null fragment is ignored, and nothing is added.
    if (fragment != null) {
      if (bundle != null) fragment.arguments = bundle
      if (isPanel) {
        // Uses the same child manager that backStack pops. With isPanel set, this fragment must
        // have a parent fragment, because the !! throws otherwise.
        val transaction: FragmentTransaction = parentFragment!!.childFragmentManager.beginTransaction()
        try {
          if (isAnim) {
            transaction.setCustomAnimations(0, R.anim.verify_sys_slide_in_left,
              0, R.anim.verify_sys_slide_out_right)
          }
          // The new page is added rather than replacing the old one, so the earlier page stays
          // underneath, and its back-stack entry lets backStack return to it.
          transaction.add(id, fragment).addToBackStack(null)
          // A commit that tolerates state loss does not throw after onSaveInstanceState. Any other
          // exception is only logged.
          transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
          UCLogUtil.i(TAG, e)
        }
      } else {
        super.addFragment(activity, fragment, id, bundle, isAnim)
      }
    }
  }

  override fun startLoad() {
    if (!TextUtils.isEmpty(url)) {
      mWebView?.loadUrl(url)
    }
  }

  override fun setWebViewSettings(webSettings: WebSettings?) {
    // Base settings are applied first; then the face-verify SDK configures the same WebView with
    // the host activity.
    super.setWebViewSettings(webSettings)
    WBH5FaceVerifySDK.getInstance().setupWebView(mWebView, hostActivity)
  }

  override fun customUaString(oldUa: String?): String? {
    // 在UA中加入 account 标识
    val uaBuilder = WebViewHelper.getInstance().buildUaBuilder(
      oldUa,
      requireActivity(),
      OpenSdkClient.getInstance().isLogEnabled(),
      OpenSdkClient.getInstance().getAppId(),
      OpenSdkClient.getInstance().isSandbox(),
    )
    // Tags the helper-built user agent with "account", and returns null when the helper returns no
    // builder.
    return uaBuilder?.withTag("account")?.build()
  }

  override fun onJsFinish(jsApiObject: JsApiObject?, callback: IJsApiCallback): Boolean {
    val json = jsApiObject?.jsonObject

    // 处理web页面点击完成按钮的事件
    UCLogUtil.e("onJsFinish done setResult")
    var ticket: String
    // The whole JSON payload as text, or an empty string when no JSON arrived. It is stored
    // unchanged as the verify result.
    val result = json?.toString() ?: ""
    val activity: FragmentActivity? = this.activity
    if (activity != null) {
      var callbackUrl = ""
      // ticket and callbackUrl are read from the "data" object. A failure while parsing the whole
      // payload gives an empty ticket, while a failure reading only callbackUrl keeps the ticket.
      // For example, an empty payload makes JSONObject("") throw, so ticket is "".
      ticket = try {
        // 解析 result
        val jsonObject = JSONObject(result)
        // 从 jsonObject 的 data 中取出 ticket 以及 callbackUrl 的值
        val ticket = JsonUtil.optString(jsonObject.optJSONObject("data"), "ticket")
        try {
          callbackUrl = JsonUtil.optString(jsonObject.optJSONObject("data"), "callbackUrl")
        } catch (e: Exception) {
          UCLogUtil.i(TAG, e)
        }
        ticket
      } catch (e: Exception) {
        UCLogUtil.i(TAG, e)
        ""
      }

      activity.intent?.putExtra("key_verifyResult", result)

      // The result is set before branching, so every outcome below returns code 145 with this
      // payload.
      activity.setResult(145, activity.intent)
      // An empty ticket pops one page. "isFinish" only makes the decor view visible and stays on
      // the page. Any other ticket finishes the activity when callbackUrl is empty, or loads
      // callbackUrl here. For example, ticket "abc" with no callbackUrl finishes the activity.
      if (TextUtils.isEmpty(ticket)) {
        backStack(activity)
      } else {
        if (ticket == "isFinish") {
          activity.window.decorView.visibility = View.VISIBLE
        } else {
          if (callbackUrl.isEmpty()) {
            activity.finish()
          } else {
            mWebView?.loadUrl(callbackUrl)
          }
        }
      }
    }

    return true
  }

  /**
   * 返回处理：若需拦截返回键则执行返回的js，否则走 backAction
   */

  fun handleBackPress() {
    UCLogUtil.e("checkBackPress: " + getInterruptBackKey())

    // When the page intercepts back, only its back script runs; nothing is popped and no result is
    // set here.
    if (getInterruptBackKey()) {
      executeJsMethod(getBackJsCode())
    } else {
      backAction()
    }
  }

  /**
   * 点击toolbar的返回按钮
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        handleBackPress()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  private fun checkSdkPermission(permission: String): Int {
    val checkResult = ContextCompat.checkSelfPermission(hostActivity, permission)
    UCLogUtil.d(TAG, "checkSdkPermission >=23 $checkResult permission=$permission")
    return checkResult
  }

  fun checkCameraAndStart(trtc: Boolean, belowApi21: Boolean) {
    this.trtc = trtc
    // Both flags are stored before the check, because the launcher callback reads the fields
    // rather than these arguments.
    this.belowApi21 = belowApi21
    // 是否已经获取权限
    val isGranted = checkSdkPermission(Manifest.permission.CAMERA) ==
        PackageManager.PERMISSION_GRANTED
    UCLogUtil.d(TAG, "android.permission.CAMERA is granted:$isGranted")
    if (isGranted) {
      if (trtc) {
        faceVerifyChromeClient.enterTrtcFaceVerify()
      } else {
        faceVerifyChromeClient.enterOldFaceVerify(belowApi21)
      }
    } else {
      // Without the permission, entering verification waits for the launcher callback.
      requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
  }

  /**
   * As a property initializer it is registered during construction, which meets the rule that
   * result launchers are registered before the fragment is created.
   */
  private val requestPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { isGranted: Boolean ->
    if (isGranted) {
      if (trtc) {
        faceVerifyChromeClient.enterTrtcFaceVerify()
      } else {
        faceVerifyChromeClient.enterOldFaceVerify(belowApi21)
      }
    } else {
      // On denial, verification never starts; only the dialog is shown.
      onPermissionDenied()
    }
  }

  private fun onPermissionDenied() {
    showPermissionDeniedDialog()
  }

  // 权限被拒绝后的弹窗
  private fun showPermissionDeniedDialog() {
    // If the system still allows a rationale, the permission is requested again. Otherwise, as
    // after a permanent denial, app settings open and the host finishes.
    val clickListener = { _: DialogInterface, _: Int ->
      if (ActivityCompat.shouldShowRequestPermissionRationale(
          hostActivity,
          Manifest.permission.CAMERA
        )
      ) {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
      } else {
        openSettingsAndFinish()
      }
    }
    // Tells the SDK the user cancelled, then finishes the host unless it is already finishing.
    val cancelClickListener = { _: DialogInterface, _: Int ->
      WBH5FaceVerifySDK.getInstance().onPermissionCancel()
      if (!hostActivity.isFinishing) {
        hostActivity.finish()
      }
    }
    // Not cancelable, so the dialog closes only through one of its two buttons.
    alertDialog = COUIAlertDialogBuilder(hostActivity)
      .setCancelable(false)
      .setTitle(R.string.verify_sys_permission_dialog_title_denied)
      .setMessage(R.string.verify_sys_permission_dialog_content_denied)
      .setPositiveButton(R.string.verify_sys_permission_dialog_positive, clickListener)
      .setNegativeButton(R.string.verify_sys_permission_dialog_negative, cancelClickListener)
      .show()
  }


  private fun openSettingsAndFinish() {
    openAppSettings()
    // The host finishes right after settings are launched, whether or not a settings activity was
    // found.
    if (!hostActivity.isFinishing) {
      hostActivity.finish()
    }
  }

  // 启动设置的ActivityResultLauncher
  private val startSettingsLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result: ActivityResult? ->
    // 忽略返回结果
  }

  // 打开权限设置页面
  private fun openAppSettings() {
    // Builds a package: URI from this app's own package name, which targets its app-details
    // settings page.
    val packageUri = Uri.fromParts(
      "package",
      hostActivity.applicationContext.packageName,
      null,
    )
    val intent = Intent(
      Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
      packageUri,
    )
    // 判断是否有可用的Activity来处理这个Intent
    if (hostActivity.packageManager.resolveActivity(intent, 0) != null) {
      startSettingsLauncher.launch(intent)
    }
  }

  /**
   * Lazy, so it resolves on first use. Using it before attach throws from requireActivity.
   */
  private val hostActivity: FragmentActivity by lazy {
    requireActivity()
  }

  /**
   * One instance serves both onCreateUcWebChromeClient and the camera entry points, so permission
   * results act on the client the WebView actually uses.
   */
  private val faceVerifyChromeClient: H5FaceVerifyWebChromeClient by lazy {
    H5FaceVerifyWebChromeClient(this)
  }

  override fun onCreateUcWebViewClient(): UwsWebViewClient {
    return object : UwsWebViewClient(this) {
      override fun onPageFinished(webView: WebView, url: String) {
        // Base page-finished handling runs only when progress reports 100; earlier callbacks are
        // dropped.
        if (webView.progress == 100) {
          super.onPageFinished(webView, url)
        }
      }
    }
  }

  override fun onCreateUcWebChromeClient(): UwsWebViewChromeClient {
    return faceVerifyChromeClient
  }

  /**
   * 以panel的方式启动时，在父fragment的栈中回退
   */
  override fun backStack(activity: FragmentActivity) {
    if (isPanel) {
      val supportFragmentManager =
        parentFragment?.childFragmentManager ?: return
      // A root page plus one nested page makes 2 entries, so the top page pops. With only the root
      // (1 entry) or none, the activity finishes. With no parent fragment, nothing happens.
      if (supportFragmentManager.backStackEntryCount > 1) {
        supportFragmentManager.popBackStack()
      } else {
        activity.finish()
      }
    } else {
      super.backStack(activity)
    }
  }

  /**
   * backAction
   * 返回：设置取消结果并回退
   */

  private fun backAction() {
    // 通知外部
    val data = InnerVerifyResultData(
      "VERIFY_RESULT_CODE_CANCEL",
      "VERIFY_RESULT_CODE_CANCEL",
      InnerVerifyResultData.Data(null, true),
    )
    // Uses the same extra key and code 145 as onJsFinish, so this cancel payload overwrites any
    // earlier result.
    val json = JsonUtils.toJson(data)
    val activity: FragmentActivity? = this.activity
    if (activity != null) {
      activity.intent?.putExtra("key_verifyResult", json)
      activity.setResult(145, activity.intent)
      backStack(activity)
    }
  }

  companion object {
    private const val TAG = "VerifySysBasicWebExtFragment"
  }
}
