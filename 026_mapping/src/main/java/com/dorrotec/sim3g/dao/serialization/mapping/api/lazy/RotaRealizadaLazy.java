/*
 * Wraps a RotaRealizada so that its data is filled in on first use and changes are tracked. Every
 * overridden accessor first calls lazyLoad, which hands the object to the ILazyLoader once and
 * then drops it. Each related entity is held either as an object in the superclass or as a bare id
 * in this class. getIdX reads whichever of the two is present, and getX asks the ILazyFieldLoader
 * to turn the id into an object. Setters set the modificado flag only when the new value differs
 * from the current one, so the flag tells a caller whether anything changed since it was last
 * cleared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

public class RotaRealizadaLazy extends RotaRealizada implements ILazy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Foreign keys of the related entities, used while the matching superclass reference is null;
	 * setting a reference to null resets its id to 0.
	 */
	private long idAtendimento;
	private long idLocal;
	private long idParceiro;
	private long idRota;
	private long idTipoJustificativa;
	/**
	 * Runs at most once: lazyLoad clears it after a call to load returns, so null means the object
	 * is already filled or never needed filling.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before any reference getter such as getLocal is called, because those
	 * dereference it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag; only setters that change a value set it to true, and only setModificado sets it
	 * back.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * If load throws, lazyLoader is not cleared, so the next accessor call tries the load again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(final boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loads first so the comparison is made against the stored value rather than an unfilled
	 * default. When iguais reports the values as equal, nothing is written and modificado stays as
	 * it was; each scalar setter below follows the same pattern.
	 */
	@Override
	public void setIdRotaRealizada(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdRotaRealizada(), val))
		{
			super.setIdRotaRealizada(val);
			this.modificado = true;
		}
	}

	@Override
	public void setData(final java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val))
		{
			super.setData(val);
			this.modificado = true;
		}
	}

	@Override
	public void setHora(final String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHora(), val))
		{
			super.setHora(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the id of the related TipoJustificativa. It does not trigger lazyLoad, does not
	 * touch the superclass reference and does not mark the object modified.
	 */
	public void setTipoJustificativa(final long idTipoJustificativa) {
		this.idTipoJustificativa = idTipoJustificativa;
	}

	/**
	 * The stored id goes into the comparison as well, because the current relation may be known
	 * only by that id while the superclass reference is still null.
	 */
	@Override
	public void setTipoJustificativa(final TipoJustificativa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoJustificativa(), val, this.idTipoJustificativa))
		{
			super.setTipoJustificativa(val);
			// Clearing the id matters: otherwise getIdTipoJustificativa would fall back to the old
			// id and getTipoJustificativa would hand that old id to the field loader. A non-null
			// value leaves the id alone, since getIdTipoJustificativa then reads the entity's PK.
			if (val == null) this.idTipoJustificativa = 0;
			this.modificado = true;
		}
	}

	@Override
	public void setObservacao(final String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	public void setLocal(final long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(final Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal))
		{
			super.setLocal(val);
			if (val == null) this.idLocal = 0;
			this.modificado = true;
		}
	}

	public void setRota(final long idRota) {
		this.idRota = idRota;
	}

	@Override
	public void setRota(final Rota val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRota(), val, this.idRota))
		{
			super.setRota(val);
			if (val == null) this.idRota = 0;
			this.modificado = true;
		}
	}

	public void setAtendimento(final long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	@Override
	public void setAtendimento(final Atendimento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento))
		{
			super.setAtendimento(val);
			if (val == null) this.idAtendimento = 0;
			this.modificado = true;
		}
	}

	public void setParceiro(final long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(final Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro))
		{
			super.setParceiro(val);
			if (val == null) this.idParceiro = 0;
			this.modificado = true;
		}
	}

	@Override
	public void setOrdemPrevista(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdemPrevista(), val))
		{
			super.setOrdemPrevista(val);
			this.modificado = true;
		}
	}

	@Override
	public void setOrdemRealizada(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdemRealizada(), val))
		{
			super.setOrdemRealizada(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnEraPlanejado(final byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnEraPlanejado(), val))
		{
			super.setIdnEraPlanejado(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnVendaRealizada(final byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnVendaRealizada(), val))
		{
			super.setIdnVendaRealizada(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDia(final String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDia(), val))
		{
			super.setDia(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSemana(final java.lang.Long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSemana(), val))
		{
			super.setSemana(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataFixa(final java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFixa(), val))
		{
			super.setDataFixa(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(final String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(final byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val))
		{
			super.setIdnExportadoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnProcessado(final byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnProcessado(), val))
		{
			super.setIdnProcessado(val);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the loaded entity's key over the stored id; for example, after
	 * setTipoJustificativa(5L) with no object set it returns 5, and once an entity whose getPK
	 * gives 9 is set it returns 9.
	 */
	public long getIdTipoJustificativa() {
		lazyLoad();
		TipoJustificativa entity = super.getTipoJustificativa();
		return entity == null ? this.idTipoJustificativa : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}

	public long getIdRota() {
		lazyLoad();
		Rota entity = super.getRota();
		return entity == null ? this.idRota : entity.getPK();
	}

	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		return entity == null ? this.idAtendimento : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}

	@Override
	public TipoJustificativa getTipoJustificativa() {
		lazyLoad();
		TipoJustificativa field = super.getTipoJustificativa();
		// The field loader receives the current reference, the stored id and the target class, and
		// its result replaces the superclass reference. Writing through super skips the change
		// check, so resolving a relation never marks the object modified.
		field = (TipoJustificativa)this.lfl.loadLazyField(field, this.idTipoJustificativa, TipoJustificativa.class);
		super.setTipoJustificativa(field);
		return field;
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local)this.lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	@Override
	public Rota getRota() {
		lazyLoad();
		Rota field = super.getRota();
		field = (Rota)this.lfl.loadLazyField(field, this.idRota, Rota.class);
		super.setRota(field);
		return field;
	}

	@Override
	public Atendimento getAtendimento() {
		lazyLoad();
		Atendimento field = super.getAtendimento();
		field = (Atendimento)this.lfl.loadLazyField(field, this.idAtendimento, Atendimento.class);
		super.setAtendimento(field);
		return field;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro)this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	/**
	 * The remaining getters only make sure lazyLoad has run before returning the superclass value.
	 */
	@Override
	public java.util.Date getData() {
		lazyLoad();
		java.util.Date field = super.getData();
		return field;
	}

	@Override
	public String getHora() {
		lazyLoad();
		String field = super.getHora();
		return field;
	}

	@Override
	public String getObservacao() {
		lazyLoad();
		String field = super.getObservacao();
		return field;
	}

	@Override
	public long getOrdemPrevista() {
		lazyLoad();
		long field = super.getOrdemPrevista();
		return field;
	}

	@Override
	public long getOrdemRealizada() {
		lazyLoad();
		long field = super.getOrdemRealizada();
		return field;
	}

	@Override
	public byte getIdnEraPlanejado() {
		lazyLoad();
		byte field = super.getIdnEraPlanejado();
		return field;
	}

	@Override
	public byte getIdnVendaRealizada() {
		lazyLoad();
		byte field = super.getIdnVendaRealizada();
		return field;
	}

	/**
	 * Hands back whatever the superclass returns, without wrapping it; edits to that list reach no
	 * setter of this class, so they leave modificado unchanged.
	 */
	@Override
	public java.util.List getRotaRealizadaImagemList() {
		lazyLoad();
		java.util.List field = super.getRotaRealizadaImagemList();
		return field;
	}

	@Override
	public String getDia() {
		lazyLoad();
		String field = super.getDia();
		return field;
	}

	@Override
	public java.lang.Long getSemana() {
		lazyLoad();
		java.lang.Long field = super.getSemana();
		return field;
	}

	@Override
	public java.util.Date getDataFixa() {
		lazyLoad();
		java.util.Date field = super.getDataFixa();
		return field;
	}

	@Override
	public byte getIdnProcessado() {
		lazyLoad();
		byte field = super.getIdnProcessado();
		return field;
	}
}
