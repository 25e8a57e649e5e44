/*
 * Holds one image belonging to a Usuario as a mutable bean, and Envers records its changes because
 * of @Audited. Each image has a full-size and a miniature byte array, an ordem number, a
 * descricao, an ERP code and a version. getPK/setPK and the named id accessors read and write the
 * same key field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioImagem implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idUsuarioImagem;

	private String descricao;

	private Usuario usuario;

	private long ordem;

	private byte[] imagem;

	private byte[] miniatura;

	private String codigoERP;

	private long wsVersao;

	/**
	 * getPK and setPK wrap the id accessors, so generic code using IPrimaryKey and code calling
	 * setIdUsuarioImagem see one value. A new instance reports 0.
	 */
	public long getPK() {
		return getIdUsuarioImagem();
	}

	public void setPK(long idUsuarioImagem) {
		this.setIdUsuarioImagem(idUsuarioImagem);
	}

	public long getIdUsuarioImagem() {
		return this.idUsuarioImagem;
	}

	public void setIdUsuarioImagem(long idUsuarioImagem) {
		this.idUsuarioImagem = idUsuarioImagem;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller that edits it changes this entity's
	 * image.
	 */
	public byte[] getImagem() {
		return this.imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public byte[] getMiniatura() {
		return this.miniatura;
	}

	public void setMiniatura(byte[] miniatura) {
		this.miniatura = miniatura;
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
