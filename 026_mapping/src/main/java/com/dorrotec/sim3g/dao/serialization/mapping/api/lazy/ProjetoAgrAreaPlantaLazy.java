/*
 * Wraps a ProjetoAgrAreaPlanta entity so that its state is filled in on first use and every real
 * change is tracked. lazyLoad hands the object once to the injected ILazyLoader, and most
 * accessors call it first. Setters write through to the superclass only when TypeComparator.iguais
 * reports a difference, and then raise the modificado flag. Five related entities are each held
 * either as an object or as a bare id in a shadow field. The id getters return whichever of the
 * two is present, and the entity getters ask the ILazyFieldLoader to resolve the id into an object
 * and cache it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaPlanta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

import java.util.Date;

public class ProjetoAgrAreaPlantaLazy extends ProjetoAgrAreaPlanta implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader: while it is non-null, the superclass fields have not been filled yet.
	 * lazyLoad clears it after the single load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Dirty flag raised by any setter that actually changes a value; only setModificado lowers it
	 * again.
	 */
	private boolean modificado = false;
	/**
	 * Foreign keys kept apart from the entity references, so that a related row can be known by id
	 * alone before it is fetched; 0 marks no reference.
	 */
	private long idProjetoAgricolaArea;
	private long idPontoGpsArea;
	private long idUsuario;
	private long idAtendimento;
	private long idVistoria;
	/**
	 * Resolver the entity getters use to turn a stored id into an object. It must be injected
	 * before any of those getters runs, because they call it without a null check.
	 */
	private ILazyFieldLoader lfl;

	@Override
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	
	@Override
	public void lazyLoad() {
		// Clearing the loader after the load makes this a one-shot, so later accessors find null
		// and go straight to the superclass fields.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	@Override
	public void setModificado(boolean status) {
		modificado = status;
	}
	
	@Override
	public boolean modificado() {
		return modificado;
	}
	
	/**
	 * Loads before comparing, so that the check sees the loaded id rather than whatever the field
	 * held before loading. An equal value leaves the dirty flag as it was.
	 */
	@Override
	public void setIdProjetoAgrAreaPlanta(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdProjetoAgrAreaPlanta(), val)) {
			super.setIdProjetoAgrAreaPlanta(val);
			modificado = true;
		}
	}
	
	/**
	 * Records only the key. It does not load and does not raise the dirty flag, and
	 * getIdProjetoAgricolaArea returns this value while no entity is attached.
	 */
	public void setProjetoAgricolaArea(final long idProjetoAgricolaArea) {
		this.idProjetoAgricolaArea =idProjetoAgricolaArea;
	}
	
	public void setProjetoAgricolaArea(ProjetoAgricolaArea val) {
		lazyLoad();
		// TypeComparator.iguais receives the stored id as well as the current and new references.
		if(!TypeComparator.iguais(super.getProjetoAgricolaArea(), val, idProjetoAgricolaArea)){
			super.setProjetoAgricolaArea(val);
			// Zeroing the shadow id on a null assignment means that, if it held 5,
			// getIdProjetoAgricolaArea afterwards returns 0 rather than the stale 5.
			if(val==null){
				this.idProjetoAgricolaArea = 0L;
			}
			modificado = true;
		}
		
	}
	
	public void setPontoGpsArea(final long idPontoGpsArea) {
		this.idPontoGpsArea=idPontoGpsArea;
	}
	
	public void setPontoGpsArea(PontoGpsArea val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPontoGpsArea(), val, idPontoGpsArea)){
			super.setPontoGpsArea(val);
			if(val==null){
				this.idPontoGpsArea = 0L;
			}
			modificado = true;
		}
	}
	
	public void setUsuario(final long idUsuario) {
		this.idUsuario=idUsuario;
	}
	
	public void setUsuario(Usuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
			super.setUsuario(val);
			if(val==null){
				this.idUsuario = 0L;
			}
			modificado = true;
		}
	}
	
	public void setAtendimento(final long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	
	public void setAtendimento(Atendimento val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)){
			super.setAtendimento(val);
			if(val==null){
				this.idAtendimento = 0L;
			}
			modificado = true;
		}
	}
	
	public void setVistoria(final long idVistoria) {
		this.idVistoria = idVistoria;
	}
	
	public void setVistoria(Vistoria val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getVistoria(), val, idVistoria)){
			super.setVistoria(val);
			if(val==null){
				this.idVistoria = 0L;
			}
			modificado = true;
		}
	}
	
	/**
	 * Plain values use the same compare-then-write pattern, so writing an equal value does not
	 * mark the object modified.
	 */
	public void setData(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getData(), val)){
			super.setData(val);
			modificado = true;
		}
	}
	
	public void setCodigo(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigo(), val)){
			super.setCodigo(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setObservacaoIntegracao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacaoIntegracao(), val)){
			super.setObservacaoIntegracao(val);
			modificado = true;
		}
	}
	
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnExportadoERP(), val)){
			super.setIdnExportadoERP(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * The attached entity's key wins over the shadow id. With idProjetoAgricolaArea 5 and an
	 * attached entity whose getPK is 9, this returns 9; with no entity attached, it returns 5.
	 */
	public long getIdProjetoAgricolaArea() {
		lazyLoad();
		ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
		return (entity == null)?(this.idProjetoAgricolaArea):(entity.getPK());
	}
	
	public long getIdPontoGpsArea() {
		lazyLoad();
		PontoGpsArea entity = super.getPontoGpsArea();
		return (entity == null)?(this.idPontoGpsArea):(entity.getPK());
	}
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null)?(this.idUsuario):(entity.getPK());
	}
	
	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		return (entity == null)?(this.idAtendimento):(entity.getPK());
	}
	
	public long getIdVistoria() {
		lazyLoad();
		Vistoria entity = super.getVistoria();
		return (entity == null)?(this.idVistoria):(entity.getPK());
	}

	/**
	 * Resolves the reference from the current object and the shadow id through the field loader.
	 * The result is cached via super.setProjetoAgricolaArea, which bypasses the override above, so
	 * fetching a reference leaves modificado unchanged.
	 */
	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		lazyLoad();
		ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
		ProjetoAgricolaArea field2 = (ProjetoAgricolaArea) lfl.loadLazyField(field, this.idProjetoAgricolaArea, ProjetoAgricolaArea.class);
		super.setProjetoAgricolaArea(field2);
		return field2;
	}
	
	public PontoGpsArea getPontoGpsArea() {
		lazyLoad();
		PontoGpsArea field = super.getPontoGpsArea();
		PontoGpsArea field2 = (PontoGpsArea) lfl.loadLazyField(field, this.idPontoGpsArea, PontoGpsArea.class);
		super.setPontoGpsArea(field2);
		return field2;
	}
	
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field2 = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field2);
		return field2;
	}
	
	public Atendimento getAtendimento() {
		lazyLoad();
		Atendimento field = super.getAtendimento();
		Atendimento field2 = (Atendimento) lfl.loadLazyField(field, this.idAtendimento, Atendimento.class);
		super.setAtendimento(field2);
		return field2;
	}
	
	public Vistoria getVistoria() {
		lazyLoad();
		Vistoria field = super.getVistoria();
		Vistoria field2 = (Vistoria) lfl.loadLazyField(field, this.idVistoria, Vistoria.class);
		super.setVistoria(field2);
		return field2;
	}

	/**
	 * The plain getters only trigger the one-time load and then return the superclass value.
	 */
	public Date getData() {
		lazyLoad();
		return super.getData();
	}
	
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}
	
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	public String getObservacaoIntegracao() {
		lazyLoad();
		return super.getObservacaoIntegracao();
	}
	
	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
	}
	
	public long getWsVersao() {
		lazyLoad();
		return super.getWsVersao();
	}

}
