/*
 * Holds a SegmentoTipoProduto whose fields can be filled by an ILazyLoader on first use and whose
 * real changes are flagged in modificado. lazyLoad runs the loader once and is called at the start
 * of each setter and foreign-key getter. The TipoProduto and Segmento links can be given as bare
 * ids through the long-typed setters. Getters then pass the id to the ILazyFieldLoader and store
 * the resolved object in the superclass. Setters write only when TypeComparator.iguais reports a
 * difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class SegmentoTipoProdutoLazy extends SegmentoTipoProduto implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	private long idTipoProduto;
	private long idSegmento;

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
	public void setIdSegmentoTipoProduto(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSegmentoTipoProduto(), val)) 
		{
			super.setIdSegmentoTipoProduto(val);
			modificado = true;
		}
	}
	
	//FK
	public void setTipoProduto(long idTipoProduto) 
	{
		this.idTipoProduto = idTipoProduto;
	}
	
	@Override
	public void setTipoProduto(TipoProduto val) {
		lazyLoad();
		// The cached idTipoProduto goes into the comparison with both objects, and a detected
		// change clears that id when the new value is null.
		if(!TypeComparator.iguais(super.getTipoProduto(), val, idTipoProduto)) {
			super.setTipoProduto(val);
			if(val == null) 
				idTipoProduto = 0;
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
			if(val == null) 
				idSegmento = 0;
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
	public long getIdTipoProduto() 
	{
		lazyLoad();
		TipoProduto entity = super.getTipoProduto();
		// Returns the loaded TipoProduto's key if present. For example, with no object loaded
		// after setTipoProduto(15L) it returns 15, and after setTipoProduto(null) is accepted as a
		// change it returns 0.
		return (entity == null) ? idTipoProduto : entity.getPK();
	}
	
	public long getIdSegmento() 
	{
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null) ? idSegmento : entity.getPK();
	}
	
	//métodos getFKField
	public TipoProduto getTipoProduto()
	{
		lazyLoad();
		TipoProduto field = super.getTipoProduto();
		// Hands the current object and cached id to the field loader. Its result replaces the
		// superclass value, so later calls to getIdTipoProduto see that entity's key.
		field = (TipoProduto)lfl.loadLazyField(field, idTipoProduto, TipoProduto.class);
		super.setTipoProduto(field);
		
		return field;
	}
	
	public Segmento getSegmento()
	{
		lazyLoad();
		Segmento field = super.getSegmento();
		field = (Segmento)lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field);
		
		return field;
	}
}
