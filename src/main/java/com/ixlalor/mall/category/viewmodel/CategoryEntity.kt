package com.ixlalor.mall.category.viewmodel

import com.ixlalor.mall.category.api.response.CategoryConfigResponse
import com.ixlalor.store.global.QuestionnaireVO

// 配置和问卷数据对象，承载分类配置数据和问卷信息
data class CategoryEntity(
    var categoryConfig: CategoryConfigResponse?,
    var questionnaire: QuestionnaireVO?
)
