/*
 * Wraps a DescontoAprovacao so that its fields are loaded on first use and changes to them are
 * tracked. It holds four references: Desconto, TipoSituacaoAprovacao, the approving Usuario and
 * TipoAprovacao. Each one lives either as an object in the superclass or as a bare id stored by a
 * long overload. Setters that see a difference through TypeComparator.iguais write to the
 * superclass and raise modificado. The id getters prefer a set object's PK over the stored key.
 * The object getters run the one-time loader and then resolve the key through the
 * ILazyFieldLoader. They write the result back so it is found on the next read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class DescontoAprovacaoLazy extends DescontoAprovacao implements com.dorrotec.persistence.api.lazy.ILazy {

	private static final long serialVersionUID = 1L;

	private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
	private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
	/**
	 * Raised by any entity setter that changes its value; setModificado is the only way to lower
	 * it.
	 */
	private boolean modificado = false;

	
	/**
	 * Keys of the four related objects, set by the long overloads. Each one is consulted only
	 * while its object is absent and is reset to 0 when the matching object setter receives null.
	 */
	private long idDesconto;
	private long idTipoSituacaoAprovacao;
	private long idUsuarioAprovador;
	private long idTipoAprovacao;

	public DescontoAprovacaoLazy() {
		super();
	}

	public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Calls the loader once and then drops it, so later accessors skip the load; if load throws,
	 * the reference stays and the next call retries.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	public void setIdDescontoAprovacao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdDescontoAprovacao(), val)) {
			super.setIdDescontoAprovacao(val);
			modificado = true;
		}
	}

	public void setDataNotificacao(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataNotificacao(), val)) {
			super.setDataNotificacao(val);
			modificado = true;
		}
	}

	public void setDataAprovacao(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAprovacao(), val)) {
			super.setDataAprovacao(val);
			modificado = true;
		}
	}

	public void setChave(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getChave(), val)) {
			super.setChave(val);
			modificado = true;
		}
	}

	public void setHoraAprovacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAprovacao(), val)) {
			super.setHoraAprovacao(val);
			modificado = true;
		}
	}

	public void setHoraNotificacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraNotificacao(), val)) {
			super.setHoraNotificacao(val);
			modificado = true;
		}
	}

	/**
	 * Compares and writes without running lazyLoad first; a change still raises modificado.
	 */
	public void setPercentual(java.math.BigDecimal val) {
		if (!TypeComparator.iguais(super.getPercentual(), val)) {
			super.setPercentual(val);
			modificado = true;
		}
	}

	public void setValor(java.math.BigDecimal val) {
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	/**
	 * Only records the key; no load, comparison or modificado change happens here.
	 */
	public void setDesconto(long idDesconto) {
		this.idDesconto = idDesconto;
	}

	/**
	 * The stored idDesconto joins the comparison. On a change the object is stored, and a null
	 * argument also zeroes the key, so getIdDesconto returns 0 afterwards instead of the previous
	 * id.
	 */
	public void setDesconto(Desconto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDesconto(), val, idDesconto)) {
			super.setDesconto(val);
			if (val == null)
				this.idDesconto = 0;
			modificado = true;
		}
	}

	public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, idTipoSituacaoAprovacao)) {
			super.setTipoSituacaoAprovacao(val);
			if (val == null)
				this.idTipoSituacaoAprovacao = 0;
			modificado = true;
		}
	}

	public void setUsuarioAprovador(long idUsuarioAprovador) {
		this.idUsuarioAprovador = idUsuarioAprovador;
	}

	/**
	 * Same pattern as the other reference setters: the load runs first, the stored key joins the
	 * comparison, and a null argument zeroes idUsuarioAprovador.
	 */
	public void setUsuarioAprovador(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioAprovador(), val, idUsuarioAprovador)) {
			super.setUsuarioAprovador(val);
			if (val == null)
				this.idUsuarioAprovador = 0;
			modificado = true;
		}
	}

	public void setTipoAprovacao(long idTipoAprovacao) {
		this.idTipoAprovacao = idTipoAprovacao;
	}

	public void setTipoAprovacao(TipoAprovacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoAprovacao(), val, idTipoAprovacao)) {
			super.setTipoAprovacao(val);
			if (val == null)
				this.idTipoAprovacao = 0;
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Example: with idDesconto 21 and no object this returns 21; after an object with PK 8 is set
	 * it returns 8, whatever the stored key says.
	 */
	public long getIdDesconto() {
		lazyLoad();
		Desconto entity = super.getDesconto();
		if (entity == null)
			return idDesconto;
		else
			return entity.getPK();
	}

	public long getIdTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		if (entity == null)
			return idTipoSituacaoAprovacao;
		else
			return entity.getPK();
	}

	public long getIdUsuarioAprovador() {
		lazyLoad();
		Usuario entity = super.getUsuarioAprovador();
		if (entity == null)
			return idUsuarioAprovador;
		else
			return entity.getPK();
	}

	public long getIdTipoAprovacao() {
		lazyLoad();
		TipoAprovacao entity = super.getTipoAprovacao();
		if (entity == null)
			return idTipoAprovacao;
		else
			return entity.getPK();
	}

	/**
	 * Reads via super to avoid recursion into this getter and writes back via super.setDesconto,
	 * which skips the change check here, so resolving never raises modificado. lfl must be set by
	 * setLazyFieldLoader before this runs.
	 */
	@SuppressWarnings("unchecked")
	public Desconto getDesconto() {
		lazyLoad();
		Desconto field = super.getDesconto();
		field = (Desconto) lfl.loadLazyField(field, idDesconto, Desconto.class);
		super.setDesconto(field);
		return field;
	}

	@SuppressWarnings("unchecked")
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
		field = (TipoSituacaoAprovacao) lfl.loadLazyField(field, idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
		super.setTipoSituacaoAprovacao(field);
		return field;
	}

	/**
	 * The loader may already have placed a Usuario in the superclass; that value, together with
	 * idUsuarioAprovador, is what the field loader receives.
	 */
	@SuppressWarnings("unchecked")
	public Usuario getUsuarioAprovador() {
		lazyLoad();
		Usuario field = super.getUsuarioAprovador();
		field = (Usuario) lfl.loadLazyField(field, idUsuarioAprovador, Usuario.class);
		super.setUsuarioAprovador(field);
		return field;
	}

	@SuppressWarnings("unchecked")
	public TipoAprovacao getTipoAprovacao() {
		lazyLoad();
		TipoAprovacao field = super.getTipoAprovacao();
		field = (TipoAprovacao) lfl.loadLazyField(field, idTipoAprovacao, TipoAprovacao.class);
		super.setTipoAprovacao(field);
		return field;
	}

	public java.util.Date getDataNotificacao() {
		lazyLoad();
		return super.getDataNotificacao();
	}

	public java.util.Date getDataAprovacao() {
		lazyLoad();
		return super.getDataAprovacao();
	}

	public String getChave() {
		lazyLoad();
		return super.getChave();
	}

	public String getHoraAprovacao() {
		lazyLoad();
		return super.getHoraAprovacao();
	}

	public String getHoraNotificacao() {
		lazyLoad();
		return super.getHoraNotificacao();
	}

	/**
	 * Returns the superclass value directly, without running lazyLoad, as do getValor and
	 * getObservacaoAprovacaoList below.
	 */
	public java.math.BigDecimal getPercentual() {
		return super.getPercentual();
	}

	public java.math.BigDecimal getValor() {
		return super.getValor();
	}

	/**
	 * A raw List taken straight from the superclass; this class keeps no id or loader state for
	 * it.
	 */
	public java.util.List getObservacaoAprovacaoList() {
		return super.getObservacaoAprovacaoList();
	}

}
