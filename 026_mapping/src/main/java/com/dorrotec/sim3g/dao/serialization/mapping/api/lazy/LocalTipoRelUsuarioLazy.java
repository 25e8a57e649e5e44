/*
 * Gives a LocalTipoRelUsuario lazy behaviour: its own data comes from an injected ILazyLoader on
 * first access, and its tipo de vínculo, local and usuario relations can be held as plain ids
 * until read. The overridden setters and getters all start with lazyLoad. The entity getters turn
 * a kept id into an entity through the ILazyFieldLoader and store it in the superclass. Public
 * setters set the modificado flag only on a real change, while the id-only setters and the
 * getters' write-backs leave it alone.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoRelUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipoRelUsuarioLazy extends LocalTipoRelUsuario implements ILazy{
	private static final long serialVersionUID = 1L;
	/**
	 * Raised only by a public setter whose new value differs from the current one; cleared only
	 * through setModificado.
	 */
	private boolean modificado = false;
	/**
	 * Pending foreign keys for the three relations, used while the superclass holds no entity.
	 * Each is set to 0 when its entity setter is given null.
	 */
	private long idTipoVinculoCliente;
	private long idLocal;
	private long idUsuario;
	/**
	 * Run once by lazyLoad and then dropped, so later calls do nothing.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Needed by the three entity getters, which call it without checking for null.
	 */
	private ILazyFieldLoader lfl;
	
	@Override
	public void setLazyLoader( ILazyLoader lazyLoader){this.lazyLoader = lazyLoader;}
	
	@Override
	public void setLazyFieldLoader( ILazyFieldLoader lfl){this.lfl = lfl;}
	
	@Override
	public void lazyLoad(){
		if(this.lazyLoader != null){
			// The loader receives this object. The field is nulled only after load returns, so a
			// failed load is retried on the next access.
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado( boolean status){this.modificado = status;}

	@Override
	public boolean modificado(){return this.modificado;}

	/* ================================================================================================
	 * ============================= CAMPOS
	 * ==================================== */

	/* ================================================================================================
	 * ============================= CAMPO: idLocalTipoRelUsuario
	 * ==================================== */

	@Override
	public void setIdLocalTipoRelUsuario( long val){
		// Brings in the loaded state before comparing, so the dirty check is made against real
		// data.
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getIdLocalTipoRelUsuario(), val)){
			super.setIdLocalTipoRelUsuario( val);
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: tipoVinculoCliente
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setTipoVinculoCliente( long idTipoVinculoCliente){ this.idTipoVinculoCliente = idTipoVinculoCliente;}

	@Override
	public void setTipoVinculoCliente( TipoVinculoCliente val){
		this.lazyLoad();
		// Uses the superclass getter so the comparison does not resolve the relation. The stored
		// id is passed to TypeComparator together with both entities.
		if( !TypeComparator.iguais( super.getTipoVinculoCliente(), val, this.idTipoVinculoCliente)){
			super.setTipoVinculoCliente( val);
			// Without this reset, a relation set to null would still report the old id from
			// getIdTipoVinculoCliente and could be resolved again by the getter.
			if( val == null){ this.idTipoVinculoCliente = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: local
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setLocal( long idLocal){ this.idLocal = idLocal;}

	@Override
	public void setLocal( Local val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getLocal(), val, this.idLocal)){
			super.setLocal( val);
			if( val == null){ this.idLocal = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: usuario
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setUsuario( long idUsuario){ this.idUsuario = idUsuario;}

	@Override
	public void setUsuario( Usuario val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getUsuario(), val, this.idUsuario)){
			super.setUsuario( val);
			if( val == null){ this.idUsuario = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: codigoERP
	 * ==================================== */

	@Override
	public void setCodigoERP( String val){
		this.lazyLoad();
		// For strings, any difference that TypeComparator reports marks the object modified.
		if( !TypeComparator.iguais( super.getCodigoERP(), val)){
			super.setCodigoERP( val);
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: wsVersao
	 * ==================================== */

	@Override
	public void setWsVersao( long val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getWsVersao(), val)){
			super.setWsVersao( val);
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= GETTERS
	 * ==================================== */

	public long getIdTipoVinculoCliente(){
		// Prefers the cached entity's PK and falls back to idTipoVinculoCliente. It reads
		// super.getTipoVinculoCliente, so it never resolves the entity. Example: id set to 4 with
		// no entity gives 4.
		lazyLoad();
		TipoVinculoCliente entity = super.getTipoVinculoCliente();
		return entity == null ? this.idTipoVinculoCliente : entity.getPK();
	}
	public long getIdLocal(){
		// Same rule for local: the entity's PK when cached, otherwise idLocal.
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}
	public long getIdUsuario(){
		// Same rule for usuario: the entity's PK when cached, otherwise idUsuario.
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}

	/* ================================================================================================
	 * ============================= getTipoVinculoCliente
	 * ==================================== */

	@Override
	public TipoVinculoCliente getTipoVinculoCliente(){
		lazyLoad();
		TipoVinculoCliente field = super.getTipoVinculoCliente();
		// The field loader decides from the cached entity, the kept id and the class which entity
		// to return. The result is stored through super, so the dirty flag stays as it was.
		field = (TipoVinculoCliente) lfl.loadLazyField( field, this.idTipoVinculoCliente, com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente.class);
		super.setTipoVinculoCliente( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getLocal
	 * ==================================== */

	@Override
	public Local getLocal(){
		lazyLoad();
		Local field = super.getLocal();
		// Resolves local from idLocal and caches it without raising modificado.
		field = (Local) lfl.loadLazyField( field, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocal( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getUsuario
	 * ==================================== */

	@Override
	public Usuario getUsuario(){
		lazyLoad();
		Usuario field = super.getUsuario();
		// Resolves usuario from idUsuario and caches it without raising modificado.
		field = (Usuario) lfl.loadLazyField( field, this.idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuario( field);
		return field;
	}

}
