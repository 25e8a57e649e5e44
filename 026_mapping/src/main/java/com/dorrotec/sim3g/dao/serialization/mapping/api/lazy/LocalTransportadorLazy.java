/*
 * Lazy LocalTransportador: its data is pulled in once through an ILazyLoader, and four relations
 * are held as ids until an entity getter resolves them through an ILazyFieldLoader. The four are
 * local, transportador, localFilial and usuario. Three of them (local, transportador and
 * localFilial) are all Local entities, each with its own id, setter and getter. Each public setter
 * loads first, compares with TypeComparator and raises modificado only on a real change. The
 * id-only setters and the getters' cache writes leave the flag alone.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTransportador;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTransportadorLazy extends LocalTransportador implements ILazy{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag; only a changing public setter raises it, and only setModificado clears it.
	 */
	private boolean modificado = false;
	/**
	 * Key for the transportador relation, which is typed as Local, like idLocal and idLocalFilial.
	 */
	private long idTransportador;
	/**
	 * Fallback keys while no entity is cached; each resets to 0 when its entity setter receives
	 * null.
	 */
	private long idLocal;
	private long idLocalFilial;
	private long idUsuario;
	/**
	 * One-shot loader; dropped by lazyLoad once it has run.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be injected before getLocal, getTransportador, getLocalFilial or getUsuario is called,
	 * since they use it without a null check.
	 */
	private ILazyFieldLoader lfl;
	
	@Override
	public void setLazyLoader( ILazyLoader lazyLoader){this.lazyLoader = lazyLoader;}
	
	@Override
	public void setLazyFieldLoader( ILazyFieldLoader lfl){this.lfl = lfl;}
	
	@Override
	public void lazyLoad(){
		if(this.lazyLoader != null){
			// The reference is cleared only after load returns, so an exception leaves it in place
			// for a retry on the next access.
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
	 * ============================= CAMPO: idLocalTransportador
	 * ==================================== */

	@Override
	public void setIdLocalTransportador( long val){
		// Loading before the comparison keeps the dirty check from running against unloaded
		// defaults.
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getIdLocalTransportador(), val)){
			super.setIdLocalTransportador( val);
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
	 * ============================= CAMPO: transportador
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setTransportador( long idTransportador){ this.idTransportador = idTransportador;}

	@Override
	public void setTransportador( Local val){
		this.lazyLoad();
		// Compares against the transportador slot of the superclass, read without the field
		// loader, with idTransportador passed along.
		if( !TypeComparator.iguais( super.getTransportador(), val, this.idTransportador)){
			super.setTransportador( val);
			// Clearing the id on null stops getIdTransportador and getTransportador from using the
			// former key.
			if( val == null){ this.idTransportador = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: idnPadrao
	 * ==================================== */

	@Override
	public void setIdnPadrao( byte val){
		// Unlike the relation setters, this has no id to reset; it only loads, compares and marks.
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getIdnPadrao(), val)){
			super.setIdnPadrao( val);
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: localFilial
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setLocalFilial( long idLocalFilial){ this.idLocalFilial = idLocalFilial;}

	@Override
	public void setLocalFilial( Local val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getLocalFilial(), val, this.idLocalFilial)){
			super.setLocalFilial( val);
			if( val == null){ this.idLocalFilial = 0; }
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
		// String change check; only a reported difference updates the field and raises the flag.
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

	public long getIdLocal(){
		// Returns the cached entity's PK, else idLocal, without going through the field loader.
		// Example: setLocal(21L) alone gives 21.
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}
	public long getIdTransportador(){
		// Reads the transportador slot, so with setTransportador(8L) and setLocal(21L) this gives
		// 8 while getIdLocal gives 21.
		lazyLoad();
		Local entity = super.getTransportador();
		return entity == null ? this.idTransportador : entity.getPK();
	}
	public long getIdLocalFilial(){
		// Same fallback for localFilial: the entity's PK when cached, otherwise idLocalFilial.
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();
	}
	public long getIdUsuario(){
		// Same fallback for usuario: the entity's PK when cached, otherwise idUsuario.
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}

	/* ================================================================================================
	 * ============================= getLocal
	 * ==================================== */

	@Override
	public Local getLocal(){
		lazyLoad();
		Local field = super.getLocal();
		// The field loader picks the entity from the cached value, idLocal and the Local class.
		// The write back through super does not raise modificado.
		field = (Local) lfl.loadLazyField( field, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocal( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getTransportador
	 * ==================================== */

	@Override
	public Local getTransportador(){
		lazyLoad();
		Local field = super.getTransportador();
		// Resolves transportador from idTransportador as a Local and caches it in the
		// transportador slot.
		field = (Local) lfl.loadLazyField( field, this.idTransportador, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setTransportador( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getLocalFilial
	 * ==================================== */

	@Override
	public Local getLocalFilial(){
		lazyLoad();
		Local field = super.getLocalFilial();
		// Resolves localFilial from idLocalFilial and caches it in its own slot.
		field = (Local) lfl.loadLazyField( field, this.idLocalFilial, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocalFilial( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getUsuario
	 * ==================================== */

	@Override
	public Usuario getUsuario(){
		lazyLoad();
		Usuario field = super.getUsuario();
		// Resolves usuario from idUsuario and caches it without raising the flag.
		field = (Usuario) lfl.loadLazyField( field, this.idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuario( field);
		return field;
	}

	@Override
	public byte getIdnPadrao(){
		// Loads before reading, so the returned value reflects the loaded data.
		lazyLoad();
		return super.getIdnPadrao();
	}
}
