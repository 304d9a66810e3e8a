/*
 * Provides a React Native container view named ReactPullToRefreshView. Each instance is a
 * FrameLayout whose only child is a SmartRefreshLayout, and React's children are routed into that
 * refresh layout. Pull-to-refresh and load-more gestures emit onNativeRefresh and onNativeLoadMore
 * for the container's id, and JavaScript receives them as onRefresh and onLoadMore. Props then
 * drive the layout: they start or finish refresh and load-more, toggle load-more and content
 * locking, mark that there is no more data, and set a header view. Every child and prop method
 * finds the refresh layout as child 0, so each one relies on the structure built in
 * createViewInstance.
 */
package com.ixlalor.store.react.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.ixlalor.store.viewmodel.RefreshLoadingVModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PullToRefreshNativeViewManager  constructor(): ViewGroupManager<FrameLayout>() {

    val REACT_CLASS = "ReactPullToRefreshView"
    /**
     * Holds the refresh layout of the most recently created instance. The child and prop methods
     * do not read this field; they look the layout up from the view they are given.
     */
    var smartRefresh : SmartRefreshLayout? = null
    var eventEmitter : RCTEventEmitter? = null


    /**
     * Returns child 0 of the view when it is a SmartRefreshLayout, otherwise null. Callers use
     * safe calls, so on null they do nothing or report zero children.
     */
    private fun getSmartRefreshLayout(view: View):SmartRefreshLayout? {
        val parent = view as? ViewGroup
        if((parent?.childCount  ?: 0) > 0){
            val refresh = parent?.getChildAt(0)
            if(refresh is SmartRefreshLayout){
                return refresh
            }
        }
        return null;
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    /**
     * Maps each native event name to the bubbled JavaScript prop that receives it, so receiveEvent
     * with onNativeRefresh reaches the component's onRefresh handler.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
        return MapBuilder.builder<String,Any>().apply {
            put("onNativeRefresh",MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onRefresh")))
            put("onNativeLoadMore",MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onLoadMore")))
        }.build()
    }

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        eventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java);
        val layout = FrameLayout(reactContext)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        smartRefresh = SmartRefreshLayout(reactContext)
        smartRefresh?.apply {
            // Refresh is enabled from the start. Load-more starts disabled and is turned on only
            // through the enableLoadMore prop.
            setEnableRefresh(true)
            setEnableLoadMore(false)//是否启用上拉加载功能
            setEnableAutoLoadMore(false)//是否启用列表惯性滑动到底部时自动加载更多
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableOverScrollDrag(false)//是否启用越界拖动（仿苹果效果）
            setEnableOverScrollBounce(false)//是否启用越界回弹
            setDisableContentWhenRefresh(true)//是否在刷新的时候禁止列表的操作
            setDisableContentWhenLoading(true)//是否在加载的时候禁止列表的操作
            setOnRefreshListener {
                // layout.id is read when the gesture fires, not at creation, so the event carries
                // whatever id the container has at that moment; that id is what routes the event
                // to the component.
                eventEmitter?.receiveEvent(
                    layout.id,
                    "onNativeRefresh", Arguments.createMap()
                );
            }

            setOnLoadMoreListener {
                eventEmitter?.receiveEvent(
                    layout.id,
                    "onNativeLoadMore", Arguments.createMap()
                );
            }
        }

        layout.addView(smartRefresh, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))

        return layout;
    }

    /**
     * Overridden so that React's child indices refer to the refresh layout's children rather than
     * to the FrameLayout's single child. If the refresh layout is missing, added views are dropped
     * and the count is 0.
     */
    override fun addView(parent: FrameLayout, child: View, index: Int) {
        getSmartRefreshLayout(parent)?.addView(child,index)
    }

    override fun getChildCount(parent: FrameLayout): Int {
        return getSmartRefreshLayout(parent)?.childCount ?: 0
    }

    override fun getChildAt(parent: FrameLayout, index: Int): View? {
        return getSmartRefreshLayout(parent)?.getChildAt(index)
    }

    override fun removeViewAt(parent: FrameLayout, index: Int) {
        getSmartRefreshLayout(parent)?.removeViewAt(index)
    }

    @ReactProp(name = "disableContentWhenLoading")
    fun setDisableContentWhenLoading(view:View,disableContentWhenLoading:Boolean?){
        // Null counts as false here.
        getSmartRefreshLayout(view)?.setDisableContentWhenLoading(disableContentWhenLoading == true)
    }

    @ReactProp(name = "headerView")
    fun setHeaderView(view:View,headerRef:Int?){
        val smartRefresh = getSmartRefreshLayout(view)
        // headerRef is used as a view id searched from the root view, so the header is found only
        // if it is already in the same view tree. The view found is wrapped in a
        // RefreshLoadingVModel and set as the refresh header.
        val headView = view.rootView.findViewById<View>(headerRef ?:0);
        val headRefresh =  RefreshLoadingVModel(view.context,1,headView)
        smartRefresh?.setRefreshHeader(headRefresh)
    }
    @ReactProp(name = "finishRefresh")
    fun setFinishRefresh(view:View,finish:Boolean?){
        // This prop is a trigger: only true ends the refresh, and false or null leaves the layout
        // as it is.
        if(finish==true){
            getSmartRefreshLayout(view)?.finishRefresh()
        }
    }

    @ReactProp(name = "enableLoadMore")
    fun setIsLoadMore(view:View,enableLoadMore:Boolean?){
        // Turns on the load-more gesture that createViewInstance disabled. False or null disables
        // it again.
        getSmartRefreshLayout(view)?.setEnableLoadMore(enableLoadMore == true)
    }

    @ReactProp(name = "setNoMoreData")
    fun setNoMoreData(view:View,noMoreData:Boolean?){
        // Null counts as false, which clears the no-more-data state.
        getSmartRefreshLayout(view)?.setNoMoreData(noMoreData == true)
    }

    @ReactProp(name = "startRefresh")
    fun setStartRefresh(view:View,start:Boolean?){
        // As with finishRefresh, only true has an effect. autoRefresh runs the refresh and fires
        // the refresh listener, so onNativeRefresh is emitted without a user gesture.
        if(start==true){
            getSmartRefreshLayout(view)?.autoRefresh()
        }
    }



    @ReactProp(name = "startLoadMore")
    fun setStartLoadMore(view:View,start:Boolean?){
        // Only true has an effect. autoLoadMore fires the load-more listener, so onNativeLoadMore
        // is emitted without a user gesture.
        if(start==true){
            getSmartRefreshLayout(view)?.autoLoadMore()
        }
    }

    @ReactProp(name = "finishLoadMore")
    fun setFinishLoadMore(view:View,finish:Boolean?){
        // Only true ends a load-more in progress.
        if(finish==true){
            getSmartRefreshLayout(view)?.finishLoadMore()
        }
    }

}
