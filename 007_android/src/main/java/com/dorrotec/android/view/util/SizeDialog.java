/*
 * Lets the user choose a size with a SeekBar from 0 to 20 that starts at 5, shown above a
 * separator and a cancel and confirm row. Confirm sends the bar's current progress to the caller's
 * OnSizeChangedListener but, unlike cancel, does not dismiss, so the dialog stays open after
 * reporting. The layout is built once, in the constructor.
 */
package com.dorrotec.android.view.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class SizeDialog extends Dialog {

    private final Context context;

    private final OnSizeChangedListener onSizeChangedListener;

    private WsButton btnCancelar;

    private WsButton btnConfirmar;

    public SizeDialog(final Context context, final OnSizeChangedListener onSizeChangedListener) {
        super(context);
        this.context = context;
        this.onSizeChangedListener = onSizeChangedListener;
        setContentView(initGUIDialog());
    }

    private WsLinearLayout initGUIDialog() {
        final WsLinearLayout mContentView = new WsLinearLayout(context);
        mContentView.setBackgroundColor(Color.WHITE);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setPadding(10, 10, 10, 10);

        final SeekBar seekBar = new SeekBar(context);
        // Progress is an integer from 0 to 20 and is reported unchanged; nothing here scales it to
        // pixels, so 0 is a possible size.
        seekBar.setMax(20);
        seekBar.setProgress(5);
        seekBar.setLayoutParams(WsParamsUtils.MATCH_WRAP);

        mContentView.addView(seekBar);

        // ############### Botoes finais: #####################################//
        final WsLinearLayout layoutRodape = new WsLinearLayout(context);
        layoutRodape.setOrientation(LinearLayout.VERTICAL);
        layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(context, 2, null));

        final WsLinearLayout layoutBotoesFinais = new WsLinearLayout(context);
        layoutBotoesFinais.setPadding(0, 10, 0, 0);
        btnCancelar = new WsButton(context, "button.cancelar");
        btnCancelar.setTypeface(null, Typeface.NORMAL);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
        // Each button takes weight 1 of the row; confirm also keeps the minimum width set below.
        layoutBotoesFinais.addView(btnCancelar, WsParamsUtils.matchWrap(1));

        btnConfirmar = new WsButton(context, "button.confirmar");
        btnConfirmar.setTypeface(null, Typeface.NORMAL);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Gives confirm a minimum width of 112dp in pixels; at density 1.5 that is 168px,
        // truncated by the cast.
        int dpi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112, dm);
        btnConfirmar.setMinimumWidth(dpi);

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Can fire again on each tap while the dialog stays open, each time with the bar's
                // current value.
                onSizeChangedListener.sizeChanged(seekBar.getProgress());
            }
        });
        layoutBotoesFinais.addView(btnConfirmar, WsParamsUtils.matchWrap(1));

        layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0);
        mContentView.addViewMatchWrap(layoutRodape, 0);

        return mContentView;
    }

    /**
     * Receives the raw SeekBar progress, from 0 to 20.
     */
    public interface OnSizeChangedListener {

        void sizeChanged(final int size);
    }
}
