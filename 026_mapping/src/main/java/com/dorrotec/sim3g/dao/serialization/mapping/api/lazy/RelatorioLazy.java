/*
 * A lazily loaded Relatorio that defers filling its state until first access and records whether
 * any value has changed since loading. A loader is attached with setLazyLoader; every overridden
 * getter and setter first calls lazyLoad, which hands the object to that loader once and then
 * drops it. Setters write through to the superclass only when TypeComparator.iguais reports a
 * difference, and only then raise the modificado flag, which callers can read or reset through
 * modificado and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Relatorio;

public class RelatorioLazy extends Relatorio implements ILazy
{

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader; a non-null value means the object has not been loaded yet, and null means
	 * loading already happened or was never needed.
	 */
	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Dirty flag raised by a setter that changes a value; it is lowered only by an explicit
	 * setModificado(false).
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
	 * Runs the attached loader at most once per attachment, so repeated getter and setter calls
	 * trigger no further loads.
	 */
	public void lazyLoad()
	{
		if (this.lazyLoader != null)
		{
			lazyLoader.load(this);
			// Cleared after the load so later calls skip it; attaching a new loader through
			// setLazyLoader re-arms it.
			lazyLoader = null;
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

	/* Getters e Setters */
	public void setIdRelatorio(long val) 
	{
		// Loading first makes the comparison below see the loaded value, not the unloaded default,
		// so a change is neither missed nor falsely flagged.
		this.lazyLoad();
		// Writing back an equal value leaves both the field and modificado untouched, for example
		// setting 7 when the id is already 7.
		if (!TypeComparator.iguais(super.getIdRelatorio(), val))
		{
			super.setIdRelatorio(val);
			this.modificado = true;
		}
	}

	public void setDescricao(java.lang.String val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setObservacao(java.lang.String val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	public void setInicioVigencia(java.util.Date val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getInicioVigencia(), val))
		{
			super.setInicioVigencia(val);
			this.modificado = true;
		}
	}

	public void setFimVigencia(java.util.Date val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getFimVigencia(), val))
		{
			super.setFimVigencia(val);
			this.modificado = true;
		}
	}

	public void setDataUltimaAtualizacao(java.util.Date val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimaAtualizacao(), val))
		{
			super.setDataUltimaAtualizacao(val);
			this.modificado = true;
		}
	}

	public void setHoraUltimaAtualizacao(java.lang.String val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getHoraUltimaAtualizacao(), val))
		{
			super.setHoraUltimaAtualizacao(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(java.lang.String val) 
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

	public java.lang.String getDescricao()
	{
		this.lazyLoad();
		return super.getDescricao();
	}

	public java.lang.String getObservacao()
	{
		this.lazyLoad();
		return super.getObservacao();
	}

	public java.util.Date getInicioVigencia()
	{
		this.lazyLoad();
		return super.getInicioVigencia();
	}

	public java.util.Date getFimVigencia()
	{
		this.lazyLoad();
		return super.getFimVigencia();
	}

	public java.util.Date getDataUltimaAtualizacao()
	{
		this.lazyLoad();
		return super.getDataUltimaAtualizacao();
	}

	public java.lang.String getHoraUltimaAtualizacao()
	{
		this.lazyLoad();
		return super.getHoraUltimaAtualizacao();
	}

	/**
	 * The list comes from the superclass after loading, so callers see whatever the loader placed
	 * there.
	 */
	public java.util.List getRelatorioUsuarioList()
	{
		this.lazyLoad();
		return super.getRelatorioUsuarioList();
	}

}
