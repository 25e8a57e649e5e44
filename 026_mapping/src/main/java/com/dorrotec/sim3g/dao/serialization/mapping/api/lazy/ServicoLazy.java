/*
 * Wraps a Servico so that its columns are filled in on first access and writes are tracked. Every
 * overridden getter and setter first calls lazyLoad, which hands the object to the ILazyLoader
 * once and then drops it. Setters store a value only when TypeComparator.iguais finds it differs
 * from the current one, and then raise the modificado flag. The two relations, EstagioPosterior
 * and TipoServico, can be held as a bare id until their getter asks the ILazyFieldLoader for the
 * entity and caches the result in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

import java.math.BigDecimal;

public class ServicoLazy extends Servico implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Pending loader for the object's own columns; null once loading has succeeded or when none
	 * was set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getEstagioPosterior or getTipoServico is called, since both dereference
	 * it without a check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag; raised by any setter that changes a value, lowered only through setModificado.
	 */
	private boolean modificado = false;

	
	/**
	 * Foreign keys kept while the entity is not loaded; read by the getId methods when the entity
	 * is null, and passed to the field loader.
	 */
	private long idEstagioPosterior;
	private long idTipoServico;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so a load that throws leaves it in place and
	 * the next access tries again; after a success, later calls do nothing.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}
	
			        	
	public void setIdServico (long val) {
		lazyLoad();
		// A write that TypeComparator.iguais judges equal to the stored value changes nothing and
		// leaves modificado as it was; every scalar setter below follows this pattern.
		if (!TypeComparator.iguais(super.getIdServico(), val)) {		
			super.setIdServico( val);
			modificado = true;
		}
	}
			        	
	public void setIdnAtivo (byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {		
			super.setIdnAtivo( val);
			modificado = true;
		}
	}
			        	
	public void setDescricao (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {		
			super.setDescricao( val);
			modificado = true;
		}
	}
			        	
	public void setCodigo (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {		
			super.setCodigo( val);
			modificado = true;
		}
	}
			        	
	public void setValorHoraServico (BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorHoraServico(), val)) {		
			super.setValorHoraServico( val);
			modificado = true;
		}
	}
			        	
	public void setValorServico (BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorServico(), val)) {		
			super.setValorServico( val);
			modificado = true;
		}
	}
			        	
	public void setIdnCalculaValorPorHora (byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnCalculaValorPorHora(), val)) {		
			super.setIdnCalculaValorPorHora( val);
			modificado = true;
		}
	}
			        	
	public void setTempoMinimoHoraInteira (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTempoMinimoHoraInteira(), val)) {		
			super.setTempoMinimoHoraInteira( val);
			modificado = true;
		}
	}
			        	
	/**
	 * Records only the id: no lazyLoad, no comparison and no dirty flag, so the change shows
	 * through getIdEstagioPosterior only while no entity is set.
	 */
	public void setEstagioPosterior (long idEstagioPosterior) {
		this.idEstagioPosterior=idEstagioPosterior;
	}
			        	
	public void setEstagioPosterior (Estagio val) {
		lazyLoad();
		// The comparison receives the current entity, the new one and the stored id.
		if (!TypeComparator.iguais(super.getEstagioPosterior(),val,idEstagioPosterior)) {		
			super.setEstagioPosterior( val);
			// Clearing the relation also zeroes the id so the getter does not fall back to an old
			// key; e.g. id 7 with no entity, then a null that the comparison sees as a change,
			// reads back 0.
			if (val==null) this.idEstagioPosterior=0;
			modificado = true;
		}
	}

	public void setTipoServico (long idTipoServico) {
		this.idTipoServico=idTipoServico;
	}

	public void setTipoServico (TipoServico val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoServico(),val,idTipoServico)) {		
			super.setTipoServico( val);
			if (val==null) this.idTipoServico=0;
			modificado = true;
		}
	}

	/**
	 * This class overrides no getter for codigoERP or wsVersao, so only writes to them pass
	 * through lazyLoad here.
	 */
	public void setCodigoERP (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {		
			super.setCodigoERP( val);
			modificado = true;
		}
	}
	
			        	
	public void setWsVersao (long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {		
			super.setWsVersao( val);
			modificado = true;
		}
	}
			        	
	public long getIdEstagioPosterior() {
		lazyLoad();
		Estagio entity;
		entity = super.getEstagioPosterior();
		// A loaded entity wins: its getPK is returned even when the id field still holds a
		// different value.
		return ((entity == null) ? idEstagioPosterior : entity.getPK());
	}

	public long getIdTipoServico() {
		lazyLoad();
		TipoServico entity;
		entity = super.getTipoServico();
		return ((entity == null) ? idTipoServico : entity.getPK());
	}
	
	public Estagio getEstagioPosterior() {
		lazyLoad();
		Estagio field = super.getEstagioPosterior();
		
		// The field loader gets the cached entity, the id and the target type, and whatever it
		// returns replaces the cached entity.
		field = (Estagio) lfl.loadLazyField(field,idEstagioPosterior,Estagio.class);

		// Writing back through super skips the change check in setEstagioPosterior, so resolving
		// the relation never raises modificado.
		super.setEstagioPosterior( field);

		return field;
	}

	public TipoServico getTipoServico() {
		lazyLoad();
		TipoServico field = super.getTipoServico();
		
		field = (TipoServico) lfl.loadLazyField(field,idTipoServico,TipoServico.class);

		super.setTipoServico( field);

		return field;
	}
	
	public byte getIdnAtivo(){
	  lazyLoad();
	  return super.getIdnAtivo();
    }

	public String getDescricao(){
	  lazyLoad();
	  return super.getDescricao();
    }

	public String getCodigo(){
	  lazyLoad();
	  return super.getCodigo();
    }

	public BigDecimal getValorHoraServico(){
	  lazyLoad();
	  return super.getValorHoraServico();
    }

	public BigDecimal getValorServico(){
	  lazyLoad();
	  return super.getValorServico();
    }

	public byte getIdnCalculaValorPorHora(){
	  lazyLoad();
	  return super.getIdnCalculaValorPorHora();
    }

	public String getTempoMinimoHoraInteira(){
	  lazyLoad();
	  return super.getTempoMinimoHoraInteira();
    }

	/**
	 * Only forces the load; the list comes from the superclass as it is held.
	 */
	public java.util.List getServicoRealizadoList() {
		lazyLoad();
		return super.getServicoRealizadoList();
	}

}
