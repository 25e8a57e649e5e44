/*
 * Menu entry labeled "Aprovações" that opens the online approval listing. executar takes one of
 * two paths. From the query screen it passes that screen's user id under IDUSUARIO to
 * iniciarActivity by class name. From either of two attendance activities it reads the client and
 * user ids by reflection and builds an explicit Intent itself. Any other activity gets no launch.
 * getOrdem places the entry using the ConsultaMenu ordering constants.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.util.api.RetrofitUtil;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ConsultaAprovacaoService implements IMenuConsultaAndroid {

	private RetrofitUtil retrofitUtil;

	@Override
	public void executar(Activity activity) {
		
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		
		if (activity instanceof ConsultaActivity) {
			
			// The user id here is the one ConsultaActivity read from its own launching intent.
			parametros.put("IDUSUARIO", ((ConsultaActivity)activity).getIdUsuario());
			String activityName = "com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity";
			((ConsultaActivity)activity).iniciarActivity(activityName, parametros);
			
		} else {
			
			Long idUsuario = null;
			Long idCliente = null;

			try {
				Class<?> clsAtendimentoActivity = null;
				// Matched by exact class name, so a subclass of either attendance activity leaves
				// the class null and nothing is launched.
				if (activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity")){
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				} else if (activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity")) {
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
				}
				
				if (clsAtendimentoActivity != null) {
					
					// getDeclaredMethods lists only methods declared on that class itself, so a
					// getter inherited from a superclass is not found.
					Method[] methods = clsAtendimentoActivity.getDeclaredMethods();
					
					// The client id is read in its own pass first so it is known before the
					// user-id pass builds the Intent; a null result leaves CLIENTE off.
					for (int i=0; i < methods.length; i++) { 
						Method m = methods[i];
						if (m.getName().equalsIgnoreCase("getIdCliente")) {
							// The getter must return a Long or null; any other type fails the
							// cast.
							idCliente = (Long) m.invoke(activity, null);
						}
					}
					
					for (int i=0; i < methods.length; i++) { 
						Method m = methods[i];
						if (m.getName().equalsIgnoreCase("getIdUsuario")) {
							idUsuario = (Long) m.invoke(activity, null);
							
							// The target activity is loaded through the custom class loader by
							// name rather than referenced directly.
							Class<?> bPedidoComercioClientActivity = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity");
				            Intent it = new Intent(activity, bPedidoComercioClientActivity);
				            it.putExtra("IDUSUARIO", idUsuario);
				            // The same user id is sent under both IDUSUARIO and USUARIO.
				            it.putExtra("USUARIO", idUsuario);
				            
				            if (idCliente != null) {
				            	it.putExtra("CLIENTE", idCliente);
				            }
				            
				            // ActionBarActivity callers go through its iniciarActivity; other
				            // activities use the plain startActivity.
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
		return R2.drawable.ic_check_grey_36dp;
	}

	@Override
	public String getLabel() {
		return "Aprovações";
	}

	@Override
	public int getOrdem() {
		return ConsultaMenu.aprovacao;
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
