/*
 * Wraps a ChamadoLog so that its state is filled in on first use and its references to other
 * entities can stay as bare ids until they are read. A one-shot ILazyLoader runs before any
 * overridden getter or setter does its work. An ILazyFieldLoader turns a stored id into an entity
 * object when an entity getter is called. Each reference has two setters: the long form only
 * records an id, and the entity form replaces the entity and clears the id when given null.
 * Setters that change a value raise the modificado flag, which callers read with modificado() and
 * reset with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoLog;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

import java.util.Date;

/**
 * The lazy loader may be left null, but the entity getters below need setLazyFieldLoader to have
 * been called first.
 */
public class ChamadoLogLazy extends ChamadoLog implements ILazy  {

    private static final long serialVersionUID = 1L;

    /**
     * Pending foreign-key ids, one per reference property. Each is read only while the matching
     * superclass entity field is null, and 0 is what the entity setters store when that reference
     * is cleared.
     */
    private long idChamado;
    private long idDeptUsuRespAnterior;
    private long idDeptUsuResponsavel;
    private long idProduto;
    private long idProdutoAnterior;
    private long idTipoChamado;
    private long idTipoChamadoAnterior;
    private long idTipoImpacto;
    private long idTipoImpactoAnterior;
    private long idTipoOrigem;
    private long idTipoOrigemAnterior;
    private long idTipoSitChamadoAnterior;
    private long idTipoSituacaoChamado;
    private long idTipoUrgencia;
    private long idTipoUrgenciaAnterior;
    private long idTipoUsuario;
    private long idUsuario;
    private long idUsuarioDepartamento;
    private long idUsuarioRespAnterior;
    private long idUsuarioResponsavel;

    /**
     * Run at most once per assignment by lazyLoad and then dropped; null means there is nothing
     * left to load.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves a pending id into an entity object. Every entity getter calls it without a null
     * check, so it must be set before any of them runs.
     */
    private ILazyFieldLoader lazyFieldLoader;

    /**
     * Starts false and is raised only by the overridden setters when the comparison reports a
     * change. The writes through super inside the entity getters leave it untouched.
     */
    private boolean modificado = false;

    /**
     * Assigning a new loader after an earlier one has run arms lazyLoad again for the next access.
     */
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    /**
     * Kept for the whole life of the object, unlike lazyLoader, because every entity getter uses
     * it on each call.
     */
    public void setLazyFieldLoader(ILazyFieldLoader lazyFieldLoader) {
        this.lazyFieldLoader = lazyFieldLoader;
    }

    /**
     * Called at the top of every overridden getter and setter, so the loader's work is done before
     * the first read or write of any property.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            // Cleared only after load returns, so later accesses skip loading. If load throws, the
            // field keeps its value and the next access tries again.
            lazyLoader = null;
        }
    }

    /**
     * Lets a caller reset the flag, so that only changes made after the reset raise it again.
     */
    public void setModificado(boolean status) {
        modificado = status;
    }

    /**
     * Reports whether any overridden setter changed a value since construction or since the last
     * setModificado(false).
     */
    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdChamadoLog(long val) {
        // Loading first means the comparison below sees the loaded value, and the loader cannot
        // run after this write.
        lazyLoad();
        // Equal values leave both the field and modificado as they are. For example, setting 7
        // when 7 is already stored marks nothing.
        if (!TypeComparator.iguais(super.getIdChamadoLog(), val)) {
            super.setIdChamadoLog(val);
            modificado = true;
        }
    }

