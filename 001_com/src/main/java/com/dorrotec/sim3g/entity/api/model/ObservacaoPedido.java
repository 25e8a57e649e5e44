/*
 * Stores an order note as an Envers-audited entity. It has a descricao, a texto String, raw byte
 * content, a TipoObservacaoPedido, and links to a Segmento and a Usuario. getPK/setPK delegate to
 * the idObservacaoPedido accessors, and getDescricao serves IDescricao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ObservacaoPedido implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idObservacaoPedido;

	private String descricao;

	/**
	 * texto and conteudo are separate fields that can both be set. This class does not decide
	 * which of them applies.
	 */
	private String texto;

	private Segmento segmento;

	private Usuario usuario;

	/**
	 * getConteudo returns this array itself, not a copy, so edits made through the returned
	 * reference change the stored content.
	 */
	private byte[] conteudo;

	private TipoObservacaoPedido tipoObservacaoPedido;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdObservacaoPedido();
	}

	public void setPK(long idObservacaoPedido) {
		this.setIdObservacaoPedido(idObservacaoPedido);
	}

	public long getIdObservacaoPedido() {
		return this.idObservacaoPedido;
	}

	public void setIdObservacaoPedido(long idObservacaoPedido) {
		this.idObservacaoPedido = idObservacaoPedido;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTexto() {
		return this.texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public byte[] getConteudo() {
		return this.conteudo;
	}

	public void setConteudo(byte[] conteudo) {
		this.conteudo = conteudo;
	}

	public TipoObservacaoPedido getTipoObservacaoPedido() {
		return this.tipoObservacaoPedido;
	}

	public void setTipoObservacaoPedido(TipoObservacaoPedido tipoObservacaoPedido) {
		this.tipoObservacaoPedido = tipoObservacaoPedido;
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
