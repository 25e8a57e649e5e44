/*
 * Wraps a delivery entity so its data is filled on first use and its changes are tracked. When a
 * lazy loader is set, it runs on the first call to lazyLoad made by an accessor and is then
 * dropped. The field loader resolves the freight-type reference from a cached key. Overridden
 * setters write through to the parent only when TypeComparator reports a difference, and then
 * raise the modificado flag, which callers can read and reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega;

import java.math.BigDecimal;

public class WVesPedidoEntregaLazy extends WVesPedidoEntrega implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idTipoFreteAdicional;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by an overridden setter that changes a value and lowered only through setModificado.
	 * Writes made through super setters inside getters leave it untouched.
	 */
	private boolean modificado = false;

	public WVesPedidoEntregaLazy()
	{
	}

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			// Cleared only after load returns, so later calls skip loading unless setLazyLoader
			// supplies a new loader.
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status)
	{
		modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	@Override
	public void setIdWVesPedidoEntrega(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWVesPedidoEntrega(), val))
		{
			super.setIdWVesPedidoEntrega(val);
			modificado = true;
		}
	}

	@Override
	public void setValorFreteAdicional(BigDecimal val)
	{
		if (!TypeComparator.iguais(super.getValorFreteAdicional(), val))
		{
			super.setValorFreteAdicional(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Records only the key, with no load, comparison or change flag, so getTipoFreteAdicional can
	 * resolve the entity from it later.
	 */
	public void setTipoFreteAdicional(long idTipoFreteAdicional)
	{
		this.idTipoFreteAdicional = idTipoFreteAdicional;
	}

	@Override
	public void setTipoFreteAdicional(TipoFreteAdicional val)
	{
		lazyLoad();
		// The cached key takes part in the comparison along with both references. A null argument
		// also resets that key to 0, so getIdTipoFreteAdicional stops returning the old one.
		if (!TypeComparator.iguais(super.getTipoFreteAdicional(), val, this.idTipoFreteAdicional))
		{
			super.setTipoFreteAdicional(val);
			if (val == null)
			{
				this.idTipoFreteAdicional = 0L;
			}
			modificado = true;
		}
	}

	public long getIdTipoFreteAdicional()
	{
		lazyLoad();
		TipoFreteAdicional entity = super.getTipoFreteAdicional();
		// A held entity wins over the cached key: with key 42 cached and an entity whose PK is 7
		// held, this returns 7.
		return entity == null ? idTipoFreteAdicional : entity.getPK();
	}

	@Override
	public TipoFreteAdicional getTipoFreteAdicional()
	{
		lazyLoad();
		TipoFreteAdicional field = super.getTipoFreteAdicional();
		TipoFreteAdicional field1 = (TipoFreteAdicional) lfl.loadLazyField(field, idTipoFreteAdicional, TipoFreteAdicional.class);
        // Stored through the parent setter, so reading never raises the change flag, and the next
        // call hands this object to the loader.
        super.setTipoFreteAdicional(field1);
		return field1;
	}

	@Override
	public BigDecimal getValorFreteAdicional()
	{
		return super.getValorFreteAdicional();
	}
}
