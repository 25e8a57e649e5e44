/*
 * Opens the invoice lookup screen for orders and passes it the user id, plus the client id when
 * the host can supply one. A ConsultaActivity host gives its user id directly and starts the
 * screen by name with a parameter map. An atendimento v2 or v3 host is read by reflection through
 * its declared getIdCliente and getIdUsuario, and an Intent is built and started without a result.
 * The class is typed both as a menu entry and as IConsultaNotaFiscalService.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.service.IConsultaNotaFiscalService;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ConsultaNotaFiscalService implements IMenuConsultaAndroid, IConsultaNotaFiscalService {

	@Override
	public void executar(Activity activity) {
		
		if(activity instanceof ConsultaActivity) {
			ConsultaActivity _activity = (ConsultaActivity) activity;
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			   // IDUSUARIO and USUARIO are both filled from the same getIdUsuario value.
			   parametros.put("IDUSUARIO",((ConsultaActivity)activity).getIdUsuario());
			   
			try {   
				parametros.put("USUARIO",_activity.getIdUsuario());
				_activity.iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal.ConsultaNotaFiscalPedidoActivity", parametros);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			} 
		}else {  
			
			try {   
				Class cls = null;		
				// Only these two exact runtime class names are handled; any other host leaves cls
				// null and nothing is launched.
				if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				else if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
					
				if(cls != null) {
		            Method[] methlist = cls.getDeclaredMethods();		            
		            
		            // The client id is read in a separate pass before the user-id pass, so it is
		            // ready for the Intent.
		            Long idCliente = null;		            
		            for(int i=0;i<methlist.length;i++){
		            	Method m = methlist[i];
		            	// If more than one declared method matches this name, ignoring case, the
		            	// value from the last one invoked is kept.
		            	if(m.getName().equalsIgnoreCase("getIdCliente")){
		            		
		            		idCliente = (Long) m.invoke(activity,null);		            		
		            	}
		            }
									   
					for(int i=0;i<methlist.length;i++){
						Method m = methlist[i];
						if(m.getName().equalsIgnoreCase("getIdUsuario")){
							
							Long retobj = (Long) m.invoke(activity,null);
							
				       	  final String nomePedidoActivty = "com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal.ConsultaNotaFiscalPedidoActivity";
				       	  
				       	  // The class is resolved by string through the shared custom loader; a
				       	  // missing class throws into the catch.
				       	  Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass(nomePedidoActivty);
				       	  
				       	  Intent intent = new Intent(activity, activityClass);
				       	  intent.putExtra("IDUSUARIO", retobj);
				       	  intent.putExtra("USUARIO", retobj);	    
				       	  
				       	  // CLIENTE is added only when getIdCliente was declared and returned a
				       	  // non-null value.
				       	  if(idCliente != null)
				       	  intent.putExtra("CLIENTE", idCliente);			    	

				    	  // The screen is started without a result, through iniciarActivity on
				    	  // ActionBarActivity hosts and through startActivity otherwise.
				    	  if (activity instanceof ActionBarActivity) {
				    		  ((ActionBarActivity)activity).iniciarActivity(intent);
				    	  } else {
				    		  activity.startActivity(intent);
				    	  }
				       }           
					}
				}
			} catch (Exception e) {
				
			}
		}
	}

	@Override
	public String getLabel() {
		return AppMessages.get("atendimento.button.historicovendas.notafiscal");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_mono_historicodevenda_36dp;
	}
	
	@Override
	public int getOrdem(){
		// The position is 50 in ConsultaMenu.
		return ConsultaMenu.notaFiscal;
	}
	
	public boolean seta(){
		return true;
	}
	
	public boolean isNegrito() {
		return false;
	}

}
