/*
 * Rewrites a list of store modules for a pad layout. Runs of adjacent modules of the same kind are
 * grouped. Each group of product, single image, full image or type-2 slideshow modules then
 * collapses into its first module. That module is switched to the matching pad module id and given
 * a list of entities built from every member. Other groups pass through unchanged. buildPadModules
 * drives the grouping through addToNewGroup and addToLastGroup, with isSameModule deciding
 * membership. The first module of each collapsed group is changed in place, so the caller's
 * objects are modified as well.
 */
package com.ixlalor.mall.store.helper

import android.content.Context
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.store.base.component.carousel.CarouselEntity
import com.ixlalor.store.base.component.fullimage.FullImageEntity
import com.ixlalor.store.base.component.singleimge.SingleImageEntity
import com.ixlalor.store.base.component.singleproduct.SingleProductEntity

object PadDataUtils {


    // Groups consecutive modules of the same kind, then merges groups that have a pad layout into one module.
    fun buildPadModules(arrayList: List<ModuleResponse>, context: Context): MutableList<ModuleResponse> {
        // Groups keep input order, and a module is only compared with the last group, so kinds A,
        // A, B, A produce three groups: [A, A], [B], [A].
        val moduleGroup = arrayListOf<ArrayList<ModuleResponse>>()
        for (module in arrayList) {
            // The very first module always opens a group because there is nothing to compare it
            // with.
            if (moduleGroup.isEmpty()){
                addToNewGroup(moduleGroup, module)
            } else {
                addToLastGroup(moduleGroup, module)
            }
        }
        val processedModules = mutableListOf<ModuleResponse>()

        moduleGroup.forEach {
            // A group's kind is read from its first member; isSameModule guarantees the other
            // members match it.
            when (it.first().moduleId) {
                ModuleType.PRODUCT_IMAGE_MODULE.value -> {
                    val products = arrayListOf<SingleProductEntity>()
                    it.forEach { info ->
                        products.add(info.buildSingleProductEntity(context, ObusReportUtil.getContextPageName(context, "")))
                    }
                    // The first module becomes the carrier for the whole group; only it is added,
                    // so the other members vanish from the output.
                    it.first().moduleId = ModuleType.PAD_PRODUCT_IMAGE_MODULE.value
                    it.first().padProductList = products
                    processedModules.add(it.first())
                }
                ModuleType.SINGLE_IMAGE_MODULE.value -> {
                    val images = arrayListOf<SingleImageEntity>()
                    it.forEach { info ->
                        images.add(info.buildSingleImageEntity(context))
                    }
                    it.first().moduleId = ModuleType.PAD_SINGLE_IMAGE_MODULE.value
                    it.first().padSingleImageList = images
                    processedModules.add(it.first())
                }
                ModuleType.FULL_IMAGE_MODULE.value -> {
                    val images = arrayListOf<FullImageEntity>()
                    it.forEach { info ->
                        images.add(info.buildFullImageEntity(context))
                    }
                    it.first().moduleId = ModuleType.PAD_FULL_IMAGE_MODULE.value
                    it.first().padFullImageList = images
                    processedModules.add(it.first())
                }
                ModuleType.SIDESHOW_IMAGE_MODULE.value -> {
                    // Only slideType 2 groups are merged into a pad banner; two adjacent type-1
                    // slideshows stay as two separate entries.
                    if (it.first().slideType == 2) {
                        val images = arrayListOf<CarouselEntity>()
                        it.forEach { info ->
                            images.add(info.buildCarouselEntity(context))
                        }
                        it.first().moduleId = ModuleType.PAD_SIDESHOW_IMAGE_MODULE.value
                        it.first().padBannerList = images
                        processedModules.add(it.first())
                    } else {
                        processedModules.addAll(it)
                    }
                }
                else -> {
                    processedModules.addAll(it)
                }
            }
        }
        // At least two entries are needed before the first and second can be compared.
        if (processedModules.size > 1) {
            // Only an unmerged slideshow still carries SIDESHOW_IMAGE_MODULE here, because a
            // merged type-2 group now holds the pad id, so only the unmerged case can lose its
            // padding.
            if (processedModules[0].moduleId == ModuleType.SIDESHOW_IMAGE_MODULE.value && processedModules[1].moduleId == ModuleType.OFFICE_ADVANTAGE_MODULE.value) {
                processedModules[0].isRemovePadding = true
            }
        }
        return processedModules
    }

    private fun addToLastGroup(moduleGroup: ArrayList<ArrayList<ModuleResponse>>, module: ModuleResponse) {
        val groupLast = moduleGroup[moduleGroup.size - 1]
        var addInGroup: ModuleResponse? = null
        // A match with any member of the last group is enough to join it.
        for (groupModule in groupLast) {
            if (isSameModule(groupModule, module)) {
                addInGroup = groupModule
                break
            }
        }
        if (addInGroup != null) {
            groupLast.add(module)
        } else {
            addToNewGroup(moduleGroup, module)
        }
    }

    private fun addToNewGroup(moduleGroup: java.util.ArrayList<java.util.ArrayList<ModuleResponse>>, module: ModuleResponse) {
        val group = arrayListOf<ModuleResponse>()
        group.add(module)
        moduleGroup.add(group)
    }

    /**
     * For a slideshow group member, the other module must also be a slideshow with the same slideType.
     */
    private fun isSameModule(module: ModuleResponse, module1: ModuleResponse): Boolean {
        return if (module.moduleId == ModuleType.SIDESHOW_IMAGE_MODULE.value) {
            module1.moduleId == ModuleType.SIDESHOW_IMAGE_MODULE.value && module.slideType == module1.slideType
        } else {
            // Non-slideshow modules match on moduleId alone.
            module.moduleId == module1.moduleId
        }
    }
}
