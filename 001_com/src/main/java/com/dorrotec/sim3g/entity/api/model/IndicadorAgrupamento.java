/*
 * Holds one grouping entry for an Indicador, audited by Hibernate Envers: the indicator, a column
 * name, an ordering number, an ERP code and a version. getPK and setPK read and write
 * idIndicadorAgrupamento directly.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class IndicadorAgrupamento implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idIndicadorAgrupamento;
	/**
	 * A reference to an Indicador, held as an object and null until setIndicador runs.
	 */
	private Indicador indicador;
	private String coluna;
	/**
	 * ordem has no uniqueness or range check here, so two entries for one indicator may share the
	 * same value.
	 */
	private long ordem;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return idIndicadorAgrupamento;
	}

	@Override
	public void setPK(long value) {
		idIndicadorAgrupamento = value;
	}

	public long getIdIndicadorAgrupamento() {
		return idIndicadorAgrupamento;
	}

	public void setIdIndicadorAgrupamento(long idIndicadorAgrupamento) {
		this.idIndicadorAgrupamento = idIndicadorAgrupamento;
	}

	public Indicador getIndicador() {
		return indicador;
	}

	public void setIndicador(Indicador indicador) {
		this.indicador = indicador;
	}

	public String getColuna() {
		return coluna;
	}

	public void setColuna(String coluna) {
		this.coluna = coluna;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
