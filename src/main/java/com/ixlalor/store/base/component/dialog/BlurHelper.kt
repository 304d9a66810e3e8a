/*
 * Blurs a bitmap in place with RenderScript: pixels go into an input allocation, are blurred into
 * a same-typed output, and are copied back over the original bitmap, which is returned.
 */
package com.ixlalor.store.base.component.dialog

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

fun blurBitmap(bitmap: Bitmap, context: Context, radius: Float = 25f): Bitmap {
    val renderScript: RenderScript = RenderScript.create(context)
    val scriptIntrinsicBlur =
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    val tmpIn: Allocation = Allocation.createFromBitmap(renderScript, bitmap)
    val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)

    // The intrinsic accepts radii above 0 up to 25.
    scriptIntrinsicBlur.setRadius(radius)

    scriptIntrinsicBlur.setInput(tmpIn)
    scriptIntrinsicBlur.forEach(tmpOut)
    tmpOut.copyTo(bitmap)
    renderScript.destroy()
    return bitmap
}
