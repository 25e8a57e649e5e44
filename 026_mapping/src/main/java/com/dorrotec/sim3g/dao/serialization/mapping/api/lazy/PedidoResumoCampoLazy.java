/*
 * Wraps a PedidoResumoCampo so its data is filled in on first use and changes are tracked. A
 * loader handed to setLazyLoader runs once, from lazyLoad, before most accessors touch the
 * inherited state. Each relation (Pedido, WsConfigCampo) is held both as an object in the
 * superclass and as a bare long id here. The object getters pass both to the ILazyFieldLoader and
 * store its answer back. The value setters write through and raise modificado only when
 * TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class PedidoResumoCampoLazy extends PedidoResumoCampo implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
    /**
     * Used without a null check by getPedido and getWsConfigCampo, so it must be set before either
     * is called.
     */
    private ILazyFieldLoader lfl;
 
	/**
	 * Keys known before the related object is; the getId getters fall back to these while the
	 * superclass object is null.
	 */
	private long idPedido;
	private long idWsConfigCampo;
    
	private boolean modificado = false;
    
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
    }
 
    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
 
	/**
	 * The loader is cleared only after load returns, so a successful load runs once; if load
	 * throws, the field stays set and the next access tries again.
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
    
	public void setIdPedidoResumoCampo(long val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoResumoCampo(), val)) {
			super.setIdPedidoResumoCampo(val);
            modificado = true;
        }
    }
    
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}
 
	public void setPedido(Pedido val) {
        lazyLoad();
        // The held id takes part in the comparison. A null value also resets the id to 0, so
        // getIdPedido cannot return the old key.
        if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
			super.setPedido(val);
			if (val == null) {
				this.idPedido = 0;
			}
            modificado = true;
        }
    }
    
	public void setWsConfigCampo(long idWsConfigCampo) {
		this.idWsConfigCampo = idWsConfigCampo;
	}
 
	public void setWsConfigCampo(WsConfigCampo val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsConfigCampo(), val, this.idWsConfigCampo)) {
			super.setWsConfigCampo(val);
			if (val == null) {
				this.idWsConfigCampo = 0;
			}
            modificado = true;
        }
    }
    
	public void setValor(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
            modificado = true;
        }
    }
    
	public void setIdnObrigatorio(byte val) {
		if (!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
			super.setIdnObrigatorio(val);
            modificado = true;
        }
    }
    
	public void setOrdem(long val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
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
	 * With no Pedido object, setPedido(42L) makes this return 42. Once a Pedido whose getPK is 7
	 * is set, it returns 7 whatever id is held.
	 */
	public long getIdPedido() {
        lazyLoad();
		Pedido entity = super.getPedido();
		return entity == null ? this.idPedido : entity.getPK(); 
    }
    
	public long getIdWsConfigCampo() {
        lazyLoad();
		WsConfigCampo entity = super.getWsConfigCampo();
		return entity == null ? this.idWsConfigCampo : entity.getPK(); 
    }
    
	public Pedido getPedido() {
        lazyLoad();
        Pedido field = super.getPedido();
        Pedido actual = (Pedido) lfl.loadLazyField(
			field, this.idPedido, com.dorrotec.sim3g.entity.api.model.Pedido.class);
  		// Stored back so later calls, including getIdPedido, see the resolved object.
  		super.setPedido(actual);
		return actual;
	}
    
	public WsConfigCampo getWsConfigCampo() {
        lazyLoad();
        WsConfigCampo field = super.getWsConfigCampo();
        WsConfigCampo actual = (WsConfigCampo) lfl.loadLazyField(
			field, this.idWsConfigCampo, com.dorrotec.sim3g.entity.api.model.WsConfigCampo.class);
  		super.setWsConfigCampo(actual);
		return actual;
	}
    
	public String getValor() {
        lazyLoad();
        return super.getValor();
	}
    
	public byte getIdnObrigatorio() {
		return super.getIdnObrigatorio();
	}
    
	public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
	}
    
}
