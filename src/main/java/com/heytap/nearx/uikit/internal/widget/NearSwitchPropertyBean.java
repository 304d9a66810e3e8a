/*
 * A mutable holder with no logic. Every setter stores its argument unchanged and every getter
 * returns the stored field, with no range checks, so a negative width or a scale of 0 is kept as
 * given. Values start at the Java defaults (0, 0f, false), except circleScale, circleScaleX and
 * innerCircleAlpha, which start at 1f. Several getters read the same field, so a write through one
 * setter is seen by all of them. The fields are neither volatile nor synchronized.
 */
package com.heytap.nearx.uikit.internal.widget;

/**
 * The measures and colours of one switch, read and animated by its theme delegate. Each value has a plain
 * accessor (barWidth()) and a bean getter (getBarWidth()), as the themes call both.
 */
public class NearSwitchPropertyBean {

    /**
     * Bar sizes are ints and stay 0 until set, so code that divides by them before setup would
     * divide by zero.
     */
    private int barWidth;
    private int barHeight;
    /**
     * padding is the only float size. An int passed to setPadding widens to float without a cast.
     */
    private float padding;
    private int circleWidth;
    private int circlePadding;
    /**
     * The bean never limits circleTranslation by circleMaxTranslation. Setting 50 while the
     * maximum is 40 keeps 50, so any clamping must happen in the code that writes it.
     */
    private int circleTranslation;
    private int circleMaxTranslation;
    /**
     * Both scales start at 1f rather than 0f, so reading them before any setter runs gives the
     * unscaled size. circleScaleX is a separate field, so it can change without touching
     * circleScale.
     */
    private float circleScale = 1f;
    private float circleScaleX = 1f;
    private int innerCircleWidth;
    private int innerCirclePadding;
    /**
     * innerCircleAlpha also starts at 1f, while showInnerCircle starts false until
     * setShowInnerCircle(true) is called.
     */
    private float innerCircleAlpha = 1f;
    private int innerCircleColor;
    private int innerCircleCheckedDisabledColor;
    private int innerCircleUncheckedDisabledColor;
    private boolean showInnerCircle;
    /**
     * barColor is stored apart from the four checked/unchecked and enabled/disabled bar colours.
     * No method here picks one of them for barColor, so whatever chooses the current colour must
     * write it with setBarColor.
     */
    private int barColor;
    private int barCheckedColor;
    private int barUncheckedColor;
    private int barCheckedDisabledColor;
    private int barUncheckedDisabledColor;
    /**
     * circleColor is likewise independent of the four state colours below it. Changing
     * circleCheckedColor does not change circleColor.
     */
    private int circleColor;
    private int circleCheckedColor;
    private int circleUncheckedColor;
    private int circleCheckedDisabledColor;
    private int circleUncheckedDisabledColor;
    private int strokeWidth;

