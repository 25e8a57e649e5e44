package com.dorrotec.sim3g.modulo.produto.api.tipoproduto.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Objeto de transferencia para uso na {@link TipoProduto}.
 * 
 */
public class TipoProdutoTO extends ASlickGridKey {
	private String descricao;
	private byte idnAtivo;
	private String sglTipoProduto;
	private ComboTO tipoProdutoSuperior;

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao
	 *            the descricao to set
	 */
	public void setDescricao( String descricao ) {
		this.descricao = descricao;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo
	 *            the idnAtivo to set
	 */
	public void setIdnAtivo( byte idnAtivo ) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * get
	 * @return sglTipoProduto
	 */
	public String getSglTipoProduto() {
		return sglTipoProduto;
	}

	/**
	 * set 
	 * @param sglTipoProduto
	 */
	public void setSglTipoProduto( String sglTipoProduto ) {
		this.sglTipoProduto = sglTipoProduto;
	}
	
	/**
	 * @return {@link ComboTO} de TipoProduto
	 */
	public ComboTO getTipoProdutoSuperior() {
		return tipoProdutoSuperior;
	}
	
	/**
	 * value {@link ComboTO} de TipoProduto
	 */
	public void setTipoProdutoSuperior( ComboTO tipoProdutoSuperior ) {
		this.tipoProdutoSuperior = tipoProdutoSuperior;
	}
	
	/**
	 * @see com.dorrotec.util.api.slickgrid.interfaces.ISlickGridKey#toEntity()
	 */
	@Override
	public TipoProduto toEntity() {
		return toEntity( new TipoProduto() );
	}

	/**
	 * @see com.dorrotec.util.api.slickgrid.interfaces.ISlickGridKey#toEntity(com.dorrotec.entity.api.IPrimaryKey)
	 */
	@Override
	public TipoProduto toEntity( IPrimaryKey entity ) {
		// entity must be a TipoProduto, otherwise the cast throws ClassCastException.
		TipoProduto tp = (TipoProduto) entity;
		
		// Unlike TamanhoTO, this conversion does no DAO lookup and sets no ordem.
		tp.setPK( getId() );
		tp.setDescricao( descricao );
		tp.setSglTipoProduto( sglTipoProduto );
		tp.setIdnAtivo( idnAtivo );	
		
		// A missing combo, or a combo without id, leaves the entity's existing parent unchanged
		// rather than clearing it.
		if(tipoProdutoSuperior != null && tipoProdutoSuperior.getId() != null) {
			// The parent is a new instance holding only its key, not a record loaded from the
			// database.
			TipoProduto tpProdutoSuperior = new TipoProduto();
			tpProdutoSuperior.setPK( tipoProdutoSuperior.getIdLong() );
			tp.setTipoProdutoSuperior( tpProdutoSuperior );
		}		
		
		return tp;
	}

}
