/*
 * Carries one product-rupture row of an attendance for a grid and converts between it and the
 * AtendimentoRuptura entity. The product and the rupture type are held as ComboTO
 * id-and-description pairs. Only ids go back into the entity, as key-only stub objects.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class AtendimentoRupturaTO extends ASlickGridKey
{
	private long idProduto;
	private boolean isContemImagem;
	private long qtdImagens;
	private long idAtendimentoProdRuptura;
	private long idAtendimento;
	private ComboTO produto;
	private String codigoProduto;
	private ComboTO tipoProdutoRuptura;

	public AtendimentoRupturaTO(){
		
	}
	
	/**
	 * The entity's attendance, product and rupture type must be non-null. qtdImagens and the image
	 * flag stay at their defaults.
	 */
	public AtendimentoRupturaTO(AtendimentoRuptura entity){
		setId(entity.getPK());
		this.idAtendimentoProdRuptura = entity.getPK();
		this.idAtendimento = entity.getAtendimento().getPK();
		this.produto = new ComboTO(entity.getProduto().getPK(), entity.getProduto().getDescricao());
		this.codigoProduto = entity.getProduto().getCodigo();
		this.tipoProdutoRuptura = new ComboTO(entity.getTipoProdutoRuptura().getPK(), entity.getTipoProdutoRuptura().getDescricao());
		// Replaces the id set at the top, so the grid id ends as the entity's rupture id.
		// idAtendimentoProdRuptura keeps the primary key.
		setId(entity.getIdAtendimentoRuptura());
	}
	
	/**
	 * Throws ClassCastException unless given an AtendimentoRuptura. It sets only the attendance
	 * stub, the rupture id and the key, and leaves the product and type already on the entity
	 * untouched.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		AtendimentoRuptura ar = (AtendimentoRuptura) entity;
		Atendimento atendimento = new Atendimento();
		atendimento.setPK(idAtendimento);
		ar.setAtendimento(atendimento);
		ar.setIdAtendimentoRuptura(idAtendimentoProdRuptura);
		ar.setPK(this.getId());
		return ar;
	}
	
	/**
	 * Creates a fresh entity. The product and type are attached only when their combos are set;
	 * otherwise they stay unset.
	 */
	@Override
	public AtendimentoRuptura toEntity()
	{
		AtendimentoRuptura entity = new AtendimentoRuptura();
		entity.setIdAtendimentoRuptura(idAtendimentoProdRuptura);
		entity.setPK(this.getId());
		if (produto != null){
			Produto produtoEntity = new Produto();
			produtoEntity.setPK(produto.getIdLong());
			entity.setProduto(produtoEntity);
		}
		Atendimento atendimento = new Atendimento();
		atendimento.setPK(idAtendimento);
		entity.setAtendimento(atendimento);
		if (tipoProdutoRuptura != null){
			TipoProdutoRuptura tipoRuptura = new TipoProdutoRuptura();
			tipoRuptura.setPK(tipoProdutoRuptura.getIdLong());
			entity.setTipoProdutoRuptura(tipoRuptura);
		}
		return entity;
	}


	public String getCodigoProduto()
	{
		return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto)
	{
		this.codigoProduto = codigoProduto;
	}



	public long getIdAtendimentoProdRuptura()
	{
		return idAtendimentoProdRuptura;
	}



	public void setIdAtendimentoProdRuptura(long idAtendimentoProdRuptura)
	{
		this.idAtendimentoProdRuptura = idAtendimentoProdRuptura;
	}



	public long getIdAtendimento()
	{
		return idAtendimento;
	}



	public void setIdAtendimento(long idAtendimento)
	{
		this.idAtendimento = idAtendimento;
	}



	public ComboTO getProduto()
	{
		return produto;
	}



	public void setProduto(ComboTO produto)
	{
		this.produto = produto;
	}

	/**
	 * Reads the same field as getTipoProdutoRuptura, which delegates here, so the two pairs of
	 * accessors are aliases.
	 */
	public ComboTO getRuptura()
	{
		return tipoProdutoRuptura;
	}

	public void setRuptura(ComboTO ruptura)
	{
		this.tipoProdutoRuptura = ruptura;
	}

	public ComboTO getTipoProdutoRuptura()
	{
		return getRuptura();
	}

	public void setTipoProdutoRuptura(ComboTO tipoProdutoRuptura)
	{
		this.setRuptura(tipoProdutoRuptura);
	}

	public boolean isContemImagem()
	{
		return isContemImagem;
	}

	public void setisContemImagem(boolean isContemImagem)
	{
		this.isContemImagem = isContemImagem;
	}

	public long getIdProduto()
	{
		return idProduto;
	}

	public void setIdProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}

	/**
	 * Copies the code, product, attendance id and rupture id. The grid id and the rupture type
	 * stay unset.
	 */
	public AtendimentoRupturaTO(PromotorProdutoRupturaTO prodRuptura)
	{
		this.setCodigoProduto(prodRuptura.getCodigoProduto());
		this.setProduto(prodRuptura.getProduto());
		this.setIdAtendimento(prodRuptura.getIdAtendimento());
		this.setIdAtendimentoProdRuptura(prodRuptura.getIdAtendimentoRuptura());
	}

	public long getQtdImagens()
	{
		return qtdImagens;
	}

	public void setQtdImagens(long qtdImagens)
	{
		this.qtdImagens = qtdImagens;
	}
}
