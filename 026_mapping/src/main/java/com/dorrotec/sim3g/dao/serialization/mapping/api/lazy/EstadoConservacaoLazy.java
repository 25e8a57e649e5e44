/*
 * Extends EstadoConservacao with one-time lazy loading and tracking of changes. Any overridden
 * setter or getter first calls lazyLoad, which runs the loader set through setLazyLoader and then
 * forgets it. Setters change the stored value and set modificado only when TypeComparator.iguais
 * finds the old and new values unequal, so assigning the same value again does not mark the object
 * as modified. The flag is read through modificado() and can be overwritten through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.EstadoConservacao;

public class EstadoConservacaoLazy extends EstadoConservacao implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setLazyLoader is called, and null again once lazyLoad has finished a load.
     */
    private ILazyLoader lazyLoader = null;
    private ILazyFieldLoader lfl = null;

    /**
     * Starts false; only a setter that finds a different value, or setModificado, changes it.
     */
    private boolean modificado = false;

    public EstadoConservacaoLazy() {
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Because the reference is cleared after load, repeated reads and writes trigger at most one
     * load per loader that is set.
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
	public void setIdEstadoConservacao(long val) {
		lazyLoad();

		// Loading first keeps the comparison honest: the new value is checked against the loaded
		// id, not the default the object had before loading.
		if ( !TypeComparator.iguais(super.getIdEstadoConservacao(), val) ) {
			super.setIdEstadoConservacao(val);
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
	public void setCodigo(String val) {
		lazyLoad();

		// A null code compared with a null current code counts as equal only if
		// TypeComparator.iguais treats it that way; only an unequal result sets modificado.
		if ( !TypeComparator.iguais(super.getCodigo(), val) ) {
			super.setCodigo(val);
			modificado = true;
        }
	}

	@Override
	public void setSglEstadoConservacao(String val) {
		lazyLoad();

		if ( !TypeComparator.iguais(super.getSglEstadoConservacao(), val) ) {
			super.setSglEstadoConservacao(val);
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
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	@Override
	public String getSglEstadoConservacao() {
		// Every getter in this class follows this pattern of loading, then delegating.
		lazyLoad();
		return super.getSglEstadoConservacao();
	}

}
