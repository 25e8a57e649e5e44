/*
 * Wraps a CuboProfile so that its state is filled in on first use and its changes are tracked.
 * Each overridden getter, and each setter that takes a value rather than a bare key, first runs
 * lazyLoad, which hands the object to the ILazyLoader. A setter writes through to the superclass
 * only when TypeComparator.iguais reports a difference, and only then raises modificado. The
 * Conexao link is held as a bare key until getConexao asks the ILazyFieldLoader to resolve it, so
 * setLazyFieldLoader has to be called before that getter is used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;

import java.util.List;

/**
 * 
 * <p>Title: CuboProfileLazy</p>
 * <p>Description: Classe lazy CuboProfileLazy
 */
public class CuboProfileLazy extends CuboProfile implements ILazy {
    
    private static final long serialVersionUID = 1L;

    /**
     * Starts false and is raised by a setter only on a real change; it stays true until
     * setModificado(false) is called.
     */
    private boolean modificado = false;

    private ILazyFieldLoader lfl;

    private ILazyLoader lazyLoader;

    /**
     * Key of the linked Conexao while only the key is known; getIdConexao falls back to it and
     * getConexao passes it to the field loader.
     */
    private long idConexao;

    public CuboProfileLazy() {
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once on success, because the reference is cleared only after load
     * returns; if load throws, the loader stays set and the next accessor tries again.
     */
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
        if (modificado == true)
            return true;
        return false;
    }

    public void setIdCuboProfile(long val) {
        lazyLoad();
        // Because lazyLoad ran first, the comparison sees the stored value rather than an unfilled
        // default; setIdCuboProfile(12) on a profile already holding 12 leaves modificado as it
        // was.
        if (TypeComparator.iguais(super.getIdCuboProfile(), val) == false) {
            super.setIdCuboProfile(val);
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnAtivo(), val) == false) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setOrdem(long val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getOrdem(), val) == false) {
            super.setOrdem(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getDescricao(), val) == false) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setSglTipoQuery(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getSglTipoQuery(), val) == false) {
            super.setSglTipoQuery(val);
            modificado = true;
        }
    }

    public void setQuery(byte[] val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getQuery(), val) == false) {
            super.setQuery(val);
            modificado = true;
        }
    }

    /**
     * Records only the key, with no lazyLoad, no comparison and no change to modificado.
     */
    public void setConexao(long idConexao) {
        this.idConexao = idConexao;
    }

    public void setConexao(Conexao val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getConexao(), val, idConexao) == false) {
            super.setConexao(val);
            // A null Conexao also zeroes the key, so getIdConexao then returns 0 and getConexao
            // passes 0 to the field loader.
            if (val == null)
                idConexao = 0;
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getCodigoERP(), val) == false) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public long getIdConexao() {
        lazyLoad();
        Conexao entity = super.getConexao();
        // A present Conexao wins over the stored key: key 7 with no object gives 7, and once an
        // object whose getPK is 9 is set, it gives 9.
        return (entity == null ? idConexao : entity.getPK());
    }

    public Conexao getConexao() {
        lazyLoad();
        Conexao field = super.getConexao();
        // Throws NullPointerException if setLazyFieldLoader was never called; the resolved object
        // is stored back so that the next call passes it in instead of null.
        field = (Conexao) lfl.loadLazyField(field, idConexao, Conexao.class);
        super.setConexao(field);
        return field;
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getSglTipoQuery() {
        lazyLoad();
        return super.getSglTipoQuery();
    }

    public byte[] getQuery() {
        lazyLoad();
        return super.getQuery();
    }

    public List getCuboDimensaoList() {
        lazyLoad();
        return super.getCuboDimensaoList();
    }

    public List getCuboMedidaList() {
        lazyLoad();
        return super.getCuboMedidaList();
    }

    public List getCuboProfileParametroList() {
        lazyLoad();
        return super.getCuboProfileParametroList();
    }
}
