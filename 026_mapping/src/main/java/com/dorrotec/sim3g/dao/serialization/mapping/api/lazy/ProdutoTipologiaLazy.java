/*
 * Applies the same lazy scheme to ProdutoTipologia, whose relations are Produto, GrupoProduto, a
 * fornecedor typed as Parceiro, and Tipologia. Each one is held as a loaded object or as a stored
 * long id. Every overriding setter and every getter declared here starts with lazyLoad, including
 * the getId methods, so the first such access triggers the scalar load. The long-taking setters
 * skip that step and only record ids. Object getters resolve ids through the ILazyFieldLoader,
 * which must be injected beforehand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class ProdutoTipologiaLazy extends ProdutoTipologia implements
		ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * One-shot scalar loader; null after it has run or if it was never set.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Dereferenced without a null check by all four object getters, so it must be set before any
	 * of them is used.
	 */
	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	public ProdutoTipologiaLazy()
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

	/**
	 * Calls load at most once per injected loader by clearing it afterwards; an exception from
	 * load leaves the loader set for a retry.
	 */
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
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	private long idProduto;

	/**
	 * Records the id only, leaving the parent's Produto and the modificado flag unchanged.
	 */
	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto produto)
	{
		// Loading before the comparison makes iguais see the loaded Produto rather than a
		// not-yet-filled parent field.
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProduto(), produto, idProduto))
		{
			super.setProduto(produto);
			if (produto == null)
			{
				// After a null Produto, getIdProduto returns 0 instead of the previously stored
				// id.
				this.idProduto = 0;
			}
			this.modificado = true;
		}
	}

	private long idGrupoProduto;

	public void setGrupoProduto(long idGrupoProduto)
	{
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto grupoProduto)
	{
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getGrupoProduto(), grupoProduto, idGrupoProduto))
		{
			super.setGrupoProduto(grupoProduto);
			if (grupoProduto == null)
			{
				this.idGrupoProduto = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Holds the fornecedor's id, which getFornecedor resolves as a Parceiro.
	 */
	private long idFornecedor;

	public void setFornecedor(long idFornecedor)
	{
		this.idFornecedor = idFornecedor;
	}

	@Override
	public void setFornecedor(Parceiro fornecedor)
	{
		this.lazyLoad();

		// Assigns and marks dirty only when iguais, given the current fornecedor, the new one and
		// idFornecedor, returns false.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getFornecedor(), fornecedor, idFornecedor))
		{
			super.setFornecedor(fornecedor);
			if (fornecedor == null)
			{
				this.idFornecedor = 0;
			}
			this.modificado = true;
		}
	}

	private long idTipologia;

	public void setTipologia(long idTipologia)
	{
		this.idTipologia = idTipologia;
	}

	@Override
	public void setTipologia(Tipologia tipologia)
	{
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTipologia(), tipologia, idTipologia))
		{
			super.setTipologia(tipologia);
			if (tipologia == null)
			{
				this.idTipologia = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String valor)
	{
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCodigoERP(), valor))
		{
			super.setCodigoERP(valor);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long valor)
	{
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsVersao(), valor))
		{
			super.setWsVersao(valor);
			this.modificado = true;
		}
	}

	@Override
	public void setIdProdutoTipologia(long valor)
	{
		// The record's own id follows the same rule: it is assigned and marked dirty only on a
		// change after the pending load.
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdProdutoTipologia(), valor))
		{
			super.setIdProdutoTipologia(valor);
			this.modificado = true;
		}
	}

	public long getIdProduto()
	{
		// Triggers the pending load, then returns the Produto's PK or, if none is held, idProduto.
		// For example, with only setProduto(9L) called, it returns 9.
		this.lazyLoad();
		Produto produto = super.getProduto();
		return produto == null ? idProduto : produto.getPK();
	}

	public long getIdGrupoProduto()
	{
		this.lazyLoad();
		GrupoProduto grupoProduto = super.getGrupoProduto();
		return grupoProduto == null ? idGrupoProduto : grupoProduto.getPK();
	}

	public long getIdFornecedor()
	{
		this.lazyLoad();
		Parceiro fornecedor = super.getFornecedor();
		return fornecedor == null ? idFornecedor : fornecedor.getPK();
	}

	public long getIdTipologia()
	{
		this.lazyLoad();
		Tipologia tipologia = super.getTipologia();
		return tipologia == null ? idTipologia : tipologia.getPK();
	}

	@Override
	public Produto getProduto()
	{
		this.lazyLoad();
		Produto produto = super.getProduto();

		// Resolves the Produto from idProduto on every call and caches it through
		// super.setProduto, so modificado is not raised.
		produto = (Produto) lfl.loadLazyField(produto, idProduto, Produto.class);
		super.setProduto(produto);

		return produto;
	}

	@Override
	public GrupoProduto getGrupoProduto()
	{
		this.lazyLoad();
		GrupoProduto grupoProduto = super.getGrupoProduto();

		grupoProduto = (GrupoProduto) lfl.loadLazyField(grupoProduto, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(grupoProduto);

		return grupoProduto;
	}

	@Override
	public Parceiro getFornecedor()
	{
		this.lazyLoad();
		Parceiro fornecedor = super.getFornecedor();

		// Resolves the fornecedor by idFornecedor with Parceiro as the target class and caches it
		// through the parent setter without marking the entity dirty.
		fornecedor = (Parceiro) lfl.loadLazyField(fornecedor, idFornecedor, Parceiro.class);
		super.setFornecedor(fornecedor);

		return fornecedor;
	}

	@Override
	public Tipologia getTipologia()
	{
		this.lazyLoad();
		Tipologia tipologia = super.getTipologia();

		// Same resolve-and-cache step for Tipologia, keyed by idTipologia.
		tipologia = (Tipologia) lfl.loadLazyField(tipologia, idTipologia, Tipologia.class);
		super.setTipologia(tipologia);

		return tipologia;
	}
}
