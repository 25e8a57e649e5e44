/*
 * Wraps a TipoContato record so its fields are filled on first access by a one-shot ILazyLoader.
 * Every overridden setter loads first, compares through TypeComparator and writes and raises
 * modificado only on a difference. Getters load before returning, including the contact list,
 * which comes from the superclass once the load has run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

import java.util.List;

public class TipoContatoLazy extends TipoContato implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Raised only on a real change; cleared only through setModificado(false) from outside.
     */
    private boolean modificado = false;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    public void setLazyLoader(ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    /**
     * Executes the loader once and then drops it; a load that throws leaves it set for a retry.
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
	return this.modificado;
    }

    @Override
    public void setIdTipoContato(long val) {
	lazyLoad();
	// A repeated value is ignored, so writing 2 over 2 does not flag the record.
	if (!TypeComparator.iguais(super.getIdTipoContato(), val)) {
	    super.setIdTipoContato(val);
	    setModificado(true);
	}
    }

    @Override
    public void setDescricao(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getDescricao(), val)) {
	    super.setDescricao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setSglTipoContato(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getSglTipoContato(), val)) {
	    super.setSglTipoContato(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnAtivo(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
	    super.setIdnAtivo(val);
	    setModificado(true);
	}
    }

    @Override
    public void setCodigoERP(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
	    super.setCodigoERP(val);
	    setModificado(true);
	}
    }

    @Override
    public void setWsVersao(long val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getWsVersao(), val)) {
	    super.setWsVersao(val);
	    setModificado(true);
	}
    }

    @Override
    public String getDescricao() {
	lazyLoad();
	return super.getDescricao();
    }

    @Override
    public String getSglTipoContato() {
	lazyLoad();
	return super.getSglTipoContato();
    }

    @Override
    public byte getIdnAtivo() {
	lazyLoad();
	return super.getIdnAtivo();
    }

    @Override
    public List getContatoPessoaList() {
	lazyLoad();
	return super.getContatoPessoaList();
    }
}
