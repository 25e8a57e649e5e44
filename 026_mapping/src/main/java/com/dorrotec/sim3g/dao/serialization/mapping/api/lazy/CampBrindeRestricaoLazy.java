/*
 * Stands in for a CampBrindeRestricao record whose fields are filled in by a loader on first use
 * and whose edits are tracked. lazyLoad runs the injected ILazyLoader against this object until
 * one run succeeds, and each overridden accessor calls it before touching the superclass. Setters
 * then store a value and set modificado only when TypeComparator.iguais finds a change. Nine
 * relations are each held as an object in the superclass plus a long key here: campanha, tabela de
 * preço, região, grupo de parceiro, parceiro, two locals, segmento and supervisor. The id getters
 * prefer the object's key, and the entity getters resolve the object through the ILazyFieldLoader
 * and cache it back.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampBrindeRestricao;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Substitui a entidade {@link CampBrindeRestricao}.
 * 
 * @see CampBrindeRestricao
 */
public class CampBrindeRestricaoLazy extends CampBrindeRestricao implements ILazy
{

	/**
	 * Loader still to run. lazyLoad uses it and then discards it, so after a successful load the
	 * object no longer holds a reference to it.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Field loader that every entity getter dereferences directly. A getter called before
	 * setLazyFieldLoader fails with NullPointerException.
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
		// All setters and getters pass through here. Because the reference is dropped only after
		// load returns, a load that throws is attempted again on the next access.
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Set to true by overridden setters only on a real change. setModificado is the only way in
	 * this class to reset it, and the caller decides when.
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

	// Tabela de preço utilizado para restringir os produtos de acordo com a restrição selecionada.
	private long idTabelaPreco;

	// Região utilizada para restringir os parceiros de acordo com a restrição selecionada.
	private long idRegiao;

	/**
	 * Key of the GrupoParceiro relation, read when no GrupoParceiro object is held.
	 */
	private long idGrupoParceiro;

	// Parceiro que faz parte da restrição.
	private long idParceiro;

	// Local normalmente Matriz.
	private long idLocalPrincipal;

	// Local normalmente Filial.
	private long idLocalFilial;

	// Segmento do parceiro.
	private long idSegmento;

	// Usuário supervisor de venda para qual o pedido deve estar destinado.
	private long idSupervisor;

