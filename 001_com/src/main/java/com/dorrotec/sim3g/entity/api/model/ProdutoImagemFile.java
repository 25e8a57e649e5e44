/*
 * Holds the bytes of one image and a back-reference to its ProdutoImagem. When no bytes are held
 * in memory, getImagem fetches them by primary key through ImageUtil, so the id must be set before
 * reading.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IImagem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.ImageUtil;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoImagemFile implements IPrimaryKey, IImagem {
	private static final long serialVersionUID = 1L;

	private long idProdutoImagemFile;
	private ProdutoImagem produtoImagem;
	private byte[] imagem;
	private long wsVersao;
	private String codigoERP;
	
	@Override
	public long getPK() {
		return getIdProdutoImagemFile();
	}
	@Override
	public void setPK(long pkValue) {
		setIdProdutoImagemFile(pkValue);
	}
	public long getIdProdutoImagemFile() {
		return idProdutoImagemFile;
	}
	public void setIdProdutoImagemFile(long idProdutoImagemFile) {
		this.idProdutoImagemFile = idProdutoImagemFile;
	}
	public ProdutoImagem getProdutoImagem() {
		return produtoImagem;
	}
	public void setProdutoImagem(ProdutoImagem produtoImagem) {
		this.produtoImagem = produtoImagem;
	}
	public byte[] getImagem() {
		// Fetched bytes are not stored back into the field, so each call made while imagem is null
		// goes to ImageUtil again. When bytes are present, the stored array itself is returned,
		// and changes to it alter this object.
		return imagem != null ? imagem : ImageUtil.getImage(getPK(), ProdutoImagemFile.class);
	}
	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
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
}
