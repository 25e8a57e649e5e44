/*
 * Envers-audited entity holding a description, a validity window of two Dates and a
 * controleFlexList. The accessors just read and write fields. No check keeps dataInicioVigencia
 * before dataFimVigencia, and either date may be null.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Flex implements IPrimaryKey, IDescricao {
	private static final long serialVersionUID = 1L;
	private long idFlex;
	private String descricao;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private List controleFlexList;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Unlike the other entities here, getPK and setPK use the idFlex field directly instead of
	 * going through the id accessors, so an override of getIdFlex would not change what getPK
	 * returns.
	 */
	public long getPK() {
		return this.idFlex;
	}

	public void setPK(long pkValue) {
		this.idFlex = pkValue;
	}

	public long getIdFlex() {
		return this.idFlex;
	}

	public void setIdFlex(long value) {
		this.idFlex = value;
	}
		
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String value) {
		this.descricao = value;
	}
		
	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date value) {
		this.dataInicioVigencia = value;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date value) {
		this.dataFimVigencia = value;
	}
	
	@NotAudited
	public List getControleFlexList() {	   
	   return this.controleFlexList;
	}

	public void setControleFlexList(List value) {
		this.controleFlexList = value;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String value) {
		this.codigoERP = value;
	}
	
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long value){
		this.wsVersao = value;
	}
		
}
