/*
 * Menu entry that opens the attendance history screen. Unlike the other entries shown, seta
 * returns true. The user id always comes from the thread-local current user rather than from the
 * caller. From the query screen or PrincipalActivity, only IDUSUARIO is passed, and launch
 * failures go to AndroidExceptionHandler. Any other caller gets the 360-view variant: ISVISAO360
 * is true, and IDCLIENTE is added when the attendance activity's getIdCliente returns a value.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ConsultaHistoricoAtendimentoService implements IMenuConsultaAndroid {

	@Override
	public void executar(Activity activity) {
		
		if (activity instanceof ConsultaActivity) {
			
			ConsultaActivity atual = (ConsultaActivity) activity;
		
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			// Taken from Sim3gThreadLocal's current user, not from ConsultaActivity.getIdUsuario.
			parametros.put("IDUSUARIO",Sim3gThreadLocal.getUsuario().getIdUsuario());
			
			try {
				atual.iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity", parametros);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
			
		} else if (activity instanceof PrincipalActivity) {
			
			PrincipalActivity atual = (PrincipalActivity) activity;
			
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put("IDUSUARIO",Sim3gThreadLocal.getUsuario().getIdUsuario());
			
			try {
				atual.iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity", parametros);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
			
		} else {
		
			Class<?> clsAtendimentoActivity;
			
			try {
				
				// Unlike the other entries, an activity not matched by name falls back to the v2
				// attendance class instead of skipping reflection.
				if (activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity")){
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				} else if (activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity")) {
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
				} else {
					clsAtendimentoActivity = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
				}
				
				Long idCliente=null;
				
				if (clsAtendimentoActivity != null) {
					
					// Only methods declared on the chosen class are searched; the result must be a
					// Long or null to pass the cast.
					Method[] methods = clsAtendimentoActivity.getDeclaredMethods();
					
					for (int i=0;i<methods.length;i++) { 
						Method m = methods[i];
						if(m.getName().equalsIgnoreCase("getIdCliente")){
							idCliente = (Long)m.invoke(activity, null);
						}
					}
				}
				
				// The map holds Object values because it mixes the Long user id with the Boolean
				// ISVISAO360 flag.
				HashMap<String, Object> parametros = new HashMap<String, Object>();
				parametros.put("IDUSUARIO",Sim3gThreadLocal.getUsuario().getIdUsuario());
				// This flag is set only on this path, which separates the 360 view from the plain
				// history opened from the query and main screens.
				parametros.put("ISVISAO360", true);
				
				if (idCliente != null) {
					parametros.put("IDCLIENTE", idCliente);
				}
				
				// In this path only ActionBarActivity callers launch the history screen; other
				// activity types return without starting anything.
				if (activity instanceof ActionBarActivity) {
					((ActionBarActivity) activity).iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity", parametros);
				}
			} catch (Exception e) { 
				// Errors here are only printed to the stack trace, unlike the first two paths,
				// which use AndroidExceptionHandler.
				e.printStackTrace();
			}	
		}
		
		
	}

	@Override
	public String getLabel() {
		// The label comes from AppMessages, whereas the other entries use fixed strings.
		return AppMessages.get("atendimento.button.hitoricoatendimentos");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_mono_duas_pessoas;
	}

	@Override
	public int getOrdem() {
		return ConsultaMenu.historicoAtendimento;
	}

	@Override
	public boolean seta() {
		return true;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}
}
