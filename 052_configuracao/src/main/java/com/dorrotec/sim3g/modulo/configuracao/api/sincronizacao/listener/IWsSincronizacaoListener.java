/*
 * Extends ISlickGridListener over WsSincronizacaoTO with one extra callback.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.listener;

import com.dorrotec.sim3g.modulo.configuracao.api.to.WsSincronizacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsSincronizacaoListener extends ISlickGridListener<WsSincronizacaoTO>
{
	/**
	 * Receives the complete URL as a single string.
	 */
	public void atualizaURL(String urlCompleta);
	
}
