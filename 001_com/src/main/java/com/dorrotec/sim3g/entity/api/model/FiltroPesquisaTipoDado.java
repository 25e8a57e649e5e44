/*
 * Envers-audited entity that describes a data type for search filters by a description and a short
 * code in sglTipoDado, with getPK and setPK delegating to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class FiltroPesquisaTipoDado implements IPrimaryKey, IDescricao{
	private static final long serialVersionUID = 1L;
	private long idFiltroPesquisaTipoDado;
	private String descricao;
	private String sglTipoDado;
	private String codigoERP;
	private long wsVersao;

	public long getPK() {
		return this.getIdFiltroPesquisaTipoDado();
	}

	public void setPK(long value) {
		this.setIdFiltroPesquisaTipoDado(value);
	}	

	public long getIdFiltroPesquisaTipoDado() {
		return this.idFiltroPesquisaTipoDado;
	}

	public void setIdFiltroPesquisaTipoDado(long value) {
		this.idFiltroPesquisaTipoDado = value;
	}
		
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String value) {
		this.descricao = value;
	}

	public String getSglTipoDado() {
		return this.sglTipoDado;
	}

	/**
	 * No check is made against the SglTipoDado constants, so any string, null included, is stored
	 * as given.
	 */
	public void setSglTipoDado(String value) {
		this.sglTipoDado = value;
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

	/**
	 * The four codes are compile-time constants, so they can be read as
	 * FiltroPesquisaTipoDado.SglTipoDado.DATA without creating an instance of this inner class.
	 */
	public class SglTipoDado {
		public static final String NUMERO_FRACIONARIO = "NF";
		public static final String NUMERO_INTEIRO = "NI";
		public static final String ALFANUMERICO = "AF";
		public static final String DATA = "DT";
	}
}
