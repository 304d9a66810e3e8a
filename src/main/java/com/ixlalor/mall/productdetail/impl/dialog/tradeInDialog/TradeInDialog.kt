/*
 * Runs a bottom-sheet trade-in flow for a product: pick the old device, answer a questionnaire,
 * then verify and submit a quote, or take a fixed "trade in anything" bonus instead. The string
 * currentPage holds the step. The title view acts as the "next" button and the subtitle view as
 * "back". Both feed advancePage or goToPreviousPage, then refresh which section is visible,
 * whether the button is enabled and its label. Device choices are read live from
 * selectDeviceView's map. Network calls go through TradeInViewModel, are observed on the main
 * thread, show the shared progress bar and toast any error message. Results leave the dialog as
 * RxBus events, and Europe and North America take different verify and submit branches.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import com.ixlalor.store.global.Question
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.R
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.productdetail.helper.ConfigDataHelper
import com.ixlalor.mall.productdetail.impl.api.response.Product
import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponses
import com.ixlalor.mall.productdetail.impl.api.response.Quote
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.AppliedEntity
import com.ixlalor.mall.productdetail.impl.databinding.TradeInDialogLayoutBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.global.PriceResponse
import io.core.ui.dialog.StoreBaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 旧机回收弹窗
 */
class TradeInDialog(
	context: Context, private var tradeInDialogEntity: TradeInDialogEntity
) : StoreBaseDialog<TradeInDialogLayoutBinding>(context, R.style.Dialog_Bottom) {

	/**
	 * The layout comes from the product-detail module's R, while the dialog style comes from the
	 * base core R imported above.
	 */
	override fun getLayoutId(): Int {
		return com.ixlalor.mall.productdetail.impl.R.layout.trade_in_dialog_layout
	}

	/**
	 * getHeight and getWidth both resolve to -1 through the lazy fields declared below.
	 */
	override fun getHeight() = MIN_HEIGHT

	override fun getWidth() = MAX_HEIGHT

	//设备类型
	private val brandEntity: DeviceAttributeEntity? get() = (selectDeviceMap[DeviceModule.BRAND.value] as SelectDeviceEntity?)?.selectAttributeValue

	/**
	 * Each selection getter looks up selectDeviceMap by its DeviceModule key, casts the entry to
	 * SelectDeviceEntity? and takes selectAttributeValue. It is recomputed on every read, so it
	 * tracks the current choice. It is null when that module has no entry, and the cast throws if
	 * the map holds another type.
	 */
	private val categoryEntity: DeviceAttributeEntity? get() = (selectDeviceMap[DeviceModule.CATEGORY.value] as SelectDeviceEntity?)?.selectAttributeValue

	/**
	 * This reads the binding on every access, so none of the selection getters may be used before
	 * the binding exists.
	 */
	private val selectDeviceMap get() = binding.selectDeviceView.selectDeviceList

	private val modelEntity: DeviceAttributeEntity? get() = (selectDeviceMap[DeviceModule.MODEL.value] as SelectDeviceEntity?)?.selectAttributeValue

	private val carrierEntity: DeviceAttributeEntity? get() = (selectDeviceMap[DeviceModule.CARRIER.value] as SelectDeviceEntity?)?.selectAttributeValue

	private val storageEntity: DeviceAttributeEntity? get() = (selectDeviceMap[DeviceModule.STORAGE.value] as SelectDeviceEntity?)?.selectAttributeValue

	/**
	 * Both constants are lazily evaluated to -1 and never change.
	 */
	private val MAX_HEIGHT by lazy { -1 }
	private val MIN_HEIGHT by lazy { -1 }

	//当前页面
	private var currentPage = TradeInPageName.SELECT_VIEW.pageName

	//价格规则
	private var priceResponses: ArrayList<PriceResponse> = ArrayList()

	/**
	 * This is set in bindTradeInEntity, and currency and the anything bonus are read from it.
	 * productCode and skuCode are read from the constructor's tradeInDialogEntity, so binding a
	 * different entity later changes only the first group.
	 */
	private var tradeInEntity: TradeInDialogEntity? = null

	/**
	 * lastStep is true when the user picked the "other option" on the select page. It decides both
	 * the anything branch in advancePage and the enabled state on the select page.
	 */
	private val viewModel: TradeInViewModel = TradeInViewModel()

	/**
	 * This becomes true only when the cached device list was non-null in bindTradeInEntity;
	 * otherwise the select view is never initialized.
	 */
	private var deviceListLoaded = false

	/**
	 * isOutsideEditText records the last focused EditText here, and dispatchTouchEvent clears its
	 * focus when a touch lands outside it.
	 */
	private var focusedEditText: EditText? = null

	//回调
	private var callBack: ((Any?) -> Unit)? = null

	fun getDeviceListLoaded() = deviceListLoaded

	fun setCallBack(block: ((Any?) -> Unit)?) {
		callBack = block
	}

	/**
	 * This binds the entity first so selectDeviceView is initialized before its callback and
	 * progress bar are wired.
	 */
	override fun initView() {
		//绑定回收设备实体
		bindTradeInEntity(tradeInDialogEntity)
		binding.closeIcon.setOnClickListener {
			dismiss()
		}
		// Back only moves the page pointer and redraws. advancePage is not called, so no request
		// is repeated.
		binding.subtitleView.setOnClickListener {
			goToPreviousPage()
			updateSectionVisibility() //页面
			updateNextButtonState() //按钮状态
			updateButtonText()
		}
		// Next does something different on each page. Most branches move the page forward only
		// inside a success callback, so a failed request leaves the user on the same page.
		binding.titleView.setOnClickListener {
			when (currentPage) {
				TradeInPageName.SELECT_VIEW.pageName -> {
					// The anything branch fills evaluationView before refreshPage moves SELECT to
					// ANYTHING, so the page is populated when it becomes visible.
					if (viewModel.lastStep.get()) {
						showAnythingEvaluation()
						refreshPage()
					} else {
						// The page advances only after the questionnaire response arrives, inside
						// the fetchQuestions callback.
						requestQuestionnaire()
					}
				}

				TradeInPageName.QUESTION_VIEW.pageName -> {
					// Europe fetches a quote for the answers before showing the verify page, and
					// advances only on a successful emission. Other regions show the verify page
					// at once without a quote.
					if (AppServiceHelper.isEurope()) {
						val imeiEntity = createImeiVerifyEntity(tradeInEntity?.currency)
						requestImeiQuote(tradeInImeiVerifyEntity = imeiEntity) {
							showVerifyView(it)
							refreshPage()
						}
					} else {
						showVerifyView(null)
						refreshPage()
					}
				}

				// Europe submits the quote held by imeiVerifyView, and North America submits the
				// entered IMEI with no quote. In any other region this press does nothing.
				TradeInPageName.VERIFY_VIEW.pageName -> {
					if (AppServiceHelper.isEurope()) {
						//欧洲验证提交报价
						submitQuoteRequest(quote = binding.imeiVerifyView.getQuote()) {
							refreshPage()
							binding.titleView.isEnabled = false
						}
					} else if (AppServiceHelper.isNa()) {
						//北美验证提交报价
						submitQuoteRequest(binding.imeiVerifyView.getImei(), null) { quote ->
							refreshPage()
							binding.titleView.isEnabled = false
							showVerifyView(quote)
						}
					}
				}

				// Finishing the anything flow only broadcasts the string "true" and closes the
				// dialog; no quote request is made.
				TradeInPageName.ANYTHING_VIEW.pageName -> {
					//选择任意搜索完成按钮
					RxBus.get().sendEvent("rx_event_trade_in_anything", "true")
					dismiss()
				}
			}
		}
		//选择设备回调
		binding.selectDeviceView.setCallBack {
			// The select view reports its completion as a Boolean; any other type makes this cast
			// throw.
			binding.titleView.isEnabled = it as Boolean
			// This mirrors the "other option" choice into lastStep, so the next press and the
			// button state follow the anything branch.
			viewModel.lastStep.set(binding.selectDeviceView.selectOtherOption)
			updateButtonText()
		}
		//问题回收回调
		binding.questionView.setCallBack {
			// The questionnaire reports whether every required answer is given, and that value
			// enables or disables next.
			binding.titleView.isEnabled = it as Boolean
		}
		// 进度框交给选择设备页使用
		binding.selectDeviceView.setProgressBar(binding.progressBar)
	}

	/**
	 * 绑定回收Entity
	 */
	fun bindTradeInEntity(tradeInDialogEntity: TradeInDialogEntity) {
		// The entity is stored before anything else reads tradeInEntity.
		tradeInEntity = tradeInDialogEntity
		//页面初始状态
		binding.viewModel = viewModel
		// Pending bindings run immediately so layout expressions using viewModel are current
		// before the select view initializes.
		binding.executePendingBindings()
		//缓存中获取设备列表
		val tradeDeviceList = ConfigManagerDataHelper.getTradInDevices()
			?.filterIsInstance<com.ixlalor.store.global.DeviceResponse>()?.let { ArrayList(it) }
		// When the cache has no device list, the select view stays uninitialized and
		// deviceListLoaded stays false, which callers can check through getDeviceListLoaded.
		if (tradeDeviceList != null) {
			//初始化选择设备界面
			deviceListLoaded = true
			// A missing entity or flag falls back to false for anything support and 0 for the
			// anything bonus.
			binding.selectDeviceView.initialize(
				tradeInEntity?.currency,
				tradeInEntity?.skuCode,
				tradeInEntity?.isSupportTradeInAnything?.let { it } ?: false,
				tradeInEntity?.tradeInAnythingBonus?.let { it } ?: 0,
				tradeDeviceList
			)
		}
	}

	/**
	 * 问卷问题请求
	 */
	private fun requestQuestionnaire() {
		// Unselected category, brand or storage become empty strings rather than null.
		val category = categoryEntity?.value ?: ""
		val brand = brandEntity?.value ?: ""
		val productCode = tradeInDialogEntity.productCode
		val model = storageEntity?.value ?: ""
		// productId is the storage value, or the carrier value when storage is blank. For example,
		// storage "" and carrier "c1" give "c1", and it is null if the carrier is unselected too.
		val productId = model.ifBlank { carrierEntity?.value }
		val skuCode = tradeInDialogEntity.skuCode
		fetchQuestions(
			category,
			brand,
			productCode,
			productId,
			skuCode,
		) {
			// A null question list still advances the page, leaving questionView with whatever it
			// held before.
			if (it != null) {
				binding.questionView.setQuestions(
					it,
					category,
					brand,
					productCode,
					productId
				)
			}
			refreshPage()
		}
	}

	/**
	 * 更新分页状态
	 */
	private fun refreshPage() {
		//设置分页
		advancePage()
		//更新view
		updateSectionVisibility()
		//按钮状态
		updateNextButtonState()
		updateButtonText()
	}

	/**
	 * 问题页页面分页
	 */
	private fun advancePage() {
		// SELECT moves to ANYTHING or QUESTION depending on lastStep, and QUESTION moves to
		// VERIFY. VERIFY and ANYTHING are final, so calling refreshPage there only redraws.
		if (currentPage == TradeInPageName.SELECT_VIEW.pageName) {
			currentPage = if (viewModel.lastStep.get()) { //是否任意回收
				TradeInPageName.ANYTHING_VIEW.pageName
			} else {
				TradeInPageName.QUESTION_VIEW.pageName
			}
		} else if (currentPage == TradeInPageName.QUESTION_VIEW.pageName) {
			currentPage = TradeInPageName.VERIFY_VIEW.pageName
		}
	}

	/**
	 * 页面返回分页
	 */
	private fun goToPreviousPage() {
		// Both QUESTION and ANYTHING go back to SELECT, and SELECT has nowhere to go back to.
		if (currentPage == TradeInPageName.QUESTION_VIEW.pageName) {
			currentPage = TradeInPageName.SELECT_VIEW.pageName
		} else if (currentPage == TradeInPageName.VERIFY_VIEW.pageName) {
			currentPage = TradeInPageName.QUESTION_VIEW.pageName
		} else if (currentPage == TradeInPageName.ANYTHING_VIEW.pageName) {
			currentPage = TradeInPageName.SELECT_VIEW.pageName
		}
	}

	/**
	 * 下一步按钮状态
	 */
	private fun updateNextButtonState() {
		// Enabled state is recomputed from each child view's own completion flag, because
		// callbacks only report changes.
		when (currentPage) {
			TradeInPageName.SELECT_VIEW.pageName -> { //选择设备页
				if (viewModel.lastStep.get()) {
					binding.titleView.isEnabled = true
				} else {
					binding.titleView.isEnabled = binding.selectDeviceView.finish
				}
			}

			TradeInPageName.QUESTION_VIEW.pageName -> { //问题页
				binding.titleView.isEnabled = binding.questionView.getFinish()
			}

			// On the verify page Europe is always allowed to submit, while other regions wait for
			// imeiVerifyView to report a complete IMEI.
			TradeInPageName.VERIFY_VIEW.pageName -> { //北美验证页是否能验证
				if (AppServiceHelper.isEurope()) {
					binding.titleView.isEnabled = true
				} else {
					binding.titleView.isEnabled = binding.imeiVerifyView.finish
				}
			}

			TradeInPageName.ANYTHING_VIEW.pageName -> { //任意回收
				binding.titleView.isEnabled = true
			}
		}
	}

	/**
	 * 按钮文案
	 */
	private fun updateButtonText() {
		val text = when (currentPage) {
			// Labels are numbered 1 to 3 by step, and the anything page reuses label 1.
			TradeInPageName.SELECT_VIEW.pageName -> viewModel.formatStepLabel(1)
			TradeInPageName.QUESTION_VIEW.pageName -> viewModel.formatStepLabel(2)
			TradeInPageName.VERIFY_VIEW.pageName -> viewModel.formatStepLabel(3)
			else -> viewModel.formatStepLabel(1)
		}
		binding.titleView.text = text
	}

	/**
	 * 页面切换
	 */
	private fun updateSectionVisibility() {
		// Exactly one content section is visible at a time. The back subtitle is hidden only on
		// the first page.
		when (currentPage) {
			TradeInPageName.SELECT_VIEW.pageName -> {
				binding.subtitleView.visibility = View.GONE
				binding.selectDeviceView.visibility = View.VISIBLE
				binding.questionView.visibility = View.GONE
				binding.imeiVerifyView.visibility = View.GONE
				binding.evaluationView.visibility = View.GONE
			}

			TradeInPageName.QUESTION_VIEW.pageName -> {
				binding.subtitleView.visibility = View.VISIBLE
				binding.selectDeviceView.visibility = View.GONE
				binding.questionView.visibility = View.VISIBLE
				binding.imeiVerifyView.visibility = View.GONE
				binding.evaluationView.visibility = View.GONE
			}

			TradeInPageName.VERIFY_VIEW.pageName -> {
				binding.subtitleView.visibility = View.VISIBLE
				binding.selectDeviceView.visibility = View.GONE
				binding.questionView.visibility = View.GONE
				binding.imeiVerifyView.visibility = View.VISIBLE
				binding.evaluationView.visibility = View.GONE
			}

			TradeInPageName.ANYTHING_VIEW.pageName -> {
				binding.subtitleView.visibility = View.VISIBLE
				binding.selectDeviceView.visibility = View.GONE
				binding.questionView.visibility = View.GONE
				binding.imeiVerifyView.visibility = View.GONE
				binding.evaluationView.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * 加载进度是否显示
	 */
	private fun setProgressVisibility(visible: Int) {
		// The progress bar is shared with selectDeviceView, so either side may toggle it.
		binding.progressBar.visibility = visible
	}

	/**
	 * 通过规则获取价格
	 */
	private fun findPriceResponse(result: ArrayList<QuestionResponses>): PriceResponse? {
		val getPriceSize = priceResponses.size
		// At least three answers and three price rules are required; otherwise there is no price
		// and every amount falls back to 0.
		if (result.size < 3 || getPriceSize < 3) return null
		//第一个答案为否时使用最后一条价格规则
		if (result[0].value == false) {
			return priceResponses[getPriceSize - 1]
		} else {
			// The rule is picked by counting "yes" answers n and taking index size minus n. With 3
			// rules, three yes answers give index 0 and two give index 1. More yes answers than
			// rules gives null.
			val stringValue = result.count { it.value == true }
			if (getPriceSize >= stringValue) {
				val priceResponse = priceResponses[getPriceSize - stringValue]
				return priceResponse
			}
		}
		return null
	}

	/**
	 * 计算价格
	 */
	private fun createImeiVerifyEntity(currency: String?): TradeInImeiVerifyEntity {
		// Builds the verify page's summary from the current selections, the questionnaire answers
		// and the matching price rule.
		val getProductCode = tradeInDialogEntity.productCode
		val getBrandEntity = brandEntity
		val getModelEntity = modelEntity
		val getStorageEntity = storageEntity
		val getCarrierEntity = carrierEntity
		val getSkuCode = tradeInDialogEntity.skuCode
		val getQuestionResponseList = binding.questionView.getQuestionResponseList()

		val getModelName = getModelEntity?.name.orEmpty()
		val getStorageName = getStorageEntity?.name.orEmpty()
		// When the storage name already contains the model name, ignoring case, the model is left
		// out. For example, brand "B", model "X5", storage "x5 256GB" and carrier "C" give "B | x5
		// 256GB C".
		val selectedDevice = if (getModelName.isNotEmpty() && getStorageName.isNotEmpty() &&
			getStorageName.contains(getModelName, ignoreCase = true)
		) {
			getBrandEntity?.name +
					" | " + getStorageEntity?.name + " " + getCarrierEntity?.name.orEmpty()
		} else {
			getBrandEntity?.name + " | " + getModelEntity?.name + " " +
					getStorageEntity?.name + " " + getCarrierEntity?.name.orEmpty()
		}
		val imeiVerifyEntity = TradeInImeiVerifyEntity()
		imeiVerifyEntity.selectedDevice = selectedDevice
		// If no rule matches, the price and both bonuses are null and each amount below formats as
		// 0.
		val priceResponse = findPriceResponse(getQuestionResponseList)
		imeiVerifyEntity.immediateReduction = priceResponse?.isImmediateReduction
		// The customer price is stored in cents and divided by 100; for example, "12345" becomes
		// "123.45".
		imeiVerifyEntity.oldDeviceValue = PriceUtil.formatPrice(
			price = formatPrice(priceResponse?.localCustomerPriceInCents.orEmpty()),
			currency = currency
		) // 任然显示原机价格
		// The bonuses are added as they are, without cents conversion.
		imeiVerifyEntity.bonusValue = PriceUtil.formatPrice(
			price = sumPriceStrings(priceResponse?.oldDeviceBonus, priceResponse?.newDeviceBonus),
			currency = currency
		)
		// The total is price/100 plus both bonuses. For example, price "10050" with bonuses "20"
		// and "10.5" gives 100.5 + 30.5 = "131.0".
		imeiVerifyEntity.discountValue = computeTotalPrice(
			price = priceResponse?.localCustomerPriceInCents,
			bonusA = priceResponse?.oldDeviceBonus, bonusB = priceResponse?.newDeviceBonus
		)
		imeiVerifyEntity.discount = PriceUtil.formatPrice(
			price = imeiVerifyEntity.discountValue, currency = currency
		)
		// Here productId is always the storage value, unlike the carrier fallback used when
		// fetching questions.
		imeiVerifyEntity.network = getCarrierEntity?.value.orEmpty()
		imeiVerifyEntity.productCode = getProductCode
		imeiVerifyEntity.productId = getStorageEntity?.value
		imeiVerifyEntity.skuCode = getSkuCode
		imeiVerifyEntity.questionResponses = getQuestionResponseList
		return imeiVerifyEntity
	}

	/**
	 * 显示imei校验页，可带入报价单
	 */
	private fun showVerifyView(quote: Quote?) { // 带入报价单数据
		// The verify view calls back with a Boolean receiver that directly enables or disables
		// next.
		val getCurrency = tradeInEntity?.currency
		binding.imeiVerifyView.bind(
			getCurrency, createImeiVerifyEntity(getCurrency), quote
		) {
			binding.titleView.isEnabled = this
		}
	}

	/**
	 * 设置任意回收估价页数据
	 */
	private fun showAnythingEvaluation() {
		// The anything bonus is turned into text with toString before being formatted as a price.
		val anythingEntity = createAnythingEntity(
			tradeInEntity?.tradeInAnythingBonus.toString(), tradeInEntity?.currency
		)
		binding.evaluationView.setData(anythingEntity)
	}

	private fun createAnythingEntity(
		tradeInAnythingBonus: String?, currency: String?
	): TradeInAnythingEntity {
		val evaluationEntity = TradeInAnythingEntity()
		// Any title text missing from the local strings becomes an empty string.
		val localString = AppServiceHelper.getLocalString()
		evaluationEntity.selectedDeviceTile =
			localString?.selectedExchangeDevice.orEmpty() //title 选中设备标题
		evaluationEntity.selectedDevice = localString?.anyDevice.orEmpty() //value 选中设备任意文案
		evaluationEntity.discountTitle = localString?.instantDiscount.orEmpty() //即时抵扣标题
		evaluationEntity.discountValue =
			PriceUtil.formatPrice(tradeInAnythingBonus, currency)
		evaluationEntity.oldDeviceTitle =
			localString?.oldDeviceValue.orEmpty()//原机价格标题
		// The old device value is always 0, so both the discount and the reward equal the anything
		// bonus.
		evaluationEntity.oldDeviceValue = PriceUtil.formatPrice(
			price = "0", currency = currency
		)
		evaluationEntity.bonusTitle = localString?.recyclingReward.orEmpty()
		evaluationEntity.bonusValue = PriceUtil.formatPrice(
			price = tradeInAnythingBonus, currency = currency
		)
		evaluationEntity.eventDesc = localString?.tradeInAnythingNote.orEmpty()
		return evaluationEntity
	}

	private fun sumPriceStrings(v1: String?, v2: String?) = ((if (!v1.isNullOrEmpty()) v1.toDouble() else 0.0).toInt() + (if (!v2.isNullOrEmpty()) v2.toDouble() else 0.0)).toString()

	private fun computeTotalPrice(price: String?, bonusA: String?, bonusB: String?): String {
		// The price is converted from cents, but the bonus sum is not.
		val total = (if (!price.isNullOrEmpty()) price.toDouble() / 100 else 0.0) + sumPriceStrings(bonusA, bonusB).toDouble()
		return total.toString()
	}

	private fun formatPrice(price: String?): String {
		// Null or empty input gives "0.0".
		val base = if (!price.isNullOrEmpty()) price.toDouble() / 100 else 0.0
		return base.toString()
	}

	/**
	 * 发起imei报价请求
	 */
	fun requestImeiQuote(
		imei: String = "",
		tradeInImeiVerifyEntity: TradeInImeiVerifyEntity,
		callback: ((Quote) -> Unit)? = null
	) {
		// The progress bar shows until doFinally, which runs on success, error or disposal.
		setProgressVisibility(View.VISIBLE)
		// The callback runs only on an emission. On error the message is toasted and the error
		// consumer prints it, so no callback fires and the page does not advance.
		viewModel.requestQuoteWithAnswers(
			imei, tradeInImeiVerifyEntity.network, tradeInImeiVerifyEntity.productCode,
			tradeInImeiVerifyEntity.productId, tradeInImeiVerifyEntity.skuCode,
			tradeInImeiVerifyEntity.questionResponses
		).observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
				callback?.invoke(result)
			}.doFinally {
				setProgressVisibility(View.GONE)
			}.doOnError { err ->
				err.message?.let { ToastUtils.show(it) }
			}.subscribe({
			}, {
				it.printStackTrace()
			})
	}

	/**
	 * 提交报价
	 */
	private fun submitQuoteRequest(
		imei: String = "", quote: Quote?, callback: ((Quote) -> Unit)
	) {
		// The selections are captured before the request so the emitted result is published with
		// the values that were submitted.
		val getProductCode = tradeInDialogEntity.productCode
		val getBrandEntity = brandEntity
		val getModelEntity = modelEntity
		val getStorageEntity = storageEntity
		val getSkuCode = tradeInDialogEntity.skuCode
		// The carrier is used only in Europe. Elsewhere network is null and productId falls back
		// to the storage value.
		val getCarrierEntity = carrierEntity.takeIf { AppServiceHelper.isEurope() }
		val getQuestionResponseList = binding.questionView.getQuestionResponseList()

		setProgressVisibility(View.VISIBLE)
		viewModel.requestQuote(
			imei = imei,
			model = getBrandEntity?.name,
			network = getCarrierEntity?.value,
			productCode = getProductCode,
			productId = getCarrierEntity?.value?.takeIf {
				it.isNotBlank()
			} ?: getStorageEntity?.value,
			quoteId = quote?.quoteId.orEmpty(),
			skuCode = getSkuCode,
			modelId = getModelEntity?.name,
			questionResponseList = getQuestionResponseList
		).observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
				val modelName = if (!getStorageEntity?.name.isNullOrEmpty() && getStorageEntity?.name != "-") {
					// The storage name is published as the model name unless it is empty or "-",
					// in which case the model name is used.
					getStorageEntity?.name
				} else {
					getModelEntity?.name
				}
				//提交旧机信息
				publishTradeInApplied(
					getBrandEntity?.name,
					getCarrierEntity?.value,
					getProductCode,
					getStorageEntity?.value,
					modelName,
					result.isImmediateReduction ?: 0,
					getQuestionResponseList,
					(if (AppServiceHelper.isEurope()) quote else result)
				)
				// The event is published before this, carrying the verify view's quote in Europe
				// and the server result elsewhere, with immediate reduction defaulting to 0. The
				// dialog is dismissed before the caller's callback, so that callback runs on a
				// closed dialog.
				dismiss()
				callback(result)
			}.doFinally {
				setProgressVisibility(View.GONE)
			}.doOnError { err ->
				err.message?.let { ToastUtils.show(it) }
			}.subscribe({
			}, {
				it.printStackTrace()
			})
	}


	/**
	 * Loads the questionnaire together with the price rules that findPriceResponse later uses.
	 */
	private fun fetchQuestions(
		category: String?,
		brand: String?,
		productCode: String?,
		productId: String?,
		skuCode: String?,
		callback: ((ArrayList<Question>?) -> Unit)?
	) {
		setProgressVisibility(View.VISIBLE)
		viewModel.requestQuestionData(
			category, brand, productCode, productId, skuCode
		).observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
				priceResponses.clear()
				// The rules arrive as a JSON string and are parsed into priceResponses. They were
				// cleared first, so a missing or null price leaves no rules.
				result.price?.let {
					Gson().fromJson<ArrayList<PriceResponse>?>(it, object :
						TypeToken<ArrayList<PriceResponse>?>() {}.type)?.let { it1 ->
							priceResponses.addAll(
								it1
							)
						}
				}
				// Question content is resolved by store view code and region code from the raw
				// questions in the response.
				val getStoreId = AppServiceHelper.getStoreViewCode().orEmpty()
				// The cast is unchecked, so a list of another element type would fail only when
				// its items are used.
				@Suppress("UNCHECKED_CAST")
				val content = ConfigManagerDataHelper.getQuestionContent(
					getStoreId, ConfigDataHelper.getRegionCode(), result.questions
				) as ArrayList<Question>?
				callback?.invoke(content)
			}.doFinally {
				setProgressVisibility(View.GONE)
			}.doOnError { err ->
				err.message?.let { ToastUtils.show(it) }
			}.subscribe({
			}, {
				it.printStackTrace()
			})
	}

	/**
	 * 发送旧机回收申请事件
	 */
	private fun publishTradeInApplied(
		manufacturerName: String?,
		networkType: String?,
		productCode: String?,
		deviceProductId: String?,
		model: String?,
		isImmediateReduction: Int,
		questionResponseList: ArrayList<QuestionResponses>?,
		quote: Quote?
	) {
		// apply changes the passed quote itself, setting its currency and product info before it
		// is serialized.
		val appliedQuote = quote?.apply {
			quoteCurrency = tradeInEntity?.currency
			productInfo = Product(
				fullProductName = model, productId = deviceProductId
			)
		}

		// The applied entity is sent as a JSON string, so subscribers to the applied event must
		// parse it back.
		val tradeInToAnythingBonus = Gson().toJson(
			AppliedEntity().apply {
				currency = tradeInEntity?.currency
				this.quote = appliedQuote
				netWork = networkType
				this.productCode = productCode
				productName = model
				manufacturer = manufacturerName
				this.isImmediateReduction = isImmediateReduction
				europeNaQuestionResponseList = questionResponseList
			}
		)
		// Next is disabled once the application is published, so the same quote is not published
		// again from this dialog.
		binding.titleView.isEnabled = false
		RxBus.get().sendEvent("rx_event_trade_in_applied", tradeInToAnythingBonus)
	}

	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		// Only a press start is checked for leaving the focused field; every other action skips
		// that check.
		if (ev.action == MotionEvent.ACTION_DOWN) {
			val currentEditText = currentFocus
			// 检查当前触摸事件是否在 EditText 外部，如果是，则收起键盘并释放 EditText 的焦点
			if (isOutsideEditText(currentEditText, ev)) {
				val inputMethodManager =
					context.getSystemService(Context.INPUT_METHOD_SERVICE)
				// The keyboard is hidden only when the input method service is available and the
				// focus is on a view.
				if (inputMethodManager != null) {
					if (inputMethodManager is InputMethodManager) {
						if (currentEditText != null) {
							hideKeyboard(currentEditText)
							// This clears focus on the field that isOutsideEditText just recorded,
							// which is the same view as currentFocus.
							focusedEditText?.clearFocus()
						}
					}
				}
			}
			return super.dispatchTouchEvent(ev)
		}

		// Non-down events go to the window first and fall back to the dialog's onTouchEvent only
		// if nothing consumed them.
		if (window?.superDispatchTouchEvent(ev) == true) {
			return true
		}
		return onTouchEvent(ev)
	}


	private fun hideKeyboard(view: View) {
		val inputMethodManager =
			view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
	}

	/**
	 * Returns false whenever the focused view is not an EditText, so no keyboard is hidden.
	 */
	private fun isOutsideEditText(currentEditText: View?, event: MotionEvent): Boolean {
		if (currentEditText != null && currentEditText is EditText) {
			focusedEditText = currentEditText

			// 获取当前 EditText 的位置和尺寸
			val location = intArrayOf(0, 0)
			// The field's window position is compared with the event coordinates, and the
			// comparisons are strict, so a touch exactly on an edge counts as outside.
			currentEditText.getLocationInWindow(location)
			val editTextX = location[0]
			val editTextY = location[1]
			val editTextWidth = currentEditText.width
			val editTextHeight = currentEditText.height

			// 检查触摸点是否在 EditText 的矩形区域内
			return !(event.x > editTextX && event.x < editTextX + editTextWidth && event.y > editTextY && event.y < editTextY + editTextHeight)
		}
		return false
	}
}
