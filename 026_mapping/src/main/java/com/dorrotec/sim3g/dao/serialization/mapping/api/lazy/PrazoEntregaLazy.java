/*
 * Wraps a PrazoEntrega entity so its data is filled in on demand. An ILazyLoader populates the
 * whole object once, on first access, and an ILazyFieldLoader resolves each associated entity from
 * a stored numeric id. Overridden setters first trigger that one-time load, then write through to
 * the superclass and raise the modificado flag only when TypeComparator reports a change. Each
 * association keeps a raw id beside the object reference: the long overloads fill the id, the
 * getId methods prefer the referenced object's key, and the object getters put the resolved object
 * into the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PrazoEntrega;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.math.BigDecimal;

public class PrazoEntregaLazy extends PrazoEntrega implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Raw foreign keys, one per association, used while the matching object reference is null. The
	 * long overloads set them, and the object setters reset them to 0 when given null.
	 */
	private long idLocalFilial;
	private long idCidadeOrigem;
	private long idCidadeDestino;
	private long idUnidadeFedOrigem;
	private long idUnidadeFedDestino;
	private long idSegmento;
	private long idGrupoProduto;
	/**
	 * One-shot loader for the whole entity; while it is non-null the data has not been loaded yet.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves single associations from a raw id. The association getters call it without a null
	 * check, so it has to be set before any of them runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. Setters raise it only when a value actually changes.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once. It is cleared right after load returns, so every later call
	 * from a setter or getter does nothing.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets outside code set or clear the dirty flag directly; the setters only ever set it to
	 * true.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * The load runs before the comparison so the new value is checked against loaded state rather
	 * than the unloaded default. The field is written and flagged only when iguais reports a
	 * difference, so repeating the current value leaves modificado as it was.
	 */
	@Override
	public void setIdPrazoEntrega(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPrazoEntrega(), val)) {
			super.setIdPrazoEntrega(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoPrazo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoPrazo(), val)) {
			super.setSglTipoPrazo(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoEntrega(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoEntrega(), val)) {
			super.setSglTipoEntrega(val);
			modificado = true;
		}
	}

	@Override
	public void setPrazo(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrazo(), val)) {
			super.setPrazo(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the raw id: no load, no dirty flag, and any object reference already held stays
	 * in place. Because getIdLocalFilial prefers that object, with a Local of key 7 held, calling
	 * setLocalFilial(9L) still leaves it returning 7.
	 */
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	/**
	 * The stored raw id goes into the comparison alongside the current reference. A null argument
	 * also resets the raw id to 0, so both getIdLocalFilial and the later lazy lookup then see id
	 * 0. The other object setters below follow the same pattern.
	 */
	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) {
				idLocalFilial = 0;
			}
			modificado = true;
		}
	}

	public void setCidadeOrigem(long idCidadeOrigem) {
		this.idCidadeOrigem = idCidadeOrigem;
	}

	@Override
	public void setCidadeOrigem(Cidade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCidadeOrigem(), val, idCidadeOrigem)) {
			super.setCidadeOrigem(val);
			if (val == null) {
				idCidadeOrigem = 0;
			}
			modificado = true;
		}
	}

	public void setCidadeDestino(long idCidadeDestino) {
		this.idCidadeDestino = idCidadeDestino;
	}

	@Override
	public void setCidadeDestino(Cidade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCidadeDestino(), val, idCidadeDestino)) {
			super.setCidadeDestino(val);
			if (val == null) {
				idCidadeDestino = 0;
			}
			modificado = true;
		}
	}

	public void setUnidadeFedOrigem(long idUnidadeFedOrigem) {
		this.idUnidadeFedOrigem = idUnidadeFedOrigem;
	}

	@Override
	public void setUnidadeFedOrigem(UnidadeFederativa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeFedOrigem(), val, idUnidadeFedOrigem)) {
			super.setUnidadeFedOrigem(val);
			if (val == null) {
				idUnidadeFedOrigem = 0;
			}
			modificado = true;
		}
	}

	public void setUnidadeFedDestino(long idUnidadeFedDestino) {
		this.idUnidadeFedDestino = idUnidadeFedDestino;
	}

	@Override
	public void setUnidadeFedDestino(UnidadeFederativa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeFedDestino(), val, idUnidadeFedDestino)) {
			super.setUnidadeFedDestino(val);
			if (val == null) {
				idUnidadeFedDestino = 0;
			}
			modificado = true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);
			if (val == null) {
				idSegmento = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
			super.setGrupoProduto(val);
			if (val == null) {
				idGrupoProduto = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * Inherited common fields use the same load, compare and flag sequence as the other scalar
	 * setters.
	 */
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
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

	/**
	 * Returns the referenced object's key if there is one, else the raw id. For example, after
	 * only setLocalFilial(42L) it returns 42; once a Local with key 7 is set, it returns 7.
	 */
	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return (entity == null) ? idLocalFilial : entity.getPK();
	}

	public long getIdCidadeOrigem() {
		lazyLoad();
		Cidade entity = super.getCidadeOrigem();
		return (entity == null) ? idCidadeOrigem : entity.getPK();
	}

	public long getIdCidadeDestino() {
		lazyLoad();
		Cidade entity = super.getCidadeDestino();
		return (entity == null) ? idCidadeDestino : entity.getPK();
	}

	public long getIdUnidadeFedOrigem() {
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFedOrigem();
		return (entity == null) ? idUnidadeFedOrigem : entity.getPK();
	}

	public long getIdUnidadeFedDestino() {
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFedDestino();
		return (entity == null) ? idUnidadeFedDestino : entity.getPK();
	}

	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null) ? idSegmento : entity.getPK();
	}

	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null) ? idGrupoProduto : entity.getPK();
	}

	/**
	 * Hands the current reference, the raw id and the target class to the field loader, then
	 * stores the result through the superclass setter. Going around this class's override means
	 * resolving a reference never counts as a modification and never resets the raw id when the
	 * result is null.
	 */
	@Override
	public Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field);
		return field;
	}

	@Override
	public Cidade getCidadeOrigem() {
		lazyLoad();
		Cidade field = super.getCidadeOrigem();
		field = (Cidade) lfl.loadLazyField(field, idCidadeOrigem, Cidade.class);
		super.setCidadeOrigem(field);
		return field;
	}

	@Override
	public Cidade getCidadeDestino() {
		lazyLoad();
		Cidade field = super.getCidadeDestino();
		field = (Cidade) lfl.loadLazyField(field, idCidadeDestino, Cidade.class);
		super.setCidadeDestino(field);
		return field;
	}

	@Override
	public UnidadeFederativa getUnidadeFedOrigem() {
		lazyLoad();
		UnidadeFederativa field = super.getUnidadeFedOrigem();
		field = (UnidadeFederativa) lfl.loadLazyField(field, idUnidadeFedOrigem, UnidadeFederativa.class);
		super.setUnidadeFedOrigem(field);
		return field;
	}

	@Override
	public UnidadeFederativa getUnidadeFedDestino() {
		lazyLoad();
		UnidadeFederativa field = super.getUnidadeFedDestino();
		field = (UnidadeFederativa) lfl.loadLazyField(field, idUnidadeFedDestino, UnidadeFederativa.class);
		super.setUnidadeFedDestino(field);
		return field;
	}

	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		field = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field);
		return field;
	}

	@Override
	public GrupoProduto getGrupoProduto() {
		lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		field = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(field);
		return field;
	}

	/**
	 * Plain getters also trigger the one-time load, so they never return values from before it
	 * ran.
	 */
	@Override
	public String getSglTipoPrazo() {
		lazyLoad();
		return super.getSglTipoPrazo();
	}

	@Override
	public String getSglTipoEntrega() {
		lazyLoad();
		return super.getSglTipoEntrega();
	}

	@Override
	public BigDecimal getPrazo() {
		lazyLoad();
		return super.getPrazo();
	}
}
