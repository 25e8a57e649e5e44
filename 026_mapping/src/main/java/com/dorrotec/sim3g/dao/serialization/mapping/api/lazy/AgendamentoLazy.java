/*
 * Change-tracking, lazily filled form of Agendamento that holds only plain values and no entity
 * references. The first call to almost any accessor runs the one-shot ILazyLoader before reading
 * or comparing. Each setter compares the new value with the loaded one and sets the dirty flag
 * only on a real difference, so a caller can tell whether anything needs to be saved.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agendamento;

import java.util.Date;

public class AgendamentoLazy extends Agendamento implements ILazy {

	private static final long serialVersionUID = 1L ;

	/**
	 * Set by the persistence layer before use and nulled after the first load, so later accessor
	 * calls do no loading.
	 */
	private ILazyLoader lazyLoader ;
	private ILazyFieldLoader lfl ;
	/**
	 * Starts false and becomes true only through a setter that changes a value or through
	 * setModificado.
	 */
	private boolean modificado = false ;

	public void setLazyLoader( ILazyLoader l ) {
		lazyLoader = l ;
	}

	public void setLazyFieldLoader( ILazyFieldLoader l ) {
		lfl = l ;
	}

	/**
	 * If load throws, lazyLoader stays set and the next accessor tries again.
	 */
	public void lazyLoad() {
		if( lazyLoader != null ) {
			lazyLoader.load( this ) ;
			lazyLoader = null ;
		}
	}

	/**
	 * Lets a caller clear the flag, for example after the object has been saved, so that later
	 * changes are detected again.
	 */
	public void setModificado( boolean status ) {
		modificado = status ;
	}

	public boolean modificado() {
		return modificado ;
	}

	/**
	 * The load comes before the comparison so the new value is checked against stored data. If the
	 * load puts 7 in the field and the caller then sets 7, the values match and the flag stays
	 * false. Comparing first would see the unloaded value and report a change.
	 */
	public void setIdAgendamento( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdAgendamento(), val)){
			super.setIdAgendamento( val ) ;
			modificado = true ;
		}
	}

	public void setDescricao( String  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao( val ) ;
			modificado = true ;
		}
	}

	/**
	 * Getters load first so they never return the unfilled value.
	 */
	public String getDescricao() {
		lazyLoad() ;
		return super.getDescricao() ;
	}

	public void setSglAgendamento( String  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getSglAgendamento(), val)){
			super.setSglAgendamento( val ) ;
			modificado = true ;
		}
	}

	public String getSglAgendamento() {
		lazyLoad() ;
		return super.getSglAgendamento() ;
	}

	/**
	 * Numeric setters follow the same order: load, compare through TypeComparator.iguais, then
	 * write and flag only on a difference.
	 */
	public void setRepetir( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getRepetir(), val)){
			super.setRepetir( val ) ;
			modificado = true ;
		}
	}

	public long getRepetir() {
		lazyLoad() ;
		return super.getRepetir() ;
	}

	public void setIdnSeg( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnSeg(), val)){
			super.setIdnSeg( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnSeg() {
		lazyLoad() ;
		return super.getIdnSeg() ;
	}

	public void setIdnTer( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnTer(), val)){
			super.setIdnTer( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnTer() {
		lazyLoad() ;
		return super.getIdnTer() ;
	}

	public void setIdnQua( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnQua(), val)){
			super.setIdnQua( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnQua() {
		lazyLoad() ;
		return super.getIdnQua() ;
	}

	public void setIdnQui( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnQui(), val)){
			super.setIdnQui( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnQui() {
		lazyLoad() ;
		return super.getIdnQui() ;
	}

	public void setIdnSex( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnSex(), val)){
			super.setIdnSex( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnSex() {
		lazyLoad() ;
		return super.getIdnSex() ;
	}

	public void setIdnSab( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnSab(), val)){
			super.setIdnSab( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnSab() {
		lazyLoad() ;
		return super.getIdnSab() ;
	}

	public void setIdnDom( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnDom(), val)){
			super.setIdnDom( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnDom() {
		lazyLoad() ;
		return super.getIdnDom() ;
	}

	public void setHorario( String  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getHorario(), val)){
			super.setHorario( val ) ;
			modificado = true ;
		}
	}

	public String getHorario() {
		lazyLoad() ;
		return super.getHorario() ;
	}

	public void setDia( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getDia(), val)){
			super.setDia( val ) ;
			modificado = true ;
		}
	}

	public long getDia() {
		lazyLoad() ;
		return super.getDia() ;
	}

	public void setHoraExecutado( String  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getHoraExecutado(), val)){
			super.setHoraExecutado( val ) ;
			modificado = true ;
		}
	}

	public String getHoraExecutado() {
		lazyLoad() ;
		return super.getHoraExecutado() ;
	}

	/**
	 * The Date is compared through TypeComparator.iguais and written only when it differs, so
	 * setting an equal date leaves the flag unchanged.
	 */
	public void setDataExecutado( Date  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getDataExecutado(), val)){
			super.setDataExecutado( val ) ;
			modificado = true ;
		}
	}

	public Date getDataExecutado() {
		lazyLoad() ;
		return super.getDataExecutado() ;
	}

	public void setIdnAtivo( byte  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)){
			super.setIdnAtivo( val ) ;
			modificado = true ;
		}
	}

	public byte getIdnAtivo() {
		lazyLoad() ;
		return super.getIdnAtivo() ;
	}

	public void setCodigoERP( String  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP( val ) ;
			modificado = true ;
		}
	}

	/**
	 * Has no matching getter override here, unlike most fields in this class.
	 */
	public void setWsVersao( long  val ) {
		lazyLoad() ;
		if (!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao( val ) ;
			modificado = true ;
		}
	}
}
