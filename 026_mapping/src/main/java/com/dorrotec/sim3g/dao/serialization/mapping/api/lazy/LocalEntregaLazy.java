/*
 * Subclass of the LocalEntrega entity that defers loading. Scalar getters and setters first call
 * lazyLoad, which runs the attached ILazyLoader once and then drops it. Each of the six to-one
 * relations (two Local references, Segmento, Parceiro, ContatoPessoa and Usuario) is held as a raw
 * long id until its getter asks the ILazyFieldLoader to resolve it. Setters compare the new value
 * with the stored one and raise the modificado flag only on a real change, so callers can tell
 * whether the object differs from what was loaded. setLazyFieldLoader must be called before any
 * relation getter, since those getters call lfl without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Extends the entity so an instance can be used wherever a LocalEntrega is expected, while adding
 * the ILazy hooks for loading and change tracking.
 */
public class LocalEntregaLazy extends LocalEntrega implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending whole-object loader; it stays non-null until lazyLoad has run it once.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves relation ids to entities on demand; every relation getter calls it, so it must be
	 * attached before any of them runs.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Dirty flag: any setter whose value differs from the stored one sets it to true, and only
	 * setModificado clears it.
	 */
	private boolean modificado = false;
	/**
	 * Relation ids used while the matching entity is not stored; each one is reset to 0 when null
	 * is passed to the entity setter. Example: setLocal(42L) followed by getIdLocal() returns 42
	 * as long as no Local entity is stored.
	 */
	private long idLocalfilial;
	private long idLocal;
	private long idSegmento;
	private long idParceiro;
	private long idContatoPessoa;
	private long idUsuario;

	@Override
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the field after the call turns later calls into no-ops, so the loader runs at most
	 * once; attaching a new loader through setLazyLoader arms it again.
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

	/**
	 * Loads first so the comparison is made against the loaded value rather than an unloaded
	 * default; an equal value leaves the dirty flag untouched.
	 */
	@Override
	public void setIdLocalEntrega(final long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalEntrega(), val)) {
			super.setIdLocalEntrega(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the id for later resolution by getLocalfilial; it neither stores an entity nor
	 * sets modificado, so filling in ids does not make the object dirty.
	 */
	public void setLocalfilial(final long idLocalfilial) {
		this.idLocalfilial = idLocalfilial;
	}

	/**
	 * Passes the held id to the comparison along with both entities, and reads the current entity
	 * through super so that comparing never calls the field loader. On a change it stores the
	 * entity; null also zeroes the held id, so getIdLocalfilial then returns 0 and getLocalfilial
	 * passes 0 to the field loader.
	 */
	@Override
	public void setLocalfilial(final Local val) {
		if (!TypeComparator.iguais(super.getLocalfilial(), val, this.idLocalfilial)) {
			super.setLocalfilial(val);
			if (val == null) {
				this.idLocalfilial = 0L;
			}
			this.modificado = true;
		}
	}

	/**
	 * Same pattern as the Localfilial pair: the long overload only records the id, and the entity
	 * overload compares with the held id and zeroes it on null.
	 */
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

	public void setSegmento(final long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(final Segmento val) {
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
			super.setSegmento(val);
			if (val == null) {
				this.idSegmento = 0L;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(final long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(final Parceiro val) {
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				this.idParceiro = 0L;
			}
			this.modificado = true;
		}
	}

	public void setContatoPessoa(final long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}

	@Override
	public void setContatoPessoa(final ContatoPessoa val) {
		if (!TypeComparator.iguais(super.getContatoPessoa(), val, this.idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val == null) {
				this.idContatoPessoa = 0L;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(final long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(final Usuario val) {
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0L;
			}
			this.modificado = true;
		}
	}

	/**
	 * Each scalar setter has this shape: load, compare with the superclass value, and store and
	 * flag only on change. A value that TypeComparator.iguais deems equal to the stored one leaves
	 * modificado as it was.
	 */
	@Override
	public void setNumeroDiasMinimo(final java.math.BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroDiasMinimo(), val)) {
			super.setNumeroDiasMinimo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setNumeroDiasPadrao(final java.math.BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroDiasPadrao(), val)) {
			super.setNumeroDiasPadrao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnRecebeDomingo(final byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRecebeDomingo(), val)) {
			super.setIdnRecebeDomingo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnRecebeSegunda(final byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRecebeSegunda(), val)) {
			super.setIdnRecebeSegunda(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnRecebeTerca(final byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRecebeTerca(), val)) {
			super.setIdnRecebeTerca(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnRecebeQuarta(final byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRecebeQuarta(), val)) {
			super.setIdnRecebeQuarta(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnRecebeQuinta(final byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRecebeQuinta(), val)) {
			super.setIdnRecebeQuinta(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnRecebeSexta(final byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRecebeSexta(), val)) {
			super.setIdnRecebeSexta(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnRecebeSabado(final byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRecebeSabado(), val)) {
			super.setIdnRecebeSabado(val);
			this.modificado = true;
		}
	}

	@Override
	public void setHoraInicio(final String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getHoraInicio(), val)) {
			super.setHoraInicio(val);
			this.modificado = true;
		}
	}

	@Override
	public void setHoraFim(final String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getHoraFim(), val)) {
			super.setHoraFim(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCepInicial(final String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCepInicial(), val)) {
			super.setCepInicial(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCepFinal(final String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCepFinal(), val)) {
			super.setCepFinal(val);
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

	/**
	 * The version number is tracked like any data field, so changing it also sets modificado.
	 */
	@Override
	public void setWsVersao(final long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Returns the primary key of the stored entity when one is present, otherwise the held id.
	 * Example: after setLocalfilial(5L) it returns 5; once an entity whose getPK() is 9 is stored
	 * it returns 9, whatever the held id is. It reads through super, so it never calls the field
	 * loader.
	 */
	public long getIdLocalfilial() {
		final Local entity = super.getLocalfilial();
		return (entity == null) ? this.idLocalfilial : entity.getPK();
	}

	public long getIdLocal() {
		final Local entity = super.getLocal();
		return (entity == null) ? this.idLocal : entity.getPK();
	}

	public long getIdSegmento() {
		final Segmento entity = super.getSegmento();
		return (entity == null) ? this.idSegmento : entity.getPK();
	}

	public long getIdParceiro() {
		final Parceiro entity = super.getParceiro();
		return (entity == null) ? this.idParceiro : entity.getPK();
	}

	public long getIdContatoPessoa() {
		final ContatoPessoa entity = super.getContatoPessoa();
		return (entity == null) ? this.idContatoPessoa : entity.getPK();
	}

	public long getIdUsuario() {
		final Usuario entity = super.getUsuario();
		return (entity == null) ? this.idUsuario : entity.getPK();
	}

	/**
	 * Hands the stored entity, the held id and the target class to the field loader, then caches
	 * the result through super.setLocalfilial. Going through super keeps the caching step out of
	 * the overriding setter, so resolving a relation never sets modificado.
	 */
	@Override
	public Local getLocalfilial() {
		final Local loaded = (Local) this.lfl.loadLazyField(super.getLocalfilial(), this.idLocalfilial, Local.class);
		super.setLocalfilial(loaded);
		return loaded;
	}

	@Override
	public Local getLocal() {
		final Local loaded = (Local) this.lfl.loadLazyField(super.getLocal(), this.idLocal, Local.class);
		super.setLocal(loaded);
		return loaded;
	}

	@Override
	public Segmento getSegmento() {
		final Segmento loaded = (Segmento) this.lfl.loadLazyField(super.getSegmento(), this.idSegmento, Segmento.class);
		super.setSegmento(loaded);
		return loaded;
	}

	@Override
	public Parceiro getParceiro() {
		final Parceiro loaded = (Parceiro) this.lfl.loadLazyField(super.getParceiro(), this.idParceiro, Parceiro.class);
		super.setParceiro(loaded);
		return loaded;
	}

	@Override
	public ContatoPessoa getContatoPessoa() {
		final ContatoPessoa loaded = (ContatoPessoa) this.lfl.loadLazyField(super.getContatoPessoa(), this.idContatoPessoa, ContatoPessoa.class);
		super.setContatoPessoa(loaded);
		return loaded;
	}

	@Override
	public Usuario getUsuario() {
		final Usuario loaded = (Usuario) this.lfl.loadLazyField(super.getUsuario(), this.idUsuario, Usuario.class);
		super.setUsuario(loaded);
		return loaded;
	}

	/**
	 * Scalar getters load the whole object first, so a value filled in by the loader is visible on
	 * the first read.
	 */
	@Override
	public java.math.BigDecimal getNumeroDiasMinimo() {
		this.lazyLoad();
		return super.getNumeroDiasMinimo();
	}

	@Override
	public java.math.BigDecimal getNumeroDiasPadrao() {
		this.lazyLoad();
		return super.getNumeroDiasPadrao();
	}

	@Override
	public byte getIdnRecebeDomingo() {
		this.lazyLoad();
		return super.getIdnRecebeDomingo();
	}

	@Override
	public byte getIdnRecebeSegunda() {
		this.lazyLoad();
		return super.getIdnRecebeSegunda();
	}

	@Override
	public byte getIdnRecebeTerca() {
		this.lazyLoad();
		return super.getIdnRecebeTerca();
	}

	@Override
	public byte getIdnRecebeQuarta() {
		this.lazyLoad();
		return super.getIdnRecebeQuarta();
	}

	@Override
	public byte getIdnRecebeQuinta() {
		this.lazyLoad();
		return super.getIdnRecebeQuinta();
	}

	@Override
	public byte getIdnRecebeSexta() {
		this.lazyLoad();
		return super.getIdnRecebeSexta();
	}

	@Override
	public byte getIdnRecebeSabado() {
		this.lazyLoad();
		return super.getIdnRecebeSabado();
	}

	/**
	 * The time strings are returned exactly as the superclass holds them after loading; no parsing
	 * or format check happens here.
	 */
	@Override
	public String getHoraInicio() {
		this.lazyLoad();
		return super.getHoraInicio();
	}

	@Override
	public String getHoraFim() {
		this.lazyLoad();
		return super.getHoraFim();
	}

	@Override
	public String getCepInicial() {
		this.lazyLoad();
		return super.getCepInicial();
	}

	/**
	 * Like every other scalar getter here, it triggers lazyLoad before delegating to the
	 * superclass.
	 */
	@Override
	public String getCepFinal() {
		this.lazyLoad();
		return super.getCepFinal();
	}

}
