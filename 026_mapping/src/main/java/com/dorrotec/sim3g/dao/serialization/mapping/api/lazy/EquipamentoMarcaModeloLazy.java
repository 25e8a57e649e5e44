/*
 * Gives a lazy, change-tracking form of EquipamentoMarcaModelo. Its one relation, the
 * EquipamentoMarca, is held as a key until getEquipamentoMarca fetches it through the
 * ILazyFieldLoader. A pending ILazyLoader runs once, through lazyLoad, on first use of any of the
 * entity's getters or setters except setEquipamentoMarca(long). Setters raise modificado only on a
 * real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;

@SuppressWarnings("all")
public class EquipamentoMarcaModeloLazy extends EquipamentoMarcaModelo implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the brand while no EquipamentoMarca object is held. It is reset to 0 when the
	 * relation is changed to null.
	 */
	private long idEquipamentoMarca;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		if(lazyLoader != null) {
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
	
	public void setIdEquipamentoMarcaModelo(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdEquipamentoMarcaModelo(), val)) {
			super.setIdEquipamentoMarcaModelo(val);
			modificado = true;
		}
	}
	
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores the key only, with no load and no change flag.
	 */
	public void setEquipamentoMarca(long idEquipamentoMarca) {
		this.idEquipamentoMarca = idEquipamentoMarca;
	}
	
	public void setEquipamentoMarca(EquipamentoMarca val) {
		lazyLoad();
		// The stored key is part of the comparison, so a brand known only by key is also taken
		// into account.
		if(!TypeComparator.iguais(super.getEquipamentoMarca(), val, idEquipamentoMarca)) {
			super.setEquipamentoMarca(val);
			if(val == null)
				this.idEquipamentoMarca = 0;
			modificado = true;
		}
	}
	
	/**
	 * Example: after setEquipamentoMarca(3L) with no object held this returns 3; if a brand whose
	 * getPK() is 9 is held it returns 9.
	 */
	public long getIdEquipamentoMarca() {
		lazyLoad();
		EquipamentoMarca entity = super.getEquipamentoMarca();
		return entity == null ? idEquipamentoMarca : entity.getPK();
	}
	
	public EquipamentoMarca getEquipamentoMarca() {
		lazyLoad();
		EquipamentoMarca field = super.getEquipamentoMarca();
		// The result goes back through super.setEquipamentoMarca, skipping the override, so
		// resolving the brand never raises modificado. lfl must have been set first.
		field = (EquipamentoMarca)lfl.loadLazyField(field, idEquipamentoMarca, EquipamentoMarca.class);
		super.setEquipamentoMarca(field);
		return field;
	}
	
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
}
