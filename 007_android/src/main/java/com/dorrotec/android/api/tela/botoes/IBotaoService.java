/*
 * Menu button contract; getOrdem and getLabel set the sort order used by BotaoComparator.
 */
package com.dorrotec.android.api.tela.botoes;

import android.app.Activity;

import com.dorrotec.osgi.api.services.IService;

public interface IBotaoService extends IService {
	
	public String getLabel();
	
	public boolean seta();
	
	public void executar(Activity activity);
	
	public int getOrdem();
	
	public int getImage();
	
	public boolean isNegrito();

}
