/*
 * Wraps a PedidoCabecalhoCampo so its fields load once on first access. Its Pedido and
 * WsConfigCampo relations are fetched on demand from stored ids through an ILazyFieldLoader.
 * Setters raise the modified flag only when TypeComparator reports a change. The idnObrigatorio
 * accessors do not trigger loading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class PedidoCabecalhoCampoLazy extends PedidoCabecalhoCampo implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Fallback ids for the two relations. Each is read when no entity is attached and zeroed when
     * its entity setter receives null.
     */
    private long idPedido;
    private long idWsConfigCampo;
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    
    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clears the loader after a successful load so it runs only once. A load that throws leaves
     * the loader in place for a retry.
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

    public void setIdPedidoCabecalhoCampo(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdPedidoCabecalhoCampo(), val)) {
            super.setIdPedidoCabecalhoCampo(val);
            this.modificado = true;
        }        
    }
    
    public void setPedido(long idPedido) {
        this.idPedido = idPedido;
    }

    /**
     * Passes idPedido to the comparator along with both entities. A null value zeroes idPedido, so
     * the old id is no longer reported.
     */
    public void setPedido(Pedido val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
            super.setPedido(val);
            if(val == null) {
                this.idPedido = 0l;
            }
            this.modificado = true;
        }        
    }

    public void setWsConfigCampo(long idWsConfigCampo) {
        this.idWsConfigCampo = idWsConfigCampo;
    }

    public void setWsConfigCampo(WsConfigCampo val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsConfigCampo(), val, idWsConfigCampo)) {
            super.setWsConfigCampo(val);
            if(val == null) {
                this.idWsConfigCampo = 0l;
            }
            this.modificado = true;
        }        
    }

    public void setValor(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            this.modificado = true;
        }        
    }

    /**
     * Skips lazyLoad, so the comparison uses the current byte even if loading has not happened.
     */
    public void setIdnObrigatorio(byte val) {
        if(!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
            super.setIdnObrigatorio(val);
            this.modificado = true;
        }        
    }

    public void setOrdem(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            this.modificado = true;
        }        
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }        
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }        
    }


    public long getIdPedido() {
        lazyLoad();
        Pedido entity = super.getPedido();
        return entity == null ? idPedido : entity.getPK();
    }
    
    /**
     * The entity's key takes precedence over idWsConfigCampo, and no fetch happens here. Example:
     * setWsConfigCampo(5L) with nothing attached returns 5.
     */
    public long getIdWsConfigCampo() {
        lazyLoad();
        WsConfigCampo entity = super.getWsConfigCampo();
        return entity == null ? idWsConfigCampo : entity.getPK();
    }
    
    /**
     * Requires setLazyFieldLoader to have been called. The fetched entity is stored via the
     * superclass setter, so reads never mark the object as modified.
     */
    public Pedido getPedido() {
        lazyLoad();
        Pedido field = super.getPedido();
        field = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
        super.setPedido(field);
        return field;
    }

    /**
     * Same fetch-and-store step as getPedido, keyed by idWsConfigCampo.
     */
    public WsConfigCampo getWsConfigCampo() {
        lazyLoad();
        WsConfigCampo field = super.getWsConfigCampo();
        field = (WsConfigCampo) lfl.loadLazyField(field, idWsConfigCampo, WsConfigCampo.class);
        super.setWsConfigCampo(field);
        return field;
    }

    public String getValor() {
        lazyLoad();
        return super.getValor();
    }

    /**
     * Pass-through without lazyLoad, matching setIdnObrigatorio.
     */
    public byte getIdnObrigatorio() {
        return super.getIdnObrigatorio();
    }

    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

}
