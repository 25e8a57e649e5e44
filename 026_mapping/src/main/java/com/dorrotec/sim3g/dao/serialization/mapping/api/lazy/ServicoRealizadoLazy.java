/*
 * Wraps a ServicoRealizado so its columns are loaded on first access and changes are tracked in a
 * dirty flag. Every overridden accessor calls lazyLoad first, which runs the ILazyLoader once and
 * then discards it. Scalar setters write through to the superclass only when TypeComparator.iguais
 * sees a difference, then set modificado. Eight relations pair an entity in the superclass with a
 * long id here: the id answers getIdX until an entity is present, and getX resolves the entity
 * through the ILazyFieldLoader and caches it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ServicoRealizadoLazy extends ServicoRealizado implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Pending loader for the record's own columns; null after a successful load or when none was
	 * given.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Field loader for the eight relations; every entity getter below dereferences it without a
	 * null check, so it must be set before any of them runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by any setter that changes a value.
	 */
	private boolean modificado = false;

	
	/**
	 * Fallback foreign keys, one per relation. They are written by the long overloads and zeroed
	 * when the matching entity is set to null; otherwise they keep their last value even after an
	 * entity is stored.
	 */
	private long idAtendimento;
	private long idEstagio;
	private long idLocal;
	private long idPontoGpsArea;
	private long idProjetoAgricolaArea;
	private long idServico;
	private long idUsuario;
	private long idVistoria;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * One-shot load: the loader is nulled only after load returns, so a failed load is retried on
	 * the next access and a successful one is never repeated.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * The only way to lower the dirty flag; no setter in this class clears it.
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}
	
			        	
	public void setIdServicoRealizado (long val) {
		lazyLoad();
		// An equal value, as judged by TypeComparator.iguais, is ignored and leaves modificado
		// untouched; the other scalar setters work the same way.
		if (!TypeComparator.iguais(super.getIdServicoRealizado(), val)) {		
			super.setIdServicoRealizado( val);
			modificado = true;
		}
	}
			        	
	public void setObservacao (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {		
			super.setObservacao( val);
			modificado = true;
		}
	}
			        	
	public void setTempo (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTempo(), val)) {		
			super.setTempo( val);
			modificado = true;
		}
	}
			        	
	/**
	 * The flag tracks calls to this setter only, not changes made later to a Date object already
	 * stored.
	 */
	public void setData (Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {		
			super.setData( val);
			modificado = true;
		}
	}
			        	
	public void setValorTotalServico (BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorTotalServico(), val)) {		
			super.setValorTotalServico( val);
			modificado = true;
		}
	}
			        	
	/**
	 * Stores just the key, without lazyLoad, comparison or dirty flag; the entity getter later
	 * uses it to resolve the relation.
	 */
	public void setProjetoAgricolaArea (long idProjetoAgricolaArea) {
		this.idProjetoAgricolaArea=idProjetoAgricolaArea;
	}
			        	
	public void setProjetoAgricolaArea (ProjetoAgricolaArea val) {
		lazyLoad();
		// The comparison receives the current entity, the new entity and the stored id.
		if (!TypeComparator.iguais(super.getProjetoAgricolaArea(),val,idProjetoAgricolaArea)) {		
			super.setProjetoAgricolaArea( val);
			// Example: after setProjetoAgricolaArea(42L) with no entity loaded,
			// getIdProjetoAgricolaArea returns 42; a later null that the comparison sees as a
			// change zeroes the id, so it returns 0.
			if (val==null) this.idProjetoAgricolaArea=0;
			modificado = true;
		}
	}

	public void setUsuario (long idUsuario) {
		this.idUsuario=idUsuario;
	}

	public void setUsuario (Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(),val,idUsuario)) {		
			super.setUsuario( val);
			if (val==null) this.idUsuario=0;
			modificado = true;
		}
	}
			        	
	public void setObservacaoIntegracao (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {		
			super.setObservacaoIntegracao( val);
			modificado = true;
		}
	}
			        	
	public void setTamanhoArea (BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoArea(), val)) {		
			super.setTamanhoArea( val);
			modificado = true;
		}
	}
			        	
	public void setIdnExportadoERP (byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {		
			super.setIdnExportadoERP( val);
			modificado = true;
		}
	}
			        	
	public void setPontoGpsArea (long idPontoGpsArea) {
		this.idPontoGpsArea=idPontoGpsArea;
	}
			        	
	public void setPontoGpsArea (PontoGpsArea val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPontoGpsArea(),val,idPontoGpsArea)) {		
			super.setPontoGpsArea( val);
			if (val==null) this.idPontoGpsArea=0;
			modificado = true;
		}
	}
			        	
	public void setEstagio (long idEstagio) {
		this.idEstagio=idEstagio;
	}
			        	
	public void setEstagio (Estagio val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEstagio(),val,idEstagio)) {		
			super.setEstagio( val);
			if (val==null) this.idEstagio=0;
			modificado = true;
		}
	}
			        	
	public void setAtendimento (long idAtendimento) {
		this.idAtendimento=idAtendimento;
	}
			        	
	public void setAtendimento (Atendimento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAtendimento(),val,idAtendimento)) {		
			super.setAtendimento( val);
			if (val==null) this.idAtendimento=0;
			modificado = true;
		}
	}
			        	
	public void setLocal (long idLocal) {
		this.idLocal=idLocal;
	}
			        	
	public void setLocal (Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(),val,idLocal)) {		
			super.setLocal( val);
			if (val==null) this.idLocal=0;
			modificado = true;
		}
	}
			        	
	public void setServico (long idServico) {
		this.idServico=idServico;
	}
			        	
	/**
	 * Same pattern as the other relations; a null that counts as a change drops idServico to 0 so
	 * getIdServico stops reporting the old key.
	 */
	public void setServico (Servico val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getServico(),val,idServico)) {		
			super.setServico( val);
			if (val==null) this.idServico=0;
			modificado = true;
		}
	}

	/**
	 * This class overrides no getter for codigoERP or wsVersao, so reads of them do not go through
	 * lazyLoad here.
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
			        	
	public void setVistoria (long idVistoria) {
		this.idVistoria=idVistoria;
	}
			        	
	public void setVistoria (Vistoria val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getVistoria(),val,idVistoria)) {		
			super.setVistoria( val);
			if (val==null) this.idVistoria=0;
			modificado = true;
		}
	}
			        	
	public void setHora (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHora(), val)) {		
			super.setHora( val);
			modificado = true;
		}
	}
			        	
	/**
	 * Prefers the loaded entity's getPK; the id field is used only while the entity slot is null,
	 * which covers relations set by id alone.
	 */
	public long getIdProjetoAgricolaArea() {
		lazyLoad();
		ProjetoAgricolaArea entity;
		entity = super.getProjetoAgricolaArea();
		return ((entity == null) ? idProjetoAgricolaArea : entity.getPK());
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity;
		entity = super.getUsuario();
		return ((entity == null) ? idUsuario : entity.getPK());
	}
	public long getIdPontoGpsArea() {
		lazyLoad();
		PontoGpsArea entity;
		entity = super.getPontoGpsArea();
		return ((entity == null) ? idPontoGpsArea : entity.getPK());
	}
	public long getIdEstagio() {
		lazyLoad();
		Estagio entity;
		entity = super.getEstagio();
		return ((entity == null) ? idEstagio : entity.getPK());
	}
	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity;
		entity = super.getAtendimento();
		return ((entity == null) ? idAtendimento : entity.getPK());
	}
	public long getIdLocal() {
		lazyLoad();
		Local entity;
		entity = super.getLocal();
		return ((entity == null) ? idLocal : entity.getPK());
	}
	/**
	 * Returns the key of the related Servico, not of this record; the record's own id is written
	 * by setIdServicoRealizado.
	 */
	public long getIdServico() {
		lazyLoad();
		Servico entity;
		entity = super.getServico();
		return ((entity == null) ? idServico : entity.getPK());
	}

	public long getIdVistoria() {
		lazyLoad();
		Vistoria entity;
		entity = super.getVistoria();
		return ((entity == null) ? idVistoria : entity.getPK());
	}
	
	/**
	 * Resolves the relation on demand: the field loader receives the cached entity, the stored id
	 * and the target class, and whatever it returns, null included, becomes the new cached value.
	 */
	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		lazyLoad();
		ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
		
		field = (ProjetoAgricolaArea) lfl.loadLazyField(field,idProjetoAgricolaArea,ProjetoAgricolaArea.class);

		// Stored through super, so caching the resolved entity skips the comparison and does not
		// raise modificado.
		super.setProjetoAgricolaArea( field);

		return field;
	}
	 
	/**
	 * Same resolve-and-cache sequence as getProjetoAgricolaArea, keyed by idUsuario.
	 */
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		
		field = (Usuario) lfl.loadLazyField(field,idUsuario,Usuario.class);

		super.setUsuario( field);

		return field;
	}
	public PontoGpsArea getPontoGpsArea() {
		lazyLoad();
		PontoGpsArea field = super.getPontoGpsArea();
		
		field = (PontoGpsArea) lfl.loadLazyField(field,idPontoGpsArea,PontoGpsArea.class);

		super.setPontoGpsArea( field);

		return field;
	}
	public Estagio getEstagio() {
		lazyLoad();
		Estagio field = super.getEstagio();
		
		field = (Estagio) lfl.loadLazyField(field,idEstagio,Estagio.class);

		super.setEstagio( field);

		return field;
	}
	public Atendimento getAtendimento() {
		lazyLoad();
		Atendimento field = super.getAtendimento();
		
		field = (Atendimento) lfl.loadLazyField(field,idAtendimento,Atendimento.class);

		super.setAtendimento( field);

		return field;
	}
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		
		field = (Local) lfl.loadLazyField(field,idLocal,Local.class);

		super.setLocal( field);

		return field;
	}
	public Servico getServico() {
		lazyLoad();
		Servico field = super.getServico();
		
		field = (Servico) lfl.loadLazyField(field,idServico,Servico.class);

		super.setServico( field);

		return field;
	}

	public Vistoria getVistoria() {
		lazyLoad();
		Vistoria field = super.getVistoria();
		
		field = (Vistoria) lfl.loadLazyField(field,idVistoria,Vistoria.class);

		super.setVistoria( field);

		return field;
	}
	
	public String getObservacao(){
	  lazyLoad();
	  return super.getObservacao();
    }

	public String getTempo(){
	  lazyLoad();
	  return super.getTempo();
    }

	public java.util.Date getData(){
	  lazyLoad();
	  return super.getData();
    }

	public BigDecimal getValorTotalServico(){
	  lazyLoad();
	  return super.getValorTotalServico();
    }

	public String getObservacaoIntegracao(){
	  lazyLoad();
	  return super.getObservacaoIntegracao();
    }

	public BigDecimal getTamanhoArea(){
	  lazyLoad();
	  return super.getTamanhoArea();
    }

	public byte getIdnExportadoERP(){
	  lazyLoad();
	  return super.getIdnExportadoERP();
    }

	/**
	 * Only forces the load; the image list is returned as the superclass holds it.
	 */
	public List getServicoImagemList() {
		lazyLoad();
		return super.getServicoImagemList();
	}

	/**
	 * Every scalar getter overridden in this class runs lazyLoad first, so reading any of these
	 * columns can trigger the one-time load.
	 */
	public String getHora(){
	  lazyLoad();
	  return super.getHora();
    }

}
