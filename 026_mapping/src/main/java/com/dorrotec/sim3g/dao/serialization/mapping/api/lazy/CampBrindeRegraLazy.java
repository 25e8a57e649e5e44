/*
 * Wraps the CampBrindeRegra entity so that its state can be filled in on first access and its
 * edits can be tracked. Every overridden getter and setter first calls lazyLoad, which runs the
 * injected ILazyLoader against this object. Setters then write to the superclass only when
 * TypeComparator.iguais reports a difference, and raise the modificado flag. Each related entity
 * is kept in two forms: the object held by the superclass and a bare long id held here. The
 * long-argument setters fill the id, and the entity getters hand the object and the id to the
 * ILazyFieldLoader to obtain the object, so setLazyFieldLoader must be called before any entity
 * getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampBrindeRegra;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;

/**
 * Substitui a entidade {@link CampBrindeRegra}.
 * 
 * @see CampBrindeRegra
 */
public class CampBrindeRegraLazy extends CampBrindeRegra implements ILazy
{

	/**
	 * Loader for the rest of this object's state. A non-null value means the load has not happened
	 * yet; lazyLoad clears it afterwards.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a related entity from the held object and its stored id. Every entity getter uses
	 * it without a null check, so it must be set first or those getters throw
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	private static final long serialVersionUID = 1L;

	/**
	 * Seta o {@link ILazyLoader}.
	 * 
	 * @param lazyLoader
	 *            O lazyLoader.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Seta o {@link ILazyFieldLoader}.
	 * 
	 * @param lfl
	 *            O lazyFieldLoader.
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Faz o load da entidade.
	 */
	public void lazyLoad()
	{
		// The loader is cleared only after load returns, so if load throws it stays set and the
		// next access tries again. After a successful load, every later call does nothing.
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Dirty flag raised by any overridden setter that actually changes a value. Only setModificado
	 * clears it. The long-id setters and the entity getters leave it untouched.
	 */
	private boolean modificado = false;

	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	// lazy created attributes
	// Chave da tabela 'Campanha Brinde'
	private long idCampanhaBrinde;

	// Produto que faz parte da regra.<br>Este campo OU o campo Grupo do Produto deverão ser preenchidos.
	private long idProduto;

	// Grupo do Produto que faz parte da regra.<br>Este campo OU o campo Produto deverão ser preenchidos.
	private long idGrupoProduto;

	// Produto superior que faz parte da regra.
	private long idProdutoSuperior;

	// Parceiro que faz parte da regra.
	private long idParceiro;

	// Tipologia do produto que faz parte da regra.
	private long idProdutoTipologia;

	// A embalagem do produto que faz parte desta regra, quando informado.
	private long idEmbalagem;

	// lazy setters
	@Override
	public void setIdCampBrindeRegra(long val)
	{

		// Loading first means the comparison below is made against the loaded value rather than an
		// unfilled default.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCampBrindeRegra(), val))
		{
			super.setIdCampBrindeRegra(val);
			modificado = true;
		}
	}

	public void setCampanhaBrinde(long idCampanhaBrinde)
	{
		// Stores only the key, e.g. 15, without loading the object or raising modificado.
		// getIdCampanhaBrinde returns 15 while no CampanhaBrinde object is held, and
		// getCampanhaBrinde passes 15 to the field loader.
		this.idCampanhaBrinde = idCampanhaBrinde;
	}

	@Override
	public void setCampanhaBrinde(CampanhaBrinde val)
	{

		lazyLoad();
		// The stored id is passed along with the current and new objects, so the key takes part in
		// deciding whether this is a change.
		if (!TypeComparator.iguais(super.getCampanhaBrinde(), val, idCampanhaBrinde))
		{
			super.setCampanhaBrinde(val);
			if (val == null)
			{
				// Clearing to null also drops the key, so getIdCampanhaBrinde then returns 0
				// instead of a stale id. A non-null value leaves the old key in place, but the id
				// getters ignore it while an object is held.
				this.idCampanhaBrinde = 0;
			}
			modificado = true;
		}
	}

	public void setProduto(long idProduto)
	{
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto))
		{
			super.setProduto(val);
			if (val == null)
			{
				this.idProduto = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoProduto(long idGrupoProduto)
	{
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto))
		{
			super.setGrupoProduto(val);
			if (val == null)
			{
				this.idGrupoProduto = 0;
			}
			modificado = true;
		}
	}

	public void setProdutoSuperior(long idProdutoSuperior)
	{
		this.idProdutoSuperior = idProdutoSuperior;
	}

