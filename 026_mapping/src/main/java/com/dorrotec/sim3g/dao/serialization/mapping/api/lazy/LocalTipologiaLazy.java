/*
 * Lazy LocalTipologia whose data arrives through a one-shot ILazyLoader, and whose six relations
 * start as ids resolved on demand by an ILazyFieldLoader. The relations are local, localFilial,
 * segmento, tipologia, parceiro and usuario. Two of them, local and localFilial, are both Local
 * entities but keep separate ids, setters and getters. Setters compare through TypeComparator and
 * raise modificado only on a change. The id-only setters and the getters' cache writes bypass that
 * flag. Entity getters need the field loader injected before use.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipologiaLazy extends LocalTipologia implements ILazy{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag. Raised only by a public setter that changes a value; lowered only through
	 * setModificado.
	 */
	private boolean modificado = false;
	/**
	 * Foreign keys held for each relation while no entity is cached. A null passed to the matching
	 * entity setter resets the id to 0.
	 */
	private long idTipologia;
	private long idSegmento;
	/**
	 * idLocal and idLocalFilial are independent, although both point at Local entities.
	 */
	private long idLocal;
	private long idLocalFilial;
	private long idParceiro;
	private long idUsuario;
	/**
	 * Used once: lazyLoad runs it and then drops the reference.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Required by all six entity getters, which call it unguarded and throw NullPointerException
	 * if it was never set.
	 */
	private ILazyFieldLoader lfl;
	
	@Override
	public void setLazyLoader( ILazyLoader lazyLoader){this.lazyLoader = lazyLoader;}
	
	@Override
	public void setLazyFieldLoader( ILazyFieldLoader lfl){this.lfl = lfl;}
	
	@Override
	public void lazyLoad(){
		if(this.lazyLoader != null){
			// Clearing the reference after the call means a load that throws is tried again on the
			// next access.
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
	 * ============================= CAMPO: idLocalTipologia
	 * ==================================== */

	@Override
	public void setIdLocalTipologia( long val){
		// Loads before comparing so that the dirty check uses the stored value, not a default.
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getIdLocalTipologia(), val)){
			super.setIdLocalTipologia( val);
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
		// Reads the superclass field so the comparison does not call the field loader; the stored
		// id travels with both entities into TypeComparator.
		if( !TypeComparator.iguais( super.getLocal(), val, this.idLocal)){
			super.setLocal( val);
			// Dropping the id on null keeps getIdLocal and getLocal from reviving the previous
			// key.
			if( val == null){ this.idLocal = 0; }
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
			// Compares against the localFilial slot of the superclass, not against local, even
			// though both hold Local entities.
			super.setLocalFilial( val);
			if( val == null){ this.idLocalFilial = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: segmento
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setSegmento( long idSegmento){ this.idSegmento = idSegmento;}

	@Override
	public void setSegmento( Segmento val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getSegmento(), val, this.idSegmento)){
			// Segmento change check; the flag is raised only when TypeComparator reports a
			// difference.
			super.setSegmento( val);
			if( val == null){ this.idSegmento = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: tipologia
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setTipologia( long idTipologia){ this.idTipologia = idTipologia;}

	@Override
	public void setTipologia( Tipologia val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getTipologia(), val, this.idTipologia)){
			super.setTipologia( val);
			if( val == null){ this.idTipologia = 0; }
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= CAMPO: parceiro
	 * ==================================== */

	/* ================================================================================================
	 * SETTER INICIADOR
	 */
	public void setParceiro( long idParceiro){ this.idParceiro = idParceiro;}

	@Override
	public void setParceiro( Parceiro val){
		this.lazyLoad();
		if( !TypeComparator.iguais( super.getParceiro(), val, this.idParceiro)){
			super.setParceiro( val);
			if( val == null){ this.idParceiro = 0; }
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
	 * ============================= CAMPO: idnPadrao
	 * ==================================== */

	@Override
	public void setIdnPadrao( byte val){
		// Byte values go through the two-argument comparison; an equal value leaves the field and
		// the flag untouched.
		if( !TypeComparator.iguais( super.getIdnPadrao(), val)){
			super.setIdnPadrao( val);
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
		// Version change check, following the same compare-then-mark rule.
		if( !TypeComparator.iguais( super.getWsVersao(), val)){
			super.setWsVersao( val);
			this.modificado = true;
		}
	}

	/* ================================================================================================
	 * ============================= GETTERS
	 * ==================================== */

	public long getIdLocal(){
		// Returns the cached entity's PK if any, else idLocal. It calls super.getLocal, so it does
		// not resolve the entity. Example: setLocal(15L) alone gives 15.
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}
	public long getIdLocalFilial(){
		// Reads the localFilial slot. Example: setLocalFilial(3L) with no entity gives 3,
		// independent of getIdLocal.
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();
	}
	public long getIdSegmento(){
		// Same fallback for segmento: the entity's PK when cached, otherwise idSegmento.
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? this.idSegmento : entity.getPK();
	}
	public long getIdTipologia(){
		// Same fallback for tipologia: the entity's PK when cached, otherwise idTipologia.
		lazyLoad();
		Tipologia entity = super.getTipologia();
		return entity == null ? this.idTipologia : entity.getPK();
	}
	public long getIdParceiro(){
		// Same fallback for parceiro: the entity's PK when cached, otherwise idParceiro.
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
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
		// The field loader gets the cached entity, idLocal and the Local class, and returns the
		// entity to use. Storing it through super leaves modificado unchanged.
		field = (Local) lfl.loadLazyField( field, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocal( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getLocalFilial
	 * ==================================== */

	@Override
	public Local getLocalFilial(){
		lazyLoad();
		Local field = super.getLocalFilial();
		// Resolves localFilial from idLocalFilial (not idLocal) and caches it in its own slot.
		field = (Local) lfl.loadLazyField( field, this.idLocalFilial, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocalFilial( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getSegmento
	 * ==================================== */

	@Override
	public Segmento getSegmento(){
		lazyLoad();
		Segmento field = super.getSegmento();
		// Resolves segmento from idSegmento and caches it without raising the flag.
		field = (Segmento) lfl.loadLazyField( field, this.idSegmento, com.dorrotec.sim3g.entity.api.model.Segmento.class);
		super.setSegmento( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getTipologia
	 * ==================================== */

	@Override
	public Tipologia getTipologia(){
		lazyLoad();
		Tipologia field = super.getTipologia();
		// Resolves tipologia from idTipologia and caches it without raising the flag.
		field = (Tipologia) lfl.loadLazyField( field, this.idTipologia, com.dorrotec.sim3g.entity.api.model.Tipologia.class);
		super.setTipologia( field);
		return field;
	}

	/* ================================================================================================
	 * ============================= getParceiro
	 * ==================================== */

	@Override
	public Parceiro getParceiro(){
		lazyLoad();
		Parceiro field = super.getParceiro();
		// Resolves parceiro from idParceiro and caches it without raising the flag.
		field = (Parceiro) lfl.loadLazyField( field, this.idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class);
		super.setParceiro( field);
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

	/**
	 * Returns the inherited value directly, without a lazyLoad step.
	 */
	@Override
	public byte getIdnPadrao(){return super.getIdnPadrao();}
}
