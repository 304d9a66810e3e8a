/*
 * Shows one image full-screen inside PhotoViewActivity and lets the user save it. newInstance
 * stores the URL and pixel size in the arguments. showFragmentContentView reads them back, sizes
 * the image view to the screen width with a height that keeps the image's proportions, and loads
 * it with a placeholder. Tapping the background or the close control ends the activity. The
 * download control fetches the bitmap again with Glide and saves it to the album as a JPEG.
 */
package com.ixlalor.mall.discover.photoview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.ImageUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.ActivityPhotoImageBinding

class PhotoImageFragment : StoreBaseFragment<EmptyBaseVModel, ActivityPhotoImageBinding>() {

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    private var needLoadingView: Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_photo_image

    /**
     * Falls back to an empty string when the class has no simple name.
     */
    override fun getPageName(): String = PhotoImageFragment::class.simpleName ?: ""

    /**
     * These fields keep their defaults until showFragmentContentView reads the arguments.
     */
    private var mediaUrl:String=""
    private var mediaWidth:Int=0
    private var mediaHeight:Int=0

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // The non-null casts throw when the arguments or a key are missing, so the fragment must
        // be built through newInstance.
        mediaUrl = arguments?.get("media_url") as String
        mediaWidth = arguments?.get("media_width") as Int
        mediaHeight = arguments?.get("media_height") as Int
        binding?.photoImage?.let {
            it.layoutParams.let { params ->
                params.width = DeviceUtils.getScreenWidth()
                // Example: a 1080-pixel screen and an 800×600 image give a height of 1080 × 0.75 =
                // 810. A width of 0 skips the division and leaves the layout's own height.
                if (mediaWidth != 0) {
                    params.height =
                        ( DeviceUtils.getScreenWidth()* (mediaHeight.toFloat() / mediaWidth)).toInt()
                }
            }
            val builder = ImageLoader.load(mediaUrl);
            builder.placeholder(R.drawable.place_holder)
            builder.into(it,null)
        }
        // A tap anywhere on the root closes the page, as the close button does.
        binding?.rootLayout?.setOnClickListener{
            finishActivity()
        }
        binding?.frameClose?.setOnClickListener{
            finishActivity()
        }

        binding?.frameDownload?.setOnClickListener{
            downloadImage()
        }

    }

    private fun downloadImage() {
        runOnThreadPool {
            Glide.with(this)
                .asBitmap()
                .load(mediaUrl)
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Saved as a JPEG at quality 100. The toast appears only when saveToAlbum
                        // returns a file, so a failed save gives no message.
                        val toFile = ImageUtils.saveToAlbum(resource, Bitmap.CompressFormat.JPEG, 100);
                        toFile?.let {
                            ToastUtils.show(requireContext().getString(R.string.image_saved));
                        }
                    }

                    // Nothing needs releasing, since the bitmap is used only inside
                    // onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                });
        }
    }

    private fun finishActivity() {
        // The cast throws unless the fragment is hosted by PhotoViewActivity.
        val photoViewActivity = context as PhotoViewActivity
        // finishAfterTransition exists from API 21, so the exit transition runs where it is
        // supported and older versions just finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoViewActivity.finishAfterTransition()
        } else {
            photoViewActivity.finish()
        }
    }


    companion object {
        /**
         * These keys must match the ones read in showFragmentContentView.
         */
        fun newInstance(mediaUrl:String,mediaWidth:Int,mediaHeight:Int) : PhotoImageFragment {
            val fragment = PhotoImageFragment()
            val bundle = Bundle()
            bundle.putString("media_url",mediaUrl)
            bundle.putInt("media_width",mediaWidth)
            bundle.putInt("media_height",mediaHeight)
            fragment.arguments = bundle;
            return fragment;
        }
    }
}