    /**
     * Same steps as setIdChamadoLog: load, compare, then write and mark only on a difference.
     */
    @Override
    public void setHoraRegistro(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraRegistro(), val)) {
            super.setHoraRegistro(val);
            modificado = true;
        }
    }

    @Override
    public void setQuantidadeHoras(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeHoras(), val)) {
            super.setQuantidadeHoras(val);
            modificado = true;
        }
    }

    /**
     * The Date goes through the same compare-then-write step, so passing an equal date leaves
     * modificado unchanged.
     */
    @Override
    public void setDataRegistro(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataRegistro(), val)) {
            super.setDataRegistro(val);
            modificado = true;
        }
    }

    /**
     * The array is handed to TypeComparator.iguais like the other values. Only a reported
     * difference replaces it and raises modificado.
     */
    @Override
    public void setDescricao(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * Records only the id of the Chamado, without loading, comparing or raising modificado.
     * getIdChamado returns this id while no Chamado object is held, and getChamado passes it to
     * the field loader.
     */
    public void setChamado(long idChamado) {
        this.idChamado = idChamado;
    }

    @Override
    public void setChamado(Chamado val) {
        lazyLoad();
        // The pending id is passed along with both objects, so the comparison has the id of a
        // reference that is held only as an id.
        if (!TypeComparator.iguais(super.getChamado(), val, idChamado)) {
            super.setChamado(val);

            // Clearing the reference also zeroes the id; otherwise getIdChamado and getChamado
            // would fall back to the old id. For example, after setChamado(42L), a
            // setChamado((Chamado) null) that the comparison reports as a change leaves
            // getIdChamado returning 0. A non-null value leaves idChamado as it is, and
            // getIdChamado ignores that id while the entity is set.
            if (val == null) {
                idChamado = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for the Usuario reference, working like setChamado(long).
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        // This and every entity setter below follow setChamado(Chamado): load, compare with the
        // pending id, write, zero the id on null, then mark modificado.
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);

            if (val == null) {
                idUsuario = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for the Departamento held as UsuarioDepartamento.
     */
    public void setUsuarioDepartamento(long idUsuarioDepartamento) {
        this.idUsuarioDepartamento = idUsuarioDepartamento;
    }

    @Override
    public void setUsuarioDepartamento(Departamento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioDepartamento(), val, idUsuarioDepartamento)) {
            super.setUsuarioDepartamento(val);

            if (val == null) {
                idUsuarioDepartamento = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter; it records the id without touching the TipoSituacaoChamado object already
     * held.
     */
    public void setTipoSituacaoChamado(long idTipoSituacaoChamado) {
        this.idTipoSituacaoChamado = idTipoSituacaoChamado;
    }

    @Override
    public void setTipoSituacaoChamado(TipoSituacaoChamado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoSituacaoChamado(), val, idTipoSituacaoChamado)) {
            super.setTipoSituacaoChamado(val);

            if (val == null) {
                idTipoSituacaoChamado = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id for the TipoSitChamadoAnterior reference, kept apart from idTipoSituacaoChamado, so the
     * two references resolve independently even though they share a type.
     */
    public void setTipoSitChamadoAnterior(long idTipoSitChamadoAnterior) {
        this.idTipoSitChamadoAnterior = idTipoSitChamadoAnterior;
    }

    @Override
    public void setTipoSitChamadoAnterior(TipoSituacaoChamado val) {
        lazyLoad();
        // Compared against idTipoSitChamadoAnterior, not idTipoSituacaoChamado; the paired setters
        // of the same type must each use their own id.
        if (!TypeComparator.iguais(super.getTipoSitChamadoAnterior(), val, idTipoSitChamadoAnterior)) {
            super.setTipoSitChamadoAnterior(val);

            if (val == null) {
                idTipoSitChamadoAnterior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for UsuarioResponsavel, separate from idUsuario and idUsuarioRespAnterior.
     */
    public void setUsuarioResponsavel(long idUsuarioResponsavel) {
        this.idUsuarioResponsavel = idUsuarioResponsavel;
    }

    @Override
    public void setUsuarioResponsavel(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioResponsavel(), val, idUsuarioResponsavel)) {
            super.setUsuarioResponsavel(val);

            if (val == null) {
                idUsuarioResponsavel = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for UsuarioRespAnterior.
     */
    public void setUsuarioRespAnterior(long idUsuarioRespAnterior) {
        this.idUsuarioRespAnterior = idUsuarioRespAnterior;
    }

    @Override
    public void setUsuarioRespAnterior(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioRespAnterior(), val, idUsuarioRespAnterior)) {
            super.setUsuarioRespAnterior(val);

            if (val == null) {
                idUsuarioRespAnterior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for the DeptUsuResponsavel reference.
     */
    public void setDeptUsuResponsavel(long idDeptUsuResponsavel) {
        this.idDeptUsuResponsavel = idDeptUsuResponsavel;
    }

    @Override
    public void setDeptUsuResponsavel(Departamento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDeptUsuResponsavel(), val, idDeptUsuResponsavel)) {
            super.setDeptUsuResponsavel(val);

            if (val == null) {
                idDeptUsuResponsavel = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for the DeptUsuRespAnterior reference.
     */
    public void setDeptUsuRespAnterior(long idDeptUsuRespAnterior) {
        this.idDeptUsuRespAnterior = idDeptUsuRespAnterior;
    }

    @Override
    public void setDeptUsuRespAnterior(Departamento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDeptUsuRespAnterior(), val, idDeptUsuRespAnterior)) {
            super.setDeptUsuRespAnterior(val);

            if (val == null) {
                idDeptUsuRespAnterior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for TipoChamado; TipoChamadoAnterior keeps its own id below.
     */
    public void setTipoChamado(long idTipoChamado) {
        this.idTipoChamado = idTipoChamado;
    }

    @Override
    public void setTipoChamado(TipoChamado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoChamado(), val, idTipoChamado)) {
            super.setTipoChamado(val);

            if (val == null) {
                idTipoChamado = 0;
            }

            modificado = true;
        }
    }

    public void setTipoChamadoAnterior(long idTipoChamadoAnterior) {
        this.idTipoChamadoAnterior = idTipoChamadoAnterior;
    }

    @Override
    public void setTipoChamadoAnterior(TipoChamado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoChamadoAnterior(), val, idTipoChamadoAnterior)) {
            super.setTipoChamadoAnterior(val);

            if (val == null) {
                idTipoChamadoAnterior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for TipoImpacto; TipoImpactoAnterior keeps its own id below.
     */
    public void setTipoImpacto(long idTipoImpacto) {
        this.idTipoImpacto = idTipoImpacto;
    }

    @Override
    public void setTipoImpacto(TipoImpacto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoImpacto(), val, idTipoImpacto)) {
            super.setTipoImpacto(val);

            if (val == null) {
                idTipoImpacto = 0;
            }

            modificado = true;
        }
    }

    public void setTipoImpactoAnterior(long idTipoImpactoAnterior) {
        this.idTipoImpactoAnterior = idTipoImpactoAnterior;
    }

    @Override
    public void setTipoImpactoAnterior(TipoImpacto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoImpactoAnterior(), val, idTipoImpactoAnterior)) {
            super.setTipoImpactoAnterior(val);

            if (val == null) {
                idTipoImpactoAnterior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for TipoUrgencia; TipoUrgenciaAnterior keeps its own id below.
     */
    public void setTipoUrgencia(long idTipoUrgencia) {
        this.idTipoUrgencia = idTipoUrgencia;
    }

    @Override
    public void setTipoUrgencia(TipoUrgencia val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoUrgencia(), val, idTipoUrgencia)) {
            super.setTipoUrgencia(val);

            if (val == null) {
                idTipoUrgencia = 0;
            }

            modificado = true;
        }
    }

    public void setTipoUrgenciaAnterior(long idTipoUrgenciaAnterior) {
        this.idTipoUrgenciaAnterior = idTipoUrgenciaAnterior;
    }

    @Override
    public void setTipoUrgenciaAnterior(TipoUrgencia val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoUrgenciaAnterior(), val, idTipoUrgenciaAnterior)) {
            super.setTipoUrgenciaAnterior(val);

            if (val == null) {
                idTipoUrgenciaAnterior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for TipoOrigem; TipoOrigemAnterior keeps its own id below.
     */
    public void setTipoOrigem(long idTipoOrigem) {
        this.idTipoOrigem = idTipoOrigem;
    }

    @Override
    public void setTipoOrigem(TipoOrigem val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoOrigem(), val, idTipoOrigem)) {
            super.setTipoOrigem(val);

            if (val == null) {
                idTipoOrigem = 0;
            }

            modificado = true;
        }
    }

    public void setTipoOrigemAnterior(long idTipoOrigemAnterior) {
        this.idTipoOrigemAnterior = idTipoOrigemAnterior;
    }

    @Override
    public void setTipoOrigemAnterior(TipoOrigem val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoOrigemAnterior(), val, idTipoOrigemAnterior)) {
            super.setTipoOrigemAnterior(val);

            if (val == null) {
                idTipoOrigemAnterior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Id-only setter for Produto; ProdutoAnterior keeps its own id below.
     */
    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    @Override
    public void setProduto(Produto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);

            if (val == null) {
                idProduto = 0;
            }

            modificado = true;
        }
    }

    public void setProdutoAnterior(long idProdutoAnterior) {
        this.idProdutoAnterior = idProdutoAnterior;
    }

    @Override
    public void setProdutoAnterior(Produto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoAnterior(), val, idProdutoAnterior)) {
            super.setProdutoAnterior(val);

            if (val == null) {
                idProdutoAnterior = 0;
            }

            modificado = true;
        }
    }

    /**
     * Plain value setter with the same load, compare and mark steps as setIdChamadoLog.
     */
    @Override
    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }

    /**
     * Id-only setter for TipoUsuario.
     */
    public void setTipoUsuario(long idTipoUsuario) {
        this.idTipoUsuario = idTipoUsuario;
    }

    @Override
    public void setTipoUsuario(TipoUsuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoUsuario(), val, idTipoUsuario)) {
            super.setTipoUsuario(val);

            if (val == null) {
                idTipoUsuario = 0;
            }

            modificado = true;
        }
    }

    /**
     * The String is compared before it is written, so setting the current value again does not
     * raise modificado.
     */
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    /**
     * Plain long setter following the same load, compare and mark steps.
     */
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Returns the PK of the held Chamado when one is set, and otherwise the pending id. For
     * example, after setChamado(42L) with no entity it returns 42. Once getChamado has stored an
     * entity, the answer comes from that entity's getPK. The field loader is never called here, so
     * reading an id does not fetch the entity.
     */
    public long getIdChamado() {
        lazyLoad();
        Chamado entity = super.getChamado();
        return entity == null ? idChamado : entity.getPK();
    }

    /**
     * Same choice as getIdChamado: the entity's PK first, then the pending id.
     */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    public long getIdUsuarioDepartamento() {
        lazyLoad();
        Departamento entity = super.getUsuarioDepartamento();
        return entity == null ? idUsuarioDepartamento : entity.getPK();
    }

    /**
     * Reads the current-situation entity, not TipoSitChamadoAnterior, which has its own getter
     * below.
     */
    public long getIdTipoSituacaoChamado() {
        lazyLoad();
        TipoSituacaoChamado entity = super.getTipoSituacaoChamado();
        return entity == null ? idTipoSituacaoChamado : entity.getPK();
    }

    public long getIdTipoSitChamadoAnterior() {
        lazyLoad();
        TipoSituacaoChamado entity = super.getTipoSitChamadoAnterior();
        return entity == null ? idTipoSitChamadoAnterior : entity.getPK();
    }

    public long getIdUsuarioResponsavel() {
        lazyLoad();
        Usuario entity = super.getUsuarioResponsavel();
        return entity == null ? idUsuarioResponsavel : entity.getPK();
    }

    /**
     * Uses idUsuarioRespAnterior as its fallback, not idUsuario or idUsuarioResponsavel.
     */
    public long getIdUsuarioRespAnterior() {
        lazyLoad();
        Usuario entity = super.getUsuarioRespAnterior();
        return entity == null ? idUsuarioRespAnterior : entity.getPK();
    }

    public long getIdDeptUsuResponsavel() {
        lazyLoad();
        Departamento entity = super.getDeptUsuResponsavel();
        return entity == null ? idDeptUsuResponsavel : entity.getPK();
    }

    public long getIdDeptUsuRespAnterior() {
        lazyLoad();
        Departamento entity = super.getDeptUsuRespAnterior();
        return entity == null ? idDeptUsuRespAnterior : entity.getPK();
    }

    /**
     * Every id getter from here down uses its own entity and its own pending id in the same way.
     */
    public long getIdTipoChamado() {
        lazyLoad();
        TipoChamado entity = super.getTipoChamado();
        return entity == null ? idTipoChamado : entity.getPK();
    }

    public long getIdTipoChamadoAnterior() {
        lazyLoad();
        TipoChamado entity = super.getTipoChamadoAnterior();
        return entity == null ? idTipoChamadoAnterior : entity.getPK();
    }

    public long getIdTipoImpacto() {
        lazyLoad();
        TipoImpacto entity = super.getTipoImpacto();
        return entity == null ? idTipoImpacto : entity.getPK();
    }

    public long getIdTipoImpactoAnterior() {
        lazyLoad();
        TipoImpacto entity = super.getTipoImpactoAnterior();
        return entity == null ? idTipoImpactoAnterior : entity.getPK();
    }

    public long getIdTipoUrgencia() {
        lazyLoad();
        TipoUrgencia entity = super.getTipoUrgencia();
        return entity == null ? idTipoUrgencia : entity.getPK();
    }

    public long getIdTipoUrgenciaAnterior() {
        lazyLoad();
        TipoUrgencia entity = super.getTipoUrgenciaAnterior();
        return entity == null ? idTipoUrgenciaAnterior : entity.getPK();
    }

    public long getIdTipoOrigem() {
        lazyLoad();
        TipoOrigem entity = super.getTipoOrigem();
        return entity == null ? idTipoOrigem : entity.getPK();
    }

    public long getIdTipoOrigemAnterior() {
        lazyLoad();
        TipoOrigem entity = super.getTipoOrigemAnterior();
        return entity == null ? idTipoOrigemAnterior : entity.getPK();
    }

    /**
     * Returns the PK of the held Produto, or idProduto when none is held.
     */
    public long getIdProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }

    public long getIdProdutoAnterior() {
        lazyLoad();
        Produto entity = super.getProdutoAnterior();
        return entity == null ? idProdutoAnterior : entity.getPK();
    }

    /**
     * Returns the PK of the held TipoUsuario, or idTipoUsuario when none is held.
     */
    public long getIdTipoUsuario() {
        lazyLoad();
        TipoUsuario entity = super.getTipoUsuario();
        return entity == null ? idTipoUsuario : entity.getPK();
    }

    /**
     * Gives the held entity, which may be null, and the pending id to loadLazyField, and stores
     * whatever comes back. Later calls pass the stored entity back in along with the same id.
     */
    @Override
    public Chamado getChamado() {
        lazyLoad();
        Chamado entity = super.getChamado();
        entity = (Chamado) lazyFieldLoader.loadLazyField(entity, idChamado, Chamado.class);
        // Writing through super skips the overriding setter. The loader is not re-entered, no
        // comparison runs, and modificado keeps its value, so a read never counts as a change.
        super.setChamado(entity);
        return entity;
    }

    /**
     * Same resolve-and-store steps as getChamado, using idUsuario.
     */
    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        entity = (Usuario) lazyFieldLoader.loadLazyField(entity, idUsuario, Usuario.class);
        super.setUsuario(entity);
        return entity;
    }

    /**
     * Resolves the Departamento from idUsuarioDepartamento and stores it through super.
     */
    @Override
    public Departamento getUsuarioDepartamento() {
        lazyLoad();
        Departamento entity = super.getUsuarioDepartamento();
        entity = (Departamento) lazyFieldLoader.loadLazyField(entity, idUsuarioDepartamento, Departamento.class);
        super.setUsuarioDepartamento(entity);
        return entity;
    }

    /**
     * Resolves from idTipoSituacaoChamado and stores the result through super.
     */
    @Override
    public TipoSituacaoChamado getTipoSituacaoChamado() {
        lazyLoad();
        TipoSituacaoChamado entity = super.getTipoSituacaoChamado();
        entity = (TipoSituacaoChamado) lazyFieldLoader.loadLazyField(entity, idTipoSituacaoChamado, TipoSituacaoChamado.class);
        super.setTipoSituacaoChamado(entity);
        return entity;
    }

    /**
     * Resolves from idTipoSitChamadoAnterior, so this getter and getTipoSituacaoChamado can yield
     * different objects of the same type.
     */
    @Override
    public TipoSituacaoChamado getTipoSitChamadoAnterior() {
        lazyLoad();
        TipoSituacaoChamado entity = super.getTipoSitChamadoAnterior();
        entity = (TipoSituacaoChamado) lazyFieldLoader.loadLazyField(entity, idTipoSitChamadoAnterior, TipoSituacaoChamado.class);
        super.setTipoSitChamadoAnterior(entity);
        return entity;
    }

    /**
     * Resolves from idUsuarioResponsavel and stores the result through super.
     */
    @Override
    public Usuario getUsuarioResponsavel() {
        lazyLoad();
        Usuario entity = super.getUsuarioResponsavel();
        entity = (Usuario) lazyFieldLoader.loadLazyField(entity, idUsuarioResponsavel, Usuario.class);
        super.setUsuarioResponsavel(entity);
        return entity;
    }

    /**
     * Resolves from idUsuarioRespAnterior and stores the result through super.
     */
    @Override
    public Usuario getUsuarioRespAnterior() {
        lazyLoad();
        Usuario entity = super.getUsuarioRespAnterior();
        entity = (Usuario) lazyFieldLoader.loadLazyField(entity, idUsuarioRespAnterior, Usuario.class);
        super.setUsuarioRespAnterior(entity);
        return entity;
    }

    /**
     * Resolves from idDeptUsuResponsavel and stores the result through super.
     */
    @Override
    public Departamento getDeptUsuResponsavel() {
        lazyLoad();
        Departamento entity = super.getDeptUsuResponsavel();
        entity = (Departamento) lazyFieldLoader.loadLazyField(entity, idDeptUsuResponsavel, Departamento.class);
        super.setDeptUsuResponsavel(entity);
        return entity;
    }

    /**
     * Resolves from idDeptUsuRespAnterior and stores the result through super.
     */
    @Override
    public Departamento getDeptUsuRespAnterior() {
        lazyLoad();
        Departamento entity = super.getDeptUsuRespAnterior();
        entity = (Departamento) lazyFieldLoader.loadLazyField(entity, idDeptUsuRespAnterior, Departamento.class);
        super.setDeptUsuRespAnterior(entity);
        return entity;
    }

    /**
     * Resolves from idTipoChamado and stores the result through super.
     */
    @Override
    public TipoChamado getTipoChamado() {
        lazyLoad();
        TipoChamado entity = super.getTipoChamado();
        entity = (TipoChamado) lazyFieldLoader.loadLazyField(entity, idTipoChamado, TipoChamado.class);
        super.setTipoChamado(entity);
        return entity;
    }

    @Override
    public TipoChamado getTipoChamadoAnterior() {
        lazyLoad();
        TipoChamado entity = super.getTipoChamadoAnterior();
        entity = (TipoChamado) lazyFieldLoader.loadLazyField(entity, idTipoChamadoAnterior, TipoChamado.class);
        super.setTipoChamadoAnterior(entity);
        return entity;
    }

    /**
     * Resolves from idTipoImpacto and stores the result through super.
     */
    @Override
    public TipoImpacto getTipoImpacto() {
        lazyLoad();
        TipoImpacto entity = super.getTipoImpacto();
        entity = (TipoImpacto) lazyFieldLoader.loadLazyField(entity, idTipoImpacto, TipoImpacto.class);
        super.setTipoImpacto(entity);
        return entity;
    }

    @Override
    public TipoImpacto getTipoImpactoAnterior() {
        lazyLoad();
        TipoImpacto entity = super.getTipoImpactoAnterior();
        entity = (TipoImpacto) lazyFieldLoader.loadLazyField(entity, idTipoImpactoAnterior, TipoImpacto.class);
        super.setTipoImpactoAnterior(entity);
        return entity;
    }

    /**
     * Resolves from idTipoUrgencia and stores the result through super.
     */
    @Override
    public TipoUrgencia getTipoUrgencia() {
        lazyLoad();
        TipoUrgencia entity = super.getTipoUrgencia();
        entity = (TipoUrgencia) lazyFieldLoader.loadLazyField(entity, idTipoUrgencia, TipoUrgencia.class);
        super.setTipoUrgencia(entity);
        return entity;
    }

    @Override
    public TipoUrgencia getTipoUrgenciaAnterior() {
        lazyLoad();
        TipoUrgencia entity = super.getTipoUrgenciaAnterior();
        entity = (TipoUrgencia) lazyFieldLoader.loadLazyField(entity, idTipoUrgenciaAnterior, TipoUrgencia.class);
        super.setTipoUrgenciaAnterior(entity);
        return entity;
    }

    /**
     * Resolves from idTipoOrigem and stores the result through super.
     */
    @Override
    public TipoOrigem getTipoOrigem() {
        lazyLoad();
        TipoOrigem entity = super.getTipoOrigem();
        entity = (TipoOrigem) lazyFieldLoader.loadLazyField(entity, idTipoOrigem, TipoOrigem.class);
        super.setTipoOrigem(entity);
        return entity;
    }

    @Override
    public TipoOrigem getTipoOrigemAnterior() {
        lazyLoad();
        TipoOrigem entity = super.getTipoOrigemAnterior();
        entity = (TipoOrigem) lazyFieldLoader.loadLazyField(entity, idTipoOrigemAnterior, TipoOrigem.class);
        super.setTipoOrigemAnterior(entity);
        return entity;
    }

    /**
     * Resolves from idProduto and stores the result through super.
     */
    @Override
    public Produto getProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        entity = (Produto) lazyFieldLoader.loadLazyField(entity, idProduto, Produto.class);
        super.setProduto(entity);
        return entity;
    }

    /**
     * Resolves from idProdutoAnterior and stores the result through super.
     */
    @Override
    public Produto getProdutoAnterior() {
        lazyLoad();
        Produto entity = super.getProdutoAnterior();
        entity = (Produto) lazyFieldLoader.loadLazyField(entity, idProdutoAnterior, Produto.class);
        super.setProdutoAnterior(entity);
        return entity;
    }

    /**
     * Resolves from idTipoUsuario and stores the result through super.
     */
    @Override
    public TipoUsuario getTipoUsuario() {
        lazyLoad();
        TipoUsuario entity = super.getTipoUsuario();
        entity = (TipoUsuario) lazyFieldLoader.loadLazyField(entity, idTipoUsuario, TipoUsuario.class);
        super.setTipoUsuario(entity);
        return entity;
    }

    /**
     * The plain getters only run the loader before returning the superclass value; they have no id
     * to resolve.
     */
    @Override
    public String getHoraRegistro() {
        lazyLoad();
        return super.getHoraRegistro();
    }

    @Override
    public String getQuantidadeHoras() {
        lazyLoad();
        return super.getQuantidadeHoras();
    }

    @Override
    public Date getDataRegistro() {
        lazyLoad();
        return super.getDataRegistro();
    }

    /**
     * Returns whatever array the superclass holds once loading has run.
     */
    @Override
    public byte[] getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * Runs the loader, then returns the superclass value unchanged.
     */
    @Override
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }
    
}
