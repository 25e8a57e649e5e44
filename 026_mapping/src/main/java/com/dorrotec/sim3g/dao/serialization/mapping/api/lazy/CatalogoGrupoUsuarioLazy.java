/*
 * Wraps a CatalogoGrupoUsuario so its data is filled in on first access, and its Catalogo and
 * GrupoUsuario references can be held as bare ids. Every overridden accessor calls lazyLoad, which
 * runs the injected ILazyLoader once. The two reference getters then ask the ILazyFieldLoader for
 * the entity, given the cached one and the stored id, and cache its answer in the superclass.
 * Setters that change a value set modificado, read through modificado().
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;

public class CatalogoGrupoUsuarioLazy extends CatalogoGrupoUsuario implements ILazy
{
	private static final long serialVersionUID=1;
	/**
	 * Cleared by lazyLoad after a successful load, so loading happens at most once per injected
	 * loader.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Used without a null check in getCatalogo and getGrupoUsuario, so it must be set before
	 * either is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised only when an overridden setter changes a value.
	 */
	private boolean modificado=false;
	private long idCatalogo;
	private long idGrupoUsuario;
	
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl=lfl;
	}
	
	public void lazyLoad()
	{
		// If load throws, lazyLoader is left set and the next access retries.
		if(lazyLoader!=null)
		{
			lazyLoader.load(this);
			lazyLoader=null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado=status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdCatalogoGrupoUsuario(long val)
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdCatalogoGrupoUsuario(), val))
		{
			super.setIdCatalogoGrupoUsuario(val);
			modificado=true;
		}
	}
	
	/**
	 * Records the id alone, without loading or marking the object modified. getIdCatalogo returns
	 * it while no Catalogo entity is cached, e.g. setCatalogo(5L) then getIdCatalogo() gives 5.
	 */
	public void setCatalogo(long idCatalogo)
	{
		this.idCatalogo=idCatalogo;
	}
	
	@Override
	public void setCatalogo(Catalogo val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCatalogo(), val, idCatalogo)) {
			super.setCatalogo(val);
			// Zeroing the id on null keeps getIdCatalogo and getCatalogo from falling back to the
			// previous reference.
			if (val==null)
				idCatalogo = 0l;
			modificado=true;
		}
	}

	public void setGrupoUsuario(long idGrupoUsuario)
	{
		this.idGrupoUsuario=idGrupoUsuario;
	}
	
	@Override
	public void setGrupoUsuario(GrupoUsuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario)) {
			super.setGrupoUsuario(val);
			if (val==null)
				idGrupoUsuario = 0l;
			modificado=true;
		}
	}
	
	/**
	 * Codigo ERP Info
	 */
	@Override
	public void setCodigoERP(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado=true;
		}
	}
	

	/**
	 * Versao WS Info
	 */
	@Override
	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado=true;
		}
	}
	
	// ================================ GETER ====================================================
	public long getIdCatalogo()
	{
		lazyLoad();
		Catalogo entity = super.getCatalogo();
		// The cached entity's key takes precedence over the stored id; the id is used only while
		// no entity is cached.
		return entity==null? idCatalogo : entity.getPK();
	}
	
	public long getIdGrupoUsuario()
	{
		lazyLoad();
		GrupoUsuario entity = super.getGrupoUsuario();
		return entity==null? idGrupoUsuario : entity.getPK();
	}
	
	@Override
	public Catalogo getCatalogo()
	{
		lazyLoad();
		Catalogo field = super.getCatalogo();
		field = (Catalogo) lfl.loadLazyField(field, idCatalogo, Catalogo.class);
		// Calls the superclass setter directly, so caching the resolved entity skips the override
		// and leaves modificado unchanged.
		super.setCatalogo(field);
		return field;
	}

	@Override
	public GrupoUsuario getGrupoUsuario()
	{
		lazyLoad();
		GrupoUsuario field = super.getGrupoUsuario();
		field = (GrupoUsuario) lfl.loadLazyField(field, idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario(field);
		return field;
	}
}
