/*
 * Opens the product-history screen from whatever screen hosts this menu entry, and passes it the
 * user id and, where one can be read, the client id. A ConsultaActivity host gives its user id
 * directly and starts the target by class name with a parameter map. Any other host is read by
 * reflection: its declared getIdCliente and getIdUsuario methods are invoked, and an Intent is
 * built and started for a result. getLabel, getImage and getOrdem supply the menu text, the icon
 * and the position, the last taken from ConsultaMenu.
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

public class ConsultaHistoricoProdutoService implements IMenuConsultaAndroid {

	@Override
	public void executar(Activity activity) {
		
		if(activity instanceof ConsultaActivity) {
			ConsultaActivity _activity = (ConsultaActivity) activity;
			// The target's result comes back to the host under this request code, so the host's
			// result handling must check for the same value.
			final int REQUEST_CODE_PEDIDO = 43;
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			   // IDUSUARIO and USUARIO both receive the same user id from getIdUsuario.
			   parametros.put("IDUSUARIO",((ConsultaActivity)activity).getIdUsuario());
			   
			try {   
				parametros.put("USUARIO",_activity.getIdUsuario());
				_activity.iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto.ConsultaProdutoHistoricoActivity", parametros, REQUEST_CODE_PEDIDO);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			} 
		}else {  
			
			try {   
				Class cls = null;		
				// The reflection target is chosen by the host's exact runtime class name, and
				// Class.forName throws ClassNotFoundException into the catch below if that class
				// is absent.
				if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				else if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
				else 
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
					
				if(cls != null) {
		            // getDeclaredMethods lists only methods the class itself declares, so a getter
		            // that is only inherited from a superclass is not found.
		            Method[] methlist = cls.getDeclaredMethods();		            
		            
		            Long idCliente = null;		            
		            // The client id is read in its own pass first, so it is known when the Intent
		            // is built in the next loop; if no getIdCliente is declared it stays null and
		            // no CLIENTE extra is added.
		            for(int i=0;i<methlist.length;i++){
		            	Method m = methlist[i];
		            	if(m.getName().equalsIgnoreCase("getIdCliente")){
		            		
		            		// The return value is cast to Long, so a getter that returns any other
		            		// type throws ClassCastException into the catch.
		            		idCliente = (Long) m.invoke(activity,null);		            		
		            	}
		            }
									   
					for(int i=0;i<methlist.length;i++){
						Method m = methlist[i];
						if(m.getName().equalsIgnoreCase("getIdUsuario")){
							
							Long retobj = (Long) m.invoke(activity,null);
							
				       	  final String nomePedidoActivty = "com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto.ConsultaProdutoHistoricoActivity";
				       	  
				       	  // The screen is named only by a string and loaded through the shared
				       	  // custom class loader, so nothing here refers to it at compile time.
				       	  Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass(nomePedidoActivty);
				       	  
				       	  Intent intent = new Intent(activity, activityClass);
				       	  intent.putExtra("IDUSUARIO", retobj);
				       	  intent.putExtra("USUARIO", retobj);	    
				       	  
				       	  if(idCliente != null)
				       	  intent.putExtra("CLIENTE", idCliente);	  
				       	  
				    	  // This request code differs from the 43 used in the ConsultaActivity
				    	  // branch, so a host that reads results must expect the code of its own
				    	  // path.
				    	  final int REQUEST_ULTIMO_ATENDIMENTO = 1040;
				
				    	  // ActionBarActivity hosts launch through their own
				    	  // iniciarActivityForResult, and any other activity uses the platform
				    	  // startActivityForResult.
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
		return AppMessages.get("atendimento.button.historicovendas.produto");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_mono_historico_produto;
	}
	
	@Override
	public int getOrdem(){
		// The position is 65, which sits between pedido at 60 and titulosFinanceiro at 70.
		return ConsultaMenu.historicoProduto;
	}
	
	public boolean seta(){
		return true;
	}
	
	public boolean isNegrito() {
		return false;
	}

}
