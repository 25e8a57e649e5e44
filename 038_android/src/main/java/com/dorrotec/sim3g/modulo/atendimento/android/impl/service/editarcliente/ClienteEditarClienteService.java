/*
 * Menu entry that, when run from an AtendimentoActivity, opens the screen for editing the client's
 * registration. Its label is returned as a raw message key, not passed through AppMessages, and it
 * reports order 0, no arrow and normal weight.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.editarcliente;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteEditarService;

public class ClienteEditarClienteService implements IMenuClienteEditarService {
    public void executar(Activity activity) {
        // Any other Activity type is ignored without error, so the entry does nothing there.
        if (activity instanceof AtendimentoActivity) {
            AtendimentoActivity _activity = (AtendimentoActivity) activity;
            _activity.irTelaEditarCadastroCliente();
        }
    }

    public String getLabel() {
        return "standard.parceiro.cliente";
    }

    public int getImage() {
        return R2.drawable.ic_parceiro_edicao;
    }

    public int getOrdem() {
        return 0;
    }

    public boolean seta() {
        return false;
    }

    public boolean isNegrito() {
        return false;
    }

}
