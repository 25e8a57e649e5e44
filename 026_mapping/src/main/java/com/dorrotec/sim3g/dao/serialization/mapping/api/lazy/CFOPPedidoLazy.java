/*
 * Lazy, change-tracking wrapper for a CFOPPedido that links one CFOP to one Pedido. The first
 * getter or setter call runs the loader once through lazyLoad. The two references are held as ids
 * until their getters resolve them through the field loader. Setters raise modificado only when
 * the value really changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class CFOPPedidoLazy extends CFOPPedido implements ILazy{
	private static final long serialVersionUID = 1L;
	private long idCFOP;
	private long idPedido;
	/**
	 * Present until the first successful load, after which lazyLoad nulls it. A load that throws
	 * leaves it set, so the next access retries.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by the entity setters and the key and version setters. The long overloads and the
	 * reference getters never raise it.
	 */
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
	public void setIdCFOPPedido(long val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCFOPPedido(),val)){
			super.setIdCFOPPedido(val);
			modificado = true;
		}
	}	
	
	public void setCFOP(long idCFOP){
	    this.idCFOP = idCFOP;
	}
	
	public void setCFOP(CFOP val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getCFOP(),val,this.idCFOP)){
			super.setCFOP(val);
			if (val == null){
			    this.idCFOP = 0;
			}
			modificado = true;
		}
	}	
	
	/**
	 * Stores only the key. getPedido later passes it to the field loader along with the current
	 * entity.
	 */
	public void setPedido(long idPedido){
	    this.idPedido = idPedido;
	}
	
	public void setPedido(Pedido val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedido(),val,this.idPedido)){
			super.setPedido(val);
			// A null Pedido also zeroes the key, so getIdPedido returns 0 rather than the old key.
			if (val == null){
			    this.idPedido = 0;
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
		return entity == null ? this.idCFOP : entity.getPK();
	}
	
	public long getIdPedido(){
		lazyLoad();
		Pedido entity = super.getPedido();
		// Example: a stored id of 12 with no entity gives 12; after setPedido with an entity whose
		// PK is 30, it gives 30.
		return entity == null ? this.idPedido : entity.getPK();
	}
	

	//***********************************************************
	//***********************************************************
	//************************GETTERS****************************
	public CFOP getCFOP(){
		lazyLoad();
		CFOP field = super.getCFOP();
		field = (CFOP)lfl.loadLazyField(field,idCFOP,CFOP.class);
		super.setCFOP(field);
		return field;
	}
	
	public Pedido getPedido(){
		lazyLoad();
		Pedido field = super.getPedido();
		// Depends on setLazyFieldLoader having been called. The result replaces the superclass
		// field through super, bypassing dirty tracking.
		field = (Pedido)lfl.loadLazyField(field,idPedido,Pedido.class);
		super.setPedido(field);
		return field;
	}
	
	
	
	
	

}
