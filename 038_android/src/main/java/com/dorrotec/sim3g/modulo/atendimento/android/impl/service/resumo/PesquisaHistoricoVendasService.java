/*
 * When called from an AtendimentoActivity, it puts that screen's user, unit, client and location
 * ids into a map and asks the screen to start the order query activity named by its class string.
 * The other methods give the menu its label, its icon, the order value 1, and false for seta and
 * for bold.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class PesquisaHistoricoVendasService implements IMenuClientePesquisaService {

    public void executar(Activity activity) {
        // Any other Activity is ignored, and nothing opens.
        if (activity instanceof AtendimentoActivity) {
            AtendimentoActivity _activity = (AtendimentoActivity) activity;

            HashMap<String, Long> parametros = new HashMap<String, Long>();
            // Failures from the id getters or from the launch go to AndroidExceptionHandler
            // instead of to the caller.
            try {
                parametros.put("USUARIO", _activity.getIdUsuario());
                parametros.put("UNIDADE", _activity.getIdUnidade());
                parametros.put("CLIENTE", _activity.getIdCliente());
                parametros.put("LOCAL", _activity.getIdLocal());

                _activity.iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.ConsultaPedidoActivity", parametros);

            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }
    }

    public String getLabel() {
        return AppMessages.get("atendimento.button.historicovendas");
    }

    public int getImage() {
        return R2.drawable.ws_icone_menu_pesquisa_vendas;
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
