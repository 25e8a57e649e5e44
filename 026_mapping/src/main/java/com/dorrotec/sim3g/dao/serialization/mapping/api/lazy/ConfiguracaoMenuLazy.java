/*
 * Wraps a ConfiguracaoMenu so that its fields are filled on first access and its changes are
 * tracked through a modificado flag. Most overridden accessors call lazyLoad first. lazyLoad
 * invokes the injected ILazyLoader once and then discards it. Setters pass a value to the
 * superclass only when TypeComparator.iguais says it differs, and then they mark the object
 * modified. The profile and acaoRapida accessors never call lazyLoad, so they read and compare
 * whatever the superclass holds at that moment.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;

public class ConfiguracaoMenuLazy extends ConfiguracaoMenu implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Whole-object loader. It is null once lazyLoad has run it.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
    /**
     * Becomes true after any setter changes a value. Only setModificado resets it.
     */
    private boolean modificado = false;
    
    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * Nulling the loader after load keeps the load to one run. An exception from load leaves the
     * loader set, so the next access tries again.
     */
    public void lazyLoad() {
        if( lazyLoader != null ) {
            lazyLoader.load( this );
            lazyLoader = null;
        }
    }

    public void setModificado( boolean status ) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * Loads before comparing, so the new value is checked against stored data and no later load
     * follows the change. An equal value leaves modificado as it was.
     */
    public void setIdConfiguracaoMenu( long val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdConfiguracaoMenu(), val ) ) {
            super.setIdConfiguracaoMenu( val );
            modificado = true;
        }
    }

    /**
     * Compares without loading first. A call made before the load therefore compares against the
     * unloaded state, and it does not trigger the load.
     */
    public void setProfile( String val ) {
        if( !TypeComparator.iguais( super.getProfile(), val ) ) {
            super.setProfile( val );
            modificado = true;
        }
    }

    /**
     * The byte-array fields go through the same load, compare and mark sequence as the scalar
     * ones.
     */
    public void setImagem( byte[] val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getImagem(), val ) ) {
            super.setImagem( val );
            modificado = true;
        }
    }

    public void setImagemLogin( byte[] val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getImagemLogin(), val ) ) {
            super.setImagemLogin( val );
            modificado = true;
        }
    }

    public void setLogotipoLogin( byte[] val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getLogotipoLogin(), val ) ) {
            super.setLogotipoLogin( val );
            modificado = true;
        }
    }

    public void setIdnMenuExpandido( byte val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdnMenuExpandido(), val ) ) {
            super.setIdnMenuExpandido( val );
            modificado = true;
        }
    }

    public void setIdnListarItens( byte val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdnListarItens(), val ) ) {
            super.setIdnListarItens( val );
            modificado = true;
        }
    }

    public void setIdnDashboardCards( byte val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdnDashboardCards(), val ) ) {
            super.setIdnDashboardCards( val );
            modificado = true;
        }
    }

    public void setSglModuloDestino( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getSglModuloDestino(), val ) ) {
            super.setSglModuloDestino( val );
            modificado = true;
        }
    }

    public void setContexto( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getContexto(), val ) ) {
            super.setContexto( val );
            modificado = true;
        }
    }

    public void setOrdemMenu( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getOrdemMenu(), val ) ) {
            super.setOrdemMenu( val );
            modificado = true;
        }
    }

    public void setOrdemMenuCliente( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getOrdemMenuCliente(), val ) ) {
            super.setOrdemMenuCliente( val );
            modificado = true;
        }
    }

    /**
     * Also skips lazyLoad, like setProfile, so it can run and flag a change without causing the
     * load.
     */
    public void setAcaoRapida( String val ) {
        if( !TypeComparator.iguais( super.getAcaoRapida(), val ) ) {
            super.setAcaoRapida( val );
            modificado = true;
        }
    }

    public void setIdnMenuPorPadraoAberto( byte val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdnMenuPorPadraoAberto(), val ) ) {
            super.setIdnMenuPorPadraoAberto( val );
            modificado = true;
        }
    }

    public void setCodigoERP( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getCodigoERP(), val ) ) {
            super.setCodigoERP( val );
            modificado = true;
        }
    }

    public void setWsVersao( long val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getWsVersao(), val ) ) {
            super.setWsVersao( val );
            modificado = true;
        }
    }

    /**
     * Returns whatever the superclass holds, loaded or not, because lazyLoad is not called.
     */
    public String getProfile() {
        return super.getProfile();
    }

    /**
     * From here on, each getter except getAcaoRapida loads first, so its first call may run the
     * whole-object load.
     */
    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }

    public byte[] getImagemLogin() {
        lazyLoad();
        return super.getImagemLogin();
    }

    public byte[] getLogotipoLogin() {
        lazyLoad();
        return super.getLogotipoLogin();
    }

    public byte getIdnMenuExpandido() {
        lazyLoad();
        return super.getIdnMenuExpandido();
    }

    public byte getIdnListarItens() {
        lazyLoad();
        return super.getIdnListarItens();
    }

    public byte getIdnDashboardCards() {
        lazyLoad();
        return super.getIdnDashboardCards();
    }

    public String getSglModuloDestino() {
        lazyLoad();
        return super.getSglModuloDestino();
    }

    public String getContexto() {
        lazyLoad();
        return super.getContexto();
    }

    public String getOrdemMenu() {
        lazyLoad();
        return super.getOrdemMenu();
    }

    public String getOrdemMenuCliente() {
        lazyLoad();
        return super.getOrdemMenuCliente();
    }

    /**
     * No lazyLoad here either, which matches setAcaoRapida.
     */
    public String getAcaoRapida() {
        return super.getAcaoRapida();
    }

    public byte getIdnMenuPorPadraoAberto() {
        lazyLoad();
        return super.getIdnMenuPorPadraoAberto();
    }
    
}
