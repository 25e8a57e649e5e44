/*
 * Wraps an Oportunidade entity so its content can be filled in on first use and its edits tracked.
 * A one-shot ILazyLoader, run by lazyLoad, populates the object the first time many getters or
 * setters touch it. An ILazyFieldLoader resolves each related entity on demand from a stored
 * numeric id. Each overridden setter writes through to the superclass only when TypeComparator
 * reports a different value, and then raises the modificado flag, which callers can read and
 * reset. Related entities are held either as a loaded object in the superclass or, until loaded,
 * as a long id in this class, and the id getters reconcile the two.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * Implements ILazy by subclassing the entity, so code typed against Oportunidade gets the loading
 * and change tracking transparently through the overrides.
 */
public class OportunidadeLazy extends Oportunidade implements ILazy {

    private static final long serialVersionUID = 1L;      
    
    /**
     * Dirty flag: false on construction and set to true by an overridden setter whose value
     * differs. It is cleared here only through setModificado.
     */
    private boolean modificado = false;
    /**
     * Whole-object loader; null means nothing is pending, either because none was installed or
     * because lazyLoad already ran it.
     */
    private ILazyLoader lazyLoader;
    /**
     * Per-relation loader used by the entity getters below; it must be set before any of them is
     * called, since they dereference it without a null check.
     */
    private ILazyFieldLoader lfl;
    
    /**
     * Foreign-key ids of the related entities, kept while the entity object itself is not held;
     * the entity setters write 0 here when the relation is cleared with null.
     */
    private long idParceiro;
    private long idUsuarioResponsavel;
    private long idUsuarioCadastro;
    private long idLocal;
    private long idTipoOportunidade;
    private long idEtapa;
    private long idLead;
    private long idTipoEtapa;  
    
