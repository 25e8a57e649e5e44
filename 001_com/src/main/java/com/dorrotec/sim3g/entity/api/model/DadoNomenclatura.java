/*
 * Persisted, Envers-audited text entry that pairs a description with display styling: a Cor and
 * three byte flags (idnNegrito, idnItalico, idnSublinhado). It also carries an ERP code.
 * getPK/setPK forward to the idDadoNomenclatura accessors for code that handles entities through
 * IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Descrição de um objeto, usado em Nomeclaturas e em Classificações.
 */
@Audited
public class DadoNomenclatura implements IPrimaryKey, IDescricao {

	private final static long	serialVersionUID	= 1;

	private long		idDadoNomenclatura;
	private String		descricao;
	private Cor			cor;
	/**
	 * The three style flags are set to 0 explicitly, which is also the byte default, so a new
	 * object has every flag at 0 until a setter changes it.
	 */
	private byte		idnNegrito			= 0;
	private byte		idnItalico 			= 0;
	private byte		idnSublinhado 		= 0;
	private long		wsVersao;
	private String		codigoERP;

	public long getPK() {
		return getIdDadoNomenclatura();
	}

	public void setPK(long pkValue) {
		setIdDadoNomenclatura(pkValue);
	}

	public long getIdDadoNomenclatura() {
		return idDadoNomenclatura;
	}

	public void setIdDadoNomenclatura(long idDadoNomenclatura) {
		this.idDadoNomenclatura = idDadoNomenclatura;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Returns the stored reference itself, so the caller and this entity share the same Cor
	 * object.
	 */
	public Cor getCor() {
		return cor;
	}

	public void setCor(Cor cor) {
		this.cor = cor;
	}

	public byte getIdnNegrito() {
		return idnNegrito;
	}

	public void setIdnNegrito(byte idnNegrito) {
		this.idnNegrito = idnNegrito;
	}

	public byte getIdnItalico() {
		return idnItalico;
	}

	public void setIdnItalico(byte idnItalico) {
		this.idnItalico = idnItalico;
	}

	public byte getIdnSublinhado() {
		return idnSublinhado;
	}

	public void setIdnSublinhado(byte idnSublinhado) {
		this.idnSublinhado = idnSublinhado;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

}
