/*
 * Opens the company-wide product positivation search without passing any parameters. A
 * ConsultaActivity host starts it by class name. Any other host gets an Intent for the class
 * loaded through the shared custom loader, started with iniciarActivity on ActionBarActivity hosts
 * and with startActivity otherwise.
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

public class ConsultaPositivacaoProdutoService implements IMenuConsultaAndroid {

	@Override
	public void executar(Activity activity) {
		if(activity instanceof ConsultaActivity) {
			((ConsultaActivity)activity).iniciarActivity("com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.pesquisaproduto.ProdutoPositivacaoPesquisaActivity");
		}else {

			try{				
				// No host class check is made, so every host that is not a ConsultaActivity takes
				// this Intent path.
				Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.pesquisaproduto.ProdutoPositivacaoPesquisaActivity");
				Intent intent = new Intent(activity, activityClass);
				
				if (activity instanceof ActionBarActivity) {
					((ActionBarActivity)activity).iniciarActivity(intent);
			  	} else {
			  		activity.startActivity(intent);
			  	}
			}catch(Exception e) {}
		}
	}

	@Override
	public String getLabel() {
		return AppMessages.get("produto.positivacao.por.empresa.title");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_thumbs_up_down_grey600_36dp;
	}

	@Override
	public int getOrdem() {
		// The position is 110, the entry after positivacaoProdutoPorCliente at 100.
		return ConsultaMenu.positivacaoProduto;
	}
	
	public boolean seta(){
		return true;
	}
	
	public boolean isNegrito() {
		return false;
	}

}
