/*
 * Builds a padded form with a bold label and one text field capped at 4000 characters, returns the
 * typed comment, and checks that it is not empty.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.dialog;

import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadActivity;
import com.dorrotec.util.api.AppMessages;

public class LeadComentarioDialog extends WsLinearLayout {

    private LeadActivity mActivity;
    private WsEditText txtComentario;

    public LeadComentarioDialog(LeadActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        init();
    }

    /**
     * Nests the field in its own row layout inside a padded vertical column, which becomes this
     * view's only child.
     */
    private void init() {
        WsLinearLayout linha = new WsLinearLayout(mActivity);
        linha.setPadding(16, 16, 16, 16);
        linha.setOrientation(LinearLayout.VERTICAL);

        WsLabel lblDescricao = new WsLabel(mActivity, "standard.cliente.comentario.label", Typeface.BOLD);
        linha.addView(lblDescricao);
        WsLinearLayout layoutDescricao = new WsLinearLayout(mActivity);
        txtComentario = new WsEditText(mActivity);
        txtComentario.setMaxLength(4000);
        txtComentario.setTag(344043440, "ERROR");
        layoutDescricao.addViewMatchWrap(txtComentario);
        linha.addViewMatchWrap(layoutDescricao);
        addViewMatchWrap(linha);
    }

    public String getComentario() {
        return txtComentario.getText().toString();
    }

    /**
     * Exactly empty text shows the localized not-empty message on the field and returns false. Any
     * other text clears an earlier error, so repeated calls keep the field's error state current.
     * Whitespace-only text counts as filled.
     */
    public boolean validaDados() {
        boolean valido = true;
        if (getComentario().equals("")) {
            txtComentario.setError(AppMessages.get("validation.string.notempty"));
            valido = false;
        } else {
            txtComentario.setError(null);
        }
        return valido;
    }

}
