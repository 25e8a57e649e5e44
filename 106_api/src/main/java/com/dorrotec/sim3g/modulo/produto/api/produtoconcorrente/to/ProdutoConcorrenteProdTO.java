/*
 * Grid row for a link between an own product and a competitor product that turns itself into a
 * ProdutoConcorrenteProd entity. The inherited grid key is used as the competitor product id,
 * while the link's own key sits in idProdutoConcorrenteProd.
 */
package com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ProdutoConcorrenteProdTO extends ASlickGridKey {

	private long   idProduto;
	private long   idProdutoConcorrenteProd;
	private byte   idnAtivo;
	private String descricao;

	public long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(final long idProduto) {
		this.idProduto = idProduto;
	}

	public long getIdProdutoConcorrenteProd() {
		return idProdutoConcorrenteProd;
	}

	public void setIdProdutoConcorrenteProd(final long idProdutoConcorrenteProd) {
		this.idProdutoConcorrenteProd = idProdutoConcorrenteProd;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	@Override
	public ProdutoConcorrenteProd toEntity() {
		return toEntity(new ProdutoConcorrenteProd());
	}

	@Override
	public ProdutoConcorrenteProd toEntity(final IPrimaryKey entity) {
		// The link key comes from idProdutoConcorrenteProd, not from getId(); any other entity
		// type fails the cast.
		final ProdutoConcorrenteProd p = (ProdutoConcorrenteProd) entity;
		p.setPK(getIdProdutoConcorrenteProd());
		// Both sides are fresh entities holding only their id: idProduto 7 and grid id 3 give a
		// Produto with id 7 and a ProdutoConcorrente with id 3. descricao is not copied.
		final Produto prod = new Produto();
		prod.setIdProduto(getIdProduto());
		final ProdutoConcorrente prodConc = new ProdutoConcorrente();
		prodConc.setIdProdutoConcorrente(getId());
		p.setProdutoConcorrente(prodConc);
		p.setProduto(prod);
		p.setIdnAtivo(idnAtivo);
		return p;
	}

}
