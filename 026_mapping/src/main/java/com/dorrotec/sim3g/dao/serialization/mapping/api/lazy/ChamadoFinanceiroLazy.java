/*
 * A lazily loaded ChamadoFinanceiro that waits to fill its own fields until first use and resolves
 * its four related entities from stored ids. Every getter except the list and idnAtivo getters
 * first calls lazyLoad, and so do all value setters except setIdnAtivo; lazyLoad runs the injected
 * ILazyLoader once. Value setters compare the old and new value with TypeComparator and write
 * through to the superclass only on a difference, and only then set modificado. Each related
 * entity is held either as a raw long id, set by the long overloads, or as a loaded object. The id
 * getters prefer the object's PK, and the entity getters ask the ILazyFieldLoader to turn the id
 * into an object, which they then cache.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoFinanceiro;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ChamadoFinanceiroLazy extends ChamadoFinanceiro implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of the related Chamado, kept until an object is resolved. getIdChamado falls back to it
	 * only when no Chamado object is held, and setChamado(null) resets it to 0.
	 */
	private long idChamado;

	private long idTipoSituacaoAprovacao;

	private long idTipoSituacaoFinanceiro;

	private long idUsuarioAvaliador;

	/**
	 * A non-null value means the fields have not been loaded yet. lazyLoad clears it after the
	 * first load.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Used by the four entity getters, which call it without a null check, so it must be set
	 * before any of them is called.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Set to true only when a value setter stores a value that differs from the current one. The
	 * long id overloads never touch it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	// Loads the entity once, then discards the loader
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			// Clearing the loader turns later lazyLoad calls into no-ops, so the load runs at most
			// once unless setLazyLoader supplies a new loader.
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loading first means the new value is compared against the loaded one rather than an unloaded
	 * default, and the pending load runs before this write instead of after it.
	 */
	public void setIdChamadoFinanceiro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdChamadoFinanceiro(), val)) {
			super.setIdChamadoFinanceiro(val);
			this.modificado = true;
		}
	}

	public void setDataOrcamento(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataOrcamento(), val)) {
			super.setDataOrcamento(val);
			this.modificado = true;
		}
	}

	public void setTotalHoras(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalHoras(), val)) {
			super.setTotalHoras(val);
			this.modificado = true;
		}
	}

	public void setTotalDesconto(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalDesconto(), val)) {
			super.setTotalDesconto(val);
			this.modificado = true;
		}
	}

	public void setDataValidadeOrcamento(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataValidadeOrcamento(), val)) {
			super.setDataValidadeOrcamento(val);
			this.modificado = true;
		}
	}

	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	public void setObservacaoAprovador(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoAprovador(), val)) {
			super.setObservacaoAprovador(val);
			this.modificado = true;
		}
	}

	public void setDataAvaliacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAvaliacao(), val)) {
			super.setDataAvaliacao(val);
			this.modificado = true;
		}
	}

	public void setHoraAvaliacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAvaliacao(), val)) {
			super.setHoraAvaliacao(val);
			this.modificado = true;
		}
	}

	public void setIdnDisponibilizarAprovacao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDisponibilizarAprovacao(), val)) {
			super.setIdnDisponibilizarAprovacao(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the id. Nothing is loaded and modificado stays unchanged; getUsuarioAvaliador
	 * later resolves the id into an object.
	 */
	public void setUsuarioAvaliador(long idUsuarioAvaliador) {
		this.idUsuarioAvaliador = idUsuarioAvaliador;
	}

	public void setUsuarioAvaliador(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioAvaliador(), val, this.idUsuarioAvaliador)) {
			super.setUsuarioAvaliador(val);
			// With no object held, getIdUsuarioAvaliador falls back to this id, so clearing it
			// stops a stale id from being reported after the evaluator is removed.
			if (val == null) {
				this.idUsuarioAvaliador = 0L;
			}
			this.modificado = true;
		}
	}

	public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, this.idTipoSituacaoAprovacao)) {
			super.setTipoSituacaoAprovacao(val);
			// Same reset as for the evaluator: with no TipoSituacaoAprovacao held,
			// getIdTipoSituacaoAprovacao returns this id.
			if (val == null) {
				this.idTipoSituacaoAprovacao = 0L;
			}
			this.modificado = true;
		}
	}

	public void setChamado(long idChamado) {
		this.idChamado = idChamado;
	}

	public void setChamado(Chamado val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getChamado(), val, this.idChamado)) {
			super.setChamado(val);
			// Resetting to 0 keeps getIdChamado from returning the previous Chamado's id once the
			// relation is set to null.
			if (val == null) {
				this.idChamado = 0L;
			}
			this.modificado = true;
		}
	}

	public void setValorISS(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorISS(), val)) {
			super.setValorISS(val);
			this.modificado = true;
		}
	}

	public void setValorHora(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorHora(), val)) {
			super.setValorHora(val);
			this.modificado = true;
		}
	}

	public void setNumeroParcelas(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroParcelas(), val)) {
			super.setNumeroParcelas(val);
			this.modificado = true;
		}
	}

	public void setTipoSituacaoFinanceiro(long idTipoSituacaoFinanceiro) {
		this.idTipoSituacaoFinanceiro = idTipoSituacaoFinanceiro;
	}

	public void setTipoSituacaoFinanceiro(TipoSituacaoFinanceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoSituacaoFinanceiro(), val, this.idTipoSituacaoFinanceiro)) {
			super.setTipoSituacaoFinanceiro(val);
			if (val == null) {
				this.idTipoSituacaoFinanceiro = 0L;
			}
			this.modificado = true;
		}
	}

	/**
	 * No lazyLoad call here, so the comparison uses whatever value idnAtivo holds at that moment,
	 * whether or not the pending load has run.
	 */
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/* getters */

	public long getIdUsuarioAvaliador() {
		// Example: with no Usuario object held and idUsuarioAvaliador = 42, this returns 42. Once
		// an object is held, its getPK is returned even if it differs from the stored id.
		lazyLoad();
		Usuario entity = super.getUsuarioAvaliador();
		return ((entity == null) ? this.idUsuarioAvaliador : entity.getPK());
	}

	public long getIdTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		return ((entity == null) ? this.idTipoSituacaoAprovacao : entity.getPK());
	}

	public long getIdChamado() {
		lazyLoad();
		Chamado entity = super.getChamado();
		return ((entity == null) ? this.idChamado : entity.getPK());
	}

	public long getIdTipoSituacaoFinanceiro() {
		lazyLoad();
		TipoSituacaoFinanceiro entity = super.getTipoSituacaoFinanceiro();
		return ((entity == null) ? this.idTipoSituacaoFinanceiro : entity.getPK());
	}

	public Usuario getUsuarioAvaliador() {
		lazyLoad();
		Usuario field = super.getUsuarioAvaliador();
		// loadLazyField gets the currently held object and the stored id. Its result is cached
		// through super.setUsuarioAvaliador, which bypasses this class's comparing setter, so
		// reading never sets modificado.
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioAvaliador, Usuario.class);
		super.setUsuarioAvaliador(field);
		return field;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
		field = (TipoSituacaoAprovacao) this.lfl.loadLazyField(field, this.idTipoSituacaoAprovacao,
				TipoSituacaoAprovacao.class);
		// Writes through the superclass for the same reason as getUsuarioAvaliador, so resolving
		// the relation is not counted as a change.
		super.setTipoSituacaoAprovacao(field);
		return field;
	}

	public Chamado getChamado() {
		lazyLoad();
		Chamado field = super.getChamado();
		// Depends on idChamado set by setChamado(long); when no object is held yet, that id is
		// what loadLazyField has to resolve.
		field = (Chamado) this.lfl.loadLazyField(field, this.idChamado, Chamado.class);
		super.setChamado(field);
		return field;
	}

	public TipoSituacaoFinanceiro getTipoSituacaoFinanceiro() {
		lazyLoad();
		TipoSituacaoFinanceiro field = super.getTipoSituacaoFinanceiro();
		field = (TipoSituacaoFinanceiro) this.lfl.loadLazyField(field, this.idTipoSituacaoFinanceiro,
				TipoSituacaoFinanceiro.class);
		// Caches the resolved object, so afterwards getIdTipoSituacaoFinanceiro reports this
		// object's PK instead of the stored id.
		super.setTipoSituacaoFinanceiro(field);
		return field;
	}

	public Date getDataOrcamento() {
		// Like the other plain getters, runs the pending load first so the caller never sees a
		// pre-load default.
		lazyLoad();
		return super.getDataOrcamento();
	}

	public BigDecimal getTotalHoras() {
		lazyLoad();
		return super.getTotalHoras();
	}

	public BigDecimal getTotalDesconto() {
		lazyLoad();
		return super.getTotalDesconto();
	}

	public Date getDataValidadeOrcamento() {
		lazyLoad();
		return super.getDataValidadeOrcamento();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	public String getObservacaoAprovador() {
		lazyLoad();
		return super.getObservacaoAprovador();
	}

	public Date getDataAvaliacao() {
		lazyLoad();
		return super.getDataAvaliacao();
	}

	public String getHoraAvaliacao() {
		lazyLoad();
		return super.getHoraAvaliacao();
	}

	public byte getIdnDisponibilizarAprovacao() {
		lazyLoad();
		return super.getIdnDisponibilizarAprovacao();
	}

	public List getChamadoFinanceiroHorasList() {
		// Skips lazyLoad, so reading the list does not trigger the pending load.
		return super.getChamadoFinanceiroHorasList();
	}

	public BigDecimal getValorISS() {
		lazyLoad();
		return super.getValorISS();
	}

	public BigDecimal getValorHora() {
		lazyLoad();
		return super.getValorHora();
	}

	public BigDecimal getNumeroParcelas() {
		lazyLoad();
		return super.getNumeroParcelas();
	}

	public byte getIdnAtivo() {
		// Skips lazyLoad, in line with setIdnAtivo, so this may return a value from before the
		// load.
		return super.getIdnAtivo();
	}

}
