package io.core.callback.extend

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Each swipe hook returns false by default, so the fling is not consumed; override one to return
 * true and stop further handling.
 */
open class GestureAdapter : GestureDetector.OnGestureListener {
    /**
     * 向上滑动
     * @param e1
     * @param e2
     * @param velocityX x方向的速率
     * @param velocityY y方向的速率
     * @return 是否继续传递该事件，true则不往下传递，false继续往下传递
     */
    open fun swipeUp(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * 向下滑动
     * @param e1
     * @param e2
     * @param velocityX x方向的速率
     * @param velocityY y方向的速率
     * @return 是否继续传递该事件，true则不往下传递，false继续往下传递
     */
    open fun swipeDown(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * 向左滑动
     * @param e1
     * @param e2
     * @param velocityX x方向的速率
     * @param velocityY y方向的速率
     * @return 是否继续传递该事件，true则不往下传递，false继续往下传递
     */
    open fun swipeLeft(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * 向右滑动
     * @param e1
     * @param e2
     * @param velocityX x方向的速率
     * @param velocityY y方向的速率
     * @return 是否继续传递该事件，true则不往下传递，false继续往下传递
     */
    open fun swipeRight(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * 如果[e1] 为空，默认为false
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return e1?.run {
            // Screen y grows downward, so up is positive when the finger moved toward the top.
            // Example: e1.y = 500, e2.y = 200 gives up = 300 and down = -300.
            val up = y - e2.y
            val down = e2.y - y
            val left = x - e2.x
            val right = e2.x - x
            // down is always -up and right is always -left, so the strict checks pick the larger
            // of the vertical and horizontal movement. Example: dx = 100, dy = -300 gives right =
            // 100 and up = 300, so this is swipeUp.
            when {
                up > down && up > left && up > right -> {
                    //向上滑动
                    swipeUp(this, e2, velocityX, velocityY)
                }
                down > up && down > left && down > right -> {
                    //向下滑动
                    swipeDown(this, e2, velocityX, velocityY)
                }
                left > up && left > down && left > right -> {
                    //向左滑动
                    swipeLeft(this, e2, velocityX, velocityY)
                }
                right > up && right > down && right > left -> {
                    //向右滑动
                    swipeRight(this, e2, velocityX, velocityY)
                }
                else -> {
                    // Reached when no value is strictly largest, such as an exact diagonal or no
                    // movement at all.
                    false
                }
            }
        } ?: false
    }

    /**
     * 按下去
     * @param e
     * @return 返回true 则不处理下方事件
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }
}
