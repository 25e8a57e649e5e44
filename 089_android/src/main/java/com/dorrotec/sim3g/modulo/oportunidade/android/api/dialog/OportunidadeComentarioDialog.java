/*
 * Dialog body holding one text field for a comment, limited to 4000 characters. validaDados
 * accepts any non-empty text and shows an error on the field otherwise.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.dialog;

import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeActivity;
import com.dorrotec.util.api.AppMessages;

public class OportunidadeComentarioDialog extends WsLinearLayout {
    private OportunidadeActivity mActivity;
    private WsEditText txtComentario;

    public OportunidadeComentarioDialog(OportunidadeActivity activity) {
        super(activity);
        this.mActivity = activity;
        this.init();
    }

    private void init() {
        WsLinearLayout linha = new WsLinearLayout(mActivity);
        linha.setPadding(16, 16, 16, 16);
        linha.setOrientation(VERTICAL);

        WsLabel lblDescricao = new WsLabel(mActivity, "standard.cliente.comentario.label", 1);
        linha.addView(lblDescricao);

        WsLinearLayout layoutDescricao = new WsLinearLayout(mActivity);
        this.txtComentario = new WsEditText(mActivity);
        // Input longer than 4000 characters is refused by the field itself.
        this.txtComentario.setMaxLength(4000);
        this.txtComentario.setTag(344043440, "ERROR");
        layoutDescricao.addViewMatchWrap(this.txtComentario);

        linha.addViewMatchWrap(layoutDescricao);

        this.addViewMatchWrap(linha);
    }

    public String getComentario() {
        return this.txtComentario.getText().toString();
    }

    /**
     * Only an exactly empty string fails. Whitespace such as "  " passes. A successful check
     * clears any error shown earlier.
     */
    public boolean validaDados() {
        if (this.getComentario().equals("")) {
            this.txtComentario.setError(AppMessages.get("validation.string.notempty"));
            return false;
        } else {
            this.txtComentario.setError(null);
            return true;
        }
    }
}
