/*
 * Wraps a RelatorioBIGrupoUsuario, which links a GrupoUsuario to a RelatorioBI, so that its data
 * is filled in on first use and its changes are tracked. lazyLoad runs the pending ILazyLoader
 * once, before the entity accessors and the overriding setters. Those setters compare values
 * through TypeComparator.iguais and set modificado only when they differ. Each association can be
 * given as an id through the long overloads, read back through the id getters, and turned into an
 * entity by the entity getters through the ILazyFieldLoader, which store the result without
 * setting the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;

public class RelatorioBIGrupoUsuarioLazy extends RelatorioBIGrupoUsuario implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the linked group, used while the entity is null and reset to 0 when the entity is set
	 * to null.
	 */
	private long idGrupoUsuario;
	/**
	 * Key of the linked report, handled under the same rules as idGrupoUsuario.
	 */
	private long idRelatorioBI;

	/**
	 * Bean Constructor
	 */
	public RelatorioBIGrupoUsuarioLazy() { 
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	
	/**
	 * Drops the loader after load returns, so later accesses skip it.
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
	public void setIdRelatorioBIGrupoUsuario(long val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdRelatorioBIGrupoUsuario(), val) ) {
			super.setIdRelatorioBIGrupoUsuario(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idGrupoUsuario Identificador do(a) this
	 */
	public void setGrupoUsuario(long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}	
	
	@Override
	public void setGrupoUsuario(GrupoUsuario val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getGrupoUsuario(), val, this.idGrupoUsuario) ) {
			super.setGrupoUsuario(val);
			// With the entity gone, the stored key is what getIdGrupoUsuario returns, so it is
			// zeroed rather than left pointing at the old group.
			if (val == null) {
				this.idGrupoUsuario = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * @param idRelatorioBI Identificador do(a) this
	 */
	public void setRelatorioBI(long idRelatorioBI) {
		this.idRelatorioBI = idRelatorioBI;
	}	
	
	@Override
	public void setRelatorioBI(RelatorioBI val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getRelatorioBI(), val, this.idRelatorioBI) ) {
			super.setRelatorioBI(val);
			if (val == null) {
				this.idRelatorioBI = 0;
			}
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
	 * @return Retorna o(a) idGrupoUsuario
	 */	
	public long getIdGrupoUsuario() {
		lazyLoad();
		GrupoUsuario entity = super.getGrupoUsuario();
		// Example: setGrupoUsuario(3L) with no entity gives 3; once an entity is attached, its PK
		// is returned instead.
		return entity == null ? this.idGrupoUsuario : entity.getPK();
	}
	
	/**
	 * @return Retorna o(a) idRelatorioBI
	 */	
	public long getIdRelatorioBI() {
		lazyLoad();
		RelatorioBI entity = super.getRelatorioBI();
		return entity == null ? this.idRelatorioBI : entity.getPK();
	}

	/**
	 * @return Entidade associada
	 */
	@Override
	public GrupoUsuario getGrupoUsuario() {
		lazyLoad();
		GrupoUsuario field = super.getGrupoUsuario();
		// Needs the field loader to be set first. Writing through super.setGrupoUsuario bypasses
		// the override above, so resolving the group leaves modificado as it was.
		field = (GrupoUsuario) this.lfl.loadLazyField(field, this.idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario(field);
		return field;
	}

	/**
	 * @return Entidade associada
	 */
	@Override
	public RelatorioBI getRelatorioBI() {
		lazyLoad();
		RelatorioBI field = super.getRelatorioBI();
		// Same resolution as getGrupoUsuario, keyed by idRelatorioBI.
		field = (RelatorioBI) this.lfl.loadLazyField(field, this.idRelatorioBI, RelatorioBI.class);
		super.setRelatorioBI(field);
		return field;
	}
	
}
