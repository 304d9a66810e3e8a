/*
 * Shows a vertical list of trade-in questions and keeps one answer per question, at the same index
 * as its question. setQuestions loads questions only when the list is empty or the device model,
 * color, storage or carrier has changed, and it creates one blank response for each question. Each
 * selection reported by QuestionAdapter replaces the response at that index. Unchecking a question
 * also blanks every later response and marks every later question for clearing, so answers are
 * taken in order. After each selection the host's callback receives getFinish(), and
 * getQuestionResponseList exposes the live responses.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.QuestionResponses
import com.ixlalor.mall.productdetail.impl.databinding.QuestionLayoutBinding
import com.ixlalor.store.global.Question

class QuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Host listener, told after each answer change whether every response now has a non-empty
     * question uid.
     */
    private var callback: ((responseSuccess: Boolean) -> Unit)? = null
    private var questions = ArrayList<Question>()
    /**
     * The response at index i answers question i, and setQuestions and the selection callback keep
     * both lists the same size.
     */
    private var responses = ArrayList<QuestionResponses>()
    /**
     * These hold the device the current questions belong to. They start as empty strings, so a
     * first call with null values still counts as a change.
     */
    private var deviceModel: String? = ""
    private var deviceColor: String? = ""
    private var deviceStorage: String? = ""
    private var deviceCarrier: String? = ""

    private var binding: QuestionLayoutBinding? = null
    init {
        setupRecyclerView()
        binding= DataBindingUtil.inflate<QuestionLayoutBinding>(LayoutInflater.from(context),R.layout.question_layout,this,true)
        // This call runs after inflation, when binding is set, so it can attach the layout
        // manager, adapter and divider.
        setupRecyclerView()
    }

    private fun updateQuestionStates(isClickChecked: Boolean, index: Int) {
        var updateQuestions = questions[index]
        updateQuestions.state = isClickChecked
        if (isClickChecked) {
            // 如果是選中狀態
            updateQuestions.isClearCheck = false
            // The same object is removed and put back at its index, so the order of the list stays
            // the same.
            questions.removeAt(index)
            questions.add(index, updateQuestions)
        } else {
            // Unchecking resets what follows. For index 1 of four questions, positions 2 and 3 get
            // isClearCheck true while the clicked one gets false. The elements are the same
            // objects, so they change in place.
            var newQuestions = ArrayList<Question>()
            // 取消選中狀態，之後的問題標記為clear
            questions.forEachIndexed { position, element ->
                if (index < position) {
                    var changeQuestion = element
                    changeQuestion.isClearCheck = true
                    newQuestions.add(changeQuestion)
                } else {
                    updateQuestions.isClearCheck = false
                    newQuestions.add(element)
                }
            }
            questions.clear()
            questions.addAll(newQuestions)
        }
    }

    /**
     * Only an uncheck changes anything here. Every response after selectIndex becomes a fresh
     * QuestionResponses, so unchecking index 0 of three blanks indexes 1 and 2 and no later answer
     * outlives a changed earlier one.
     */
    private fun updateResponses(isClickChecked: Boolean, selectIndex: Int) {
        if (!isClickChecked) {
            // 如果是取消狀態 把選中的答案從response清空
            var newResponses = ArrayList<QuestionResponses>()
            responses.forEachIndexed { index, response ->
                if (selectIndex < index) {
                    var response = QuestionResponses()
                    newResponses.add(response)
                } else {
                    newResponses.add(response)
                }
            }
            responses.clear()
            responses.addAll(newResponses)
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let {
            it.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    it.context,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                    false
                )
            if (it.adapter == null) {
                it.adapter = QuestionAdapter()
            }
        }
        // The divider is added only when the binding exists, and its drawable is set only if the
        // resource resolves.
        val mDividerItemDecoration = androidx.recyclerview.widget.DividerItemDecoration(
            context,
            androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
        )
        AppCompatResources.getDrawable(context, R.drawable.list_divider1_item)
            ?.let { dra ->
                mDividerItemDecoration.setDrawable(dra)
            }
        binding?.recyclerView?.addItemDecoration(mDividerItemDecoration)
    }

    fun setQuestions(
        list: ArrayList<Question>,
        model: String?,
        color: String?,
        storage: String?,
        carrier: String?
    ) {
        // A different model, color, storage or carrier invalidates both questions and answers, so
        // the empty check below reloads them.
        if (deviceModel != model ||
            deviceColor != color ||
            deviceStorage != storage ||
            deviceCarrier != carrier
        ) {
            deviceModel = model
            deviceColor = color
            deviceStorage = storage
            deviceCarrier = carrier
            // drop old data
            questions.clear()
            responses.clear()
        }
        // For the same device with questions already present, the new list is ignored and the
        // earlier answers survive.
        if (questions.isEmpty()) {
            // 設定question的UI
            list.forEach {
                it.isClearCheck = true
            }
            setList(list)
            // One blank response per question keeps the two lists aligned by index.
            list.forEach {
                var responses = QuestionResponses()
                this.responses.add(responses)
            }
        }
    }

    private fun setList(list: ArrayList<Question>) {
        // The caller's list object itself is kept, so the isClearCheck flags set on it are the
        // ones the adapter shows.
        questions = list
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = QuestionAdapter()
        }
        (binding?.recyclerView?.adapter as QuestionAdapter).setList(
            questions
        )
        (binding?.recyclerView?.adapter as QuestionAdapter).setCallback(
            { isClickChecked, selectIndex, questionResponses ->
                responses.removeAt(selectIndex)
                // Replacing the entry at selectIndex keeps the response aligned with the question
                // that was answered.
                responses.add(selectIndex, questionResponses)
                if (isClickChecked) {
                    updateQuestionStates(isClickChecked, selectIndex)
                } else {
                    updateQuestionStates(isClickChecked, selectIndex)
                }
                // This runs after the question update, so both lists drop the later answers for
                // the same index.
                updateResponses(isClickChecked, selectIndex)
                callback?.let { callback ->
                    callback(getFinish())
                }
                // Hands the updated list back to the adapter and registers this callback again.
                setList(questions)
            })
    }

    /**
     * Returns false as soon as any response has an empty questionUid. A null uid, or an empty
     * response list, yields true.
     */
    fun getFinish(): Boolean {
        // 是否全部選完
        if (responses.size > 0) {
            responses.forEach {
                if (it.questionUid?.isEmpty() == true) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns the live list, so later selections show up in the list the caller holds.
     */
    fun getQuestionResponseList(): ArrayList<QuestionResponses> {
        return responses
    }

    fun setCallBack(callback: ((responseSuccess: Boolean) -> Unit)) {
        this.callback = callback
    }
}
