/*
 * Stores an image used at the end of a pesquisa: a descricao, a default flag, the image bytes, a
 * type code from SglTipoImagem, an ERP code and a wsVersao. Hibernate Envers audits it. Apart from
 * the code constants, it is a plain bean.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changes to the
 * class change the serialized form's identifier.
 */
@SuppressWarnings("serial")
@Audited
public class PesqImgFinalizacao implements IPrimaryKey,IDescricao {

	/**
	 * Codes for sglTipoImagem. The setter does not check against them, so any string is accepted.
	 */
	public class SglTipoImagem {
		public static final String ACESSO_PERMITIDO 		= "IAP";
		public static final String ACESSO_NAO_PERMITIDO 	= "IAN";
	}
	
	private long idPesqImgFinalizacao;
	private String descricao;
	private byte idnPadrao;
	/**
	 * The array is stored and returned by reference with no copy, so changes a caller makes to it
	 * after setImagem or getImagem show up in this object.
	 */
	private byte[] imagem;
	private String codigoERP;
	private String sglTipoImagem;
	private long wsVersao;
	
	public long getIdPesqImgFinalizacao() {
		return this.idPesqImgFinalizacao;
	}
	
	public void setIdPesqImgFinalizacao(long idPesqImgFinalizacao) {
		this.idPesqImgFinalizacao = idPesqImgFinalizacao;
	}

	
	public String getDescricao() {
		return this.descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	
	public byte getIdnPadrao() {
		return this.idnPadrao;
	}
	
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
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

	
	public byte[] getImagem() {
		return this.imagem;
	}
	
	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public String getSglTipoImagem() {
		return this.sglTipoImagem ;
	}

	public void setSglTipoImagem(String sglTipoImagem) {
		this.sglTipoImagem = sglTipoImagem;
		
	}

	/**
	 * Reads and writes the field directly rather than through the id accessors.
	 */
	@Override
	public long getPK() {
		return this.idPesqImgFinalizacao;
	}

	@Override
	public void setPK(long pkValue) {
		this.idPesqImgFinalizacao = pkValue;
		
	}

	
}
