/*
 * Extends ProdutoTipoPedido so that nine related entities (Produto, TipoPedido, Cor, Tamanho,
 * local filial, Pais, UnidadeFederativa, Cidade, GrupoParceiro) can be held as a bare long id
 * until first read, and scalar fields can be filled by a one-shot ILazyLoader. The long-taking
 * setters only record an id. The object getters hand that id to the ILazyFieldLoader and cache the
 * result in the parent through super setters. The overriding setters compare old and new values
 * with TypeComparator.iguais and raise modificado only on a change; callers read it through
 * modificado() and clear it with setModificado. The field loader must be injected before any
 * object getter runs, while a missing ILazyLoader just makes lazyLoad do nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class ProdutoTipoPedidoLazy extends ProdutoTipoPedido implements
		ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * One-shot loader for scalar fields; lazyLoad clears it after its call, so null means it was
	 * never set or has already run.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Resolves a related entity from its stored id. Every object getter dereferences it without a
	 * null check, so calling one before setLazyFieldLoader throws NullPointerException.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Dirty flag raised by the overriding setters on a real change; nothing in this class lowers
	 * it except an explicit setModificado(false).
	 */
	private boolean modificado = false;

	public ProdutoTipoPedidoLazy()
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
	 * Runs the scalar loader at most once per injection, because the field is cleared after load
	 * returns; later calls do nothing until setLazyLoader is called again. If load throws, the
	 * loader stays set and the next call tries again.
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

	/**
	 * Id used for Produto while no Produto object is held; it is reset to 0 when the relation is
	 * cleared with a null object.
	 */
	private long idProduto;

	/**
	 * Records the id only: the parent's Produto is untouched and modificado is not raised, so
	 * filling ids this way never marks the entity dirty.
	 */
	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto produto)
	{
		// iguais receives the current object, the new one and the stored id. When it returns true,
		// the call leaves both the state and modificado untouched. Unlike the scalar setters
		// below, this one does not run lazyLoad first.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProduto(), produto, idProduto))
		{
			super.setProduto(produto);
			// Clearing the relation also zeroes the id, so getIdProduto cannot fall back to a
			// stale value. For example, after setProduto(42L) and then setProduto(null),
			// getIdProduto returns 0 instead of 42. A non-null Produto leaves the id as it was,
			// but getIdProduto then prefers the object's PK.
			if (produto == null)
			{
				this.idProduto = 0;
			}
			this.modificado = true;
		}
	}

	private long idTipoPedido;

	public void setTipoPedido(long idTipoPedido)
	{
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido tipoPedido)
	{
		// Same compare, clear-id and mark-dirty pattern as setProduto, which all eight remaining
		// relation setters below repeat.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTipoPedido(), tipoPedido, idTipoPedido))
		{
			super.setTipoPedido(tipoPedido);
			if (tipoPedido == null)
			{
				this.idTipoPedido = 0;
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

	private long idLocalFilial;

	public void setLocalFilial(long idLocalFilial)
	{
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(Local localFilial)
	{
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getLocalFilial(), localFilial, idLocalFilial))
		{
			super.setLocalFilial(localFilial);
			if (localFilial == null)
			{
				this.idLocalFilial = 0;
			}
			this.modificado = true;
		}
	}

	private long idPais;

	public void setPais(long idPais)
	{
		this.idPais = idPais;
	}

	@Override
	public void setPais(Pais pais)
	{
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getPais(), pais, idPais))
		{
			super.setPais(pais);
			if (pais == null)
			{
				this.idPais = 0;
			}
			this.modificado = true;
		}
	}

	private long idUnidadeFederativa;

	public void setUnidadeFederativa(long idUnidadeFederativa)
	{
		this.idUnidadeFederativa = idUnidadeFederativa;
	}

	@Override
	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa)
	{
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getUnidadeFederativa(), unidadeFederativa, idUnidadeFederativa))
		{
			super.setUnidadeFederativa(unidadeFederativa);
			if (unidadeFederativa == null)
			{
				this.idUnidadeFederativa = 0;
			}
			this.modificado = true;
		}
	}

	private long idCidade;

	public void setCidade(long idCidade)
	{
		this.idCidade = idCidade;
	}

	@Override
	public void setCidade(Cidade cidade)
	{
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCidade(), cidade, idCidade))
		{
			super.setCidade(cidade);
			if (cidade == null)
			{
				this.idCidade = 0;
			}
			this.modificado = true;
		}
	}

	private long idGrupoParceiro;

	public void setGrupoParceiro(long idGrupoParceiro)
	{
		this.idGrupoParceiro = idGrupoParceiro;
	}

	@Override
	public void setGrupoParceiro(GrupoParceiro grupoParceiro)
	{
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getGrupoParceiro(), grupoParceiro, idGrupoParceiro))
		{
			super.setGrupoParceiro(grupoParceiro);
			if (grupoParceiro == null)
			{
				this.idGrupoParceiro = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setIdProdutoTipoPedido(long valor)
	{
		// The pending scalar load runs before the comparison, so the change is judged against
		// loaded values. Because the loader is then cleared, no later lazyLoad call runs it again
		// over the value set here.
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdProdutoTipoPedido(), valor))
		{
			super.setIdProdutoTipoPedido(valor);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnContribuinte(byte valor)
	{
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnContribuinte(), valor))
		{
			super.setIdnContribuinte(valor);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte valor)
	{
		this.lazyLoad();

		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnPadrao(), valor))
		{
			super.setIdnPadrao(valor);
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

	/**
	 * Returns the held object's PK and falls back to the stored id. For example, with no Produto
	 * held and setProduto(42L) called, it returns 42. It calls neither lazyLoad nor the field
	 * loader, so it never triggers any loading.
	 */
	public long getIdProduto()
	{
		Produto produto = super.getProduto();
		return produto == null ? idProduto : produto.getPK();
	}

	public long getIdTipoPedido()
	{
		TipoPedido tipoPedido = super.getTipoPedido();
		return tipoPedido == null ? idTipoPedido : tipoPedido.getPK();
	}

	public long getIdCor()
	{
		Cor cor = super.getCor();
		return cor == null ? idCor : cor.getPK();
	}

	public long getIdTamanho()
	{
		Tamanho tamanho = super.getTamanho();
		return tamanho == null ? idTamanho : tamanho.getPK();
	}

	public long getIdLocalFilial()
	{
		Local localFilial = super.getLocalFilial();
		return localFilial == null ? idLocalFilial : localFilial.getPK();
	}

	public long getIdPais()
	{
		Pais pais = super.getPais();
		return pais == null ? idPais : pais.getPK();
	}

	public long getIdUnidadeFederativa()
	{
		UnidadeFederativa unidadeFederativa = super.getUnidadeFederativa();
		return unidadeFederativa == null ? idUnidadeFederativa : unidadeFederativa.getPK();
	}

	public long getIdCidade()
	{
		Cidade cidade = super.getCidade();
		return cidade == null ? idCidade : cidade.getPK();
	}

	public long getIdGrupoParceiro()
	{
		GrupoParceiro grupoParceiro = super.getGrupoParceiro();
		return grupoParceiro == null ? idGrupoParceiro : grupoParceiro.getPK();
	}

	/**
	 * The field loader is consulted on every call, with the current object, the stored id and the
	 * target class; whatever it returns is the result.
	 */
	@Override
	public Produto getProduto()
	{
		Produto produto = super.getProduto();

		produto = (Produto) lfl.loadLazyField(produto, idProduto, Produto.class);
		// Writing back through super.setProduto bypasses this class's override, so caching the
		// loaded object neither raises modificado nor resets idProduto.
		super.setProduto(produto);

		return produto;
	}

	@Override
	public TipoPedido getTipoPedido()
	{
		TipoPedido tipoPedido = super.getTipoPedido();

		tipoPedido = (TipoPedido) lfl.loadLazyField(tipoPedido, idTipoPedido, TipoPedido.class);
		super.setTipoPedido(tipoPedido);

		return tipoPedido;
	}

	@Override
	public Cor getCor()
	{
		Cor cor = super.getCor();

		cor = (Cor) lfl.loadLazyField(cor, idCor, Cor.class);
		super.setCor(cor);

		return cor;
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
	public Local getLocalFilial()
	{
		Local localFilial = super.getLocalFilial();

		localFilial = (Local) lfl.loadLazyField(localFilial, idLocalFilial, Local.class);
		super.setLocalFilial(localFilial);

		return localFilial;
	}

	@Override
	public Pais getPais()
	{
		Pais pais = super.getPais();

		pais = (Pais) lfl.loadLazyField(pais, idPais, Pais.class);
		super.setPais(pais);

		return pais;
	}

	@Override
	public UnidadeFederativa getUnidadeFederativa()
	{
		UnidadeFederativa unidadeFederativa = super.getUnidadeFederativa();

		unidadeFederativa = (UnidadeFederativa) lfl.loadLazyField(unidadeFederativa, idUnidadeFederativa, UnidadeFederativa.class);
		super.setUnidadeFederativa(unidadeFederativa);

		return unidadeFederativa;
	}

	@Override
	public Cidade getCidade()
	{
		Cidade cidade = super.getCidade();

		cidade = (Cidade) lfl.loadLazyField(cidade, idCidade, Cidade.class);
		super.setCidade(cidade);

		return cidade;
	}

	@Override
	public GrupoParceiro getGrupoParceiro()
	{
		GrupoParceiro grupoParceiro = super.getGrupoParceiro();

		// Same lookup-and-cache sequence as getProduto, keyed by idGrupoParceiro.
		grupoParceiro = (GrupoParceiro) lfl.loadLazyField(grupoParceiro, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(grupoParceiro);

		return grupoParceiro;
	}

	/**
	 * Runs any pending scalar load before returning the parent's value. This getter and
	 * getIdnPadrao are the only getters in this class that call lazyLoad.
	 */
	@Override
	public byte getIdnContribuinte()
	{
		this.lazyLoad();
		return super.getIdnContribuinte();
	}

	@Override
	public byte getIdnPadrao()
	{
		this.lazyLoad();
		return super.getIdnPadrao();
	}
}
