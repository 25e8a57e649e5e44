/*
 * Subclasses EstadoCivil so that its data is loaded only when first touched and every real change
 * is recorded. The ILazyLoader given to setLazyLoader is run by lazyLoad and then discarded, so it
 * runs at most once after each successful load. Each setter here loads first, compares the old and
 * new values with TypeComparator.iguais and, only when they differ, stores the value and sets
 * modificado. Every getter overridden here loads before it delegates to the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;

public class EstadoCivilLazy extends EstadoCivil implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the loader until lazyLoad has run it; a null value turns lazyLoad into a no-op.
     */
    private ILazyLoader lazyLoader = null;
    private ILazyFieldLoader lfl = null;

    private boolean modificado = false;

    public EstadoCivilLazy() {}

    public void setLazyLoader(ILazyLoader lazyLoader) {
    	this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
	}

    /**
     * Passing this lets the loader fill in the instance's fields, after which the loader reference
     * is cleared.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * Lets callers set or clear the change flag directly, without any comparison.
     */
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
	public void setIdEstadoCivil(long val) {
		lazyLoad();

		// For example, if the loaded id is 5, setIdEstadoCivil(5) leaves modificado as it was,
		// while setIdEstadoCivil(6) stores 6 and sets modificado to true.
		if ( !TypeComparator.iguais(super.getIdEstadoCivil(), val) ) {
			super.setIdEstadoCivil(val);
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
		lazyLoad();

		if ( !TypeComparator.iguais(super.getDescricao(), val) ) {
			super.setDescricao(val);
			modificado = true;
        }
	}

	@Override
	public void setSglEstadoCivil(String val) {
		lazyLoad();

		if ( !TypeComparator.iguais(super.getSglEstadoCivil(), val) ) {
			super.setSglEstadoCivil(val);
			modificado = true;
        }
	}

	@Override
	public void setIdnPossuiConjuge(byte val) {
		lazyLoad();

		if ( !TypeComparator.iguais(super.getIdnPossuiConjuge(), val) ) {
			super.setIdnPossuiConjuge(val);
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
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglEstadoCivil() {
		// Loading first means the first read returns the loaded value and not the superclass
		// default.
		lazyLoad();
		return super.getSglEstadoCivil();
	}

	@Override
	public byte getIdnPossuiConjuge() {
		lazyLoad();
		return super.getIdnPossuiConjuge();
	}

}
