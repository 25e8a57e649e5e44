/*
 * Dialog body for recording a completed contact: a description field plus a multi-choice filter
 * over the contacts returned by the activity. The filter's change listener stores the current
 * selection in a field, which getContatosSelecionados returns and validarCampos checks. Only the
 * contact choice is validated; the description may be empty.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.dialog;

import android.view.View;

import com.dorrotec.android.view.listener.MultiChoiceFilterOnValueChangedListener;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class OportunidadeContatoRealizadoDialog extends WsLinearLayout {
    private OportunidadeActivity mActivity;
    private WsEditText txtComentario;
    private WsMultiChoiceFilter mchContatos;
    /**
     * Stays null until the filter reports its first change, so readers must handle null.
     */
    private List<ComboTO> selected;

    public OportunidadeContatoRealizadoDialog(OportunidadeActivity activity) {
        super(activity);
        this.mActivity = activity;
        this.init();
    }

    private void init() {
        WsLinearLayout linha = new WsLinearLayout(mActivity);
        linha.setPadding(16, 16, 16, 16);
        linha.setOrientation(VERTICAL);

        WsLabel lblDescricao = new WsLabel(this.mActivity, "descricao", 1);
        linha.addView(lblDescricao);

        WsLinearLayout layoutDescricao = new WsLinearLayout(this.mActivity);
        this.txtComentario = new WsEditText(this.mActivity);
        this.txtComentario.setMaxLength(4000);
        layoutDescricao.addViewMatchWrap(this.txtComentario);

        linha.addViewMatchWrap(layoutDescricao);

        lblDescricao = new WsLabel(this.mActivity, "standard.oportunidade.contatos.label", 1);
        linha.addView(lblDescricao);

        // Runs while the dialog is being built, so the contact list is fixed at that moment and is
        // not refreshed later.
        final List<ComboTO> itemList = this.mActivity.buscarContatos();

        // The filter starts with nothing selected, so validation fails until the user picks at
        // least one contact.
        List<ComboTO> itensSelecionados = new ArrayList<>();

        this.mchContatos = WsMultiChoiceFilter.builder
                .itens(itemList)
                .selected(itensSelecionados)
                .descricaoItem(AppMessages.get("standard.oportunidade.contato.label"),
                        AppMessages.get("standard.oportunidade.contatos.label"))
                .onValueChangedListener(new MultiChoiceFilterOnValueChangedListener() {
                    @Override
                    public void onValueChangedHandler(
                            View view,
                            List<ComboTO> list,
                            List<ComboTO> selectedValues
                    ) throws Exception {
                        // Keeps the list the filter hands over, not a copy. Later changes from the
                        // filter replace this reference.
                        OportunidadeContatoRealizadoDialog.this.selected = selectedValues;
                    }
                })
                .build();

        linha.addViewMatchWrap(this.mchContatos);

        this.addViewMatchWrap(linha);
    }

    public String getComentario() {
        return this.txtComentario.getText().toString();
    }

    /**
     * May return null if the user never changed the selection.
     */
    public List<ComboTO> getContatosSelecionados() {
        return this.selected;
    }

    /**
     * Fails when the selection is null or empty, showing the error on the filter. Otherwise it
     * clears any earlier error. Example: the user picks two contacts and then removes both, giving
     * an empty list, so validation fails.
     */
    public boolean validarCampos() {
        boolean validaCampos = true;

        if (this.getContatosSelecionados() == null || this.getContatosSelecionados().size() == 0) {
            this.mchContatos.setError(AppMessages.get("validation.string.notempty"));
            validaCampos = false;
        } else {
            this.mchContatos.setError(null);
        }

        return validaCampos;

    }
}