    /**
     * Installing a loader marks the object as pending; the next accessor that calls lazyLoad runs
     * it.
     */
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }  

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    /**
     * Runs the loader at most once per installation: the field is nulled after load returns, so
     * later calls do nothing. If load throws, the field stays set and the next call tries again.
     * Installing a new loader through setLazyLoader re-arms it.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }
    
    /**
     * Lets the persistence layer clear the flag, for instance after saving, or force it, without
     * touching any value.
     */
    public void setModificado(boolean status){
        this.modificado = status;
    }
    
    public boolean modificado(){
        return this.modificado;
    }
     
    /**
     * Loads first so the comparison runs against the stored value rather than an unfilled default.
     * An equal value leaves both the field and the flag untouched, so setting the same id twice
     * does not mark the object modified.
     */
    @Override
    public void setIdOportunidade(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOportunidade(), val)) {
            super.setIdOportunidade(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setTitulo(String val) {
        // Unlike setIdOportunidade this setter does not call lazyLoad, so it compares against
        // whatever the object holds at that moment and never triggers loading; the other setters
        // without that call behave the same way.
        if (!TypeComparator.iguais(super.getTitulo(), val)) {
            super.setTitulo(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setValorTotal(java.math.BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValorTotal(), val)) {
            super.setValorTotal(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setDataCadastro(java.util.Date val) {
        if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
            super.setDataCadastro(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setHoraCadastro(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraCadastro(), val)) {
            super.setHoraCadastro(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setQuantidadeEstimada(java.math.BigDecimal val) {
        if (!TypeComparator.iguais(super.getQuantidadeEstimada(), val)) {
            super.setQuantidadeEstimada(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setQuantidadeGanha(java.math.BigDecimal val) {
        if (!TypeComparator.iguais(super.getQuantidadeGanha(), val)) {
            super.setQuantidadeGanha(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setDataInicioPrevista(java.util.Date val) {
        if (!TypeComparator.iguais(super.getDataInicioPrevista(), val)) {
            super.setDataInicioPrevista(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setDataFimPrevista(java.util.Date val) {
        if (!TypeComparator.iguais(super.getDataFimPrevista(), val)) {
            super.setDataFimPrevista(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setObservacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setIdnPrivacidade(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPrivacidade(), val)) {
            super.setIdnPrivacidade(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setQuantidade(java.math.BigDecimal val) {
        if (!TypeComparator.iguais(super.getQuantidade(), val)) {
            super.setQuantidade(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setValorGanho(java.math.BigDecimal val) {
        if (!TypeComparator.iguais(super.getValorGanho(), val)) {
            super.setValorGanho(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setIdnPerdida(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPerdida(), val)) {
            super.setIdnPerdida(val);
            this.modificado = true;
        }
    }
    
    @Override
    public void setParceiro(Parceiro val) {
        lazyLoad();
        // The pending id is passed to the comparison along with both entities, because before
        // loading the superclass may hold null while the relation is known only through
        // idParceiro.
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            // Clearing the relation also zeroes the id, so getIdParceiro reports 0 instead of a
            // stale key; a non-null entity leaves the id alone because getIdParceiro then reads
            // the entity's PK.
            if (val == null) {
                idParceiro = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setUsuarioResponsavel(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioResponsavel(), val, idUsuarioResponsavel)) {
            super.setUsuarioResponsavel(val);
            if (val == null) {
                idUsuarioResponsavel = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setUsuarioCadastro(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioCadastro(), val, idUsuarioCadastro)) {
            super.setUsuarioCadastro(val);
            if (val == null) {
                idUsuarioCadastro = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setLocal(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                idLocal = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setTipoOportunidade(TipoOportunidade val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoOportunidade(), val, idTipoOportunidade)) {
            super.setTipoOportunidade(val);
            if (val == null) {
                idTipoOportunidade = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setEtapa(Etapa val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEtapa(), val, idEtapa)) {
            super.setEtapa(val);
            if (val == null) {
                idEtapa = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setLead(Lead val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLead(), val, idLead)) {
            super.setLead(val);
            if (val == null) {
                idLead = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setTipoEtapa(TipoEtapa val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoEtapa(), val, idTipoEtapa)) {
            super.setTipoEtapa(val);
            if (val == null) {
                idTipoEtapa = 0;
            }
            this.modificado = true;
        }
    }
    
    @Override
    public void setIdnExportadoErp(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val);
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
     * Records only the foreign key: no lazyLoad, no comparison and no change to modificado, which
     * suits filling the object from stored data. getParceiro later hands this id to the field
     * loader.
     */
    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }
 
    /**
     * Prefers the held entity's key over the stored id. For example, after setParceiro(42L) with
     * no entity held, this returns 42; once an entity with PK 7 is held, it returns 7 whatever the
     * id field says; after setParceiro((Parceiro) null) it returns 0.
     */
    public long getIdParceiro() {
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return (entity == null ? this.idParceiro : entity.getPK());
    }
    
    public void setUsuarioResponsavel(long idUsuarioResponsavel) {
        this.idUsuarioResponsavel = idUsuarioResponsavel;
    }
 
    public long getIdUsuarioResponsavel() {
        lazyLoad();
        Usuario entity = super.getUsuarioResponsavel();
        return (entity == null ? this.idUsuarioResponsavel : entity.getPK());
    }
    
    public void setUsuarioCadastro(long idUsuarioCadastro) {
        this.idUsuarioCadastro = idUsuarioCadastro;
    }
 
    public long getIdUsuarioCadastro() {
        lazyLoad();
        Usuario entity = super.getUsuarioCadastro();
        return (entity == null ? this.idUsuarioCadastro : entity.getPK());
    }
    
    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }
 
    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        return (entity == null ? this.idLocal : entity.getPK());
    }
    
    public void setTipoOportunidade(long idTipoOportunidade) {
        this.idTipoOportunidade = idTipoOportunidade;
    }
 
    public long getIdTipoOportunidade() {
        lazyLoad();
        TipoOportunidade entity = super.getTipoOportunidade();
        return (entity == null ? this.idTipoOportunidade : entity.getPK());
    }
    
    public void setEtapa(long idEtapa) {
        this.idEtapa = idEtapa;
    }
 
    public long getIdEtapa() {
        lazyLoad();
        Etapa entity = super.getEtapa();
        return (entity == null ? this.idEtapa : entity.getPK());
    }
    
    public void setLead(long idLead) {
        this.idLead = idLead;
    }
 
    public long getIdLead() {
        lazyLoad();
        Lead entity = super.getLead();
        return (entity == null ? this.idLead : entity.getPK());
    }
    
    public void setTipoEtapa(long idTipoEtapa) {
        this.idTipoEtapa = idTipoEtapa;
    }
 
    public long getIdTipoEtapa() {
        lazyLoad();
        TipoEtapa entity = super.getTipoEtapa();
        return (entity == null ? this.idTipoEtapa : entity.getPK());
    }
    
    /**
     * Plain pass-through with no lazyLoad, so reading this value never triggers loading;
     * getValorGanho, getTitulo, getDescricao and the other pass-throughs without that call work
     * the same way.
     */
    @Override    
    public java.math.BigDecimal getQuantidade() {
        return super.getQuantidade();
    }
    
    @Override
    public java.math.BigDecimal getValorGanho() {
        return super.getValorGanho();
    }
    
    /**
     * Getters that call lazyLoad first make sure any pending whole-object load has run before the
     * superclass value is read.
     */
    @Override    
    public byte getIdnPerdida() {
        lazyLoad();
        return super.getIdnPerdida();
    }
    
    /**
     * Hands the current entity and the stored id to the field loader, then stores whatever it
     * returns back into the superclass, so later calls pass the resolved object.
     */
    @Override    
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        // Every read goes through lfl, even when an entity is already held, so the loader decides
        // whether a fetch is needed; the other entity getters follow the same pattern.
        Parceiro field2 = (Parceiro) lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
        // Calls super.setParceiro rather than this class's override, so caching the resolved
        // entity neither runs the comparison nor sets modificado; going through the override would
        // mark an unchanged object as modified merely by reading it.
        super.setParceiro(field2);
        return field2;
    }
    
    @Override    
    public Usuario getUsuarioResponsavel() {
        lazyLoad();
        Usuario field = super.getUsuarioResponsavel();
        Usuario field2 = (Usuario) lfl.loadLazyField(field, this.idUsuarioResponsavel, Usuario.class);
        super.setUsuarioResponsavel(field2);
        return field2;
    }
    
    @Override    
    public Usuario getUsuarioCadastro() {
        lazyLoad();
        Usuario field = super.getUsuarioCadastro();
        Usuario field2 = (Usuario) lfl.loadLazyField(field, this.idUsuarioCadastro, Usuario.class);
        super.setUsuarioCadastro(field2);
        return field2;
    }
    
    @Override    
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        Local field2 = (Local) lfl.loadLazyField(field, this.idLocal, Local.class);
        super.setLocal(field2);
        return field2;
    }
    
    @Override    
    public TipoOportunidade getTipoOportunidade() {
        lazyLoad();
        TipoOportunidade field = super.getTipoOportunidade();
        TipoOportunidade field2 = (TipoOportunidade) lfl.loadLazyField(field, this.idTipoOportunidade, TipoOportunidade.class);
        super.setTipoOportunidade(field2);
        return field2;
    }
    
    @Override    
    public Etapa getEtapa() {
        lazyLoad();
        Etapa field = super.getEtapa();
        Etapa field2 = (Etapa) lfl.loadLazyField(field, this.idEtapa, Etapa.class);
        super.setEtapa(field2);
        return field2;
    }
    
    @Override    
    public Lead getLead() {
        lazyLoad();
        Lead field = super.getLead();
        Lead field2 = (Lead) lfl.loadLazyField(field, this.idLead, Lead.class);
        super.setLead(field2);
        return field2;
    }
    
    @Override    
    public TipoEtapa getTipoEtapa() {
        lazyLoad();
        TipoEtapa field = super.getTipoEtapa();
        TipoEtapa field2 = (TipoEtapa) lfl.loadLazyField(field, this.idTipoEtapa, TipoEtapa.class);
        super.setTipoEtapa(field2);
        return field2;
    }
    
    @Override
    public String getTitulo(){
        return super.getTitulo();
    }
    
    @Override
    public String getDescricao(){
        return super.getDescricao();
    }
    
    @Override
    public java.math.BigDecimal getValorTotal(){
        lazyLoad();
        return super.getValorTotal();
    }
    
    @Override
    public java.util.Date getDataCadastro(){
        return super.getDataCadastro();
    }
    
    @Override
    public String getHoraCadastro(){
        lazyLoad();
        return super.getHoraCadastro();
    }
    
    @Override
    public java.math.BigDecimal getQuantidadeEstimada(){
        return super.getQuantidadeEstimada();
    }
    
    @Override
    public java.math.BigDecimal getQuantidadeGanha(){
        return super.getQuantidadeGanha();
    }
    
    @Override
    public java.util.Date getDataInicioPrevista(){
        return super.getDataInicioPrevista();
    }
    
    @Override
    public java.util.Date getDataFimPrevista(){
        return super.getDataFimPrevista();
    }
    
    @Override
    public String getObservacao(){
        lazyLoad();
        return super.getObservacao();
    }
    
    @Override
    public byte getIdnPrivacidade(){
        lazyLoad();
        return super.getIdnPrivacidade();
    }
    
    @Override
    public byte getIdnAtivo(){
        lazyLoad();
        return super.getIdnAtivo();
    }
    
    /**
     * Collection getters only trigger the whole-object load; the lists come back from the
     * superclass as they are, with no per-field loader involved.
     */
    @Override
    public List getOportunidadeEtapaList(){
        lazyLoad();
        return super.getOportunidadeEtapaList();
    }
    
    @Override
    public List getOportunidadeUsuarioList(){
        lazyLoad();
        return super.getOportunidadeUsuarioList();
    }
    
    @Override
    public List getOportunidadeAprovacaoList(){
        lazyLoad();
        return super.getOportunidadeAprovacaoList();
    }
    
    @Override
    public List getOportunidadeProdutoList(){
        lazyLoad();
        return super.getOportunidadeProdutoList();
    }
    
    @Override
    public List getOportunidadeHistoricoList(){
        lazyLoad();
        return super.getOportunidadeHistoricoList();
    }
    
    @Override
    public List getOportEtapaHistoricoList(){
        lazyLoad();
        return super.getOportEtapaHistoricoList();
    }
    
    @Override
    public List getOportunidadeAnexoList(){
        lazyLoad();
        return super.getOportunidadeAnexoList();
    }
    
    @Override
    public List getOportunidadeAnexoCadList(){
        lazyLoad();
        return super.getOportunidadeAnexoCadList();
    }
    
    @Override
    public List getOportunidadeComentarioList(){
        lazyLoad();
        return super.getOportunidadeComentarioList();
    }
    
    @Override
    public List getOportunidadeUnidMedList(){
        lazyLoad();
        return super.getOportunidadeUnidMedList();
    }
    
    @Override
    public List getOportunidadeContatoList(){
        lazyLoad();
        return super.getOportunidadeContatoList();
    }
    
}