	// lazy setters
	@Override
	public void setIdCampBrindeRestricao(long val)
	{

		// Loads before comparing, so the comparison is made against the loaded value rather than
		// an unfilled default.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCampBrindeRestricao(), val))
		{
			super.setIdCampBrindeRestricao(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoRestricao(java.lang.String val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoRestricao(), val))
		{
			super.setSglTipoRestricao(val);
			modificado = true;
		}
	}

	public void setCampanhaBrinde(long idCampanhaBrinde)
	{
		// Key-only setter: no lazyLoad, no comparison and no dirty flag, so filling keys this way
		// does not make modificado report a change.
		this.idCampanhaBrinde = idCampanhaBrinde;
	}

	@Override
	public void setCampanhaBrinde(CampanhaBrinde val)
	{

		lazyLoad();
		// idCampanhaBrinde is passed as a third argument, so the stored key takes part in deciding
		// whether this is a change.
		if (!TypeComparator.iguais(super.getCampanhaBrinde(), val, idCampanhaBrinde))
		{
			super.setCampanhaBrinde(val);
			if (val == null)
			{
				// Clearing the object also zeroes the key. Otherwise getIdCampanhaBrinde and
				// getCampanhaBrinde would still see the old key after the relation was removed.
				this.idCampanhaBrinde = 0;
			}
			modificado = true;
		}
	}

	public void setTabelaPreco(long idTabelaPreco)
	{
		this.idTabelaPreco = idTabelaPreco;
	}

	@Override
	public void setTabelaPreco(TabelaPreco val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco))
		{
			super.setTabelaPreco(val);
			if (val == null)
			{
				this.idTabelaPreco = 0;
			}
			modificado = true;
		}
	}

	public void setRegiao(long idRegiao)
	{
		this.idRegiao = idRegiao;
	}

	@Override
	public void setRegiao(Regiao val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getRegiao(), val, idRegiao))
		{
			super.setRegiao(val);
			if (val == null)
			{
				this.idRegiao = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoParceiro(long idGrupoParceiro)
	{
		this.idGrupoParceiro = idGrupoParceiro;
	}

	@Override
	public void setGrupoParceiro(GrupoParceiro val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro))
		{
			super.setGrupoParceiro(val);
			if (val == null)
			{
				this.idGrupoParceiro = 0;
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

	public void setLocalPrincipal(long idLocalPrincipal)
	{
		this.idLocalPrincipal = idLocalPrincipal;
	}

	@Override
	public void setLocalPrincipal(Local val)
	{

		lazyLoad();
		// Local principal and local filial share the Local type but keep separate keys, so each
		// setter compares against and clears only its own.
		if (!TypeComparator.iguais(super.getLocalPrincipal(), val, idLocalPrincipal))
		{
			super.setLocalPrincipal(val);
			if (val == null)
			{
				this.idLocalPrincipal = 0;
			}
			modificado = true;
		}
	}

	public void setLocalFilial(long idLocalFilial)
	{
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(Local val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial))
		{
			super.setLocalFilial(val);
			if (val == null)
			{
				this.idLocalFilial = 0;
			}
			modificado = true;
		}
	}

	public void setSegmento(long idSegmento)
	{
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento))
		{
			super.setSegmento(val);
			if (val == null)
			{
				this.idSegmento = 0;
			}
			modificado = true;
		}
	}

	public void setSupervisor(long idSupervisor)
	{
		this.idSupervisor = idSupervisor;
	}

	@Override
	public void setSupervisor(Usuario val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getSupervisor(), val, idSupervisor))
		{
			super.setSupervisor(val);
			if (val == null)
			{
				this.idSupervisor = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setSglClasseVenda(java.lang.String val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getSglClasseVenda(), val))
		{
			super.setSglClasseVenda(val);
			modificado = true;
		}
	}

	@Override
	public void setGrupoRegra(java.lang.Long val)
	{

		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoRegra(), val))
		{
			super.setGrupoRegra(val);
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
		// With key 30 stored and no CampanhaBrinde held, this returns 30. Once an object whose
		// getPK is 31 is held, it returns 31 and ignores the stored 30.
		return (entity == null) ? idCampanhaBrinde : entity.getPK();
	}

	public long getIdTabelaPreco()
	{
		lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		return (entity == null) ? idTabelaPreco : entity.getPK();
	}

	public long getIdRegiao()
	{
		lazyLoad();
		Regiao entity = super.getRegiao();
		return (entity == null) ? idRegiao : entity.getPK();
	}

	public long getIdGrupoParceiro()
	{
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return (entity == null) ? idGrupoParceiro : entity.getPK();
	}

	public long getIdParceiro()
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null) ? idParceiro : entity.getPK();
	}

	public long getIdLocalPrincipal()
	{
		lazyLoad();
		Local entity = super.getLocalPrincipal();
		return (entity == null) ? idLocalPrincipal : entity.getPK();
	}

	public long getIdLocalFilial()
	{
		lazyLoad();
		Local entity = super.getLocalFilial();
		return (entity == null) ? idLocalFilial : entity.getPK();
	}

	public long getIdSegmento()
	{
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null) ? idSegmento : entity.getPK();
	}

	public long getIdSupervisor()
	{
		lazyLoad();
		Usuario entity = super.getSupervisor();
		// The supervisor is a Usuario, so when one is held the key returned here is that Usuario's
		// primary key.
		return (entity == null) ? idSupervisor : entity.getPK();
	}

	@Override
	@SuppressWarnings("unchecked")
	public CampanhaBrinde getCampanhaBrinde()
	{

		lazyLoad();

		CampanhaBrinde field = super.getCampanhaBrinde();
		// Passes the current object (null when not yet resolved) and the stored key, together with
		// the target class. Whatever the loader returns is what the caller gets.
		CampanhaBrinde field_ = (CampanhaBrinde) lfl.loadLazyField(field, idCampanhaBrinde, CampanhaBrinde.class);
		// Stored through super, so caching the resolved object neither repeats the change check
		// nor sets modificado.
		super.setCampanhaBrinde(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public TabelaPreco getTabelaPreco()
	{

		lazyLoad();

		TabelaPreco field = super.getTabelaPreco();
		TabelaPreco field_ = (TabelaPreco) lfl.loadLazyField(field, idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Regiao getRegiao()
	{

		lazyLoad();

		Regiao field = super.getRegiao();
		Regiao field_ = (Regiao) lfl.loadLazyField(field, idRegiao, Regiao.class);
		super.setRegiao(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public GrupoParceiro getGrupoParceiro()
	{

		lazyLoad();

		GrupoParceiro field = super.getGrupoParceiro();
		GrupoParceiro field_ = (GrupoParceiro) lfl.loadLazyField(field, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(field_);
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
	public Local getLocalPrincipal()
	{

		lazyLoad();

		Local field = super.getLocalPrincipal();
		Local field_ = (Local) lfl.loadLazyField(field, idLocalPrincipal, Local.class);
		super.setLocalPrincipal(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Local getLocalFilial()
	{

		lazyLoad();

		Local field = super.getLocalFilial();
		Local field_ = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Segmento getSegmento()
	{

		lazyLoad();

		Segmento field = super.getSegmento();
		Segmento field_ = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field_);
		return field_;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Usuario getSupervisor()
	{

		lazyLoad();

		Usuario field = super.getSupervisor();
		// Same resolution as the other relations, keyed by idSupervisor and typed as Usuario.
		Usuario field_ = (Usuario) lfl.loadLazyField(field, idSupervisor, Usuario.class);
		super.setSupervisor(field_);
		return field_;
	}

	// NONLAZY GETTERS
	@Override
	public java.lang.String getSglTipoRestricao()
	{
		// Getters for values that are not relations still call lazyLoad, so the superclass field
		// is filled before it is read.
		lazyLoad();
		return super.getSglTipoRestricao();
	}

	@Override
	public java.lang.String getSglClasseVenda()
	{
		lazyLoad();
		return super.getSglClasseVenda();
	}

	@Override
	public java.lang.Long getGrupoRegra()
	{
		lazyLoad();
		return super.getGrupoRegra();
	}

}
