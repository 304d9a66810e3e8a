/*
 * Shows one image or video full screen. start packs the media type, the URLs and the size into
 * intent extras. When a source view is given, start also launches with a shared-element scene
 * transition under one fixed name. onCreate uses a plain FrameLayout as the content and puts a
 * video or image fragment into it on first creation only. The container id is saved and restored,
 * so that after recreation the restored fragment finds a container with the same id.
 */
package com.ixlalor.mall.discover.photoview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

/**
 * Full-screen viewer of one feed or review picture ("image") or video ("video"); the media opens
 * with a shared-element transition from the tapped view and closes by tapping it.
 */
class PhotoViewActivity : AppCompatActivity() {

    companion object {
        const val MEDIA_TYPE = "media_type"
        const val MEDIA_URL = "media_url"
        const val COVER_URL = "cover_url"
        const val MEDIA_WIDTH = "media_width"
        const val MEDIA_HEIGHT = "media_height"
        private const val TRANSITION_NAME = "photo_view"
        private const val KEY_CONTAINER_ID = "container_id"

        @JvmStatic
        fun start(
            activity: Activity,
            mediaType: String,
            mediaUrl: String,
            coverUrl: String,
            mediaWidth: Int,
            mediaHeight: Int,
            transitionView: View?
        ) {
            val intent = Intent(activity, PhotoViewActivity::class.java).apply {
                putExtra(MEDIA_TYPE, mediaType)
                putExtra(MEDIA_URL, mediaUrl)
                putExtra(COVER_URL, coverUrl)
                putExtra(MEDIA_WIDTH, mediaWidth)
                putExtra(MEDIA_HEIGHT, mediaHeight)
            }
            if (transitionView != null) {
                // The view's transition name is overwritten so it matches the name given to the
                // animation options.
                ViewCompat.setTransitionName(transitionView, TRANSITION_NAME)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView, TRANSITION_NAME)
                activity.startActivity(intent, options.toBundle())
            } else {
                activity.startActivity(intent)
            }
        }
    }

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored id is reused so the fragment that the framework restores goes back into a
        // container with its old id; a fresh start takes a new unique id.
        val container = FrameLayout(this).apply { id = savedInstanceState?.getInt(KEY_CONTAINER_ID) ?: View.generateViewId() }
        containerId = container.id
        setContentView(container)
        // After recreation the fragment manager has already restored the fragment, so replacing it
        // here would create a second one.
        if (savedInstanceState != null) return
        val mediaUrl = intent.getStringExtra(MEDIA_URL).orEmpty()
        val coverUrl = intent.getStringExtra(COVER_URL).orEmpty()
        val width = intent.getIntExtra(MEDIA_WIDTH, 0)
        val height = intent.getIntExtra(MEDIA_HEIGHT, 0)
        // Any type other than "video", including a missing one, opens the image fragment. Missing
        // size extras arrive as 0.
        val fragment = if (intent.getStringExtra(MEDIA_TYPE) == "video") {
            PhotoVideoFragment.newInstance(mediaUrl, coverUrl, width, height)
        } else {
            PhotoImageFragment.newInstance(mediaUrl, width, height)
        }
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }
}
