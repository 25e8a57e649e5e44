/*
 * Wraps a ProdutoAplicacao so that its state is filled on demand and its edits are tracked. Most
 * property reads and writes first call lazyLoad, which hands the object to an ILazyLoader once and
 * then drops the loader. Each reference to another entity lives in one of two places: as an object
 * in the superclass, or as a bare long key in this class. Key-only setters just store that key,
 * and the entity getters ask the ILazyFieldLoader to turn the key into an object. Setters that see
 * a changed value raise the modificado flag, which callers read through modificado().
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

import java.math.BigDecimal;

public class ProdutoAplicacaoLazy extends ProdutoAplicacao implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Keys of related entities, used while the matching superclass reference is null. Each entity
     * setter resets its key to 0 when given null, and each getId* method prefers a loaded entity's
     * PK over the key.
     */
    private long idAtendimento;
    private long idOcorrenciaIdentificada;
    private long idPontoGpsArea;
    private long idProduto;
    private long idProdutoCarencia;
    private long idProdutoCompendio;
    private long idProdutoRecomendado;
    private long idProjetoAgricolaArea;
    private long idUnidadeMedida;
    private long idUsuario;
    private long idVistoria;
    /**
     * Set by setLazyLoader and nulled after one load returns; while it is null, lazyLoad does
     * nothing.
     */
    private ILazyLoader lazyLoader;
    /**
     * Must be set before any entity getter such as getUsuario runs, because those getters
     * dereference it without a null check and would throw NullPointerException.
     */
    private ILazyFieldLoader lfl;
    /**
     * Becomes true when a property setter sees a changed value or when setModificado(true) is
     * called. Key-only setters and the entity getters never touch it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is nulled only after load returns, so it runs at most once per successful load;
     * if load throws, the next access tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * Writes the flag directly, with none of the comparison the property setters do.
     */
    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * Loads before comparing, so the check runs against the loaded value rather than an unloaded
     * default. An equal value leaves modificado as it was.
     */
    public void setIdProdutoAplicacao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdProdutoAplicacao(), val)) {
            super.setIdProdutoAplicacao(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key, with no lazy load, no comparison and no change flag. The superclass
     * reference is left alone, so getIdProdutoRecomendado still returns that entity's PK if one is
     * attached.
     */
    public void setProdutoRecomendado(long idProdutoRecomendado) {
        this.idProdutoRecomendado = idProdutoRecomendado;
    }

    /**
     * Passes the current reference, the new one and the stored key to TypeComparator together. On
     * a change it replaces the reference, and a null argument also resets the key to 0, so
     * getIdProdutoRecomendado then returns 0 rather than the old key. A non-null argument leaves
     * the key as it was, since the id getter reads the entity's PK while one is set.
     */
    public void setProdutoRecomendado(ProdutoRecomendado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoRecomendado(), val, idProdutoRecomendado)) {
            super.setProdutoRecomendado(val);
            if (val == null) {
                idProdutoRecomendado = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Used when the related Usuario is known only by id; a later getUsuario hands this key to lfl
     * to resolve the object.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                idUsuario = 0L;
            }
            modificado = true;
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
                idProjetoAgricolaArea = 0L;
            }
            modificado = true;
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
                idOcorrenciaIdentificada = 0L;
            }
            modificado = true;
        }
    }

    public void setAtendimento(long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    public void setAtendimento(Atendimento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {
            super.setAtendimento(val);
            if (val == null) {
                idAtendimento = 0L;
            }
            modificado = true;
        }
    }

    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    /**
     * Unlike most entity setters, this one and the setters for ProdutoCarencia and
     * ProdutoCompendio skip lazyLoad. Their comparison therefore sees whatever the superclass
     * holds at that moment.
     */
    public void setProduto(Produto val) {
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            if (val == null) {
                idProduto = 0L;
            }
            modificado = true;
        }
    }

    public void setProdutoCarencia(long idProdutoCarencia) {
        this.idProdutoCarencia = idProdutoCarencia;
    }

    public void setProdutoCarencia(ProdutoCarencia val) {
        if (!TypeComparator.iguais(super.getProdutoCarencia(), val, idProdutoCarencia)) {
            super.setProdutoCarencia(val);
            if (val == null) {
                idProdutoCarencia = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Plain value setters follow one pattern: load, compare with TypeComparator.iguais, then write
     * and flag only on a difference. Setting the same text twice flags the object only the first
     * time.
     */
    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setTamanhoArea(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTamanhoArea(), val)) {
            super.setTamanhoArea(val);
            modificado = true;
        }
    }

    public void setCapacidadePulverizador(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCapacidadePulverizador(), val)) {
            super.setCapacidadePulverizador(val);
            modificado = true;
        }
    }

    public void setDoseBomba(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDoseBomba(), val)) {
            super.setDoseBomba(val);
            modificado = true;
        }
    }

    public void setProdutoCompendio(long idProdutoCompendio) {
        this.idProdutoCompendio = idProdutoCompendio;
    }

    public void setProdutoCompendio(ProdutoCompendio val) {
        if (!TypeComparator.iguais(super.getProdutoCompendio(), val, idProdutoCompendio)) {
            super.setProdutoCompendio(val);
            if (val == null) {
                idProdutoCompendio = 0L;
            }
            modificado = true;
        }
    }

    public void setObservacaoIntegracao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
            super.setObservacaoIntegracao(val);
            modificado = true;
        }
    }

    /**
     * The byte value goes through the same compare-then-flag path as the other plain values.
     */
    public void setIdnExportadoERP(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
            super.setIdnExportadoERP(val);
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

    public void setVistoria(long idVistoria) {
        this.idVistoria = idVistoria;
    }

    public void setVistoria(Vistoria val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getVistoria(), val, idVistoria)) {
            super.setVistoria(val);
            if (val == null) {
                idVistoria = 0L;
            }
            modificado = true;
        }
    }

    public void setPontoGpsArea(long idPontoGpsArea) {
        this.idPontoGpsArea = idPontoGpsArea;
    }

    public void setPontoGpsArea(PontoGpsArea val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPontoGpsArea(), val, idPontoGpsArea)) {
            super.setPontoGpsArea(val);
            if (val == null) {
                idPontoGpsArea = 0L;
            }
            modificado = true;
        }
    }

    public void setData(java.util.Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getData(), val)) {
            super.setData(val);
            modificado = true;
        }
    }

    public void setDataAplicacao(java.util.Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataAplicacao(), val)) {
            super.setDataAplicacao(val);
            modificado = true;
        }
    }

    public void setModoAplicacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getModoAplicacao(), val)) {
            super.setModoAplicacao(val);
            modificado = true;
        }
    }

    public void setDosagem(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDosagem(), val)) {
            super.setDosagem(val);
            modificado = true;
        }
    }

    public void setVazao(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getVazao(), val)) {
            super.setVazao(val);
            modificado = true;
        }
    }

    public void setPercentualAcertoAplicacao(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPercentualAcertoAplicacao(), val)) {
            super.setPercentualAcertoAplicacao(val);
            modificado = true;
        }
    }

    public void setResultadoAplicacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getResultadoAplicacao(), val)) {
            super.setResultadoAplicacao(val);
            modificado = true;
        }
    }

    public void setUnidadeMedida(long idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
    }

    public void setUnidadeMedida(UnidadeMedida val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida)) {
            super.setUnidadeMedida(val);
            if (val == null) {
                idUnidadeMedida = 0L;
            }
            modificado = true;
        }
    }

    public void setHora(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHora(), val)) {
            super.setHora(val);
            modificado = true;
        }
    }

    /**
     * No getWsVersao override appears in this class, so reads of this value go straight to the
     * superclass without calling lazyLoad.
     */
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Example: with no ProdutoRecomendado attached and a stored key of 42, this returns 42. Once
     * an entity with PK 7 is attached it returns 7, whatever the key holds. It reads through
     * super, so it never triggers the field loader.
     */
    public long getIdProdutoRecomendado() {
        lazyLoad();
        ProdutoRecomendado entity = super.getProdutoRecomendado();
        return entity == null ? idProdutoRecomendado : entity.getPK();
    }

    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    public long getIdProjetoAgricolaArea() {
        lazyLoad();
        ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
        return entity == null ? idProjetoAgricolaArea : entity.getPK();
    }

    public long getIdOcorrenciaIdentificada() {
        lazyLoad();
        OcorrenciaIdentificada entity = super.getOcorrenciaIdentificada();
        return entity == null ? idOcorrenciaIdentificada : entity.getPK();
    }

    public long getIdAtendimento() {
        lazyLoad();
        Atendimento entity = super.getAtendimento();
        return entity == null ? idAtendimento : entity.getPK();
    }

    /**
     * Like getIdProdutoCarencia and getIdProdutoCompendio, this does not call lazyLoad first.
     * Before a load it reports whatever the superclass reference or the key field currently holds.
     */
    public long getIdProduto() {
        Produto entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }

    public long getIdProdutoCarencia() {
        ProdutoCarencia entity = super.getProdutoCarencia();
        return entity == null ? idProdutoCarencia : entity.getPK();
    }

    public long getIdProdutoCompendio() {
        ProdutoCompendio entity = super.getProdutoCompendio();
        return entity == null ? idProdutoCompendio : entity.getPK();
    }

    public long getIdVistoria() {
        lazyLoad();
        Vistoria entity = super.getVistoria();
        return entity == null ? idVistoria : entity.getPK();
    }

    public long getIdPontoGpsArea() {
        lazyLoad();
        PontoGpsArea entity = super.getPontoGpsArea();
        return entity == null ? idPontoGpsArea : entity.getPK();
    }

    public long getIdUnidadeMedida() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedida();
        return entity == null ? idUnidadeMedida : entity.getPK();
    }

    /**
     * Resolves the reference through lfl, passing the current object, the stored key and the
     * target class, then caches the result with the superclass setter. Going through super rather
     * than this class's setter keeps modificado unchanged, so reading a reference never marks the
     * object modified.
     */
    public ProdutoRecomendado getProdutoRecomendado() {
        lazyLoad();
        ProdutoRecomendado field = super.getProdutoRecomendado();
        field = (ProdutoRecomendado) lfl.loadLazyField(field, idProdutoRecomendado, ProdutoRecomendado.class);
        super.setProdutoRecomendado(field);
        return field;
    }

    /**
     * If lfl returns null, that null is written back and the key is kept, so a later getIdUsuario
     * still falls back to idUsuario.
     */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    public ProjetoAgricolaArea getProjetoAgricolaArea() {
        lazyLoad();
        ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
        field = (ProjetoAgricolaArea) lfl.loadLazyField(field, idProjetoAgricolaArea, ProjetoAgricolaArea.class);
        super.setProjetoAgricolaArea(field);
        return field;
    }

    public OcorrenciaIdentificada getOcorrenciaIdentificada() {
        lazyLoad();
        OcorrenciaIdentificada field = super.getOcorrenciaIdentificada();
        field = (OcorrenciaIdentificada) lfl.loadLazyField(field, idOcorrenciaIdentificada, OcorrenciaIdentificada.class);
        super.setOcorrenciaIdentificada(field);
        return field;
    }

    public Atendimento getAtendimento() {
        lazyLoad();
        Atendimento field = super.getAtendimento();
        field = (Atendimento) lfl.loadLazyField(field, idAtendimento, Atendimento.class);
        super.setAtendimento(field);
        return field;
    }

    /**
     * Skips lazyLoad, as the ProdutoCarencia and ProdutoCompendio getters also do, and goes
     * straight to the field loader.
     */
    public Produto getProduto() {
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field);
        return field;
    }

    public ProdutoCarencia getProdutoCarencia() {
        ProdutoCarencia field = super.getProdutoCarencia();
        field = (ProdutoCarencia) lfl.loadLazyField(field, idProdutoCarencia, ProdutoCarencia.class);
        super.setProdutoCarencia(field);
        return field;
    }

    public ProdutoCompendio getProdutoCompendio() {
        ProdutoCompendio field = super.getProdutoCompendio();
        field = (ProdutoCompendio) lfl.loadLazyField(field, idProdutoCompendio, ProdutoCompendio.class);
        super.setProdutoCompendio(field);
        return field;
    }

    public Vistoria getVistoria() {
        lazyLoad();
        Vistoria field = super.getVistoria();
        field = (Vistoria) lfl.loadLazyField(field, idVistoria, Vistoria.class);
        super.setVistoria(field);
        return field;
    }

    public PontoGpsArea getPontoGpsArea() {
        lazyLoad();
        PontoGpsArea field = super.getPontoGpsArea();
        field = (PontoGpsArea) lfl.loadLazyField(field, idPontoGpsArea, PontoGpsArea.class);
        super.setPontoGpsArea(field);
        return field;
    }

    public UnidadeMedida getUnidadeMedida() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedida();
        field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedida, UnidadeMedida.class);
        super.setUnidadeMedida(field);
        return field;
    }

    /**
     * Collection getters only make sure the object is loaded, then return the superclass list as
     * it stands.
     */
    public java.util.List getOcorrenciaIPrAplicacaoList() {
        lazyLoad();
        return super.getOcorrenciaIPrAplicacaoList();
    }

    public java.util.List getProdutoRecProAplicacaoList() {
        lazyLoad();
        return super.getProdutoRecProAplicacaoList();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public BigDecimal getTamanhoArea() {
        lazyLoad();
        return super.getTamanhoArea();
    }

    public BigDecimal getCapacidadePulverizador() {
        lazyLoad();
        return super.getCapacidadePulverizador();
    }

    public BigDecimal getDoseBomba() {
        lazyLoad();
        return super.getDoseBomba();
    }

    public String getObservacaoIntegracao() {
        lazyLoad();
        return super.getObservacaoIntegracao();
    }

    public byte getIdnExportadoERP() {
        lazyLoad();
        return super.getIdnExportadoERP();
    }

    public String getCodigoERP() {
        lazyLoad();
        return super.getCodigoERP();
    }

    public java.util.Date getData() {
        lazyLoad();
        return super.getData();
    }

    public java.util.Date getDataAplicacao() {
        lazyLoad();
        return super.getDataAplicacao();
    }

    public String getModoAplicacao() {
        lazyLoad();
        return super.getModoAplicacao();
    }

    public BigDecimal getDosagem() {
        lazyLoad();
        return super.getDosagem();
    }

    public BigDecimal getVazao() {
        lazyLoad();
        return super.getVazao();
    }

    public BigDecimal getPercentualAcertoAplicacao() {
        lazyLoad();
        return super.getPercentualAcertoAplicacao();
    }

    public String getResultadoAplicacao() {
        lazyLoad();
        return super.getResultadoAplicacao();
    }

    public java.util.List getProdutoAplicacaoImagemList() {
        lazyLoad();
        return super.getProdutoAplicacaoImagemList();
    }

    /**
     * Like every plain getter here, this loads first, so callers never see the unloaded defaults
     * of a deferred object.
     */
    public String getHora() {
        lazyLoad();
        return super.getHora();
    }

}
