/*
 * Draws a soft shadow around a wrapped drawable. ShadowDrawable extends a wrapper that forwards
 * drawing, state and sizing to the child. A bounds change only sets dirty; the next draw shrinks
 * the content rectangle by the shadow size, hands that rectangle to the child and rebuilds a path
 * and gradient shaders. drawShadow then paints either one ring for a circle or four rotated corner
 * pieces with edge strips for a rounded rectangle, and the child is drawn on top.
 */
package com.platform.usercenter.tools.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class ShadowUtils {


    /**
     * Forwards drawing, state and sizing to wrappedDrawable. Every method dereferences it, so it
     * must be set with setWrappedDrawable before any call.
     */
    static class DrawableWrapper extends Drawable implements Drawable.Callback {

        private Drawable wrappedDrawable;

        public Drawable getWrappedDrawable() {
            return wrappedDrawable;
        }

        public void setWrappedDrawable(Drawable drawable) {
            wrappedDrawable = drawable;
            // Registering as the child's callback routes its invalidate and schedule requests into
            // invalidateDrawable, scheduleDrawable and unscheduleDrawable below; a null drawable
            // throws here.
            drawable.setCallback(this);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            wrappedDrawable.draw(canvas);
        }

        @Override
        public int getChangingConfigurations() {
            return wrappedDrawable.getChangingConfigurations();
        }

        @Nullable
        @Override
        public Drawable getCurrent() {
            return wrappedDrawable.getCurrent();
        }

        @Override
        public int getIntrinsicHeight() {
            return wrappedDrawable.getIntrinsicHeight();
        }

        @Override
        public int getIntrinsicWidth() {
            return wrappedDrawable.getIntrinsicWidth();
        }

        @Override
        public int getMinimumHeight() {
            return wrappedDrawable.getMinimumHeight();
        }

        @Override
        public int getMinimumWidth() {
            return wrappedDrawable.getMinimumWidth();
        }

        @Override
        public int getOpacity() {
            return wrappedDrawable.getOpacity();
        }

        @Override
        public boolean getPadding(@NonNull Rect padding) {
            return wrappedDrawable.getPadding(padding);
        }

        @NonNull
        @Override
        public int[] getState() {
            return wrappedDrawable.getState();
        }

        @Override
        public Region getTransparentRegion() {
            return wrappedDrawable.getTransparentRegion();
        }

        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            // Re-raises the child's redraw request on this wrapper's own callback, so a view
            // hosting the wrapper repaints when the child changes.
            invalidateSelf();
        }

        @Override
        public boolean isAutoMirrored() {
            // DrawableCompat gives these features a uniform call across platform versions,
            // including those where Drawable lacks the method.
            return DrawableCompat.isAutoMirrored(wrappedDrawable);
        }

        @Override
        public boolean isStateful() {
            return wrappedDrawable.isStateful();
        }

        @Override
        public void jumpToCurrentState() {
            DrawableCompat.jumpToCurrentState(wrappedDrawable);
        }

        @Override
        protected void onBoundsChange(@NonNull Rect bounds) {
            // The child gets the wrapper's bounds unchanged; ShadowDrawable overrides this so the
            // child gets the inset content rectangle instead.
            wrappedDrawable.setBounds(bounds);
        }

        @Override
        protected boolean onLevelChange(int level) {
            // Returns the child's answer, which tells the framework whether the level change needs
            // a redraw.
            return wrappedDrawable.setLevel(level);
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            // The child's runnable is scheduled through this wrapper's own callback, so the
            // child's animations run through whatever hosts the wrapper.
            scheduleSelf(what, when);
        }

        @Override
        public void setAlpha(int alpha) {
            wrappedDrawable.setAlpha(alpha);
        }

        @Override
        public void setAutoMirrored(boolean mirrored) {
            DrawableCompat.setAutoMirrored(wrappedDrawable, mirrored);
        }

        @Override
        public void setChangingConfigurations(int configs) {
            wrappedDrawable.setChangingConfigurations(configs);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            wrappedDrawable.setColorFilter(colorFilter);
        }

        @Override
        public void setDither(boolean dither) {
            wrappedDrawable.setDither(dither);
        }

        @Override
        public void setFilterBitmap(boolean filter) {
            wrappedDrawable.setFilterBitmap(filter);
        }

        @Override
        public void setHotspot(float x, float y) {
            DrawableCompat.setHotspot(wrappedDrawable, x, y);
        }

        @Override
        public void setHotspotBounds(int left, int top, int right, int bottom) {
            DrawableCompat.setHotspotBounds(wrappedDrawable, left, top, right, bottom);
        }

        @Override
        public boolean setState(@NonNull int[] stateSet) {
            return wrappedDrawable.setState(stateSet);
        }

        @Override
        public void setTint(int tintColor) {
            DrawableCompat.setTint(wrappedDrawable, tintColor);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            DrawableCompat.setTintList(wrappedDrawable, tint);
        }

        @Override
        public void setTintMode(@NonNull PorterDuff.Mode tintMode) {
            DrawableCompat.setTintMode(wrappedDrawable, tintMode);
        }

        @Override
        public boolean setVisible(boolean visible, boolean restart) {
            return super.setVisible(visible, restart) || wrappedDrawable.setVisible(visible, restart);
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            unscheduleSelf(what);
        }
    }

    public static class Config {

        /**
         * Computed once when Config is initialized, from system density: 8 dp at density 3 gives
         * 24 px.
         */
        private static final int defaultRadius = SizeUtils.dpToPx(8);

    }

    public static class ShadowDrawable extends DrawableWrapper {

        /**
         * About 0.7071. (1 - COS_45) × radius is how far a rounded corner's 45-degree point sits
         * inside the square corner along each axis: radius 10 gives about 2.93.
         */
        private static final double COS_45 = Math.cos(Math.toRadians(45));

        /**
         * Fills the corner path with the radial gradient from buildShadowPath; edgePaint fills the
         * straight strips between corners with a linear gradient.
         */
        private Paint cornerPaint = new Paint();
        private Paint edgePaint = new Paint();
        /**
         * Content rectangle: the drawable bounds shrunk by the shadow on every side. The shadow is
         * drawn around it and the child is placed inside it.
         */
        private RectF bounds = new RectF();

        /**
         * Horizontal inset per side; the vertical inset is shadowSize × shadowScale, so shadowSize
         * 12 and shadowScale 1.5 give 12 on left and right and 18 on top and bottom.
         */
        private float shadowSize;
        private float cornerRadius;
        private int startColor;
        private int endColor;

        private boolean isCircle;
        /**
         * Set by onBoundsChange and cleared by draw, so geometry is rebuilt once per bounds change
         * and reused by later draws.
         */
        private boolean dirty;
        private boolean useCornerPadding;
        /**
         * Width of the gradient band outside the corner radius or circle; the outer gradient
         * radius is the inner radius plus blurRadius.
         */
        private float blurRadius;
        /**
         * Combined with topScale, rightScale and bottomScale as shadowOffset × (1 - scale), which
         * drawShadow uses to squash corners; a scale of 1 gives no offset and no squash.
         */
        private float shadowOffset;
        /**
         * Degrees applied about the content centre, for the rounded-rectangle shape only.
         */
        private float rotation;
        private float shadowScale;
        private float bottomScale;
        private float rightScale;
        private float topScale;
        private Path cornerPath;

        private void updateShadowBounds(Rect bounds) {
            // The circle radius comes from the full width before the inset, and integer division
            // truncates: width 101 gives 50.
            if (isCircle) {
                cornerRadius = bounds.width() / 2;
            }

            // The content shrinks by the shadow size on each side

            // Left
            float left = bounds.left + shadowSize;
            // Top
            float top = bounds.top + shadowSize * shadowScale;
            // Right
            float right = bounds.right - shadowSize;
            // Bottom
            float bottom = bounds.bottom - shadowSize * shadowScale;
            // Bounds (0, 0, 200, 100) with shadowSize 10 and shadowScale 1 give the content
            // rectangle (10, 10, 190, 90).
            this.bounds.set(left, top, right, bottom);
            Drawable wrapper = getWrappedDrawable();
            // The int casts truncate fractional edges, so 10.6 becomes 10.
            wrapper.setBounds((int) this.bounds.left, (int) this.bounds.top,
                    (int) this.bounds.right, (int) this.bounds.bottom);

            // The path and shaders depend on the content width and corner radius just set, so they
            // must be rebuilt after them.
            buildShadowPath();
        }

        private void buildShadowPath() {
            if (isCircle) {
                // Inner circle radius is half the content width less one pixel, centred at the
                // origin so drawShadow only has to translate; content width 180 gives w = 89.
                float w = bounds.width() / 2f - 1f;
                float left = -w;
                float right = w;
                float top = -w;
                float bottom = w;
                // Find a circle inside the bounds.
                RectF rectCorner = new RectF(left, top, right, bottom);
                RectF rectBlurred = new RectF(rectCorner);
                // A negative inset grows the rectangle by blurRadius on every side: w 89 and
                // blurRadius 10 give -99 to 99.
                rectBlurred.inset(-blurRadius, -blurRadius);
                if (cornerPath == null) {
                    cornerPath = new Path();
                } else {
                    cornerPath.reset();
                }
                // The path traces the outer circle and then the inner one; with even-odd filling
                // the inner disc is inside both and stays empty, leaving a ring.
                cornerPath.setFillType(Path.FillType.EVEN_ODD);
                cornerPath.moveTo(left, 0);
                cornerPath.rLineTo(-blurRadius, 0);
                cornerPath.arcTo(rectBlurred, 180, 180, false);
                cornerPath.arcTo(rectBlurred, 0, 180, false);
                cornerPath.arcTo(rectCorner, 180, 180, false);
                cornerPath.arcTo(rectCorner, 0, 180, false);
                cornerPath.close();
                // Equals w + blurRadius, the outer ring radius.
                float maxShadowSize = -rectBlurred.top;
                if (maxShadowSize > 0) {
                    // Stops run transparent at the centre, startColor at the inner radius and
                    // endColor at the outer: w 89 and outer 99 put startColor at about 0.899.
                    // RadialGradient rejects a radius that is not positive, hence the guard.
                    cornerPaint.setShader(new RadialGradient(0, 0, maxShadowSize,
                            new int[]{
                                    0,
                                    startColor,
                                    endColor},
                            new float[]{
                                    0.0f,
                                    // The gradient starts at the inner circle's radius.
                                    w / maxShadowSize,
                                    1.0f},
                            Shader.TileMode.CLAMP));
                }
            } else {
                // Set the radius
                float cornerRadius = this.cornerRadius;
                // Inner and outer bounds of a corner, used to construct its path.
                RectF innerBounds = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
                RectF outerBounds = new RectF(innerBounds);
                outerBounds.inset(-blurRadius, -blurRadius);
                if (cornerPath == null) {
                    cornerPath = new Path();
                } else {
                    cornerPath.reset();
                }
                cornerPath.setFillType(Path.FillType.EVEN_ODD);

                // Builds a quarter ring for the top-left corner, from the inner arc's left point
                // out to the outer arc, round to its top and back along the inner arc; drawShadow
                // rotates this one path for the other three corners.
                cornerPath.moveTo(-cornerRadius, 0);
                cornerPath.rLineTo(-blurRadius, 0);
                // Canvas angles run clockwise from +x with y pointing down, so 180 is the left
                // point and 270 the top point of each circle.
                cornerPath.arcTo(outerBounds, 180, 90, false);
                cornerPath.arcTo(innerBounds, 270, -90, false);
                cornerPath.close();
                // Get the max shadow size
                float maxShadowSize = -outerBounds.top;

                // Construct a radial gradient path.
                if (maxShadowSize > 0) {
                    // Only shadow size is positive can we create a gradient
                    float shadowStopRatio = cornerRadius / maxShadowSize;
                    // The outer radius is cornerRadius + blurRadius, and startColor sits at
                    // cornerRadius / that: radius 8 with blur 12 puts it at 0.4. A zero radius
                    // puts it at 0, which still gives valid stops.
                    cornerPaint.setShader(new RadialGradient(0, 0, maxShadowSize,
                            new int[]{
                                    0,
                                    startColor,
                                    endColor},
                            new float[]{
                                    0.0f,
                                    // The gradient starts at the corner radius.
                                    shadowStopRatio,
                                    1.0f},
                            Shader.TileMode.CLAMP));
                }
                // Runs from startColor at -cornerRadius to endColor at -cornerRadius - blurRadius,
                // the same radial distances as the corner gradient, so strips meet the corners
                // with matching colours; CLAMP holds the end colours beyond that span.
                edgePaint.setShader(new LinearGradient(0, innerBounds.top, 0, outerBounds.top,
                        startColor, endColor, Shader.TileMode.CLAMP));
                edgePaint.setAntiAlias(false);
            }
        }

        private static float getHorizontalPadding(float shadowSize, float cornerRadius, boolean useCornerPadding) {
            if (useCornerPadding) {
                // shadowSize 10 and cornerRadius 8 with corner padding give 10 + 0.2929 × 8 ≈
                // 12.34, which getPadding rounds up to 13.
                return (float) (shadowSize + (1 - COS_45) * cornerRadius);
            } else {
                return shadowSize;
            }
        }

        private float getVerticalPadding(float shadowSize, float cornerRadius, boolean useCornerPadding) {
            if (useCornerPadding) {
                // Vertical padding scales shadowSize by shadowScale, as updateShadowBounds does
                // for the top and bottom insets.
                return (float) (shadowSize * shadowScale + (1 - COS_45) * cornerRadius);
            } else {
                return shadowSize * shadowScale;
            }
        }

        private void drawShadow(Canvas canvas) {
            if (isCircle) {
                // Draw the circle shadow
                int rotateSaved = canvas.save();
                // The ring is already centred at the origin, so moving it to the content centre
                // places it; rotation and the offset scales do not apply to circles.
                canvas.translate(bounds.centerX(), bounds.centerY());
                canvas.drawPath(cornerPath, cornerPaint);
                canvas.restoreToCount(rotateSaved);
            } else {
                int rotateSaved = canvas.save();
                // Every corner and strip below is drawn inside this rotation about the content
                // centre.
                canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
                // In a corner's local frame each strip spans from -cornerRadius - blurRadius to
                // -cornerRadius, just outside the content edge.
                float edgeShadowTop = -cornerRadius - blurRadius;
                // Space taken by the two corners along one side
                float inset = cornerRadius * 2;
                // Strips are drawn only when a side is longer than its two corners: width 180 with
                // radius 8 leaves 164.
                boolean drawHorizontalEdges = bounds.width() - inset > 0;
                boolean drawVerticalEdges = bounds.height() - inset > 0;
                // shadowOffset 6 with topScale 0.5 gives 3, so with cornerRadius 8
                // verticalCornerScale is 8 / 11 ≈ 0.727.
                float verticalOffset = shadowOffset - (shadowOffset * topScale);
                float horizontalOffset = shadowOffset - (shadowOffset * rightScale);
                float bottomOffset = shadowOffset - (shadowOffset * bottomScale);
                // With a zero radius the ratio would be 0 or, with zero offset, NaN, so 1 is used
                // instead.
                float horizontalCornerScale = cornerRadius == 0 ? 1.0f : cornerRadius / (cornerRadius + horizontalOffset);
                float verticalCornerScale = cornerRadius == 0 ? 1.0f : cornerRadius / (cornerRadius + verticalOffset);
                float bottomCornerScale = cornerRadius == 0 ? 1.0f : cornerRadius / (cornerRadius + bottomOffset);
                int topLeftSavedState = canvas.save();
                // The local origin is the top-left arc centre; the quarter ring lies up and to the
                // left of it, and the strip runs right along the top edge.
                canvas.translate(bounds.left + cornerRadius, bounds.top + cornerRadius);
                canvas.scale(horizontalCornerScale, verticalCornerScale);
                canvas.drawPath(cornerPath, cornerPaint);
                if (drawHorizontalEdges) {
                    // Undoing the horizontal scale lets the strip span the straight side at full
                    // length while its thickness stays squashed like the corner.
                    canvas.scale(1 / horizontalCornerScale, 1f);
                    canvas.drawRect(0, edgeShadowTop, bounds.width() - (2 * cornerRadius),
                            -cornerRadius, edgePaint);
                }
                canvas.restoreToCount(topLeftSavedState);
                int bottomRightSavedState = canvas.save();
                // Rotating 180 degrees turns the top-left piece into the bottom-right corner, with
                // its strip running left along the bottom edge.
                canvas.translate(bounds.right - cornerRadius, bounds.bottom - cornerRadius);
                canvas.scale(horizontalCornerScale, bottomCornerScale);
                canvas.rotate(180);
                canvas.drawPath(cornerPath, cornerPaint);
                if (drawHorizontalEdges) {
                    canvas.scale(1 / horizontalCornerScale, 1f);
                    canvas.drawRect(0, edgeShadowTop, bounds.width() - (2 * cornerRadius),
                            -cornerRadius, edgePaint);
                }
                canvas.restoreToCount(bottomRightSavedState);
                int topRightSavedState = canvas.save();
                // Despite the saved-state name, this block draws at the bottom-left corner: 270
                // degrees maps the upper-left quadrant to lower-left, and the strip runs up the
                // left edge. After the rotation local x runs vertically on screen, so 1 /
                // bottomCornerScale undoes the vertical scale.
                canvas.translate(bounds.left + cornerRadius, bounds.bottom - cornerRadius);
                canvas.scale(horizontalCornerScale, bottomCornerScale);
                canvas.rotate(270);
                canvas.drawPath(cornerPath, cornerPaint);
                if (drawVerticalEdges) {
                    canvas.scale(1 / bottomCornerScale, 1f);
                    canvas.drawRect(0, edgeShadowTop, bounds.height() - (2 * cornerRadius),
                            -cornerRadius, edgePaint);
                }
                canvas.restoreToCount(topRightSavedState);
                int bottomLeftSavedState = canvas.save();
                // This block draws at the top-right corner: 90 degrees maps the upper-left
                // quadrant to upper-right, and the strip runs down the right edge, undoing
                // verticalCornerScale.
                canvas.translate(bounds.right - cornerRadius, bounds.top + cornerRadius);
                canvas.scale(horizontalCornerScale, verticalCornerScale);
                canvas.rotate(90);
                canvas.drawPath(cornerPath, cornerPaint);
                if (drawVerticalEdges) {
                    canvas.scale(1 / verticalCornerScale, 1f);
                    canvas.drawRect(0, edgeShadowTop, bounds.height() - (2 * cornerRadius),
                            -cornerRadius, edgePaint);
                }
                canvas.restoreToCount(bottomLeftSavedState);
                // The nested saves are already restored, so this returns the canvas to its state
                // before drawShadow.
                canvas.restoreToCount(rotateSaved);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // Geometry is rebuilt from the current bounds only after they have changed.
            if (dirty) {
                updateShadowBounds(getBounds());
                dirty = false;
            }
            // The shadow is painted first so the child draws over it.
            drawShadow(canvas);
            super.draw(canvas);
        }

        @Override
        public boolean getPadding(Rect padding) {
            // Padding is rounded up to whole pixels, so 12.34 becomes 13; left equals right and
            // top equals bottom.
            int vOffset = (int) Math.ceil(
                    getVerticalPadding(shadowSize, cornerRadius, useCornerPadding)
            );
            int hOffset = (int) Math.ceil(
                    getHorizontalPadding(shadowSize, cornerRadius, useCornerPadding)
            );
            // Returning true reports that padding applies, so a view using this as its background
            // insets its content by these amounts.
            padding.set(hOffset, vOffset, hOffset, vOffset);
            return true;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // Overrides the wrapper, which would give the child the full bounds; the child gets
            // the inset rectangle on the next draw instead.
            dirty = true;
        }

        @Override
        public void setAlpha(int alpha) {
            // super sets the child's alpha, and both shadow paints take the same alpha so shadow
            // and content fade together.
            super.setAlpha(alpha);
            cornerPaint.setAlpha(alpha);
            edgePaint.setAlpha(alpha);
        }

        @Override
        public int getOpacity() {
            // Translucent whatever the child reports, since the shadow gradient is partly
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }

    }

}
