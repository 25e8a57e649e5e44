/*
 * Holds the fields of one sub-area in a single static, lazily created instance, so every caller of
 * getInstance reads and writes the same values until reset nulls all of them.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.math.BigDecimal;
import java.util.List;

public class DadosSubArea {

	private static DadosSubArea instance = null;
	
	public List<Cultura> culturas;

	public String tipoArea;
	
	public String descricao;
	
	public BigDecimal tamanhoArea;
	
	public BigDecimal tamanhoAreaNecessario;
	
	private DadosSubArea() {}

	/**
	 * Creates the object on the first call and hands back that same object on every later call.
	 */
	public static DadosSubArea getInstance() {
		if (instance == null) {
			instance = new DadosSubArea();
		}
		
		return instance;
	}
	
	public void reset() {
		culturas = null;
		tipoArea = null;
		descricao = null;
		tamanhoArea = null;
		tamanhoAreaNecessario = null;
	}
}
