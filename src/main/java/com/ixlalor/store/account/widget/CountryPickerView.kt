/*
 * Shows the country and region picker as a RecyclerView list and tracks which store entry the user
 * has chosen. loadCountries rebuilds the items from AppServiceHelper.getAllRegion and marks the
 * entries that match the current locale. In the empty-state layout it also pins a copy of the
 * chosen entry near the top. Clicks go through the companion onItemClick, which moves the selected
 * flag between GRAPHIC items and updates selectedOption. The adapter is created and attached once
 * in init, so each loadCountries call only swaps the layout manager and the list.
 */
package com.ixlalor.store.account.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.bean.StoreResponse
import com.heytap.store.base.core.manager.MaxHeightLinearLayoutManager
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.R
import com.ixlalor.store.account.adapter.country.CountryRegionAdapter
import com.ixlalor.store.account.adapter.country.CountryRegionItemDecoration
import com.ixlalor.store.account.data.entity.CountryPickerEntity
import com.ixlalor.store.account.data.entity.TextViewEntity
import com.ixlalor.store.font.OnePlusFont
import java.util.Locale
import com.heytap.store.base.core.R as BaseR

/**
 *Description 国家 地区 弹出view
 */
class CountryPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each loadCountries call.
     */
    private val entities = ArrayList<CountryPickerEntity>()
    private var regionAdapter: CountryRegionAdapter? = null

    /**
     * 当前选中的 国家 地区
     */
    var selectedOption: CountryPickerEntity? = null

    init {
        initAdapter()
    }

    private fun findDefaultOption(): CountryPickerEntity {
        // If nothing matched the locale and there is no earlier choice, the first GRAPHIC item
        // becomes the selection and is marked selected.
        if (selectedOption == null) {
            selectedOption = entities.firstOrNull { item ->
                item.type == CountryPickerEntity.ItemType.GRAPHIC
            }
            selectedOption?.isSelected?.set(true)
        }

        //设置了默认选项
        return selectedOption!!.copy().apply {
            isSelected = ObservableBoolean(false)
            selectable = false
        }
    }

    /**
     * 当前国家 地址 标题
     */
    private fun createCurrentVisitHeader(): CountryPickerEntity {
        val visitHeaderTextViewEntity = TextViewEntity(content =
        ResourcesUtils.getString(R.string.str_account_setting_country_current_visit),
            textSize = BaseR.dimen.font_13,
            textColor = R.color.color_dark_black_100,
            textFamily = OnePlusFont.SANS_TEXT_BOLD_700,
            marginBottom = ResourcesUtils.getDimensionPixelOffset(BaseR.dimen.dp_27),
            marginLeft = ResourcesUtils.getDimensionPixelOffset(BaseR.dimen.dp_16)
        )
        return CountryPickerEntity(
            textViewEntity = visitHeaderTextViewEntity,
            type = CountryPickerEntity.ItemType.TEXT
        )
    }

    /**
     * 提示 标题
     */
    private fun createCountryHintItem(isEmpty: Boolean): CountryPickerEntity {
        val headerEntity: TextViewEntity
        // The empty-state layout uses a larger, heavier hint with more bottom space than the
        // height-capped layout.
        if (isEmpty) {
            headerEntity = TextViewEntity(content = ResourcesUtils.getString(R.string.str_country_setting_country_hint),
                textSize = BaseR.dimen.font_13,
                textColor = R.color.color_dark_black_30,
                textFamily = OnePlusFont.SANS_TEXT_MEDIUM_500,
                marginBottom = ResourcesUtils.getDimensionPixelOffset(BaseR.dimen.dp_30)
            )
        } else {
            headerEntity = TextViewEntity(content = ResourcesUtils.getString(R.string.str_country_setting_country_hint),
                textSize = BaseR.dimen.font_12,
                textColor = R.color.color_dark_black_30,
                textFamily = OnePlusFont.SANS_TEXT_LIGHT_300,
                marginBottom = ResourcesUtils.getDimensionPixelOffset(BaseR.dimen.dp_19)
            )
        }
        return CountryPickerEntity(
            textViewEntity = headerEntity,
            type = CountryPickerEntity.ItemType.TEXT
        )
    }


    /**
     * 创建 主item
     */
    private fun createStoreItem(
        region: String,
        country: CountryResponse,
        store: StoreResponse,
        local: Locale
    ): CountryPickerEntity {
        val isSelected = ObservableBoolean(false)
        // An entry is selected only when both codes match. For example, a locale with country FR
        // and language fr selects a store with countryCode FR and languageCode fr, but not one
        // with languageCode en.
        if (country.countryCode == local.country && store.languageCode == local.language) {
            isSelected.set(true)
        }
        return CountryPickerEntity(
            textViewEntity = null,
            region = region,
            store = store,
            country = country,
            isSelected = isSelected,
            countryImgUrl = country.countryImgUrl,
            currency = country.currency,
            countryName = store.countryName,
            language = store.language,
            type = CountryPickerEntity.ItemType.GRAPHIC
        )
    }

    /**
     * 创建 地区 标题
     */
    private fun createRegionHeader(title: String): TextViewEntity {
        return TextViewEntity(content = title,
            textSize = BaseR.dimen.font_13,
            textColor = R.color.color_dark_black_100,
            textFamily = OnePlusFont.SANS_TEXT_BOLD_700,
            marginBottom = ResourcesUtils.getDimensionPixelOffset(BaseR.dimen.dp_43),
            marginLeft = ResourcesUtils.getDimensionPixelOffset(BaseR.dimen.dp_17),
            viewWidth = RecyclerView.LayoutParams.MATCH_PARENT,
        )
    }

    companion object {
        private fun onItemClick(
            view: CountryPickerView, adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int
        ) {
            val entity = adapter.data[position] as CountryPickerEntity
            // Taps are ignored on the item already selected, on header and hint rows, and on the
            // pinned default copy, which is not selectable.
            if (entity.isSelected.get()) return
            if (entity.type != CountryPickerEntity.ItemType.GRAPHIC) return
            if (!entity.selectable) return
            // Looks up the previous choice in the adapter's current data, so it is cleared before
            // the new one is set.
            val oldEntity =
                adapter.data.firstOrNull { item -> item is CountryPickerEntity && item.isSelected.get() == true }
            (oldEntity as? CountryPickerEntity)?.let {
                it.isSelected.set(false)
            }
            entity.isSelected.set(true)
            // Later findDefaultOption calls reuse this choice unless a locale match replaces it.
            view.selectedOption = entity
        }
    }

    private fun initAdapter() {
        regionAdapter = CountryRegionAdapter().apply {
            setOnItemClickListener { adapter, itemView, position ->
                onItemClick(this@CountryPickerView, adapter, itemView, position)
            }
        }
        this.addItemDecoration(CountryRegionItemDecoration())
        this.adapter = regionAdapter
    }

    /**
     * isEmpty picks the layout. When true, the list has no height cap and gets a current-visit
     * header and a pinned default item. When false, the height is capped and neither is added.
     */
    fun loadCountries(isEmpty: Boolean) {
        if (isEmpty) {
            this.layoutManager = LinearLayoutManager(this.context)
        } else {
            //最大高度500，内部滑动
            this.layoutManager =
                MaxHeightLinearLayoutManager(this.context, RecyclerView.VERTICAL, BaseR.dimen.dp_500)
        }

        // selectedOption is not reset here, so an earlier choice stays unless a store matching the
        // locale replaces it below.
        entities.clear()

        if (isEmpty) {
            entities.add(createCurrentVisitHeader())
        }

        entities.add(createCountryHintItem(isEmpty))
        val currentLocale = LanguageHelper.getCurrentLocale()
        val countries = AppServiceHelper.getAllRegion()
        for (region in countries) {
            val regionHeader =
                CountryPickerEntity(
                    textViewEntity = createRegionHeader(region.region ?: ""),
                    type = CountryPickerEntity.ItemType.TEXT
                )
            entities.add(regionHeader)
            // Null country or store lists are treated as empty, so a region may add only its
            // header.
            for (country in region.countries.orEmpty()) {
                for (store in country.store.orEmpty()) {
                    val entity = createStoreItem(region.region ?: "", country, store, currentLocale)
                    entities.add(entity)
                    // If several stores match, the last one in list order becomes selectedOption,
                    // but each keeps its own selected flag.
                    if (entity.isSelected.get()) {
                        selectedOption = entity
                    }
                }
            }
        }

        // findDefaultOption runs even when isEmpty is false, so it can still mark the first store
        // as selected in that layout.
        if (countries.isNotEmpty()) {
            val defaultEntity = findDefaultOption()
            if (isEmpty) {
                // Index 1 puts the copy right after the current-visit header, so [visit header,
                // hint, region A, ...] becomes [visit header, default copy, hint, region A, ...].
                entities.add(1, defaultEntity)
            }
        }
        // Hands the rebuilt list to the adapter, and onItemClick reads it back through
        // adapter.data.
        regionAdapter?.setList(entities)
    }

}
