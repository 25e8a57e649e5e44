/*
 * Persisted, Envers-audited lookup for a kind of input component. It pairs a description with a
 * two-letter code from SglComponente and with an ERP code. clone(old) builds a new instance from
 * another one, and getPK/setPK expose the id to code that works through IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class CuboTipoComponente implements IPrimaryKey, IDescricao {

	private final static long	serialVersionUID	= 1;

	private long				idCuboTipoComponente;
	private String				descricao;
	private String				sglTipoDado;
	private List				cuboProfileParametro;
	private String				codigoERP;
	private long				wsVersao;

	/**
	 * Retorna um clone
	 * 
	 * @param old
	 * @return
	 */
	public CuboTipoComponente clone(CuboTipoComponente old) {
		// Copies from the argument, not from this, and never reads the receiver, so any instance
		// can be used to call it. Only the key, description, sglTipoDado and the list reference
		// are copied. codigoERP and wsVersao keep their defaults (null and 0), and both objects
		// share one list. A null old throws NullPointerException at old.getPK().
		CuboTipoComponente clone = new CuboTipoComponente();

		clone.setPK(old.getPK());
		clone.setDescricao(old.getDescricao());
		clone.setSglTipoDado(old.getSglTipoDado());
		clone.setCuboProfileParametro(old.getCuboProfileParametro());

		return clone;
	}

	public long getPK() {
		return getIdCuboTipoComponente();
	}

	public void setPK(long pkValue) {
		setIdCuboTipoComponente(pkValue);
	}

	public long getIdCuboTipoComponente() {
		return idCuboTipoComponente;
	}

	public void setIdCuboTipoComponente(long idCuboTipoComponente) {
		this.idCuboTipoComponente = idCuboTipoComponente;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoDado() {
		return sglTipoDado;
	}

	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

	public List getCuboProfileParametro() {
		return cuboProfileParametro;
	}

	public void setCuboProfileParametro(List cuboProfileParametro) {
		this.cuboProfileParametro = cuboProfileParametro;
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

	/**
	 * Although this is an inner class, it holds only compile-time String constants, so they are
	 * read as CuboTipoComponente.SglComponente.TEXTBOX without an instance of either class.
	 */
	public class SglComponente {
		public static final String	RADIOBUTTON			= "RB";
		public static final String	CHECKBOX			= "CH";
		public static final String	TEXTBOX				= "TX";		
		public static final String	COMBOBOX			= "CB";
		public static final String	PESQUISA_SIMPLES	= "PS";
		public static final String	FAIXA_DATA			= "FD";
	}

}
