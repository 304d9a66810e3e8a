/*
 * Draws a filled, optionally stroked rounded rectangle whose outline comes from NearShapePath.
 * Colors, tint, color filter, alpha, stroke width and radius live in a shareable
 * ColorRoundDrawableState. Paths are rebuilt lazily: bounds changes, invalidateSelf and
 * newDrawable set pathDirty, and draw rebuilds both paths from the current bounds before painting.
 * State changes resolve stateful colors into the paints and recompute the tint filter, while the
 * tint setters refresh only the filter and call invalidateWithoutPathUpdate. mutate swaps in a
 * copy of the state, so later edits leave drawables that share the original untouched.
 */
package com.heytap.nearx.uikit.widget.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class NearRoundDrawable extends Drawable {
   private NearRoundDrawable.ColorRoundDrawableState drawableState;
   /**
    * Flag 1 is Paint.ANTI_ALIAS_FLAG, so both outlines are anti-aliased.
    */
   private Paint fillPaint = new Paint(1);
   private Paint strokePaint = new Paint(1);
   /**
    * Set whenever the bounds change or invalidateSelf runs; draw rebuilds both paths and then
    * clears it.
    */
   private boolean pathDirty;
   private RectF boundsRect = new RectF();
   private Path fillPath = new Path();
   private Path strokePath = new Path();
   private PorterDuffColorFilter tintFilter;
   private PorterDuffColorFilter strokeTintFilter;

   public NearRoundDrawable() {
      this(new NearRoundDrawable.ColorRoundDrawableState());
   }

   public NearRoundDrawable(NearRoundDrawable.ColorRoundDrawableState drawableState) {
      this.drawableState = drawableState;
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.strokePaint.setStyle(Paint.Style.STROKE);
   }

   /**
    * Fill and stroke are built from the same bounds and radius, so they share one outline; the
    * existing Path object is reset and reused.
    */
   private void updateFillPath() {
      this.fillPath = NearShapePath.createRoundRectPath(this.fillPath, this.getBoundsRect(), this.drawableState.cornerRadius);
   }

   private void updateStrokePath() {
      this.strokePath = NearShapePath.createRoundRectPath(this.strokePath, this.getBoundsRect(), this.drawableState.cornerRadius);
   }

   /**
    * Resolves the tint list against the current drawable state, falling back to color 0. Returns
    * null when the list or the mode is missing, which leaves the paint unfiltered.
    */
   private PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
      if (tint != null && tintMode != null) {
         int tintColor = tint.getColorForState(this.getState(), 0);
         return new PorterDuffColorFilter(tintColor, tintMode);
      } else {
         return null;
      }
   }

   /**
    * The fill is skipped only when its color is 0 (fully transparent) and no tint filter is set.
    */
   private boolean hasFill() {
      return this.fillPaint != null && this.fillPaint.getColor() != 0 || this.tintFilter != null;
   }

   private boolean hasStroke() {
      // The stroke draws only with positive width, and then with a non-transparent color or when a
      // tint filter is set.
      return this.strokePaint != null && this.strokePaint.getStrokeWidth() > 0.0F && (this.strokePaint.getColor() != 0 || this.strokeTintFilter != null);
   }

   /**
    * Scales alpha by paintAlpha/255 with integer math; adding paintAlpha>>>7 maps 255 to 256, so
    * full opacity leaves alpha unchanged. Example: alpha 255 with paintAlpha 255 gives 255*256>>>8
    * = 255, and with paintAlpha 128 gives 255*129>>>8 = 128.
    */
   private static int multiplyAlpha(int alpha, int paintAlpha) {
      return alpha * (paintAlpha + (paintAlpha >>> 7)) >>> 8;
   }

   /**
    * Looks up each state color for stateSet, defaulting to the paint's current color, and writes
    * it only when it differs. The result tells onStateChange whether anything visible changed, and
    * a null fillColor or strokeColor leaves that paint untouched.
    */
   private boolean updateColors(int[] stateSet) {
      boolean invalidate = false;
      int newColor;
      int newStrokeColor;
      if (this.drawableState.fillColor != null) {
         newColor = this.fillPaint.getColor();
         newStrokeColor = this.drawableState.fillColor.getColorForState(stateSet, newColor);
         if (newColor != newStrokeColor) {
            invalidate = true;
            this.fillPaint.setColor(newStrokeColor);
         }
      }

      if (this.drawableState.strokeColor != null) {
         newColor = this.strokePaint.getColor();
         newStrokeColor = this.drawableState.strokeColor.getColorForState(stateSet, newColor);
         if (newColor != newStrokeColor) {
            invalidate = true;
            this.strokePaint.setColor(newStrokeColor);
         }
      }

      return invalidate;
   }

   public void draw(Canvas canvas) {
      // A color filter stored in the state takes priority over the tint filters for both paints.
      this.fillPaint.setColorFilter(this.drawableState.colorFilter != null ? this.drawableState.colorFilter : this.tintFilter);
      int previousFillAlpha = this.fillPaint.getAlpha();
      // The state alpha is applied for this draw only and restored at the end, so repeated draws
      // do not compound it.
      this.fillPaint.setAlpha(multiplyAlpha(previousFillAlpha, this.drawableState.alpha));
      this.strokePaint.setStrokeWidth(this.drawableState.strokeWidth);
      this.strokePaint.setColorFilter(this.drawableState.colorFilter != null ? this.drawableState.colorFilter : this.strokeTintFilter);
      int previousStrokeAlpha = this.strokePaint.getAlpha();
      this.strokePaint.setAlpha(multiplyAlpha(previousStrokeAlpha, this.drawableState.alpha));
      // Rebuilding here rather than in onBoundsChange means several changes before a frame cost a
      // single rebuild.
      if (this.pathDirty) {
         this.updateStrokePath();
         this.updateFillPath();
         this.pathDirty = false;
      }

      if (this.hasFill()) {
         canvas.drawPath(this.fillPath, this.fillPaint);
      }

      if (this.hasStroke()) {
         canvas.drawPath(this.strokePath, this.strokePaint);
      }

      this.fillPaint.setAlpha(previousFillAlpha);
      this.strokePaint.setAlpha(previousStrokeAlpha);
   }

   protected RectF getBoundsRect() {
      this.boundsRect.set(this.getBounds());
      return this.boundsRect;
   }

   public ConstantState getConstantState() {
      return this.drawableState;
   }

   public int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, and it is reported whatever the colors or alpha.
      return -3;
   }

   /**
    * For changes that leave the geometry untouched. A pending path rebuild stays pending.
    */
   public void invalidateWithoutPathUpdate() {
      super.invalidateSelf();
   }

   /**
    * Every regular invalidation marks the paths dirty, so onStateChange, setAlpha and
    * setColorFilter all lead to a path rebuild on the next draw.
    */
   public void invalidateSelf() {
      this.pathDirty = true;
      super.invalidateSelf();
   }

   public boolean isStateful() {
      return super.isStateful() || this.drawableState.tintList != null && this.drawableState.tintList.isStateful() || this.drawableState.innerColor != null && this.drawableState.innerColor.isStateful() || this.drawableState.strokeColor != null && this.drawableState.strokeColor.isStateful() || this.drawableState.fillColor != null && this.drawableState.fillColor.isStateful();
   }

   public void setColor(int color) {
      this.setFillColor(ColorStateList.valueOf(color));
   }

   /**
    * Compares by reference. A different list reruns onStateChange with the current state, which
    * copies the resolved color into fillPaint and invalidates if it changed.
    */
   public void setFillColor(ColorStateList fillColor) {
      if (this.drawableState.fillColor != fillColor) {
         this.drawableState.fillColor = fillColor;
         this.onStateChange(this.getState());
      }

   }

   /**
    * Only stores the radius; the paths pick it up the next time a bounds change or invalidateSelf
    * sets pathDirty.
    */
   public void setCornerRadius(float radius) {
      this.drawableState.cornerRadius = radius;
   }

   public Drawable mutate() {
      // Each call makes a fresh copy, even when the state is already private to this drawable.
      this.drawableState = new NearRoundDrawable.ColorRoundDrawableState(this.drawableState);
      return this;
   }

   protected void onBoundsChange(Rect bounds) {
      this.pathDirty = true;
      super.onBoundsChange(bounds);
   }

   protected boolean onStateChange(int[] state) {
      // Returns true when a paint color actually changed or a stateful tint was resolved again.
      boolean invalidateSelf = updateColors(state);
      if (this.drawableState.tintList != null && this.drawableState.tintList.isStateful()) {
         this.tintFilter = this.strokeTintFilter = this.createTintFilter(this.drawableState.tintList, this.drawableState.tintMode);
         invalidateSelf = true;
      }
      if (invalidateSelf) {
         this.invalidateSelf();
      }

      return invalidateSelf;
   }

   public void setAlpha(int alpha) {
      if (this.drawableState.alpha != alpha) {
         this.drawableState.alpha = alpha;
         this.invalidateSelf();
      }

   }

   public void setColorFilter(ColorFilter colorFilter) {
      if (this.drawableState.colorFilter != colorFilter) {
         this.drawableState.colorFilter = colorFilter;
         this.invalidateSelf();
      }

   }

   public void setTint(int tintColor) {
      this.setTintList(ColorStateList.valueOf(tintColor));
   }

   public void setTintList(ColorStateList tint) {
      this.drawableState.tintList = tint;
      // The same filter object serves both fill and stroke.
      this.tintFilter = this.strokeTintFilter = this.createTintFilter(tint, this.drawableState.tintMode);
      this.invalidateWithoutPathUpdate();
   }

   public void setTintMode(PorterDuff.Mode tintMode) {
      this.drawableState.tintMode = tintMode;
      this.tintFilter = this.strokeTintFilter = this.createTintFilter(this.drawableState.tintList, tintMode);
      this.invalidateWithoutPathUpdate();
   }

   /**
    * Shared by the drawables created through newDrawable until one of them calls mutate.
    * strokeWidth and cornerRadius start at 0, so a fresh state draws square corners and no stroke.
    */
   static final class ColorRoundDrawableState extends ConstantState {
      public ColorFilter colorFilter = null;
      public ColorStateList fillColor = null;
      public ColorStateList strokeColor = null;
      public ColorStateList innerColor = null;
      public ColorStateList tintList = null;
      public float strokeWidth;
      public float cornerRadius;
      public PorterDuff.Mode tintMode;
      public int alpha;

      public ColorRoundDrawableState() {
         this.tintMode = PorterDuff.Mode.SRC_IN;
         this.alpha = 255;
      }

      public ColorRoundDrawableState(NearRoundDrawable.ColorRoundDrawableState orig) {
         // The copy keeps colors, stroke width, radius, tint mode and alpha.
         this.tintMode = orig.tintMode;
         this.alpha = orig.alpha;
         this.colorFilter = orig.colorFilter;
         this.fillColor = orig.fillColor;
         this.strokeColor = orig.strokeColor;
         this.innerColor = orig.innerColor;
         this.tintList = orig.tintList;
         this.strokeWidth = orig.strokeWidth;
         this.cornerRadius = orig.cornerRadius;
      }

      public Drawable newDrawable() {
         NearRoundDrawable localNearRoundDrawable =  new NearRoundDrawable(this);
         // A new drawable has no built paths yet, so its first draw has to build them from its
         // bounds.
         localNearRoundDrawable.pathDirty = true;

         return localNearRoundDrawable;
      }

      public int getChangingConfigurations() {
         return 0;
      }
   }
}
