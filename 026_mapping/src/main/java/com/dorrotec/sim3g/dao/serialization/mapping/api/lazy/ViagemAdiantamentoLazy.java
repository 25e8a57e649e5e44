/*
 * Extends the ViagemAdiantamento model with deferred loading, change tracking and on-demand
 * resolution of its trip and approval-status relations. lazyLoad runs a pending ILazyLoader once,
 * and most setters and getters call it first. Each relation is stored as a bare id here until its
 * getter asks the ILazyFieldLoader for the object and caches it in the superclass. The setters set
 * modificado only when TypeComparator finds that the value really changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemAdiantamentoLazy extends ViagemAdiantamento implements ILazy {
	private static final long serialVersionUID = 1L;

	private boolean modificado = false;
	/**
	 * Foreign keys of the trip and approval status, used while no object is held; the entity
	 * setters reset them to 0 on null.
	 */
	private long idViagem;
	private long idTipoSituacaoAprovacao;
	private ILazyLoader lazyLoader;
	/**
	 * Used without a null check by getViagem and getTipoSituacaoAprovacao, so it must be set
	 * before either is called.
	 */
	private ILazyFieldLoader lfl;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		// Clearing the loader after load means a successful load happens once; if load throws, the
		// loader stays set and is tried again.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean modificado) {
		this.modificado = modificado;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdViagemAdiantamento(long idViagemAdiantamento) {
		// Loading before comparing keeps the check against loaded data rather than initial
		// defaults.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdViagemAdiantamento(), idViagemAdiantamento)) {
			super.setIdViagemAdiantamento(idViagemAdiantamento);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAdiantamentoAcertado(byte idnAdiantamentoAcertado) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAdiantamentoAcertado(), idnAdiantamentoAcertado)) {
			super.setIdnAdiantamentoAcertado(idnAdiantamentoAcertado);
			this.modificado = true;
		}
	}

	@Override
	public void setValor(BigDecimal valor) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValor(), valor)) {
			super.setValor(valor);
			this.modificado = true;
		}
	}
	
	@Override
	public void setData(Date data) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getData(), data)) {
			super.setData(data);
			this.modificado = true;
		}
	}

	@Override
	public void setDataAcerto(Date dataAcerto) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataAcerto(), dataAcerto)) {
			super.setDataAcerto(dataAcerto);
			this.modificado = true;
		}
	}

	/**
	 * Records only the trip id, without loading or marking the object modified.
	 */
	public void setViagem(long idViagem) {
		this.idViagem = idViagem;
	}
	
	@Override
	public void setViagem(com.dorrotec.sim3g.entity.api.model.Viagem viagem) {
		lazyLoad();
		// The stored idViagem is part of the comparison along with the held object.
		if(!TypeComparator.iguais(super.getViagem(), viagem, idViagem)) {
			super.setViagem(viagem);
			// Resetting the id on null keeps getIdViagem from returning the old key: with idViagem
			// 9, setViagem(null) leaves 0 to be returned.
			if(viagem == null) {
				idViagem = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}
	
	@Override
	public void setTipoSituacaoAprovacao(com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), tipoSituacaoAprovacao, idTipoSituacaoAprovacao)) {
			super.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
			if(tipoSituacaoAprovacao == null) {
				idTipoSituacaoAprovacao = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String codigoERP) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
			super.setCodigoERP(codigoERP);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long wsVersao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
			super.setWsVersao(wsVersao);
			this.modificado = true;
		}
	}

	/**
	 * Uses the held trip's primary key when present, otherwise the stored id; with no object and
	 * idViagem 9, it returns 9.
	 */
	public long getIdViagem() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Viagem nested = super.getViagem();
		return nested == null ? this.idViagem : nested.getPK();
	}

	public long getIdTipoSituacaoAprovacao() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao nested = super.getTipoSituacaoAprovacao();
		return nested == null ? this.idTipoSituacaoAprovacao : nested.getPK();
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Viagem getViagem() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Viagem viagem = super.getViagem();
		// The resolved object is written back through super.setViagem, which caches it without
		// setting modificado.
		viagem = (com.dorrotec.sim3g.entity.api.model.Viagem)lfl.loadLazyField(viagem, this.idViagem, com.dorrotec.sim3g.entity.api.model.Viagem.class);
		super.setViagem(viagem);
		return viagem;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao tipoSituacaoAprovacao = super.getTipoSituacaoAprovacao();
		// Same resolve-and-cache step, keyed by idTipoSituacaoAprovacao.
		tipoSituacaoAprovacao = (com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao)lfl.loadLazyField(tipoSituacaoAprovacao, this.idTipoSituacaoAprovacao, com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao.class);
		super.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
		return tipoSituacaoAprovacao;
	}

	@Override
	public byte getIdnAdiantamentoAcertado() {
		// The scalar getters load first so that an unfilled object never exposes the superclass
		// defaults.
		lazyLoad();
		return super.getIdnAdiantamentoAcertado();
	}

	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public Date getData() {
		lazyLoad();
		return super.getData();
	}
	
	@Override
	public Date getDataAcerto() {
		lazyLoad();
		return super.getDataAcerto();
	}
}
