/*
 * Menu entry for the sales history search that starts ConsultaNovoPedidoActivity instead of
 * ConsultaPedidoActivity. Apart from the target name it matches the other history entry: the same
 * four ids under USUARIO, UNIDADE, CLIENTE and LOCAL, the same label key and icon, order 1, no
 * arrow and normal weight.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class ConslutaNovoHistoricoVendasPainel360Service implements IMenuClientePesquisaService {


    public ConslutaNovoHistoricoVendasPainel360Service() {
        super();
    }

    public void executar(Activity activity) {

        if (activity instanceof AtendimentoActivity) {
            AtendimentoActivity _activity = (AtendimentoActivity) activity;
            // Ids go in unchanged from the activity; the keys must be the ones the started screen
            // reads.
            HashMap<String, Long> parametros = new HashMap<String, Long>();
            try {
                parametros.put("USUARIO", _activity.getIdUsuario());
                parametros.put("UNIDADE", _activity.getIdUnidade());
                parametros.put("CLIENTE", _activity.getIdCliente());
                parametros.put("LOCAL", _activity.getIdLocal());
                // Named by string, so a wrong or renamed class name only shows up when this runs.
                _activity.iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.ConsultaNovoPedidoActivity", parametros);
            }catch (Exception e) {
                // Failures while reading ids or starting the screen are reported through
                // AndroidExceptionHandler, so the menu itself never sees them.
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
