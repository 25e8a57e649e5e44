/*
 * Captures, when built, the ids of the order's header choices, taking each group only from
 * components the header configuration marks active. isGerarAprovacao then checks those ids against
 * one approval-type configuration, through compararIds, to decide whether the order needs
 * approval. A configuration that leaves a criterion null never counts against the order. Because
 * the ids are copied once, later changes to the header are not seen unless a new instance is
 * built.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model.LocalCobrancaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.IPedidoConfigFilialVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.GrupoUsuarioEntity;

public class CdaAprovacaoLogic {

	/**
	 * Every field stays null when its component is inactive. That null is what compararIds later
	 * receives as the order's id.
	 */
	private Identity<TabelaPrecoEntity> idTabelaPreco;
	private Identity<ControleFlexAggregate> idControleFlex;
	private Identity<UsuarioEntity> idUsuarioProfissional;
	private Identity<PerfilAcessoAggregate> idPerfilAcesso;
	private Identity<GrupoUsuarioEntity> idGrupoUsuario;
	private Identity<SegmentoEntity> idSegmento;
	private Identity<FilialEntity> idFilialVenda;
	private Identity<CidadeEntity> idCidadeOrigem;
	private Identity<RegiaoEntity> idRegiaoOrigem;
	private Identity<UnidadeFederativaEntity> idUFOrigem;
	private Identity<ClienteEntity> idCliente;
	private Identity<ClassificacaoClienteEntity> idClassificacaoParceiro;
	private Identity<GrupoParceiroEntity> idGrupoParceiro;
	private Identity<LocalAggregate> idLocal;
	private Identity<CidadeEntity> idCidadeDestino;
	private Identity<RegiaoEntity> idRegiaoDestino;
	private Identity<UnidadeFederativaEntity> idUFDestino;
	private Identity<LocalCobrancaEntity> idLocalCobranca;
	private Identity<TipoPedidoEntity> idTipoPedido;
	private Identity<CondicaoPagamentoEntity> idCondicaoPagamento;
	private Identity<TipoCobrancaEntity> idTipoCobranca;
	private Identity<TipologiaEntity> idTipologia;
	private Identity<OperacaoEntity> idOperacao;

	public CdaAprovacaoLogic(IPedidoConfigCabecalhoLogic configuracao) {

		// The flex-control id comes from the header configuration itself, while the component is
		// asked only whether it is active.
		if (configuracao.getControleFlexLogic().isAtivo()) {
			this.idControleFlex = configuracao.getIdControleFlex();
		}

		// The professional user's component supplies three criteria at once: the user, the access
		// profile and the user group.
		IPedidoConfigUsuarioLogic usuarioProfissionalLogic = configuracao.getUsuarioProfissionalLogic();
		if (usuarioProfissionalLogic.isAtivo()) {
			this.idUsuarioProfissional = usuarioProfissionalLogic.getIdUsuario();
			this.idPerfilAcesso = usuarioProfissionalLogic.getIdPerfilAcesso();
			this.idGrupoUsuario = usuarioProfissionalLogic.getIdGrupoUsuarioEntity();
		}

		if (configuracao.getSegmentoLogic().isAtivo()) {
			this.idSegmento = configuracao.getIdSegmento();
		}

		// The sales branch also supplies the origin city, region and state, so all four are set or
		// left null together.
		IPedidoConfigFilialVendaLogic filialVendaLogic = configuracao.getFilialVendaLogic();
		if (filialVendaLogic.isAtivo()) {
			this.idFilialVenda = filialVendaLogic.getIdFilialVenda();
			this.idCidadeOrigem = filialVendaLogic.getIdCidade();
			this.idRegiaoOrigem = filialVendaLogic.getIdRegiao();
			this.idUFOrigem = filialVendaLogic.getIdUnidadeFederativa();
		}

		IPedidoConfigParceiroLogic<ClienteEntity> clienteLogic = configuracao.getClienteLogic();
		if (clienteLogic.isAtivo()) {
			this.idCliente = clienteLogic.getIdParceiro();
			this.idClassificacaoParceiro = clienteLogic.getIdClassificacaoParceiro();
			this.idGrupoParceiro = clienteLogic.getIdGrupoParceiro();
		}

		// The delivery location supplies the destination city, region and state, the counterparts
		// of the origin ids above.
		IPedidoConfigLocalLogic<LocalAggregate> localLogic = configuracao.getLocalLogic();
		if (localLogic.isAtivo()) {
			this.idLocal = localLogic.getIdLocal();
			this.idCidadeDestino = localLogic.getIdCidade();
			this.idRegiaoDestino = localLogic.getIdRegiao();
			this.idUFDestino = localLogic.getIdUnidadeFederativa();
		}

		if (configuracao.getLocalCobrancaLogic().isAtivo()) {
			this.idLocalCobranca = configuracao.getIdLocalCobranca();
		}

		if (configuracao.getTipoPedidoLogic().isAtivo()) {
			this.idTipoPedido = configuracao.getIdTipoPedido();
		}

		if (configuracao.getSegmentoLogic().isAtivo()) {
			this.idSegmento = configuracao.getIdSegmento();
		}

		if (configuracao.getTabelaPrecoLogic().isAtivo()) {
			this.idTabelaPreco = configuracao.getIdTabelaPreco();
		}

		if (configuracao.getCondicaoPagamentoLogic().isAtivo()) {
			this.idCondicaoPagamento = configuracao.getIdCondicaoPagamento();
		}

		if (configuracao.getTipoCobrancaLogic().isAtivo()) {
			this.idTipoCobranca = configuracao.getIdTipoCobranca();
		}

		if (configuracao.getTipologiaLogic().isAtivo()) {
			this.idTipologia = configuracao.getIdTipologia();
		}

		if (configuracao.getOperacaoLogic().isAtivo()) {
			this.idOperacao = configuracao.getIdOperacao();
		}
	}

	/**
	 * With no config, approval is always generated. Otherwise approval is generated only if no
	 * checked criterion returns true from compararIds, meaning each one set in the config matches
	 * the order. For example, a config that sets only tipoPedido leaves the other criteria null,
	 * so the result follows the order's tipoPedido alone.
	 */
	public boolean isGerarAprovacao(final TipoAprovacaoConfig tac) {
		// Starts as true, so approval is generated unless some check below turns it off.
		boolean gerarAprovacao = true;
		if (tac == null) {
			gerarAprovacao = true;
		} else {

			// No check returns early. Once any check sets the result to false, no later check can
			// set it back.
			if (compararIds(this.idLocal, tac.getLocal())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idUsuarioProfissional, tac.getUsuario())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idPerfilAcesso, tac.getPerfilAcesso())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idGrupoUsuario, tac.getGrupoUsuario())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idSegmento, tac.getSegmento())) {
				gerarAprovacao = false;
			}

			// The order's sales branch is compared with the configuration's local filial.
			if (compararIds(this.idFilialVenda, tac.getLocalFilial())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idCidadeOrigem, tac.getCidadeOrigem())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idRegiaoOrigem, tac.getRegiaoOrigem())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idUFOrigem, tac.getUnidadeFedOrigem())) {
				gerarAprovacao = false;
			}

			// The order's client is compared with the configuration's partner.
			if (compararIds(this.idCliente, tac.getParceiro())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idClassificacaoParceiro, tac.getClassificacaoParceiro())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idGrupoParceiro, tac.getGrupoParceiro())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idLocal, tac.getLocal())) {
				gerarAprovacao = false;
			}

			// The destination ids come from the delivery location and the origin ids come from the
			// sales branch.
			if (compararIds(this.idCidadeDestino, tac.getCidadeDestino())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idRegiaoDestino, tac.getRegiaoDestino())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idUFDestino, tac.getUnidadeFedDestino())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idLocalCobranca, tac.getLocalCobranca())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idTipoPedido, tac.getTipoPedido())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idTabelaPreco, tac.getTabelaPreco())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idCondicaoPagamento, tac.getCondicaoPagamento())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idTipoCobranca, tac.getTipoCobranca())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idTipologia, tac.getTipologia())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idControleFlex, tac.getControleFlex())) {
				gerarAprovacao = false;
			}

			if (compararIds(this.idOperacao, tac.getOperacao())) {
				gerarAprovacao = false;
			}
		}
		return gerarAprovacao;
	}

	/**
	 * Returns true, meaning the two differ, only when the configuration sets the criterion and the
	 * order's id does not match it. For a model with PK 7, an id of 7 gives false and an id of 8
	 * gives true.
	 */
	public static boolean compararIds(Identity<?> id, final IPrimaryKey model) {
		boolean diferentes = true;
		// A criterion the configuration leaves unset never counts as a difference.
		if (model == null) {
			diferentes = false;
		} else if (!ModelUtil.isEmptyAndIsNew(id) && Long.compare(id.longValue(), model.getPK()) == 0) {
			diferentes = false;
		}
		return diferentes;
	}
}
