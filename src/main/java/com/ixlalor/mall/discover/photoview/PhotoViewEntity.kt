/*
 * Holds one media item's type, URLs, width and height; @Parcelize generates the Parcelable code so
 * it can travel in Bundles.
 */
package com.ixlalor.mall.discover.photoview

import android.os.Parcelable
import com.heytap.store.base.core.bean.MediaType
import kotlinx.parcelize.Parcelize

@Parcelize
class PhotoViewEntity(
    private var mediaType: MediaType,
    private var mediaUrl: String,
    private var coverUrl: String,
    private var mediaWidth: Int,
    private var mediaHeight: Int
) : Parcelable
