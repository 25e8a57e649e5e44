/*
 * Wraps an OportunidadeAprovacao so that its data is filled in on first use and changes to it are
 * tracked. A one-shot ILazyLoader fills the object the first time a getter or setter calls
 * lazyLoad. A separate ILazyFieldLoader resolves each related entity from a numeric id held here
 * until the entity itself is asked for. Setters write to the superclass only when
 * TypeComparator.iguais reports a difference, and then raise the modificado flag, which callers
 * read with modificado and reset with setModificado. Both loaders are injected through
 * setLazyLoader and setLazyFieldLoader, and the field loader must be set before any related-entity
 * getter runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OportunidadeAprovacaoLazy extends OportunidadeAprovacao implements ILazy {
    private static final long serialVersionUID = 1L;
    /**
     * Foreign-key ids for the related entities. They are set through the long overloads of the
     * setters and stand in while the matching entity reference is still null. Each one is reset to
     * 0 when its entity is set to null.
     */
    private long idCota;
    private long idOportunidade;
    private long idPedido;
    private long idTipoAprovacao;
    private long idTipoSituacaoAprovacao;
    private long idUsuarioAprovador;
    /**
     * Pending loader for the object's own data: while it is non-null the object has not been
     * filled yet, and lazyLoad clears it after a load.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves one related entity from its id on demand; it must be injected before
     * getOportunidade, getPedido or the other entity getters run, since they call it directly.
     */
    private ILazyFieldLoader lfl;
    /**
     * Becomes true once a tracked setter stores a value that differs from the current one; the
     * id-only long setters leave it unchanged.
     */
    private boolean modificado = false;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    /**
     * Runs the pending loader once. The field is cleared only after load returns, so if load
     * throws, the loader stays set and the next call tries again.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }
    
    /**
     * Setters only ever raise the flag, so this is the way for a caller to clear it or force it.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }
    
    public boolean modificado() {
        return this.modificado;
    }
    
    /**
     * Loads first so the comparison runs against the stored value rather than an unfilled default;
     * an equal value leaves both the field and modificado untouched.
     */
    @Override
    public void setIdOportunidadeAprovacao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOportunidadeAprovacao(), val)) {
            super.setIdOportunidadeAprovacao(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setDataNotificacao(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataNotificacao(), val)) {
            super.setDataNotificacao(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setDataAprovacao(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataAprovacao(), val)) {
            super.setDataAprovacao(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setChave(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getChave(), val)) {
            super.setChave(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setHoraAprovacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraAprovacao(), val)) {
            super.setHoraAprovacao(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setHoraNotificacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraNotificacao(), val)) {
            super.setHoraNotificacao(val);
            this.modificado = true;
        }
    }
    
    /**
     * Records only the id of the related Oportunidade, with no loading, comparison or change flag;
     * getOportunidade later passes this id to the field loader.
     */
    public void setOportunidade(long idOportunidade) {
        this.idOportunidade = idOportunidade;
    }
    
    /**
     * Compares the new reference together with the held id. When the reference is set to null the
     * held id is zeroed too, so getIdOportunidade then reports 0 instead of the earlier id. A
     * non-null reference leaves the held id as it was.
     */
    @Override
    public void setOportunidade(Oportunidade val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOportunidade(), val, this.idOportunidade)) {
            super.setOportunidade(val);
            if (val == null) {
                this.idOportunidade = 0;
            }
            this.modificado = true;
        }
    }
    public void setPedido(long idPedido) {
        this.idPedido = idPedido;
    }
    
    @Override
    public void setPedido(Pedido val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
            super.setPedido(val);
            if (val == null) {
                this.idPedido = 0;
            }
            this.modificado = true;
        }
    }
    public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
        this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
    }
    
    @Override
    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, this.idTipoSituacaoAprovacao)) {
            super.setTipoSituacaoAprovacao(val);
            if (val == null) {
                this.idTipoSituacaoAprovacao = 0;
            }
            this.modificado = true;
        }
    }
    public void setUsuarioAprovador(long idUsuarioAprovador) {
        this.idUsuarioAprovador = idUsuarioAprovador;
    }
    
    @Override
    public void setUsuarioAprovador(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioAprovador(), val, this.idUsuarioAprovador)) {
            super.setUsuarioAprovador(val);
            if (val == null) {
                this.idUsuarioAprovador = 0;
            }
            this.modificado = true;
        }
    }
    public void setTipoAprovacao(long idTipoAprovacao) {
        this.idTipoAprovacao = idTipoAprovacao;
    }
    
    @Override
    public void setTipoAprovacao(TipoAprovacao val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoAprovacao(), val, this.idTipoAprovacao)) {
            super.setTipoAprovacao(val);
            if (val == null) {
                this.idTipoAprovacao = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }
    
    /**
     * Compares and stores without calling lazyLoad, so the check runs against whatever value the
     * superclass holds at that moment.
     */
    @Override
    public void setPercentual(BigDecimal val) {
        if (!TypeComparator.iguais(super.getPercentual(), val)) {
            super.setPercentual(val);
            this.modificado = true;
        }
    }
    
    public void setCota(long idCota) {
        this.idCota = idCota;
    }
    
    @Override
    public void setCota(Cota val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCota(), val, this.idCota)) {
            super.setCota(val);
            if (val == null) {
                this.idCota = 0;
            }
            this.modificado = true;
        }
    }
    /**
     * Prefers the key of a loaded entity over the held id. With idOportunidade 42 and no entity it
     * returns 42, while with an entity whose getPK is 7 it returns 7 whatever the held id is. It
     * never calls the field loader.
     */
    public long getIdOportunidade() {
        lazyLoad();
        Oportunidade entity = super.getOportunidade();
        return entity == null ? this.idOportunidade : entity.getPK();
    }
    
    public long getIdPedido() {
        lazyLoad();
        Pedido entity = super.getPedido();
        return entity == null ? this.idPedido : entity.getPK();
    }
    
    public long getIdTipoSituacaoAprovacao() {
        lazyLoad();
        TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
        return entity == null ? this.idTipoSituacaoAprovacao : entity.getPK();
    }
    
    public long getIdUsuarioAprovador() {
        lazyLoad();
        Usuario entity = super.getUsuarioAprovador();
        return entity == null ? this.idUsuarioAprovador : entity.getPK();
    }
    
    public long getIdTipoAprovacao() {
        lazyLoad();
        TipoAprovacao entity = super.getTipoAprovacao();
        return entity == null ? this.idTipoAprovacao : entity.getPK();
    }
    
    public long getIdCota() {
        lazyLoad();
        Cota entity = super.getCota();
        return entity == null ? this.idCota : entity.getPK();
    }
    
    /**
     * Hands the current reference and the held id to the field loader, then stores the result
     * through super.setOportunidade. That way resolving the entity skips this class's comparison
     * and never sets modificado.
     */
    @Override
    public Oportunidade getOportunidade() {
        lazyLoad();
        Oportunidade field = super.getOportunidade();
        field = (Oportunidade) this.lfl.loadLazyField(field, this.idOportunidade, Oportunidade.class);
        super.setOportunidade(field);
        return field;
    }
    
    @Override
    public Pedido getPedido() {
        lazyLoad();
        Pedido field = super.getPedido();
        field = (Pedido) this.lfl.loadLazyField(field, this.idPedido, Pedido.class);
        super.setPedido(field);
        return field;
    }
    
    @Override
    public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
        lazyLoad();
        TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
        field = (TipoSituacaoAprovacao) this.lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
        super.setTipoSituacaoAprovacao(field);
        return field;
    }
    
    @Override
    public Usuario getUsuarioAprovador() {
        lazyLoad();
        Usuario field = super.getUsuarioAprovador();
        field = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioAprovador, Usuario.class);
        super.setUsuarioAprovador(field);
        return field;
    }
    
    @Override
    public TipoAprovacao getTipoAprovacao() {
        lazyLoad();
        TipoAprovacao field = super.getTipoAprovacao();
        field = (TipoAprovacao) this.lfl.loadLazyField(field, this.idTipoAprovacao, TipoAprovacao.class);
        super.setTipoAprovacao(field);
        return field;
    }
    
    @Override
    public Cota getCota() {
        lazyLoad();
        Cota field = super.getCota();
        field = (Cota) this.lfl.loadLazyField(field, this.idCota, Cota.class);
        super.setCota(field);
        return field;
    }
    
    /**
     * Plain value getters only make sure the object is filled before reading the superclass field.
     */
    @Override
    public Date getDataNotificacao() {
        lazyLoad();
        return super.getDataNotificacao();
        
    }
    
    @Override
    public Date getDataAprovacao() {
        lazyLoad();
        return super.getDataAprovacao();
        
    }
    
    @Override
    public String getChave() {
        lazyLoad();
        return super.getChave();
        
    }
    
    @Override
    public String getHoraAprovacao() {
        lazyLoad();
        return super.getHoraAprovacao();
        
    }
    
    @Override
    public String getHoraNotificacao() {
        lazyLoad();
        return super.getHoraNotificacao();
        
    }
    
    /**
     * Reads the superclass value without calling lazyLoad first.
     */
    @Override
    public BigDecimal getPercentual() {
        return super.getPercentual();
    }

    /**
     * Returns the superclass list as is, with no lazyLoad call before it.
     */
    @Override
    public List getObservacaoAprovacaoList() {
        return super.getObservacaoAprovacaoList();
    }

    
}
