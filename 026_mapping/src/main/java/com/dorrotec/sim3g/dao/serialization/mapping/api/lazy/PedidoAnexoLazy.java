/*
 * Extends PedidoAnexo so its owning Pedido starts as a bare key and its own values are filled on
 * demand. The id-only setter taking a long just records a key. Most other accessors call lazyLoad
 * first, which hands the object to the ILazyLoader once per assigned loader. getPedido then passes
 * the stored key to the ILazyFieldLoader and caches the entity it returns. Setters that change a
 * value set modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAnexo;

import java.util.Date;

public class PedidoAnexoLazy extends PedidoAnexo implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * True once any setter changes a value; only setModificado clears it.
	 */
	private boolean modificado = false;

	// controle do lazy loading
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Key of the owning Pedido, used by getIdPedido and getPedido while no entity is cached.
	 */
	private long idPedido;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Drops the loader after a successful load so the object is filled once. A throwing load keeps
	 * the loader and is retried on the next accessor.
	 */
	public void lazyLoad()
	{
		if (this.lazyLoader != null)
		{
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return this.modificado;
	}

	public void setIdPedidoAnexo(long val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getIdPedidoAnexo(), val))
		{
			super.setIdPedidoAnexo(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the key, without a lazy load or a dirty mark.
	 */
	public void setPedido(long val)
	{
		this.idPedido = val;
	}

	public void setPedido(Pedido val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido))
		{
			super.setPedido(val);
			
			// Removing the Pedido also zeroes its key, so getIdPedido then returns 0 instead of
			// the former key.
			if (val == null)
			{
				this.idPedido = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setDescricao(String val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setAnexo(byte[] val)
	{
		this.lazyLoad();

		// As with the other setters, modificado is raised only when TypeComparator reports the
		// arrays as different.
		if (!TypeComparator.iguais(super.getAnexo(), val))
		{
			super.setAnexo(val);
			this.modificado = true;
		}
	}

	public void setData(Date val)
	{
		// Compares and assigns the superclass date directly, without calling lazyLoad first.
		if (!TypeComparator.iguais(super.getData(), val))
		{
			super.setData(val);
			this.modificado = true;
		}
	}

	public void setHora(String val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getHora(), val))
		{
			super.setHora(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Returns the cached Pedido's PK when one is present, otherwise the stored key, without
	 * fetching. After setPedido(21L) alone it returns 21.
	 */
	public long getIdPedido()
	{
		this.lazyLoad();

		Pedido entity = super.getPedido();

		if (entity == null)
		{
			return this.idPedido;
		}

		return entity.getPK();
	}

	public Pedido getPedido()
	{
		this.lazyLoad();

		Pedido transientEntity = super.getPedido();
		// The field loader receives the cached Pedido, which may be null, and the stored key, and
		// returns the Pedido to expose.
		Pedido persistentEntity = (Pedido) this.lfl.loadLazyField(transientEntity, this.idPedido, Pedido.class);

		// Cached through super so the fetch does not set modificado.
		super.setPedido(persistentEntity);

		return persistentEntity;
	}

	public String getDescricao()
	{
		this.lazyLoad();
		return super.getDescricao();
	}

	public byte[] getAnexo()
	{
		this.lazyLoad();
		// Loads first so the attachment bytes come from the loaded data.
		return super.getAnexo();
	}

	public Date getData()
	{
		return super.getData();
	}

	public String getHora()
	{
		this.lazyLoad();
		return super.getHora();
	}

}
