/*
 * Lazily fills an AtendimentoAcaoCon that holds two references, to an Atendimento and an
 * AcaoConcorrencia, each of which may be kept as just a key until read. The long overloads of the
 * setters record keys without loading. The entity getters hand the current entity and key to the
 * field loader and cache its result. The id getters answer from the entity when one is held and
 * from the key otherwise. All accessors except the two key setters run the one-time lazyLoad
 * first, and setters raise modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;

public class AtendimentoAcaoConLazy extends AtendimentoAcaoCon implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Fallback keys used while the matching entity field is null; each is reset to 0 when its
     * entity is set to null.
     */
    private long idAtendimento;
    private long idAcaoConcorrencia;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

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
        return this.modificado;
    }
    
    public void setIdAtendimentoAcaoCon(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdAtendimentoAcaoCon(), val)) {
            super.setIdAtendimentoAcaoCon(val);
            this.modificado = true;
        }
    }
    
    // Stores only the key; the entity is loaded on first access.
    public void setAtendimento(long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    public void setAtendimento(Atendimento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {
            super.setAtendimento(val);
            if (val == null) {
                // Without this reset, getIdAtendimento would keep returning the old key after the
                // reference is removed, for example 15 instead of 0.
                idAtendimento = 0;
            }
            this.modificado = true;
        }
    }
    
    // Stores only the key; the entity is loaded on first access.
    public void setAcaoConcorrencia(long idAcaoConcorrencia) {
        this.idAcaoConcorrencia = idAcaoConcorrencia;
    }

    public void setAcaoConcorrencia(AcaoConcorrencia val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAcaoConcorrencia(), val, idAcaoConcorrencia)) {
            super.setAcaoConcorrencia(val);
            if (val == null) {
                idAcaoConcorrencia = 0;
            }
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
    
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }
    
    public long getIdAtendimento() {
        lazyLoad();
        Atendimento entity = super.getAtendimento();
        // Example: setAtendimento(15L) alone gives 15; after setAtendimento with an entity whose
        // PK is 20, the entity wins and this gives 20.
        return entity == null ? idAtendimento : entity.getPK();
    }

    public long getIdAcaoConcorrencia() {
        lazyLoad();
        AcaoConcorrencia entity = super.getAcaoConcorrencia();
        return entity == null ? idAcaoConcorrencia : entity.getPK();
    }

    public Atendimento getAtendimento() {
        lazyLoad();
        Atendimento field = super.getAtendimento();
        // Needs setLazyFieldLoader to have been called first; a null lfl makes this throw
        // NullPointerException.
        field = (Atendimento) lfl.loadLazyField(field, idAtendimento, Atendimento.class);
        // Cached through the superclass setter, bypassing the override, so loading a reference is
        // not counted as a modification.
        super.setAtendimento(field);
        return field;
    }
    
    public AcaoConcorrencia getAcaoConcorrencia() {
        lazyLoad();
        AcaoConcorrencia field = super.getAcaoConcorrencia();
        field = (AcaoConcorrencia) lfl.loadLazyField(field, idAcaoConcorrencia, AcaoConcorrencia.class);
        // Bypasses the override as in getAtendimento, so reading this reference never raises
        // modificado.
        super.setAcaoConcorrencia(field);
        return field;
    }
}