	@Override
	public void setProdutoSuperior(Produto val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getProdutoSuperior(), val, idProdutoSuperior))
		{
			super.setProdutoSuperior(val);
			if (val == null)
			{
				this.idProdutoSuperior = 0;
			}
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro)
	{
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
		{
			super.setParceiro(val);
			if (val == null)
			{
				this.idParceiro = 0;
			}
			modificado = true;
		}
	}

	public void setProdutoTipologia(long idProdutoTipologia)
	{
		this.idProdutoTipologia = idProdutoTipologia;
	}

	@Override
	public void setProdutoTipologia(ProdutoTipologia val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getProdutoTipologia(), val, idProdutoTipologia))
		{
			super.setProdutoTipologia(val);
			if (val == null)
			{
				this.idProdutoTipologia = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setGrupoRegra(java.math.BigDecimal val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoRegra(), val))
		{
			super.setGrupoRegra(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoValidacao(java.lang.String val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoValidacao(), val))
		{
			super.setSglTipoValidacao(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMinimo(java.math.BigDecimal val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMinimo(), val))
		{
			super.setValorMinimo(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMaximo(java.math.BigDecimal val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMaximo(), val))
		{
			super.setValorMaximo(val);
			modificado = true;
		}
	}

	public void setEmbalagem(long idEmbalagem)
	{
		this.idEmbalagem = idEmbalagem;
	}

	@Override
	public void setEmbalagem(Embalagem val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getEmbalagem(), val, idEmbalagem))
		{
			super.setEmbalagem(val);
			if (val == null)
			{
				this.idEmbalagem = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setQuantMinRegraGrupo(java.lang.Long val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantMinRegraGrupo(), val))
		{
			super.setQuantMinRegraGrupo(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(java.lang.String val)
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

	// lazy getters
	public long getIdCampanhaBrinde()
	{
		lazyLoad();
		CampanhaBrinde entity = super.getCampanhaBrinde();
		// The held object's primary key wins over the stored id. After setCampanhaBrinde(15) and
		// then setting an object whose getPK is 20, this returns 20. With no object held it
		// returns 15, or 0 once the relation has been cleared to null.
		return (entity == null) ? idCampanhaBrinde : entity.getPK();
	}

	public long getIdProduto()
	{
		lazyLoad();
		Produto entity = super.getProduto();
		return (entity == null) ? idProduto : entity.getPK();
	}

	public long getIdGrupoProduto()
	{
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null) ? idGrupoProduto : entity.getPK();
	}

	public long getIdProdutoSuperior()
	{
		lazyLoad();
		Produto entity = super.getProdutoSuperior();
		return (entity == null) ? idProdutoSuperior : entity.getPK();
	}

	public long getIdParceiro()
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null) ? idParceiro : entity.getPK();
	}

	public long getIdProdutoTipologia()
	{
		lazyLoad();
		ProdutoTipologia entity = super.getProdutoTipologia();
		return (entity == null) ? idProdutoTipologia : entity.getPK();
	}

	public long getIdEmbalagem()
	{
		lazyLoad();
		Embalagem entity = super.getEmbalagem();
		return (entity == null) ? idEmbalagem : entity.getPK();
	}

	@Override
	@SuppressWarnings("unchecked")
	public CampanhaBrinde getCampanhaBrinde()
	{

		lazyLoad();

		CampanhaBrinde field = super.getCampanhaBrinde();
		// Hands the held object (possibly null) and the stored id to the field loader, which
		// supplies the object to return. The cast relies on it returning a CampanhaBrinde.
		CampanhaBrinde field_ = (CampanhaBrinde) lfl.loadLazyField(field, idCampanhaBrinde, CampanhaBrinde.class);
		// Writes through the superclass setter rather than the override, so resolving the relation
		// neither runs the comparison nor sets modificado.
		super.setCampanhaBrinde(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Produto getProduto()
	{

		lazyLoad();

		Produto field = super.getProduto();
		// Produto and produto superior share the Produto type but use separate ids, idProduto and
		// idProdutoSuperior, so each resolves its own record.
		Produto field_ = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public GrupoProduto getGrupoProduto()
	{

		lazyLoad();

		GrupoProduto field = super.getGrupoProduto();
		GrupoProduto field_ = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Produto getProdutoSuperior()
	{

		lazyLoad();

		Produto field = super.getProdutoSuperior();
		Produto field_ = (Produto) lfl.loadLazyField(field, idProdutoSuperior, Produto.class);
		super.setProdutoSuperior(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Parceiro getParceiro()
	{

		lazyLoad();

		Parceiro field = super.getParceiro();
		Parceiro field_ = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ProdutoTipologia getProdutoTipologia()
	{

		lazyLoad();

		ProdutoTipologia field = super.getProdutoTipologia();
		ProdutoTipologia field_ = (ProdutoTipologia) lfl.loadLazyField(field, idProdutoTipologia, ProdutoTipologia.class);
		super.setProdutoTipologia(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Embalagem getEmbalagem()
	{

		lazyLoad();

		Embalagem field = super.getEmbalagem();
		Embalagem field_ = (Embalagem) lfl.loadLazyField(field, idEmbalagem, Embalagem.class);
		super.setEmbalagem(field_);
		return field_;
	}

	// NONLAZY GETTERS
	@Override
	public java.math.BigDecimal getGrupoRegra()
	{
		// Plain getters still call lazyLoad so that they never return a field's default before the
		// loader has filled it.
		lazyLoad();
		return super.getGrupoRegra();
	}

	@Override
	public java.lang.String getSglTipoValidacao()
	{
		lazyLoad();
		return super.getSglTipoValidacao();
	}

	@Override
	public java.math.BigDecimal getValorMinimo()
	{
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public java.math.BigDecimal getValorMaximo()
	{
		lazyLoad();
		return super.getValorMaximo();
	}

	@Override
	public java.lang.Long getQuantMinRegraGrupo()
	{
		lazyLoad();
		return super.getQuantMinRegraGrupo();
	}

}
