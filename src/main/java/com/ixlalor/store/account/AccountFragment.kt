/*
 * Runs the account tab. Once the content view is set up, it wires the list and pull-to-refresh,
 * renders any cached result, and shows the login header or the sign-in prompt. After that, every
 * resume and every pull asks the view model for fresh data. Results come back through
 * onLayoutData, which renders them and caches non-null module data, and onFinally, which stops
 * both loading indicators. The contentShown flag keeps a resume from loading before the views are
 * wired.
 */
package com.ixlalor.store.account

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.user.UserServiceHelper
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.adapter.AccountDynamicViewAdapter
import com.ixlalor.store.account.cache.AccountCacheUtils
import com.ixlalor.store.account.data.repo.AccountModuleResponse
import com.ixlalor.store.account.databinding.FragmentAccountBinding
import com.ixlalor.store.account.listener.IAccountModuleResp
import com.ixlalor.store.account.viewmodel.AccountViewModel
import com.ixlalor.store.base.component.account.AccountUserInfoEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 账户页（首页第4个tab）：顶部用户信息（未登录时为登录引导），下面是服务端下发的模块列表（菜单、权益、积分商城、RCC、折抵）。
 * 先显示本地缓存，再请求个人中心数据；每次回到页面和下拉时重新请求。
 */
class AccountFragment : StoreBaseFragment<AccountViewModel, FragmentAccountBinding>(), IAccountModuleResp,
    OnRefreshListener {

    /** What the page shows; also what is cached for the next start. */
    data class AccountInfoResult(
        val accountData: AccountModuleResponse?,
        val memberData: AccountMemberResponse?
    )

    /**
     * Its item count decides whether loadData shows the full loading overlay.
     */
    private val adapter = AccountDynamicViewAdapter()
    /**
     * Stays false until showFragmentContentView runs, so onResume does not request data before the
     * list and refresh views are set up.
     */
    private var contentShown = false

    override fun createViewModel(): AccountViewModel = AccountViewModel(this)

    override fun getLayoutId(): Int = R.layout.fragment_account

    override fun getPageName(): String = "Account"

    /**
     * The base loading view is turned off; the fragment uses its own llyLoading overlay instead.
     */
    override fun getNeedLoadingView(): Boolean = false

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        contentShown = true
        binding?.rvAccount?.layoutManager = LinearLayoutManager(context)
        binding?.rvAccount?.adapter = adapter
        binding?.refreshLayout?.setEnableRefresh(true)
        // Only pull-to-refresh is used, because the module list has no further pages.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.tvLoginTitle?.setText(com.ixlalor.mall.store.R.string.store_account_sign_in_title)
        binding?.tvLoginSubtitle?.setText(com.ixlalor.mall.store.R.string.store_account_sign_in_subtitle)
        binding?.tvLoginBtn?.setText(com.ixlalor.mall.store.R.string.store_account_sign_in)
        binding?.clNotLogin?.setOnClickListener { UserServiceHelper.startLogin(getPageName()) }
        // The cached result is drawn before any request, so earlier data appears at once. With no
        // cache the list stays empty, and the next loadData shows the overlay.
        AccountCacheUtils.getCachedAccountInfo()?.let { render(it.accountData, it.memberData) }
        // render already calls showLoginState, but render does not run when there is no cache, so
        // the login state is set here as well.
        showLoginState()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume once content is shown, so a sign-in done elsewhere is picked up
        // on return.
        if (contentShown) loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposables()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = loadData()

    private fun loadData() {
        // The overlay appears only when the list is empty. If the cache already rendered five
        // modules, it stays hidden and only the refresh header shows progress.
        binding?.llyLoading?.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        context?.let { viewModel.loadAccountModuleData(it) }
    }

    /**
     * A null data value still renders and empties the list. It is not cached, though, so the last
     * good result remains for the next start.
     */
    override fun onLayoutData(data: AccountModuleResponse?, account: AccountMemberResponse?) {
        render(data, account)
        if (data != null) AccountCacheUtils.cacheAccountInfo(AccountInfoResult(data, account))
    }

    /**
     * Stops the refresh header and hides the overlay together, so neither is left spinning.
     */
    override fun onFinally() {
        binding?.refreshLayout?.finishRefresh()
        binding?.llyLoading?.visibility = View.GONE
    }

    private fun showLoginState() {
        val login = UserServiceHelper.isLogin()
        binding?.userInfoView?.visibility = if (login) View.VISIBLE else View.GONE
        binding?.clNotLogin?.visibility = if (login) View.GONE else View.VISIBLE
        // loginFlag mirrors the same login check that decides the two visibilities above.
        binding?.userInfoView?.loginFlag?.set(login)
    }

    private fun render(data: AccountModuleResponse?, account: AccountMemberResponse?) {
        showLoginState()
        // The module list is set before the login check, so signed-out users still see the
        // modules.
        adapter.setList(data?.baseModules ?: emptyList())
        // When signed out, the header is left as it was; showLoginState has already hidden it in
        // favour of the sign-in prompt.
        if (!UserServiceHelper.isLogin()) return
        val ecInfo = account?.ecInfo
        val scene = data?.accountGreetInfo?.defaultScene
        // points and totalPoints fall back to 0 when ecInfo is missing. The lambdas capture this
        // render's ecInfo, scene and account, so a later render replaces them. The device icon and
        // the device detail both run the same deviceAction.
        binding?.userInfoView?.setData(
            AccountUserInfoEntity(
                userName = account?.accountInfo?.getUserName(),
                userIcon = account?.accountInfo?.getAvatar(),
                memberName = ecInfo?.title,
                points = ecInfo?.point ?: 0,
                totalPoints = ecInfo?.nextLevelPoint ?: 0,
                sceneDesc = scene?.sceneDesc,
                isDeviceBind = account?.hasDevice == true,
                memberClickCallBack = { AppServiceHelper.actionResponse(ecInfo?.action, activity) },
                sceneCallback = { AppServiceHelper.actionResponse(scene?.sceneAction, activity) },
                deviceIconCallback = { AppServiceHelper.actionResponse(account?.deviceAction, activity) },
                deviceDetailCallback = { AppServiceHelper.actionResponse(account?.deviceAction, activity) },
            )
        )
    }
}
