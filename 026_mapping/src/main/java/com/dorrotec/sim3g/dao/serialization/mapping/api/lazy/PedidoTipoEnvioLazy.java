/*
 * Gives a PedidoTipoEnvio first-use loading and a modification flag. Most accessors call lazyLoad
 * first; it runs the ILazyLoader once and then discards it. The TipoEnvio and Pedido relations
 * each keep a long key here alongside the object in the superclass. The object getters resolve
 * them through the ILazyFieldLoader and cache the result, and the getId getters prefer the cached
 * object's key. Value setters write through and set modificado only when TypeComparator.iguais
 * says the value changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

import java.util.Date;

public class PedidoTipoEnvioLazy extends PedidoTipoEnvio implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
    /**
     * Must be set before getTipoEnvio or getPedido, which call it without a null check.
     */
    private ILazyFieldLoader lfl;
 
	/**
	 * Relation keys used while the superclass object is null; each is set by its long overload and
	 * zeroed when its object setter gets null.
	 */
	private long idTipoEnvio;
	private long idPedido;
    
	private boolean modificado = false;
    
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
    }
 
    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
 
	/**
	 * The loader is dropped only after load returns. A failed load therefore leaves it in place
	 * for a retry, and a successful one runs only once.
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
    
	public void setIdPedidoTipoEnvio(long val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoTipoEnvio(), val)) {
			super.setIdPedidoTipoEnvio(val);
            modificado = true;
        }
    }
    
	public void setIdnEnviado(byte val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getIdnEnviado(), val)) {
			super.setIdnEnviado(val);
            modificado = true;
        }
    }
    
	public void setDataEnvio(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataEnvio(), val)) {
			super.setDataEnvio(val);
            modificado = true;
        }
    }
    
	public void setHoraEnvio(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraEnvio(), val)) {
			super.setHoraEnvio(val);
            modificado = true;
        }
    }
    
	/**
	 * Sets the key without calling lazyLoad or marking the object modified, so the superclass
	 * object keeps its current value.
	 */
	public void setTipoEnvio(long idTipoEnvio) {
		this.idTipoEnvio = idTipoEnvio;
	}
 
	public void setTipoEnvio(TipoEnvio val) {
        lazyLoad();
        // The held key is passed to iguais too. A null value zeroes that key, so getIdTipoEnvio
        // then returns 0, not the old id.
        if (!TypeComparator.iguais(super.getTipoEnvio(), val, this.idTipoEnvio)) {
			super.setTipoEnvio(val);
			if (val == null) {
				this.idTipoEnvio = 0;
			}
            modificado = true;
        }
    }
    
	public void setNumeroCopias(long val) {
        lazyLoad();
		// Only a value that iguais reports as different updates the superclass and raises
		// modificado. Setting the same count again changes nothing.
		if (!TypeComparator.iguais(super.getNumeroCopias(), val)) {
			super.setNumeroCopias(val);
            modificado = true;
        }
    }
    
	public void setDestinatario(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDestinatario(), val)) {
			super.setDestinatario(val);
            modificado = true;
        }
    }
    
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}
 
	public void setPedido(Pedido val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
			super.setPedido(val);
			if (val == null) {
				this.idPedido = 0;
			}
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
	 * Example: setTipoEnvio(12L) with no object makes this return 12. After a TipoEnvio with getPK
	 * 5 is set, it returns 5.
	 */
	public long getIdTipoEnvio() {
        lazyLoad();
		TipoEnvio entity = super.getTipoEnvio();
		return entity == null ? this.idTipoEnvio : entity.getPK(); 
    }
    
	public long getIdPedido() {
        lazyLoad();
		Pedido entity = super.getPedido();
		return entity == null ? this.idPedido : entity.getPK(); 
    }
    
	public TipoEnvio getTipoEnvio() {
        lazyLoad();
        TipoEnvio field = super.getTipoEnvio();
        // Given the cached object, the held key and the class. Its answer is written back, so
        // later calls and getIdTipoEnvio see the resolved object.
        TipoEnvio actual = (TipoEnvio) lfl.loadLazyField(
			field, this.idTipoEnvio, com.dorrotec.sim3g.entity.api.model.TipoEnvio.class);
  		super.setTipoEnvio(actual);
		return actual;
	}
    
	public Pedido getPedido() {
        lazyLoad();
        Pedido field = super.getPedido();
        Pedido actual = (Pedido) lfl.loadLazyField(
			field, this.idPedido, com.dorrotec.sim3g.entity.api.model.Pedido.class);
  		super.setPedido(actual);
		return actual;
	}
    
	/**
	 * The plain getters run lazyLoad first as well, so the first read returns loaded values rather
	 * than defaults.
	 */
	public byte getIdnEnviado() {
        lazyLoad();
        return super.getIdnEnviado();
	}
    
	public Date getDataEnvio() {
        lazyLoad();
        return super.getDataEnvio();
	}
    
	public String getHoraEnvio() {
        lazyLoad();
        return super.getHoraEnvio();
	}
    
	public long getNumeroCopias() {
        lazyLoad();
        return super.getNumeroCopias();
	}
    
	public String getDestinatario() {
        lazyLoad();
        return super.getDestinatario();
	}
    
}
