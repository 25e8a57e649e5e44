/*
 * Menu entry for the invoice history. From an AtendimentoActivity it puts the user, unit, client
 * and local ids into a map and starts NotaFiscalPedidoActivity by class name. The label and icon
 * are those for invoices, and it reports order 1, no arrow and normal weight.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class ConsultaNotaFiscalPainel360Service implements IMenuClientePesquisaService {
	
	public ConsultaNotaFiscalPainel360Service() {
		super();
	}

	public void executar(Activity activity) {
		
		if (activity instanceof AtendimentoActivity) {

			AtendimentoActivity _activity = (AtendimentoActivity) activity;
			// Keys USUARIO, UNIDADE, CLIENTE and LOCAL match the sales history entries, not the
			// IDUSUARIO style used by the financial and history entries.
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			
			try {
				parametros.put("USUARIO", _activity.getIdUsuario());
				parametros.put("UNIDADE", _activity.getIdUnidade());
				parametros.put("CLIENTE", _activity.getIdCliente());
				parametros.put("LOCAL", _activity.getIdLocal());
				
				// The class is named as a string, so its existence is only checked when this runs.
				_activity.iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal.NotaFiscalPedidoActivity", parametros);
				
			} catch (Exception e) {
                // Errors from the id getters or the start call are shown through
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
