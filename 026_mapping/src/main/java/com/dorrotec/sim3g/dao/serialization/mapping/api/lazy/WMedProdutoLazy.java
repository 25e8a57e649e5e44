/*
 * Wraps a WMedProduto medication record so that its stored fields are loaded on first access and
 * changes are tracked in a modificado flag. The scalar setters and getters call lazyLoad, which
 * passes the object once to the ILazyLoader. Setters write through only when TypeComparator sees a
 * different value. The Produto reference is held either as an entity or as the idProduto key and
 * is resolved on demand through the ILazyFieldLoader. The three Produto methods do not call
 * lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.medicamento.WMedProduto;

import java.math.BigDecimal;

public class WMedProdutoLazy extends WMedProduto implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Key received through setProduto(long); it is reset to 0 when the Produto is set to null.
	 */
	private long idProduto;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing the loader after a successful load turns later calls into no-ops. If load throws,
	 * the loader stays, and the next access retries.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdWMedProduto(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getIdWMedProduto(), val)) {
        	super.setIdWMedProduto(val);
        	modificado = true;
        }
	}
	
	public void setPrincipioAtivo(String val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getPrincipioAtivo(), val)) {
        	super.setPrincipioAtivo(val);
        	modificado = true;
        }
	}
	
	public void setTarja(String val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getTarja(), val)) {
        	super.setTarja(val);
        	modificado = true;
        }
	}
	
	public void setPrecoMaximoConsumidor(BigDecimal val) {
		lazyLoad();
        // Setting the same price again leaves modificado unchanged, because the superclass is
        // written only when TypeComparator reports a difference.
        if(!TypeComparator.iguais(super.getPrecoMaximoConsumidor(), val)) {
        	super.setPrecoMaximoConsumidor(val);
        	modificado = true;
        }
	}
	
	public void setPrecoFabricante(BigDecimal val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getPrecoFabricante(), val)) {
        	super.setPrecoFabricante(val);
        	modificado = true;
        }
	}
	
	/**
	 * Stores only the key. It does not load and does not flag a change.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	public void setProduto(Produto val) {
		// Unlike the other setters, this one skips lazyLoad, so it compares against whatever the
		// superclass and idProduto hold when it is called.
		if(!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if(val == null) this.idProduto = 0;
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)) {
        	super.setWsVersao(val);
        	modificado = true;
        }
	}
	
	public long getIdProduto() {
		Produto entity = super.getProduto();
		
		// Returns the held entity's PK, or else the stored key; for example, 15 when only
		// setProduto(15) was called.
		return entity == null ? idProduto : entity.getPK();
	}
	
	public Produto getProduto() {
		Produto field = super.getProduto();

		// Requires lfl to have been set. The resolved entity is cached through the superclass
		// setter, so modificado keeps its value.
		field = lfl.loadLazyField(field, idProduto, Produto.class);

		super.setProduto(field);

		return field;
	}
	
	/**
	 * Each of these getters forces the load before reading, so callers see loaded values rather
	 * than the superclass defaults.
	 */
	public String getPrincipioAtivo() {
		lazyLoad();
		return super.getPrincipioAtivo();
	}
	
	public String getTarja() {
		lazyLoad();
		return super.getTarja();
	}
	
	public BigDecimal getPrecoMaximoConsumidor() {
		lazyLoad();
		return super.getPrecoMaximoConsumidor();
	}
	
	public BigDecimal getPrecoFabricante() {
		lazyLoad();
		return super.getPrecoFabricante();
	}
}
