package com.heytap.store.platform.imagepicker.gallerypager

import android.widget.ImageView
import java.io.Serializable

/**
 * What an image gallery page is opened with (intent extra [IMAGE_GALLERY_DATA]): the image urls and the page to
 * open on, the video of page 0, the indicator tabs and where they sit ([place], a Gravity) and their text size
 * ([size], sp), and the loader setting (placeholder, error image, scale type).
 */
data class BaseViewEntity(
    val imageList: List<String>? = null,
    val position: Int = 0,
    val lastClose: Boolean = false,
    val hasVideo: Boolean = false,
    val videoUrl: String? = null,
    val isVideoLoopPlay: Boolean = false,
    val isLocalVideo: Boolean = false,
    val isVideoVolumeTurnOn: Boolean = false,
    val indicatorEntity: IndicatorEntity? = null,
    val place: Int? = null,
    val size: Float? = null,
    val photoLoaderSetting: Triple<Int, Int, ImageView.ScaleType>? = null
) : Serializable
