/*
 * Adds first-use loading and change tracking to a PedidoTipoDesconto. Relations to TipoDesconto
 * and Pedido keep a long key here beside the object in the superclass. The key answers
 * getIdTipoDesconto and getIdPedido while no object is set, and it goes to the ILazyFieldLoader
 * when the object getters resolve the relation. Value setters store a new value and set modificado
 * only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;

import java.math.BigDecimal;

public class PedidoTipoDescontoLazy extends PedidoTipoDesconto implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
    /**
     * Called without a null check by getTipoDesconto and getPedido, so it has to be set first.
     */
    private ILazyFieldLoader lfl;
 
	/**
	 * Keys for the two relations, each reset to 0 when its object setter receives null.
	 */
	private long idTipoDesconto;
	private long idPedido;
    
	private boolean modificado = false;
    
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
    }
 
    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
 
	/**
	 * Runs the pending loader at most once when load succeeds, since the field is nulled only
	 * after load returns.
	 */
	public void lazyLoad() {
        if (lazyLoader != null) {
			lazyLoader.load(this);
            lazyLoader = null;
        }
    }
  
	public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }
    
	public void setIdPedidoTipoDesconto(long val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoTipoDesconto(), val)) {
			super.setIdPedidoTipoDesconto(val);
            modificado = true;
        }
    }
    
	/**
	 * Stores the key only; modificado and the superclass object are left unchanged.
	 */
	public void setTipoDesconto(long idTipoDesconto) {
		this.idTipoDesconto = idTipoDesconto;
	}
 
	public void setTipoDesconto(TipoDesconto val) {
        // Compared together with the held key. A null value also clears that key, so
        // getIdTipoDesconto then returns 0.
        if (!TypeComparator.iguais(super.getTipoDesconto(), val, this.idTipoDesconto)) {
			super.setTipoDesconto(val);
			if (val == null) {
				this.idTipoDesconto = 0;
			}
            modificado = true;
        }
    }
    
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}
 
	public void setPedido(Pedido val) {
        if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
			super.setPedido(val);
			if (val == null) {
				this.idPedido = 0;
			}
            modificado = true;
        }
    }
    
	public void setPercentual(BigDecimal val) {
        if (!TypeComparator.iguais(super.getPercentual(), val)) {
			super.setPercentual(val);
            modificado = true;
        }
    }
    
	public void setCodigoERP(String val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
            modificado = true;
        }
    }
    
	public void setWsVersao(long val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
            modificado = true;
        }
    }
    
	/**
	 * Example: after setTipoDesconto(9L) with no object, this returns 9. Once a TipoDesconto whose
	 * getPK is 4 is set, it returns 4.
	 */
	public long getIdTipoDesconto() {
		TipoDesconto entity = super.getTipoDesconto();
		return entity == null ? this.idTipoDesconto : entity.getPK(); 
    }
    
	public long getIdPedido() {
		Pedido entity = super.getPedido();
		return entity == null ? this.idPedido : entity.getPK(); 
    }
    
	public TipoDesconto getTipoDesconto() {
        TipoDesconto field = super.getTipoDesconto();
        TipoDesconto actual = (TipoDesconto) lfl.loadLazyField(
			field, this.idTipoDesconto, com.dorrotec.sim3g.entity.api.model.TipoDesconto.class);
  		// Caches the resolved object in the superclass, so the next call passes it to the loader
  		// as the current field.
  		super.setTipoDesconto(actual);
		return actual;
	}
    
	public Pedido getPedido() {
        Pedido field = super.getPedido();
        Pedido actual = (Pedido) lfl.loadLazyField(
			field, this.idPedido, com.dorrotec.sim3g.entity.api.model.Pedido.class);
  		super.setPedido(actual);
		return actual;
	}
    
	public BigDecimal getPercentual() {
        return super.getPercentual();
	}
    
}
