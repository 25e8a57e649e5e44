/*
 * Wraps an AnimalFinProdutiva so that it loads once through an ILazyLoader and sets modificado
 * only when a setter really changes a value. TipoAnimal and UnidadeMedida are held as ids and
 * resolved on demand through the ILazyFieldLoader, which must be injected before either getter
 * runs. The stage list is not resolved here: its getter only makes sure the object is loaded
 * before returning the base list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

import java.util.List;

public class AnimalFinProdutivaLazy extends AnimalFinProdutiva implements ILazy {

	private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    
    private boolean modificado = false;

    private ILazyFieldLoader lfl;
    
    /**
     * TipoAnimal id used while no entity is attached; 0 after a change to null.
     */
    private long idTipoAnimal;
    
    /**
     * UnidadeMedida id, kept and cleared under the same rules as idTipoAnimal.
     */
    private long idUnidadeMedida;
    
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Drops the loader only after a successful load, so repeated calls cost nothing and a failed
	 * load is retried.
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
    public void setIdAnimalFinProdutiva(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdAnimalFinProdutiva(), val)) {
            super.setIdAnimalFinProdutiva(val);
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

    /**
     * Id-only overload. It neither loads nor marks the object dirty.
     */
    public void setTipoAnimal(long idTipoAnimal) {
		this.idTipoAnimal = idTipoAnimal;
	}
	
	/**
	 * Compares the current and new entities together with the stored id. An accepted change to
	 * null also zeroes idTipoAnimal, so getIdTipoAnimal returns 0 afterward.
	 */
	@Override
	public void setTipoAnimal(TipoAnimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoAnimal(), val, idTipoAnimal)) {
			super.setTipoAnimal(val);
			if (val == null) {
				idTipoAnimal = 0;
			}
			modificado = true;
		}
	}

	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}
	
	@Override
	public void setUnidadeMedida(UnidadeMedida val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida)) {
			super.setUnidadeMedida(val);
			if (val == null) {
				idUnidadeMedida = 0;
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
     * Entity key first, stored id second. It reads through super, so it never calls the field
     * loader.
     */
    public long getIdTipoAnimal() {
		lazyLoad();
		TipoAnimal entity = super.getTipoAnimal();
		return entity == null ? idTipoAnimal : entity.getPK();
	}
	
	public long getIdUnidadeMedida() {
		lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedida();
		return entity == null ? idUnidadeMedida : entity.getPK();
	}

	/**
	 * Resolves through the field loader and caches with the base setter, so the lookup never sets
	 * modificado.
	 */
	@Override
	public TipoAnimal getTipoAnimal() {
		lazyLoad();
		TipoAnimal field = super.getTipoAnimal();
		field = (TipoAnimal) lfl.loadLazyField(field, idTipoAnimal, TipoAnimal.class);
		super.setTipoAnimal(field);
		return field;
	}
	
	@Override
	public UnidadeMedida getUnidadeMedida() {
		lazyLoad();
		UnidadeMedida field = super.getUnidadeMedida();
		field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedida, UnidadeMedida.class);
		super.setUnidadeMedida(field);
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
    
    /**
     * Loads the object first, then returns the base class's list as it is, without resolving it
     * further.
     */
    @Override
	public List getAnimalEstagioList() {
		lazyLoad();
		return super.getAnimalEstagioList();
	}
    
}
