/*
 * Lazy, change-tracking wrapper for a CFOPNotaFiscal that links one CFOP to one NotaFiscal.
 * lazyLoad fills the object through its loader on first access. The two references stay as ids
 * until getCFOP or getNotaFiscal resolve them through the field loader. Setters raise modificado
 * only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

public class CFOPNotaFiscalLazy extends CFOPNotaFiscal implements ILazy{
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign keys used while the related entity is null; each is reset to 0 when a null entity is
	 * set.
	 */
	private long idCFOP;
	private long idNotaFiscal;
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getCFOP or getNotaFiscal, which call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
	    this.lfl = lfl;
	}
	
	
	
	public void lazyLoad(){
		if (lazyLoader != null){
		    lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	
	public void setModificado(boolean status){
		this.modificado = status;
	}
	
	
	public boolean modificado(){
		return modificado;
	}
	
	
	
	
	
	
	//***********************************************************
	//***********************************************************
	//************************SETTERS****************************
	public void setIdCFOPNotaFiscal(long val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCFOPNotaFiscal(),val)){
			super.setIdCFOPNotaFiscal(val);
			modificado = true;
		}
	}	
	
	/**
	 * Records the key without loading the object or raising the dirty flag.
	 */
	public void setCFOP(long idCFOP){
	    this.idCFOP = idCFOP;
	}
	
	public void setCFOP(CFOP val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getCFOP(),val,this.idCFOP)){
			super.setCFOP(val);
			// Clearing the id keeps getIdCFOP from returning the previous key after the link is
			// removed.
			if (val == null){
			    this.idCFOP = 0;
			}
			modificado = true;
		}
	}	
	
	public void setNotaFiscal(long idNotaFiscal){
	    this.idNotaFiscal = idNotaFiscal;
	}
	
	public void setNotaFiscal(NotaFiscal val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getNotaFiscal(),val,this.idNotaFiscal)){
			super.setNotaFiscal(val);
			if (val == null){
			    this.idNotaFiscal = 0;
			}
			modificado = true;
		}
	}	
	
	public void setCodigoERP(java.lang.String val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}	
	
	public void setWsVersao(long val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}	
	
	
	//***********************************************************
	//***********************************************************
	//**********************FK GETTERS***************************
	public long getIdCFOP(){
		lazyLoad();
		CFOP entity = super.getCFOP();
		// Prefers the resolved entity's key: an entity with PK 5 gives 5 even if the stored id is
		// 9. With no entity, the stored id is returned.
		return entity == null ? this.idCFOP : entity.getPK();
	}
	
	public long getIdNotaFiscal(){
		lazyLoad();
		NotaFiscal entity = super.getNotaFiscal();
		return entity == null ? this.idNotaFiscal : entity.getPK();
	}
	

	//***********************************************************
	//***********************************************************
	//************************GETTERS****************************
	public CFOP getCFOP(){
		lazyLoad();
		CFOP field = super.getCFOP();
		field = (CFOP)lfl.loadLazyField(field,idCFOP,CFOP.class);
		// Written through super so that resolving the reference does not mark the object as
		// modified.
		super.setCFOP(field);
		return field;
	}
	
	public NotaFiscal getNotaFiscal(){
		lazyLoad();
		NotaFiscal field = super.getNotaFiscal();
		field = (NotaFiscal)lfl.loadLazyField(field,idNotaFiscal,NotaFiscal.class);
		super.setNotaFiscal(field);
		return field;
	}
	
	
	
	
	

}
