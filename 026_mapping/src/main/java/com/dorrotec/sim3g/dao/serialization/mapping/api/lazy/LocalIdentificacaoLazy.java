/*
 * Lazy-loading subclass of LocalIdentificacao with two relations, TipoIdentificacao and Local,
 * each held as a long id until its getter asks the ILazyFieldLoader for the entity. Several scalar
 * accessors call lazyLoad, which runs the attached ILazyLoader once, and setters set modificado
 * only on a real change. The relation getters require setLazyFieldLoader to have been called
 * first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class LocalIdentificacaoLazy extends LocalIdentificacao implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Becomes true only when a setter actually changes a value; setModificado is the only way to
	 * clear it.
	 */
	private boolean modificado = false;
	/**
	 * Ids held until an entity is stored; each is zeroed when null is set as the entity.
	 */
	private long idTipoIdentificacao;
	private long idLocal;

	@Override
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped after its single run, so repeated calls cost nothing.
	 */
	@Override
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(final boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdLocalIdentificacao(final long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalIdentificacao(), val)) {
			super.setIdLocalIdentificacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(final byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
			this.modificado = true;
		}
	}

	public void setTipoIdentificacao(final long idTipoIdentificacao) {
		this.idTipoIdentificacao = idTipoIdentificacao;
	}

	/**
	 * Compares without calling lazyLoad and reads the current entity through super, so neither
	 * loader runs here; null zeroes the held id.
	 */
	@Override
	public void setTipoIdentificacao(final TipoIdentificacao val) {
		if (!TypeComparator.iguais(super.getTipoIdentificacao(), val, this.idTipoIdentificacao)) {
			super.setTipoIdentificacao(val);
			if (val == null) {
				this.idTipoIdentificacao = 0L;
			}
			this.modificado = true;
		}
	}

	public void setLocal(final long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(final Local val) {
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) {
				this.idLocal = 0L;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setDocumentoIdentificacao(final String val) {
		if (!TypeComparator.iguais(super.getDocumentoIdentificacao(), val)) {
			super.setDocumentoIdentificacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataExpedicao(final java.util.Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataExpedicao(), val)) {
			super.setDataExpedicao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataVencimento(final java.util.Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataVencimento(), val)) {
			super.setDataVencimento(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(final String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(final long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Returns the stored entity's key if one is present, otherwise the held id, without loading
	 * anything. Example: setTipoIdentificacao(4L) alone makes it return 4.
	 */
	public long getIdTipoIdentificacao() {
		final TipoIdentificacao entity = super.getTipoIdentificacao();
		return (entity == null) ? this.idTipoIdentificacao : entity.getPK();
	}

	public long getIdLocal() {
		final Local entity = super.getLocal();
		return (entity == null) ? this.idLocal : entity.getPK();
	}

	/**
	 * The loaded entity is cached through super.setTipoIdentificacao, so resolving the relation
	 * does not mark the object modified.
	 */
	@Override
	public TipoIdentificacao getTipoIdentificacao() {
		final TipoIdentificacao loaded = (TipoIdentificacao) this.lfl.loadLazyField(super.getTipoIdentificacao(), this.idTipoIdentificacao, TipoIdentificacao.class);
		super.setTipoIdentificacao(loaded);
		return loaded;
	}

	@Override
	public Local getLocal() {
		final Local loaded = (Local) this.lfl.loadLazyField(super.getLocal(), this.idLocal, Local.class);
		super.setLocal(loaded);
		return loaded;
	}

	/**
	 * Loads first; getDocumentoIdentificacao below reads its field directly without loading.
	 */
	@Override
	public byte getIdnExportadoERP() {
		this.lazyLoad();
		return super.getIdnExportadoERP();
	}

	/**
	 * Returns the field without calling lazyLoad, and setDocumentoIdentificacao also skips
	 * loading.
	 */
	@Override
	public String getDocumentoIdentificacao() {
		return super.getDocumentoIdentificacao();
	}

	@Override
	public java.util.Date getDataExpedicao() {
		this.lazyLoad();
		return super.getDataExpedicao();
	}

	/**
	 * Loads before reading, like the other date getter.
	 */
	@Override
	public java.util.Date getDataVencimento() {
		this.lazyLoad();
		return super.getDataVencimento();
	}

}
