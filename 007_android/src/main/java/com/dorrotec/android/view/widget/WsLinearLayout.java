/*
 * A LinearLayout with chainable helpers for adding children with common width and height pairs and
 * an optional weight. It also has fluent setters for id, gravity, padding, orientation, background
 * and visibility, each returning this. After the platform has handled a configuration change such
 * as rotation, the change is passed on to one registered callback.
 */
package com.dorrotec.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;

public class WsLinearLayout extends LinearLayout {
    
    /**
     * Receives the layout whose configuration changed, so one callback can serve several layouts.
     */
    public interface OnConfigurationChanged {
        void execute(WsLinearLayout viewAfetada);
    }
    
    /**
     * Only one callback is held: setting a new one replaces the old one, and null turns forwarding
     * off.
     */
    OnConfigurationChanged onConfigurationChanged;

    public WsLinearLayout(Context context) {
        super(context);
    }

    @AComponenteDinamico
    public WsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    public WsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after super so the callback sees the layout already updated for the new
        // configuration.
        if (onConfigurationChanged != null) {
            onConfigurationChanged.execute(this);
        }
    }
    
    public void setOnConfigurationChanged(OnConfigurationChanged onConfigurationChanged) {
        this.onConfigurationChanged = onConfigurationChanged;
    }
    
    /**
     * LayoutParams here is LinearLayout.LayoutParams inherited from the superclass, which is why
     * the weighted overloads can pass a weight.
     */
    public WsLinearLayout addViewWrapWrap(View child) {
        addView(child, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }
    
    public WsLinearLayout addViewMatchWrap(View child) {
        addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }
    
    public WsLinearLayout addViewWrapMatch(View child) {
        addView(child, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }
    
    public WsLinearLayout addViewMatchMatch(View child) {
        addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }
    
    public WsLinearLayout addViewWrapWrap(View child, float weight) {
        addView(child, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return this;
    }
    
    /**
     * The weight splits leftover space along the orientation in proportion to the weights of all
     * weighted children.
     */
    public WsLinearLayout addViewMatchWrap(View child, float weight) {
        addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return this;
    }
    
    public WsLinearLayout addViewWrapMatch(View child, float weight) {
        addView(child, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        return this;
    }
    
    public WsLinearLayout addViewMatchMatch(View child, float weight) {
        addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        return this;
    }
    
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public void setBackground(Drawable background) {
        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT < 16) {
            super.setBackgroundDrawable(background);
        } else {
            super.setBackground(background);
        }
    }
    
    public WsLinearLayout id(int id) {
        super.setId(id);
        return this;
    }

    public WsLinearLayout layoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        return this;
    }

    public WsLinearLayout gravity(int gravity) {
        setGravity(gravity);
        return this;
    }

    /**
     * A missing "#" is prepended, so "FF0000" and "#FF0000" parse the same way; a string that is
     * still invalid makes Color.parseColor throw IllegalArgumentException.
     */
    public WsLinearLayout backgroundColor(String color) {
        setBackgroundColor(
                Color.parseColor(!color.startsWith("#") ? ("#" + color) : color));
        return this;
    }

    public WsLinearLayout backgroundColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public WsLinearLayout padding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
        return this;
    }

    public WsLinearLayout vertical() {
        setOrientation(WsLinearLayout.VERTICAL);
        return this;
    }

    public WsLinearLayout horizontal() {
        setOrientation(WsLinearLayout.HORIZONTAL);
        return this;
    }

    public WsLinearLayout visibility(int visibility){
        super.setVisibility(visibility);
        return this;
    }
    
    /**
     * false maps to GONE, not INVISIBLE, so the layout takes no space in its parent.
     */
    public WsLinearLayout visibility(boolean visibility){
        if(visibility){
            visible();
        }else{
            gone();
        }
        return this;
    }
    
    public WsLinearLayout visible() {
        super.setVisibility(View.VISIBLE);
        return this;
    }

    public WsLinearLayout invisible() {
        super.setVisibility(View.INVISIBLE);
        return this;
    }

    public WsLinearLayout gone() {
        super.setVisibility(View.GONE);
        return this;
    }
    
    
}
