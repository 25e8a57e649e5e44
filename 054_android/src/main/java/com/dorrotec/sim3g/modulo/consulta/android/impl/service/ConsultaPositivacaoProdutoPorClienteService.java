/*
 * Opens the per-client product positivation search. A ConsultaActivity host starts it by name with
 * no parameters. An atendimento v2 or v3 host is read by reflection for its declared getIdCliente
 * and getIdUsuario, and an Intent carrying those values is started without a result. The extras
 * use the lower-case keys idUsuario and idCliente, not the upper-case keys used by the other query
 * entries.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.Method;

public class ConsultaPositivacaoProdutoPorClienteService implements IMenuConsultaAndroid {

	@Override
	public void executar(Activity activity) {
		if(activity instanceof ConsultaActivity) {
			((ConsultaActivity)activity).iniciarActivity("com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.pesquisaproduto.porcliente.ProdutoPositivacaoPorClientePesquisaActivity");
		}else {

			try {   
				Class cls = null;		
				// Only these two exact runtime class names set cls; any other host skips the
				// launch.
				if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity");
				else if(activity.getClass().getName().equals("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity"))
						cls = Class.forName("com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity");
					
				if(cls != null) {
		            Method[] methlist = cls.getDeclaredMethods();		            
		            
		            // The client id is gathered first so the Intent can include it; it stays null
		            // when no getIdCliente is declared.
		            Long idCliente = null;		            
		            for(int i=0;i<methlist.length;i++){
		            	Method m = methlist[i];
		            	if(m.getName().equalsIgnoreCase("getIdCliente")){
		            		
		            		// The getter's result is cast to Long, so any other return type throws
		            		// into the catch.
		            		idCliente = (Long) m.invoke(activity,null);		            		
		            	}
		            }
									   
					for(int i=0;i<methlist.length;i++){
						Method m = methlist[i];
						if(m.getName().equalsIgnoreCase("getIdUsuario")){
							
							// The user id is read from the matching declared getter, compared
							// ignoring case.
							Long retobj = (Long) m.invoke(activity,null);
							
							final String nomeActivty = "com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.pesquisaproduto.porcliente.ProdutoPositivacaoPorClientePesquisaActivity";
				       	    
				       	    // The target is loaded by string through the shared custom loader, and
				       	    // a missing class throws into the catch.
				       	    Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass(nomeActivty);
				       	  
				       	    Intent intent = new Intent(activity, activityClass);
				       	    // Only idUsuario is set here, with no separate USUARIO copy.
				       	    intent.putExtra("idUsuario", retobj);
				       	    
				       	    // idCliente is attached only when a non-null client id was read.
				       	    if(idCliente != null)
				       	    	intent.putExtra("idCliente", idCliente);
				       	    
					    	  // ActionBarActivity hosts use iniciarActivity, and other activities
					    	  // use startActivity.
					    	  if (activity instanceof ActionBarActivity) {
					    		  ((ActionBarActivity)activity).iniciarActivity(intent);
					    	  } else {
					    		  activity.startActivity(intent);
					    	  }
				       }           
					}
			   }
			}catch (Exception e) {
				
			}
		}
	}

	@Override
	public String getLabel() {
		return AppMessages.get("produto.positivacao.por.cliente.title");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_thumbs_up_down_grey600_36dp;
	}

	@Override
	public int getOrdem() {
		// The position is 100 in ConsultaMenu.
		return ConsultaMenu.positivacaoProdutoPorCliente;
	}
	
	public boolean seta(){
		return true;
	}
	
	public boolean isNegrito() {
		return false;
	}

}
