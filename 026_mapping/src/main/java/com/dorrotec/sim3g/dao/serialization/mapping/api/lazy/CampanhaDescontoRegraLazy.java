/*
 * Wraps a CampanhaDescontoRegra so that its fields are filled on first use and its edits are
 * tracked. The ILazyLoader fills the object once through lazyLoad. The Produto and
 * CampanhaDesconto links may start as bare ids, and the ILazyFieldLoader fetches them when their
 * getter runs. Overridden setters pass only differing values to the superclass and then raise
 * modificado, and the getters that call lazyLoad read the loaded values.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoRegra;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CampanhaDescontoRegraLazy extends CampanhaDescontoRegra implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the related Produto while no entity is held; getIdProduto returns it and getProduto
	 * loads from it.
	 */
	private long idProduto;
	private long idCampanhaDesconto;
	public void setLazyLoader(final ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(final ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	public void setModificado(final boolean status)
	{
		modificado = status;
	}
	public boolean modificado()
	{
		return modificado;
	}
	@Override public void setIdCampanhaDescontoRegra(final long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCampanhaDescontoRegra(), val))
		{
			super.setIdCampanhaDescontoRegra(val);
			modificado = true;
		}
	}
	/**
	 * Key-only setter: it does no lazyLoad, no comparison and no change mark, so assigning an id
	 * this way never makes modificado() true.
	 */
	public void setProduto(final long idProduto)
	{
			this.idProduto = idProduto;
	}
	@Override public void setProduto(final Produto val)
	{
		lazyLoad();
		// The pending idProduto is passed to the comparison together with both entities, since the
		// held entity may still be null while a key is known.
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto))
		{
			super.setProduto(val);
			if (val == null) idProduto = 0;
			modificado = true;
		}
	}
	public void setCampanhaDesconto(final long idCampanhaDesconto)
	{
			this.idCampanhaDesconto = idCampanhaDesconto;
	}
	@Override public void setCampanhaDesconto(final CampanhaDesconto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCampanhaDesconto(), val, idCampanhaDesconto))
		{
			super.setCampanhaDesconto(val);
			if (val == null) idCampanhaDesconto = 0;
			modificado = true;
		}
	}
	@Override public void setQuantiadeMinima(final java.math.BigDecimal val)
	{
		lazyLoad();
		// BigDecimal values go to TypeComparator.iguais rather than being compared here; a write
		// it reports as equal leaves modificado untouched.
		if (!TypeComparator.iguais(super.getQuantiadeMinima(), val))
		{
			super.setQuantiadeMinima(val);
			modificado = true;
		}
	}
	@Override public void setFaixaQuantiadeMinima(final java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getFaixaQuantiadeMinima(), val))
		{
			super.setFaixaQuantiadeMinima(val);
			modificado = true;
		}
	}
	@Override public void setFaixaQuantiadeMaxima(final java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getFaixaQuantiadeMaxima(), val))
		{
			super.setFaixaQuantiadeMaxima(val);
			modificado = true;
		}
	}
	@Override public void setPercentual(final java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentual(), val))
		{
			super.setPercentual(val);
			modificado = true;
		}
	}
	@Override public void setIdnDescontoEditavel(final byte val)
	{
		if (!TypeComparator.iguais(super.getIdnDescontoEditavel(), val))
		{
			super.setIdnDescontoEditavel(val);
			modificado = true;
		}
	}
	@Override public void setCodigoERP(final String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override public void setWsVersao(final long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}
	public long getIdProduto()
	{
		lazyLoad();
		final Produto entity = super.getProduto();
		// Worked case: entity null and idProduto 3 give 3; after setProduto(null) changes the
		// link, idProduto is 0 and so is the result.
		return entity == null ? idProduto : entity.getPK();
	}
	public long getIdCampanhaDesconto()
	{
		lazyLoad();
		final CampanhaDesconto entity = super.getCampanhaDesconto();
		return entity == null ? idCampanhaDesconto : entity.getPK();
	}
	@Override public Produto getProduto()
	{
		lazyLoad();
		final Produto field = super.getProduto();
		// The loaded Produto replaces the held one via super, so the fetch result stays cached on
		// this object without marking it modified.
		final Produto field1 = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field1);
		return field1;
	}
	@Override public CampanhaDesconto getCampanhaDesconto()
	{
		lazyLoad();
		final CampanhaDesconto field = super.getCampanhaDesconto();
		final CampanhaDesconto field1 = (CampanhaDesconto) lfl.loadLazyField(field, idCampanhaDesconto, CampanhaDesconto.class);
		super.setCampanhaDesconto(field1);
		return field1;
	}
	@Override public java.math.BigDecimal getQuantiadeMinima()
	{
		lazyLoad();
		// Each of these value getters triggers lazyLoad first, so the read sees the field as the
		// loader filled it.
		return super.getQuantiadeMinima();
	}
	@Override public java.math.BigDecimal getFaixaQuantiadeMinima()
	{
		lazyLoad();
		return super.getFaixaQuantiadeMinima();
	}
	@Override public java.math.BigDecimal getFaixaQuantiadeMaxima()
	{
		lazyLoad();
		return super.getFaixaQuantiadeMaxima();
	}
	@Override public java.math.BigDecimal getPercentual()
	{
		lazyLoad();
		return super.getPercentual();
	}
	@Override public byte getIdnDescontoEditavel()
	{
		return super.getIdnDescontoEditavel();
	}
}
