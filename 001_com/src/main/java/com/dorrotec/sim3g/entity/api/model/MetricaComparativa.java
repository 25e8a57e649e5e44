/*
 * Pairs two PlanejamentoMetrica references, planejamentoMetricaOri and planejamentoMetricaDes, in
 * an audited record. The record also carries the idnComparacao flag, a descricaoMetricaDestino
 * text and a cor string. All members are plain accessors, and getPK and setPK forward to the
 * idMetricaComparativa accessors so key-based and specific code share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MetricaComparativa implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idMetricaComparativa;
	private PlanejamentoMetrica planejamentoMetricaOri;
	/**
	 * The two references are independent, and nothing here prevents both from pointing at the same
	 * PlanejamentoMetrica or from being null.
	 */
	private PlanejamentoMetrica planejamentoMetricaDes;
	/**
	 * Starts at 0, and the setter accepts any byte, so values other than 0 and 1 are stored
	 * unchanged.
	 */
	private byte idnComparacao = 0;	
	private String descricaoMetricaDestino;
	/**
	 * cor is kept as free text, and no format is checked here.
	 */
	private String cor;
	
	private long wsVersao;
	private String codigoERP;

	/* GETs and SETs */

	public long getPK() {
		return getIdMetricaComparativa();
	}

	public void setPK(long pkValue) {
		setIdMetricaComparativa(pkValue);
	}
	
	public long getIdMetricaComparativa() {
		return idMetricaComparativa;
	}
	
	public void setIdMetricaComparativa(long idMetricaComparativa) {
		this.idMetricaComparativa = idMetricaComparativa;
	}
	
	public byte getIdnComparacao() {
		return idnComparacao;
	}

	public void setIdnComparacao(byte idnComparacao) {
		this.idnComparacao = idnComparacao;
	}
	
	public PlanejamentoMetrica getPlanejamentoMetricaOri() {
		return planejamentoMetricaOri;
	}

	public void setPlanejamentoMetricaOri(
			PlanejamentoMetrica planejamentoMetricaOri) {
		this.planejamentoMetricaOri = planejamentoMetricaOri;
	}

	public PlanejamentoMetrica getPlanejamentoMetricaDes() {
		return planejamentoMetricaDes;
	}
	
	public void setPlanejamentoMetricaDes(
			PlanejamentoMetrica planejamentoMetricaDes) {
		this.planejamentoMetricaDes = planejamentoMetricaDes;
	}

	public String getDescricaoMetricaDestino() {
		return descricaoMetricaDestino;
	}
	
	public void setDescricaoMetricaDestino(String descricaoMetricaDestino) {
		this.descricaoMetricaDestino = descricaoMetricaDestino;
	}
	
	public String getCor() {
		return cor;
	}
	
	public void setCor(String cor) {
		this.cor = cor;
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
