/*
 * Maps a product-restocking row between the grid and the AbastecimentoProduto entity. The entity
 * constructor flattens the entity's product, unit, service, partner and place into combos and
 * plain ids. toEntity rebuilds the entity from those ids as bare reference objects. The grid key
 * and idAbastecimentoProduto are one value, because getId and setId are overridden to use that
 * field. The text fields local and parceiro are set only through setters, and toEntity writes back
 * neither them nor codigoProduto.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class AbastecimentoProdutoTO extends ASlickGridKey {
	String local;
	String parceiro;
	ComboTO produto;
	String codigoProduto;
	BigDecimal quantidade;
	ComboTO unidadeMedida;
	long idAbastecimentoProduto;
	long idAtendimento;
	long idParceiro;
	long idLocal;
	Date data;
	
	/**
	 * Casts the key to AbastecimentoProduto, so any other entity type throws ClassCastException.
	 */
	public AbastecimentoProdutoTO(IPrimaryKey entity) {
		this((AbastecimentoProduto) entity);
	}
	
	public AbastecimentoProdutoTO() {}

	/**
	 * Requires the product, service, partner and place to be present, since each is dereferenced
	 * directly; only the unit of measure may be null, which leaves the unit combo null.
	 */
	public AbastecimentoProdutoTO(AbastecimentoProduto entity) {
		produto = new ComboTO(entity.getProduto().getPK(),
				 entity.getProduto().getDescricao());
		codigoProduto = entity.getProduto().getCodigo();
		quantidade = entity.getQuantidadeAbastecimento();
		if(entity.getUnidadeMedida() !=null) {
			unidadeMedida = new ComboTO(entity.getUnidadeMedida().getPK(), 
					entity.getUnidadeMedida().getDescricao());
		}
		idAbastecimentoProduto = entity.getPK();
		this.setId(entity.getPK());
		idAtendimento = entity.getAtendimento().getPK();
		idParceiro = entity.getParceiro().getPK();
		idLocal = entity.getLocal().getPK();
		data = entity.getData();
	}
	
	/**
	 * Overridden so the grid key inherited from ASlickGridKey reads and writes the same field as
	 * getIdAbastecimentoProduto; setting either one changes both.
	 */
	@Override
	public long getId() {
		return idAbastecimentoProduto;
	}

	@Override
	public void setId(long id) {
		idAbastecimentoProduto = id;
	}

	/**
	 * Builds a row from a product combo, a quantity and a unit; the unit must be non-null because
	 * its pk and description are read at once. All ids stay 0 and the date stays null.
	 */
	public AbastecimentoProdutoTO(ComboTO comboTO, BigDecimal quantidade,
			UnidadeMedidaTO unidadeMedida) {
		this.produto = comboTO;
		this.quantidade = quantidade;
		this.unidadeMedida = new ComboTO(unidadeMedida.getPk(), unidadeMedida.getDescricao());
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public ComboTO getProduto() {
		return produto;
	}

	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}
	
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(ComboTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public long getIdAbastecimentoProduto() {
		return idAbastecimentoProduto;
	}

	public void setIdAbastecimentoProduto(long idAbastecimentoProduto) {
		this.idAbastecimentoProduto = idAbastecimentoProduto;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getParceiro() {
		return parceiro;
	}

	public void setParceiro(String parceiro) {
		this.parceiro = parceiro;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	public String getCodigoProduto() {
		return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new AbastecimentoProduto());
	}
	
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		AbastecimentoProduto ap = (AbastecimentoProduto)entity;
		// The key is copied as is, so a row that was never given an id passes 0.
		ap.setPK(idAbastecimentoProduto);
		
		// Service, place and partner are always attached as new objects carrying only their id,
		// even when that id is 0.
		Atendimento at = new Atendimento();
		at.setPK(idAtendimento);
		ap.setAtendimento(at);
		
		Local lc = new Local();
		lc.setPK(idLocal);
		ap.setLocal(lc);
		
		Parceiro pr = new Parceiro();
		pr.setPK(idParceiro);
		ap.setParceiro(pr);

		// Product and unit are attached only when their combo is set; otherwise the passed entity
		// keeps whatever it already holds.
		if (produto!=null) {
			Produto pt = new Produto();
			pt.setPK(produto.getIdLong());
			ap.setProduto(pt);
		}
		
		if (unidadeMedida!=null) {
			UnidadeMedida u = new UnidadeMedida();
			u.setPK(unidadeMedida.getIdLong());
			ap.setUnidadeMedida(u);			
		}
		
		ap.setData(data);
		ap.setIdAbastecimentoProduto(idAbastecimentoProduto);
		ap.setQuantidadeAbastecimento(quantidade);
		
		return ap;
	}
}
