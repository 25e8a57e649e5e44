/*
 * Gives OperacaoCadOpcoes a lazily filled body, a lazily resolved OperacaoCadastro link, and a
 * dirty flag. On first use of most accessors, lazyLoad runs the injected ILazyLoader once. The
 * OperacaoCadastro link is kept either as an entity in the parent or as the key
 * idOperacaoCadastro. getOperacaoCadastro passes both to the ILazyFieldLoader and caches the
 * entity it returns. Setters set modificado only when TypeComparator reports that the value
 * differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;

/**
 * Classe de entidade lazy body
 * 
 * @serial
 */

public class OperacaoCadOpcoesLazy extends OperacaoCadOpcoes implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Key of the OperacaoCadastro, used while the entity is not loaded; it is reset to 0 when the
     * link is set to a null entity.
     */
    private long idOperacaoCadastro;

    /**
     * Dirty flag, raised only by setters that detect a real difference and cleared only through
     * setModificado.
     */
    private boolean modificado = false;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the body loader at most once per successful load; the null check also lets the object
     * work without a loader, with no loading at all.
     */
    public void lazyLoad ( ) {
        if ( lazyLoader != null ) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }


    public void setModificado(boolean status) {
        this.modificado = status;
    }
    
    public boolean modificado() {
        return modificado;
    }
    
    public void setIdOperacaoCadOpcoes(long idOperacaoCadOpcoes) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOperacaoCadOpcoes(), idOperacaoCadOpcoes)) {
            super.setIdOperacaoCadOpcoes(idOperacaoCadOpcoes);
            modificado = true;
        }
    }

    /**
     * Records only the key, without loading the body or marking a change, so a reader can seed the
     * link cheaply.
     */
    public void setOperacaoCadastro(long idOperacaoCadastro) {
        this.idOperacaoCadastro = idOperacaoCadastro;
    }

    /**
     * The stored key is also passed to the comparison, so replacing a key-only link is judged
     * against that key; a null entity clears both the entity and the key.
     */
    public void setOperacaoCadastro(OperacaoCadastro aOperacaoCadastro) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOperacaoCadastro(), aOperacaoCadastro, idOperacaoCadastro)) {
            super.setOperacaoCadastro(aOperacaoCadastro);
            if (aOperacaoCadastro == null) idOperacaoCadastro = 0;
            modificado = true;
        }
    }

    public void setNomeOpcao(String nomeOpcao) {
        if (!TypeComparator.iguais(super.getNomeOpcao(), nomeOpcao)) {
            super.setNomeOpcao(nomeOpcao);
            modificado = true;
        }
    }

    /**
     * Compares bytes after loading the body; for example, writing 1 over a loaded 1 keeps
     * modificado as it was, while writing 0 sets it.
     */
    public void setIdnAtivo(byte idnAtivo) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), idnAtivo)) {
            super.setIdnAtivo(idnAtivo);
            modificado = true;
        }
    }

    public void setIdnOpcaoPadrao(byte idnOpcaoPadrao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnOpcaoPadrao(), idnOpcaoPadrao)) {
            super.setIdnOpcaoPadrao(idnOpcaoPadrao);
            modificado = true;
        }
    }

    public void setIdnExportadoErp(byte idnExportadoErp) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), idnExportadoErp)) {
            super.setIdnExportadoErp(idnExportadoErp);
            modificado = true;
        }
    }

    /**
     * The ordem value is compared after the load, so only a real change to the stored order marks
     * the object dirty.
     */
    public void setOrdem(long ordem) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), ordem)) {
            super.setOrdem(ordem);
            modificado = true;
        }
    }

    public void setCodigoERP(String codigoERP) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
            super.setCodigoERP(codigoERP);
            modificado = true;
        }
    }

    public void setWsVersao(long wsVersao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
            super.setWsVersao(wsVersao);
            modificado = true;
        }
    }

    /**
     * Returns the loaded entity's PK when present, otherwise the stored key; after
     * setOperacaoCadastro(5L) with nothing loaded, this gives 5.
     */
    public long getIdOperacaoCadastro() {
        lazyLoad();
        OperacaoCadastro value = super.getOperacaoCadastro();
        return value == null ? idOperacaoCadastro : value.getPK();
    }

    /**
     * Needs the field loader injected first, or the call throws. The resolved entity is written
     * back through the parent setter, which skips the override here, so resolving the link never
     * sets modificado.
     */
    public OperacaoCadastro getOperacaoCadastro() {
        lazyLoad();
        OperacaoCadastro value = super.getOperacaoCadastro();
        value = (OperacaoCadastro) lfl.loadLazyField(value, idOperacaoCadastro, OperacaoCadastro.class);
        super.setOperacaoCadastro(value);
        return value;
    }

    public String getNomeOpcao() {
        return super.getNomeOpcao();
    }

    /**
     * Loads the body first, so the flag read is the persisted one rather than the byte default of
     * 0.
     */
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public byte getIdnOpcaoPadrao() {
        lazyLoad();
        return super.getIdnOpcaoPadrao();
    }

    public byte getIdnExportadoErp() {
        lazyLoad();
        return super.getIdnExportadoErp();
    }

    /**
     * Same load-then-read pattern as the other scalar getters, returning the persisted ordem.
     */
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

}
