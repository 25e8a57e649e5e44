/*
 * Wraps an AnimalEstagio so that it loads once through an ILazyLoader and tracks real changes in
 * modificado. Its two relationships, the AnimalFinProdutiva and the following AnimalEstagio, are
 * held as ids and resolved on demand by the ILazyFieldLoader. For each relationship a long
 * overload stores the id quietly. An entity overload compares, marks the object dirty and zeroes
 * the id when given null. A getter resolves the entity and caches it through the base setter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;

import java.math.BigDecimal;

public class AnimalEstagioLazy extends AnimalEstagio implements ILazy {

	private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    
    private boolean modificado = false;

    private ILazyFieldLoader lfl;
    
    /**
     * AnimalFinProdutiva id used while no entity is attached, and returned by
     * getIdAnimalFinProdutiva in that case.
     */
    private long idAnimalFinProdutiva;
    
    /**
     * Id of the following stage, which points back to this same entity type.
     */
    private long idAnimalEstagioPosterior;
    
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once on success, because the reference is dropped only after load
	 * returns.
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

	@Override
    public void setIdAnimalEstagio(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdAnimalEstagio(), val)) {
            super.setIdAnimalEstagio(val);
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
    public void setNumeroDiasEstagio(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getNumeroDiasEstagio(), val)) {
            super.setNumeroDiasEstagio(val);
            modificado = true;
        }
    }

    /**
     * Stores only the id: no lazyLoad, no comparison and no dirty flag.
     */
    public void setAnimalFinProdutiva(long idAnimalFinProdutiva) {
		this.idAnimalFinProdutiva = idAnimalFinProdutiva;
	}
	
	/**
	 * The stored id takes part in the comparison. When an accepted change is to null, the id is
	 * reset to 0, so the id getter cannot fall back to the previous relationship.
	 */
	@Override
	public void setAnimalFinProdutiva(AnimalFinProdutiva val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnimalFinProdutiva(), val, idAnimalFinProdutiva)) {
			super.setAnimalFinProdutiva(val);
			if (val == null) {
				idAnimalFinProdutiva = 0;
			}
			modificado = true;
		}
	}

    public void setAnimalEstagioPosterior(long idAnimalEstagioPosterior) {
		this.idAnimalEstagioPosterior = idAnimalEstagioPosterior;
	}
	
	/**
	 * Works like setAnimalFinProdutiva, but for the self-referencing next-stage link.
	 */
	@Override
	public void setAnimalEstagioPosterior(AnimalEstagio val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnimalEstagioPosterior(), val, idAnimalEstagioPosterior)) {
			super.setAnimalEstagioPosterior(val);
			if (val == null) {
				idAnimalEstagioPosterior = 0;
			}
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


    /**
     * Returns the attached entity's key, or else the stored id. It reads through super, so the
     * field loader is never called; with no entity and no id set, it returns 0.
     */
    public long getIdAnimalFinProdutiva() {
		lazyLoad();
		AnimalFinProdutiva entity = super.getAnimalFinProdutiva();
		return entity == null ? idAnimalFinProdutiva : entity.getPK();
	}
	
	public long getIdAnimalEstagioPosterior() {
		lazyLoad();
		AnimalEstagio entity = super.getAnimalEstagioPosterior();
		return entity == null ? idAnimalEstagioPosterior : entity.getPK();
	}

	/**
	 * Calls lfl unconditionally, so setLazyFieldLoader must come first. The result is stored with
	 * the base setter, which does not set modificado.
	 */
	@Override
	public AnimalFinProdutiva getAnimalFinProdutiva() {
		lazyLoad();
		AnimalFinProdutiva field = super.getAnimalFinProdutiva();
		field = (AnimalFinProdutiva) lfl.loadLazyField(field, idAnimalFinProdutiva, AnimalFinProdutiva.class);
		super.setAnimalFinProdutiva(field);
		return field;
	}
	
	/**
	 * The field loader is asked for an AnimalEstagio by idAnimalEstagioPosterior. Caching the
	 * result through super means the next call passes the loaded entity back to the loader rather
	 * than null.
	 */
	@Override
	public AnimalEstagio getAnimalEstagioPosterior() {
		lazyLoad();
		AnimalEstagio field = super.getAnimalEstagioPosterior();
		field = (AnimalEstagio) lfl.loadLazyField(field, idAnimalEstagioPosterior, AnimalEstagio.class);
		super.setAnimalEstagioPosterior(field);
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
	public BigDecimal getNumeroDiasEstagio() {
		lazyLoad();
		return super.getNumeroDiasEstagio();
	}
    
}
