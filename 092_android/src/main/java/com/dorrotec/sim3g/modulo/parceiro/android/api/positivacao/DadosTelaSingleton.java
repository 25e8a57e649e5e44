/*
 * Holds one shared instance that carries the list data and the selected item between the list
 * screen and the detail screen that is started from it.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao;

import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;

public class DadosTelaSingleton {


	// Aplicando o padrão Singleton
	private DadosTelaSingleton() {
	}

	static DadosTelaSingleton instancia;

	public static DadosTelaSingleton getInstance() {
		if (instancia == null) {
			instancia = new DadosTelaSingleton();
		}
		return instancia;
	}
	
	/**
	 * Set when an item is opened from the list, just before the details activity is started.
	 */
	public ParceiroPositivacaoTO dadosTO ;
	/**
	 * Must be filled before the list activity is created, because its frame reads the list
	 * immediately; a back press on that activity clears it.
	 */
	public ParceiroPositivacaoDadosIniciaisTO  dadosListaTO;
}
