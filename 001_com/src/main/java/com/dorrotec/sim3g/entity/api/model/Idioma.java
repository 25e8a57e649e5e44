/*
 * Holds one language record that Hibernate Envers audits, with text codes, a default flag, icon
 * bytes and a country tag. getPK and setPK alias idIdioma, so either pair of accessors changes the
 * same key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Idioma implements IPrimaryKey, IDescricao, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idIdioma;
	private String descricao;
	private String codigo;
	/**
	 * Starts at 0 on a new instance, so a language is not marked as default until setIdnPadrao is
	 * called with another value.
	 */
	private byte idnPadrao = 0;
	/**
	 * The icon bytes are kept and handed back as the same array object, with no copy.
	 */
	private byte[] icone;
	private String sglPais;
	private String codigoERP;
	private long wsVersao;

	public long getIdIdioma() {
		return idIdioma;
	}

	public void setIdIdioma(long idIdioma) {
		this.idIdioma = idIdioma;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte[] getIcone() {
		return icone;
	}

	public void setIcone(byte[] icone) {
		this.icone = icone;
	}

	public String getSglPais() {
		return sglPais;
	}

	public void setSglPais(String sglPais) {
		this.sglPais = sglPais;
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

	@Override
	public long getPK() {
		return idIdioma;
	}

	@Override
	public void setPK(long pkValue) {
		idIdioma = pkValue;
	}

}
