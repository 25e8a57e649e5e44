/*
 * Wraps a PedidoAutorizacao with deferred loading: a one-shot ILazyLoader fills its fields on
 * first use. Its Pedido, PedidoProduto and Usuario relations are fetched through an
 * ILazyFieldLoader from stored ids. Setters flag the object as modified only when a change is
 * detected. The chave, contraChave and observacao accessors and both PedidoProduto paths never
 * call lazyLoad, so they act on fields as they stand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class PedidoAutorizacaoLazy extends PedidoAutorizacao implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Ids of related rows, used while no entity is attached. Each is zeroed when the matching
     * entity setter receives null.
     */
    private long idPedido;
    private long idPedidoProduto;
    private long idUsuarioAutorizador;
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    /**
     * Needed by every entity getter, which calls it with no null check.
     */
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    
    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader once. The reference is cleared only after load returns, so a load that
     * throws is retried on the next call.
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

    public void setIdPedidoAutorizacao(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdPedidoAutorizacao(), val)) {
            super.setIdPedidoAutorizacao(val);
            this.modificado = true;
        }        
    }

    public void setDataAutorizacao(Date val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDataAutorizacao(), val)) {
            super.setDataAutorizacao(val);
            this.modificado = true;
        }        
    }

    public void setHoraAutorizacao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getHoraAutorizacao(), val)) {
            super.setHoraAutorizacao(val);
            this.modificado = true;
        }        
    }

    /**
     * setChave, setContraChave and setObservacao skip lazyLoad, so they compare with the value
     * held now, even before loading.
     */
    public void setChave(String val) {
        if(!TypeComparator.iguais(super.getChave(), val)) {
            super.setChave(val);
            this.modificado = true;
        }        
    }

    public void setContraChave(String val) {
        if(!TypeComparator.iguais(super.getContraChave(), val)) {
            super.setContraChave(val);
            this.modificado = true;
        }        
    }

    public void setObservacao(String val) {
        if(!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            this.modificado = true;
        }        
    }

    public void setEtapaAutorizacao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getEtapaAutorizacao(), val)) {
            super.setEtapaAutorizacao(val);
            this.modificado = true;
        }        
    }
    
    public void setPedido(long idPedido) {
        this.idPedido = idPedido;
    }

    /**
     * Passes idPedido to the comparator so the stored id is part of the check. A null Pedido also
     * resets idPedido to 0, so getIdPedido stops reporting the old id.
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

    public void setPedidoProduto(long idPedidoProduto) {
        this.idPedidoProduto = idPedidoProduto;
    }

    /**
     * Unlike setPedido and setUsuarioAutorizador, this does not call lazyLoad first. The null case
     * zeroes idPedidoProduto in the same way.
     */
    public void setPedidoProduto(PedidoProduto val) {
        if(!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto)) {
            super.setPedidoProduto(val);
            if(val == null) {
                this.idPedidoProduto = 0l;
            }
            this.modificado = true;
        }        
    }

    public void setUsuarioAutorizador(long idUsuarioAutorizador) {
        this.idUsuarioAutorizador = idUsuarioAutorizador;
    }

    public void setUsuarioAutorizador(Usuario val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getUsuarioAutorizador(), val, idUsuarioAutorizador)) {
            super.setUsuarioAutorizador(val);
            if(val == null) {
                this.idUsuarioAutorizador = 0l;
            }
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


    /**
     * Returns the attached entity's key when there is one, otherwise the stored id, without
     * fetching. Example: setPedido(15L) alone gives 15.
     */
    public long getIdPedido() {
        lazyLoad();
        Pedido entity = super.getPedido();
        return entity == null ? idPedido : entity.getPK();
    }
    
    public long getIdPedidoProduto() {
        PedidoProduto entity = super.getPedidoProduto();
        return entity == null ? idPedidoProduto : entity.getPK();
    }
    
    public long getIdUsuarioAutorizador() {
        lazyLoad();
        Usuario entity = super.getUsuarioAutorizador();
        return entity == null ? idUsuarioAutorizador : entity.getPK();
    }
    
    /**
     * Fetches through the field loader using idPedido and stores the result via super.setPedido,
     * so reading never raises the dirty flag.
     */
    public Pedido getPedido() {
        lazyLoad();
        Pedido field = super.getPedido();
        field = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
        super.setPedido(field);
        return field;
    }

    /**
     * Same fetch as getPedido but without lazyLoad, keyed by idPedidoProduto.
     */
    public PedidoProduto getPedidoProduto() {
        PedidoProduto field = super.getPedidoProduto();
        field = (PedidoProduto) lfl.loadLazyField(field, idPedidoProduto, PedidoProduto.class);
        super.setPedidoProduto(field);
        return field;
    }

    public Usuario getUsuarioAutorizador() {
        lazyLoad();
        Usuario field = super.getUsuarioAutorizador();
        field = (Usuario) lfl.loadLazyField(field, idUsuarioAutorizador, Usuario.class);
        super.setUsuarioAutorizador(field);
        return field;
    }

    public Date getDataAutorizacao() {
        lazyLoad();
        return super.getDataAutorizacao();
    }

    public String getHoraAutorizacao() {
        lazyLoad();
        return super.getHoraAutorizacao();
    }

    /**
     * Pass-throughs with no lazyLoad, matching their setters.
     */
    public String getChave() {
        return super.getChave();
    }

    public String getContraChave() {
        return super.getContraChave();
    }

    public String getObservacao() {
        return super.getObservacao();
    }

    public String getEtapaAutorizacao() {
        lazyLoad();
        return super.getEtapaAutorizacao();
    }

}
