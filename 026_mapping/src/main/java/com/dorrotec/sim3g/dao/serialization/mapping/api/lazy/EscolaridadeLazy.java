/*
 * Wraps the Escolaridade entity so that its fields are filled on demand and changes to it are
 * tracked. A loader handed in through setLazyLoader runs on the first setter or getter here that
 * calls lazyLoad, and is then dropped. Each overridden setter stores a value only when
 * TypeComparator.iguais reports that it differs from the current one, and then raises the
 * modificado flag. Callers read the flag through modificado() and can reset it through
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;

public class EscolaridadeLazy extends Escolaridade implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Pending loader; null means nothing is left to load, either because none was set or because
     * it has already run.
     */
    private ILazyLoader lazyLoader = null;
    private ILazyFieldLoader lfl = null;

    /**
     * Starts false and turns true on the first setter call that really changes a value; it stays
     * true until setModificado clears it.
     */
    private boolean modificado = false;

    public EscolaridadeLazy() {}

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is nulled only after load returns, so if load throws it stays set and the next
     * access tries again; after a successful load, further calls do nothing.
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


    // #########################
    // ##  SETTERS COM CHECK  ##
    // #########################

	@Override
	public void setIdEscolaridade(long val) {
		// Loading before comparing makes the check run against the loaded value, and uses up the
		// pending load before the new value is stored.
		lazyLoad();

		if ( !TypeComparator.iguais(super.getIdEscolaridade(), val) ) {
			super.setIdEscolaridade(val);
			modificado = true;
        }
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();

		if ( !TypeComparator.iguais(super.getIdnAtivo(), val) ) {
			super.setIdnAtivo(val);
			modificado = true;
        }
	}

	@Override
	public void setDescricao(String val) {
		// This setter does not call lazyLoad, so it compares against whatever the superclass holds
		// at that moment.
		if ( !TypeComparator.iguais(super.getDescricao(), val) ) {
			super.setDescricao(val);
			modificado = true;
        }
	}

	@Override
	public void setCodigo(String val) {
		lazyLoad();

		if ( !TypeComparator.iguais(super.getCodigo(), val) ) {
			super.setCodigo(val);
			modificado = true;
        }
	}

	@Override
	public void setSglEscolaridade(String val) {
		lazyLoad();

		if ( !TypeComparator.iguais(super.getSglEscolaridade(), val) ) {
			super.setSglEscolaridade(val);
			modificado = true;
        }
	}

	@Override
    public void setCodigoERP(String val) {
        lazyLoad();

        if ( !TypeComparator.iguais(super.getCodigoERP(), val) ) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
	public void setWsVersao(long val) {
        lazyLoad();

        if ( !TypeComparator.iguais(super.getWsVersao(), val) ) {
            super.setWsVersao(val);
            modificado = true;
        }
    }


    // #########################
    // ##  GETTERS LAZY LOAD  ##
    // #########################

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public String getDescricao() {
		return super.getDescricao();
	}

	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	@Override
	public String getSglEscolaridade() {
		lazyLoad();
		return super.getSglEscolaridade();
	}

}
