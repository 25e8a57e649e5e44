/*
 * Wraps an order-product link entity so its data is loaded on first use and its edits are tracked.
 * Two references, product grade and order product, are each backed by a cached key. The long
 * setters record the key alone, and the entity setters replace the reference and flag a change.
 * The getters ask the field loader to resolve the reference from the held object and key, then
 * store the result back. The one-shot lazy loader runs before these accessors and is dropped after
 * it finishes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;

public class WVesPedidoProdutoLazy extends WVesPedidoProduto implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idPedidoProduto;
	private long idProdutoGrade;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Set only by overridden setters whose value actually changed; cleared through setModificado.
	 */
	private boolean modificado = false;

	public WVesPedidoProdutoLazy()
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
	public void setIdWVesPedidoProduto(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWVesPedidoProduto(), val))
		{
			super.setIdWVesPedidoProduto(val);
			modificado = true;
		}
	}

	/**
	 * Caches the key only, without loading, comparing or flagging a change, so the grade can be
	 * resolved later by getProdutoGrade.
	 */
	public void setProdutoGrade(long idProdutoGrade)
	{
		this.idProdutoGrade = idProdutoGrade;
	}

	@Override
	public void setProdutoGrade(ProdutoGrade val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade))
		{
			super.setProdutoGrade(val);
			if (val == null)
			{
				// Reset so that getIdProdutoGrade returns 0 rather than a stale key once the
				// reference is cleared.
				this.idProdutoGrade = 0L;
			}
			modificado = true;
		}
	}

	public void setPedidoProduto(long idPedidoProduto)
	{
		this.idPedidoProduto = idPedidoProduto;
	}

	@Override
	public void setPedidoProduto(PedidoProduto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedidoProduto(), val, this.idPedidoProduto))
		{
			super.setPedidoProduto(val);
			if (val == null)
			{
				this.idPedidoProduto = 0L;
			}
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

	public long getIdProdutoGrade()
	{
		lazyLoad();
		ProdutoGrade entity = super.getProdutoGrade();
		// Prefers the held entity's PK over the cached key, which can be out of date after
		// setProdutoGrade swaps in a different entity.
		return entity == null ? idProdutoGrade : entity.getPK();
	}

	public long getIdPedidoProduto()
	{
		lazyLoad();
		PedidoProduto entity = super.getPedidoProduto();
		return entity == null ? idPedidoProduto : entity.getPK();
	}

	@Override
	public ProdutoGrade getProdutoGrade()
	{
		lazyLoad();
		ProdutoGrade field = super.getProdutoGrade();
		// Needs setLazyFieldLoader to have been called first. The resolved object is written back
		// through the parent setter, so the next call hands it to the loader and the change flag
		// stays as it was.
		ProdutoGrade field1 = (ProdutoGrade) lfl.loadLazyField(field, idProdutoGrade, ProdutoGrade.class);
        super.setProdutoGrade(field1);
		return field1;
	}

	@Override
	public PedidoProduto getPedidoProduto()
	{
		lazyLoad();
		PedidoProduto field = super.getPedidoProduto();
		PedidoProduto field1 = (PedidoProduto) lfl.loadLazyField(field, idPedidoProduto, PedidoProduto.class);
        super.setPedidoProduto(field1);
		return field1;
	}
}
