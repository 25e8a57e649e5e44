/*
 * Gives a ProjetoAgrAreaProducao entity deferred loading and change tracking. lazyLoad passes the
 * object once to the injected ILazyLoader and then drops it, so the data arrives on the first
 * accessor that calls it. Setters write to the superclass only when TypeComparator.iguais reports
 * a difference, and then set the modificado flag, which modificado() exposes. Seven associations
 * are each kept as an entity reference plus a shadow id. The id getters return the entity's key
 * when an entity is attached and the shadow id otherwise. The entity getters have the
 * ILazyFieldLoader build the object from the id and then store it back.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgrAreaProducaoLazy extends ProjetoAgrAreaProducao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Non-null until the one-time load has run; lazyLoad sets it to null afterwards.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Raised by any setter that changes a value, and lowered only through setModificado.
	 */
	private boolean modificado = false;
	/**
	 * Shadow foreign keys, one per association. Each holds the key given to its long-argument
	 * setter and is used while no entity object is attached; 0 means none.
	 */
	private long idProjetoAgricolaArea;
	private long idPontoGpsArea;
	private long idTipoProducaoAgricola;
	private long idUsuario;
	private long idVistoria;
	private long idAtendimento;
	private long idEstagio;
	/**
	 * Resolves shadow ids into entity objects for the entity getters. Those getters dereference it
	 * directly, so it has to be injected before the first of them is called.
	 */
	private ILazyFieldLoader lfl;
	
	@Override
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;

	}

	@Override
	public void lazyLoad() {
		// A null loader means the state is already loaded or was never deferred, so nothing is
		// fetched.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			// Dropping the reference after loading means later accessors do not call the loader
			// again.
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
	 * Loads before comparing, so that the new key is checked against the stored one. Writing the
	 * same value does not mark the object dirty.
	 */
	public void setIdProjetoAgrAreaProducao(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdProjetoAgrAreaProducao(), val)) {
			super.setIdProjetoAgrAreaProducao(val);
			modificado = true;
		}
	}
	
	/**
	 * Only records the key, without loading or marking the object modified.
	 * getIdProjetoAgricolaArea falls back to this value while no entity is attached.
	 */
	public void setProjetoAgricolaArea(final long idProjetoAgricolaArea) {
		this.idProjetoAgricolaArea=idProjetoAgricolaArea;
	}
	
	public void setProjetoAgricolaArea(final ProjetoAgricolaArea val) {
		// The stored id goes into the comparison together with the current and new references.
		if(!TypeComparator.iguais(super.getProjetoAgricolaArea(), val, idProjetoAgricolaArea)){
			super.setProjetoAgricolaArea(val);
			// Zeroing the shadow id on a null assignment keeps getIdProjetoAgricolaArea from
			// reporting the previous key once the reference is cleared.
			if(val==null){
				this.idProjetoAgricolaArea=0L;
			}
			modificado = true;
		}
	}
	
	public void setPontoGpsArea(final long idPontoGpsArea) {
		this.idPontoGpsArea=idPontoGpsArea;
	}
	
	public void setPontoGpsArea(final PontoGpsArea val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPontoGpsArea(), val, idPontoGpsArea)){
			super.setPontoGpsArea(val);
			if(val==null){
				this.idPontoGpsArea=0L;
			}
			modificado = true;
		}
	}
	
	/**
	 * BigDecimal values pass through the same TypeComparator.iguais check before they are written.
	 */
	public void setProdutividade(final BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getProdutividade(), val)){
			super.setProdutividade(val);
			modificado = true;
		}
	}
	
	public void setProducao(final BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getProducao(), val)){
			super.setProducao(val);
			modificado = true;
		}
	}
	
	public void setOrdem(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(), val)){
			super.setOrdem(val);
			modificado = true;
		}
	}
	
	public void setTamanhoArea(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTamanhoArea(), val)){
			super.setTamanhoArea(val);
			modificado = true;
		}
	}
	
	public void setData(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getData(), val)){
			super.setData(val);
			modificado = true;
		}
	}
	
	/**
	 * Key-only setter for the production type. getIdTipoProducaoAgricola returns this value until
	 * an entity object is attached.
	 */
	public void setTipoProducaoAgricola(final long idTipoProducaoAgricola) {
		this.idTipoProducaoAgricola=idTipoProducaoAgricola;
	}
	
	public void setTipoProducaoAgricola(final TipoProducaoAgricola val) {
		if(!TypeComparator.iguais(super.getTipoProducaoAgricola(), val, idTipoProducaoAgricola)){
			super.setTipoProducaoAgricola(val);
			// Clearing the reference also clears the key, so getIdTipoProducaoAgricola returns 0
			// afterwards.
			if(val==null){
				this.idTipoProducaoAgricola=0L;
			}
			modificado = true;
		}
	}
	
	public void setUsuario(final long idUsuario) {
		this.idUsuario=idUsuario;
	}
	
	public void setUsuario(final Usuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
			super.setUsuario(val);
			if(val==null){
				this.idUsuario=0L;
			}
			modificado = true;
		}
	}
	
	public void setObservacaoIntegracao(final String val) {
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
	
	public void setCodigoERP(final String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public void setVistoria(final long idVistoria) {
		this.idVistoria = idVistoria;
	}
	
	public void setVistoria(final Vistoria val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getVistoria(), val, idVistoria)){
			super.setVistoria(val);
			if(val==null){
				this.idVistoria = 0L;
			}
			modificado = true;
		}
	}
	
	public void setAtendimento(final long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	
	public void setAtendimento(final Atendimento val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)){
			super.setAtendimento(val);
			if(val==null){
				this.idAtendimento = 0L;
			}
			modificado = true;
		}
	}
	
	/**
	 * Estagio follows the same pair of setters: the long variant stores only the key, while the
	 * entity variant compares, writes and sets the flag.
	 */
	public void setEstagio(final long idEstagio) {
		this.idEstagio = idEstagio;
	}
	
	public void setEstagio(final Estagio val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getEstagio(), val, idEstagio)){
			super.setEstagio(val);
			if(val==null){
				this.idEstagio = 0L;
			}
			modificado = true;
		}
	}
	
	public void setHora(final String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHora(), val)){
			super.setHora(val);
			modificado = true;
		}
	}
	
	public void setObservacao(final String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacao(), val)){
			super.setObservacao(val);
			modificado = true;
		}
	}

	/**
	 * After setProjetoAgricolaArea(12L) with no entity attached, this returns 12. Once an entity
	 * whose getPK is 30 is attached, it returns 30, whatever the shadow id holds.
	 */
	public long getIdProjetoAgricolaArea() {
		ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
		return (entity == null) ? (this.idProjetoAgricolaArea) : (entity.getPK());
	}
	
	public long getIdPontoGpsArea() {
		lazyLoad();
		PontoGpsArea entity = super.getPontoGpsArea();
		return (entity == null) ? (this.idPontoGpsArea) : (entity.getPK());
	}
	
	public long getIdTipoProducaoAgricola() {
		TipoProducaoAgricola entity = super.getTipoProducaoAgricola();
		return (entity == null) ? (this.idTipoProducaoAgricola) : (entity.getPK());
	}
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? (this.idUsuario) : (entity.getPK());
	}
	
	public long getIdVistoria() {
		lazyLoad();
		Vistoria entity = super.getVistoria();
		return (entity == null) ? (this.idVistoria) : (entity.getPK());
	}
	
	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		return (entity == null) ? (this.idAtendimento) : (entity.getPK());
	}
	
	public long getIdEstagio() {
		lazyLoad();
		Estagio entity = super.getEstagio();
		return (entity == null) ? (this.idEstagio) : (entity.getPK());
	}
	
	/**
	 * Hands the current reference and the shadow id to the field loader and stores the result with
	 * super.setProjetoAgricolaArea. Bypassing the override here means that resolving a reference
	 * never sets modificado.
	 */
	public ProjetoAgricolaArea getProjetoAgricolaArea() {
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
	
	public TipoProducaoAgricola getTipoProducaoAgricola() {
		TipoProducaoAgricola field = super.getTipoProducaoAgricola();
		TipoProducaoAgricola field2 = (TipoProducaoAgricola) lfl.loadLazyField(field, this.idTipoProducaoAgricola, TipoProducaoAgricola.class);
		super.setTipoProducaoAgricola(field2);
		return field2;
	}
	
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field2 = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field2);
		return field2;
	}
	
	public Vistoria getVistoria() {
		lazyLoad();
		Vistoria field = super.getVistoria();
		Vistoria field2 = (Vistoria) lfl.loadLazyField(field, this.idVistoria, Vistoria.class);
		super.setVistoria(field2);
		return field2;
	}
	
	public Atendimento getAtendimento() {
		lazyLoad();
		Atendimento field = super.getAtendimento();
		Atendimento field2 = (Atendimento) lfl.loadLazyField(field, this.idAtendimento, Atendimento.class);
		super.setAtendimento(field2);
		return field2;
	}
	
	/**
	 * The object stored here is what the next call passes to the loader as the current reference.
	 */
	public Estagio getEstagio() {
		lazyLoad();
		Estagio field = super.getEstagio();
		Estagio field2 = (Estagio) lfl.loadLazyField(field, this.idEstagio, Estagio.class);
		super.setEstagio(field2);
		return field2;
	}

	/**
	 * Value getters do nothing beyond triggering the pending load, so the first read of any of
	 * them can be the call that fetches the whole object.
	 */
	public BigDecimal getProdutividade() {
		lazyLoad();
		return super.getProdutividade();
	}
	
	public BigDecimal getProducao() {
		lazyLoad();
		return super.getProducao();
	}
	
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
	
	public BigDecimal getTamanhoArea() {
		lazyLoad();
		return super.getTamanhoArea();
	}
	
	public Date getData() {
		lazyLoad();
		return super.getData();
	}
	
	public String getObservacaoIntegracao() {
		lazyLoad();
		return super.getObservacaoIntegracao();
	}
	
	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
	}
	
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
	
	public long getWsVersao() {
		lazyLoad();
		return super.getWsVersao();
	}
	
	/**
	 * Hora is held as a String and returned as stored, with no parsing here.
	 */
	public String getHora() {
		lazyLoad();
		return super.getHora();
	}
	
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
}
