/*
 * Adds an order query entry to a query menu and also implements IConsultaPedidoService. Choosing
 * it opens the order query screen. The screen starts directly from a ConsultaActivity, or for a
 * result from an AtendimentoActivity with user and partner ids read from Sim3gThreadLocal. The
 * getters supply the label key, icon, ConsultaMenu.pedido position and fixed flags.
 */
package com.dorrotec.sim3g.cliente.cda.android.impl.service.consulta;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.service.IConsultaPedidoService;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.CdaConsultaPedidoActivity;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaMenu;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class CdaConsultaPedidoService implements IMenuConsultaAndroid, IConsultaPedidoService{

	@Override
	public void executar(Activity activity) {
		try{
			// Only ActionBarActivity hosts can start the screen; any other activity does nothing.
			if(activity instanceof ActionBarActivity) {
				ActionBarActivity actionBarActivity = (ActionBarActivity) activity;

				HashMap<String, Long> parametros = new HashMap<String, Long>();
				parametros.put("IDUSUARIO", Sim3gThreadLocal.getUsuario().getIdUsuario());
				// ConsultaActivity is tested before AtendimentoActivity, so it wins when both
				// apply.
				if(activity instanceof ConsultaActivity) {
					actionBarActivity.iniciarActivity(CdaConsultaPedidoActivity.class);		
				}else if(activity instanceof AtendimentoActivity){
					// The current partner id becomes the CLIENTE parameter. This fails if there is
					// no partner in the thread-local, and the catch below handles that.
					parametros.put("CLIENTE", Sim3gThreadLocal.getParceiro().getIdParceiro());					
					// The value comes back as the requestCode in the caller's result callback.
					int REQUEST_ULTIMO_ATENDIMENTO = 1040;
					actionBarActivity.iniciarActivityForResult("com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.CdaConsultaPedidoActivity", parametros, REQUEST_ULTIMO_ATENDIMENTO);
				}
			}
		}catch(Exception e){
			// All exceptions are reported through AndroidExceptionHandler instead of being thrown
			// to the menu.
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public String getLabel() {
		return AppMessages.get("cda.pedido.titulo.consulta.pedido");
	}
	
	@Override
	public int getImage() {
		return R2.drawable.ic_attach_money_grey600_36dp;
	}
	
	@Override
	public int getOrdem() {
		return ConsultaMenu.pedido;
	}
	
	@Override
	public boolean seta(){
		return true;
	}
	
	@Override
	public boolean isNegrito() {
		return false;
	} 

}
