/*
 * Extends PedidoColecao so that its values are filled by an ILazyLoader on first use, and its
 * Colecao and Pedido are held as ids until read. Every overridden setter and getter calls lazyLoad
 * first, so the loader runs before any value is compared or returned. Setters store a value and
 * raise modificado only when TypeComparator.iguais finds that it differs. Entity getters resolve
 * the stored id through the ILazyFieldLoader and cache the result through the superclass setter,
 * which leaves modificado untouched.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Colecao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoColecao;

/**
 * Lazily loaded {@link PedidoColecao} that records whether any of its values changed.
 * Related entities are kept as ids until they are first read.
 */
public class PedidoColecaoLazy
	extends PedidoColecao
	implements ILazy
{

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	private long idColecao;

	private long idPedido;

	public void setLazyLoader(final ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(final ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * A successful load happens at most once; because the field is nulled only after load returns,
	 * a failing load is retried on the next access.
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
	public void setIdPedidoColecao(final long val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getIdPedidoColecao(), val))
		{
			super.setIdPedidoColecao(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the id and does not mark a change; while a Colecao is cached, getIdColecao still
	 * returns that entity's key.
	 */
	public void setColecao(final long idColecao)
	{
		this.idColecao = idColecao;
	}

	@Override
	public void setColecao(final Colecao val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getColecao(),
			val,
			this.idColecao))
		{
			super.setColecao(val);
			// A null Colecao also zeroes the id, so getIdColecao returns 0 and the old id is no
			// longer given to the field loader.
			if (val == null)
			{
				this.idColecao = 0;
			}
			this.modificado = true;
		}
	}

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
			if (val == null)
			{
				this.idPedido = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(final byte val)
	{
		lazyLoad();

		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val))
		{
			super.setIdnExportadoERP(val);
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

	public long getIdColecao()
	{
		lazyLoad();
		final Colecao entity = super.getColecao();
		// Example: after setColecao(7L) with nothing cached this returns 7; with a cached Colecao
		// it returns its getPK().
		return entity == null ? this.idColecao : entity.getPK();
	}

	public long getIdPedido()
	{
		lazyLoad();
		final Pedido entity = super.getPedido();
		return entity == null ? this.idPedido : entity.getPK();
	}

	@Override
	public Colecao getColecao()
	{
		lazyLoad();
		final Colecao field = super.getColecao();
		// Requires lfl to have been set, or this throws a NullPointerException.
		final Colecao field1 =
			(Colecao)this.lfl.loadLazyField(field,
				this.idColecao,
				Colecao.class);
		super.setColecao(field1);
		return field1;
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
	public byte getIdnExportadoERP()
	{
		lazyLoad();
		return super.getIdnExportadoERP();
	}

}
