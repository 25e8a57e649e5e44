/*
 * Menu entry labeled "Cota" that opens the quota distribution listing. When called from the query
 * screen, executar hands that screen's user id under IDUSUARIO to iniciarActivity with the target
 * class name. When called from one of the two attendance activities, it obtains the client and
 * user ids by reflection and starts the listing with its own Intent. No other activity triggers a
 * launch. The entry's position comes from ConsultaMenu.cota.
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

public class ConsultaCotaService implements IMenuConsultaAndroid {

	@Override
	public void executar(Activity activity) {
		
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		
		if(activity instanceof ConsultaActivity){
			// The user id comes from the value ConsultaActivity took from its launching intent.
			parametros.put("IDUSUARIO",((ConsultaActivity)activity).getIdUsuario());
			ConsultaActivity atual = (ConsultaActivity)activity;
			String activityName ="com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.DistribuicaoCotaListagemActivity";
			atual.iniciarActivity(activityName, parametros);
			
		} else {
			Long idUsuario=null;
			Long idCliente = null;
			try {
				Class<?> clsAtendimentoActivity = null;
				// Only these two exact class names are recognized; for any other caller the class
				// stays null and the method ends without launching.
				if (activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity")){
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				} else if (activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity")) {
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
				}
				
				if(clsAtendimentoActivity!=null){
					
					// Only methods declared directly on the matched class are searched, not
					// inherited ones.
					Method[] methods = clsAtendimentoActivity.getDeclaredMethods();
					
					// The client id pass runs before the user-id pass so that CLIENTE can be
					// attached to the Intent built there.
					for (int i=0;i<methods.length;i++) { 
						Method m = methods[i];
						if(m.getName().equalsIgnoreCase("getIdCliente")){
							idCliente = (Long)m.invoke(activity, null);
						}
					}
					
					for (int i=0;i<methods.length;i++) { 
						Method m = methods[i];
						if(m.getName().equalsIgnoreCase("getIdUsuario")){
							
							// The getter's result is cast to Long, so it must return a Long or
							// null.
							idUsuario = (Long)m.invoke(activity, null);
							
							// Loaded by name through ActivityClassLoader.customClassLoader to
							// build the explicit Intent.
							Class<?> bPedidoComercioClientActivity = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.DistribuicaoCotaListagemActivity");
				            Intent it = new Intent(activity, bPedidoComercioClientActivity);
				            // IDUSUARIO and USUARIO both carry the user id, and CLIENTE is added
				            // only when a client id was found.
				            it.putExtra("IDUSUARIO",idUsuario);
				            it.putExtra("USUARIO",idUsuario);
				            if(idCliente!=null){
				            	it.putExtra("CLIENTE",idCliente);
				            }
				            // Callers that are ActionBarActivity instances launch through
				            // iniciarActivity; any other activity uses startActivity.
				            if (activity instanceof ActionBarActivity){
								((ActionBarActivity) activity).iniciarActivity(it);
				            } else {
							    activity.startActivity(it);
							}
						}
					}
				}
			} catch (Exception e){ 
			}
		}
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_create_grey600_36dp;
	}

	@Override
	public String getLabel() {
		return "Cota";
	}

	@Override
	public int getOrdem() {
		return ConsultaMenu.cota;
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
