/*
 * Builds an alert dialog that shows one flex balance: its description in the title, then the
 * validity period and the initial, available and to-release balances as key-value rows. The data
 * comes in once through the CdaFlexTO given to the constructor, and nothing in the dialog changes
 * it. The only button, OK, just dismisses the dialog.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.flex;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsKeyValueView;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaFlexTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class CdaFlexDialog extends AlertDialog.Builder {

    private CdaActivity mActivity;


    public CdaFlexDialog(CdaActivity activity, CdaFlexTO flexTO) {
        super(activity);
        mActivity = activity;

        // The title is the translated flex title and the balance's description, joined by " - ".
        setTitle(AppMessages.get("cda.pedido.flex.titulo") + " - " + flexTO.getDescricao());
        setView(initGUI(flexTO));
        setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Stacks a light-gray separator and then four key-value rows in a vertical layout padded by 16
     * on each side.
     */
    private View initGUI(CdaFlexTO flexTO) {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(16, 16, 16, 16);

        mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));

        // Each row passes an empty first argument and a message key; the value text is already
        // built here.
        WsKeyValueView lblVigencia = new WsKeyValueView(mActivity,
                "",
                "cda.pedido.flex.vigencia",
                AppMessages.get("cda.pedido.flex.de.ate",
                        DateUtil.dateToString(flexTO.getInicioVigencia()),
                        DateUtil.dateToString(flexTO.getFimVigencia())));
        mContentView.addViewMatchWrap(lblVigencia);

        WsKeyValueView lblSaldoInicial = new WsKeyValueView(mActivity,
                "",
                "cda.pedido.flex.saldoInicial",
                DecimalUtils.formatar(flexTO.getSaldoInicial(), 1, true));
        mContentView.addViewMatchWrap(lblSaldoInicial);

        WsKeyValueView lblSaldoDisponivel = new WsKeyValueView(mActivity,
                "",
                "cda.pedido.flex.saldoDisponivel",
                DecimalUtils.formatar(flexTO.getSaldoDisponivel(), 1, true));
        mContentView.addViewMatchWrap(lblSaldoDisponivel);

        WsKeyValueView lblSaldoALiberar = new WsKeyValueView(mActivity,
                "",
                "cda.pedido.flex.saldoALiberar",
                DecimalUtils.formatar(flexTO.getSaldoALiberar(), 1, true));
        mContentView.addViewMatchWrap(lblSaldoALiberar);
        return mContentView;
    }
}
