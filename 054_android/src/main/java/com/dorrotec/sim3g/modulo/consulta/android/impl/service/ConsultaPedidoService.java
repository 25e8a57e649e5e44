/*
 * Opens the new-order query screen for a result and passes it the user id, plus the client id when
 * one is available. A ConsultaActivity host starts it by name with a parameter map under request
 * code 43. An atendimento v2 or v3 host is read by reflection for getIdCliente and getIdUsuario,
 * and an Intent is started under request code 1040. The class is typed both as a menu entry and as
 * IConsultaPedidoService.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.service.IConsultaPedidoService;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ConsultaPedidoService implements IMenuConsultaAndroid, IConsultaPedidoService {

	@Override
	public void executar(Activity activity) {
		
		if(activity instanceof ConsultaActivity) {
			ConsultaActivity _activity = (ConsultaActivity) activity;
			// The result returns to the ConsultaActivity under this code, so its result handling
			// must match it.
			final int REQUEST_CODE_PEDIDO = 43;
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			   // Both parameter keys hold the same user id.
			   parametros.put("IDUSUARIO",((ConsultaActivity)activity).getIdUsuario());
			   
			try {   
				parametros.put("USUARIO",_activity.getIdUsuario());
				_activity.iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.ConsultaNovoPedidoActivity", parametros, REQUEST_CODE_PEDIDO);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			} 
		}else {  
			
			try {   
				Class cls = null;		
				// The reflection class comes from the host's exact runtime name; any other name
				// leaves cls null and skips the launch.
				if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				else if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
					
				if(cls != null) {
		            // getDeclaredMethods sees only this class's own methods, not inherited ones.
		            Method[] methlist = cls.getDeclaredMethods();		            
		            
		            Long idCliente = null;		            
		            // This first pass only collects the client id, which stays null when no
		            // matching getter is declared.
		            for(int i=0;i<methlist.length;i++){
		            	Method m = methlist[i];
		            	if(m.getName().equalsIgnoreCase("getIdCliente")){
		            		
		            		idCliente = (Long) m.invoke(activity,null);		            		
		            	}
		            }
									   
					for(int i=0;i<methlist.length;i++){
						Method m = methlist[i];
						if(m.getName().equalsIgnoreCase("getIdUsuario")){
							
							// The value is cast to Long; any other return type throws
							// ClassCastException into the catch.
							Long retobj = (Long) m.invoke(activity,null);
							
				       	  final String nomePedidoActivty = "com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.ConsultaNovoPedidoActivity";
				       	  // The screen is loaded by name through the shared loader, so nothing
				       	  // here refers to it at compile time.
				       	  Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass(nomePedidoActivty);
				       	  
				       	  Intent intent = new Intent(activity, activityClass);
				       	  intent.putExtra("IDUSUARIO", retobj);
				       	  intent.putExtra("USUARIO", retobj);	    
				       	  
				       	  // CLIENTE is attached only when a client id was found.
				       	  if(idCliente != null)
				       	  intent.putExtra("CLIENTE", idCliente);	  
				       	  
				    	  // An atendimento host gets its result under 1040, not the 43 used for
				    	  // ConsultaActivity hosts.
				    	  final int REQUEST_ULTIMO_ATENDIMENTO = 1040;
				
				    	  // ActionBarActivity hosts go through iniciarActivityForResult, and other
				    	  // activities call startActivityForResult directly.
				    	  if (activity instanceof ActionBarActivity) {
				    		  ((ActionBarActivity)activity).iniciarActivityForResult(intent,REQUEST_ULTIMO_ATENDIMENTO);
				    	  } else {
				    		  activity.startActivityForResult(intent,REQUEST_ULTIMO_ATENDIMENTO);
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
		return AppMessages.get("atendimento.button.historicovendas.pedido");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_attach_money_grey600_36dp;
	}

	@Override
	public int getOrdem(){
		// The position is 60 in ConsultaMenu.
		return ConsultaMenu.pedido;
	}
	
	public boolean seta(){
		return true;
	}
	
	public boolean isNegrito() {
		return false;
	}
}
