/*
 * Holds a SegmentoGrupoProduto whose data is filled in on first use and whose changes are tracked.
 * An ILazyLoader, when set, runs once through lazyLoad, called at the start of each setter and
 * foreign-key getter. The Segmento and GrupoProduto links can start as bare ids and are resolved
 * into objects by the ILazyFieldLoader when their getters are called. Each setter compares the old
 * and new value with TypeComparator.iguais, and only on a difference writes to the superclass and
 * sets modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;

public class SegmentoGrupoProdutoLazy extends SegmentoGrupoProduto implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	private long idSegmento;
	private long idGrupoProduto;

	public void setLazyLoader(ILazyLoader lazyLoader) 
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	public void lazyLoad()
	{
		if(lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status)
	{
		modificado = status;
	}
	
	public boolean modificado()
	{
		return modificado;
	}
	
	//id
	public void setIdSegmentoGrupoProduto(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSegmentoGrupoProduto(), val)) 
		{
			super.setIdSegmentoGrupoProduto(val);
			modificado = true;
		}
	}
	
	//FK
	public void setSegmento(long idSegmento) 
	{
		this.idSegmento = idSegmento;
	}
	
	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);
			// Null also clears the cached id, so getIdSegmento then returns 0 rather than the id
			// held before.
			if(val == null) 
				idSegmento = 0;
			modificado = true;
		}
	}
	
	//FK
	public void setGrupoProduto(long idGrupoProduto) 
	{
		this.idGrupoProduto = idGrupoProduto;
	}
	
	@Override
	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
			super.setGrupoProduto(val);
			if(val == null) 
				idGrupoProduto = 0;
			modificado = true;
		}
	}
	
	//byte
	public void setIdnExportadoERP(byte val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnExportadoERP(), val)) 
		{
			super.setIdnExportadoERP(val);
			modificado = true;
		}
	}
	
	//string
	public void setCodigoERP(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) 
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	//long
	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) 
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	//métodos getIdFK
	public long getIdSegmento() 
	{
		lazyLoad();
		Segmento entity = super.getSegmento();
		// The loaded entity's key wins over the cached id. With idSegmento 42 and no Segmento
		// loaded, this returns 42; once a Segmento with key 7 is stored, it returns 7.
		return (entity == null) ? idSegmento : entity.getPK();
	}
	
	public long getIdGrupoProduto() 
	{
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null) ? idGrupoProduto : entity.getPK();
	}
	
	//métodos getFKField
	public Segmento getSegmento()
	{
		lazyLoad();
		Segmento field = super.getSegmento();
		// lfl must be set through setLazyFieldLoader before this call, or this line throws
		// NullPointerException. The result is stored through super.setSegmento, not the override,
		// so resolving the link neither runs the comparison nor marks the entity modified.
		field = (Segmento)lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field);
		
		return field;
	}
	
	public GrupoProduto getGrupoProduto()
	{
		lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		field = (GrupoProduto)lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(field);
		
		return field;
	}
}
