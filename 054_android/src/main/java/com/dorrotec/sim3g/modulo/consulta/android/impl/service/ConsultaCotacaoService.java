/*
 * Menu entry labeled "Cotação" that opens the quotation listing. From the query screen, executar
 * forwards the screen's user id as IDUSUARIO to iniciarActivity along with the listing's class
 * name. From either of two attendance activities, it calls their getIdCliente and getIdUsuario by
 * reflection and starts the listing with an explicit Intent. Callers of any other type cause no
 * launch. ConsultaMenu.cotacao gives the entry's position in the list.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ConsultaCotacaoService implements IMenuConsultaAndroid {

	@Override
	public void executar(Activity activity) {
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		
		if (activity instanceof ConsultaActivity) {
			
			// Uses the user id ConsultaActivity stored from its own intent extras.
			parametros.put("IDUSUARIO",((ConsultaActivity)activity).getIdUsuario());
			ConsultaActivity atual = (ConsultaActivity)activity;
			String activityName = "com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.CotacaoListagemActivity"; 
			atual.iniciarActivity(activityName, parametros);
			
		} else {
			
			Long idUsuario = null;
			Long idCliente = null;
			
			try {
				Class<?> clsAtendimentoActivity = null;
				// The caller is identified by its exact runtime class name; subclasses and other
				// activities leave the class null, so no launch happens.
				if (activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity")){
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				} else if (activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity")) {
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
				}
				
				if(clsAtendimentoActivity != null) {
					
					// getDeclaredMethods omits inherited methods, so both getters must be declared
					// on the matched class itself.
					Method[] methods = clsAtendimentoActivity.getDeclaredMethods();
					
					// Reading the client id in a separate first pass makes it available when the
					// user-id pass creates the Intent.
					for (int i = 0; i < methods.length; i++) { 
						Method m = methods[i];
						if(m.getName().equalsIgnoreCase("getIdCliente")){
							idCliente = (Long)m.invoke(activity, null);
						}
					}
					
					for (int i=0;i<methods.length;i++) { 
						Method m = methods[i];
						if(m.getName().equalsIgnoreCase("getIdUsuario")){
							
							// The reflective result must be a Long or null to pass this cast.
							idUsuario = (Long)m.invoke(activity, null);
							
							// The listing class is resolved through the custom class loader
							// instead of a direct reference.
							Class<?> bPedidoComercioClientActivity = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.CotacaoListagemActivity");
				            Intent it = new Intent(activity, bPedidoComercioClientActivity);
				            // The user id goes under two keys, IDUSUARIO and USUARIO; CLIENTE is
				            // set only for a non-null client id.
				            it.putExtra("IDUSUARIO",idUsuario);
				            it.putExtra("USUARIO",idUsuario);
				            if(idCliente != null) {
				            	it.putExtra("CLIENTE",idCliente);
				            }
				            
				            // ActionBarActivity callers use their iniciarActivity helper, while
				            // others call startActivity directly.
				            if (activity instanceof ActionBarActivity) {
								((ActionBarActivity) activity).iniciarActivity(it);
				            } else {
							    activity.startActivity(it);
							}
						}
					}
				}
			} catch (Exception e) { 
				
			}
		}
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_mono_menu_pesquisa_dp36;
	}

	@Override
	public String getLabel() {
		return "Cotação";
	}

	@Override
	public int getOrdem() {
		return ConsultaMenu.cotacao;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}

	@Override
	public boolean seta() {
		return false;
	}

}
