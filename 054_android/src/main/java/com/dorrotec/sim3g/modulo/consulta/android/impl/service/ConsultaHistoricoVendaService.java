/*
 * Opens the order query screen and passes it the user id under both the IDUSUARIO and USUARIO
 * keys. A ConsultaActivity host supplies the id directly. An atendimento v2 or v3 host is read by
 * reflection through its declared getIdUsuario method. Unlike the product-history and order
 * entries, this screen is started without waiting for a result, and no client id is passed.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ConsultaHistoricoVendaService implements IMenuConsultaAndroid {

	@Override
	public void executar(Activity activity) {
		
		if(activity instanceof ConsultaActivity) {
			ConsultaActivity _activity = (ConsultaActivity) activity;
			// Both keys receive the same user id.
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			   parametros.put("IDUSUARIO",((ConsultaActivity)activity).getIdUsuario());
			   
			try {   
				parametros.put("USUARIO",_activity.getIdUsuario());
				_activity.iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.ConsultaPedidoActivity", parametros);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			} 
		}else {  
			
			try {   
				Class cls = null;		
				// Only these two exact class names set cls; for any other host cls stays null, the
				// block below is skipped and nothing is launched.
				if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				else if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
					
				if(cls != null) {
		            // Only methods declared by that class itself are listed, and names are
		            // compared ignoring case.
		            Method[] methlist = cls.getDeclaredMethods();
									   
					for(int i=0;i<methlist.length;i++){
						Method m = methlist[i];
						if(m.getName().equalsIgnoreCase("getIdUsuario")){
							
							// A getter that returns anything other than a Long throws
							// ClassCastException here.
							Long retobj = (Long) m.invoke(activity,null);
							
				       	  final String nomePedidoActivty = "com.dorrotec.sim3g.modulo.pedido.android.api.consulta.ConsultaPedidoActivity";
				       	  
				       	  // The target is loaded by name through the shared loader; if it cannot
				       	  // be found, the exception ends in the catch below with no screen opened.
				       	  Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass(nomePedidoActivty);
				       	  
				       	  Intent intent = new Intent(activity, activityClass);
				       	  intent.putExtra("IDUSUARIO", retobj);
				       	  intent.putExtra("USUARIO", retobj);	       	  
				    	  			    	 
				    	  // ActionBarActivity hosts start the screen through their own
				    	  // iniciarActivity, and other activities call startActivity directly.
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
		return AppMessages.get("atendimento.button.historicovendas");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_attach_money_grey600_36dp;
	}
	
	@Override
	public int getOrdem(){
		// The position is 40 in ConsultaMenu.
		return ConsultaMenu.historicoVenda;
	}
	
	public boolean seta(){
		return true;
	}
	
	public boolean isNegrito() {
		return false;
	}

}
