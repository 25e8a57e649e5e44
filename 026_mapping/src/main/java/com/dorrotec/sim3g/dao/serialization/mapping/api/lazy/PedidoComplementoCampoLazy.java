/*
 * Extends PedidoComplementoCampo with lazy filling of its values by an ILazyLoader and change
 * tracking through modificado. Its Pedido and WsConfigCampo are kept as ids, set through the long
 * overloads, until a getter resolves them with the ILazyFieldLoader and caches the result through
 * the superclass setter. Overridden setters compare the new value with the current one using
 * TypeComparator.iguais and store it, raising modificado, only when it differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

/**
 * Lazily loaded {@link PedidoComplementoCampo} that records whether any of its values changed.
 * Related entities are kept as ids until they are first read.
 */
public class PedidoComplementoCampoLazy
	extends PedidoComplementoCampo
	implements ILazy
{

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	/**
	 * Id of the owning Pedido until it is loaded; zeroed when a null Pedido is set.
	 */
	private long idPedido;

	/**
	 * Id of the WsConfigCampo until it is loaded; zeroed when a null WsConfigCampo is set.
	 */
	private long idWsConfigCampo;

	public void setLazyLoader(final ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(final ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader after load returns makes a successful load happen once, while a load that
	 * throws is attempted again on the next call.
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
		this.modificado = status;
	}

	public boolean modificado()
	{
		return this.modificado;
	}

	@Override
	public void setIdPedidoComplementoCampo(final long val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getIdPedidoComplementoCampo(), val))
		{
			super.setIdPedidoComplementoCampo(val);
			this.modificado = true;
		}
	}

	/**
	 * Records the id alone, leaving modificado and any cached Pedido unchanged.
	 */
	public void setPedido(final long idPedido)
	{
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(final Pedido val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getPedido(),
			val,
			this.idPedido))
		{
			super.setPedido(val);
			// Without this reset, a later getPedido would still resolve the previous id through
			// the field loader.
			if (val == null)
			{
				this.idPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setWsConfigCampo(final long idWsConfigCampo)
	{
		this.idWsConfigCampo = idWsConfigCampo;
	}

	@Override
	public void setWsConfigCampo(final WsConfigCampo val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getWsConfigCampo(),
			val,
			this.idWsConfigCampo))
		{
			super.setWsConfigCampo(val);
			if (val == null)
			{
				this.idWsConfigCampo = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setValor(final String val)
	{
		lazyLoad();

		// A value equal to the current one is not stored again and does not raise modificado.
		if (!TypeComparator.iguais(super.getValor(), val))
		{
			super.setValor(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnObrigatorio(final byte val)
	{

		if (!TypeComparator.iguais(super.getIdnObrigatorio(), val))
		{
			super.setIdnObrigatorio(val);
			this.modificado = true;
		}
	}

	@Override
	public void setOrdem(final long val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(final String val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(final long val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdPedido()
	{
		lazyLoad();
		final Pedido entity = super.getPedido();
		return entity == null ? this.idPedido : entity.getPK();
	}

	public long getIdWsConfigCampo()
	{
		lazyLoad();
		final WsConfigCampo entity = super.getWsConfigCampo();
		// Example: setWsConfigCampo(5L) with no entity cached gives 5; after
		// setWsConfigCampo(null) it gives 0.
		return entity == null ? this.idWsConfigCampo : entity.getPK();
	}

	@Override
	public Pedido getPedido()
	{
		lazyLoad();
		final Pedido field = super.getPedido();
		final Pedido field1 =
			(Pedido)this.lfl.loadLazyField(field,
				this.idPedido,
				Pedido.class);
		super.setPedido(field1);
		return field1;
	}

	@Override
	public WsConfigCampo getWsConfigCampo()
	{
		lazyLoad();
		final WsConfigCampo field = super.getWsConfigCampo();
		// Passing the cached object together with the id lets the field loader choose between
		// them; lfl must already be set.
		final WsConfigCampo field1 =
			(WsConfigCampo)this.lfl.loadLazyField(field,
				this.idWsConfigCampo,
				WsConfigCampo.class);
		super.setWsConfigCampo(field1);
		return field1;
	}

	@Override
	public String getValor()
	{
		lazyLoad();
		return super.getValor();
	}

	@Override
	public byte getIdnObrigatorio()
	{
		return super.getIdnObrigatorio();
	}

	@Override
	public long getOrdem()
	{
		lazyLoad();
		return super.getOrdem();
	}

}
