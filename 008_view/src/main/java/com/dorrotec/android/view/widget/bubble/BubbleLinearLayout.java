/*
 * Makes a LinearLayout whose background is a BubbleDrawable, built from the stored arrow, angle
 * and color settings and fitted to the padded area. Its fluent methods return this so calls can be
 * chained. Each bubble setting clears the background and posts a rebuild that reads the current
 * width and height, so a change shows only after the message queue runs. onSizeChanged also
 * rebuilds the bubble whenever both new dimensions are positive. The other fluent methods wrap the
 * standard View and LinearLayout setters.
 */
package com.dorrotec.android.view.widget.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.bubble.BubbleDrawable.ArrowLocation;
import com.dorrotec.android.view.widget.bubble.BubbleDrawable.BubbleType;
import com.dorrotec.android.view.widget.bubble.BubbleDrawable.Builder;

public class BubbleLinearLayout extends LinearLayout {

    private float mArrowWidth;
    private float mArrowHeight;
    private float mAngle;
    private float mArrowPosition;
    private int bubbleColor;
    private ArrowLocation mArrowLocation;
    /**
     * Replaced on each successful setUp, and null until the first one.
     */
    private BubbleDrawable bubbleDrawable;
    private boolean mArrowCenter;

    public BubbleLinearLayout(Context context) {
        super(context);
        initView(null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }


    /**
     * Defaults come from Builder constants, with the arrow on the right and not centered.
     */
    private void initView(AttributeSet attrs) {
        mArrowWidth = Builder.DEFAULT_ARROW_WITH;
        mArrowHeight = Builder.DEFAULT_ARROW_HEIGHT;
        mAngle = Builder.DEFAULT_ANGLE;
        mArrowPosition = Builder.DEFAULT_ARROW_POSITION;
        bubbleColor = Builder.DEFAULT_BUBBLE_COLOR;
        mArrowLocation = ArrowLocation.RIGHT;
        mArrowCenter = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height skips the rebuild, which leaves the current background in place.
        if (w > 0 && h > 0)
            setUp(w, h);
    }

    public BubbleLinearLayout bubbleColor(int color) {
        bubbleColor = color;
        return setUpBubbleDrawable();
    }


    public BubbleLinearLayout arrowLocation(BubbleDrawable.ArrowLocation arrowLocation) {
        // A null location is ignored and does not trigger a rebuild.
        if (arrowLocation != null) {
            mArrowLocation = arrowLocation;
            setUpBubbleDrawable();
        }
        return this;
    }

    public BubbleLinearLayout angle(float angle) {
        mAngle = angle;
        return setUpBubbleDrawable();
    }

    public BubbleLinearLayout arrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        return setUpBubbleDrawable();
    }

    public BubbleLinearLayout arrowHeight(float arrowHeight) {
        mArrowHeight = arrowHeight;
        return setUpBubbleDrawable();
    }

    public BubbleLinearLayout arrowWidth(float arrowWidth) {
        mArrowWidth = arrowWidth;
        return setUpBubbleDrawable();
    }

    public BubbleLinearLayout arrowCenter(boolean arrowCenter) {
        mArrowCenter = arrowCenter;
        return setUpBubbleDrawable();
    }

    /**
     * The parameter order is left, right, top, bottom, unlike RectF; an inverted box, such as
     * width 20 with 15 px padding on each side (left 15, right 5), returns early and keeps the
     * previous drawable.
     */
    private void setUp(int left, int right, int top, int bottom) {
        if (right < left || bottom < top)
            return;
        RectF rect = new RectF(left, top, right, bottom);
        bubbleDrawable = new Builder()
                .rect(rect)
                .arrowLocation(mArrowLocation)
                .bubbleType(BubbleType.COLOR)
                .angle(mAngle)
                .arrowHeight(mArrowHeight)
                .arrowWidth(mArrowWidth)
                .arrowPosition(mArrowPosition)
                .bubbleColor(bubbleColor)
                .arrowCenter(mArrowCenter)
                .build();
    }

    private void setUp(int width, int height) {
        // The bubble fills the padded area: width 200 with 10 px side padding gives left 10 and
        // right 190.
        setUp(getPaddingLeft(), width - getPaddingRight(),
                getPaddingTop(), height - getPaddingBottom());
        setBackground(bubbleDrawable);
    }


    public BubbleLinearLayout setUpBubbleDrawable() {
        // Clearing first hides the outdated bubble until the posted runnable rebuilds it with the
        // view's current size.
        setBackground(null);
        // rebuild the bubble once the view has been laid out
        post(new Runnable() {
            @Override
            public void run() {
                setUp(getWidth(), getHeight());
            }
        });
        return this;
    }

    public BubbleLinearLayout id(int id) {
        super.setId(id);
        return this;
    }

    public BubbleLinearLayout layoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        return this;
    }

    public BubbleLinearLayout gravity(int gravity) {
        this.setGravity(gravity);
        return this;
    }

    public BubbleLinearLayout backgroundColor(String backgroundColor) {
        // A leading '#' is added when missing, so "FF0000" and "#FF0000" give the same color;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        if (!backgroundColor.startsWith("#"))
            backgroundColor = "#" + backgroundColor;
        // This replaces the bubble background until the next size change or bubble setting
        // rebuilds it.
        this.setBackgroundColor(Color.parseColor(backgroundColor));
        return this;
    }

    public BubbleLinearLayout backgroundColor(int backgroundColor) {
        this.setBackgroundColor(backgroundColor);
        return this;
    }

    /**
     * New padding is applied to the bubble only at the next setUp, which happens on a size change
     * or a bubble setting change.
     */
    public BubbleLinearLayout padding(int left, int top, int right, int bottom) {
        this.setPadding(left, top, right, bottom);
        return this;
    }


    public BubbleLinearLayout vertical() {
        this.setOrientation(LinearLayout.VERTICAL);
        return this;
    }

    public BubbleLinearLayout horizontal() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        return this;
    }

    public BubbleLinearLayout visibility(int visibility) {
        super.setVisibility(visibility);
        return this;
    }

    public BubbleLinearLayout visible() {
        super.setVisibility(View.VISIBLE);
        return this;
    }

    public BubbleLinearLayout invisible() {
        super.setVisibility(View.INVISIBLE);
        return this;
    }

    public BubbleLinearLayout gone() {
        super.setVisibility(View.GONE);
        return this;
    }

}
