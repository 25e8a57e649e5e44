/*
 * Edit-menu entry that opens the area-mapping screen for the selected local. It passes the local,
 * the user and the client's id and name, using request code 1038. When no local is chosen, shown
 * by an id of 0, it shows a warning dialog instead.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.MapeamentoAreaActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteEditarService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class MapeamentoPontoLocalService implements IMenuClienteEditarService{

	@Override
	public void executar(Activity activity) {

		if(((AtendimentoActivity)activity).getIdLocal() != 0){
			HashMap<String, Object> parametros = new HashMap<String, Object>();
			parametros.put("IDLOCAL",((AtendimentoActivity)activity).getIdLocal());
			parametros.put("IDUSUARIO",((AtendimentoActivity)activity).getIdUsuario());
			// Reads the client that AtendimentoFrame stored through atualizaClienteSelecionado or
			// setClienteTO.
			parametros.put("IDCLIENTE",((AtendimentoActivity)activity).getTelaAtendimento().getClienteTO().getId());  
			parametros.put("CLIENTENOME",((AtendimentoActivity)activity).getTelaAtendimento().getClienteTO().getNomeCliente()); 
			
			((AtendimentoActivity) activity).iniciarActivityForResult(MapeamentoAreaActivity.class.getName(), parametros, 1038);
		}else{
			WsDialog.showAvisoDialog(activity, AppMessages.get("atendimento.local.alerta"));
			}
		}

	@Override
	public String getLabel() {
		return "atendimento.button.areafixa";
	}

	@Override
	public int getImage() {
		return R2.drawable.ws_icone_menu_cadastro_mapeamento;
	}

	@Override
	public int getOrdem() {
		// Ordering value 9, one above the sede point entry's 8.
		return 9;
	}

	@Override
	public boolean seta() {
		return false;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}
}
