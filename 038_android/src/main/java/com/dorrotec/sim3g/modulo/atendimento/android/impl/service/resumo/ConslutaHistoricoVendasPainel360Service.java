/*
 * Menu entry for the sales history search. From an AtendimentoActivity it copies the user, unit,
 * client and local ids into a map and starts the order query activity, named by its full class
 * name. The label is resolved through AppMessages, the icon comes from R2, and it reports order 1,
 * no arrow and normal weight.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class ConslutaHistoricoVendasPainel360Service implements IMenuClientePesquisaService {


    public ConslutaHistoricoVendasPainel360Service() {
        super();
    }

    public void executar(Activity activity) {

        if (activity instanceof AtendimentoActivity) {
            AtendimentoActivity _activity = (AtendimentoActivity) activity;
            // The keys USUARIO, UNIDADE, CLIENTE and LOCAL must match what the started activity
            // reads; the financial and history entries use IDUSUARIO-style keys, so maps are not
            // interchangeable between targets.
            HashMap<String, Long> parametros = new HashMap<String, Long>();
            try {
                parametros.put("USUARIO", _activity.getIdUsuario());
                parametros.put("UNIDADE", _activity.getIdUnidade());
                parametros.put("CLIENTE", _activity.getIdCliente());
                parametros.put("LOCAL", _activity.getIdLocal());
                // The target is given as a string, so a renamed class is not caught at compile
                // time and only shows up when this runs.
                _activity.iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.ConsultaPedidoActivity", parametros);
            }catch (Exception e) {
                // Any exception from reading the ids or starting the activity is handed to
                // AndroidExceptionHandler instead of reaching the menu code.
                AndroidExceptionHandler.handle(e);
            }
        }

    }

    public String getLabel() {
        return AppMessages.get("atendimento.button.historicovendas.pedido");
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
