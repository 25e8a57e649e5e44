package com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Image of a product. A pk of 0 marks an image not saved yet; ProdutoImagemEntityRepository
 * writes the assigned key back into pk.
 */
public class ProdutoImagemEntity implements IEntity<ProdutoImagemEntity> {

	long pk;
	private String descricao;
	private long ordem;
	private byte[] imagem;
	private long idProduto;

	public ProdutoImagemEntity(long pk, String descricao, long ordem, byte[] imagem, long idProduto) {
		this.pk = pk;
		this.descricao = descricao;
		this.ordem = ordem;
		this.imagem = imagem;
		this.idProduto = idProduto;
	}

	@Override
	public Identity<ProdutoImagemEntity> getId() {
		return new Identity<ProdutoImagemEntity>(pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public long getOrdem() {
		return ordem;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public long getIdProduto() {
		return idProduto;
	}
}
