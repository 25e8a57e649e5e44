/*
 * Menu entry for the invoice history that starts ConsultaNotaFiscalPedidoActivity. Apart from that
 * target it matches the other invoice entry: the same four ids under USUARIO, UNIDADE, CLIENTE and
 * LOCAL, the same label and icon, order 1, no arrow and normal weight.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class ConsultaNovoNotaFiscalPainel360Service implements IMenuClientePesquisaService {
	
	public ConsultaNovoNotaFiscalPainel360Service() {
		super();
	}

	public void executar(Activity activity) {
		
		if (activity instanceof AtendimentoActivity) {

			AtendimentoActivity _activity = (AtendimentoActivity) activity;
			// The map holds Long values only; each getter result goes in under the key the target
			// screen is expected to read.
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			
			try {
				parametros.put("USUARIO", _activity.getIdUsuario());
				parametros.put("UNIDADE", _activity.getIdUnidade());
				parametros.put("CLIENTE", _activity.getIdCliente());
				parametros.put("LOCAL", _activity.getIdLocal());
				
				// The name is resolved only when this runs, so a renamed target fails then rather
				// than at compile time.
				_activity.iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal.ConsultaNotaFiscalPedidoActivity", parametros);
				
			} catch (Exception e) {
                // Any exception in building the map or starting the screen is routed to
                // AndroidExceptionHandler.
                AndroidExceptionHandler.handle(e);
			}
		}

	}

	public String getLabel() {
		return AppMessages.get("atendimento.button.historicovendas.notafiscal");
	}
		 

	public int getImage() {
		return R2.drawable.ic_menu_historico_vendas_nf;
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
