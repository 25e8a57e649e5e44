/*
 * Applies the same lazy scheme to ProdutoTipoProduto, holding TipoProduto, Produto, Segmento,
 * Tamanho and Cor as either loaded objects or stored ids. The TipoProduto and Produto accessors,
 * both setters and getters, run lazyLoad before touching the parent. The Segmento, Tamanho and Cor
 * accessors go straight to the parent and the field loader. The scalar setters for the id,
 * codigoERP and wsVersao also run lazyLoad, and like the relation setters they raise modificado
 * only when TypeComparator.iguais returns false. The field loader must be injected before any
 * object getter is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class ProdutoTipoProdutoLazy extends ProdutoTipoProduto implements
		ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * One-shot scalar loader, cleared by lazyLoad after its single call.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Must be set before getTipoProduto, getProduto, getSegmento, getTamanho or getCor is called;
	 * each of them dereferences it unchecked.
	 */
	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	public ProdutoTipoProdutoLazy()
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
	 * Calls load once and then drops the loader, so repeated calls cost nothing; if load throws,
	 * the loader stays for a retry.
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

	private long idTipoProduto;

	/**
	 * Stores only the id; it neither marks the entity dirty nor replaces a TipoProduto already
	 * held by the parent.
	 */
	public void setTipoProduto(long idTipoProduto)
	{
		this.idTipoProduto = idTipoProduto;
	}

	@Override
	public void setTipoProduto(TipoProduto tipoProduto)
	{
		// Loading first means the comparison sees the loaded relation, and the cleared loader
		// cannot run again afterwards.
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTipoProduto(), tipoProduto, idTipoProduto))
		{
			super.setTipoProduto(tipoProduto);
			// Zeroing the id on null makes getIdTipoProduto return 0 instead of a previously
			// stored id.
			if (tipoProduto == null)
			{
				this.idTipoProduto = 0;
			}
			this.modificado = true;
		}
	}

	private long idProduto;

	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto produto)
	{
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProduto(), produto, idProduto))
		{
			super.setProduto(produto);
			if (produto == null)
			{
				this.idProduto = 0;
			}
			this.modificado = true;
		}
	}

	private long idSegmento;

	public void setSegmento(long idSegmento)
	{
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento segmento)
	{
		// Unlike the TipoProduto and Produto setters, this one compares against the parent's
		// current Segmento without running lazyLoad.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getSegmento(), segmento, idSegmento))
		{
			super.setSegmento(segmento);
			if (segmento == null)
			{
				this.idSegmento = 0;
			}
			this.modificado = true;
		}
	}

	private long idTamanho;

	public void setTamanho(long idTamanho)
	{
		this.idTamanho = idTamanho;
	}

	@Override
	public void setTamanho(Tamanho tamanho)
	{
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTamanho(), tamanho, idTamanho))
		{
			super.setTamanho(tamanho);
			if (tamanho == null)
			{
				this.idTamanho = 0;
			}
			this.modificado = true;
		}
	}

	private long idCor;

	public void setCor(long idCor)
	{
		this.idCor = idCor;
	}

	@Override
	public void setCor(Cor cor)
	{
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCor(), cor, idCor))
		{
			super.setCor(cor);
			if (cor == null)
			{
				this.idCor = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setIdProdutoTipoProduto(long valor)
	{
		// Runs the pending load, then assigns and marks dirty only when the new id differs
		// according to iguais.
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdProdutoTipoProduto(), valor))
		{
			super.setIdProdutoTipoProduto(valor);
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

	public long getIdTipoProduto()
	{
		// Loads first, then returns the held object's PK or, if none is held, the stored id. For
		// example, with idTipoProduto 5 and no object held, it returns 5.
		this.lazyLoad();
		TipoProduto tipoProduto = super.getTipoProduto();
		return tipoProduto == null ? idTipoProduto : tipoProduto.getPK();
	}

	public long getIdProduto()
	{
		this.lazyLoad();
		Produto produto = super.getProduto();
		return produto == null ? idProduto : produto.getPK();
	}

	/**
	 * Takes no lazyLoad step and does not call the field loader; it returns the Segmento's PK or
	 * the stored idSegmento.
	 */
	public long getIdSegmento()
	{
		Segmento segmento = super.getSegmento();
		return segmento == null ? idSegmento : segmento.getPK();
	}

	public long getIdTamanho()
	{
		Tamanho tamanho = super.getTamanho();
		return tamanho == null ? idTamanho : tamanho.getPK();
	}

	public long getIdCor()
	{
		Cor cor = super.getCor();
		return cor == null ? idCor : cor.getPK();
	}

	@Override
	public TipoProduto getTipoProduto()
	{
		this.lazyLoad();
		TipoProduto tipoProduto = super.getTipoProduto();

		tipoProduto = (TipoProduto) lfl.loadLazyField(tipoProduto, idTipoProduto, TipoProduto.class);
		// Caching through the super setter skips this class's override, so modificado stays as it
		// was and idTipoProduto is kept.
		super.setTipoProduto(tipoProduto);

		return tipoProduto;
	}

	@Override
	public Produto getProduto()
	{
		this.lazyLoad();
		Produto produto = super.getProduto();

		produto = (Produto) lfl.loadLazyField(produto, idProduto, Produto.class);
		super.setProduto(produto);

		return produto;
	}

	@Override
	public Segmento getSegmento()
	{
		Segmento segmento = super.getSegmento();

		segmento = (Segmento) lfl.loadLazyField(segmento, idSegmento, Segmento.class);
		super.setSegmento(segmento);

		return segmento;
	}

	@Override
	public Tamanho getTamanho()
	{
		Tamanho tamanho = super.getTamanho();

		tamanho = (Tamanho) lfl.loadLazyField(tamanho, idTamanho, Tamanho.class);
		super.setTamanho(tamanho);

		return tamanho;
	}

	@Override
	public Cor getCor()
	{
		// Looks up the Cor by idCor on every call and caches the result in the parent without
		// raising modificado.
		Cor cor = super.getCor();

		cor = (Cor) lfl.loadLazyField(cor, idCor, Cor.class);
		super.setCor(cor);

		return cor;
	}
}
