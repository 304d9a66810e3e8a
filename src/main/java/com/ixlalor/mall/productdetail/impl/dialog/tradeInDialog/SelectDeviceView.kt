/*
 * Drives a step-by-step trade-in device picker inside an expandable list: category, then brand,
 * model, storage and carrier. Every step lives as a SelectDeviceEntity in selectDeviceList, keyed
 * by DeviceModule value. initialize seeds the category options and empty placeholders for the
 * later steps, then attaches the click listeners. Each child click stores the pick and wipes the
 * later steps. It then fetches or rebuilds the next step's options, and setList copies the map
 * into groups and children for the adapter. The callback reports whether every step has a
 * selection, or true at once when an "other" entry is picked.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ToastUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.ProductService
import com.ixlalor.mall.productdetail.impl.api.response.BrandResponse
import com.ixlalor.mall.productdetail.impl.api.response.CarrierResponse
import com.ixlalor.mall.productdetail.impl.api.response.ManufacturerResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductTradeInMemoryResponse
import com.ixlalor.mall.productdetail.impl.databinding.SelectDeviceLayoutBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.DeviceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Expandable-list view holding the trade-in selection state; the host must call initialize before
 * the user can interact with it.
 */
class SelectDeviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the completion state after each child click.
     */
    private var callback: ((isFinish: Boolean) -> Unit)? = null
    /**
     * Supplied by the host through setProgressBar; while it is null, the show and hide calls do
     * nothing.
     */
    private var progressBar: CircularProgressBar? = null
    /**
     * When set, an extra entry flagged other is appended to the category, brand and model options.
     */
    private var showOtherOption = false
    /**
     * Used as both the bonus and the displayed price of the "other model" entry.
     */
    private var defaultPrice: Int = 0
    /**
     * True while the latest pick is an "other" entry; any ordinary pick resets it to false.
     */
    var selectOtherOption = false
    /**
     * Parallel to children: index i holds the step entity and children[i] a copy of its options.
     * setList refills both lists in place, so the listener lambdas that captured groups see the
     * current content.
     */
    val groups = ArrayList<SelectDeviceEntity>()
    val children = ArrayList<ArrayList<DeviceAttributeEntity>>()
    /**
     * Copy of the category list passed to initialize.
     */
    private val devices = ArrayList<DeviceResponse>()
    /**
     * Holds the selection state, keyed by DeviceModule value. The entities placed in groups are
     * these same objects, so setting selectAttributeValue through groups also updates this map.
     */
    val selectDeviceList: MutableMap<Int, SelectDeviceEntity> = HashMap()
    private var skuCode: String? = ""
    private var currency: String? = ""
    /**
     * Collects every request subscription through doOnSubscribe so that release can cancel them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Inflates the layout and attaches it to this view as a child.
     */
    private var binding: SelectDeviceLayoutBinding? =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.select_device_layout,
            this,
            true
        )

    init {
        // Installs an empty adapter so the list has one before initialize supplies data.
        initAdapter()
    }

    // 开启适配器
    private fun initAdapter() {
        // Starts with no groups; setAdapter later feeds this adapter through updateData.
        val adapter = DeviceExpandableListAdapter(context, ArrayList(), ArrayList())
        binding?.expandableList?.setAdapter(adapter)
    }

    /**
     * Attaches group and child click handling. The groups parameter is the view's own groups list,
     * refilled by each setList call.
     */
    private fun bindListeners(groups: ArrayList<SelectDeviceEntity>) {
        // Returning true consumes the click, which stops the group from expanding or collapsing.
        binding?.expandableList?.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (groupPosition == 0)
                // Group 0 (category) can always be toggled.
                return@setOnGroupClickListener false
            // A later group can be toggled only once the group before it has a selection.
            return@setOnGroupClickListener groups[groupPosition - 1].selectAttributeValue == null
        }

        binding?.expandableList?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val adapter = parent.expandableListAdapter as DeviceExpandableListAdapter
            // A different pick in the first group clears every remembered child selection in the
            // adapter. Picking the same child again keeps them.
            if (groupPosition == 0) { //只能有一个产品可以选中
                val previous = adapter.getSelectedChildren()[groupPosition]
                if (previous == null || previous != childPosition) {
                    adapter.getSelectedChildren().clear()
                }
            }
            // The adapter's selected-children map is indexed by group position.
            adapter.getSelectedChildren()[groupPosition] = childPosition
            // Clears all later steps before the new pick is stored, so stale brands, models or
            // carriers cannot remain selected.
            clearSubsequentLevels(groupPosition)
            // getOrNull yields null for a position outside the options, which leaves the group
            // unselected.
            val selectAttributeValue =
                groups[groupPosition].deviceAttributeEntityList?.getOrNull(childPosition)
            LogUtils.info("children selectAttributeValue=$selectAttributeValue")
            groups[groupPosition].selectAttributeValue = selectAttributeValue
            // An "other" pick ends the flow. The group stays expanded, nothing more is loaded, and
            // the callback reports true without checking the other steps.
            if (selectAttributeValue?.other == true) {
                adapter.setExpandedGroup(groupPosition)
                selectOtherOption = true
                callback?.invoke(true)
                (binding?.expandableList?.expandableListAdapter as DeviceExpandableListAdapter).notifyDataSetChanged()
            } else {
                // Ordinary pick: releases the forced expansion and starts loading the next step.
                // The callback gets finish, which is false while any step still lacks a selection.
                adapter.setExpandedGroup(-1)
                selectOtherOption = false
                loadNextLevel(groupPosition)
                (binding?.expandableList?.expandableListAdapter as DeviceExpandableListAdapter).notifyDataSetChanged()
                callback?.invoke(finish)
            }
            // Returning false reports the child click as not consumed.
            false
        }
    }

    /**
     * Selects the follow-up for the group just picked. Positions 0 to 2 fetch brands, models and
     * storages, each using the selections made above it. Later positions only rebuild carriers or
     * refresh the list.
     */
    private fun loadNextLevel(groupPosition: Int) {
        if (groupPosition == 0) {
            val id = selectDeviceList[DeviceModule.CATEGORY.value]?.selectAttributeValue?.value
            loadBrands(groupPosition, id)
        } else if (groupPosition == 1) {
            (binding?.expandableList?.expandableListAdapter as DeviceExpandableListAdapter).clearChildLimits()
            val id = selectDeviceList[DeviceModule.CATEGORY.value]?.selectAttributeValue?.value
            val brand = selectDeviceList[DeviceModule.BRAND.value]?.selectAttributeValue?.value
            loadModels(groupPosition, id, brand)
        } else if (groupPosition == 2) {
            val id = selectDeviceList[DeviceModule.CATEGORY.value]?.selectAttributeValue?.value
            val brand = selectDeviceList[DeviceModule.BRAND.value]?.selectAttributeValue?.value
            val family = selectDeviceList[DeviceModule.MODEL.value]?.selectAttributeValue?.value
            loadStorages(groupPosition, id, brand, family)
        } else if (groupPosition == 3) {
            // This position is the storage group whenever a storage group is present; the carrier
            // options then depend on which storage was picked, so they are rebuilt from it instead
            // of being fetched.
            if (selectDeviceList.containsKey(DeviceModule.STORAGE.value)) {
                // The carrier options come from the carrierList of the chosen storage entry.
                resetCarriers(groupPosition)
            } else {
                // The storage step was removed, so position 3 is the carrier group and the last
                // step; only a refresh is needed.
                setList(groupPosition)
            }
        } else {
            setList(groupPosition)
        }
    }

    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION")
    private fun loadBrands(groupPosition: Int, id: String?) {
        // Shown here and hidden in doFinally whether the request succeeds or fails.
        setProgressBarVisibility(true)
        RetrofitManager.getService(ProductService::class.java)
            .getTradeInBrand(
                bizContent = AppServiceHelper.createParameters(
                    Pair("category", id ?: ""),
                    "skuCode" to (skuCode ?: "")
                )
            )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .doOnNext { httpResponse ->
                val selectDeviceEntityList =
                    selectDeviceList[DeviceModule.BRAND.value]?.deviceAttributeEntityList
                // Wipes the old brand options and selection in place before the replacement entity
                // is built.
                selectDeviceEntityList?.clear()
                selectDeviceList[DeviceModule.BRAND.value]?.selectAttributeValue = null
                val data = httpResponse.data
                // With null data the brand step stays cleared and the list is not refreshed.
                if (data != null) {
                    // Each brand's title is its label and its slug is the value later sent as
                    // manufacturer.
                    val brands = (data as ArrayList<BrandResponse>)
                    val selectDeviceEntity = SelectDeviceEntity()
                    selectDeviceEntity.title =
                        AppServiceHelper.getLocalString()?.selectBand ?: ""
                    val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
                    brands.forEach {
                        val deviceAttributeEntity = DeviceAttributeEntity()
                        deviceAttributeEntity.name = it.title
                        deviceAttributeEntity.value = it.slug
                        deviceAttributeEntity.showBonus = it.showBonus == true
                        deviceAttributeEntity.style = 1
                        deviceAttributeEntityList.add(deviceAttributeEntity)
                    }
                    if (showOtherOption) {
                        val deviceAttributeEntity = DeviceAttributeEntity()
                        deviceAttributeEntity.name = AppServiceHelper.getLocalString()?.otherBrand
                            ?: ""
                        // The "other brand" entry reuses the first brand's slug, or null when
                        // there are no brands, so later requests still carry a manufacturer value.
                        deviceAttributeEntity.value = deviceAttributeEntityList.getOrNull(0)?.value
                        deviceAttributeEntity.style = 1
                        deviceAttributeEntity.showBonus = true
                        deviceAttributeEntity.other = true
                        deviceAttributeEntityList.add(deviceAttributeEntity)
                    }
                    selectDeviceEntity.deviceAttributeEntityList?.addAll(deviceAttributeEntityList)
                    // Replaces the placeholder entity, so any earlier selection object is dropped.
                    selectDeviceList[DeviceModule.BRAND.value] = selectDeviceEntity
                    // Refreshing with the picked position expands the next group and collapses
                    // this one.
                    setList(groupPosition)
                }
            }
            .doFinally {
                setProgressBarVisibility(false)
            }
            .doOnError {
                // A failed request shows its message as a toast; the error consumer below only
                // prints the stack trace.
                it.message?.let { it1 -> ToastUtils.show(it1) }
            }
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION")
    private fun loadModels(groupPosition: Int, id: String?, brandSlug: String?) {
        LogUtils.debug("getTradeInDevicesConfig category=$id  manufacturer=$brandSlug")
        setProgressBarVisibility(true)
        RetrofitManager.getService(ProductService::class.java)
            .getTradeInManufacturer(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "category",
                        id ?: ""
                    ), "manufacturer" to (brandSlug ?: ""), "skuCode" to (skuCode ?: "")
                )
            )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .doOnNext { httpResponse ->
                val selectDeviceEntityList =
                    selectDeviceList[DeviceModule.MODEL.value]?.deviceAttributeEntityList
                selectDeviceEntityList?.clear()
                selectDeviceList[DeviceModule.MODEL.value]?.selectAttributeValue = null
                val data = httpResponse.data
                if (data != null) {
                    // The model family becomes the value later sent as family.
                    val models = (data as ArrayList<ManufacturerResponse>)
                    val selectDeviceEntity = SelectDeviceEntity()
                    selectDeviceEntity.title =
                        AppServiceHelper.getLocalString()?.selectModel ?: ""
                    val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
                    models.forEach {
                        val deviceAttributeEntity = DeviceAttributeEntity()
                        deviceAttributeEntity.name = it.title
                        deviceAttributeEntity.value = it.family
                        deviceAttributeEntity.oldPrice = it.productMaxPrice.toString()
                        deviceAttributeEntity.currencySymbol = currency
                        // The bonus adds the new-device and old-device bonuses, each truncated to
                        // an Int. For example, bonuses 30 and 20 with a productMaxPrice of 200
                        // give a bonus of 50 and a displayed price formatted from 250.
                        deviceAttributeEntity.bonus =
                            (it.newDeviceBonus?.toDouble()?.toInt() ?: 0) +
                                    (it.oldDeviceBonus?.toDouble()?.toInt() ?: 0)
                        deviceAttributeEntity.productMaxPrice = PriceUtil.formatPrice(
                            ((it.productMaxPrice?.plus(deviceAttributeEntity.bonus)).toString()),
                            currency ?: ""
                        )
                        // Style 2 shows a price; style 1 is used when formatting returns nothing.
                        deviceAttributeEntity.style =
                            if (deviceAttributeEntity.productMaxPrice.isNullOrEmpty()) 1 else 2
                        deviceAttributeEntity.showBonus = deviceAttributeEntity.bonus > 0
                        deviceAttributeEntityList.add(deviceAttributeEntity)
                    }
                    // True when any model shows a bonus.
                    selectDeviceEntity.containsBonus =
                        deviceAttributeEntityList.firstOrNull { deviceAttributeEntity -> deviceAttributeEntity.showBonus }?.showBonus
                            ?: false
                    if (showOtherOption) {
                        val deviceAttributeEntity = DeviceAttributeEntity()
                        deviceAttributeEntity.name = AppServiceHelper.getLocalString()?.otherModel
                            ?: ""
                        deviceAttributeEntity.value = deviceAttributeEntityList.getOrNull(0)?.value
                        // The "other model" entry shows defaultPrice as both its bonus and its
                        // price, with an old price of "0".
                        deviceAttributeEntity.bonus = defaultPrice
                        deviceAttributeEntity.productMaxPrice = PriceUtil.formatPrice(
                            (deviceAttributeEntity.bonus.toString()),
                            currency ?: ""
                        )
                        deviceAttributeEntity.oldPrice = "0"
                        deviceAttributeEntity.currencySymbol = currency
                        deviceAttributeEntity.style = 2
                        deviceAttributeEntity.other = true
                        deviceAttributeEntityList.add(deviceAttributeEntity)
                    }
                    selectDeviceEntity.deviceAttributeEntityList?.addAll(deviceAttributeEntityList)
                    selectDeviceList[DeviceModule.MODEL.value] = selectDeviceEntity
                    setList(groupPosition)
                }
            }
            .doFinally {
                setProgressBarVisibility(false)
            }
            .doOnError {
                it.message?.let { it1 -> ToastUtils.show(it1) }
            }
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    @Suppress("DEPRECATION")
    private fun resetCarriers(groupPosition: Int) {
        selectDeviceList.remove(DeviceModule.CARRIER.value)
        val carriers =
            selectDeviceList[DeviceModule.STORAGE.value]?.selectAttributeValue?.carrierList
        carriers?.let {
            selectDeviceList[DeviceModule.CARRIER.value] = buildCarrierEntity(it)
        }
        setList(groupPosition)
    }

    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION")
    private fun loadStorages(
        groupPosition: Int,
        id: String?,
        brandSlug: String?,
        family: String?
    ) {
        // Fetches storage options for the chosen category, brand and family. The response either
        // becomes a storage step or, when its first entry has a blank productId, skips storage and
        // supplies carriers directly.
        LogUtils.debug("getTradeInDevicesConfig category=$id  family=$family")
        setProgressBarVisibility(true)
        RetrofitManager.getService(ProductService::class.java)
            .getTradeInProductMemory(
                bizContent = AppServiceHelper.createParameters(
                    Pair(
                        "category",
                        id ?: ""
                    ),
                    "manufacturer" to (brandSlug ?: ""), "family" to (family ?: ""), "skuCode" to (skuCode ?: "")
                )
            )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.mallResProcessor())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .doOnNext { httpResponse ->
                val data = httpResponse.data
                // Unlike brands and models, the old storage step is only cleared when data
                // arrives.
                if (data != null) {
                    val storages = (data as ArrayList<ProductTradeInMemoryResponse>)
                    val selectDeviceEntityList =
                        selectDeviceList[DeviceModule.STORAGE.value]?.deviceAttributeEntityList
                    selectDeviceEntityList?.clear()
                    selectDeviceList[DeviceModule.STORAGE.value]?.selectAttributeValue = null
                    // Without a value on the first entry there is no storage step; go straight to carriers
                    if (storages.getOrNull(0)?.productId.isNullOrBlank().not()) {
                        val selectDeviceEntity = SelectDeviceEntity()
                        selectDeviceEntity.title =
                            AppServiceHelper.getLocalString()?.selectStorage ?: ""
                        val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
                        storages.forEach {
                            val deviceAttributeEntity = DeviceAttributeEntity()
                            // The label falls back from capacity to productId to "-". The value is
                            // the trade-in amount, and the old-price field holds capacityDisplay.
                            deviceAttributeEntity.name = it.capacity ?: it.productId ?: "-"
                            deviceAttributeEntity.value = it.tradeInAmount?.toString()
                            deviceAttributeEntity.currencySymbol = currency
                            deviceAttributeEntity.bonus = it.maxBonus ?: 0
                            deviceAttributeEntity.oldPrice = it.capacityDisplay ?: "0"
                            deviceAttributeEntity.productMaxPrice = PriceUtil.formatPrice(
                                ((it.price ?: "0").toString()),
                                currency ?: ""
                            )
                            deviceAttributeEntity.style =
                                if (deviceAttributeEntity.productMaxPrice.isNullOrEmpty()) 1 else 2
                            deviceAttributeEntity.memoryEntity = true
                            // Each storage keeps its own carriers so that resetCarriers can
                            // rebuild the carrier step after a pick.
                            deviceAttributeEntity.carrierList = it.carriers
                            deviceAttributeEntity.showBonus = deviceAttributeEntity.bonus > 0
                            deviceAttributeEntityList.add(deviceAttributeEntity)
                        }
                        selectDeviceEntity.deviceAttributeEntityList?.addAll(
                            deviceAttributeEntityList
                        )
                        selectDeviceEntity.containsBonus = deviceAttributeEntityList.firstOrNull { deviceAttributeEntity -> deviceAttributeEntity.showBonus }?.showBonus ?: false
                        selectDeviceList[DeviceModule.STORAGE.value] = selectDeviceEntity
                    } else {
                        // Removing the storage key shifts the carrier group up to position 3,
                        // which loadNextLevel then handles with a plain refresh.
                        selectDeviceList.remove(DeviceModule.STORAGE.value)
                        // When the first entry carries no carriers, no carrier group is added, so
                        // the list ends at the model step.
                        storages.getOrNull(0)?.carriers?.let {
                            selectDeviceList[DeviceModule.CARRIER.value] = buildCarrierEntity(it)
                        }
                    }
                    setList(groupPosition)
                }
            }
            .doFinally {
                setProgressBarVisibility(false)
            }
            .doOnError {
                it.message?.let { it1 -> ToastUtils.show(it1) }
            }
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    /**
     * Feeds the current groups and children to the list, then expands the group after the one just
     * picked.
     */
    private fun setAdapter(expandedGroupPosition: Int) {
        // Creates a fresh adapter only when the list has none. Otherwise it keeps the existing
        // adapter object, whose getSelectedChildren map the click listener reads.
        if (binding?.expandableList?.adapter == null) {
            val adapter = DeviceExpandableListAdapter(context, groups, children)
            binding?.expandableList?.setAdapter(adapter)
        } else {
            (binding?.expandableList?.expandableListAdapter as DeviceExpandableListAdapter).updateData(
                groups,
                children
            )
        }
        expandNextGroup(expandedGroupPosition)
    }
    /**
     * Rebuilds groups and children from the map's entries, in the map's iteration order. Each
     * children entry is a fresh copy of the entity's option list.
     */
    private fun setList(expandedGroupPosition: Int = 0) {
        groups.clear()
        children.clear()
        selectDeviceList.entries.forEach {
            groups.add(it.value)
            val childList = ArrayList<DeviceAttributeEntity>()
            it.value.deviceAttributeEntityList?.forEach { deviceAttributeEntity ->
                childList.add(deviceAttributeEntity)
            }
            children.add(childList)
        }
        setAdapter(expandedGroupPosition)
    }

    /**
     * Does nothing until a progress bar has been supplied.
     */
    private fun setProgressBarVisibility(isVisibility: Boolean) {
        if (isVisibility) progressBar?.visibility = View.VISIBLE else progressBar?.visibility =
            View.GONE
    }

    /**
     * Resets the picker to its first step. The category group lists the supplied devices plus an
     * optional "other" entry. Brand, model, storage and carrier start as titled placeholders with
     * no options, giving five groups.
     */
    private fun setSelectDeviceList(devices: ArrayList<DeviceResponse>) {
        this.devices.clear()
        this.devices.addAll(devices)
        selectDeviceList.clear()
        selectDeviceList[DeviceModule.CATEGORY.value] =
            SelectDeviceEntity().apply {
                this.title = AppServiceHelper.getLocalString()?.selectDevice ?: ""
                val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
                this@SelectDeviceView.devices.forEach {
                    val deviceAttributeEntity = DeviceAttributeEntity()
                    deviceAttributeEntity.name = it.name
                    deviceAttributeEntity.value = it.value
                    deviceAttributeEntity.style = 1
                    deviceAttributeEntityList.add(deviceAttributeEntity)
                }
                if (showOtherOption) {
                    val deviceAttributeEntity = DeviceAttributeEntity()
                    deviceAttributeEntity.name = AppServiceHelper.getLocalString()?.otherDevice ?: ""
                    // The "other device" entry reuses the first device's value, or null when the
                    // list is empty.
                    deviceAttributeEntity.value = deviceAttributeEntityList.getOrNull(0)?.value
                    deviceAttributeEntity.style = 1
                    deviceAttributeEntity.other = true
                    deviceAttributeEntityList.add(deviceAttributeEntity)
                }
                this.deviceAttributeEntityList?.addAll(deviceAttributeEntityList)
            }
        selectDeviceList[DeviceModule.BRAND.value] = SelectDeviceEntity().apply {
            this.title = AppServiceHelper.getLocalString()?.selectBand ?: ""
            val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
            // Adding an empty list leaves the placeholder with no options until a fetch fills it.
            this.deviceAttributeEntityList?.addAll(deviceAttributeEntityList)
        }

        selectDeviceList[DeviceModule.MODEL.value] = SelectDeviceEntity().apply {
            this.title = AppServiceHelper.getLocalString()?.selectModel ?: ""
            val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
            this.deviceAttributeEntityList?.addAll(deviceAttributeEntityList)
        }

        selectDeviceList[DeviceModule.STORAGE.value] =
            SelectDeviceEntity().apply {
                this.title = AppServiceHelper.getLocalString()?.selectStorage ?: ""
                val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
                this.deviceAttributeEntityList?.addAll(deviceAttributeEntityList)
            }

        selectDeviceList[DeviceModule.CARRIER.value] =
            SelectDeviceEntity().apply {
                // Titled "network" or "carrier" depending on the region.
                this.title = getNetWorkTitle() ?: ""
                val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
                this.deviceAttributeEntityList?.addAll(deviceAttributeEntityList)
            }
    }

    /**
     * Wipes the options and selection of every step after the picked group. It also marks that
     * step's adapter selection as -1, treating group positions and map keys as the same numbers.
     * Picking in the last group changes nothing.
     */
    private fun clearSubsequentLevels(groupPosition: Int) {
        if (groupPosition == selectDeviceList.size - 1) {
            return
        }
        for (i in groupPosition + 1..selectDeviceList.size) {
            // The safe calls let the loop pass over keys that are not in the map.
            selectDeviceList[i]?.deviceAttributeEntityList?.clear()
            selectDeviceList[i]?.selectAttributeValue = null
            (binding?.expandableList?.expandableListAdapter as DeviceExpandableListAdapter).getSelectedChildren()[i] = -1
        }
    }

    /**
     * On the first refresh, with no category picked yet, only group 0 is opened. After a pick at
     * position p, group p+1 opens if it exists and group p closes. For example, a brand pick at 1
     * opens models at 2. A position at or past the group count changes nothing.
     */
    private fun expandNextGroup(groupPosition: Int) {
        if (groups.size > groupPosition) {
            if ((groupPosition == 0) && selectDeviceList[DeviceModule.CATEGORY.value]?.selectAttributeValue == null) {
                binding?.expandableList?.expandGroup(0)
                return
            }
            if (groupPosition + 1 < groups.size) binding?.expandableList?.expandGroup(groupPosition + 1)
            binding?.expandableList?.collapseGroup(groupPosition)
        }
    }

    /**
     * True when every step in the map has a selection; removed steps such as a skipped storage
     * step are not required.
     */
    val finish: Boolean
        get() = selectDeviceList.entries.all {
            it.value.selectAttributeValue != null
        }

    /**
     * Turns carrier responses into a carrier step. Each label falls back from carrier to
     * carrierDisplay to "-", and the value is productId. The bonus is the price truncated to an
     * Int, or 0 when it is not numeric. For example, a price of "15.9" gives a bonus of 15, and
     * the displayed price is formatted from totalBonus.
     */
    private fun buildCarrierEntity(carriers: List<CarrierResponse>): SelectDeviceEntity {
        val selectDeviceEntity = SelectDeviceEntity()
        selectDeviceEntity.title = getNetWorkTitle() ?: ""
        val deviceAttributeEntityList = ArrayList<DeviceAttributeEntity>()
        carriers.forEach {
            val deviceAttributeEntity = DeviceAttributeEntity()
            it.productId
            deviceAttributeEntity.name = it.carrier ?: it.carrierDisplay ?: "-"
            deviceAttributeEntity.value = it.productId
            deviceAttributeEntity.bonus = it.price?.toDoubleOrNull()?.toInt() ?: 0
            deviceAttributeEntity.currencySymbol = currency
            deviceAttributeEntity.oldPrice = it.tradeInAmount?.toString() ?: "0"
            deviceAttributeEntity.productMaxPrice = PriceUtil.formatPrice(
                ((it.totalBonus ?: 0).toString()),
                currency ?: ""
            )
            deviceAttributeEntity.style =
                if (deviceAttributeEntity.productMaxPrice.isNullOrEmpty()) 1 else 2
            deviceAttributeEntity.showBonus = deviceAttributeEntity.bonus > 0
            deviceAttributeEntityList.add(deviceAttributeEntity)
        }
        // True when any carrier shows a bonus.
        selectDeviceEntity.containsBonus = deviceAttributeEntityList.firstOrNull { deviceAttributeEntity -> deviceAttributeEntity.showBonus }?.showBonus ?: false
        selectDeviceEntity.deviceAttributeEntityList?.addAll(deviceAttributeEntityList)
        return selectDeviceEntity
    }

    /**
     * Chooses the network title in Europe and the carrier title elsewhere.
     */
    private fun getNetWorkTitle() = if (AppServiceHelper.isEurope()) AppServiceHelper.getLocalString()?.selectNetwork else AppServiceHelper.getLocalString()?.selectCarrier

    /**
     * Must run before any user interaction. The settings are stored first because
     * setSelectDeviceList reads showOtherOption, and setList needs the seeded map. Calling it
     * again resets every step.
     */
    fun initialize(currency: String?, skuCode: String?, showOtherOption: Boolean, defaultPrice: Int, list: ArrayList<DeviceResponse>) {
        this.currency = currency
        this.skuCode = skuCode
        this.showOtherOption = showOtherOption
        this.defaultPrice = defaultPrice
        setSelectDeviceList(list)
        setList()
        // The listeners capture the groups list object itself, so they keep working after later
        // refills.
        bindListeners(groups)
    }

    fun setCallBack(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    fun setProgressBar(circularProgressBar: CircularProgressBar) {
        progressBar = circularProgressBar
    }

    /**
     * Ends pending requests. Called when the dialog is discarded, not on dismiss, since a
     * dismissed dialog is shown again with its content kept.
     */
    fun release() {
        // clear cancels the pending requests but leaves the container usable for later requests.
        disposables.clear()
    }
}
