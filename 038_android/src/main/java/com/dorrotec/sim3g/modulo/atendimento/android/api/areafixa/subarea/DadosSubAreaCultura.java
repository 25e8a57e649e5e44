/*
 * Keeps a culture, technology level and note in one static, lazily created instance, so the values
 * outlive any single activity until reset nulls all three.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea;

public class DadosSubAreaCultura {

	private static DadosSubAreaCultura instance = null;
	
	public String cultura;
	
	public String observacao;
	
	public String nivelTecnologico;
	
	private DadosSubAreaCultura() {}

	public static DadosSubAreaCultura getInstance() {
		if (instance == null) {
			instance = new DadosSubAreaCultura();
		}
		
		return instance;
	}
	
	public void reset() {
		cultura = null;
		nivelTecnologico = null;
		observacao = null;
	}
}
