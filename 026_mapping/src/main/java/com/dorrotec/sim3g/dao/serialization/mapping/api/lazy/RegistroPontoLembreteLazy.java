/*
 * Wraps a RegistroPontoLembrete so that its data is filled in on first use and its changes are
 * tracked. lazyLoad runs the pending ILazyLoader once, and each overriding setter marks the record
 * modified only when TypeComparator.iguais reports a different value. The Usuario association can
 * be held as a bare id until getUsuario resolves it through the ILazyFieldLoader, and getIdUsuario
 * prefers the entity's key over the stored id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RegistroPontoLembreteLazy extends RegistroPontoLembrete implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the associated Usuario while only the id is known; it is reset to 0 when
	 * setUsuario(null) clears the entity.
	 */
	private long idUsuario;

	/**
	 * Bean Constructor
	 */
	public RegistroPontoLembreteLazy() { 
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	
	/**
	 * Only the first call runs the loader. The loader is cleared after load returns, so a load
	 * that throws is retried on the next access.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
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

	@Override
	public void setIdRegistroPontoLembrete(long val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdRegistroPontoLembrete(), val) ) {
			super.setIdRegistroPontoLembrete(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idUsuario Identificador do(a) this
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}	
	
	@Override
	public void setUsuario(Usuario val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getUsuario(), val, this.idUsuario) ) {
			super.setUsuario(val);
			// Zeroing the key together with the entity stops getIdUsuario from returning the old
			// key, since it falls back to this id whenever the entity is null.
			if (val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setHorarioLembrete(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getHorarioLembrete(), val) ) {
			super.setHorarioLembrete(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDiaSemana(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getDiaSemana(), val) ) {
			super.setDiaSemana(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setCodigoERP(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}	
	
	@Override
	public void setWsVersao(long val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * @return Retorna o(a) idUsuario
	 */	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		// Example: setUsuario(5L) alone makes this return 5; once an entity with PK 9 is set, it
		// returns 9 whatever the stored id is.
		return entity == null ? this.idUsuario : entity.getPK();
	}
	

	/**
	 * @return Entidade associada
	 */
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		// Requires the field loader to be set first, because it is dereferenced here. The resolved
		// entity is stored through super.setUsuario, so modificado stays as it was.
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	/**
	 * @return Retorna o(a) horarioLembrete
	 */	
	@Override
	public String getHorarioLembrete() {
		lazyLoad();
		return super.getHorarioLembrete();
	}
	
	/**
	 * @return Retorna o(a) diaSemana
	 */	
	@Override
	public String getDiaSemana() {
		lazyLoad();
		return super.getDiaSemana();
	}
	
}
