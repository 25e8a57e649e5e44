/*
 * Holds one product row as plain fields with getters and setters, and is marked @Audited so
 * Hibernate Envers records a revision of each change. getPK and setPK forward to the
 * idProdutoReceituario accessors, so the generic key seen through IPrimaryKey and the named id are
 * one stored value. The two List properties have @NotAudited on their getters, which keeps those
 * collections out of the audit record while the scalar fields stay in it.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ProdutoReceituario implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;

	private List WAgrProdutoList;
	private String codigoERP;
	private String descricao;
	private long idProdutoReceituario;
	private byte idnAtivo;
	private String nomeComercial;
	private List produtoRecCultOcorList;
	private long wsVersao;

	public long getIdProdutoReceituario() {
		return idProdutoReceituario;
	}

	public void setIdProdutoReceituario(final long idProdutoReceituario) {
		this.idProdutoReceituario = idProdutoReceituario;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getNomeComercial() {
		return nomeComercial;
	}

	public void setNomeComercial(final String nomeComercial) {
		this.nomeComercial = nomeComercial;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Returns the same long as getIdProdutoReceituario, so a value written through setPK is read
	 * back by both getters alike.
	 */
	public long getPK() {
		return getIdProdutoReceituario();
	}

	public void setPK(final long pkValue) {
		setIdProdutoReceituario(pkValue);
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	@NotAudited
	public List getWAgrProdutoList() {
		return WAgrProdutoList;
	}

	public void setWAgrProdutoList(final List agrProdutoList) {
		WAgrProdutoList = agrProdutoList;
	}

	@NotAudited
	public List getProdutoRecCultOcorList() {
		return produtoRecCultOcorList;
	}

	public void setProdutoRecCultOcorList(final List produtoRecCultOcorList) {
		this.produtoRecCultOcorList = produtoRecCultOcorList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