    /**
     * This plain-named reader and getBarWidth return the same field. Every value in this class has
     * such a pair, so callers of either form see the same data.
     */
    public int barWidth() {
        return barWidth;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public int barHeight() {
        return barHeight;
    }

    public int getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    /**
     * Returns the float as stored; a caller needing whole pixels must round it itself.
     */
    public float padding() {
        return padding;
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public int circleWidth() {
        return circleWidth;
    }

    public int getCircleWidth() {
        return circleWidth;
    }

    public void setCircleWidth(int circleWidth) {
        this.circleWidth = circleWidth;
    }

    public int circlePadding() {
        return circlePadding;
    }

    public int getCirclePadding() {
        return circlePadding;
    }

    public void setCirclePadding(int circlePadding) {
        this.circlePadding = circlePadding;
    }

    public int circleTranslation() {
        return circleTranslation;
    }

    public int getCircleTranslation() {
        return circleTranslation;
    }

    public void setCircleTranslation(int circleTranslation) {
        this.circleTranslation = circleTranslation;
    }

    public int circleMaxTranslation() {
        return circleMaxTranslation;
    }

    public int getCircleMaxTranslation() {
        return circleMaxTranslation;
    }

    /**
     * A third reader for circleMaxTranslation, with the words in another order. All three readers
     * return the one field set by setCircleMaxTranslation.
     */
    public int getMaxCircleTranslation() {
        return circleMaxTranslation;
    }

    public void setCircleMaxTranslation(int circleMaxTranslation) {
        this.circleMaxTranslation = circleMaxTranslation;
    }

    public float circleScale() {
        return circleScale;
    }

    public float getCircleScale() {
        return circleScale;
    }

    public void setCircleScale(float circleScale) {
        this.circleScale = circleScale;
    }

    public float circleScaleX() {
        return circleScaleX;
    }

    public float getCircleScaleX() {
        return circleScaleX;
    }

    public void setCircleScaleX(float circleScaleX) {
        this.circleScaleX = circleScaleX;
    }

    public int innerCircleWidth() {
        return innerCircleWidth;
    }

    public int getInnerCircleWidth() {
        return innerCircleWidth;
    }

    public void setInnerCircleWidth(int innerCircleWidth) {
        this.innerCircleWidth = innerCircleWidth;
    }

    public int innerCirclePadding() {
        return innerCirclePadding;
    }

    public int getInnerCirclePadding() {
        return innerCirclePadding;
    }

    /**
     * getInnerCircleInset reads innerCirclePadding. There is no separate inset field or setter, so
     * setInnerCirclePadding changes what all three readers return.
     */
    public int getInnerCircleInset() {
        return innerCirclePadding;
    }

    public void setInnerCirclePadding(int innerCirclePadding) {
        this.innerCirclePadding = innerCirclePadding;
    }

    public float innerCircleAlpha() {
        return innerCircleAlpha;
    }

    public float getInnerCircleAlpha() {
        return innerCircleAlpha;
    }

    public void setInnerCircleAlpha(float innerCircleAlpha) {
        this.innerCircleAlpha = innerCircleAlpha;
    }

    public int innerCircleColor() {
        return innerCircleColor;
    }

    public int getInnerCircleColor() {
        return innerCircleColor;
    }

    /**
     * innerCircleColor has no enabled state variants. Only the checked and unchecked disabled
     * colours are stored beside it.
     */
    public void setInnerCircleColor(int innerCircleColor) {
        this.innerCircleColor = innerCircleColor;
    }

    public int innerCircleCheckedDisabledColor() {
        return innerCircleCheckedDisabledColor;
    }

    public int getInnerCircleCheckedDisabledColor() {
        return innerCircleCheckedDisabledColor;
    }

    public void setInnerCircleCheckedDisabledColor(int innerCircleCheckedDisabledColor) {
        this.innerCircleCheckedDisabledColor = innerCircleCheckedDisabledColor;
    }

    public int innerCircleUncheckedDisabledColor() {
        return innerCircleUncheckedDisabledColor;
    }

    public int getInnerCircleUncheckedDisabledColor() {
        return innerCircleUncheckedDisabledColor;
    }

    public void setInnerCircleUncheckedDisabledColor(int innerCircleUncheckedDisabledColor) {
        this.innerCircleUncheckedDisabledColor = innerCircleUncheckedDisabledColor;
    }

    public boolean showInnerCircle() {
        return showInnerCircle;
    }

    /**
     * The boolean getter uses the "is" prefix, the JavaBeans form for boolean properties,
     * alongside the plain showInnerCircle().
     */
    public boolean isShowInnerCircle() {
        return showInnerCircle;
    }

    public void setShowInnerCircle(boolean showInnerCircle) {
        this.showInnerCircle = showInnerCircle;
    }

    public int barColor() {
        return barColor;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public int barCheckedColor() {
        return barCheckedColor;
    }

    public int getBarCheckedColor() {
        return barCheckedColor;
    }

    public void setBarCheckedColor(int barCheckedColor) {
        this.barCheckedColor = barCheckedColor;
    }

    public int barUncheckedColor() {
        return barUncheckedColor;
    }

    public int getBarUncheckedColor() {
        return barUncheckedColor;
    }

    public void setBarUncheckedColor(int barUncheckedColor) {
        this.barUncheckedColor = barUncheckedColor;
    }

    public int barCheckedDisabledColor() {
        return barCheckedDisabledColor;
    }

    public int getBarCheckedDisabledColor() {
        return barCheckedDisabledColor;
    }

    public void setBarCheckedDisabledColor(int barCheckedDisabledColor) {
        this.barCheckedDisabledColor = barCheckedDisabledColor;
    }

    public int barUncheckedDisabledColor() {
        return barUncheckedDisabledColor;
    }

    public int getBarUncheckedDisabledColor() {
        return barUncheckedDisabledColor;
    }

    public void setBarUncheckedDisabledColor(int barUncheckedDisabledColor) {
        this.barUncheckedDisabledColor = barUncheckedDisabledColor;
    }

    public int circleColor() {
        return circleColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int circleCheckedColor() {
        return circleCheckedColor;
    }

    public int getCircleCheckedColor() {
        return circleCheckedColor;
    }

    public void setCircleCheckedColor(int circleCheckedColor) {
        this.circleCheckedColor = circleCheckedColor;
    }

    public int circleUncheckedColor() {
        return circleUncheckedColor;
    }

    public int getCircleUncheckedColor() {
        return circleUncheckedColor;
    }

    public void setCircleUncheckedColor(int circleUncheckedColor) {
        this.circleUncheckedColor = circleUncheckedColor;
    }

    public int circleCheckedDisabledColor() {
        return circleCheckedDisabledColor;
    }

    public int getCircleCheckedDisabledColor() {
        return circleCheckedDisabledColor;
    }

    public void setCircleCheckedDisabledColor(int circleCheckedDisabledColor) {
        this.circleCheckedDisabledColor = circleCheckedDisabledColor;
    }

    public int circleUncheckedDisabledColor() {
        return circleUncheckedDisabledColor;
    }

    public int getCircleUncheckedDisabledColor() {
        return circleUncheckedDisabledColor;
    }

    public void setCircleUncheckedDisabledColor(int circleUncheckedDisabledColor) {
        this.circleUncheckedDisabledColor = circleUncheckedDisabledColor;
    }

    public int strokeWidth() {
        return strokeWidth;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * strokeWidth is an int, unlike padding, so fractional widths are truncated by whoever
     * converts them before this call.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

}
