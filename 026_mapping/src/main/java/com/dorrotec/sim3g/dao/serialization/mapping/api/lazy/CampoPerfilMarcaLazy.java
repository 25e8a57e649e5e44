/*
 * Wraps a CampoPerfilMarca so its data is filled in on first access, and its Campo, PerfilAcesso
 * and Marca references can be held as bare ids until they are needed. Each overridden setter and
 * getter first calls lazyLoad, which runs the injected ILazyLoader once. Each reference getter
 * then passes the cached entity and its stored id to the ILazyFieldLoader and caches what comes
 * back. Setters that change a value raise the modificado flag, which callers read through
 * modificado().
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoPerfilMarca;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class CampoPerfilMarcaLazy extends CampoPerfilMarca implements ILazy
{
	private static final long serialVersionUID=1;
	/**
	 * One-shot loader; lazyLoad clears it after it runs, so later accesses skip loading.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Used without a null check in every reference getter, so it must be injected before any of
	 * them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Becomes true only when an overridden setter actually changes a value. The long-argument id
	 * setters and the caching inside getters leave it alone.
	 */
	private boolean modificado=false;
	private long idCampo;
	private long idMarca;
	private long idPerfilAcesso;
	
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl=lfl;
	}
	
	/**
	 * If load throws, lazyLoader is not cleared, so the next access tries the load again.
	 */
	public void lazyLoad()
	{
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
	public void setIdCampoPerfilMarca(long val)
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdCampoPerfilMarca(), val))
		{
			super.setIdCampoPerfilMarca(val);
			modificado=true;
		}
	}
	
	/**
	 * Records only the foreign id, with no load and no dirty flag. getIdCampo returns it while no
	 * Campo entity is cached, e.g. setCampo(7L) then getIdCampo() gives 7.
	 */
	public void setCampo(long idCampo)
	{
		this.idCampo=idCampo;
	}
	
	@Override
	public void setCampo(Campo val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCampo(), val, idCampo)) {
			super.setCampo(val);
			// Dropping the id on null stops getIdCampo and getCampo from falling back to the old
			// reference, so after setCampo(null) getIdCampo returns 0.
			if (val==null)
				idCampo = 0l;
			modificado=true;
		}
	}

	public void setPerfilAcesso(long idPerfilAcesso)
	{
		this.idPerfilAcesso=idPerfilAcesso;
	}
	
	@Override
	public void setPerfilAcesso(PerfilAcesso val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso)) {
			super.setPerfilAcesso(val);
			if (val==null)
				idPerfilAcesso = 0l;
			modificado=true;
		}
	}

	public void setMarca(long idMarca)
	{
		this.idMarca=idMarca;
	}
	
	@Override
	public void setMarca(Marca val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getMarca(), val, idMarca)) {
			super.setMarca(val);
			if (val==null)
				idMarca = 0l;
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
	public long getIdCampo()
	{
		lazyLoad();
		Campo entity = super.getCampo();
		return entity==null? idCampo : entity.getPK();
	}
	
	public long getIdPerfilAcesso()
	{
		lazyLoad();
		PerfilAcesso entity = super.getPerfilAcesso();
		return entity==null? idPerfilAcesso : entity.getPK();
	}
	
	public long getIdMarca()
	{
		lazyLoad();
		Marca entity = super.getMarca();
		return entity==null? idMarca : entity.getPK();
	}
	
	@Override
	public Campo getCampo()
	{
		lazyLoad();
		Campo field = super.getCampo();
		field = (Campo) lfl.loadLazyField(field, idCampo, Campo.class);
		// Calls the superclass setter directly, bypassing this class's override, so caching the
		// loaded entity leaves modificado unchanged.
		super.setCampo(field);
		return field;
	}

	@Override
	public PerfilAcesso getPerfilAcesso()
	{
		lazyLoad();
		PerfilAcesso field = super.getPerfilAcesso();
		field = (PerfilAcesso) lfl.loadLazyField(field, idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso(field);
		return field;
	}

	@Override
	public Marca getMarca()
	{
		lazyLoad();
		Marca field = super.getMarca();
		field = (Marca) lfl.loadLazyField(field, idMarca, Marca.class);
		super.setMarca(field);
		return field;
	}
}
