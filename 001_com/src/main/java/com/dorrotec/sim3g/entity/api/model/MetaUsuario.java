/*
 * Links a BigDecimal valor for a Meta to a Usuario, with creation and update dates and a second
 * Usuario as responsible, as an Envers-audited entity. Its fields mirror MetaFilial, which targets
 * a Local instead. getPK/setPK forward to the idMetaUsuario accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class MetaUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idMetaUsuario;

	/**
	 * Null until set. Compare it with compareTo, because 2.0 and 2.00 differ under equals.
	 */
	private BigDecimal valor;

	private Meta meta;

	/**
	 * Both dates are set only by callers. This class does not stamp them.
	 */
	private Date dataCadastro;

	private Date dataAtualizacao;

	/**
	 * usuario and usuarioResponsavel share the type Usuario. Swapping the two setters still
	 * compiles, so callers must pick the right one.
	 */
	private Usuario usuario;

	private Usuario usuarioResponsavel;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdMetaUsuario();
	}

	public void setPK(long idMetaUsuario) {
		this.setIdMetaUsuario(idMetaUsuario);
	}

	public long getIdMetaUsuario() {
		return this.idMetaUsuario;
	}

	public void setIdMetaUsuario(long idMetaUsuario) {
		this.idMetaUsuario = idMetaUsuario;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Meta getMeta() {
		return this.meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataAtualizacao() {
		return this.dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Usuario getUsuarioResponsavel() {
		return this.usuarioResponsavel;
	}

	public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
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
