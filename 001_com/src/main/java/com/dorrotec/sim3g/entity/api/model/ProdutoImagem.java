/*
 * Links a Produto, and optionally a ProdutoGrade, to a ProdutoImagemFile that holds the image
 * bytes. It also stores a description, an ordering value, an ERP code and a version number, and
 * implements IDescricao, IPrimaryKey and IOrdem.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoImagem implements IDescricao, IPrimaryKey, IOrdem {
	private static final long serialVersionUID = 1L;
	
	private long idProdutoImagem;
	private Produto produto;
	private ProdutoImagemFile imagem;
	private long ordem;
	private String descricao;
	private ProdutoGrade produtoGrade;
	private long wsVersao;
	private String codigoERP;
	
	public long getIdProdutoImagem() {
		return idProdutoImagem;
	}
	public void setIdProdutoImagem(long idProdutoImagem) {
		this.idProdutoImagem = idProdutoImagem;
	}
	@Override
	public String getDescricao() {
		return descricao;
	}
	/**
	 * The parameter is named comentario but it is stored as descricao, so getDescricao returns
	 * exactly what was passed here.
	 */
	public void setDescricao(String comentario) {
		this.descricao = comentario;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	public ProdutoImagemFile getImagem() {
		return imagem;
	}
	/**
	 * Sets only this side of the link; the file's produtoImagem back-reference is left unchanged,
	 * so callers that navigate both directions must also call setProdutoImagem on the file.
	 */
	public void setImagem(ProdutoImagemFile produtoImagemFile) {
		this.imagem = produtoImagemFile;
	}
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}
	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	@Override
	public long getPK() {
		return getIdProdutoImagem();
	}
	@Override
	public void setPK(long pkValue) {
		setIdProdutoImagem(pkValue);
	}
	public Produto getProduto() {
		return produto;
	}
	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	
}
