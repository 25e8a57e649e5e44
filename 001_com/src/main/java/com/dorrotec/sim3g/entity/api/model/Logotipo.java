/*
 * Holds a logo image as raw bytes, together with a description, a modulo String, a sglTipoCliente
 * String, a link and codigoERP, as an Envers-audited entity. getPK/setPK delegate to the
 * idLogotipo accessors, and getDescricao serves IDescricao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Logotipo implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idLogotipo;

	private String descricao;

	private String modulo;

	private String sglTipoCliente;

	/**
	 * getImagem hands back this array itself, not a copy, so changes a caller makes to it alter
	 * the stored image.
	 */
	private byte[] imagem;

	/**
	 * Stored as any String, with no format check.
	 */
	private String link;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdLogotipo();
	}

	public void setPK(long idLogotipo) {
		this.setIdLogotipo(idLogotipo);
	}

	public long getIdLogotipo() {
		return this.idLogotipo;
	}

	public void setIdLogotipo(long idLogotipo) {
		this.idLogotipo = idLogotipo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getModulo() {
		return this.modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
	}

	public String getSglTipoCliente() {
		return this.sglTipoCliente;
	}

	public void setSglTipoCliente(String sglTipoCliente) {
		this.sglTipoCliente = sglTipoCliente;
	}

	public byte[] getImagem() {
		return this.imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public String getLink() {
		return this.link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
