/*
 * Carries one product-group grid row and copies it onto a GrupoProduto entity. The scalar fields
 * go through plain setters, and toEntity writes them onto either a fresh entity or one the caller
 * passes in. The order type and the parent group arrive as ComboTO selections. They become
 * reference entities that carry only a primary key.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupoproduto.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class GrupoProdutoTO extends ASlickGridKey {
	
	private String codigo;
	private String descricao;
	private ComboTO grupoProdutoSuperior;
	private byte idnAtivo;
	private long nivel;
	private String sglGrupoProduto;
	private ComboTO tipoPedido;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getNivel() {
		return nivel;
	}

	public void setNivel(long nivel) {
		this.nivel = nivel;
	}

	public String getSglGrupoProduto() {
		return sglGrupoProduto;
	}

	public void setSglGrupoProduto(String sglGrupoProduto) {
		this.sglGrupoProduto = sglGrupoProduto;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public ComboTO getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(ComboTO tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public ComboTO getGrupoProdutoSuperior() {
		return grupoProdutoSuperior;
	}

	public void setGrupoProdutoSuperior(ComboTO grupoProdutoSuperior) {
		this.grupoProdutoSuperior = grupoProdutoSuperior;
	}

	@Override
	public GrupoProduto toEntity() {
		return toEntity(new GrupoProduto());
	}

	@Override
	public GrupoProduto toEntity( final IPrimaryKey entity) {
		// The cast throws ClassCastException if the argument is not a GrupoProduto. The key comes
		// from the inherited getId.
		GrupoProduto gp = (GrupoProduto)entity;
		gp.setPK( getId() );
		gp.setCodigo(this.codigo);
		gp.setDescricao(this.descricao);
		gp.setNivel(this.nivel);
		gp.setSglGrupoProduto(this.sglGrupoProduto);
		gp.setIdnAtivo(this.idnAtivo);
		
		// The reference is set only when a selection with an id exists. If an existing entity is
		// passed and the combo is null or has no id, that entity's earlier order type is left in
		// place rather than cleared.
		if(this.tipoPedido != null && this.tipoPedido.getId() != null){
			// Only the key is filled in, so the entity holds a reference by id and no other
			// order-type data.
			TipoPedido tpPedido = new TipoPedido();
			tpPedido.setPK( this.tipoPedido.getIdLong() );
			gp.setTipoPedido(tpPedido);
		}
		
		// The same rule as for the order type applies here. A missing or id-less parent selection
		// leaves the entity's current parent group unchanged.
		if(this.grupoProdutoSuperior != null && this.grupoProdutoSuperior.getId() != null){
			GrupoProduto gpProdutoSuperior = new GrupoProduto();
			gpProdutoSuperior.setPK( this.grupoProdutoSuperior.getIdLong() );
			gp.setGrupoProdutoSuperior(gpProdutoSuperior);
		}
		
		return gp;
	}

}
