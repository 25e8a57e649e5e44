/*
 * Wraps a PedidoAprovacao so that a one-shot ILazyLoader fills its fields on first access. Its
 * related Pedido, Cota, TipoAprovacao, TipoSituacaoAprovacao and Usuario entities are fetched on
 * demand through an ILazyFieldLoader, keyed by stored numeric ids. Most getters and setters call
 * lazyLoad first, so the loader runs before the first read or write and is then dropped. Setters
 * raise a dirty flag only when TypeComparator reports a change, and callers can reset that flag
 * with setModificado. The long-valued relation setters only record ids, while the entity setters
 * and getters keep each id and its entity in step.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PedidoAprovacaoLazy extends PedidoAprovacao implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Ids of related rows, read while the matching entity field is not attached. Each is set by
     * the long overload of its setter and reset to 0 when the entity setter receives null.
     */
    private long idCota;
    private long idPedido;
    private long idTipoAprovacao;
    private long idTipoSituacaoAprovacao;
    private long idUsuarioAprovador;
    /**
     * One-shot loader that fills this object's fields. It is cleared after it has run.
     */
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    /**
     * Resolves relation entities from their ids. It must be set before any entity getter such as
     * getPedido runs, because those getters call it without a null check.
     */
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag, raised by setters on a detected change. Nothing in this class lowers it except
     * setModificado.
     */
    private boolean modificado = false;

    
    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once per assignment. The reference is nulled only after load
     * returns, so a load that throws is retried on the next call. Calling setLazyLoader again
     * re-arms it.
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

    /**
     * Loading first means the comparison runs against the loaded value rather than whatever the
     * field held before loading.
     */
    public void setIdPedidoAprovacao(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdPedidoAprovacao(), val)) {
            super.setIdPedidoAprovacao(val);
            this.modificado = true;
        }        
    }

    public void setDataNotificacao(Date val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDataNotificacao(), val)) {
            super.setDataNotificacao(val);
            this.modificado = true;
        }        
    }

    public void setDataAprovacao(Date val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDataAprovacao(), val)) {
            super.setDataAprovacao(val);
            this.modificado = true;
        }        
    }

    public void setChave(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getChave(), val)) {
            super.setChave(val);
            this.modificado = true;
        }        
    }

    public void setHoraAprovacao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getHoraAprovacao(), val)) {
            super.setHoraAprovacao(val);
            this.modificado = true;
        }        
    }

    public void setHoraNotificacao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getHoraNotificacao(), val)) {
            super.setHoraNotificacao(val);
            this.modificado = true;
        }        
    }

    /**
     * Unlike most setters here, this one, setValor and setObservacao do not call lazyLoad. They
     * compare against the field as it stands, even if the loader has not run yet.
     */
    public void setPercentual(BigDecimal val) {
        if(!TypeComparator.iguais(super.getPercentual(), val)) {
            super.setPercentual(val);
            this.modificado = true;
        }        
    }

    public void setValor(BigDecimal val) {
        if(!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            this.modificado = true;
        }        
    }

    public void setObservacao(String val) {
        if(!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            this.modificado = true;
        }        
    }

    public void setSglOrigemAprovacao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getSglOrigemAprovacao(), val)) {
            super.setSglOrigemAprovacao(val);
            this.modificado = true;
        }        
    }

    public void setSglTipoAprovacao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getSglTipoAprovacao(), val)) {
            super.setSglTipoAprovacao(val);
            this.modificado = true;
        }        
    }

    public void setEtapaAprovacao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getEtapaAprovacao(), val)) {
            super.setEtapaAprovacao(val);
            this.modificado = true;
        }        
    }
    
    /**
     * Records only the id: it does not load, does not raise the dirty flag, and leaves any
     * attached entity in place, so getIdPedido keeps returning that entity's key.
     */
    public void setPedido(long idPedido) {
        this.idPedido = idPedido;
    }

    /**
     * Compares the attached entity with the new one and passes idPedido as well, so the stored id
     * takes part in the check. A null value also zeroes idPedido, so getIdPedido then returns 0
     * instead of the old id. A non-null value leaves idPedido untouched, and getIdPedido reads the
     * entity's key while it is attached.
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

    public void setCota(long idCota) {
        this.idCota = idCota;
    }

    /**
     * Same pattern as setPedido(Pedido): a null Cota also resets idCota to 0.
     */
    public void setCota(Cota val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCota(), val, idCota)) {
            super.setCota(val);
            if(val == null) {
                this.idCota = 0l;
            }
            this.modificado = true;
        }        
    }

    public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
        this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
    }

    /**
     * Same pattern as setPedido(Pedido), with idTipoSituacaoAprovacao zeroed on null.
     */
    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, idTipoSituacaoAprovacao)) {
            super.setTipoSituacaoAprovacao(val);
            if(val == null) {
                this.idTipoSituacaoAprovacao = 0l;
            }
            this.modificado = true;
        }        
    }

    public void setUsuarioAprovador(long idUsuarioAprovador) {
        this.idUsuarioAprovador = idUsuarioAprovador;
    }

    /**
     * Same pattern as setPedido(Pedido), with idUsuarioAprovador zeroed on null.
     */
    public void setUsuarioAprovador(Usuario val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getUsuarioAprovador(), val, idUsuarioAprovador)) {
            super.setUsuarioAprovador(val);
            if(val == null) {
                this.idUsuarioAprovador = 0l;
            }
            this.modificado = true;
        }        
    }

    public void setTipoAprovacao(long idTipoAprovacao) {
        this.idTipoAprovacao = idTipoAprovacao;
    }

    /**
     * Same pattern as setPedido(Pedido), with idTipoAprovacao zeroed on null.
     */
    public void setTipoAprovacao(TipoAprovacao val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getTipoAprovacao(), val, idTipoAprovacao)) {
            super.setTipoAprovacao(val);
            if(val == null) {
                this.idTipoAprovacao = 0l;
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
     * Prefers the attached entity's key over the stored id and does not call the field loader.
     * Example: after setPedido(42L) with no Pedido attached this returns 42; once a Pedido whose
     * key is 7 is attached it returns 7.
     */
    public long getIdPedido() {
        lazyLoad();
        Pedido entity = super.getPedido();
        return entity == null ? idPedido : entity.getPK();
    }
    
    public long getIdCota() {
        lazyLoad();
        Cota entity = super.getCota();
        return entity == null ? idCota : entity.getPK();
    }
    
    public long getIdTipoSituacaoAprovacao() {
        lazyLoad();
        TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
        return entity == null ? idTipoSituacaoAprovacao : entity.getPK();
    }
    
    public long getIdUsuarioAprovador() {
        lazyLoad();
        Usuario entity = super.getUsuarioAprovador();
        return entity == null ? idUsuarioAprovador : entity.getPK();
    }
    
    public long getIdTipoAprovacao() {
        lazyLoad();
        TipoAprovacao entity = super.getTipoAprovacao();
        return entity == null ? idTipoAprovacao : entity.getPK();
    }
    
    /**
     * Hands the current field, idPedido and the class to the field loader, then stores the result
     * through super.setPedido. That bypasses the override, so fetching never raises the dirty
     * flag. Example: with no Pedido attached and idPedido 42, the loader is called with (null, 42,
     * Pedido.class), and its result is kept for later calls.
     */
    public Pedido getPedido() {
        lazyLoad();
        Pedido field = super.getPedido();
        field = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
        super.setPedido(field);
        return field;
    }

    /**
     * Same fetch-and-store step as getPedido, keyed by idCota.
     */
    public Cota getCota() {
        lazyLoad();
        Cota field = super.getCota();
        field = (Cota) lfl.loadLazyField(field, idCota, Cota.class);
        super.setCota(field);
        return field;
    }

    /**
     * Same fetch-and-store step as getPedido, keyed by idTipoSituacaoAprovacao.
     */
    public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
        lazyLoad();
        TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
        field = (TipoSituacaoAprovacao) lfl.loadLazyField(field, idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
        super.setTipoSituacaoAprovacao(field);
        return field;
    }

    /**
     * Same fetch-and-store step as getPedido, keyed by idUsuarioAprovador.
     */
    public Usuario getUsuarioAprovador() {
        lazyLoad();
        Usuario field = super.getUsuarioAprovador();
        field = (Usuario) lfl.loadLazyField(field, idUsuarioAprovador, Usuario.class);
        super.setUsuarioAprovador(field);
        return field;
    }

    /**
     * Same fetch-and-store step as getPedido, keyed by idTipoAprovacao.
     */
    public TipoAprovacao getTipoAprovacao() {
        lazyLoad();
        TipoAprovacao field = super.getTipoAprovacao();
        field = (TipoAprovacao) lfl.loadLazyField(field, idTipoAprovacao, TipoAprovacao.class);
        super.setTipoAprovacao(field);
        return field;
    }

    public Date getDataNotificacao() {
        lazyLoad();
        return super.getDataNotificacao();
    }

    public Date getDataAprovacao() {
        lazyLoad();
        return super.getDataAprovacao();
    }

    public String getChave() {
        lazyLoad();
        return super.getChave();
    }

    public String getHoraAprovacao() {
        lazyLoad();
        return super.getHoraAprovacao();
    }

    public String getHoraNotificacao() {
        lazyLoad();
        return super.getHoraNotificacao();
    }

    /**
     * This getter, getValor and getObservacao skip lazyLoad, matching their setters, so they may
     * return values from before the loader ran.
     */
    public BigDecimal getPercentual() {
        return super.getPercentual();
    }

    public BigDecimal getValor() {
        return super.getValor();
    }

    public String getObservacao() {
        return super.getObservacao();
    }

    public String getSglOrigemAprovacao() {
        lazyLoad();
        return super.getSglOrigemAprovacao();
    }

    public String getSglTipoAprovacao() {
        lazyLoad();
        return super.getSglTipoAprovacao();
    }

    public String getEtapaAprovacao() {
        lazyLoad();
        return super.getEtapaAprovacao();
    }

    /**
     * The collection getters pass straight through to the superclass without calling lazyLoad.
     */
    public List getObservacaoAprovacaoList() {
        return super.getObservacaoAprovacaoList();
    }

    public List getTipoAprovacaoControleList() {
        return super.getTipoAprovacaoControleList();
    }

    
    public List getPedidoProdutoAprovList() {
        return super.getPedidoProdutoAprovList();
    }

}
