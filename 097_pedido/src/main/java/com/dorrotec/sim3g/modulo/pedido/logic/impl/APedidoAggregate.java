/*
 * Holds an order aggregate's approval entries, block flags and keys, current situation and a
 * signature byte array, and exposes them through IPedidoAggregate. Every block-related getter and
 * setter forwards to a PedidoBloqueioComponent created together with the object. Approval
 * operations look up a PedidoAprovacaoVO by its string chave in the aprovacao component, derive a
 * changed VO and write it back with alterar. The alterarPedidoAprovacao overloads all pass through
 * a four-argument version that first adds or removes the entry. The aprovacao and situacao fields
 * are not assigned here and must be set before the methods that use them run.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoEmailRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoSituacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.situacao.PedidoSituacaoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido.PedidoBloqueioComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

public abstract class APedidoAggregate implements IPedidoAggregate {

	/**
	 * Not initialised in this class; getPedidoAprovacaoList is the only method here that tolerates
	 * it being null.
	 */
	public PedidoAprovacaoComponent aprovacao;
	/**
	 * Created eagerly, so the block delegates below always have a component to forward to.
	 */
	protected PedidoBloqueioComponent pedidoBloqueioComponent = new PedidoBloqueioComponent();
	protected byte[] assinatura;
	/**
	 * Not initialised in this class; alteraSituacaoPedido, getSituacao and emTransito dereference
	 * it directly.
	 */
	public PedidoSituacaoComponent situacao;

	@Override
	public PedidoAprovacaoVO getPedidoAprovacao(final String chaveAprovacao) {
		// Requires aprovacao to be set, since there is no null check as in getPedidoAprovacaoList.
		return aprovacao.getPedidoAprovaVO(chaveAprovacao);
	}

	@Override
	public List<PedidoAprovacaoVO> getPedidoAprovacaoList() {
		// With no aprovacao component, a new empty list is returned rather than null, so callers
		// can iterate without checking.
		return (this.aprovacao != null) ? this.aprovacao.getPedidoAprovacaoVOList() : new ArrayList<PedidoAprovacaoVO>(0);
	}

	@Override
	public PedidoBloqueioComponent getBloqueioComponent() {
		return this.pedidoBloqueioComponent;
	}

	/**
	 * Returns the same instance as getBloqueioComponent.
	 */
	public PedidoBloqueioComponent getPedidoBloqueioComponent() {
		return pedidoBloqueioComponent;
	}

	@Override
	public boolean isNecessitaAprovacaoInicio() {
		// The start-stage flags, keys and block lists below are read and written directly on the
		// shared block component, so changes through either accessor are visible to both.
		final boolean necessitaAprovacaoInicio = this.pedidoBloqueioComponent.isNecessitaAprovacaoInicio();
		return necessitaAprovacaoInicio;
	}

	@Override
	public boolean isAceitaAprovacaoInicio() {
		final boolean aceitaAprovacaoInicio = this.pedidoBloqueioComponent.isAceitaAprovacaoInicio();
		return aceitaAprovacaoInicio;
	}

	@Override
	public void setNecessitaAprovacaoInicio(final boolean necessitaAprovacaoInicio) throws Exception {
		this.pedidoBloqueioComponent.setNecessitaAprovacaoInicio(necessitaAprovacaoInicio);
	}

	@Override
	public void setAceitaAprovacaoInicio(final boolean aceitaAprovacaoInicio) throws Exception {
		this.pedidoBloqueioComponent.setAceitaAprovacaoInicio(aceitaAprovacaoInicio);
	}

	@Override
	public String getChaveInicio() {
		final String chaveInicio = this.pedidoBloqueioComponent.getChaveInicio();
		return chaveInicio;
	}

	@Override
	public void setChaveInicio(final String chaveInicio) throws Exception {
		this.pedidoBloqueioComponent.setChaveInicio(chaveInicio);
	}

	@Override
	public String getContraChaveInicio() {
		final String contraChaveInicio = this.pedidoBloqueioComponent.getContraChaveInicio();
		return contraChaveInicio;
	}

	@Override
	public void setContraChaveInicio(final String contraChaveInicio) throws Exception {
		this.pedidoBloqueioComponent.setContraChaveInicio(contraChaveInicio);
	}

	public void setBloqueioQueNecessitaAprovacaoNoInicioList(final List<BloqueioTO> idBloqueioQueNecessitaAprovacaoNoInicio) {
		this.pedidoBloqueioComponent.setBloqueioQueNecessitaAprovacaoNoInicioList(idBloqueioQueNecessitaAprovacaoNoInicio);
	}

	public void setBloqueioQueNecessitaAutorizacaoNoInicioList(final List<BloqueioTO> idBloqueioQueNecessitaAutorizacaoNoInicio) {
		this.pedidoBloqueioComponent.setBloqueioQueNecessitaAutorizacaoNoInicioList(idBloqueioQueNecessitaAutorizacaoNoInicio);
	}

	@Override
	public List<BloqueioTO> getBloqueioQueNecessitaAprovacaoNoInicioList() {
		final List<BloqueioTO> bloqueioQueNecessitaAprovacaoNoInicioList = this.pedidoBloqueioComponent.getBloqueioQueNecessitaAprovacaoNoInicioList();
		return bloqueioQueNecessitaAprovacaoNoInicioList;
	}

	@Override
	public List<BloqueioTO> getBloqueioQueNecessitaAutorizacaoNoInicioList() {
		final List<BloqueioTO> bloqueioQueNecessitaAutorizacaoNoInicioList = this.pedidoBloqueioComponent.getBloqueioQueNecessitaAutorizacaoNoInicioList();
		return bloqueioQueNecessitaAutorizacaoNoInicioList;
	}

	@Override
	public boolean isNecessitaAprovacaoFim() {
		// The end-stage accessors mirror the start-stage ones and target the same block component.
		final boolean necessitaAprovacaoFim = this.pedidoBloqueioComponent.isNecessitaAprovacaoFim();
		return necessitaAprovacaoFim;
	}

	@Override
	public boolean isAceitaAprovacaoFim() {
		final boolean aceitaAprovacaoFim = this.pedidoBloqueioComponent.isAceitaAprovacaoFim();
		return aceitaAprovacaoFim;
	}

	@Override
	public void setNecessitaAprovacaoFim(final boolean necessitaAprovacaoFim) {
		this.pedidoBloqueioComponent.setNecessitaAprovacaoFim(necessitaAprovacaoFim);
	}

	@Override
	public void setAceitaAprovacaoFim(final boolean aceitaAprovacaoFim) {
		this.pedidoBloqueioComponent.setAceitaAprovacaoFim(aceitaAprovacaoFim);
	}

	@Override
	public String getChaveFim() {
		final String chaveFim = this.pedidoBloqueioComponent.getChaveFim();
		return chaveFim;
	}

	@Override
	public void setChaveFim(final String chaveFim) {
		this.pedidoBloqueioComponent.setChaveFim(chaveFim);
	}

	@Override
	public void setContraChaveFim(final String contraChaveFim) throws Exception {
		this.pedidoBloqueioComponent.setContraChaveFim(contraChaveFim);
	}

	@Override
	public String getContraChaveFim() {
		final String contraChaveFim = this.pedidoBloqueioComponent.getContraChaveFim();
		return contraChaveFim;
	}

	public void setBloqueioQueNecessitaAprovacaoNoFimList(final List<BloqueioTO> idBloqueioQueNecessitaAprovacaoNoFim) {
		this.pedidoBloqueioComponent.setBloqueioQueNecessitaAprovacaoNoFimList(idBloqueioQueNecessitaAprovacaoNoFim);
	}

	public void setBloqueioQueNecessitaAutorizacaoNoFimList(final List<BloqueioTO> idBloqueioQueNecessitaAutorizacaoNoFim) {
		this.pedidoBloqueioComponent.setBloqueioQueNecessitaAutorizacaoNoFimList(idBloqueioQueNecessitaAutorizacaoNoFim);
	}

	@Override
	public List<BloqueioTO> getBloqueioQueNecessitaAprovacaoNoFimList() {
		final List<BloqueioTO> bloqueioQueNecessitaAprovacaoNoFimList = this.pedidoBloqueioComponent.getBloqueioQueNecessitaAprovacaoNoFimList();
		return bloqueioQueNecessitaAprovacaoNoFimList;
	}

	@Override
	public List<BloqueioTO> getBloqueioQueNecessitaAutorizacaoNoFimList() {
		final List<BloqueioTO> bloqueioQueNecessitaAutorizacaoNoFimList = this.pedidoBloqueioComponent.getBloqueioQueNecessitaAutorizacaoNoFimList();
		return bloqueioQueNecessitaAutorizacaoNoFimList;
	}

	@Override
	public String getSglOrigemBloqueio() {
		final String sglOrigemBloqueio = this.pedidoBloqueioComponent.getSglOrigemBloqueio();
		return sglOrigemBloqueio;
	}

	@Override
	public void setSglOrigemBloqueio(final String sglOrigemBloqueio) {
		this.pedidoBloqueioComponent.setSglOrigemBloqueio(sglOrigemBloqueio);
	}

	@Override
	public void alteraSituacaoPedido(final PedidoSituacaoVO pedidoSituacaoVO) throws LogicException {
		// Commons Lang Validate throws IllegalArgumentException on null, so a null VO is rejected
		// before situacao is touched.
		Validate.notNull(pedidoSituacaoVO);

		this.situacao.setPedidoSituacaoVO(pedidoSituacaoVO);
	}

	@Override
	public PedidoSituacaoVO getSituacao() {
		return this.situacao.getPedidoSituacaoVO();
	}

	/**
	 * Does nothing in this class.
	 */
	@Override
	public void setComplementoAlterado() {

	}

	/**
	 * Only adds or removes the entry for chave, following requerAprovacao: an existing entry with
	 * requerAprovacao false is removed, and a missing entry with requerAprovacao true is created
	 * with PedidoAprovacaoVO.createNew(chave) and stored through alterar. An existing entry with
	 * true, or a missing one with false, is left as it is. For example, chave "X" already present
	 * and requerAprovacao false leads to remover("X").
	 */
	public void alterarPedidoAprovacao(final boolean requerAprovacao, final String chave, final String sglOrigemAprovacao,
			final Identity<UsuarioEntity> usuario) throws LogicException {
		if (this.aprovacao.existeAprovacao(chave)) {
			if (!requerAprovacao) {
				this.aprovacao.remover(chave);
			}
		} else {
			if (requerAprovacao) {
				this.aprovacao.alterar(PedidoAprovacaoVO.createNew(chave));
			}
		}
	}

	@Override
	public void alterarPedidoAprovacao(final boolean requerAprovacao, final String chave, final String sglSituacaoAprovacao) throws LogicException {
		// No user is passed on to the add/remove step.
		final Identity<UsuarioEntity> usuario = null;

		// The add/remove step runs first, so a newly created entry also gets sglSituacaoAprovacao.
		alterarPedidoAprovacao(requerAprovacao, chave, null, usuario);
		if (this.aprovacao.existeAprovacao(chave)) {
			PedidoAprovacaoVO vo = this.aprovacao.getPedidoAprovaVO(chave);
			// alterarSituacao returns a VO that replaces the local one, and the change is kept
			// only once alterar writes it back. An entry that was just removed fails the existence
			// check, so nothing is updated.
			vo = vo.alterarSituacao(sglSituacaoAprovacao, null, null, null);
			this.aprovacao.alterar(vo);
		}
	}

	@Override
	public void alterarPedidoAprovacao(final boolean requerAprovacao, final String chave, final String sglSituacaoAprovacao, final String observacao)
			throws LogicException {
		// Delegates with no approvers and no value. The six-argument version treats those nulls as
		// leaving the stored approvers and value unchanged.
		alterarPedidoAprovacao(requerAprovacao, chave, sglSituacaoAprovacao, observacao, null);
	}

	@Override
	public void alterarPedidoAprovacao(final boolean requerAprovacao, final String chave, final String sglSituacaoAprovacao, final String observacao,
			final List<Identity<UsuarioEntity>> aprovadores) throws LogicException {
		// A null valor is passed, so the stored value stays as it is.
		alterarPedidoAprovacao(requerAprovacao, chave, sglSituacaoAprovacao, observacao, aprovadores, null);
	}

	@Override
	public void alterarPedidoAprovacao(final boolean requerAprovacao, final String chave, final String sglSituacaoAprovacao, final String observacao,
			final List<Identity<UsuarioEntity>> aprovadores, final BigDecimal valor) throws LogicException {

		final Identity<UsuarioEntity> usuario = null;

		// Here add/remove runs first, as in the three-argument overload. A newly created entry
		// therefore also receives the situation, observation, approvers and value below.
		alterarPedidoAprovacao(requerAprovacao, chave, null, usuario);

		if (this.aprovacao.existeAprovacao(chave)) {
			PedidoAprovacaoVO vo = this.aprovacao.getPedidoAprovaVO(chave);
			// The situation is always overwritten, even with null. The optional parts below only
			// replace stored data when a usable value is given.
			vo = vo.alterarSituacao(sglSituacaoAprovacao, null, null, null);
			// A null or empty observation keeps the observation already in the VO.
			if (!StringUtil.isEmpty(observacao)) {
				vo = vo.alterarObs(observacao);
			}

			// A null or empty approver list keeps the current approvers. To clear them, use
			// cancelarPedidoAprovacao, which sets an empty list directly.
			if (aprovadores != null && aprovadores.size() > 0) {
				vo = vo.alterarAprovadoresList(aprovadores);
			}

			// A null value keeps the current value. A BigDecimal zero is not null, so it is
			// applied.
			if (valor != null) {
				vo = vo.alterarValor(valor);
			}

			// Stores the VO that now carries every change made above.
			this.aprovacao.alterar(vo);
		}

	}

	@Override
	public void alterarPedidoAprovacao(final boolean requerAprovacao, final String chave, final String sglSituacaoAprovacao, final List<String> observacaoList)
			throws LogicException {
		// List-of-observations variant. It follows the same path as the single-observation
		// overloads.
		alterarPedidoAprovacao(requerAprovacao, chave, sglSituacaoAprovacao, observacaoList, null);
	}

	@Override
	public void alterarPedidoAprovacao(final boolean requerAprovacao, final String chave, final String sglSituacaoAprovacao, final List<String> observacaoList,
			final List<Identity<UsuarioEntity>> aprovadores) throws LogicException {
		alterarPedidoAprovacao(requerAprovacao, chave, sglSituacaoAprovacao, observacaoList, aprovadores, null);
	}

	@Override
	public void alterarPedidoAprovacao(final boolean requerAprovacao, final String chave, final String sglSituacaoAprovacao, final List<String> observacaoList,
			final List<Identity<UsuarioEntity>> aprovadores, final BigDecimal valor) throws LogicException {

		final Identity<UsuarioEntity> usuario = null;

		// Adds or removes the entry first, so a newly created entry also receives the situation,
		// observations, approvers and value that follow.
		alterarPedidoAprovacao(requerAprovacao, chave, null, usuario);

		if (this.aprovacao.existeAprovacao(chave)) {
			PedidoAprovacaoVO vo = this.aprovacao.getPedidoAprovaVO(chave);
			vo = vo.alterarSituacao(sglSituacaoAprovacao, null, null, null);

			// The observation list replaces the stored one only when it is non-null and has at
			// least one element.
			if (observacaoList != null && observacaoList.size() > 0) {
				vo = vo.alterarObservacaoList(observacaoList);
			}

			if (aprovadores != null && aprovadores.size() > 0) {
				vo = vo.alterarAprovadoresList(aprovadores);
			}

			if (valor != null) {
				vo = vo.alterarValor(valor);
			}

			this.aprovacao.alterar(vo);
		}

	}

	@Override
	public void cancelarPedidoAprovacao(final String chave) throws LogicException {
		// Cancels with no observation, so the VO keeps whatever observation it already had.
		cancelarPedidoAprovacao(chave, null);

	}

	@Override
	public void cancelarPedidoAprovacao(final String chave, final String observacao) throws LogicException {
		// A key with no entry is ignored, so cancelling a missing approval does nothing instead of
		// failing.
		if (this.aprovacao.existeAprovacao(chave)) {
			// The situation becomes "CA" and the remaining alterarSituacao arguments are passed as
			// null.
			PedidoAprovacaoVO vo = this.aprovacao.getPedidoAprovaVO(chave).alterarSituacao("CA", null, null, null);

			if (!StringUtil.isEmpty(observacao)) {
				vo = vo.alterarObs(observacao);
			}

			// The approver list is always cleared with an empty list, unlike the alterar
			// overloads, which skip empty lists.
			vo = vo.alterarAprovadoresList(new ArrayList<Identity<UsuarioEntity>>());

			this.aprovacao.alterar(vo);
		}
	}

	@Override
	public void enviarPedido() throws WSException {
		// A new repository instance is created on every call.
		final PedidoEmailRepository repositorioEmail = new PedidoEmailRepository();
		// getId() must return a non-null identity, because longValue() is called on it.
		repositorioEmail.gerarEmail(getId().longValue(), ECondicaoEnvio.PEDIDO_GRAVADO);
	}

	@Override
	public void aprovar(final String chave, final String sglOrigemAprovacao, final long usuarioLogado, final String chaveAprovacao, final String observacao)
			throws LogicException {
		// The entry is fetched without an existeAprovacao check, so an approval for chave is
		// expected to exist already.
		PedidoAprovacaoVO vo = this.aprovacao.getPedidoAprovaVO(chave);

		// The logged user's numeric id is wrapped as the approver identity recorded in the VO.
		final Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(usuarioLogado);
		vo = vo.aprovar(sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao);

		// The approved VO returned by vo.aprovar replaces the stored entry.
		this.aprovacao.alterar(vo);
	}

	@Override
	public void reprovar(final String chave, final String sglOrigemAprovacao, final long usuarioLogado, final String chaveAprovacao, final String observacao)
			throws LogicException {
		// Same lookup-then-update path as aprovar, but the VO is changed through reprovar.
		PedidoAprovacaoVO vo = this.aprovacao.getPedidoAprovaVO(chave);

		final Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(usuarioLogado);
		vo = vo.reprovar(sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao);

		this.aprovacao.alterar(vo);
	}

	@Override
	public boolean emTransito() {
		// Passes this aggregate's own id to the situation component, which gives the answer.
		return this.situacao.emTransito(getId());
	}

	@Override
	public void alterarAssinatura(final byte[] assinatura) {
		// Stores the array reference as passed in.
		this.assinatura = assinatura;
	}

	@Override
	public byte[] getAssinatura() {
		// Returns the stored reference itself, so changes made by the caller affect the
		// aggregate's signature.
		return this.assinatura;
	}
}
