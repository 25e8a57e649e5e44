/*
 * Wraps an OportunidadeAnexoCad entity so that its data can be filled in on first use and its
 * changes can be detected. Most accessors first call lazyLoad, which passes the object once to the
 * ILazyLoader and then drops it. Each overridden setter writes to the superclass and sets
 * modificado only when TypeComparator.iguais reports a different value. The related Oportunidade
 * is kept as a bare id until getOportunidade asks the ILazyFieldLoader to resolve it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;

import java.util.Date;

public class OportunidadeAnexoCadLazy extends OportunidadeAnexoCad implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Starts false. Any overridden setter that really changes a value sets it, and only
	 * setModificado clears it.
	 */
	private boolean modificado = false;
	/**
	 * Foreign key of the Oportunidade, used while no Oportunidade object is held;
	 * setOportunidade(null) resets it to 0.
	 */
	private long idOportunidade;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader reference is cleared only after load returns normally. If load throws, the next
	 * accessor call retries it; after a success, later calls do nothing.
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
	public void setIdOportunidadeAnexoCad(long val) {
		lazyLoad();
		// Setters load first so the comparison sees the loaded value rather than the unloaded
		// state. Setting an equal value writes nothing and leaves modificado untouched.
		if (!TypeComparator.iguais(super.getIdOportunidadeAnexoCad(), val)) {
			super.setIdOportunidadeAnexoCad(val);
			modificado = true;
		}
	}

	@Override
	public void setNomeArquivo(String val) {
		// Unlike most setters, this one does not call lazyLoad, and neither does setData. Both
		// compare against whatever value is already held.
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
	 * Records only the key: no loading, no comparison, and modificado is left as it was.
	 */
	public void setOportunidade(long idOportunidade) {
		this.idOportunidade = idOportunidade;
	}

	@Override
	public void setOportunidade(Oportunidade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOportunidade(), val, idOportunidade)) {
			super.setOportunidade(val);
			// Clearing the relation also zeros the key, so getIdOportunidade returns 0 afterward
			// instead of an old id.
			if (val == null) {
				idOportunidade = 0L;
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
		// A held entity's key wins over the stored id. With idOportunidade 42 and no entity, this
		// returns 42; once an entity with PK 7 is held, it returns 7.
		return entity == null ? idOportunidade : entity.getPK();
	}

	public Oportunidade getOportunidade() {
		lazyLoad();
		Oportunidade field = super.getOportunidade();
		// setLazyFieldLoader must have been called first, because lfl is dereferenced here without
		// a check. The held object and the stored key go to loadLazyField, and its result replaces
		// the held reference.
		field = (Oportunidade) lfl.loadLazyField(field, idOportunidade, Oportunidade.class);
		// Writing through super skips the override, so resolving the reference does not set
		// modificado.
		super.setOportunidade(field);
		return field;
	}

	/**
	 * getNomeArquivo and getData skip lazyLoad and return only what is already set.
	 */
	public String getNomeArquivo() {
		return super.getNomeArquivo();
	}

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
