/*
 * Wraps a RegistroPonto so that its data is filled in on first use and its changes are tracked. A
 * one-shot ILazyLoader runs through lazyLoad before nearly every getter and setter. An
 * ILazyFieldLoader resolves the four associated entities from ids kept here when only the key is
 * known. Each overriding setter compares the new value with the current one through
 * TypeComparator.iguais and sets modificado only when they differ, so assigning an equal value
 * leaves the record unchanged. The long setters, the id getters and the entity getters share the
 * id fields, so an association can be set by key and later read as a resolved entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.util.Date;

public class RegistroPontoLazy extends RegistroPonto implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader for this object. lazyLoad clears it once load returns, so later accesses skip
	 * it; if load throws, it stays set and the next access tries again.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves an association from its current value and stored id. It must be set before any
	 * entity getter is called, because those getters dereference it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. A setter sets it to true only when the value actually changes, and only
	 * setModificado sets it back.
	 */
	private boolean modificado = false;
	/**
	 * Key of the associated Usuario while only the id is known. getIdUsuario falls back to it
	 * while the entity is null, and getUsuario passes it to the field loader.
	 */
	private long idUsuario;
	private long idPontoGps;
	private long idTipoJustificativaPonto;
	private long idTipoRegistroPonto;

	/**
	 * Bean Constructor
	 */
	public RegistroPontoLazy() { 
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	
	/**
	 * Only the first call does any work, because the loader is dropped afterwards. Calling this at
	 * the start of the accessors is what makes the object look fully loaded to callers.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * This is the only way to clear the flag; no setter ever resets it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}	

	@Override
	public void setIdRegistroPonto(long val){
		// Loading first means the comparison uses the stored value rather than the unfilled
		// default, so writing back the same id does not mark the record modified.
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdRegistroPonto(), val) ) {
			super.setIdRegistroPonto(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idUsuario Identificador do(a) this
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}	
	
	@Override
	public void setUsuario(Usuario val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getUsuario(), val, this.idUsuario) ) {
			super.setUsuario(val);
			// Clearing the entity also zeroes the key, so getIdUsuario returns 0 and the field
			// loader gets 0 instead of the old key. A non-null entity leaves the key as it is,
			// because getIdUsuario prefers the entity's PK.
			if (val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * @param idPontoGps Identificador do(a) this
	 */
	public void setPontoGps(long idPontoGps) {
		this.idPontoGps = idPontoGps;
	}	
	
	@Override
	public void setPontoGps(PontoGps val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getPontoGps(), val, this.idPontoGps) ) {
			super.setPontoGps(val);
			// Same rule as for Usuario: a null entity resets idPontoGps to 0.
			if (val == null) {
				this.idPontoGps = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * @param idTipoJustificativaPonto Identificador do(a) this
	 */
	public void setTipoJustificativaPonto(long idTipoJustificativaPonto) {
		this.idTipoJustificativaPonto = idTipoJustificativaPonto;
	}	
	
	@Override
	public void setTipoJustificativaPonto(TipoJustificativaPonto val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getTipoJustificativaPonto(), val, this.idTipoJustificativaPonto) ) {
			super.setTipoJustificativaPonto(val);
			if (val == null) {
				this.idTipoJustificativaPonto = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setDataRegistro(Date val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getDataRegistro(), val) ) {
			super.setDataRegistro(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHoraRegistro(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getHoraRegistro(), val) ) {
			super.setHoraRegistro(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHoraRegistroOriginal(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getHoraRegistroOriginal(), val) ) {
			super.setHoraRegistroOriginal(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setObservacao(String val){
		// Neither this setter nor getObservacao triggers the pending load, so both work on
		// whatever the entity holds at the time of the call.
		if ( ! TypeComparator.iguais(super.getObservacao(), val) ) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnAusencia(byte val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdnAusencia(), val) ) {
			super.setIdnAusencia(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHoraInicioAusencia(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getHoraInicioAusencia(), val) ) {
			super.setHoraInicioAusencia(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHoraFimAusencia(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getHoraFimAusencia(), val) ) {
			super.setHoraFimAusencia(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setImagem(byte[] val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getImagem(), val) ) {
			super.setImagem(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnDiaTodo(byte val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdnDiaTodo(), val) ) {
			super.setIdnDiaTodo(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idTipoRegistroPonto Identificador do(a) this
	 */
	public void setTipoRegistroPonto(long idTipoRegistroPonto) {
		this.idTipoRegistroPonto = idTipoRegistroPonto;
	}	
	
	@Override
	public void setTipoRegistroPonto(TipoRegistroPonto val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getTipoRegistroPonto(), val, this.idTipoRegistroPonto) ) {
			super.setTipoRegistroPonto(val);
			if (val == null) {
				this.idTipoRegistroPonto = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override	
	public void setCodigoERP(String val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}	
	
	@Override
	public void setWsVersao(long val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportadoErp(byte val){
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdnExportadoErp(), val) ) {
			super.setIdnExportadoErp(val);
			this.modificado = true;
		}
	}

	/**
	 * @return Retorna o(a) idUsuario
	 */	
	public long getIdUsuario() {
		// A present entity's PK wins over the stored id, which is only the fallback while the
		// entity is null. Example: after setUsuario(42L) this returns 42, and after an entity with
		// PK 7 is set it returns 7.
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	/**
	 * @return Retorna o(a) idPontoGps
	 */	
	public long getIdPontoGps() {
		lazyLoad();
		PontoGps entity = super.getPontoGps();
		return entity == null ? this.idPontoGps : entity.getPK();
	}
	
	/**
	 * @return Retorna o(a) idTipoJustificativaPonto
	 */	
	public long getIdTipoJustificativaPonto() {
		lazyLoad();
		TipoJustificativaPonto entity = super.getTipoJustificativaPonto();
		return entity == null ? this.idTipoJustificativaPonto : entity.getPK();
	}
	
	/**
	 * @return Retorna o(a) idTipoRegistroPonto
	 */	
	public long getIdTipoRegistroPonto() {
		lazyLoad();
		TipoRegistroPonto entity = super.getTipoRegistroPonto();
		return entity == null ? this.idTipoRegistroPonto : entity.getPK();
	}

	/**
	 * @return Entidade associada
	 */
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		// The field loader receives the current entity (possibly null) and the stored id, and
		// returns the entity to use. Writing it back through super.setUsuario skips this class's
		// dirty check, so resolving a reference never marks the record modified, and later calls
		// pass the resolved entity in.
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	/**
	 * @return Entidade associada
	 */
	@Override
	public PontoGps getPontoGps() {
		lazyLoad();
		PontoGps field = super.getPontoGps();
		// Same resolution as getUsuario, keyed by idPontoGps.
		field = (PontoGps) this.lfl.loadLazyField(field, this.idPontoGps, PontoGps.class);
		super.setPontoGps(field);
		return field;
	}

	/**
	 * @return Entidade associada
	 */
	@Override
	public TipoJustificativaPonto getTipoJustificativaPonto() {
		lazyLoad();
		TipoJustificativaPonto field = super.getTipoJustificativaPonto();
		field = (TipoJustificativaPonto) this.lfl.loadLazyField(field, this.idTipoJustificativaPonto, TipoJustificativaPonto.class);
		super.setTipoJustificativaPonto(field);
		return field;
	}

	/**
	 * @return Retorna o(a) dataRegistro
	 */	
	@Override
	public Date getDataRegistro() {
		// The plain getters load first and then return the superclass value unchanged.
		lazyLoad();
		return super.getDataRegistro();
	}
	
	/**
	 * @return Retorna o(a) horaRegistro
	 */	
	@Override
	public String getHoraRegistro() {
		lazyLoad();
		return super.getHoraRegistro();
	}
	
	/**
	 * @return Retorna o(a) horaRegistroOriginal
	 */	
	@Override
	public String getHoraRegistroOriginal() {
		lazyLoad();
		return super.getHoraRegistroOriginal();
	}
	
	/**
	 * @return Retorna o(a) observacao
	 */	
	@Override
	public String getObservacao() {
		return super.getObservacao();
	}
	
	/**
	 * @return Retorna o(a) idnAusencia
	 */	
	@Override
	public byte getIdnAusencia() {
		lazyLoad();
		return super.getIdnAusencia();
	}
	
	/**
	 * @return Retorna o(a) horaInicioAusencia
	 */	
	@Override
	public String getHoraInicioAusencia() {
		lazyLoad();
		return super.getHoraInicioAusencia();
	}
	
	/**
	 * @return Retorna o(a) horaFimAusencia
	 */	
	@Override
	public String getHoraFimAusencia() {
		lazyLoad();
		return super.getHoraFimAusencia();
	}
	
	/**
	 * @return Retorna o(a) imagem
	 */	
	@Override
	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}
	
	/**
	 * @return Retorna o(a) idnDiaTodo
	 */	
	@Override
	public byte getIdnDiaTodo() {
		lazyLoad();
		return super.getIdnDiaTodo();
	}

	/**
	 * @return Entidade associada
	 */
	@Override
	public TipoRegistroPonto getTipoRegistroPonto() {
		lazyLoad();
		TipoRegistroPonto field = super.getTipoRegistroPonto();
		// Same resolution as getUsuario, keyed by idTipoRegistroPonto; the result is stored
		// without setting modificado.
		field = (TipoRegistroPonto) this.lfl.loadLazyField(field, this.idTipoRegistroPonto, TipoRegistroPonto.class);
		super.setTipoRegistroPonto(field);
		return field;
	}
	
	@Override
	public byte getIdnExportadoErp(){
		lazyLoad();
		return super.getIdnExportadoErp();
	}

}
