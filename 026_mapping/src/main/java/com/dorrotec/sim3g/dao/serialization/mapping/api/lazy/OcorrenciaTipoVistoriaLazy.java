/*
 * Wraps OcorrenciaTipoVistoria so that its state is loaded on first access and its changes are
 * tracked. Its OcorrenciaDegenerativa and TipoVistoria relationships are held either as loaded
 * entities in the superclass or as ids in local fields. The long setters fill the ids, the entity
 * getters ask lfl for the entity from that id and store it back, and getId* prefers the loaded
 * entity's key. The other setters run lazyLoad, compare, and set modificado only when the value
 * changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaTipoVistoria;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoVistoria;

public class OcorrenciaTipoVistoriaLazy extends OcorrenciaTipoVistoria implements ILazy
{
	private static final long serialVersionUID = 1L; 
	
	/**
	 * Ids used until the matching entity is loaded; each is zeroed when its entity setter clears
	 * the relationship with null.
	 */
	private long idOcorrenciaDegenerativa;
	private long idTipoVistoria;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Setters set it to true only when the new value differs from the current one; only
	 * setModificado can set it back to false.
	 */
	private boolean modificado = false; // Flag que indica se o objeto foi modificado durante a execucao.
//--------------------------------------------------------------------------------------------------------
	// ----------------------> SEUS PROPRIOS METODOS SOBREPOSTOS:

	public void setLazyLoader( ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}	
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

//--------------------------------------------------------------------------------------------------------
// ----------------------> METODO CORE DA LAZY LOADING:

	public void lazyLoad()
	{
		// The loader is cleared after it runs, so it fills this object at most once. An exception
		// from load leaves it set, so the next access retries.
		if(lazyLoader != null)
	    {
	        lazyLoader.load(this);
	        lazyLoader = null;
	    }
	}
//--------------------------------------------------------------------------------------------------------
// ----------------------> SEUS PROPRIOS METODOS SOBREPOSTOS:
	
	public void setModificado(boolean status)
	{
		modificado = status;
	}
	
	public boolean modificado()
	{
		return modificado;
	}
	
	
	public void setIdOcorrenciaTipoVistoria(long val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getIdOcorrenciaTipoVistoria(), val ))
		{
			super.setIdOcorrenciaTipoVistoria(val);
			modificado = true;
		}
	}
	
	public void setOcorrenciaDegenerativa(long idOcorrenciaDegenerativa )
	{
		this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;		
	}

	/**
	 * Example: idOcorrenciaDegenerativa = 5 and no entity loaded. Passing null, when iguais
	 * reports a difference, stores null and resets the id to 0, so getIdOcorrenciaDegenerativa
	 * then returns 0.
	 */
	public void setOcorrenciaDegenerativa(OcorrenciaDegenerativa val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getOcorrenciaDegenerativa(), val, idOcorrenciaDegenerativa))
		{
			super.setOcorrenciaDegenerativa(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idOcorrenciaDegenerativa = 0;
			
			modificado = true;
		}
	}
	
	public void setTipoVistoria(long idTipoVistoria )
	{
		this.idTipoVistoria = idTipoVistoria;		
	}

	public void setTipoVistoria(TipoVistoria val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getTipoVistoria(), val, idTipoVistoria))
		{
			super.setTipoVistoria(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idTipoVistoria = 0;
			
			modificado = true;
		}
	}
	
	/**
	 * The loaded entity's getPK() takes precedence over the stored id, which is used only while
	 * the superclass holds null.
	 */
	public long getIdOcorrenciaDegenerativa()
	{
		lazyLoad();
		OcorrenciaDegenerativa entity = super.getOcorrenciaDegenerativa();
		return entity == null ? idOcorrenciaDegenerativa : entity.getPK();
	}

	public long getIdTipoVistoria()
	{
		lazyLoad();
		TipoVistoria entity = super.getTipoVistoria();
		return entity == null ? idTipoVistoria : entity.getPK();
	}
	
	public void setCodigoERP(String codigoERP )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getCodigoERP(), codigoERP ))
		{
			super.setCodigoERP(codigoERP);
			modificado = true;
		}
	}
	public void setWsVersao(long wsVersao )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getWsVersao(), wsVersao ))
		{
			super.setWsVersao(wsVersao);
			modificado = true;
		}
	}
	
	public OcorrenciaDegenerativa getOcorrenciaDegenerativa()
	{
		lazyLoad();
		
		OcorrenciaDegenerativa field = super.getOcorrenciaDegenerativa();
		// lfl is called without a null check, so setLazyFieldLoader must have been called before
		// this getter.
		field      = (OcorrenciaDegenerativa) lfl.loadLazyField(field, idOcorrenciaDegenerativa, OcorrenciaDegenerativa.class);
		// The result goes through the superclass setter, so loading the relationship leaves
		// modificado unchanged.
		super.setOcorrenciaDegenerativa(field);
		return field;
	}
	public TipoVistoria getTipoVistoria()
	{
		lazyLoad();
		
		TipoVistoria field = super.getTipoVistoria();
		field      = (TipoVistoria) lfl.loadLazyField(field, idTipoVistoria, TipoVistoria.class);
		super.setTipoVistoria(field);
		return field;
	}

	/**
	 * These getters add nothing beyond running the pending load before returning the superclass
	 * value.
	 */
	public java.lang.String getCodigoERP()	
	{
		lazyLoad();
		return super.getCodigoERP();
	}
	
	public long getWsVersao()
	{
		lazyLoad();
		return super.getWsVersao();
	}
}
