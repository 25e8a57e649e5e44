/*
 * Links one chart or table indicator to an entity name, a key and a decimal value. Its natural
 * order comes from the indicator's column position, so a sorted list of these follows the column
 * order of the table.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;

import java.math.BigDecimal;

public class IndicadorFiltroParametroTO implements Comparable<IndicadorFiltroParametroTO> {

	
	private IndicadorGraficoTabelaTO indicadorGraficoTabelaTO;
	
	private String entityName;
	
	private String chave;
	
	private BigDecimal valor;

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public String getChave() {
		return chave;
	}
	
	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public IndicadorGraficoTabelaTO getIndicadorGraficoTabelaTO() {
		return indicadorGraficoTabelaTO;
	}

	public void setIndicadorGraficoTabelaTO(
			IndicadorGraficoTabelaTO indicadorGraficoTabelaTO) {
		this.indicadorGraficoTabelaTO = indicadorGraficoTabelaTO;
	}

	/**
	 * Wraps both column positions in Long and compares them numerically, so column 2 sorts before
	 * column 10 (a negative result). Both objects need indicadorGraficoTabelaTO set, or a
	 * NullPointerException is thrown. Two entries in the same column compare as 0 whatever their
	 * chave or valor.
	 */
	@Override
	public int compareTo(IndicadorFiltroParametroTO to) {
		return new Long(this.getIndicadorGraficoTabelaTO().getPosicaoColuna()).compareTo(new Long(to.getIndicadorGraficoTabelaTO().getPosicaoColuna()));
	}
	
}
