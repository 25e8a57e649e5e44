/*
 * Shows a stored signature image full-screen beneath a light-gray header bar. initGUI decodes the
 * byte array into a bitmap and stacks the header from getHeader above an ImageView that fills the
 * rest. The header holds a back arrow that dismisses the dialog, a title label and, only when
 * editable, a redo label that calls the caller's listener. Everything is built once, in the
 * constructor.
 */
package com.dorrotec.android.view.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.util.api.AppMessages;

public class AssinaturaFullScreenDialog extends Dialog {

    private final Context context;

    /**
     * Encoded image bytes that BitmapFactory decodes; must be non-null, since its length is read.
     * Data that fails to decode gives a null bitmap and an empty image area.
     */
    private final byte[] assinatura;
    private final boolean isEditavel;
    /**
     * Called when the redo label is tapped; the dialog stays open unless the listener closes it.
     */
    private final View.OnClickListener onClickRefazerListener;

    public AssinaturaFullScreenDialog(Context context, byte[] assinatura, boolean isEditavel, View.OnClickListener onClickRefazerListener) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.context = context;
        this.assinatura = assinatura;
        this.isEditavel = isEditavel;
        this.onClickRefazerListener = onClickRefazerListener;
        setContentView(initGUI());
    }

    private View initGUI() {
        WsLinearLayout lay = new WsLinearLayout(context);
        lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setBackgroundColor(Color.WHITE);

        lay.addView(getHeader());

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeByteArray(assinatura, 0, assinatura.length);

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setImageBitmap(bitmap);

        lay.addView(iv);

        return lay;
    }

    private LinearLayout getHeader() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts dp to pixels for the screen density and truncates; at density 2.0, 12dp becomes
        // 24px and 16dp becomes 32px.
        int dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

        WsLinearLayout linearLayout = new WsLinearLayout(context);
        linearLayout.setBackgroundColor(Color.LTGRAY);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        {
            ImageView imgVoltar = new ImageView(context);
            imgVoltar.setPadding(dpi_16, dpi_12, dpi_16, dpi_12);
            imgVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);
            imgVoltar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            linearLayout.addViewWrapWrap(imgVoltar, 0);
        }

        {
            WsLabel lblAssinatura = new WsLabel(context, AppMessages.get("assinatura"));
            lblAssinatura.setPadding(dpi_16, dpi_12, 0, dpi_12);
            lblAssinatura.setTypeface(null, Typeface.NORMAL);
            lblAssinatura.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
            // Weight 1 lets the title take all free width, which pushes the redo label to the
            // right edge while the arrow and redo keep their natural size.
            linearLayout.addViewMatchWrap(lblAssinatura, 1);
        }
        if (isEditavel) {
            // The looked-up redo text is shown in upper case, with 16dp of right padding matching
            // the arrow's side padding.
            WsLabel lblRefazer = new WsLabel(context, AppMessages.get("editor.redo").toUpperCase());
            lblRefazer.setPadding(0, dpi_12, dpi_16, dpi_12);
            lblRefazer.setOnClickListener(onClickRefazerListener);
            lblRefazer.setTypeface(null, Typeface.NORMAL);
            linearLayout.addViewWrapWrap(lblRefazer, 0);
        }

        return linearLayout;
    }
}
