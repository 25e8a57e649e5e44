/*
 * Dialog body for a lost opportunity: a single text field of up to 4000 characters for the reason,
 * read back with getMotivo. It does no validation of its own, so any check on empty input is left
 * to the caller.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.dialog;

import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeActivity;

public class OportunidadePerdidaDialog extends WsLinearLayout {
    private OportunidadeActivity mActivity;
    private WsEditText txtMotivo;

    public OportunidadePerdidaDialog(OportunidadeActivity activity) {
        super(activity);
        this.mActivity = activity;
        this.init();
    }

    private void init() {
        WsLinearLayout linha = new WsLinearLayout(mActivity);
        // Uses wider padding, 24 px, than the other opportunity dialogs, which use 16.
        linha.setPadding(24, 24, 24, 24);
        linha.setOrientation(VERTICAL);

        WsLabel lblDescricao = new WsLabel(mActivity, "standard.cliente.comentario.label", 1);
        linha.addView(lblDescricao);

        WsLinearLayout layoutDescricao = new WsLinearLayout(mActivity);
        this.txtMotivo = new WsEditText(mActivity);
        this.txtMotivo.setMaxLength(4000);
        this.txtMotivo.setTag(344043440, "ERROR");
        layoutDescricao.addViewMatchWrap(this.txtMotivo);

        linha.addViewMatchWrap(layoutDescricao);

        this.addViewMatchWrap(linha);
    }

    /**
     * Returns the raw text. It may be empty, since nothing here rejects an empty reason.
     */
    public String getMotivo() {
        return this.txtMotivo.getText().toString();
    }
}
