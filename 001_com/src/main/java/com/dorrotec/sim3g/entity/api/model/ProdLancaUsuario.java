/*
 * Plain data holder that pairs a Usuario with a Produto under a long key, which getPK and setPK
 * read and write through idProdLancaUsuario. Hibernate Envers auditing records revisions of its
 * changes, and the deprecation makes the compiler warn wherever it is still used.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Classe que representa o produto que pode ser lançado pelo usuário
 */
@Deprecated
@Audited
public class ProdLancaUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private Usuario usuario;
	private Produto produto;
	
	/**
	 * Primitive id, so an instance whose key was never set reports 0 from getPK rather than null.
	 */
	private long idProdLancaUsuario;
	private String codigoERP;
	private long wsVersao;

	public long getIdProdLancaUsuario() {
		return idProdLancaUsuario;
	}

	public void setIdProdLancaUsuario(long idProdLancaUsuario) {
		this.idProdLancaUsuario = idProdLancaUsuario;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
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
		return getIdProdLancaUsuario();
	}

	@Override
	public void setPK(long pkValue) {
		setIdProdLancaUsuario(pkValue);
	}

	
}
