/*
 * Wraps an AgendaUsuario so that its data is filled in on first use and real changes are tracked.
 * A one-shot ILazyLoader fills the whole object the first time most accessors run. An
 * ILazyFieldLoader resolves the Agenda and Usuario references from ids kept in this class. Each
 * setter raises the dirty flag only when TypeComparator.iguais reports that the new value differs
 * from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AgendaUsuarioLazy extends AgendaUsuario implements ILazy {

	private static final long serialVersionUID = 1L ;

	/**
	 * Cleared once load returns, so the whole-object load runs at most once per instance.
	 */
	private ILazyLoader lazyLoader ;
	/**
	 * Must be set before getAgenda or getUsuario is called, because both use it without a null
	 * check.
	 */
	private ILazyFieldLoader lfl ;
	/**
	 * Dirty flag: any setter whose value actually changes sets it to true, and only setModificado
	 * sets it back.
	 */
	private boolean modificado = false ;
	/**
	 * Agenda key that getIdAgenda reports while super holds no Agenda object.
	 */
	private long idAgenda ;
	private long idUsuario ;

	public void setLazyLoader( ILazyLoader l ) {
		lazyLoader = l ;
	}

	public void setLazyFieldLoader( ILazyFieldLoader l ) {
		lfl = l ;
	}

	/**
	 * The loader is nulled only after load returns, so if load throws, the next accessor call
	 * tries the load again.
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

	public void setIdAgendaUsuario( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdAgendaUsuario(), val)){
			super.setIdAgendaUsuario( val ) ;
			modificado = true ;
		}
	}

	/**
	 * This setter and its getter do not call lazyLoad, so they act on whatever the object holds at
	 * that moment.
	 */
	public void setIdnNotificarPorMensagem( byte  val ) {
		if (!TypeComparator.iguais(super.getIdnNotificarPorMensagem(), val)){
			super.setIdnNotificarPorMensagem( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnNotificarPorMensagem() {
		return super.getIdnNotificarPorMensagem() ;
	}

	public void setSglSituacao( String  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getSglSituacao(), val)){
			super.setSglSituacao( val ) ;
			modificado = true ;
		}
	}

	public String getSglSituacao() {
		lazyLoad() ;
		return super.getSglSituacao() ;
	}

	public void setObservacaoSituacao( String  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getObservacaoSituacao(), val)){
			super.setObservacaoSituacao( val ) ;
			modificado = true ;
		}
	}

	public String getObservacaoSituacao() {
		lazyLoad() ;
		return super.getObservacaoSituacao() ;
	}

	/**
	 * Stores only the key: no lazy load, no comparison and no dirty flag, so calling it never
	 * marks the object modified.
	 */
	public void setAgenda( long  val  ) {
		idAgenda = val ;
	}

	/**
	 * The comparison also receives idAgenda. When a change to null is accepted, idAgenda is reset
	 * to 0, so getIdAgenda then returns 0 instead of the old key.
	 */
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
	/**
	 * After setAgenda(42L) with no Agenda object held, this returns 42. Once an Agenda is held,
	 * its getPK value is returned instead.
	 */
	public long getIdAgenda() {
		lazyLoad() ;
		Agenda entity = super.getAgenda() ;
		return (null == entity) ? idAgenda : entity.getPK();			
	}

	/**
	 * Passes the current reference and idAgenda to the field loader, then stores the result back
	 * in super so later calls pass the resolved object. That write goes straight to super and
	 * leaves modificado unchanged.
	 */
	public Agenda getAgenda(){
		lazyLoad() ;
		Agenda field = super.getAgenda() ;
		Agenda field1 = ( Agenda ) lfl.loadLazyField( field, idAgenda, Agenda.class);
		super.setAgenda(field1);
		return field1 ;
	}

	public void setUsuario( long  val  ) {
		idUsuario = val ;
	}

	/**
	 * Follows the same rules as setAgenda(Agenda): an accepted change to null zeroes idUsuario.
	 */
	public void setUsuario( Usuario  val  ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
			super.setUsuario( val ) ;
			if (null == val) {
				idUsuario = 0l;
			}
			modificado = true ;
		}
	}
	public long getIdUsuario() {
		lazyLoad() ;
		Usuario entity = super.getUsuario() ;
		return (null == entity) ? idUsuario : entity.getPK();			
	}

	public Usuario getUsuario(){
		lazyLoad() ;
		Usuario field = super.getUsuario() ;
		Usuario field1 = ( Usuario ) lfl.loadLazyField( field, idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1 ;
	}

	public void setIdnAceite( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnAceite(), val)){
			super.setIdnAceite( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnAceite() {
		lazyLoad() ;
		return super.getIdnAceite() ;
	}

	public void setIdnRecusado( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnRecusado(), val)){
			super.setIdnRecusado( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnRecusado() {
		lazyLoad() ;
		return super.getIdnRecusado() ;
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
