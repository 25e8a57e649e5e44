/*
 * Wraps a ConfiguracaoRota so that its fields are filled on first access and its changes are
 * tracked. The scalar accessors call lazyLoad, which runs the injected ILazyLoader once and then
 * drops it. Setters update the superclass and raise modificado only when TypeComparator.iguais
 * finds a difference. The Rota reference can be held as idRota until getRota asks the
 * ILazyFieldLoader for the entity and caches it in the superclass. The Rota accessors skip
 * lazyLoad, so they work only from the key and entity held at call time.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoRota;
import com.dorrotec.sim3g.entity.api.model.Rota;

public class ConfiguracaoRotaLazy extends ConfiguracaoRota implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
    /**
     * Key of the Rota while no entity is held. setRota sets it back to 0 when a change clears the
     * reference.
     */
    private long idRota;
    private boolean modificado = false;
    
    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared after use, so the load runs at most once. A load that throws leaves
     * the loader set, so the next access retries.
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
     * Loads before comparing, so the value is checked against stored data. An unchanged value
     * leaves modificado as it was.
     */
    public void setIdConfiguracaoRota( long val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdConfiguracaoRota(), val ) ) {
            super.setIdConfiguracaoRota( val );
            modificado = true;
        }
    }

    /**
     * Stores only the key, without loading, comparing or flagging a change.
     */
    public void setRota( long idRota ) {
        this.idRota = idRota;
    }

    /**
     * Compares the held entity and stored key with the new value without loading first. A null
     * value also zeroes idRota, so getIdRota does not return the old key.
     */
    public void setRota( Rota val ) {
        if( !TypeComparator.iguais( super.getRota(), val, idRota ) ) {
            super.setRota( val );
            if( val == null ) {
                idRota = 0;
            }
            modificado = true;
        }
    }

    public void setIdnConsiderarPontoSede( byte val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdnConsiderarPontoSede(), val ) ) {
            super.setIdnConsiderarPontoSede( val );
            modificado = true;
        }
    }

    public void setIdnConsiderarArea( byte val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdnConsiderarArea(), val ) ) {
            super.setIdnConsiderarArea( val );
            modificado = true;
        }
    }

    public void setIdnConsiderarSubArea( byte val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdnConsiderarSubArea(), val ) ) {
            super.setIdnConsiderarSubArea( val );
            modificado = true;
        }
    }

    public void setDistancia( long val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getDistancia(), val ) ) {
            super.setDistancia( val );
            modificado = true;
        }
    }

    public void setDirecionarParaTela( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getDirecionarParaTela(), val ) ) {
            super.setDirecionarParaTela( val );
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
     * Returns the PK of the held entity if there is one, otherwise the stored key. With idRota 5
     * and no entity, it returns 5 without fetching anything.
     */
    public long getIdRota() {
        Rota entity = super.getRota();
        return entity == null ? idRota : entity.getPK();
    }

    public Rota getRota() {
        Rota rotaAtual = super.getRota();
        // lfl must be set beforehand, because it is used with no null check. The result is cached
        // in the superclass, so the next call passes it in as the current entity.
        Rota rotaCarregada = (Rota) lfl.loadLazyField( rotaAtual, idRota, Rota.class );
        super.setRota( rotaCarregada );
        return rotaCarregada;
    }

    /**
     * The scalar getters load first, so the first one called may run the whole-object load.
     */
    public byte getIdnConsiderarPontoSede() {
        lazyLoad();
        return super.getIdnConsiderarPontoSede();
    }

    public byte getIdnConsiderarArea() {
        lazyLoad();
        return super.getIdnConsiderarArea();
    }

    public byte getIdnConsiderarSubArea() {
        lazyLoad();
        return super.getIdnConsiderarSubArea();
    }

    public long getDistancia() {
        lazyLoad();
        return super.getDistancia();
    }

    public String getDirecionarParaTela() {
        lazyLoad();
        return super.getDirecionarParaTela();
    }
    
}
