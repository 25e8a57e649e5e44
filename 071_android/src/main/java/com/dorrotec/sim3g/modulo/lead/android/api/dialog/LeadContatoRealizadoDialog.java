/*
 * Builds a padded vertical form with two labelled text fields, description and contact, each
 * capped at 4000 characters. It exposes the text of both fields and a check that at least one of
 * them was filled.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.dialog;

import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadActivity;
import com.dorrotec.util.api.AppMessages;

public class LeadContatoRealizadoDialog extends WsLinearLayout {

    private LeadActivity mActivity;
    private WsEditText txtDescricao;
    private WsEditText txtContato;

    public LeadContatoRealizadoDialog(LeadActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        init();
    }

    /**
     * Label and field pairs are added in order, so the description block always sits above the
     * contact block.
     */
    private void init() {
        WsLinearLayout linha = new WsLinearLayout(mActivity);
        linha.setPadding(16, 16, 16, 16);
        linha.setOrientation(LinearLayout.VERTICAL);

        WsLabel lblDescricao = new WsLabel(mActivity, AppMessages.get("descricao"), Typeface.BOLD);
        linha.addView(lblDescricao);
        WsLinearLayout layoutDescricao = new WsLinearLayout(mActivity);
        txtDescricao = new WsEditText(mActivity);
        txtDescricao.setMaxLength(4000);
        layoutDescricao.addViewMatchWrap(txtDescricao);
        linha.addViewMatchWrap(layoutDescricao);

        WsLabel lblContato = new WsLabel(mActivity, AppMessages.get("lead.contato"), Typeface.BOLD);
        linha.addView(lblContato);
        WsLinearLayout layoutContato = new WsLinearLayout(mActivity);
        txtContato = new WsEditText(mActivity);
        txtContato.setMaxLength(4000);
        layoutContato.addViewMatchWrap(txtContato);
        linha.addViewMatchWrap(layoutContato);

        addViewMatchWrap(linha);
    }

    public String getDescricao() {
        return txtDescricao.getText().toString();
    }

    public String getContato() {
        return txtContato.getText().toString();
    }

    /**
     * The form is accepted when either field has any text. Only when both are exactly empty does
     * it show a warning dialog and return false; for example, an empty description with contact
     * "x" passes. Unlike the comment form, no per-field error is set, so the warning dialog is the
     * only feedback.
     */
    public boolean validarCampos() {
        boolean valido = true;
        if ((getDescricao().equals("")) && (getContato().equals(""))) {
            WsDialog.showAvisoDialog(AppMessages.get("lead.preencher.um.campo"));
            valido = false;
        }
        return valido;
    }

}
