/*
 * Wraps OfertaGrupoParceiro so that its state is loaded on first access and its changes are
 * tracked. Its references to an Oferta and a GrupoParceiro are held as loaded entities in the
 * superclass or as local ids until fetched. The long setter overloads only record ids, and
 * getOferta and getGrupoParceiro ask lfl for the entity using that id and store it through the
 * superclass. getId* returns the loaded entity's key when one is present. The remaining setters
 * run lazyLoad, compare, and set modificado only on a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaGrupoParceiro;

public class OfertaGrupoParceiroLazy  extends OfertaGrupoParceiro  implements ILazy 
{
	private static final long serialVersionUID = 1L; 
	
	/**
	 * Ids for Oferta and GrupoParceiro, used while the entity is not loaded; each is reset to 0
	 * when its entity setter receives null as a change.
	 */
	private long idGrupoParceiro;
	private long idOferta;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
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
		// Runs the loader once and then clears it, so later accessors skip straight to the
		// superclass state.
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
	
	
	/**
	 * A plain value: only the change check and the flag apply, with no related entity or local id
	 * involved.
	 */
	public void setIdOfertaGrupoParceiro(long val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getIdOfertaGrupoParceiro(), val ))
		{
			super.setIdOfertaGrupoParceiro(val);
			modificado = true;
		}
	}

	public void setOferta(long idOferta )
	{
		this.idOferta = idOferta;		
	}

	/**
	 * idOferta is passed to iguais together with both entities; on a change to null it is zeroed,
	 * so getIdOferta cannot return the old key.
	 */
	public void setOferta(Oferta val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getOferta(), val, idOferta))
		{
			super.setOferta(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idOferta = 0;
			
			modificado = true;
		}
	}
	
	public void setGrupoParceiro(long idGrupoParceiro )
	{
		this.idGrupoParceiro = idGrupoParceiro;		
	}

	public void setGrupoParceiro(GrupoParceiro val )
	{
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro))
		{
			super.setGrupoParceiro(val);
			
			// Ao atribuir null a este relacionamento, o id instanciado deve seguir a mesma regra.
			if(val == null) idGrupoParceiro = 0;
			
			modificado = true;
		}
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
	
	/**
	 * Example: idOferta = 12 with no Oferta loaded returns 12; once getOferta has stored an
	 * entity, that entity's getPK() is returned instead.
	 */
	public long getIdOferta()
	{
		lazyLoad();
		Oferta entity = super.getOferta();
		return entity == null ? idOferta : entity.getPK();
	}

	public long getIdGrupoParceiro()
	{
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity == null ? idGrupoParceiro : entity.getPK();
	}
	public Oferta getOferta()
	{
		lazyLoad();
		
		// The current entity and idOferta both go to lfl, and whatever it returns is stored
		// through super.setOferta, so the fetch does not set modificado.
		Oferta field = super.getOferta();
		field      = (Oferta) lfl.loadLazyField(field, idOferta, Oferta.class);
		super.setOferta(field);
		return field;
	}
	
	public GrupoParceiro getGrupoParceiro()
	{
		lazyLoad();
		
		// lfl is dereferenced without a null check, so setLazyFieldLoader must have been called
		// before this getter runs.
		GrupoParceiro field = super.getGrupoParceiro();
		field      = (GrupoParceiro) lfl.loadLazyField(field, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(field);
		return field;
	}
}
