/*
 * A signature-capture panel built entirely in code: a vertical layout whose header holds back and
 * confirm controls, whose middle is a SignatureView inside a CoordinatorLayout, and whose footer
 * holds undo, redo, colour, size and clear buttons. Taps in header and footer are forwarded to the
 * SignatureView or to an OnSignatureListener. Confirming hands the listener the drawn bitmap,
 * while back only reports a cancel. The constructor must finish building the footer before the two
 * habilita setters are called, because they look the buttons up by id.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.ColorDialog;
import com.dorrotec.android.view.util.SizeDialog;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.util.api.AppMessages;

public class Assinatura extends WsLinearLayout  {
    /**
     * Kept so the header and footer builders can create child views after the constructor has
     * stored it.
     */
    private final Context context;
    /**
     * Called without a null check from the back and confirm handlers, so it must be non-null by
     * the time either is tapped.
     */
    private OnSignatureListener onSignatureListener;
    /**
     * Pixel counts for 12 and 16 density-independent pixels, used as padding around every header
     * and footer control.
     */
    private int dpi_12;
    private int dpi_16;

    private SignatureView signatureView;
    private CoordinatorLayout mCoordinator;
    private ColorDialog signatureColorDialog;
    private SizeDialog signatureSizeDialog;

    /**
     * The constructor builds the footer with both buttons; the setters below show or hide them.
     */
    private boolean habilitaAlterarTamanho = true;
    private boolean habilitaAlterarCor = true;

    public Assinatura(Context context, OnSignatureListener onSignatureListener) {
        super(context);
        this.context = context;
        this.onSignatureListener = onSignatureListener;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // On a screen with density 2.0, 12 dip becomes 24 px and 16 dip becomes 32 px; the cast
        // drops any fraction.
        this.dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        setOrientation(VERTICAL);
        // gerando o coordinatorLayout
        mCoordinator = new CoordinatorLayout(context);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        // gerando a base
        WsLinearLayout mContentView = new WsLinearLayout(context);
        mContentView.setOrientation(VERTICAL);
        // Weight 0 keeps the header at its natural height, while the signature view's weight 1
        // gives it all the remaining space.
        mContentView.addViewMatchWrap(getHeader(),0);

        signatureView = new SignatureView(context);
        // The fixed id lets lookups by id reach this view.
        signatureView.setId(R2.id.id_0);
        mContentView.addViewMatchMatch(signatureView, 1);

        mCoordinator.addView(mContentView);

        addViewMatchMatch(mCoordinator, 1);
        // Added after the coordinator so the footer sits at the bottom; the footer's buttons are
        // created here, reading the habilita fields that are already true.
        addViewMatchWrap(getFooter(), 0);
    }

    public void setOnSignatureListener(OnSignatureListener onSignatureListener) {
        this.onSignatureListener = onSignatureListener;
    }

    public void habilitaAlterarTamanho(boolean habilitaAlterarTamanho) {
        this.habilitaAlterarTamanho = habilitaAlterarTamanho;
        // GONE removes the button from layout, so the remaining weight-1 footer buttons widen to
        // share its space.
        findViewById(R2.id.id_7).setVisibility(habilitaAlterarTamanho ? VISIBLE : GONE);
    }

    public void habilitaAlterarCor(boolean habilitaAlterarCor) {
        this.habilitaAlterarCor = habilitaAlterarCor;
        findViewById(R2.id.id_6).setVisibility(habilitaAlterarCor ? VISIBLE : GONE);
    }

    /**
     * Builds the top bar: the back icon at its natural width, the title stretched with weight 1,
     * which pushes the confirm label to the right edge.
     */
    private LinearLayout getHeader() {
        WsLinearLayout linearLayout = new WsLinearLayout(context);
        linearLayout.setBackgroundColor(Color.LTGRAY);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imgVoltar = new ImageView(context);
        imgVoltar.setId(R2.id.id_1);
        imgVoltar.setPadding(dpi_16, dpi_12, dpi_16, dpi_12);
        imgVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);
        imgVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports a cancel; the drawing is left as it is.
                onSignatureListener.onSignatureCancel();
            }
        });
        linearLayout.addViewWrapWrap(imgVoltar, 0);

        //lbl.assinatura
        WsLabel lblAssinatura = new WsLabel(context, "lbl.assinatura");
        lblAssinatura.setId(R2.id.id_2);
        lblAssinatura.setPadding(dpi_16, dpi_12, 0, dpi_12);
        lblAssinatura.setTypeface(null, Typeface.NORMAL);
        lblAssinatura.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
        linearLayout.addViewMatchWrap(lblAssinatura, 1);

        //button.confirmar
        WsLabel lblConfirm = new WsLabel(context, AppMessages.get("button.confirmar").toUpperCase());
        lblConfirm.setId(R2.id.id_3);
        lblConfirm.setPadding(0, dpi_12, dpi_16, dpi_12);
        lblConfirm.setTypeface(null, Typeface.NORMAL);
        lblConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A size of 1 or less is treated as an empty signature, and the user gets a long
                // snackbar instead of a confirm callback.
                if (signatureView.getSize() <= 1) {
                    Snackbar.make(mCoordinator, AppMessages.get("msg.assinatura.em.branco"), Snackbar.LENGTH_LONG).show();
                } else {
                    // The bitmap is taken before clearSignature runs, and the view is then cleared
                    // so the next use starts empty.
                    onSignatureListener.onSignatureConfirm(signatureView.getSignature());
                    signatureView.clearSignature();
                }
            }
        });
        linearLayout.addViewWrapWrap(lblConfirm, 0);

        return linearLayout;
    }

    /**
     * Builds the bottom bar. Each button gets weight 1 and zero horizontal padding, so they share
     * the width equally; the colour and size buttons are added only when their flags are true.
     */
    private LinearLayout getFooter() {
        WsLinearLayout mContentView = new WsLinearLayout(context);
        // Opaque colour with red 0, green 121 and blue 107.
        mContentView.setBackgroundColor(Color.argb(255, 0, 121, 107));
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        //desfazer
        ImageView imgDesfazer = new ImageView(context);
        imgDesfazer.setId(R2.id.id_4);
        imgDesfazer.setPadding(0, dpi_12, 0, dpi_12);
        imgDesfazer.setImageResource(R2.drawable.ic_branco_desfazer_dp24);
        imgDesfazer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.desfazer();
            }
        });
        mContentView.addViewMatchWrap(imgDesfazer, 1);
        //refazer
        ImageView imgRefazer = new ImageView(context);
        imgRefazer.setId(R2.id.id_5);
        imgRefazer.setPadding(0, dpi_12, 0, dpi_12);
        imgRefazer.setImageResource(R2.drawable.ic_branco_refazer_dp24);
        imgRefazer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.refazer();
            }
        });
        mContentView.addViewMatchWrap(imgRefazer, 1);

        if (habilitaAlterarCor) {
            //font_color
            ImageView imgFontColor = new ImageView(context);
            imgFontColor.setId(R2.id.id_6);
            imgFontColor.setPadding(0, dpi_12, 0, dpi_12);
            imgFontColor.setImageResource(R2.drawable.ic_branco_cor_dp24);
            imgFontColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is created on the first tap and reused afterwards, so its
                    // listener always targets this panel's signatureView.
                    if (signatureColorDialog == null) {
                        signatureColorDialog = new ColorDialog(context, new ColorDialog.OnColorChangedListener() {
                            @Override
                            public void colorChanged(int color) {
                                // Only applies the chosen colour; unlike the size dialog, this
                                // callback does not dismiss its dialog.
                                signatureView.setSignatureFontColor(color);
                            }
                        });
                    }
                    signatureColorDialog.show();
                }
            });
            mContentView.addViewMatchWrap(imgFontColor, 1);
        }
        if (habilitaAlterarTamanho) {
            //size
            ImageView imgFontSize = new ImageView(context);
            imgFontSize.setId(R2.id.id_7);
            imgFontSize.setPadding(0, dpi_12, 0, dpi_12);
            imgFontSize.setImageResource(R2.drawable.ic_branco_adicionar_dp24);
            imgFontSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signatureSizeDialog == null) {
                        // Created once and reused on later taps.
                        signatureSizeDialog = new SizeDialog(context, new SizeDialog.OnSizeChangedListener() {
                            @Override
                            public void sizeChanged(int size) {
                                signatureView.setSignatureFontSize(size);
                                // Dismissing inside the callback closes the dialog as soon as a
                                // size is picked; it relies on signatureSizeDialog having been
                                // assigned before any size can be chosen.
                                signatureSizeDialog.dismiss();
                            }
                        });
                    }
                    signatureSizeDialog.show();
                }
            });
            mContentView.addViewMatchWrap(imgFontSize, 1);
        }
        //clear
        ImageView imgSignatureClear = new ImageView(context);
        imgSignatureClear.setId(R2.id.id_8);
        imgSignatureClear.setPadding(0, dpi_12, 0, dpi_12);
        imgSignatureClear.setImageResource(R2.drawable.ic_branco_remover_dp24);
        imgSignatureClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clearSignature();
            }
        });
        mContentView.addViewMatchWrap(imgSignatureClear, 1);
        return mContentView;
    }

    /**
     * Callbacks from the header: cancel from the back icon, confirm with the signature bitmap once
     * a non-blank signature is confirmed.
     */
    public interface OnSignatureListener {
        void onSignatureCancel();
        void onSignatureConfirm(Bitmap bitmap);
    }

}
