/*
 * Lazily filled, change-tracking form of AgendaVinculo. A one-shot ILazyLoader fills the object on
 * first use, and the Agenda reference is resolved on demand from a kept id through an
 * ILazyFieldLoader. Setters mark the object modified only when the value differs from the one
 * already held.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;

public class AgendaVinculoLazy extends AgendaVinculo implements ILazy {

	private static final long serialVersionUID = 1L ;

	private ILazyLoader lazyLoader ;
	private ILazyFieldLoader lfl ;
	private boolean modificado = false ;
	/**
	 * Key reported by getIdAgenda while no Agenda object is held. It is set to 0 when the
	 * reference is changed to null.
	 */
	private long idAgenda ;

	public void setLazyLoader( ILazyLoader l ) {
		lazyLoader = l ;
	}

	public void setLazyFieldLoader( ILazyFieldLoader l ) {
		lfl = l ;
	}

	/**
	 * Runs the load once; the loader is dropped only after load returns without throwing.
	 */
	public void lazyLoad() {
		if( lazyLoader != null ) {
			lazyLoader.load( this ) ;
			lazyLoader = null ;
		}
	}

	public void setModificado( boolean status ) {
		modificado = status ;
	}

	public boolean modificado() {
		return modificado ;
	}

	public void setIdAgendaVinculo( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdAgendaVinculo(), val)){
			super.setIdAgendaVinculo( val ) ;
			modificado = true ;
		}
	}

	public void setIdOrigem( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdOrigem(), val)){
			super.setIdOrigem( val ) ;
			modificado = true ;
		}
	}

	public long getIdOrigem() {
		lazyLoad() ;
		return super.getIdOrigem() ;
	}

	/**
	 * The origin acronym accessors skip lazyLoad, so they neither trigger the whole-object load
	 * nor wait for it.
	 */
	public void setSglOrigem( String  val ) {
		if (!TypeComparator.iguais(super.getSglOrigem(), val)){
			super.setSglOrigem( val ) ;
			modificado = true ;
		}
	}

	public String getSglOrigem() {
		return super.getSglOrigem() ;
	}

	/**
	 * Stores only the key, without loading or marking the object modified.
	 */
	public void setAgenda( long  val  ) {
		idAgenda = val ;
	}

	public void setAgenda( Agenda  val  ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getAgenda(), val, idAgenda)){
			super.setAgenda( val ) ;
			if (null == val) {
				idAgenda = 0l;
			}
			modificado = true ;
		}
	}
	public long getIdAgenda() {
		lazyLoad() ;
		Agenda entity = super.getAgenda() ;
		return (null == entity) ? idAgenda : entity.getPK();			
	}

	public Agenda getAgenda(){
		lazyLoad() ;
		Agenda field = super.getAgenda() ;
		// lfl must already be set here. The resolved value is written back to super so later calls
		// reuse it.
		Agenda field1 = ( Agenda ) lfl.loadLazyField( field, idAgenda, Agenda.class);
		super.setAgenda(field1);
		return field1 ;
	}

	public void setCodigoERP( String  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP( val ) ;
			modificado = true ;
		}
	}

	public void setWsVersao( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao( val ) ;
			modificado = true ;
		}
	}
}
