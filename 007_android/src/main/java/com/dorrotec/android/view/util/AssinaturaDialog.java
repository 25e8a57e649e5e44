/*
 * Shows an Assinatura signing view that fills a full-screen, title-less light dialog, passing the
 * caller's listener straight to it. Two flags decide whether the view lets the user change pen
 * color and size, and both are on by default.
 */
package com.dorrotec.android.view.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dorrotec.android.view.widget.Assinatura;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class AssinaturaDialog extends Dialog {

    private final Context context;

    private final Assinatura.OnSignatureListener onSignatureListener;

    /**
     * Read only when initGUIDialog builds the view, so changing it later has no effect on the view
     * already shown.
     */
    private boolean habilitaAlterarCor = true;

    private boolean habilitaAlterarTamanho = true;

    public AssinaturaDialog(Context context, Assinatura.OnSignatureListener onSignatureListener) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.context = context;
        this.onSignatureListener = onSignatureListener;
        setContentView(initGUIDialog());
    }

    /**
     * The chained constructor has already set a view built with both flags true. This one stores
     * the given flags and builds a second view, which replaces the first as the content.
     */
    public AssinaturaDialog(Context context, Assinatura.OnSignatureListener onSignatureListener, boolean habilitaAlterarCor, boolean habilitaAlterarTamanho) {
        this(context, onSignatureListener);
        this.habilitaAlterarCor = habilitaAlterarCor;
        this.habilitaAlterarTamanho = habilitaAlterarTamanho;
        setContentView(initGUIDialog());
    }

    /**
     * Called from both constructors, so it reads habilitaAlterarCor and habilitaAlterarTamanho
     * as they are at that moment.
     */
    private View initGUIDialog() {
        WsLinearLayout mContentView = new WsLinearLayout(context);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        Assinatura signature = new Assinatura(context, onSignatureListener);
        signature.habilitaAlterarCor(habilitaAlterarCor);
        signature.habilitaAlterarTamanho(habilitaAlterarTamanho);

        mContentView.addViewMatchMatch(signature);
        return mContentView;
    }
}
