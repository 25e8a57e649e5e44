/*
 * Wraps a ChamadoFinanceiroHoras whose own fields are filled from an ILazyLoader on first access
 * and whose ChamadoFinanceiro, Usuario and GrupoUsuario references are resolved from stored ids
 * only when read. Each reference keeps a long key beside the inherited object. Id-only setters
 * fill the key, id getters prefer the loaded entity's PK, and object getters call the
 * ILazyFieldLoader with that key. Every override calls lazyLoad first. Overriding setters raise
 * modificado only when TypeComparator.iguais reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiroHoras;

import java.math.BigDecimal;

public class ChamadoFinanceiroHorasLazy
        extends ChamadoFinanceiroHoras
        implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    /**
     * Must be set before any reference getter runs, since those getters call it directly.
     */
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Keys of the referenced entities, used while the reference objects are absent or only partly
     * loaded; 0 means none.
     */
    private long idChamadoFincanceiro;
    private long idUsuarioOrcamento;
    private long idGrupoUsuario;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * One-shot: after the loader has run, the field is null and every later call returns at once.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdChamadoFinanceiroHoras(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdChamadoFinanceiroHoras(), val)) {
            super.setIdChamadoFinanceiroHoras(val);
            this.modificado = true;
        }
    }

    @Override
    public void setVolumeHoras(BigDecimal val) {
        lazyLoad();
        // Loads first so the comparison uses the loaded volume. An equal value leaves modificado
        // unchanged.
        if (!TypeComparator.iguais(super.getVolumeHoras(), val)) {
            super.setVolumeHoras(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescontoHoras(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescontoHoras(), val)) {
            super.setDescontoHoras(val);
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

    /**
     * Stores the key only. The dirty flag and the inherited reference stay as they are.
     */
    public void setChamadoFincanceiro(long idChamadoFincanceiro) {
        this.idChamadoFincanceiro = idChamadoFincanceiro;
    }
    
    @Override
    public void setChamadoFincanceiro(ChamadoFinanceiro val) {
        lazyLoad();
        // The key is passed too, so a reference that is not loaded can still be compared by id.
        if (!TypeComparator.iguais(super.getChamadoFincanceiro(), val, idChamadoFincanceiro)) {
            super.setChamadoFincanceiro(val);
            if (val == null) {
                idChamadoFincanceiro = 0L;
            }
            modificado = true;
        }
    }

    public void setUsuarioOrcamento(long idUsuarioOrcamento) {
        this.idUsuarioOrcamento = idUsuarioOrcamento;
    }
    
    @Override
    public void setUsuarioOrcamento(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioOrcamento(), val, idUsuarioOrcamento)) {
            super.setUsuarioOrcamento(val);
            // A null user also resets the key. For example, idUsuarioOrcamento 7 becomes 0, and
            // getIdUsuarioOrcamento then returns 0.
            if (val == null) {
                idUsuarioOrcamento = 0L;
            }
            modificado = true;
        }
    }

    public void setGrupoUsuario(long idGrupoUsuario) {
        this.idGrupoUsuario = idGrupoUsuario;
    }
    
    @Override
    public void setGrupoUsuario(GrupoUsuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario)) {
            super.setGrupoUsuario(val);
            if (val == null) {
                idGrupoUsuario = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Uses the inherited getter so no field loading is started. It returns the entity's PK when an
     * entity is present, else the stored key.
     */
    public long getIdChamadoFincanceiro() {
        lazyLoad();
        ChamadoFinanceiro entity = super.getChamadoFincanceiro();
        return entity == null ? idChamadoFincanceiro : entity.getPK();
    }

    public long getIdUsuarioOrcamento() {
        lazyLoad();
        Usuario entity = super.getUsuarioOrcamento();
        return entity == null ? idUsuarioOrcamento : entity.getPK();
    }

    public long getIdGrupoUsuario() {
        lazyLoad();
        GrupoUsuario entity = super.getGrupoUsuario();
        return entity == null ? idGrupoUsuario : entity.getPK();
    }

    @Override
    public ChamadoFinanceiro getChamadoFincanceiro() {
        lazyLoad();
        ChamadoFinanceiro field = super.getChamadoFincanceiro();
        ChamadoFinanceiro field1;
        // The field loader gets the current reference plus its key and returns the entity to use.
        field1 = (ChamadoFinanceiro) lfl.loadLazyField(field, idChamadoFincanceiro, ChamadoFinanceiro.class);
        // The write-back goes through the superclass setter, so resolving the reference neither
        // marks the object modified nor clears the key.
        super.setChamadoFincanceiro(field1);
        return field1;
    }

    @Override
    public Usuario getUsuarioOrcamento() {
        lazyLoad();
        Usuario field = super.getUsuarioOrcamento();
        Usuario field1;
        field1 = (Usuario) lfl.loadLazyField(field, idUsuarioOrcamento, Usuario.class);
        super.setUsuarioOrcamento(field1);
        return field1;
    }

    @Override
    public GrupoUsuario getGrupoUsuario() {
        lazyLoad();
        GrupoUsuario field = super.getGrupoUsuario();
        GrupoUsuario field1;
        // Same resolution path for the group: the stored idGrupoUsuario picks the entity, and
        // reading does not count as a change.
        field1 = (GrupoUsuario) lfl.loadLazyField(field, idGrupoUsuario, GrupoUsuario.class);
        super.setGrupoUsuario(field1);
        return field1;
    }
    
    /**
     * Plain fields only need the one-time load before the inherited value is returned.
     */
    @Override
    public BigDecimal getVolumeHoras() {
        lazyLoad();
        return super.getVolumeHoras();
    }

    @Override
    public BigDecimal getDescontoHoras() {
        lazyLoad();
        return super.getDescontoHoras();
    }

    @Override
    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }  
}
