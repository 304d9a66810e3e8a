/*
 * Holds a question's text, body, title and responses and compares them by value across all four
 * fields. hashCode folds the same fields in the same order as equals with the multiply-by-31
 * scheme, counting null as 0. An instance with every field null therefore hashes to 0, and
 * toString prints each of those fields as null.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

class QuestionEntity {
    private var question : String? = null
    private var body : String? = null
    private var title : String? = null
    private var responses : Responses? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is QuestionEntity) return false

        if (question != other.question) return false
        if (body != other.body) return false
        if (title != other.title) return false
        if (responses != other.responses) return false

        return true
    }

    override fun hashCode(): Int {
        var result = question?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (responses?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QuestionEntity(question=$question, body=$body, title=$title, responses=$responses)"
    }


}
