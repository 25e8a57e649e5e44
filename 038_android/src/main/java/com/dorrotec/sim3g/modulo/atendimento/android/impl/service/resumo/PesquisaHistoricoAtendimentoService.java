/*
 * Menu entry that opens the visit history for the current client. From an AtendimentoActivity it
 * collects the local, user, unit and client ids under ID-prefixed keys and starts
 * HistoricoAtendimentoActivity by its class name. It reports order 2, no arrow and normal weight.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class PesquisaHistoricoAtendimentoService implements
		IMenuClientePesquisaService {

	public PesquisaHistoricoAtendimentoService() {
		super();
	}

	public void executar(Activity activity) {
		if (activity instanceof AtendimentoActivity) {

			AtendimentoActivity _activity = (AtendimentoActivity) activity;

            HashMap<String, Long> parametros = new HashMap<String, Long>();
            // The map is filled before the try, so an exception from these getters is not caught
            // here and reaches the caller.
            parametros.put("IDLOCAL", _activity.getIdLocal());
            parametros.put("IDUSUARIO", _activity.getIdUsuario());
            parametros.put("IDUNIDADE", _activity.getIdUnidade());
            parametros.put("IDCLIENTE", _activity.getIdCliente());

			try {
                // This is the same screen IniciarAtendimentoService opens, but it is named by
                // string and LOCAL is sent as IDLOCAL, so the keys differ between the two callers.
                _activity.iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity", parametros);
            } catch (Exception e) {
                // Only failures in starting the activity are handled here, through
                // AndroidExceptionHandler.
                AndroidExceptionHandler.handle(e);
			}
		}
	}

	public String getLabel() {
		return AppMessages.get("atendimento.button.hitoricoatendimentos");
	}

	public int getImage() {
		return R2.drawable.group_gear;
	}

	public int getOrdem() {
		// Order 2 is the highest among the search entries in this group.
		return 2;
	}

	public boolean seta() {
		return false;
	}

	public boolean isNegrito() {
		return false;
	}

}
