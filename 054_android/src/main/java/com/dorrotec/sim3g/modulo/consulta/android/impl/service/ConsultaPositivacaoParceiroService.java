/*
 * Opens the partner positivation search screen without passing any parameters. A ConsultaActivity
 * host is cast to IClassLoaderActivity and handed the class name. Any other host gets an Intent
 * for the class loaded through the shared custom loader, started with iniciarActivity on
 * ActionBarActivity hosts and with startActivity otherwise.
 */
package com.dorrotec.sim3g.modulo.consulta.android.impl.service;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.util.api.AppMessages;

public class ConsultaPositivacaoParceiroService implements IMenuConsultaAndroid {

	@Override
	public void executar(Activity activity) {
		// The cast to IClassLoaderActivity requires ConsultaActivity to implement that interface,
		// and this branch has no try around it.
		if(activity instanceof ConsultaActivity) {
			((IClassLoaderActivity)activity).iniciarActivity("com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.pesquisa.ParceiroPositivacaoPesquisaActivity");
		}else {
			try{				
				// Every host that is not a ConsultaActivity reaches this path, since no class-name
				// check is made here.
				Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.pesquisa.ParceiroPositivacaoPesquisaActivity");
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
		return AppMessages.get("parceiro.positivacao.cliente.title");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_thumbs_up_down_grey600_36dp;
	}

	@Override
	public int getOrdem() {
		// The position is 90 in ConsultaMenu.
		return ConsultaMenu.positivacaoParceiro;
	}
	
	public boolean seta(){
		return true;
	}
	
	public boolean isNegrito() {
		return false;
	}

}
