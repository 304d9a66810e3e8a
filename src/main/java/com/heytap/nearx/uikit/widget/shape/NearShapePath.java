/*
 * Builds closed Path outlines of rectangles with rounded corners. Each rounded corner is three
 * cubic Bézier segments whose control offsets are fixed multiples of radius/100. Both builders
 * reset and reuse the given Path, clamp negative radii to 0, and start at the middle of the top
 * edge, running clockwise in screen coordinates through the top, right, bottom and left edges.
 * When the radius is large relative to the shorter half side, the corner length is shortened and
 * the outermost control offset widened. createRoundRectPath rounds all four corners through
 * createPathWithCorners.
 */
package com.heytap.nearx.uikit.widget.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class NearShapePath {
   public static Path createRoundRectPath(Path fillPath, RectF bounds, float cornerRadius) {
      return createPathWithCorners(fillPath, bounds, cornerRadius, true, true, true, true);
   }

   // Top corners use radius, bottom corners use veryRadius; each corner is three cubic segments.
   public static Path createPathWithRadii(Path path, RectF bounds, float radius, float veryRadius) {
      if (radius < 0.0F) {
         radius = 0.0F;
      }
      if (veryRadius < 0.0F) {
         veryRadius = 0.0F;
      }
      path.reset();
      float l = bounds.left;
      float t = bounds.top;
      float r = bounds.right;
      float b = bounds.bottom;
      float w = r - l;
      float h = b - t;
      float halfW = w / 2.0F;
      float halfH = h / 2.0F;
      // Ratio of the radius to the shorter half side, which drives both correction factors.
      // Example: a 100 by 50 rect with radius 17.5 gives 17.5/25 = 0.7.
      float topRadiusRatioToSide = radius / Math.min(halfW, halfH);
      float widthScale;
      // Above 0.5 the corner length shrinks linearly and reaches its floor of 1 - 0.13877845 ≈
      // 0.861 at a ratio of 0.9 or more. At ratio 0.7 it is 1 - (0.2/0.4)*0.13877845 ≈ 0.931.
      if (topRadiusRatioToSide > 0.5) {
         widthScale = 1.0F - Math.min(1.0F, (topRadiusRatioToSide - 0.5F) / 0.4F) * 0.13877845F;
      } else {
         widthScale = 1.0F;
      }

      float bottomRadiusRatioToSide = veryRadius / Math.min(halfW, halfH);
      float heightScale;
      if (bottomRadiusRatioToSide > 0.5) {
         heightScale = 1.0F - Math.min(1.0F, (bottomRadiusRatioToSide - 0.5F) / 0.4F) * 0.13877845F;
      } else {
         heightScale = 1.0F;
      }

      float topFlatWidthScale;
      // Above 0.6 the outermost control offset grows by up to 0.042454004, the full amount at 0.9;
      // ratio 0.7 gives 1 + (0.1/0.3)*0.042454004 ≈ 1.0142.
      if (topRadiusRatioToSide > 0.6F) {
         topFlatWidthScale = Math.min(1.0F, (topRadiusRatioToSide - 0.6F) / 0.3F) * 0.042454004F + 1.0F;
      } else {
         topFlatWidthScale = 1.0F;
      }

      float bottomFlatWidthScale;
      if (bottomRadiusRatioToSide > 0.6F) {
         bottomFlatWidthScale = 1.0F + Math.min(1.0F, (bottomRadiusRatioToSide - 0.6F) / 0.3F) * 0.042454004F;
      } else {
         bottomFlatWidthScale = 1.0F;
      }

      path.moveTo(l + halfW, t);
      float topUnit = radius / 100.0F;
      // Distance from the corner at which the curve starts on each edge: 1.2819 times radius times
      // widthScale. With radius 10 on a 100 by 50 rect, the ratio is 0.4 and the scale stays 1, so
      // the length is 12.819 and the top edge runs to l + max(50, 87.181).
      float topCornerLength = topUnit * 128.19F * widthScale;
      // Math.max with halfW keeps the straight run from passing the midpoint, so a corner length
      // larger than half the side makes the curve start at the middle.
      path.lineTo(Math.max(halfW, w - topCornerLength) + l, t);
      float x = l + w;
      float top8362 = topUnit * 83.62F * topFlatWidthScale;
      float top6745 = topUnit * 67.45F;
      float top464 = topUnit * 4.64F;
      float top5116 = topUnit * 51.16F;
      float top1336 = topUnit * 13.36F;
      path.cubicTo(x - top8362, t, x - top6745, t + top464, x - top5116, t + top1336);
      float top3486 = topUnit * 34.86F;
      float top2207 = topUnit * 22.07F;
      path.cubicTo(x - top3486, t + top2207, x - top2207, t + top3486, x - top1336, t + top5116);
      // The curve ends on the right edge, never more than halfH below the top.
      path.cubicTo(x - top464, t + top6745, x, t + top8362, x, t + Math.min(halfH, topCornerLength));

      float bottomUnit = veryRadius / 100.0F;
      // heightScale and bottomFlatWidthScale come from veryRadius and apply only to the two bottom corners.
      float bottomCornerLength = heightScale * (128.19F * bottomUnit);
      path.lineTo(x, Math.max(halfH, h - bottomCornerLength) + t);
      float y = h + t;
      float bottom8362 = 83.62F * bottomUnit * bottomFlatWidthScale;
      float bottom464 = 4.64F * bottomUnit;
      float bottom6745 = 67.45F * bottomUnit;
      float bottom1336 = 13.36F * bottomUnit;
      float bottom5116 = 51.16F * bottomUnit;
      path.cubicTo(x, y - bottom8362, x - bottom464, y - bottom6745, x - bottom1336, y - bottom5116);
      float bottom2207 = 22.07F * bottomUnit;
      float bottom3486 = bottomUnit * 34.86F;
      path.cubicTo(x - bottom2207, y - bottom3486, x - bottom3486, y - bottom2207, x - bottom5116, y - bottom1336);
      path.cubicTo(x - bottom6745, y - bottom464, x - bottom8362, y, l + Math.max(halfW, w - bottomCornerLength), y);

      // Ends at l + min(halfW, bottomCornerLength), so the bottom-left curve mirrors the
      // bottom-right one.
      path.lineTo(l + Math.min(halfW, bottomCornerLength), y);
      path.cubicTo(l + bottom8362, y, l + bottom6745, y - bottom464, l + bottom5116, y - bottom1336);
      path.cubicTo(l + bottom3486, y - bottom2207, l + bottom2207, y - bottom3486, l + bottom1336, y - bottom5116);
      path.cubicTo(l + bottom464, y - bottom6745, l, y - bottom8362, l, t + Math.max(halfH, h - bottomCornerLength));

      // The top-left curve ends on the top edge, and close adds the remaining straight run back to
      // the top-center start.
      path.lineTo(l, Math.min(halfH, topCornerLength) + t);
      path.cubicTo(l, t + top8362, l + top464, t + top6745, l + top1336, t + top5116);
      path.cubicTo(l + top2207, t + top3486, l + top3486, t + top2207, l + top5116, t + top1336);
      path.cubicTo(l + top6745, t + top464, l + top8362, t, l + Math.min(halfW, topCornerLength), t);
      path.close();
      return path;
   }

   // Corners whose flag is false are drawn square; rounded ones are three cubic segments each.
   public static Path createPathWithCorners(Path path, RectF bounds, float radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
      // A radius of 0 makes every offset 0, so each corner collapses to a sharp point and the
      // outline is the plain rectangle.
      radius = radius < 0.0F ? 0.0F : radius;
      path.reset();
      float l = bounds.left;
      float t = bounds.top;
      float r = bounds.right;
      float b = bounds.bottom;
      float w = r - l;
      float h = b - t;
      float halfW = w / 2.0F;
      float halfH = h / 2.0F;
      // Unlike createPathWithRadii, a single ratio and a single pair of scales serve all four
      // corners.
      float radiusRatioToSide = radius / Math.min(halfW, halfH);
      float widthScale;
      if (radiusRatioToSide > 0.5) {
         widthScale = 1.0F - Math.min(1.0F, (radiusRatioToSide - 0.5F) / 0.4F) * 0.13877845F;
      } else {
         widthScale = 1.0F;
      }

      float flatWidthScale;
      if (radiusRatioToSide > 0.6F) {
         flatWidthScale = 1.0F + Math.min(1.0F, (radiusRatioToSide - 0.6F) / 0.3F) * 0.042454004F;
      } else {
         flatWidthScale = 1.0F;
      }

      path.moveTo(l + halfW, t);
      // A square corner is one lineTo the rectangle's corner point, and the next branch continues
      // from there. Example: topRight false with the rest true gives a shape whose only sharp
      // corner is the top-right one.
      if (!topRight) {
         path.lineTo(l + w, t);
      } else {
         float unit = radius / 100.0F;
         float cornerLength = unit * 128.19F * widthScale;
         path.lineTo(Math.max(halfW, w - cornerLength) + l, t);
         float x = l + w;
         float offset8362 = unit * 83.62F * flatWidthScale;
         float offset6745 = unit * 67.45F;
         float offset464 = unit * 4.64F;
         float offset5116 = unit * 51.16F;
         float offset1336 = unit * 13.36F;
         path.cubicTo(x - offset8362, t, x - offset6745, t + offset464, x - offset5116, t + offset1336);
         float offset3486 = unit * 34.86F;
         float offset2207 = unit * 22.07F;
         path.cubicTo(x - offset3486, t + offset2207, x - offset2207, t + offset3486, x - offset1336, t + offset5116);
         path.cubicTo(x - offset464, t + offset6745, x, t + offset8362, x, t + Math.min(halfH, cornerLength));
      }

      if (!bottomRight) {
         path.lineTo(w + l, t + h);
      } else {
         float x = l + w;
         float unit = radius / 100.0F;
         float cornerLength = unit * 128.19F * widthScale;
         path.lineTo(x, Math.max(halfH, h - cornerLength) + t);
         float y = t + h;
         float offset8362 = unit * 83.62F * flatWidthScale;
         float offset464 = unit * 4.64F;
         float offset6745 = unit * 67.45F;
         float offset1336 = unit * 13.36F;
         float offset5116 = unit * 51.16F;
         path.cubicTo(x, y - offset8362, x - offset464, y - offset6745, x - offset1336, y - offset5116);
         float offset2207 = unit * 22.07F;
         float offset3486 = unit * 34.86F;
         path.cubicTo(x - offset2207, y - offset3486, x - offset3486, y - offset2207, x - offset5116, y - offset1336);
         path.cubicTo(x - offset6745, y - offset464, x - offset8362, y, l + Math.max(halfW, w - cornerLength), y);
      }

      if (!bottomLeft) {
         path.lineTo(l, h + t);
      } else {
         float unit = radius / 100.0F;
         float cornerLength = unit * 128.19F * widthScale;
         float y = t + h;
         path.lineTo(Math.min(halfW, cornerLength) + l, y);
         float offset8362 = unit * 83.62F * flatWidthScale;
         float offset6745 = unit * 67.45F;
         float offset464 = unit * 4.64F;
         float offset5116 = unit * 51.16F;
         float offset1336 = unit * 13.36F;
         path.cubicTo(l + offset8362, y, l + offset6745, y - offset464, l + offset5116, y - offset1336);
         float offset3486 = unit * 34.86F;
         float offset2207 = unit * 22.07F;
         path.cubicTo(l + offset3486, y - offset2207, l + offset2207, y - offset3486, l + offset1336, y - offset5116);
         path.cubicTo(l + offset464, y - offset6745, l, y - offset8362, l, t + Math.max(halfH, h - cornerLength));
      }

      // With topLeft false the path goes straight to (l, t), and close then returns along the top
      // edge to the start.
      if (!topLeft) {
         path.lineTo(l, t);
      } else {
         float unit = radius / 100.0F;
         float cornerLength = 128.19F * unit * widthScale;
         path.lineTo(l, Math.min(halfH, cornerLength) + t);
         float offset8362 = 83.62F * unit * flatWidthScale;
         float offset464 = 4.64F * unit;
         float offset6745 = 67.45F * unit;
         float offset1336 = 13.36F * unit;
         float offset5116 = 51.16F * unit;
         path.cubicTo(l, t + offset8362, l + offset464, t + offset6745, l + offset1336, t + offset5116);
         float offset2207 = 22.07F * unit;
         float offset3486 = unit * 34.86F;
         path.cubicTo(l + offset2207, t + offset3486, l + offset3486, t + offset2207, l + offset5116, t + offset1336);
         path.cubicTo(l + offset6745, t + offset464, l + offset8362, t, l + Math.min(halfW, cornerLength), t);
      }

      path.close();
      return path;
   }
}
