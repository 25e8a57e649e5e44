/*
 * Gives an OportunidadeAnexo entity deferred loading and change tracking. Five related entities
 * (Oportunidade, TipoOportunidadeEtapa, EtapaTipoEtapa, OportunidadeEtapa, Usuario) are held as
 * bare long keys until requested. Most accessors start with lazyLoad, which passes the object once
 * to the ILazyLoader and then discards it. Overridden setters write to the superclass and set
 * modificado only when TypeComparator.iguais finds a difference. Each relation has a long setter
 * that records its key, an id getter that prefers the held entity's PK, and an object getter that
 * has the ILazyFieldLoader resolve the key and stores the result without marking the object
 * modified.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class OportunidadeAnexoLazy extends OportunidadeAnexo implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Starts false. Only the overridden setters set it, and only setModificado clears it.
	 */
	private boolean modificado = false;
	/**
	 * Pending foreign keys, one per relation. Each is read by its id getter when no entity is held
	 * and passed to loadLazyField by its object getter. Setting a relation to null zeros its key.
	 */
	private long idOportunidade;
	private long idTipoOportunidadeEtapa;
	private long idEtapaTipoEtapa;
	private long idOportunidadeEtapa;
	private long idUsuario;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The reference is nulled only after load returns normally, so a failed load leaves it in
	 * place and the next accessor retries. After a success, later calls do nothing.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdOportunidadeAnexo(long val) {
		lazyLoad();
		// Loading comes before the comparison so the old value being compared is the loaded one.
		// An equal value is not written and leaves modificado as it was.
		if (!TypeComparator.iguais(super.getIdOportunidadeAnexo(), val)) {
			super.setIdOportunidadeAnexo(val);
			modificado = true;
		}
	}

	@Override
	public void setNomeArquivo(String val) {
		// No lazyLoad here or in setData, so these compare against the currently held value even
		// before the loader has run.
		if (!TypeComparator.iguais(super.getNomeArquivo(), val)) {
			super.setNomeArquivo(val);
			modificado = true;
		}
	}

	@Override
	public void setArquivo(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getArquivo(), val)) {
			super.setArquivo(val);
			modificado = true;
		}
	}

	@Override
	public void setData(Date val) {
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			modificado = true;
		}
	}

	@Override
	public void setHora(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHora(), val)) {
			super.setHora(val);
			modificado = true;
		}
	}

	@Override
	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	/**
	 * Stores just the key: no load, no comparison, and modificado is not touched. Seeding keys
	 * this way leaves the object unmodified.
	 */
	public void setOportunidade(long idOportunidade) {
		this.idOportunidade = idOportunidade;
	}

	@Override
	public void setOportunidade(Oportunidade val) {
		lazyLoad();
		// The three-argument form also receives the pending key recorded by setOportunidade(long).
		if (!TypeComparator.iguais(super.getOportunidade(), val, idOportunidade)) {
			super.setOportunidade(val);
			// Nulling the relation also zeros its key, so getIdOportunidade reports 0 and
			// getOportunidade asks for key 0 rather than an old one. A non-null value leaves the
			// stored key unchanged.
			if (val == null) {
				idOportunidade = 0L;
			}
			modificado = true;
		}
	}

	public void setTipoOportunidadeEtapa(long idTipoOportunidadeEtapa) {
		this.idTipoOportunidadeEtapa = idTipoOportunidadeEtapa;
	}

	@Override
	public void setTipoOportunidadeEtapa(TipoOportunidadeEtapa val) {
		lazyLoad();
		// Each relation below repeats this pattern: load, compare including the pending key,
		// write, zero the key on null, then flag.
		if (!TypeComparator.iguais(super.getTipoOportunidadeEtapa(), val, idTipoOportunidadeEtapa)) {
			super.setTipoOportunidadeEtapa(val);
			if (val == null) {
				idTipoOportunidadeEtapa = 0L;
			}
			modificado = true;
		}
	}

	public void setEtapaTipoEtapa(long idEtapaTipoEtapa) {
		this.idEtapaTipoEtapa = idEtapaTipoEtapa;
	}

	@Override
	public void setEtapaTipoEtapa(EtapaTipoEtapa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEtapaTipoEtapa(), val, idEtapaTipoEtapa)) {
			super.setEtapaTipoEtapa(val);
			if (val == null) {
				idEtapaTipoEtapa = 0L;
			}
			modificado = true;
		}
	}

	public void setOportunidadeEtapa(long idOportunidadeEtapa) {
		this.idOportunidadeEtapa = idOportunidadeEtapa;
	}

	@Override
	public void setOportunidadeEtapa(OportunidadeEtapa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOportunidadeEtapa(), val, idOportunidadeEtapa)) {
			super.setOportunidadeEtapa(val);
			if (val == null) {
				idOportunidadeEtapa = 0L;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setIdnExportadoErp(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
			super.setIdnExportadoErp(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoErp(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
			super.setCodigoErp(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public long getIdOportunidade() {
		lazyLoad();
		Oportunidade entity = super.getOportunidade();
		// A held entity's PK takes precedence. With key 15 recorded and no entity, this gives 15;
		// once an entity with PK 9 is held, it gives 9 even though the stored key is still 15.
		return entity == null ? idOportunidade : entity.getPK();
	}

	public long getIdTipoOportunidadeEtapa() {
		lazyLoad();
		TipoOportunidadeEtapa entity = super.getTipoOportunidadeEtapa();
		return entity == null ? idTipoOportunidadeEtapa : entity.getPK();
	}

	public long getIdEtapaTipoEtapa() {
		lazyLoad();
		EtapaTipoEtapa entity = super.getEtapaTipoEtapa();
		return entity == null ? idEtapaTipoEtapa : entity.getPK();
	}

	public long getIdOportunidadeEtapa() {
		lazyLoad();
		OportunidadeEtapa entity = super.getOportunidadeEtapa();
		return entity == null ? idOportunidadeEtapa : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public Oportunidade getOportunidade() {
		lazyLoad();
		Oportunidade field = super.getOportunidade();
		// lfl must have been set through setLazyFieldLoader, as it is dereferenced without a
		// check. The held object and the stored key go to loadLazyField, and whatever it returns
		// becomes the held reference.
		field = (Oportunidade) lfl.loadLazyField(field, idOportunidade, Oportunidade.class);
		// Storing through super skips the overriding setter, so resolving a relation neither
		// repeats the comparison nor sets modificado.
		super.setOportunidade(field);
		return field;
	}

	public TipoOportunidadeEtapa getTipoOportunidadeEtapa() {
		lazyLoad();
		TipoOportunidadeEtapa field = super.getTipoOportunidadeEtapa();
		// Works like getOportunidade but uses idTipoOportunidadeEtapa; the remaining object
		// getters do the same with their own keys.
		field = (TipoOportunidadeEtapa) lfl.loadLazyField(field, idTipoOportunidadeEtapa, TipoOportunidadeEtapa.class);
		super.setTipoOportunidadeEtapa(field);
		return field;
	}

	public EtapaTipoEtapa getEtapaTipoEtapa() {
		lazyLoad();
		EtapaTipoEtapa field = super.getEtapaTipoEtapa();
		field = (EtapaTipoEtapa) lfl.loadLazyField(field, idEtapaTipoEtapa, EtapaTipoEtapa.class);
		super.setEtapaTipoEtapa(field);
		return field;
	}

	public OportunidadeEtapa getOportunidadeEtapa() {
		lazyLoad();
		OportunidadeEtapa field = super.getOportunidadeEtapa();
		field = (OportunidadeEtapa) lfl.loadLazyField(field, idOportunidadeEtapa, OportunidadeEtapa.class);
		super.setOportunidadeEtapa(field);
		return field;
	}

	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	/**
	 * getNomeArquivo and getData return the held value without calling lazyLoad, unlike the other
	 * plain getters.
	 */
	public String getNomeArquivo() {
		return super.getNomeArquivo();
	}

	/**
	 * Loads first so the returned array is the one the loader filled in, not the unloaded state.
	 */
	public byte[] getArquivo() {
		lazyLoad();
		return super.getArquivo();
	}

	public Date getData() {
		return super.getData();
	}

	public String getHora() {
		lazyLoad();
		return super.getHora();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
}
