/*
 * Wraps an OportunidadeNotificacao so it can be filled lazily and its changes tracked. A one-shot
 * ILazyLoader fills the object on first access through lazyLoad. Setters update the superclass and
 * set modificado only when TypeComparator finds a different value. The user, opportunity and
 * history relations are kept either as loaded entities or as pending long ids, which an
 * ILazyFieldLoader resolves when the entity getters run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeNotificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OportunidadeNotificacaoLazy extends OportunidadeNotificacao implements ILazy {

    private static final long serialVersionUID = 1L;      
    
    /**
     * Becomes true only through a setter that changed a value, or through setModificado.
     */
    private boolean modificado = false;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    
    /**
     * Pending foreign keys for the three relations; the entity getters pass them to the field
     * loader, and the id getters return them while no entity is held.
     */
    private long idUsuario;
    private long idOportunidade;
    private long idOportunidadeHistorico;  
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }  

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    /**
     * Clears the loader after a successful run so the load happens once; an exception from load
     * leaves it in place for a retry.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }
    
    public void setModificado(boolean status){
        this.modificado = status;
    }
    
    public boolean modificado(){
        return this.modificado;
    }
     
    @Override
    public void setIdOportunidadeNotificacao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOportunidadeNotificacao(), val)) {
            super.setIdOportunidadeNotificacao(val);
            this.modificado = true;
        }
    }
    
    /**
     * Loads before comparing so that a value equal to the stored relation is not reported as a
     * change; idUsuario gives the comparison the pending key when no Usuario is held yet.
     */
    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            // Nulling the relation zeroes the id too, so getIdUsuario then returns 0 rather than
            // the old key.
            if (val == null) {
                idUsuario = 0;
            }
            this.modificado = true;
        }
    }
    
    /**
     * No lazyLoad here, so setting the message neither triggers loading nor compares against
     * loaded data; getMensagem likewise reads without loading.
     */
    @Override
    public void setMensagem(String val) {
        if (!TypeComparator.iguais(super.getMensagem(), val)) {
            super.setMensagem(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setOportunidade(Oportunidade val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOportunidade(), val, idOportunidade)) {
            super.setOportunidade(val);
            if (val == null) {
                idOportunidade = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setOportunidadeHistorico(OportunidadeHistorico val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOportunidadeHistorico(), val, idOportunidadeHistorico)) {
            super.setOportunidadeHistorico(val);
            if (val == null) {
                idOportunidadeHistorico = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setCodigoErp(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
            super.setCodigoErp(val);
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
     * Stores the key only, without loading or flagging a change; getUsuario hands it to the field
     * loader to resolve the entity.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }
 
    /**
     * Returns the held entity's PK when there is one, else the stored id: after setUsuario(5L)
     * with no entity held, this gives 5.
     */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return (entity == null ? this.idUsuario : entity.getPK());
    }
    
    public void setOportunidade(long idOportunidade) {
        this.idOportunidade = idOportunidade;
    }
 
    public long getIdOportunidade() {
        lazyLoad();
        Oportunidade entity = super.getOportunidade();
        return (entity == null ? this.idOportunidade : entity.getPK());
    }
    
    public void setOportunidadeHistorico(long idOportunidadeHistorico) {
        this.idOportunidadeHistorico = idOportunidadeHistorico;
    }
 
    public long getIdOportunidadeHistorico() {
        lazyLoad();
        OportunidadeHistorico entity = super.getOportunidadeHistorico();
        return (entity == null ? this.idOportunidadeHistorico : entity.getPK());
    }
    
    @Override    
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        // lfl must be set before this runs, because it is dereferenced without a check.
        Usuario field2 = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        // Caches the resolved entity through super.setUsuario, bypassing the override, so that
        // reading never runs the comparison or sets modificado.
        super.setUsuario(field2);
        return field2;
    }
    
    @Override    
    public Oportunidade getOportunidade() {
        lazyLoad();
        Oportunidade field = super.getOportunidade();
        Oportunidade field2 = (Oportunidade) lfl.loadLazyField(field, this.idOportunidade, Oportunidade.class);
        super.setOportunidade(field2);
        return field2;
    }
    
    @Override    
    public OportunidadeHistorico getOportunidadeHistorico() {
        lazyLoad();
        OportunidadeHistorico field = super.getOportunidadeHistorico();
        OportunidadeHistorico field2 = (OportunidadeHistorico) lfl.loadLazyField(field, this.idOportunidadeHistorico, OportunidadeHistorico.class);
        super.setOportunidadeHistorico(field2);
        return field2;
    }
    
    @Override
    public String getMensagem(){
        return super.getMensagem();
    }
    
}
