/*
 * Lazy-loading, change-tracking subclass of the asset entity, following the same scheme as the
 * property variant but with many more references. The first call to any overridden accessor runs
 * the ILazyLoader once via lazyLoad. Setters compare with TypeComparator.iguais and only write and
 * set modificado on a real change. Each reference (animal, equipment, property, location, type,
 * situation, condition, GPS point, unit) pairs the entity object with a long id field. The long
 * overload sets that id, getIdX reads the object's key or the id, and the object getter resolves
 * it through the ILazyFieldLoader and caches the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonEquipamento;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialAnimal;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImovel;
import com.dorrotec.sim3g.entity.api.model.agricola.EstadoConservacao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.SituacaoBem;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;

import java.util.List;

public class BemPatrimonialLazy extends BemPatrimonial implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by any overridden setter that changes a value; nothing in this class clears it except
	 * setModificado.
	 */
	private boolean modificado = false;
	/**
	 * Held only until the first lazyLoad call, which runs it and then nulls it.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Required by every reference getter below; calling one before setLazyFieldLoader throws
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl  = lfl;
	}
	
	/**
	 * Runs the load at most once, so the repeated calls at the top of each accessor cost only a
	 * null check after the first.
	 */
	public void lazyLoad() {
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdBemPatrimonial(long val) {
		
		// Load first so the comparison runs against loaded state and no load can follow this
		// write.
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getIdBemPatrimonial(), val)) {
			super.setIdBemPatrimonial(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		
		lazyLoad();
		
		// Setting the same byte again leaves both the entity and the modificado flag unchanged.
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportado(byte val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getIdnExportado(), val)) {
			super.setIdnExportado(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidade(java.math.BigDecimal val) {
		
		lazyLoad();
		
		// Whether two BigDecimals of different scale count as equal depends on
		// TypeComparator.iguais.
		if(!TypeComparator.iguais(super.getQuantidade(), val)) {
			super.setQuantidade(val);
			this.modificado = true;
		}
	}

	@Override
	public void setValorUnitario(java.math.BigDecimal val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getValorUnitario(), val)) {
			super.setValorUnitario(val);
			this.modificado = true;
		}
	}

	@Override
	public void setObservacao(String val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	/**
	 * Id of the referenced animal when only the key is known; it is reset to 0 when the reference
	 * is cleared through the object setter.
	 */
	private long idBemPatrimonialAnimal;
	
	/**
	 * Records the id only: no load, no comparison, no modification flag.
	 */
	public void setBemPatrimonialAnimal(long idBemPatrimonialAnimal) {
		this.idBemPatrimonialAnimal = idBemPatrimonialAnimal;
	}
	
	@Override
	public void setBemPatrimonialAnimal(BemPatrimonialAnimal val) {
		
		lazyLoad();
		
		// Passes the stored id into the comparison along with the held object and the new value.
		if(!TypeComparator.iguais(super.getBemPatrimonialAnimal(),val,idBemPatrimonialAnimal)) {
			super.setBemPatrimonialAnimal(val);
			// Clearing the reference also clears the id, so a stale key cannot bring the old
			// animal back through getBemPatrimonialAnimal.
			if(val==null){ idBemPatrimonialAnimal= 0; }
			this.modificado = true;
		}
	}

	private long idBemPatrimonEquipamento;
	
	public void setBemPatrimonEquipamento(long idBemPatrimonEquipamento) {
		this.idBemPatrimonEquipamento = idBemPatrimonEquipamento;
	}
	
	@Override
	public void setBemPatrimonEquipamento(BemPatrimonEquipamento val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getBemPatrimonEquipamento(),val,idBemPatrimonEquipamento)) {
			super.setBemPatrimonEquipamento(val);
			if(val==null){ idBemPatrimonEquipamento= 0; }
			this.modificado = true;
		}
	}

	private long idBemPatrimonialImovel;
	
	public void setBemPatrimonialImovel(long idBemPatrimonialImovel) {
		this.idBemPatrimonialImovel = idBemPatrimonialImovel;
	}
	
	@Override
	public void setBemPatrimonialImovel(BemPatrimonialImovel val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getBemPatrimonialImovel(),val,idBemPatrimonialImovel)) {
			super.setBemPatrimonialImovel(val);
			if(val==null){ idBemPatrimonialImovel= 0; }
			this.modificado = true;
		}
	}

	/**
	 * Each of the remaining reference pairs below follows the same id-plus-object pattern as the
	 * animal reference.
	 */
	private long idLocal;
	
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	@Override
	public void setLocal(Local val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getLocal(),val,idLocal)) {
			super.setLocal(val);
			// With idLocal 7 and val null, once iguais reports a difference the location is
			// cleared and idLocal becomes 0, so getIdLocal then returns 0.
			if(val==null){ idLocal= 0; }
			this.modificado = true;
		}
	}

	private long idTipoBemPatrimonial;
	
	public void setTipoBemPatrimonial(long idTipoBemPatrimonial) {
		this.idTipoBemPatrimonial = idTipoBemPatrimonial;
	}
	
	@Override
	public void setTipoBemPatrimonial(TipoBemPatrimonial val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getTipoBemPatrimonial(),val,idTipoBemPatrimonial)) {
			super.setTipoBemPatrimonial(val);
			if(val==null){ idTipoBemPatrimonial= 0; }
			this.modificado = true;
		}
	}

	private long idSituacaoBem;
	
	public void setSituacaoBem(long idSituacaoBem) {
		this.idSituacaoBem = idSituacaoBem;
	}
	
	@Override
	public void setSituacaoBem(SituacaoBem val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getSituacaoBem(),val,idSituacaoBem)) {
			super.setSituacaoBem(val);
			if(val==null){ idSituacaoBem= 0; }
			this.modificado = true;
		}
	}

	private long idEstadoConservacao;
	
	public void setEstadoConservacao(long idEstadoConservacao) {
		this.idEstadoConservacao = idEstadoConservacao;
	}
	
	@Override
	public void setEstadoConservacao(EstadoConservacao val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getEstadoConservacao(),val,idEstadoConservacao)) {
			super.setEstadoConservacao(val);
			if(val==null){ idEstadoConservacao= 0; }
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	private long idPontoGps;
	
	/**
	 * Set during mapping when only the GPS point's key is known; the object is fetched later by
	 * getPontoGps.
	 */
	public void setPontoGps(long idPontoGps) {
		this.idPontoGps = idPontoGps;
	}
	
	@Override
	public void setPontoGps(PontoGps val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getPontoGps(),val,idPontoGps)) {
			super.setPontoGps(val);
			if(val==null){ idPontoGps= 0; }
			this.modificado = true;
		}
	}

	private long idUnidadeMedida;
	
	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}
	
	@Override
	public void setUnidadeMedida(UnidadeMedida val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getUnidadeMedida(),val,idUnidadeMedida)) {
			super.setUnidadeMedida(val);
			if(val==null){ idUnidadeMedida= 0; }
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		
		lazyLoad();
		
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Returns the held object's primary key when one is loaded; otherwise the id stored by the
	 * long overload or 0 after a cleared reference.
	 */
	public long getIdBemPatrimonialAnimal() {
		lazyLoad();
		BemPatrimonialAnimal entity = super.getBemPatrimonialAnimal();
		return entity == null ? idBemPatrimonialAnimal : entity.getPK();
	}
	public long getIdBemPatrimonEquipamento() {
		lazyLoad();
		BemPatrimonEquipamento entity = super.getBemPatrimonEquipamento();
		return entity == null ? idBemPatrimonEquipamento : entity.getPK();
	}
	public long getIdBemPatrimonialImovel() {
		lazyLoad();
		BemPatrimonialImovel entity = super.getBemPatrimonialImovel();
		return entity == null ? idBemPatrimonialImovel : entity.getPK();
	}
	/**
	 * Reads the held location directly through super, so it never triggers the field loader.
	 */
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}
	public long getIdTipoBemPatrimonial() {
		lazyLoad();
		TipoBemPatrimonial entity = super.getTipoBemPatrimonial();
		return entity == null ? idTipoBemPatrimonial : entity.getPK();
	}
	public long getIdSituacaoBem() {
		lazyLoad();
		SituacaoBem entity = super.getSituacaoBem();
		return entity == null ? idSituacaoBem : entity.getPK();
	}
	public long getIdEstadoConservacao() {
		lazyLoad();
		EstadoConservacao entity = super.getEstadoConservacao();
		return entity == null ? idEstadoConservacao : entity.getPK();
	}
	public long getIdPontoGps() {
		lazyLoad();
		PontoGps entity = super.getPontoGps();
		return entity == null ? idPontoGps : entity.getPK();
	}
	public long getIdUnidadeMedida() {
		lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedida();
		return entity == null ? idUnidadeMedida : entity.getPK();
	}
	/**
	 * Resolves the reference through the field loader from the held object and the stored id, then
	 * caches the result.
	 */
	@Override
	public BemPatrimonialAnimal getBemPatrimonialAnimal() {
		lazyLoad();
		BemPatrimonialAnimal field = super.getBemPatrimonialAnimal();
		BemPatrimonialAnimal field1 = (BemPatrimonialAnimal) lfl.loadLazyField(field,idBemPatrimonialAnimal, BemPatrimonialAnimal.class);
		// Writes the resolved reference through super so caching it is not counted as a
		// modification.
		super.setBemPatrimonialAnimal(field1);
		return field1;
	}
	@Override
	public BemPatrimonEquipamento getBemPatrimonEquipamento() {
		lazyLoad();
		BemPatrimonEquipamento field = super.getBemPatrimonEquipamento();
		BemPatrimonEquipamento field1 = (BemPatrimonEquipamento) lfl.loadLazyField(field,idBemPatrimonEquipamento, BemPatrimonEquipamento.class);
		super.setBemPatrimonEquipamento(field1);
		return field1;
	}
	@Override
	public BemPatrimonialImovel getBemPatrimonialImovel() {
		lazyLoad();
		BemPatrimonialImovel field = super.getBemPatrimonialImovel();
		BemPatrimonialImovel field1 = (BemPatrimonialImovel) lfl.loadLazyField(field,idBemPatrimonialImovel, BemPatrimonialImovel.class);
		super.setBemPatrimonialImovel(field1);
		return field1;
	}
	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		// Passes the held object, idLocal and the class; the cast relies on the loader returning
		// an instance of that class.
		Local field1 = (Local) lfl.loadLazyField(field,idLocal, Local.class);
		super.setLocal(field1);
		return field1;
	}
	@Override
	public TipoBemPatrimonial getTipoBemPatrimonial() {
		lazyLoad();
		TipoBemPatrimonial field = super.getTipoBemPatrimonial();
		TipoBemPatrimonial field1 = (TipoBemPatrimonial) lfl.loadLazyField(field,idTipoBemPatrimonial, TipoBemPatrimonial.class);
		super.setTipoBemPatrimonial(field1);
		return field1;
	}
	@Override
	public SituacaoBem getSituacaoBem() {
		lazyLoad();
		SituacaoBem field = super.getSituacaoBem();
		SituacaoBem field1 = (SituacaoBem) lfl.loadLazyField(field,idSituacaoBem, SituacaoBem.class);
		super.setSituacaoBem(field1);
		return field1;
	}
	@Override
	public EstadoConservacao getEstadoConservacao() {
		lazyLoad();
		EstadoConservacao field = super.getEstadoConservacao();
		EstadoConservacao field1 = (EstadoConservacao) lfl.loadLazyField(field,idEstadoConservacao, EstadoConservacao.class);
		super.setEstadoConservacao(field1);
		return field1;
	}
	@Override
	public PontoGps getPontoGps() {
		lazyLoad();
		PontoGps field = super.getPontoGps();
		PontoGps field1 = (PontoGps) lfl.loadLazyField(field,idPontoGps, PontoGps.class);
		super.setPontoGps(field1);
		return field1;
	}
	@Override
	public UnidadeMedida getUnidadeMedida() {
		lazyLoad();
		UnidadeMedida field = super.getUnidadeMedida();
		UnidadeMedida field1 = (UnidadeMedida) lfl.loadLazyField(field,idUnidadeMedida, UnidadeMedida.class);
		super.setUnidadeMedida(field1);
		return field1;
	}
	/**
	 * Plain getters only ensure the one-time load has run before reading the entity value.
	 */
	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	@Override
	public byte getIdnExportado() {
		lazyLoad();
		return super.getIdnExportado();
	}
	@Override
	public java.math.BigDecimal getQuantidade() {
		lazyLoad();
		return super.getQuantidade();
	}
	@Override
	public java.math.BigDecimal getValorUnitario() {
		lazyLoad();
		return super.getValorUnitario();
	}
	@Override
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override
	public List getBemPatrimonialImagemList() {
		lazyLoad();
		return super.getBemPatrimonialImagemList();
	}

}
