/*
 * Wraps a CampanhaDescontoParceiro whose fields are filled on first use and whose edits are
 * tracked. A caller-supplied ILazyLoader fills the object the first time lazyLoad runs. The
 * CampanhaDesconto and Parceiro links can be given first as bare ids, and the ILazyFieldLoader
 * fetches them when their getter is called. Setters raise modificado only when the value really
 * changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class CampanhaDescontoParceiroLazy extends CampanhaDescontoParceiro implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by the overriding setters on a real change; only setModificado lowers it again.
	 */
	private boolean modificado = false;
	private long idCampanhaDesconto;
	private long idParceiro;
	public void setLazyLoader(final ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(final ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
	/**
	 * The loader is dropped only after load returns, so it runs once, and a load that throws is
	 * tried again on the next call.
	 */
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
	@Override public void setIdCampanhaDescontoParceiro(final long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCampanhaDescontoParceiro(), val))
		{
			super.setIdCampanhaDescontoParceiro(val);
			modificado = true;
		}
	}
	/**
	 * Stores only the key, with no loading and no change mark; getCampanhaDesconto fetches the
	 * entity from it later.
	 */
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
			// Zeroing the id on null stops the old link from being fetched back through the stored
			// key.
			if (val == null) idCampanhaDesconto = 0;
			modificado = true;
		}
	}
	public void setParceiro(final long idParceiro)
	{
			this.idParceiro = idParceiro;
	}
	@Override public void setParceiro(final Parceiro val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
		{
			super.setParceiro(val);
			if (val == null) idParceiro = 0;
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
	public long getIdCampanhaDesconto()
	{
		lazyLoad();
		final CampanhaDesconto entity = super.getCampanhaDesconto();
		// Example: with no entity held and setCampanhaDesconto(15L) called earlier, the result is
		// 15; a held entity's own key wins over the stored id.
		return entity == null ? idCampanhaDesconto : entity.getPK();
	}
	public long getIdParceiro()
	{
		lazyLoad();
		final Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}
	@Override public CampanhaDesconto getCampanhaDesconto()
	{
		lazyLoad();
		final CampanhaDesconto field = super.getCampanhaDesconto();
		final CampanhaDesconto field1 = (CampanhaDesconto) lfl.loadLazyField(field, idCampanhaDesconto, CampanhaDesconto.class);
		// Caching through super skips the overriding setter, so a read never raises modificado.
		super.setCampanhaDesconto(field1);
		return field1;
	}
	@Override public Parceiro getParceiro()
	{
		lazyLoad();
		final Parceiro field = super.getParceiro();
		final Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}
}
