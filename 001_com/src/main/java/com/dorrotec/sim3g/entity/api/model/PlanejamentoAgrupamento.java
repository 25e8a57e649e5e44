/*
 * Holds one named grouping tied to a PlanejamentoEntModelo, with two lists of related records, an
 * idnOutros flag and ERP fields. getPK and setPK go through the idPlanejamentoAgrupamento
 * accessors, getDescricao fulfils IDescricao, and Envers audits the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class PlanejamentoAgrupamento implements IPrimaryKey, IDescricao {

	private static final long		serialVersionUID		= 1L;
	
	private long 					idPlanejamentoAgrupamento;
	private String 					descricao;
	private PlanejamentoEntModelo 	planejamentoEntModelo;	
	/**
	 * Both lists are raw List types, so the compiler checks nothing about their elements and
	 * readers must cast. The setters store the caller's list object itself, so later changes to
	 * that list show up here. Both lists stay null until set.
	 */
	private List 					planejamentoAgrupItemList;
	private List 					planejamentoItemList;
	/**
	 * Byte flag that starts at 0 on every new instance.
	 */
	private byte					idnOutros				= 0;
	
	private String					codigoERP;
	private long					wsVersao;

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

	/**
	 * Delegates to getIdPlanejamentoAgrupamento, so both return the same key.
	 */
	public long getPK() {
		return getIdPlanejamentoAgrupamento();
	}

	public void setPK(long pkValue) {
		this.setIdPlanejamentoAgrupamento(pkValue);
	}
	
	public long getIdPlanejamentoAgrupamento() {
		return idPlanejamentoAgrupamento;
	}

	public void setIdPlanejamentoAgrupamento(long idPlanejamentoAgrupamento) {
		this.idPlanejamentoAgrupamento = idPlanejamentoAgrupamento;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public PlanejamentoEntModelo getPlanejamentoEntModelo() {
		return planejamentoEntModelo;
	}

	public void setPlanejamentoEntModelo(PlanejamentoEntModelo planejamentoEntModelo) {
		this.planejamentoEntModelo = planejamentoEntModelo;
	}

	public List getPlanejamentoAgrupItemList() {
		return planejamentoAgrupItemList;
	}

	public void setPlanejamentoAgrupItemList(List planejamentoAgrupItemList) {
		this.planejamentoAgrupItemList = planejamentoAgrupItemList;
	}
	
	public List getPlanejamentoItemList() {
		return planejamentoItemList;
	}
	
	public void setPlanejamentoItemList(List planejamentoItemList) {
		this.planejamentoItemList = planejamentoItemList;
	}

	public byte getIdnOutros() {
		return idnOutros;
	}

	public void setIdnOutros(byte idnOutros) {
		this.idnOutros = idnOutros;
	}

}
