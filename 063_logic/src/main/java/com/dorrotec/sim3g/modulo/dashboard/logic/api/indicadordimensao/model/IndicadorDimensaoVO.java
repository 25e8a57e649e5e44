/*
 * Holds an indicator dimension's id, column, description and order as an immutable value and
 * converts it to and from other shapes. Changes go through the alterar methods, which return a new
 * instance and leave the original untouched. toIndicadorDimensaoTO builds a transfer object, and
 * toIndicadorDimensao copies every field, the id included, into an entity that the caller
 * supplies.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.model;

import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;

public class IndicadorDimensaoVO {
	private long pk;
	private String coluna;
	private String descricao;
	private long ordem;
	
	public IndicadorDimensaoVO(long pk, String coluna, String descricao, long ordem) {
		this.pk = pk;
		this.coluna = coluna;
		this.descricao = descricao;
		this.ordem = ordem;
		
	}

	public long getPk() {
		return pk;
	}
	
	public String getColuna() {
		return coluna;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public long getOrdem() {
		return ordem;
	}

	public IndicadorDimensaoVO alterarColuna(String coluna) {
		return new IndicadorDimensaoVO(pk, coluna, descricao, ordem);
	}

	public IndicadorDimensaoVO alterarDescricao(String descricao) {
		return new IndicadorDimensaoVO(pk, coluna, descricao, ordem);
	}

	public IndicadorDimensaoVO alterarOrdem(long ordem) {
		return new IndicadorDimensaoVO(pk, coluna, descricao, ordem);
	}

	public IndicadorDimensaoTO toIndicadorDimensaoTO() {
		
		IndicadorDimensaoTO to = new IndicadorDimensaoTO();
		to.setIdIndicadorDimensao(pk);
		to.setColuna(coluna);
		to.setDescricao(descricao);
		to.setOrdem(ordem);
		
		return to;
	}
	
	/**
	 * Changes the passed entity in place and returns nothing; its PK is overwritten with this
	 * value's pk.
	 */
	public void toIndicadorDimensao(IndicadorDimensao dimensao) {
		dimensao.setPK(pk);
		dimensao.setColuna(coluna);
		dimensao.setDescricao(descricao);
		dimensao.setOrdem(ordem);
	}
}
