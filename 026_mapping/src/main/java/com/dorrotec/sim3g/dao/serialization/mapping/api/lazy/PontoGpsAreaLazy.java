/*
 * Wraps a PontoGpsArea entity so that its contents are loaded on first use and its edits are
 * tracked. A one-shot ILazyLoader, when one is set, runs through lazyLoad. Every value or entity
 * setter here calls lazyLoad first, and so does every getter. Each associated entity is kept
 * twice: as a held numeric id in this class and as the object field in the parent. A separate
 * ILazyFieldLoader turns that id into the object when the entity getter is called. The modificado
 * flag is raised only when TypeComparator.iguais reports that a setter changed a value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Must have setLazyFieldLoader called before any entity getter, because lfl is dereferenced there
 * without a null check; setLazyLoader is optional.
 */
public class PontoGpsAreaLazy extends PontoGpsArea implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the key of an association that may not be loaded yet. It is written by the long
     * overload of the matching setter, zeroed when the entity setter receives null, and read by
     * the id getter only while the parent holds no object. The fields below follow the same rule
     * for their own associations.
     */
    private long idLocalArea;

    private long idLocalAreaSede;

    private long idLocalAreaSubArea;

    private long idOcorrenciaIdentificada;

    private long idPontoGpsAreaSuperior;

    private long idProdutoAplicacao;

    private long idProdutoRecomendado;

    private long idProjetoAgricolaArea;

    private long idServicoRealizado;

    /**
     * Runs at most once: lazyLoad clears this after its first call, so a loader set later would
     * run once more.
     */
    private ILazyLoader lazyLoader;

    /**
     * Resolves association objects from ids; it is supplied from outside and never cleared.
     */
    private ILazyFieldLoader lfl;

    /**
     * Stays true once any overridden setter changes a value; only setModificado can reset it, for
     * example after the entity has been saved.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Nulling the loader after load means later getters and setters skip loading. A value written
     * after this point is therefore not replaced by another load through this path.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * Lets the owner clear or force the dirty flag directly; setters never clear it.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /**
     * Pattern for every scalar setter: load first so the comparison sees loaded state, then write
     * through to the parent and mark dirty only on a reported difference. Setting an equal value
     * leaves modificado untouched.
     */
    public void setIdPontoGpsArea(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdPontoGpsArea(), val)) {
            super.setIdPontoGpsArea(val);
            this.modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    public void setCorAreaMapeada(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCorAreaMapeada(), val)) {
            super.setCorAreaMapeada(val);
            this.modificado = true;
        }
    }

    public void setDataColeta(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataColeta(), val)) {
            super.setDataColeta(val);
            this.modificado = true;
        }
    }

    /**
     * Stores only the key, without loading, comparing or marking dirty. It suits filling in a
     * foreign key when the object is not at hand.
     */
    public void setLocalArea(long idLocalArea) {

        this.idLocalArea = idLocalArea;
    }

    /**
     * Replaces the association object and marks the entity dirty when it differs. A non-null
     * object keeps the held id unchanged, because getIdLocalArea then reads the object's getPK
     * instead.
     */
    public void setLocalArea(LocalArea val) {
        lazyLoad();
        // The held id is passed along with the current and new objects so the comparison can
        // consider an association known only by its key.
        if (!TypeComparator.iguais(super.getLocalArea(), val, idLocalArea)) {
            super.setLocalArea(val);
            // Clearing the id as well means a later getIdLocalArea returns 0 rather than a stale
            // key once the association is removed.
            if (val == null) {
                this.idLocalArea = 0;
            }
            this.modificado = true;
        }
    }

    public void setLocalAreaSede(long idLocalAreaSede) {

        this.idLocalAreaSede = idLocalAreaSede;
    }

    public void setLocalAreaSede(LocalArea val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalAreaSede(), val, idLocalAreaSede)) {
            super.setLocalAreaSede(val);
            if (val == null) {
                this.idLocalAreaSede = 0;
            }
            this.modificado = true;
        }
    }

    public void setLocalAreaSubArea(long idLocalAreaSubArea) {

        this.idLocalAreaSubArea = idLocalAreaSubArea;
    }

    public void setLocalAreaSubArea(LocalAreaSubArea val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalAreaSubArea(), val, idLocalAreaSubArea)) {
            super.setLocalAreaSubArea(val);
            if (val == null) {
                this.idLocalAreaSubArea = 0;
            }
            this.modificado = true;
        }
    }

    public void setProjetoAgricolaArea(long idProjetoAgricolaArea) {

        this.idProjetoAgricolaArea = idProjetoAgricolaArea;
    }

    public void setProjetoAgricolaArea(ProjetoAgricolaArea val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProjetoAgricolaArea(), val, idProjetoAgricolaArea)) {
            super.setProjetoAgricolaArea(val);
            if (val == null) {
                this.idProjetoAgricolaArea = 0;
            }
            this.modificado = true;
        }
    }

    public void setServicoRealizado(long idServicoRealizado) {

        this.idServicoRealizado = idServicoRealizado;
    }

    public void setServicoRealizado(ServicoRealizado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getServicoRealizado(), val, idServicoRealizado)) {
            super.setServicoRealizado(val);
            if (val == null) {
                this.idServicoRealizado = 0;
            }
            this.modificado = true;
        }
    }

    public void setOcorrenciaIdentificada(long idOcorrenciaIdentificada) {

        this.idOcorrenciaIdentificada = idOcorrenciaIdentificada;
    }

    public void setOcorrenciaIdentificada(OcorrenciaIdentificada val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOcorrenciaIdentificada(), val, idOcorrenciaIdentificada)) {
            super.setOcorrenciaIdentificada(val);
            if (val == null) {
                this.idOcorrenciaIdentificada = 0;
            }
            this.modificado = true;
        }
    }

    public void setProdutoRecomendado(long idProdutoRecomendado) {

        this.idProdutoRecomendado = idProdutoRecomendado;
    }

    public void setProdutoRecomendado(ProdutoRecomendado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoRecomendado(), val, idProdutoRecomendado)) {
            super.setProdutoRecomendado(val);
            if (val == null) {
                this.idProdutoRecomendado = 0;
            }
            this.modificado = true;
        }
    }

    public void setProdutoAplicacao(long idProdutoAplicacao) {

        this.idProdutoAplicacao = idProdutoAplicacao;
    }

    public void setProdutoAplicacao(ProdutoAplicacao val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoAplicacao(), val, idProdutoAplicacao)) {
            super.setProdutoAplicacao(val);
            if (val == null) {
                this.idProdutoAplicacao = 0;
            }
            this.modificado = true;
        }
    }

    public void setPontoGpsAreaSuperior(long idPontoGpsAreaSuperior) {

        this.idPontoGpsAreaSuperior = idPontoGpsAreaSuperior;
    }

    /**
     * The parent association points to another PontoGpsArea, so the same load-by-id scheme works
     * for a self-reference.
     */
    public void setPontoGpsAreaSuperior(PontoGpsArea val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPontoGpsAreaSuperior(), val, idPontoGpsAreaSuperior)) {
            super.setPontoGpsAreaSuperior(val);
            if (val == null) {
                this.idPontoGpsAreaSuperior = 0;
            }
            this.modificado = true;
        }
    }

    public void setOpacidadeCorMapeada(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOpacidadeCorMapeada(), val)) {
            super.setOpacidadeCorMapeada(val);
            this.modificado = true;
        }
    }

    public void setEspessuraBorda(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEspessuraBorda(), val)) {
            super.setEspessuraBorda(val);
            this.modificado = true;
        }
    }

    public void setCorBorda(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCorBorda(), val)) {
            super.setCorBorda(val);
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    /**
     * Like the other scalar setters, setWsVersao compares and marks dirty. Its getter is not
     * overridden here, so reads go straight to the parent without triggering a load.
     */
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Prefers the loaded object's key over the held id. For example, after setLocalArea(42L) with
     * no object set this returns 42; once an object with key 7 is set it returns 7, even though
     * the held field still says 42.
     */
    public long getIdLocalArea() {
        lazyLoad();
        LocalArea entity = super.getLocalArea();

        return ((null == entity) ? this.idLocalArea
                : entity.getPK());
    }

    public long getIdLocalAreaSede() {
        lazyLoad();
        LocalArea entity = super.getLocalAreaSede();

        return ((null == entity) ? this.idLocalAreaSede
                : entity.getPK());
    }

    public long getIdLocalAreaSubArea() {
        lazyLoad();
        LocalAreaSubArea entity = super.getLocalAreaSubArea();

        return ((null == entity) ? this.idLocalAreaSubArea
                : entity.getPK());
    }

    public long getIdProjetoAgricolaArea() {
        lazyLoad();
        ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();

        return ((null == entity) ? this.idProjetoAgricolaArea
                : entity.getPK());
    }

    public long getIdServicoRealizado() {
        lazyLoad();
        ServicoRealizado entity = super.getServicoRealizado();

        return ((null == entity) ? this.idServicoRealizado
                : entity.getPK());
    }

    public long getIdOcorrenciaIdentificada() {
        lazyLoad();
        OcorrenciaIdentificada entity = super.getOcorrenciaIdentificada();

        return ((null == entity) ? this.idOcorrenciaIdentificada
                : entity.getPK());
    }

    public long getIdProdutoRecomendado() {
        lazyLoad();
        ProdutoRecomendado entity = super.getProdutoRecomendado();

        return ((null == entity) ? this.idProdutoRecomendado
                : entity.getPK());
    }

    public long getIdProdutoAplicacao() {
        lazyLoad();
        ProdutoAplicacao entity = super.getProdutoAplicacao();

        return ((null == entity) ? this.idProdutoAplicacao
                : entity.getPK());
    }

    public long getIdPontoGpsAreaSuperior() {
        lazyLoad();
        PontoGpsArea entity = super.getPontoGpsAreaSuperior();

        return ((null == entity) ? this.idPontoGpsAreaSuperior
                : entity.getPK());
    }

    /**
     * Hands the current object and held id to the field loader and caches the result in the
     * parent. Later calls then pass a non-null object back to the loader.
     */
    public LocalArea getLocalArea() {
        lazyLoad();

        LocalArea field = super.getLocalArea();
        // The loader's result is cast to the requested class; what it returns when both the object
        // is null and the id is 0 is decided by the loader.
        LocalArea field1 = (LocalArea) this.lfl.loadLazyField(field,
                this.idLocalArea, LocalArea.class);
        // Calls the parent setter directly, bypassing this class's override, so caching the loaded
        // object neither runs the comparison nor sets modificado.
        super.setLocalArea(field1);
        return field1;
    }

    public LocalArea getLocalAreaSede() {
        lazyLoad();

        LocalArea field = super.getLocalAreaSede();
        LocalArea field1 = (LocalArea) this.lfl.loadLazyField(field,
                this.idLocalAreaSede, LocalArea.class);
        super.setLocalAreaSede(field1);
        return field1;
    }

    public LocalAreaSubArea getLocalAreaSubArea() {
        lazyLoad();

        LocalAreaSubArea field = super.getLocalAreaSubArea();
        LocalAreaSubArea field1 = (LocalAreaSubArea) this.lfl
                .loadLazyField(field, this.idLocalAreaSubArea,
                        LocalAreaSubArea.class);
        super.setLocalAreaSubArea(field1);
        return field1;
    }

    public ProjetoAgricolaArea getProjetoAgricolaArea() {
        lazyLoad();

        ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
        ProjetoAgricolaArea field1 = (ProjetoAgricolaArea) this.lfl
                .loadLazyField(field, this.idProjetoAgricolaArea,
                        ProjetoAgricolaArea.class);
        super.setProjetoAgricolaArea(field1);
        return field1;
    }

    public ServicoRealizado getServicoRealizado() {
        lazyLoad();

        ServicoRealizado field = super.getServicoRealizado();
        ServicoRealizado field1 = (ServicoRealizado) this.lfl
                .loadLazyField(field, this.idServicoRealizado,
                        ServicoRealizado.class);
        super.setServicoRealizado(field1);
        return field1;
    }

    public OcorrenciaIdentificada getOcorrenciaIdentificada() {
        lazyLoad();

        OcorrenciaIdentificada field = super.getOcorrenciaIdentificada();
        OcorrenciaIdentificada field1 = (OcorrenciaIdentificada) this.lfl
                .loadLazyField(field, this.idOcorrenciaIdentificada,
                        OcorrenciaIdentificada.class);
        super.setOcorrenciaIdentificada(field1);
        return field1;
    }

    public ProdutoRecomendado getProdutoRecomendado() {
        lazyLoad();

        ProdutoRecomendado field = super.getProdutoRecomendado();
        ProdutoRecomendado field1 = (ProdutoRecomendado) this.lfl
                .loadLazyField(field, this.idProdutoRecomendado,
                        ProdutoRecomendado.class);
        super.setProdutoRecomendado(field1);
        return field1;
    }

    public ProdutoAplicacao getProdutoAplicacao() {
        lazyLoad();

        ProdutoAplicacao field = super.getProdutoAplicacao();
        ProdutoAplicacao field1 = (ProdutoAplicacao) this.lfl
                .loadLazyField(field, this.idProdutoAplicacao,
                        ProdutoAplicacao.class);
        super.setProdutoAplicacao(field1);
        return field1;
    }

    public PontoGpsArea getPontoGpsAreaSuperior() {
        lazyLoad();

        PontoGpsArea field = super.getPontoGpsAreaSuperior();
        PontoGpsArea field1 = (PontoGpsArea) this.lfl
                .loadLazyField(field, this.idPontoGpsAreaSuperior,
                        PontoGpsArea.class);
        super.setPontoGpsAreaSuperior(field1);
        return field1;
    }

    /**
     * Plain read-through getters: each only ensures the one-shot load has run before returning the
     * parent's value.
     */
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getCorAreaMapeada() {
        lazyLoad();
        return super.getCorAreaMapeada();
    }

    public Date getDataColeta() {
        lazyLoad();
        return super.getDataColeta();
    }

    /**
     * The lists come back as the parent holds them after loading; this class does not resolve
     * their elements.
     */
    public List getPontoGpsList() {
        lazyLoad();
        return super.getPontoGpsList();
    }

    public List getPontoGpsAreaList() {
        lazyLoad();
        return super.getPontoGpsAreaList();
    }

    public List getCidadeList() {
        lazyLoad();
        return super.getCidadeList();
    }

    public BigDecimal getOpacidadeCorMapeada() {
        lazyLoad();
        return super.getOpacidadeCorMapeada();
    }

    public BigDecimal getEspessuraBorda() {
        lazyLoad();
        return super.getEspessuraBorda();
    }

    /**
     * The load happens before the read, so a first read of any field returns loaded data rather
     * than the constructor's defaults.
     */
    public String getCorBorda() {
        lazyLoad();
        return super.getCorBorda();
    }
}
