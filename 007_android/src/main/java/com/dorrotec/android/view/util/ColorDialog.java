/*
 * Lets the user pick a color from a LineColorPicker strip loaded with the default palette, shown
 * above a separator and a row with cancel and confirm buttons. Confirm passes the picker's current
 * color to the caller's OnColorChangedListener and then dismisses. Cancel only dismisses, so the
 * listener is not called. The view is built once, in the constructor.
 */
package com.dorrotec.android.view.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.LineColorPicker;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class ColorDialog extends Dialog {

    private final Context context;

    /**
     * Must be non-null before confirm is tapped, since confirm calls it directly.
     */
    private final OnColorChangedListener onColorChangedListener;

    private WsButton btnCancelar;

    private WsButton btnConfirmar;

    public ColorDialog(Context context, OnColorChangedListener onColorChangedListener) {
        super(context);
        this.context = context;
        this.onColorChangedListener = onColorChangedListener;
        setContentView(initGUIDialog());
    }

    private View initGUIDialog() {
        WsLinearLayout mContentView = new WsLinearLayout(context);
        mContentView.setBackgroundColor(Color.WHITE);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        // This padding and the button row's top padding are raw pixels, not dp, so they look
        // smaller on dense screens.
        mContentView.setPadding(10, 10, 10, 10);
        final LineColorPicker colorPicker = new LineColorPicker(context, null);
        colorPicker.setColors(LineColorPicker.Palette.DEFAULT);
        // The picker takes 15% of the height reported by WsAndroidViewConfiguration; for 1280 that
        // gives 192 pixels, and the cast drops any fraction.
        int height = (int) (WsAndroidViewConfiguration.getHeight() * 0.15f);
        mContentView.addView(colorPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // ############### Botoes finais: #####################################//
        WsLinearLayout layoutRodape = new WsLinearLayout(context);
        layoutRodape.setOrientation(LinearLayout.VERTICAL);
        layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(context, 2, null));

        WsLinearLayout layoutBotoesFinais = new WsLinearLayout(context);
        layoutBotoesFinais.setPadding(0, 10, 0, 0);
        btnCancelar = new WsButton(context, "button.cancelar");
        btnCancelar.setTypeface(null, Typeface.NORMAL);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
        // Both buttons use matchWrap with weight 1, which splits the row width evenly between
        // them.
        layoutBotoesFinais.addView(btnCancelar, WsParamsUtils.matchWrap(1));

        btnConfirmar = new WsButton(context, "button.confirmar");
        btnConfirmar.setTypeface(null, Typeface.NORMAL);

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onColorChangedListener.colorChanged(colorPicker.getColor());
                dismiss();
            }
        });
        layoutBotoesFinais.addView(btnConfirmar, WsParamsUtils.matchWrap(1));

        layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0);
        mContentView.addViewMatchWrap(layoutRodape, 0);

        return mContentView;
    }

    /**
     * Receives the selected color as the int returned by LineColorPicker.getColor.
     */
    public interface OnColorChangedListener {

        void colorChanged(int color);
    }
}
