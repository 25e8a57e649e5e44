/*
 * Adds lazy loading and change tracking to IndicadorPerfilPermissao, which links an Indicador to a
 * PerfilAcesso. Both relations follow the same scheme: an id-only setter stores the key, the
 * entity setter compares against the held entity and that key, and the getter resolves the entity
 * through the ILazyFieldLoader. lazyLoad runs the injected loader once before any of these reads
 * or checked writes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

/**
	Classe que representa as informações das instâncias de
	{@link com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao}.

*/

public class IndicadorPerfilPermissaoLazy extends IndicadorPerfilPermissao implements ILazy {

	private static final long serialVersionUID = 1L;
	private long idIndicador;
	/**
	 * Foreign key of the PerfilAcesso, used by getIdPerfilAcesso and loadLazyField while no entity
	 * is held.
	 */
	private long idPerfilAcesso;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader after load returns makes every later access skip straight to the
	 * superclass values.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado(){
		return modificado;
	}

	public void setIdIndicadorPerfilPermissao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndicadorPerfilPermissao(),val)) {
			super.setIdIndicadorPerfilPermissao(val);
			this.modificado = true;
		}
	}

	public void setIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}

	public void setIndicador(Indicador val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIndicador(), val, this.idIndicador)) {
			super.setIndicador(val);
			if (val == null){
				this.idIndicador = 0;
			}
			this.modificado = true;
		}
	}

	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso val) {
		lazyLoad();
		// On a change the entity is stored and modificado is set; passing null also zeroes
		// idPerfilAcesso, so getIdPerfilAcesso then returns 0.
		if (!TypeComparator.iguais(super.getPerfilAcesso(), val, this.idPerfilAcesso)) {
			super.setPerfilAcesso(val);
			if (val == null){
				this.idPerfilAcesso = 0;
			}
			this.modificado = true;
		}
	}

	public long getIdIndicador() {
		lazyLoad();
		Indicador entity = super.getIndicador();
		return entity == null ? this.idIndicador : entity.getPK();
	}

	/**
	 * Prefers the held entity's PK, falling back to the cached id; after setPerfilAcesso(3L) alone
	 * this returns 3.
	 */
	public long getIdPerfilAcesso() {
		lazyLoad();
		PerfilAcesso entity = super.getPerfilAcesso();
		return entity == null ? this.idPerfilAcesso : entity.getPK();
	}

	public Indicador getIndicador() {
		lazyLoad();
		Indicador field = super.getIndicador();
		field= (Indicador)lfl.loadLazyField(field, this.idIndicador, Indicador.class);
		super.setIndicador(field);
		return field;
	}

	public PerfilAcesso getPerfilAcesso() {
		lazyLoad();
		PerfilAcesso field = super.getPerfilAcesso();
		// lfl must already be injected here. The entity is stored back through
		// super.setPerfilAcesso so this getter does not touch modificado.
		field= (PerfilAcesso)lfl.loadLazyField(field, this.idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso(field);
		return field;
	}

}
