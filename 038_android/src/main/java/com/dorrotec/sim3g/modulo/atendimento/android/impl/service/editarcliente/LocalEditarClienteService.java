/*
 * Menu entry that opens the edit screen for the client's local when run from an
 * AtendimentoActivity. It reports order 1, against 0 for the client entry, and like it returns its
 * label as a raw message key.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.editarcliente;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteEditarService;

public class LocalEditarClienteService implements IMenuClienteEditarService {

    public void executar(Activity activity) {
        // Callers that are not an AtendimentoActivity get no effect and no error.
        if (activity instanceof AtendimentoActivity) {
            AtendimentoActivity _activity = (AtendimentoActivity) activity;
            _activity.irTelaEditarCadastroLocal();
        }
    }

    public String getLabel() {
        return "standard.parceiro.cliente.local";
    }

    public int getImage() {
        return R2.drawable.ic_local_edicao;
    }

    public int getOrdem() {
        return 1;
    }

    public boolean seta() {
        return false;
    }

    public boolean isNegrito() {
        return false;
    }

}
