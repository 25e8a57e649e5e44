/*
 * Wraps a product entity so its data is loaded once on first use and its setter changes are
 * tracked in a flag. The product reference is backed by a cached key. The long setter records that
 * key, and getProduto passes it to the field loader to resolve the entity, which is then stored
 * back on the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

import java.util.List;

public class WVesProdutoLazy extends WVesProduto implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idProduto;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public WVesProdutoLazy()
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
	public void setIdWVesProduto(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWVesProduto(), val))
		{
			super.setIdWVesProduto(val);
			modificado = true;
		}
	}

	/**
	 * Caches the key only; nothing is loaded, compared or flagged as modified.
	 */
	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val)
	{
		// The cached key takes part in the comparison. A null argument also zeroes that key, so
		// getIdProduto then returns 0.
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto))
		{
			super.setProduto(val);
			if (val == null)
			{
				this.idProduto = 0L;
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

	public long getIdProduto()
	{
		Produto entity = super.getProduto();
		// Example: after setProduto(5L) with no entity held, this returns 5; once an entity with
		// PK 9 is held, it returns 9.
		return entity == null ? idProduto : entity.getPK();
	}

	@Override
	public Produto getProduto()
	{
		Produto field = super.getProduto();
		Produto field1 = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        // Written back via the parent setter, so a read does not raise the change flag.
        super.setProduto(field1);
		return field1;
	}

	@Override
	public List getProdutoGradeList()
	{
		return super.getProdutoGradeList();
	}
}
