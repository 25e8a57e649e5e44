/*
 * Adds lazy loading and change tracking to Estagio, including two references, Cultura and the
 * following Estagio, that can be held either as an object or as a bare id. lazyLoad runs the
 * loader set through setLazyLoader once and then drops it, and the scalar setters store a value
 * and set modificado only when TypeComparator.iguais finds a difference. For the references, the
 * long overloads of setCultura and setEstagioPosterior record an id only, and getCultura and
 * getEstagioPosterior pass the current object and that id to the ILazyFieldLoader to obtain the
 * entity. setLazyFieldLoader must therefore be called before either reference getter, or lfl is
 * null and the call throws NullPointerException.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

public class EstagioLazy extends Estagio implements ILazy {

    private static final long serialVersionUID = 1L;


    private ILazyLoader lazyLoader = null;
    /**
     * Resolves the Cultura and Estagio references from their stored ids in the reference getters.
     */
    private ILazyFieldLoader lfl = null;
    private boolean modificado = false;

    public EstagioLazy() {}

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad(){
        if (lazyLoader != null) {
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


    // #########################
    // ##  SETTERS COM CHECK  ##
    // #########################

	@Override
	public void setIdEstagio(long val) {
		lazyLoad();

		if ( !TypeComparator.iguais(super.getIdEstagio(), val) ) {
			super.setIdEstagio(val);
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
	public void setNumeroDiasEstagio(long val) {
		lazyLoad();
		
		if ( !TypeComparator.iguais(super.getNumeroDiasEstagio(), val) ) {
			super.setNumeroDiasEstagio(val);
			modificado = true;
        }
	}

	@Override
	public void setSglEstagio(String val) {
		lazyLoad();
		
		if ( !TypeComparator.iguais(super.getSglEstagio(), val) ) {
			super.setSglEstagio(val);
			modificado = true;
        }
	}

	/**
	 * Id of the referenced Cultura when only the key is known; it is written without loading and
	 * without setting modificado.
	 */
	private long idCultura;

    public void setCultura(long idCultura) {
        this.idCultura = idCultura; 
    }

    @Override
    public void setCultura(Cultura val) {
        lazyLoad();

        // The three-argument comparison also receives the stored id, so the check can take a
        // reference known only by its id into account. Clearing the reference with null resets the
        // id to 0, so getIdCultura returns 0 and getCultura passes 0 to the field loader.
        if ( !TypeComparator.iguais(super.getCultura(), val, idCultura) ) {
            super.setCultura(val);
            if (val == null)
                idCultura = 0;
            modificado = true;    
        }
    }

    /**
     * Same id-only role as idCultura, for the following stage.
     */
    private long idEstagioPosterior;

    public void setEstagioPosterior(long idEstagioPosterior) {
        this.idEstagioPosterior = idEstagioPosterior;
    }

    @Override
    public void setEstagioPosterior(Estagio val) {
        lazyLoad();

        // Works like setCultura: the check includes the stored id, and a null value resets
        // idEstagioPosterior to 0.
        if ( !TypeComparator.iguais(super.getEstagioPosterior(), val, idEstagioPosterior) ) {
            super.setEstagioPosterior(val);
            if (val == null)
                idEstagioPosterior = 0;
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

    public long getIdCultura() {
        lazyLoad();

        // Reads through super so no field-loader fetch is made; a present object wins over the
        // stored id. For example, after setCultura(7L) with no object held this returns 7, and
        // once an object is held it returns that object's PK.
        Cultura entity = super.getCultura();
        if ( entity == null )
            return idCultura;
        return entity.getPK();
    }

    public long getIdEstagioPosterior() {
        lazyLoad();

        Estagio entity = super.getEstagioPosterior();
        if ( entity == null )
            return idEstagioPosterior;
        return entity.getPK();
    }

    @Override
    public Cultura getCultura() {
        lazyLoad();

        Cultura field = super.getCultura();
        // The loader receives both the current object and the id; its result is written back
        // through super, which skips the comparison and leaves modificado untouched, so a read
        // never marks the object as changed.
        field = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
        super.setCultura(field);
        
        return field;
    }

    @Override
    public Estagio getEstagioPosterior() {
        lazyLoad();

        Estagio field = super.getEstagioPosterior();
        // Same resolution as getCultura, using idEstagioPosterior and Estagio.class.
        field = (Estagio) lfl.loadLazyField(field, idEstagioPosterior, Estagio.class);
        super.setEstagioPosterior(field);

        return field;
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

    @Override
	public long getNumeroDiasEstagio() {
        lazyLoad();
        return super.getNumeroDiasEstagio();
    }

    @Override
	public String getSglEstagio() {
        lazyLoad();
        return super.getSglEstagio();
    }


}
