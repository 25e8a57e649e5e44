/*
 * Catalogs the fields of an order configuration, one enum constant per field. Each constant binds
 * an optional entity class to a label key, a screen context and the option lists used to configure
 * that field. Most entity-backed constants forward their direct-filter, link-table, level-filter
 * and link-combo queries to a per-entity configurator enum. The rest inherit the base methods,
 * which return empty lists, a null combo, a null refresh target and a non-fixed flag. The static
 * lookups take a constant name in any case, find the matching constant and ask it for its link
 * tables or one named link. Only getContexto is abstract, so every constant states its own
 * context.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.buscageral.valorminimopedido.EPedidoConfigValorMinimoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigCondicaoPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.flex.EPedidoConfigControleFlex;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoparceiro.EPedidoConfigGrupoParceiro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalFiliaVenda;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.moeda.EPedidoConfigMoeda;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.operacao.EPedidoConfigOperacao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.parceiro.EPedidoConfigParceiro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento.EPedidoConfigSegmento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco.EPedidoConfigTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca.EPedidoConfigTipoCobranca;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipodesconto.EPedidoConfigTipoDesconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoestoque.EPedidoConfigTipoEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipologia.EPedidoConfigTipologia;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuario;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.comissao.EPedidoConfigComissao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.desconto.EPedidoConfigDesconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.entrega.EPedidoConfigFrete;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.cota.EPedidoConfigControleCota;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.embalagem.EPedidoConfigProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.estoque.EPedidoConfigProdutoEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tabelaprecoproduto.EPedidoConfigTabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tipoestoque.EPedidoConfigProdutoTipoEstoque;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tipopedido.EPedidoConfigPedidoProdutoTipoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.resumo.limitecredito.EPedidoConfigLimiteCredito;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.tipofrete.EPedidoConfigTipoFrete;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Constant bodies override only what differs from the base methods near the end of the enum.
 * Anything not overridden falls back to an empty list, a null combo, the constant's own name as
 * its label, no screen refresh and isCampoFixo 0. The lookups here match by name and never by
 * ordinal, so reordering constants does not change what they return.
 */
public enum EPedidoConfigPedidoEntidade {

	/**
	 * Header field with full delegation. All four option queries go to
	 * EPedidoConfigCondicaoPagamento, and it also names a screen refresh target, which header
	 * constants such as COMISSAO or CONTROLECOTA do not.
	 */
	CONDICAO_PAGAMENTO(CondicaoPagamento.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			// The list is whatever the delegate enum returns; this constant adds nothing to it and
			// does not copy it.
			return EPedidoConfigCondicaoPagamento.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			// Link tables come straight from the delegate, so
			// getTabelaVinculoPorEntidade("condicao_pagamento") returns exactly this list.
			return EPedidoConfigCondicaoPagamento.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			// The nivel string is passed through unchanged; what a level means, and what an
			// unknown level yields, is decided by the delegate enum and not here.
			return EPedidoConfigCondicaoPagamento.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			// Reached through getVinculoPorEntidade when the entity name matches
			// CONDICAO_PAGAMENTO, with the link name passed on as given.
			return EPedidoConfigCondicaoPagamento.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			// Returned as a literal key string; this enum does not turn it into display text.
			return "standard.pedidoconfig.campo.lbl.condicaopagamento";
		}

