/*
 * Carries one suggested-order line for a grid: product, code, quantity, unit, the attendance,
 * partner and place ids, and a date. It is built from a PedidoSugestao entity or from a product,
 * quantity and unit, and turned back into an entity by toEntity. getId and setId are overridden to
 * use idPedidoSugestao, so the grid id and that field are one value.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoSugestaoTO extends ASlickGridKey
{

	ComboTO produto;
	String codigoProduto;
	BigDecimal quantidade;
	ComboTO unidadeMedida;
	long idPedidoSugestao;
	long idAtendimento;
	long idParceiro;
	long idLocal;
	Date data;
	String parceiro;
	String local;

	/**
	 * Throws ClassCastException unless the key is a PedidoSugestao.
	 */
	public PedidoSugestaoTO(IPrimaryKey entity)
	{
		this((PedidoSugestao) entity);
	}
	public PedidoSugestaoTO()
	{
	}
	
	/**
	 * The product, attendance, partner and place must be non-null; the unit is optional. The
	 * partner and place names are not filled here.
	 */
	public PedidoSugestaoTO(PedidoSugestao entity)
	{
		super();
		this.produto = new ComboTO(entity.getProduto().getPK(), entity.getProduto().getDescricao());
		this.codigoProduto = entity.getProduto().getCodigo();
		this.quantidade = entity.getQuantidadeSugerida();
		if (entity.getUnidadeMedida() != null)
			this.unidadeMedida = new ComboTO(entity.getUnidadeMedida().getPK(), entity.getUnidadeMedida().getDescricao());
		this.idPedidoSugestao = entity.getPK();
		// Writes the same field as the line above, because setId is overridden.
		this.setId(entity.getPK());
		this.idAtendimento = entity.getAtendimento().getPK();
		this.idParceiro = entity.getParceiro().getPK();
		this.idLocal = entity.getLocal().getPK();
		this.data = entity.getData();
	
	}
	
	/**
	 * Reads idPedidoSugestao, so getId and getIdPedidoSugestao always agree.
	 */
	@Override
	public long getId()
	{
		return this.idPedidoSugestao;
	}
	
	@Override
	public void setId(long id)
	{
		this.idPedidoSugestao = id;
	}
	

	/**
	 * Sets only the product, quantity and unit, which must be non-null. The ids stay 0 and the
	 * date stays null.
	 */
	public PedidoSugestaoTO(ComboTO comboTO, BigDecimal quantidade, UnidadeMedidaTO unidadeMedida)
	{
		super();
		this.produto = comboTO;
		this.quantidade = quantidade;
		this.unidadeMedida = new ComboTO(unidadeMedida.getPk(), unidadeMedida.getDescricao());
	}

	public BigDecimal getQuantidade()
	{
		return quantidade;
	}

	public ComboTO getProduto()
	{
		return produto;
	}

	public void setProduto(ComboTO produto)
	{
		this.produto = produto;
	}

	public void setQuantidade(BigDecimal quantidade)
	{
		this.quantidade = quantidade;
	}

	public ComboTO getUnidadeMedida()
	{
		return unidadeMedida;
	}

	public void setUnidadeMedida(ComboTO unidadeMedida)
	{
		this.unidadeMedida = unidadeMedida;
	}

	public long getIdPedidoSugestao()
	{
		return idPedidoSugestao;
	}

	public void setIdPedidoSugestao(long idPedidoSugestao)
	{
		this.idPedidoSugestao = idPedidoSugestao;
	}

	public long getIdAtendimento()
	{
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento)
	{
		this.idAtendimento = idAtendimento;
	}

	public Date getData()
	{
		return data;
	}

	public void setData(Date data)
	{
		this.data = data;
	}

	public String getParceiro()
	{
		return parceiro;
	}

	public void setParceiro(String parceiro)
	{
		this.parceiro = parceiro;
	}

	public long getIdParceiro()
	{
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro)
	{
		this.idParceiro = idParceiro;
	}

	public String getLocal()
	{
		return local;
	}

	public void setLocal(String local)
	{
		this.local = local;
	}

	public long getIdLocal()
	{
		return idLocal;
	}

	public void setIdLocal(long idLocal)
	{
		this.idLocal = idLocal;
	}

	public String getCodigoProduto()
	{
		return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto)
	{
		this.codigoProduto = codigoProduto;
	}
	
	/**
	 * Delegates with a new entity, so the result holds only what this object carries.
	 */
	@Override
	public IPrimaryKey toEntity()
	{
		return toEntity(new PedidoSugestao());
	}

	/**
	 * Throws ClassCastException unless given a PedidoSugestao. The attendance, place and partner
	 * stubs are always created, even when their ids are 0. The product and unit are set only when
	 * their combos are present; otherwise the values already on the entity remain.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		PedidoSugestao ps = (PedidoSugestao) entity;
		ps.setPK(this.idPedidoSugestao);
		Atendimento at = new Atendimento();
		at.setPK(this.idAtendimento);
		ps.setAtendimento(at);
		Local lc = new Local();
		lc.setPK(this.idLocal);
		ps.setLocal(lc);
		Parceiro pr = new Parceiro();
		pr.setPK(this.idParceiro);
		ps.setParceiro(pr);
		if (this.produto != null)
		{
			Produto pt = new Produto();
			pt.setPK(this.produto.getIdLong());
			ps.setProduto(pt);
		}
		if (this.unidadeMedida != null)
		{
			UnidadeMedida u = new UnidadeMedida();
			u.setPK(this.unidadeMedida.getIdLong());
			ps.setUnidadeMedida(u);
		}
		ps.setData(this.data);
		// Stores the same id again in the entity's own rupture-style id field, matching the key
		// set above.
		ps.setIdPedidoSugestao(this.idPedidoSugestao);
		ps.setQuantidadeSugerida(this.quantidade);
		return ps;
	}
}
