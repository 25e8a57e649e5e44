package com.dorrotec.sim3g.modulo.gps.android.api;

import java.util.ArrayList;

/**
 * Classe responsável por controlar os dados da tela GPS.
 */
public class DadosTelaGPSSingleton {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null. It hands the GPS
	 * screen's result lists to whoever reads them afterwards.
	 */
	private static DadosTelaGPSSingleton instance = new DadosTelaGPSSingleton();

	private ArrayList<PontoGPSTOParcelable> pontosGPSLista;

	private ArrayList<String> idsPontosGPSRemovidosLista;

	/**
	 * Construtor que torna a classe como Singleton.
	 * 
	 */
	private DadosTelaGPSSingleton() {
	}

	/**
	 * Recupera a instância que irá representar este Singleton.
	 * 
	 * @return A instância que representa este Singleton.
	 */
	public static DadosTelaGPSSingleton getInstance() {
		return DadosTelaGPSSingleton.instance;
	}

	/**
	 * Recupera a lista de Ponto GPS e a remove do Singleton.<br>
	 * Antes de recuperar a lista deve ser verificado se ela existe. Para isso
	 * método isExistePontoGPSLista().<br>
	 * Caso não exista uma exception será lançada.
	 * 
	 * @return A lista de Ponto GPS.
	 * @throws Exception
	 * 
	 */
	public ArrayList<PontoGPSTOParcelable> removerPontosGPSLista() throws Exception {
		// Each list can be taken only once. The field is set to null after returning, so a second
		// call throws until the list is set again. Check isExistePontoGPSLista first.
		if (pontosGPSLista == null) {
			throw new Exception("A lista de pontos gps não foi criada.");
		} else {
			ArrayList<PontoGPSTOParcelable> pontosGPSLista = this.pontosGPSLista;
			this.pontosGPSLista = null;
			return pontosGPSLista;
		}
	}

	/**
	 * Define a lista de Ponto GPS.
	 * 
	 * @param pontosGPSLista
	 *            A lista de Ponto GPS de acordo com a ArrayList<TO>.
	 */
	public void setPontosGPSLista(ArrayList<PontoGPSTOParcelable> pontosGPSLista) {
		// Stores the reference as given, and null is accepted; isExistePontoGPSLista then reports
		// false.
		this.pontosGPSLista = pontosGPSLista;
	}

	/**
	 * Recupera a lista de IDs dos Ponto GPS removidos e a remove do Singleton.<br>
	 * Antes de recuperar a lista deve ser verificado se ela existe. Para isso
	 * método isIdsPontosGPSRemovidosLista().<br>
	 * Caso não exista uma exception será lançada.
	 * 
	 * @return A lista de IDs de Ponto GPS.
	 * @throws Exception
	 */
	public ArrayList<String> removerIdsPontosGPSRemovidosLista() throws Exception {
		// Same take-once rule as removerPontosGPSLista. Check isIdsPontosGPSRemovidosLista first.
		if (idsPontosGPSRemovidosLista == null) {
			throw new Exception("A lista de pontos gps não foi criada.");
		} else {
			ArrayList<String> idsPontosGPSRemovidosLista = this.idsPontosGPSRemovidosLista;
			this.idsPontosGPSRemovidosLista = null;
			return idsPontosGPSRemovidosLista;
		}
	}

	/**
	 * Define a lista de IDs de Ponto GPS removidos.
	 * 
	 * @param idsPontosGPSRemovidosLista
	 *            A lista de IDs de Ponto GPS no formato ArrayList<String>.
	 */
	public void setIdsPontosGPSRemovidosLista(ArrayList<String> idsPontosGPSRemovidosLista) {
		this.idsPontosGPSRemovidosLista = idsPontosGPSRemovidosLista;
	}

	/**
	 * Verifica se a lista de Ponto GPS existe.
	 * 
	 * @return true se a lista de Ponto GPS existir.
	 */
	public boolean isExistePontoGPSLista() {
		return (pontosGPSLista != null);
	}

	/**
	 * Verifica se a lista de IDs de Ponto GPS existe.
	 * 
	 * @return true se a lista de IDs de Ponto GPS existir.
	 */
	public boolean isIdsPontosGPSRemovidosLista() {
		return (idsPontosGPSRemovidosLista != null);
	}

}