		@Override
		public String getContexto() {
			// Contexts are handed out as the name() string of an EPedidoConfigContextoCampo
			// constant, so this returns "CABECALHO". Callers get a string, and renaming a context
			// constant changes the value that every field reports.
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			// Tells the screen which value to refresh when this field changes; constants that do
			// not override this report null.
			return EAtualizarTela.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO;
		}
	},
	/**
	 * Client field backed by Parceiro. Unlike the four delivery-side Parceiro fields further down,
	 * it forwards none of the option queries, so its filter, link-table and level lists are the
	 * base empty lists. It is still flagged fixed and still names a refresh target.
	 */
	CLIENTE(Parceiro.class) {
		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			// Returns null just as the base method would, so getVinculoPorEntidade("cliente",
			// anything) yields null.
			return null;
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.cliente";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			// A byte rather than a boolean: 1 marks a fixed field, and the base method answers 0
			// for every constant that does not override it.
			return 1;
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.PARCEIRO_IDPARCEIRO;
		}
	},
	/**
	 * Sales-branch field. It shares the Local entity class with LOCAL, LOCAL_COBRANCA,
	 * CABECALHO_LOCAL_ENTREGA and LOCAL_ENTREGA, but it is the only one that takes its options
	 * from EPedidoConfigLocalFiliaVenda, so the entity class alone cannot identify a field.
	 */
	FILIAL_VENDA(Local.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigLocalFiliaVenda.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigLocalFiliaVenda.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigLocalFiliaVenda.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigLocalFiliaVenda.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.filialvenda";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			// Refresh target distinct from the ones LOCAL and LOCAL_COBRANCA report, although all
			// three are Local fields.
			return EAtualizarTela.LOCALFILIAL_IDLOCAL;
		}
	},
	/**
	 * LOCAL, LOCAL_COBRANCA and LOCAL_ENTREGA all delegate to EPedidoConfigLocal. A change to that
	 * enum's lists therefore shows up in all three fields, which differ only in label key, context
	 * and refresh target.
	 */
	LOCAL(Local.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigLocal.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigLocal.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigLocal.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigLocal.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.local";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.LOCAL_IDLOCAL;
		}
	},
	/**
	 * Same option source as LOCAL. The refresh target LOCALCOBRANCA_IDLOCAL is what distinguishes
	 * a change to this field from a change to LOCAL.
	 */
	LOCAL_COBRANCA(Local.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigLocal.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigLocal.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigLocal.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigLocal.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.localcobranca";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.LOCALCOBRANCA_IDLOCAL;
		}
	},
	/**
	 * Backed by Usuario. Its level filters from EPedidoConfigUsuario are also what MOEDA returns
	 * from getFiltrosNivel, so changing them affects both fields.
	 */
	PROFISSIONAL(Usuario.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigUsuario.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigUsuario.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigUsuario.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigUsuario.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.profissional";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.IDUSUARIOPROFISSIONAL;
		}
	},
	/**
	 * Header segment field; it delegates all four queries to EPedidoConfigSegmento and names its
	 * own refresh target.
	 */
	SEGMENTO(Segmento.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigSegmento.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigSegmento.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigSegmento.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigSegmento.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.segmento";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.SEGMENTO_IDSEGMENTO;
		}
	},
	/**
	 * Header price-table field delegating to EPedidoConfigTabelaPreco. It is separate from
	 * TABELAPRECOPRODUTO, which lives in the PRODUTO context and uses another delegate and entity
	 * class.
	 */
	TABELA_PRECO(TabelaPreco.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTabelaPreco.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTabelaPreco.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTabelaPreco.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTabelaPreco.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tabelapreco";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.TABELAPRECO_IDTABELAPRECO;
		}
	},
	/**
	 * Header billing-type field; all four queries go to EPedidoConfigTipoCobranca.
	 */
	TIPO_COBRANCA(TipoCobranca.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTipoCobranca.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTipoCobranca.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTipoCobranca.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTipoCobranca.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipocobranca";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.TIPOCOBRANCA_IDTIPOCOBRANCA;
		}
	},
	/**
	 * TIPO_PEDIDO and PEDIDOPRODUTO_TIPOPEDIDO share the TipoPedido class and the same label key.
	 * This one is a header field delegating to EPedidoConfigTipoPedido with a refresh target. The
	 * other sits in the PRODUTO context, has its own delegate and has no refresh target.
	 */
	TIPO_PEDIDO(TipoPedido.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTipoPedido.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTipoPedido.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTipoPedido.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTipoPedido.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipopedido";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.TIPOPEDIDO_IDTIPOPEDIDO;
		}
	},
	/**
	 * TIPO_ESTOQUE, ESTOQUE and PEDIDOPRODUTO_TIPOESTOQUE all return the ...tipoestoque label key.
	 * Only this one is in the header context and has a refresh target.
	 */
	TIPO_ESTOQUE(TipoEstoque.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTipoEstoque.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTipoEstoque.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTipoEstoque.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTipoEstoque.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipoestoque";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.TIPOESTOQUE_IDTIPOESTOQUE;
		}
	},
	/**
	 * Header typology field delegating to EPedidoConfigTipologia, with its own refresh target.
	 */
	TIPOLOGIA(Tipologia.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTipologia.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTipologia.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTipologia.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTipologia.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipologia";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.TIPOLOGIA_IDTIPOLOGIA;
		}
	},
	/**
	 * Header flex-control field; its options come from EPedidoConfigControleFlex and it has a
	 * refresh target.
	 */
	CONTROLEFLEX(ControleFlex.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigControleFlex.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigControleFlex.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigControleFlex.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigControleFlex.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.flex";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.CONTROLEFLEX_IDCONTROLEFLEX;
		}
	},
	/**
	 * Quota-control field. It delegates like the others but does not override getAtualizarTela, so
	 * it reports a null refresh target even though it sits in the header context.
	 */
	CONTROLECOTA(ControleCota.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigControleCota.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigControleCota.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigControleCota.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigControleCota.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.cota";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}
	},
	/**
	 * Product-context counterpart of TIPO_PEDIDO. It has the same entity class and label key but a
	 * different option source, and it inherits the null refresh target.
	 */
	PEDIDOPRODUTO_TIPOPEDIDO(TipoPedido.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigPedidoProdutoTipoPedido.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigPedidoProdutoTipoPedido.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigPedidoProdutoTipoPedido.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigPedidoProdutoTipoPedido.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipopedido";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.PRODUTO.name();
		}
	},
	/**
	 * Backed by Estoque rather than TipoEstoque, yet it returns the tipoestoque label key. Its
	 * options come from EPedidoConfigProdutoEstoque, in the PRODUTO context.
	 */
	ESTOQUE(Estoque.class) {
			@Override
			public List<ComboTO> getFiltrosDiretoList() {
				return EPedidoConfigProdutoEstoque.getFiltroDiretoList();
			}

			@Override
			public List<ComboTO> getTabelaVinculoList() {
				return EPedidoConfigProdutoEstoque.getTabelaVinculoList();
			}

			@Override
			public List<ComboTO> getFiltrosNivel(String nivel) {
				return EPedidoConfigProdutoEstoque.getFiltrosNivel(nivel);
			}

			@Override
			public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
				return EPedidoConfigProdutoEstoque.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
			}

			@Override
			public String getLabelDefault() {
				return "standard.pedidoconfig.campo.lbl.tipoestoque";
			}

			@Override
			public String getContexto() {
				return EPedidoConfigContextoCampo.PRODUTO.name();
			}

	},
	/**
	 * Product-context stock type. It uses EPedidoConfigProdutoTipoEstoque, not the header's
	 * EPedidoConfigTipoEstoque, so the two TipoEstoque fields can offer different filters.
	 */
	PEDIDOPRODUTO_TIPOESTOQUE(TipoEstoque.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigProdutoTipoEstoque.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigProdutoTipoEstoque.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigProdutoTipoEstoque.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigProdutoTipoEstoque.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipoestoque";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.PRODUTO.name();
		}
	},
	/**
	 * Header operation field; all four queries go to EPedidoConfigOperacao, and it has a refresh
	 * target.
	 */
	OPERACAO(Operacao.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigOperacao.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigOperacao.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigOperacao.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigOperacao.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.operacao";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.OPERACAO_IDOPERACAO;
		}
	},
	/**
	 * From here the header constants with a null entity class have no backing entity, so
	 * getEntidade returns null for them and callers must check before using the class. Most
	 * override no option query, leaving empty lists and a null combo, and all of them are flagged
	 * fixed.
	 */
	CABECALHO_NUMEROPEDIDOCLIENTE(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.numeropedidocliente";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Same shape as CABECALHO_NUMEROPEDIDOCLIENTE: no entity, header context, fixed, and only its
	 * label key differs.
	 */
	CABECALHO_NUMEROPEDIDOERP(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.numeropedidoerp";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * No entity and no options; it is told apart from the other number fields only by name and
	 * label key.
	 */
	CABECALHO_NUMEROPEDIDOORIGEM(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.numeropedidoorigem";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * The constant name is used as it stands, and get finds it only by that spelling, ignoring
	 * case. The label key spells the word differently, so the label key cannot be used as a lookup
	 * name here.
	 */
	CABECALHO_NUMEROPEDIDUSUARIO(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.numeropedidousuario";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * No entity, header context, fixed; nothing beyond label and context is configured for it.
	 */
	CABECALHO_NUMERONOTAFISCALORIGEM(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.numeronotafiscalorigem";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Order-date header field with no entity. Its link combo stays null, unlike
	 * CABECALHO_DATA_ENTREGA below.
	 */
	CABECALHO_DATAPEDIDO(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.datapedido";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Same pattern as CABECALHO_DATAPEDIDO: fixed header field with no entity and no options.
	 */
	CABECALHO_DATAPREVISTAFATURAMENTO(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.dataprevistafaturamento";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * The ten CABECALHO_CAMPO_n constants share one label key, so they are told apart only by
	 * name(). Code that needs distinct labels for them must work from the constant name.
	 */
	CABECALHO_CAMPO_1(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Identical in behavior to CABECALHO_CAMPO_1; only the name differs.
	 */
	CABECALHO_CAMPO_2(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	CABECALHO_CAMPO_3(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	CABECALHO_CAMPO_4(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	CABECALHO_CAMPO_5(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Same as the other numbered header fields: null entity, shared label key, header context,
	 * fixed.
	 */
	CABECALHO_CAMPO_6(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	CABECALHO_CAMPO_7(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	CABECALHO_CAMPO_8(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	CABECALHO_CAMPO_9(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Last of the numbered header fields. get("cabecalho_campo_10") matches it exactly and does
	 * not match CABECALHO_CAMPO_1, because the whole name is compared.
	 */
	CABECALHO_CAMPO_10(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	
	/**
	 * Unlike the other null-entity header fields, this one answers the link-combo query with
	 * ModelUtil.configureComboTo() instead of null. getVinculoPorEntidade therefore returns that
	 * combo for any link name passed with this entity.
	 */
	CABECALHO_DATA_ENTREGA(null) {

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.dataentrega";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	
	/**
	 * Has the TipoFrete entity class but inherits the empty option lists and the null combo; the
	 * delivery-side TIPO_FRETE is the variant that forwards to EPedidoConfigTipoFrete.
	 * get("cabecalho_tipo_frete") and get("tipo_frete") return these two different constants.
	 */
	CABECALHO_TIPO_FRETE(TipoFrete.class) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipofrete";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	
	/**
	 * Same pattern as CABECALHO_TIPO_FRETE: a Local entity with no forwarded options.
	 * LOCAL_ENTREGA, in the ENTREGA context, delegates to EPedidoConfigLocal instead.
	 */
	CABECALHO_LOCAL_ENTREGA(Local.class) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.localentrega";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Commission field. It delegates all four queries to EPedidoConfigComissao, but it is in the
	 * header context with no refresh target and no label beyond its own key.
	 */
	COMISSAO(Comissao.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigComissao.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigComissao.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigComissao.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigComissao.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.comissao";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}
	},
	/**
	 * Partner-group header field; it delegates to EPedidoConfigGrupoParceiro and names a refresh
	 * target.
	 */
	GRUPO_PARCEIRO(GrupoParceiro.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigGrupoParceiro.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigGrupoParceiro.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigGrupoParceiro.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigGrupoParceiro.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.grupoparceiro";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}
		
		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.GRUPOPARCEIRO_IDGRUPOPARCEIRO;
		}
	},
	/**
	 * Product-group field in the header context, with options from EPedidoConfigGrupoProduto and
	 * its own refresh target.
	 */
	GRUPO_PRODUTO(GrupoProduto.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigGrupoProduto.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigGrupoProduto.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigGrupoProduto.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigGrupoProduto.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.grupoproduto";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}
		
		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.GRUPOPRODUTO_IDGRUPOPRODUTO;
		}
		
	},
	/**
	 * Product-type field in the header context; it delegates to EPedidoConfigTipoProduto and has a
	 * refresh target.
	 */
	TIPO_PRODUTO(TipoProduto.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTipoProduto.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTipoProduto.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTipoProduto.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTipoProduto.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipoproduto";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}
		
		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.TIPOPRODUTO_IDTIPOPRODUTO;
		}
		
	},
	/**
	 * Discount-type header field; options come from EPedidoConfigTipoDesconto. It is distinct from
	 * DESCONTO, which sits in the PRODUTO context.
	 */
	TIPO_DESCONTO(TipoDesconto.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTipoDesconto.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTipoDesconto.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTipoDesconto.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTipoDesconto.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.tipodesconto";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}
		
		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.TIPODESCONTO_IDTIPODESCONTO;
		}
		
	},
	/**
	 * PRODUTO, VALORMINIMOPEDIDO and LIMITE_CREDITO return null from getLabelDefault. That
	 * replaces the base fallback to name(), so callers get no label at all for them rather than
	 * the constant name.
	 */
	PRODUTO(Produto.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigProduto.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigProduto.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigProduto.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigProduto.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			// Null here, not "PRODUTO": a caller that shows labels must handle null for this
			// field.
			return null;
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.PRODUTO.name();
		}
	},

	/**
	 * The only constant in the GERAL context. Its options come from
	 * EPedidoConfigValorMinimoPedido, and its label is null.
	 */
	VALORMINIMOPEDIDO(ValorMinimoPedido.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigValorMinimoPedido.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigValorMinimoPedido.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigValorMinimoPedido.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigValorMinimoPedido.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return null;
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.GERAL.name();
		}
	},
	
	/**
	 * The only constant in the RESUMO context. It delegates to EPedidoConfigLimiteCredito and
	 * returns a null label.
	 */
	LIMITE_CREDITO(LimiteCredito.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigLimiteCredito.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigLimiteCredito.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigLimiteCredito.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigLimiteCredito.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getLabelDefault() {
			return null;
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.RESUMO.name();
		}
	},
	
	/**
	 * TABELAPRECOPRODUTO, PRODUTOEMBALAGEM and DESCONTO do not override getLabelDefault. Their
	 * label is therefore the constant name, for example "TABELAPRECOPRODUTO", rather than a key of
	 * the form used elsewhere.
	 */
	TABELAPRECOPRODUTO(TabelaPrecoProduto.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTabelaPrecoProduto.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTabelaPrecoProduto.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTabelaPrecoProduto.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTabelaPrecoProduto.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.PRODUTO.name();
		}
	},
	
	/**
	 * Product-packaging field in the PRODUTO context, with options from
	 * EPedidoConfigProdutoEmbalagem and the constant name as its label.
	 */
	PRODUTOEMBALAGEM(ProdutoEmbalagem.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigProdutoEmbalagem.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigProdutoEmbalagem.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigProdutoEmbalagem.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigProdutoEmbalagem.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.PRODUTO.name();
		}
	},
	
	/**
	 * Product-context discount field delegating to EPedidoConfigDesconto; its label falls back to
	 * "DESCONTO".
	 */
	DESCONTO(Desconto.class) {
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigDesconto.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigDesconto.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigDesconto.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigDesconto.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.PRODUTO.name();
		}
	},
	
	/**
	 * Delivery-context constants start here and report the ENTREGA context string. The date fields
	 * have no entity and return ModelUtil.configureComboTo() as their link combo.
	 */
	DATA_CARREGAMENTO(null) {

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.data.carregamento";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Not the same field as CABECALHO_DATA_ENTREGA: that one is in the header context with a
	 * ...campo.lbl key, while this one uses the ENTREGA context and a campoentrega key.
	 */
	DATA_ENTREGA(null) {

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.data.entrega";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Pickup-date delivery field with the same shape as DATA_CARREGAMENTO: no entity, a ModelUtil
	 * combo, fixed.
	 */
	DATA_COLETA(null) {

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.data.coleta";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
		
		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Delivery freight type. It forwards all four queries to EPedidoConfigTipoFrete and is not
	 * fixed, since it keeps the base 0.
	 */
	TIPO_FRETE(TipoFrete.class) {
		
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigTipoFrete.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigTipoFrete.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigTipoFrete.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigTipoFrete.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}
		
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.tipofrete";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
	},
	/**
	 * The four delivery Parceiro fields, PARCEIRO_ENTREGA, PARCEIRO_TRANSPORTADOR,
	 * PARCEIRO_OPERADOR_LOGISTICO and PARCEIRO_REDESPACHO, all forward to EPedidoConfigParceiro.
	 * They differ only in name and label key, none is fixed and none has a refresh target.
	 */
	PARCEIRO_ENTREGA(Parceiro.class) {

		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigParceiro.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigParceiro.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigParceiro.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigParceiro.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}
		
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.parceiroentrega";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
	},
	/**
	 * Delivery location field. It forwards to EPedidoConfigLocal, the same source as LOCAL and
	 * LOCAL_COBRANCA, but reports the ENTREGA context.
	 */
	LOCAL_ENTREGA(Local.class){

		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigLocal.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigLocal.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigLocal.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigLocal.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}
		
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.localentrega";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
	},
	
	/**
	 * Carrier partner field; its options are the same EPedidoConfigParceiro lists as the other
	 * delivery Parceiro fields.
	 */
	PARCEIRO_TRANSPORTADOR(Parceiro.class) {

		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigParceiro.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigParceiro.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigParceiro.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigParceiro.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}
		
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.parceirotransportador";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
	},
	/**
	 * Logistics-operator partner field, again drawing every option from EPedidoConfigParceiro.
	 */
	PARCEIRO_OPERADOR_LOGISTICO(Parceiro.class) {

		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigParceiro.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigParceiro.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigParceiro.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigParceiro.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}
		
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.operadorlogistico";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
	},
	/**
	 * Redispatch partner field; it is identical to the other delivery Parceiro fields except for
	 * its name and label key.
	 */
	PARCEIRO_REDESPACHO(Parceiro.class) {

		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigParceiro.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigParceiro.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigParceiro.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigParceiro.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}
		
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.parceiroredespacho";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
	},
	/**
	 * Freight value field, backed by Frete. It forwards three queries to EPedidoConfigFrete but
	 * not getFiltrosDiretoList, which stays the base empty list. It is also the only entity-backed
	 * delivery field flagged fixed.
	 */
	VALOR_FRETE(Frete.class) {

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigFrete.getTabelaVinculoList();
		}

		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigFrete.getFiltrosNivel(nivel);
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return EPedidoConfigFrete.getComboTOEntidadeVinculo(nomeEntidadeVinculo);
		}
		
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.valor.frete";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
		
		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Delivery expense value field: no entity, a ModelUtil combo, fixed. VALOR_SEGURO,
	 * ENTREGA_QUANTIDADE_PRODUTOS, OBSERVACAO_ENTREGA and NOME_TRANSPORTADOR share this shape.
	 */
	VALOR_DESPESA(null){
		
		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}
			
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.valor.despesa";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
		
		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Insurance value field; it has the same shape as VALOR_DESPESA with its own label key.
	 */
	VALOR_SEGURO(null){
		
		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}
			
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.valor.seguro";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
		
		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},

	/**
	 * Product-quantity delivery field with no entity, a ModelUtil combo, and the fixed flag set.
	 */
	ENTREGA_QUANTIDADE_PRODUTOS(null){
		
		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}
			
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.quantidade.produtos";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
		
		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Delivery note field; no entity, ModelUtil combo, fixed.
	 */
	OBSERVACAO_ENTREGA(null){
		
		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}
			
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.observacao.entrega";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
		
		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Carrier name field, distinct from PARCEIRO_TRANSPORTADOR. It has no entity class and no
	 * options, only a ModelUtil combo.
	 */
	NOME_TRANSPORTADOR(null){
		
		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return ModelUtil.configureComboTo();
		}
			
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campoentrega.lbl.nome.transportador";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}
		
		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * The ENTREGA_CAMPO_n constants reuse the numbered header fields' label key but report the
	 * ENTREGA context. They do not override the combo query, so they return null where the named
	 * null-entity delivery fields above return a ModelUtil combo.
	 */
	ENTREGA_CAMPO_1(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	ENTREGA_CAMPO_2(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	ENTREGA_CAMPO_3(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	ENTREGA_CAMPO_4(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	ENTREGA_CAMPO_5(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	ENTREGA_CAMPO_6(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	ENTREGA_CAMPO_7(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	ENTREGA_CAMPO_8(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	ENTREGA_CAMPO_9(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}
	},
	/**
	 * Last numbered delivery field, with the same behavior as ENTREGA_CAMPO_1 through
	 * ENTREGA_CAMPO_9.
	 */
	ENTREGA_CAMPO_10(null) {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.lbl.nao.implementado";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.ENTREGA.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
	}
	},
	/**
	 * Currency field backed by Indexador. It is the only constant whose refresh target is MOEDA.
	 * It is flagged fixed and returns a null link combo, so getVinculoPorEntidade("moeda", x) is
	 * null for any x.
	 */
	MOEDA(Indexador.class) {
		
		@Override
		public List<ComboTO> getFiltrosDiretoList() {
			return EPedidoConfigMoeda.getFiltroDiretoList();
		}

		@Override
		public List<ComboTO> getTabelaVinculoList() {
			return EPedidoConfigMoeda.getTabelaVinculoList();
		}

		@Override
		public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return null;
		}

		
		// Level filters come from EPedidoConfigUsuario, the same source PROFISSIONAL uses, not
		// from EPedidoConfigMoeda, which here supplies only the direct filters and link tables.
		@Override
		public List<ComboTO> getFiltrosNivel(String nivel) {
			return EPedidoConfigUsuario.getFiltrosNivel(nivel);
		}

		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.campo.lbl.moeda";
		}

		@Override
		public String getContexto() {
			return EPedidoConfigContextoCampo.CABECALHO.name();
		}

		@Override
		public byte isCampoFixo() {
			return 1;
		}

		@Override
		public EAtualizarTela getAtualizarTela() {
			return EAtualizarTela.MOEDA;
		}
	};
	  
	/**
	 * Entity class bound to each constant, or null for fields with no entity. Several constants
	 * share a class: Local and Parceiro are each used five times, and TipoPedido, TipoEstoque and
	 * TipoFrete twice each. The class is therefore not a key back to a constant.
	 */
	private Class<? extends IPrimaryKey> entidade;

	/**
	 * Called once per constant at class initialization with the class given in its declaration;
	 * null is accepted.
	 */
	private EPedidoConfigPedidoEntidade(Class<? extends IPrimaryKey> entidade) {
		this.entidade = entidade;
	}
	
	/**
	 * May return null; see the null-entity constants above.
	 */
	public Class<? extends IPrimaryKey> getEntidade() {
		return entidade;
	}
	
	/**
	 * Compares the constant name with the argument, ignoring case.
	 * TIPO_FRETE.equalsIgnoreCase("tipo_frete") is true, but "tipofrete" is false because the
	 * underscore counts, and null gives false.
	 */
	public boolean equalsIgnoreCase(String fieldName) {
		return name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Fallback label: the constant's own name. Many constants replace it with a key, and three
	 * replace it with null.
	 */
	public String getLabelDefault() {
		return name();
	}

	/**
	 * Returns a new, empty ArrayList on each call, so a caller adding to it changes nothing
	 * shared.
	 */
	public List<ComboTO> getFiltrosDiretoList() {
		return new ArrayList<ComboTO>();
	}

	/**
	 * Null means no refresh target, which is the case for every constant that does not override
	 * this; callers must handle null.
	 */
	public EAtualizarTela getAtualizarTela() {
		return null;
	}

	/**
	 * Empty by default. For non-delegating constants, getTabelaVinculoPorEntidade therefore
	 * returns an empty list just as it does for an unknown name.
	 */
	public List<ComboTO> getTabelaVinculoList() {
		return new ArrayList<ComboTO>();
	}

	/**
	 * The base version ignores nivel and always returns a new empty list.
	 */
	public List<ComboTO> getFiltrosNivel(String nivel) {
		return new ArrayList<ComboTO>();
	}

	/**
	 * Null by default, shared by every constant that neither delegates nor returns a ModelUtil
	 * combo.
	 */
	public ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		return null;
	}

	/**
	 * Abstract, so every constant must supply a body that implements it, and a new constant
	 * without one will not compile. The result is a context constant's name: CABECALHO, PRODUTO,
	 * GERAL, RESUMO or ENTREGA in this enum.
	 */
	public abstract String getContexto();

	/**
	 * 0 for an ordinary field; only overrides return 1.
	 */
	public byte isCampoFixo() {
		return 0;
	}

	/**
	 * Finds the constant whose name matches entidade, ignoring case, by a linear scan, and returns
	 * its link-table list.
	 */
	public static List<ComboTO> getTabelaVinculoPorEntidade(String entidade) {
		// Preset to an empty list, so an unknown or null name yields an empty list rather than
		// null.
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// values() returns a fresh copy of the constant array on each call.
		EPedidoConfigPedidoEntidade[] values = EPedidoConfigPedidoEntidade.values();
		for (EPedidoConfigPedidoEntidade ePedidoEntidade : values) {
			// Constant names are unique and all upper case, so at most one constant matches; break
			// stops the scan once it is found.
			if (ePedidoEntidade.name().equalsIgnoreCase(entidade)) {
				// Replaces the preset with the constant's own list. For "cliente" that is again an
				// empty list, because CLIENTE does not override getTabelaVinculoList.
				retorno = ePedidoEntidade.getTabelaVinculoList();
				break;
			}
		}
		return retorno;
	}

	/**
	 * Same name lookup, then asks the matched constant for the combo linked to entidadeVinculo.
	 * For example, ("local_cobranca", x) goes to EPedidoConfigLocal.getComboTOEntidadeVinculo(x),
	 * ("data_coleta", x) returns ModelUtil.configureComboTo(), and an unknown name returns null.
	 */
	public static ComboTO getVinculoPorEntidade(String entidade, String entidadeVinculo) {
		// Because of the null preset, an unknown entity name and a constant with no combo both
		// give null, and the caller cannot tell them apart.
		ComboTO comboTOEntidadeVinculo = null;
		EPedidoConfigPedidoEntidade[] values = EPedidoConfigPedidoEntidade.values();
		for (EPedidoConfigPedidoEntidade ePedidoEntidade : values) {
			if (ePedidoEntidade.name().equalsIgnoreCase(entidade)) {
				comboTOEntidadeVinculo = ePedidoEntidade.getComboTOEntidadeVinculo(entidadeVinculo);
				break;
			}
		}
		return comboTOEntidadeVinculo;
	}
	
	/**
	 * Case-insensitive lookup of a constant by name. It returns null for an unknown or null name,
	 * whereas valueOf would throw; get("Produto") returns PRODUTO, while valueOf("Produto") throws
	 * IllegalArgumentException.
	 */
	public static EPedidoConfigPedidoEntidade get(String entidade) {
		EPedidoConfigPedidoEntidade ePedidoEntidade = null;
		EPedidoConfigPedidoEntidade[] values = EPedidoConfigPedidoEntidade.values();
		for (EPedidoConfigPedidoEntidade entidadeCria : values) {
			// A null entidade makes equalsIgnoreCase return false for every constant, so the loop
			// finishes and null is returned.
			if (entidadeCria.name().equalsIgnoreCase(entidade)) {
				ePedidoEntidade = entidadeCria;
				break;
			}
		}
		return ePedidoEntidade;
	}
}
