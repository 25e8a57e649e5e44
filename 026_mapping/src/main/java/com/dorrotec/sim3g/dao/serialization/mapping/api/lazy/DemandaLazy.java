/*
 * Wraps a Demanda so that its own fields are filled in on first use and changes to them are
 * tracked. Each overridden accessor first calls lazyLoad, except the id-only relation setters and
 * the loader and flag methods. lazyLoad runs the injected ILazyLoader once. Each related entity
 * lives in two places: a numeric id kept here and the object held by the superclass. A relation
 * getter asks the ILazyFieldLoader to resolve the object from both and caches the result in the
 * superclass. Any setter that changes a value raises modificado, which stays raised until
 * setModificado clears it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;
import java.util.List;

public class DemandaLazy extends Demanda implements ILazy
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * One-shot loader for this entity's own fields; lazyLoad drops it after a successful run, and
	 * setLazyLoader can arm it again.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves related entities in the relation getters. It is dereferenced there without a null
	 * check, so it must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Ids of related entities recorded through the long setters while the related object may not
	 * be in memory; the getId methods fall back to these only when the superclass holds no object.
	 */
	private long idCultura;
	private long idCulturaAnterior;
	private long idDemandaTipo;
	private long idLocal;
	private long idParceiro;
	private long idParceiroLocal;
	private long idProfissional;
	private long idSafra;
	private long idUsuarioCriador;
	
	/**
	 * Dirty flag: raised by any setter whose value really changes, never lowered here except
	 * through setModificado.
	 */
	private boolean modificado = false;
			
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
		
	/**
	 * The loader is nulled only after load returns, so a load that throws leaves it armed and the
	 * next accessor tries again; a successful load is never repeated.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets the persistence side clear the flag, for example after saving, or force it on.
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}
	
	public boolean modificado()
	{
		return this.modificado;
	}
	
	/**
	 * Loading first makes the comparison run against the loaded value rather than the unloaded
	 * default. The write and the flag happen only when TypeComparator.iguais reports a difference,
	 * so setting the same id twice leaves modificado as it was.
	 */
	public void setIdDemanda(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdDemanda(), val))
		{
			super.setIdDemanda(val);
			modificado = true;
		}
	}

	/**
	 * Same load, compare, write and flag pattern as setIdDemanda, applied to each scalar field
	 * below.
	 */
	public void setDataInicio(Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicio(), val))
		{
			super.setDataInicio(val);
			modificado = true;
		}
	}

	public void setDataCadastro(Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val))
		{
			super.setDataCadastro(val);
			modificado = true;
		}
	}

	public void setDataAlteracao(Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAlteracao(), val))
		{
			super.setDataAlteracao(val);
			modificado = true;
		}
	}

	public void setObservacao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);
			modificado = true;
		}
	}

	public void setNomeParceiro(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeParceiro(), val))
		{
			super.setNomeParceiro(val);
			modificado = true;
		}
	}

	public void setLocalParceiro(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalParceiro(), val))
		{
			super.setLocalParceiro(val);
			modificado = true;
		}
	}

	/**
	 * Records only the id: it triggers no load and no comparison and leaves modificado untouched,
	 * so a loader can fill in a reference without marking the entity dirty.
	 */
	public void setParceiroLocal(long idParceiroLocal)
	{
		this.idParceiroLocal = idParceiroLocal;
	}
	
	/**
	 * The comparison also receives the pending idParceiroLocal, so an id recorded without its
	 * object takes part in deciding whether val differs. Passing null clears the id as well, so
	 * getIdParceiroLocal then yields 0 rather than a stale id, and getParceiroLocal hands 0 to the
	 * field loader.
	 */
	public void setParceiroLocal(ParceiroLocal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiroLocal(), val, idParceiroLocal))
		{
			super.setParceiroLocal(val);
			if (val == null)
			{
				idParceiroLocal = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Id-only counterpart of setSafra(Safra); like setParceiroLocal(long), it does not touch
	 * modificado.
	 */
	public void setSafra(long idSafra)
	{
		this.idSafra = idSafra;
	}
	
	/**
	 * Follows the same pattern as setParceiroLocal(ParceiroLocal). Example: with idSafra 9 and
	 * setSafra(null), the id drops to 0 when the comparison reports a change.
	 */
	public void setSafra(Safra val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSafra(), val, idSafra))
		{
			super.setSafra(val);
			if (val == null)
			{
				idSafra = 0;
			}
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro)
	{
		this.idParceiro = idParceiro;
	}
	
	public void setParceiro(Parceiro val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
		{
			super.setParceiro(val);
			if (val == null)
			{
				idParceiro = 0;
			}
			modificado = true;
		}
	}

	public void setCultura(long idCultura)
	{
		this.idCultura = idCultura;
	}
	
	/**
	 * Same pattern for cultura. culturaAnterior keeps its own id field even though it has the same
	 * entity type.
	 */
	public void setCultura(Cultura val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCultura(), val, idCultura))
		{
			super.setCultura(val);
			if (val == null)
			{
				idCultura = 0;
			}
			modificado = true;
		}
	}

	public void setCulturaAnterior(long idCulturaAnterior)
	{
		this.idCulturaAnterior = idCulturaAnterior;
	}
	
	public void setCulturaAnterior(Cultura val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCulturaAnterior(), val, idCulturaAnterior))
		{
			super.setCulturaAnterior(val);
			if (val == null)
			{
				idCulturaAnterior = 0;
			}
			modificado = true;
		}
	}

	public void setDemandaTipo(long idDemandaTipo)
	{
		this.idDemandaTipo = idDemandaTipo;
	}
	
	public void setDemandaTipo(DemandaTipo val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDemandaTipo(), val, idDemandaTipo))
		{
			super.setDemandaTipo(val);
			if (val == null)
			{
				idDemandaTipo = 0;
			}
			modificado = true;
		}
	}

	public void setUsuarioCriador(long idUsuarioCriador)
	{
		this.idUsuarioCriador = idUsuarioCriador;
	}
	
	/**
	 * usuarioCriador and profissional are both Usuario but keep separate ids, so setting one never
	 * affects the other.
	 */
	public void setUsuarioCriador(Usuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioCriador(), val, idUsuarioCriador))
		{
			super.setUsuarioCriador(val);
			if (val == null)
			{
				idUsuarioCriador = 0;
			}
			modificado = true;
		}
	}

	public void setProfissional(long idProfissional)
	{
		this.idProfissional = idProfissional;
	}
	
	public void setProfissional(Usuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getProfissional(), val, idProfissional))
		{
			super.setProfissional(val);
			if (val == null)
			{
				idProfissional = 0;
			}
			modificado = true;
		}
	}

	public void setLocal(long idLocal)
	{
		this.idLocal = idLocal;
	}
	
	public void setLocal(Local val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal))
		{
			super.setLocal(val);
			if (val == null)
			{
				idLocal = 0;
			}
			modificado = true;
		}
	}

	/**
	 * The scalar setters from here down use the load, compare and write pattern again, with no id
	 * bookkeeping.
	 */
	public void setIdnAtivo(byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Prefers the PK of the object the superclass already holds and otherwise returns the stored
	 * id, without asking the field loader to fetch anything. Example: idParceiroLocal 15 and no
	 * object gives 15; once an object with PK 20 is held, 20 is returned whatever the field says.
	 */
	public long getIdParceiroLocal()
	{
		lazyLoad();
		ParceiroLocal entity = super.getParceiroLocal();
		return ((entity == null) ? this.idParceiroLocal : entity.getPK());
	}
	
	public long getIdSafra()
	{
		lazyLoad();
		Safra entity = super.getSafra();
		return ((entity == null) ? this.idSafra : entity.getPK());
	}
	
	public long getIdParceiro()
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return ((entity == null) ? this.idParceiro : entity.getPK());
	}
	
	public long getIdCultura()
	{
		lazyLoad();
		Cultura entity = super.getCultura();
		return ((entity == null) ? this.idCultura : entity.getPK());
	}
	
	public long getIdCulturaAnterior()
	{
		lazyLoad();
		Cultura entity = super.getCulturaAnterior();
		return ((entity == null) ? this.idCulturaAnterior : entity.getPK());
	}
	
	public long getIdDemandaTipo()
	{
		lazyLoad();
		DemandaTipo entity = super.getDemandaTipo();
		return ((entity == null) ? this.idDemandaTipo : entity.getPK());
	}
	
	public long getIdUsuarioCriador()
	{
		lazyLoad();
		Usuario entity = super.getUsuarioCriador();
		return ((entity == null) ? this.idUsuarioCriador : entity.getPK());
	}
	
	public long getIdProfissional()
	{
		lazyLoad();
		Usuario entity = super.getProfissional();
		return ((entity == null) ? this.idProfissional : entity.getPK());
	}
	
	public long getIdLocal()
	{
		lazyLoad();
		Local entity = super.getLocal();
		return ((entity == null) ? this.idLocal : entity.getPK());
	}
	
	/**
	 * Passes the current object, the stored id and the target class to the field loader and caches
	 * the result through the superclass setter. That bypasses this class's setter, so resolving a
	 * relation never raises modificado and never clears the stored id, even when the result is
	 * null.
	 */
	public ParceiroLocal getParceiroLocal()
	{
		lazyLoad();
		ParceiroLocal ret = (ParceiroLocal) lfl.loadLazyField(super.getParceiroLocal(), idParceiroLocal, ParceiroLocal.class);
		super.setParceiroLocal(ret);
		return ret;
	}

	/**
	 * Same resolve-and-cache pattern as getParceiroLocal for each relation below; each getter
	 * pairs its own id field with the matching superclass slot.
	 */
	public Safra getSafra()
	{
		lazyLoad();
		Safra ret = (Safra) lfl.loadLazyField(super.getSafra(), idSafra, Safra.class);
		super.setSafra(ret);
		return ret;
	}

	public Parceiro getParceiro()
	{
		lazyLoad();
		Parceiro ret = (Parceiro) lfl.loadLazyField(super.getParceiro(), idParceiro, Parceiro.class);
		super.setParceiro(ret);
		return ret;
	}

	public Cultura getCultura()
	{
		lazyLoad();
		Cultura ret = (Cultura) lfl.loadLazyField(super.getCultura(), idCultura, Cultura.class);
		super.setCultura(ret);
		return ret;
	}

	public Cultura getCulturaAnterior()
	{
		lazyLoad();
		Cultura ret = (Cultura) lfl.loadLazyField(super.getCulturaAnterior(), idCulturaAnterior, Cultura.class);
		super.setCulturaAnterior(ret);
		return ret;
	}

	public DemandaTipo getDemandaTipo()
	{
		lazyLoad();
		DemandaTipo ret = (DemandaTipo) lfl.loadLazyField(super.getDemandaTipo(), idDemandaTipo, DemandaTipo.class);
		super.setDemandaTipo(ret);
		return ret;
	}

	public Usuario getUsuarioCriador()
	{
		lazyLoad();
		Usuario ret = (Usuario) lfl.loadLazyField(super.getUsuarioCriador(), idUsuarioCriador, Usuario.class);
		super.setUsuarioCriador(ret);
		return ret;
	}

	public Usuario getProfissional()
	{
		lazyLoad();
		Usuario ret = (Usuario) lfl.loadLazyField(super.getProfissional(), idProfissional, Usuario.class);
		super.setProfissional(ret);
		return ret;
	}

	public Local getLocal()
	{
		lazyLoad();
		Local ret = (Local) lfl.loadLazyField(super.getLocal(), idLocal, Local.class);
		super.setLocal(ret);
		return ret;
	}
	
	/**
	 * Plain getters only make sure the initial load has run, then delegate.
	 */
	public Date getDataInicio()
	{
		lazyLoad();
		return super.getDataInicio();
	}

	public Date getDataCadastro()
	{
		lazyLoad();
		return super.getDataCadastro();
	}

	public Date getDataAlteracao()
	{
		lazyLoad();
		return super.getDataAlteracao();
	}

	public String getObservacao()
	{
		lazyLoad();
		return super.getObservacao();
	}

	public String getNomeParceiro()
	{
		lazyLoad();
		return super.getNomeParceiro();
	}

	public String getLocalParceiro()
	{
		lazyLoad();
		return super.getLocalParceiro();
	}

	public byte getIdnAtivo()
	{
		lazyLoad();
		return super.getIdnAtivo();
	}

	/**
	 * The lists come back from the superclass after loading; changes made inside a returned list
	 * do not raise modificado here.
	 */
	public List getVisitaList()
	{
		lazyLoad();
		return super.getVisitaList();
	}

	public List getDemandaProdutoList()
	{
		lazyLoad();
		return super.getDemandaProdutoList();
	}
	
	public List getDemandaProdConcorrList()
	{
		lazyLoad();
		return super.getDemandaProdConcorrList();
	}
	
	public List getDemandaUsuarioList()
	{
		lazyLoad();
		return super.getDemandaUsuarioList();
	}
}
