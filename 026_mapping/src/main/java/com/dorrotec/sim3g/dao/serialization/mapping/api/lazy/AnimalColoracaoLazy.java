/*
 * Wraps an AnimalColoracao so that its state is filled once, on first access, by an ILazyLoader,
 * and each setter records a real change in the modificado flag. Every setter calls lazyLoad before
 * comparing with TypeComparator, so an unloaded object is loaded before it can be marked dirty.
 * getIdnAtivo and getDescricao also load first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalColoracao;

public class AnimalColoracaoLazy extends AnimalColoracao implements ILazy {

	private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    
    private boolean modificado = false;

    private ILazyFieldLoader lfl;
    
    
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clears the loader only after load returns. Later calls then do nothing, and a load that
	 * throws is tried again on the next access.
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

	/**
	 * A value equal to the current one is not written and leaves modificado as it was; the setters
	 * below follow the same rule.
	 */
	@Override
    public void setIdAnimalColoracao(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdAnimalColoracao(), val)) {
            super.setIdAnimalColoracao(val);
            modificado = true;
        }
    }

	@Override
    public void setIdnAtivo(byte val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

	@Override
    public void setDescricao(String val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

	@Override
    public void setCodigoERP(String val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

	@Override
    public void setWsVersao(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    @Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

    @Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
    
}
