/*
 * An ImageButton whose constructor marked @AComponenteDinamico replaces a zero default style with
 * the platform image button style attribute; the other constructors pass their arguments straight
 * to ImageButton.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;

public class WsImageButton extends ImageButton {

    @AComponenteDinamico
    public WsImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle == 0 ? android.R.attr.imageButtonStyle : defStyle);
    }
    public WsImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public WsImageButton(Context context) {
        super(context);
    }

}
