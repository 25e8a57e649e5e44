/*
 * Extends the PedidoClassificacao entity so that its scalar values are filled by an ILazyLoader on
 * first access. Its three related entities are held as bare ids until they are read. Each
 * overridden setter stores a value only when TypeComparator.iguais reports that it differs from
 * the current one, and then raises modificado. The entity getters pass the stored id to the
 * ILazyFieldLoader, cache the returned object through the superclass setter and return it. The id
 * getters prefer the cached object's key over the stored id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoClassificacao;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;

/**
 * Lazily loaded {@link PedidoClassificacao} that records whether any of its values changed.
 * Related entities are kept as ids until they are first read.
 */
public class PedidoClassificacaoLazy
	extends PedidoClassificacao
	implements ILazy
{

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader for the scalar values; lazyLoad runs it and then sets it to null.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Resolves a related entity from its stored id; it must be set before any entity getter runs,
	 * because those getters dereference it without a null check.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Raised by each overridden setter whose value differs from the current one; only
	 * setModificado lowers it again.
	 */
	private boolean modificado = false;

	/**
	 * Id of the related Pedido while it is not loaded; reset to 0 when a null Pedido is set.
	 */
	private long idPedido;

	private long idTipoClassificacaoPedido;

	private long idClassificacaoPedido;

	public void setLazyLoader(final ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(final ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so if load throws it stays in place and the
	 * next access tries again; after a successful load, later calls do nothing.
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
	public void setIdPedidoClassificacao(final long val)
	{
		lazyLoad();

		// An equal value leaves modificado as it is, so writing back the same id does not mark the
		// object as changed.
		if (!TypeComparator.iguais(super.getIdPedidoClassificacao(), val))
		{
			super.setIdPedidoClassificacao(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the id: modificado is not raised and an already cached Pedido is kept, so
	 * getIdPedido keeps returning that entity's key rather than this id.
	 */
	public void setPedido(final long idPedido)
	{
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(final Pedido val)
	{

		if (!TypeComparator.iguais(super.getPedido(),
			val,
			this.idPedido))
		{
			super.setPedido(val);
			// Zeroing the id on null makes getIdPedido return 0 and getPedido pass 0 to the field
			// loader instead of the old id; a non-null value leaves the id alone, since the key is
			// then read from the entity.
			if (val == null)
			{
				this.idPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoClassificacaoPedido(final long idTipoClassificacaoPedido)
	{
		this.idTipoClassificacaoPedido = idTipoClassificacaoPedido;
	}

	@Override
	public void setTipoClassificacaoPedido(final TipoClassificacaoPedido val)
	{

		if (!TypeComparator.iguais(super.getTipoClassificacaoPedido(),
			val,
			this.idTipoClassificacaoPedido))
		{
			super.setTipoClassificacaoPedido(val);
			if (val == null)
			{
				this.idTipoClassificacaoPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setClassificacaoPedido(final long idClassificacaoPedido)
	{
		this.idClassificacaoPedido = idClassificacaoPedido;
	}

	@Override
	public void setClassificacaoPedido(final ClassificacaoPedido val)
	{

		if (!TypeComparator.iguais(super.getClassificacaoPedido(),
			val,
			this.idClassificacaoPedido))
		{
			super.setClassificacaoPedido(val);
			if (val == null)
			{
				this.idClassificacaoPedido = 0;
			}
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
		final Pedido entity = super.getPedido();
		// Example: after setPedido(42L) with no Pedido cached this returns 42; once a Pedido is
		// cached it returns that entity's getPK() instead.
		return entity == null ? this.idPedido : entity.getPK();
	}

	public long getIdTipoClassificacaoPedido()
	{
		final TipoClassificacaoPedido entity = super.getTipoClassificacaoPedido();
		return entity == null ? this.idTipoClassificacaoPedido : entity.getPK();
	}

	public long getIdClassificacaoPedido()
	{
		final ClassificacaoPedido entity = super.getClassificacaoPedido();
		return entity == null ? this.idClassificacaoPedido : entity.getPK();
	}

	@Override
	public Pedido getPedido()
	{
		final Pedido field = super.getPedido();
		// The current object, possibly null, and the stored id go to the field loader; the result
		// is written back through super.setPedido, so caching it runs no comparison and does not
		// raise modificado.
		final Pedido field1 =
			(Pedido)this.lfl.loadLazyField(field,
				this.idPedido,
				Pedido.class);
		super.setPedido(field1);
		return field1;
	}

	@Override
	public TipoClassificacaoPedido getTipoClassificacaoPedido()
	{
		final TipoClassificacaoPedido field = super.getTipoClassificacaoPedido();
		final TipoClassificacaoPedido field1 =
			(TipoClassificacaoPedido)this.lfl.loadLazyField(field,
				this.idTipoClassificacaoPedido,
				TipoClassificacaoPedido.class);
		super.setTipoClassificacaoPedido(field1);
		return field1;
	}

	@Override
	public ClassificacaoPedido getClassificacaoPedido()
	{
		final ClassificacaoPedido field = super.getClassificacaoPedido();
		final ClassificacaoPedido field1 =
			(ClassificacaoPedido)this.lfl.loadLazyField(field,
				this.idClassificacaoPedido,
				ClassificacaoPedido.class);
		super.setClassificacaoPedido(field1);
		return field1;
	}

	@Override
	public String getCodigoERP()
	{
		// Fills the scalar values from the lazy loader before the first read.
		lazyLoad();
		return super.getCodigoERP();
	}

	@Override
	public long getWsVersao()
	{
		lazyLoad();
		return super.getWsVersao();
	}

}
