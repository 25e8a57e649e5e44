/*
 * Declares a fixed set of named constants, each with a name of four underscore-separated parts
 * (for example VEN_PEDIDO_Cabecalho_cboProfissional) and an ordem number passed to the constructor
 * and read back through getOrdem. The part before the last underscore is treated as a tela and the
 * part after it as a controle. toString links the tela to EWSTutorialTela by comparing strings.
 * When the sim3g.debug system property is set, every toString call checks the name's shape, the
 * tela match, the ordem minimum and the control length, and prints and throws a WSRuntimeException
 * on failure. Without the property, toString returns only the constant's name.
 */
package com.dorrotec.util.tutorial;

import com.dorrotec.util.api.exception.WSRuntimeException;

public enum EWSTutorialControle {
	/**
	 * For this constant the tela part is VEN_PEDIDO_Cabecalho and the control part is
	 * cboProfissional, which is 15 characters and under the 25-character limit in toString. The
	 * parenthesised number is the ordem. This run uses 3 through 23, and 3 is the lowest value the
	 * debug check accepts.
	 */
	VEN_PEDIDO_Cabecalho_cboProfissional(3),
	VEN_PEDIDO_Cabecalho_cboLocal(4),
	VEN_PEDIDO_Cabecalho_cboFilial(5),
	VEN_PEDIDO_Cabecalho_cboTipoPedido(6),
	/**
	 * cboTipoEstoque carries ordem 23 but is declared between ordem 6 and 7, so getOrdem and
	 * ordinal() put this run in different orders. Sorted by ordem, it comes after
	 * layCamposAdicionais (22), while values() returns it fifth in its run.
	 */
	VEN_PEDIDO_Cabecalho_cboTipoEstoque(23),
	VEN_PEDIDO_Cabecalho_cboTabPreco(7),
	VEN_PEDIDO_Cabecalho_cboCondPagto(8),
	VEN_PEDIDO_Cabecalho_cboTipoCob(9),
	VEN_PEDIDO_Cabecalho_cboTipoLimCred(10),
	VEN_PEDIDO_Cabecalho_dtpDataVencimento(11),
	VEN_PEDIDO_Cabecalho_cboAnoAgricola(12),
	VEN_PEDIDO_Cabecalho_txtIndexador(13),
	VEN_PEDIDO_Cabecalho_dtpDataCotacao(14),
	VEN_PEDIDO_Cabecalho_cboCultura(15),
	VEN_PEDIDO_Cabecalho_cboTipoFrete(16),
	VEN_PEDIDO_Cabecalho_cboFormaPagamento(17),
	VEN_PEDIDO_Cabecalho_cboLocalCobranca(18),
	VEN_PEDIDO_Cabecalho_cboSegmento(19),
	VEN_PEDIDO_Cabecalho_cboControleFlex(20),
	VEN_PEDIDO_Cabecalho_cboTipologia(21),
	VEN_PEDIDO_Cabecalho_layCamposAdicionais(22),
	
	/**
	 * A new tela part starts here and ordem starts again at 3. VEN_PEDIDO_Produto_txtBusca and
	 * VEN_PEDIDO_Cabecalho_cboProfissional both return 3, so code that looks up a constant by
	 * number also needs the tela prefix to tell them apart.
	 */
	VEN_PEDIDO_Produto_txtBusca(3),
	VEN_PEDIDO_Produto_btnPesquisaSimples(4),
	VEN_PEDIDO_Produto_btnPesquisaAvancada(5),
	VEN_PEDIDO_Produto_btnBuscaVoz(6),
	VEN_PEDIDO_Produto_btnTodos(7),
	VEN_PEDIDO_Produto_btnHistorico(8),
	VEN_PEDIDO_Produto_btnSugestao(9),
	VEN_PEDIDO_Produto_btnLancamento(10),
	VEN_PEDIDO_Produto_btnOferta(11),
	VEN_PEDIDO_Produto_lstProdutos(12),
	VEN_PEDIDO_Produto_btnCampanha(13),
	
	/**
	 * This run climbs from 3 to 20 in declaration order with no gaps, so here ordinal order and
	 * ordem order agree. The next unused number in this tela is 21.
	 */
	VEN_PEDIDO_PedidoProduto_txtQuantidade(3),
	VEN_PEDIDO_PedidoProduto_cboEmbalagem(4),
	VEN_PEDIDO_PedidoProduto_txtPrecoTabela(5),
	VEN_PEDIDO_PedidoProduto_txtPrecoVenda(6),
	VEN_PEDIDO_PedidoProduto_txtPercentualDesconto(7),
	VEN_PEDIDO_PedidoProduto_txtValorDesconto(8),
	VEN_PEDIDO_PedidoProduto_cboCota(9),
	VEN_PEDIDO_PedidoProduto_txtQuantidadeCota(10),
	VEN_PEDIDO_PedidoProduto_txtFlex(11),
	VEN_PEDIDO_PedidoProduto_txtValorTotal(12),
	VEN_PEDIDO_PedidoProduto_btnCancelar(13),
	VEN_PEDIDO_PedidoProduto_btnConfirmar(14),
	VEN_PEDIDO_PedidoProduto_cboTabelaPreco(15),
	VEN_PEDIDO_PedidoProduto_cboCultura(16),
	VEN_PEDIDO_PedidoProduto_txtEmbalagem(17),
	VEN_PEDIDO_PedidoProduto_tblSimilar(18),
	VEN_PEDIDO_PedidoProduto_rbtTipoCarga(19),
	VEN_PEDIDO_PedidoProduto_txtValorCarga(20),
	
	/**
	 * txtBusca also appears under VEN_PEDIDO_Produto. toString checks each name's shape and tela
	 * separately, so the same control part may be repeated under different telas.
	 */
	VEN_PEDIDO_Carrinho_txtBusca(3),
	VEN_PEDIDO_Carrinho_lstPedidoProdutos(4),
	VEN_PEDIDO_Carrinho_btnBusca(5),
	VEN_PEDIDO_Carrinho_btnBuscaVoz(6),
	
	/**
	 * Ordem runs 3 to 20 here. Each control part in this run starts with a lowercase letter and
	 * has a capital letter as its fourth character (for example lstResumoPedido, L at that spot),
	 * which is what the debug check tests.
	 */
	VEN_PEDIDO_Resumo_lstResumoPedido(3),
	VEN_PEDIDO_Resumo_layDesempenhoVenda(4),
	VEN_PEDIDO_Resumo_lblQteProdutos(5),
	VEN_PEDIDO_Resumo_lblQteItens(6),
	VEN_PEDIDO_Resumo_lblPesoTotal(7),
	VEN_PEDIDO_Resumo_lblValorComissao(8),
	VEN_PEDIDO_Resumo_lblPercentualComissao(9),
	VEN_PEDIDO_Resumo_lblValorTotalDescontos(10),
	VEN_PEDIDO_Resumo_lblPercentualTotalDescontos(11),
	VEN_PEDIDO_Resumo_lblValorTotalBruto(12),
	VEN_PEDIDO_Resumo_lblValorTotalLiquido(13),
	VEN_PEDIDO_Resumo_chkEnviarPedidoCliente(14),
	VEN_PEDIDO_Resumo_txtLocalEmail(15),
	VEN_PEDIDO_Resumo_lstParcelas(16),
	VEN_PEDIDO_Resumo_txtDescontoPedido(17),
	VEN_PEDIDO_Resumo_layCamposAdicionais(18),
	VEN_PEDIDO_Resumo_btnGravar(19),
	VEN_PEDIDO_Resumo_btnFinalizar(20),
	
	/**
	 * This is a separate tela from the four Complemento telas declared next. EWSTutorialTela must
	 * contain VEN_PEDIDO_ComplementoGeral itself; a shared VEN_PEDIDO prefix does not count.
	 */
	VEN_PEDIDO_ComplementoGeral_cboUnidadeRetirada(3),
	VEN_PEDIDO_ComplementoGeral_cboUnidadeFaturamento(4),
	VEN_PEDIDO_ComplementoGeral_txtNumeroPedido(5),
	VEN_PEDIDO_ComplementoGeral_txtNumeroErp(6),
	VEN_PEDIDO_ComplementoGeral_dtpDataVencimento(7),
	VEN_PEDIDO_ComplementoGeral_dtpDataInicio(8),
	VEN_PEDIDO_ComplementoGeral_dtpDataFim(9),
	VEN_PEDIDO_ComplementoGeral_btnFinalizar(10),
	
	/**
	 * Four distinct tela parts, each with one control at ordem 3, follow here. In debug mode each
	 * of them must match its own EWSTutorialTela value, or toString throws for that constant.
	 */
	VEN_PEDIDO_ComplementoPedido_txtObsPedido(3),
	VEN_PEDIDO_ComplementoNF_txtObsNotaFiscal(3),
	VEN_PEDIDO_ComplementoExpedicao_txtObsExpedicao(3),
	VEN_PEDIDO_ComplementoSituacao_txtObsSituacao(3),
	
	/**
	 * A listing tela whose two controls take ordem 3 and 4.
	 */
	VEN_PEDIDO_EntregaListagem_lstEntregas(3),
	VEN_PEDIDO_EntregaListagem_btnAdicionar(4),
	
	/**
	 * Ordem runs 3 to 12 with no gaps. btnCancelar and btnConfirmar take the last two values.
	 */
	VEN_PEDIDO_EntregaGeral_dtpDataCarregamento(3),
	VEN_PEDIDO_EntregaGeral_dtpDataEntrega(4),
	VEN_PEDIDO_EntregaGeral_cboLocal(5),
	VEN_PEDIDO_EntregaGeral_cboTipoTransporte(6),
	VEN_PEDIDO_EntregaGeral_cboTransportador(7),
	VEN_PEDIDO_EntregaGeral_txtValorFrete(8),
	VEN_PEDIDO_EntregaGeral_cboOperadorLogistico(9),
	VEN_PEDIDO_EntregaGeral_chkEntregaFutura(10),
	VEN_PEDIDO_EntregaGeral_btnCancelar(11),
	VEN_PEDIDO_EntregaGeral_btnConfirmar(12),
	
	/**
	 * This tela has four text controls numbered 3 to 6. txtSaldoALiberar passes the
	 * fourth-character test because index 4 of the control part is the capital S.
	 */
	VEN_PEDIDO_Flex_txtSaldoDisponivel(3),
	VEN_PEDIDO_Flex_txtSaldoALiberar(4),
	VEN_PEDIDO_Flex_txtTotalGerado(5),
	VEN_PEDIDO_Flex_txtTotalUtilizado(6),
	
	/**
	 * A tela with two controls, 3 and 4. layDesempenhoVenda also appears under VEN_PEDIDO_Resumo
	 * with a different ordem, which is allowed because the checks never compare constants with
	 * each other.
	 */
	VEN_PEDIDO_DesempenhoVenda_lstProdutos(3),
	VEN_PEDIDO_DesempenhoVenda_layDesempenhoVenda(4),
	
	/**
	 * Ordem runs 3 to 11. btnRedistribuir has 15 characters, well within the 25-character limit on
	 * the control part.
	 */
	VEN_PEDIDO_ParcelaListagem_txtTipoCobranca(3),
	VEN_PEDIDO_ParcelaListagem_txtValorPedido(4),
	VEN_PEDIDO_ParcelaListagem_txtValorParcela(5),
	VEN_PEDIDO_ParcelaListagem_txtNumeroParcelas(6),
	VEN_PEDIDO_ParcelaListagem_lstParcelas(7),
	VEN_PEDIDO_ParcelaListagem_btnConfirmar(8),
	VEN_PEDIDO_ParcelaListagem_btnAdicionar(9),
	VEN_PEDIDO_ParcelaListagem_btnRemover(10),
	VEN_PEDIDO_ParcelaListagem_btnRedistribuir(11),
	
	/**
	 * The first part changes here from VEN to AGR and the second from PEDIDO to PROJAGR. The
	 * checks accept any such parts as long as the whole prefix matches an EWSTutorialTela value.
	 */
	AGR_PROJAGR_ProjetoAgricola_btnVoltar(3),
	AGR_PROJAGR_ProjetoAgricola_btnGravar(4),
	AGR_PROJAGR_ProjetoAgricola_abaEstimativa(5),
	AGR_PROJAGR_ProjetoAgricola_abaOcorrencia(6),
	AGR_PROJAGR_ProjetoAgricola_abaRecomendacao(7),
	AGR_PROJAGR_ProjetoAgricola_abaAplicacao(8),
	AGR_PROJAGR_ProjetoAgricola_abaServico(9),
	
	/**
	 * grdAtalhos shows that the checks do not restrict which lowercase three-letter prefix is
	 * used. Only the case of the first and fourth characters matters.
	 */
	AGR_PROJAGR_PrjAgrResumo_grdAtalhos(3),
	AGR_PROJAGR_PrjAgrResumo_layInformacao(4),
	AGR_PROJAGR_PrjAgrResumo_layTalhao(5),
	AGR_PROJAGR_PrjAgrResumo_btnMenuInferior(6),
	
	AGR_PROJAGR_PrjAgrCroqui_layExibir(3),
	AGR_PROJAGR_PrjAgrCroqui_btnOndeEstou(4),
	AGR_PROJAGR_PrjAgrCroqui_btnMapa(5),
	
	AGR_PROJAGR_PrjAgrEstimativa_btnAdicionar(3),
	AGR_PROJAGR_PrjAgrEstimativa_lstEstimativa(4),
	AGR_PROJAGR_PrjAgrEstimativa_btnRemover(5),
	
	/**
	 * Ordem runs 3 to 12. txaObservacao and chkTalhoes reuse control parts that also appear in
	 * NovaLocacao, NovaOcorrencia and other telas, each under its own prefix.
	 */
	AGR_PROJAGR_NovaEstimativa_btnGravar(3),
	AGR_PROJAGR_NovaEstimativa_txtNomeUsuario(4),
	AGR_PROJAGR_NovaEstimativa_txtNomeTalhao(5),
	AGR_PROJAGR_NovaEstimativa_txtDataEstimativa(6),
	AGR_PROJAGR_NovaEstimativa_cboTipoProducao(7),
	AGR_PROJAGR_NovaEstimativa_cboEstagio(8),
	AGR_PROJAGR_NovaEstimativa_txtProdutividade(9),
	AGR_PROJAGR_NovaEstimativa_txtProducao(10),
	AGR_PROJAGR_NovaEstimativa_txaObservacao(11),
	AGR_PROJAGR_NovaEstimativa_chkTalhoes(12),
	
	AGR_PROJAGR_NovaLocacao_btnGravar(3),
	AGR_PROJAGR_NovaLocacao_txtNomeUsuario(4),
	AGR_PROJAGR_NovaLocacao_txtNomeTalhao(5),
	AGR_PROJAGR_NovaLocacao_txtDataLocacao(6),
	AGR_PROJAGR_NovaLocacao_cboTipoLocacao(7),
	AGR_PROJAGR_NovaLocacao_cboFormaPagamento(8),
	AGR_PROJAGR_NovaLocacao_txtValorQtd(9),
	AGR_PROJAGR_NovaLocacao_txaObservacao(10),
	AGR_PROJAGR_NovaLocacao_chkTalhoes(11),
	
	AGR_PROJAGR_Locatario_btnGravar(3),
	AGR_PROJAGR_Locatario_cmbCliente(4),
	AGR_PROJAGR_Locatario_cmbContato(5),
	AGR_PROJAGR_Locatario_txtParticipacao(6),
	AGR_PROJAGR_Locatario_txaObservacao(7),
	AGR_PROJAGR_Locatario_txtProfissional(8),
	
	AGR_PROJAGR_PrjAgrLocacao_btnAdicionar(3),
	AGR_PROJAGR_PrjAgrLocacao_lstLocacoes(4),
	AGR_PROJAGR_PrjAgrLocacao_btnRemover(5),
	
	AGR_PROJAGR_PrjAgrOcorrencias_btnAdicionar(3),
	AGR_PROJAGR_PrjAgrOcorrencias_lstOcorrencias(4),
	AGR_PROJAGR_PrjAgrOcorrencias_btnMenuInferior(5),
	
	AGR_PROJAGR_PrjAgrRecomendacoes_btnAdicionar(3),
	AGR_PROJAGR_PrjAgrRecomendacoes_lstRecomendacoes(4),
	AGR_PROJAGR_PrjAgrRecomendacoes_btnMenuInferior(5),
	
	AGR_PROJAGR_NovaOcorSelecao_btnContinuar(3),
	AGR_PROJAGR_NovaOcorSelecao_btnBuscar(4),
	AGR_PROJAGR_NovaOcorSelecao_lstOcorrencias(5),
	
	/**
	 * Ordem runs 3 to 17, the longest run in the AGR_PROJAGR group. layOcorSelecionadas has 19
	 * characters and passes the 25-character limit.
	 */
	AGR_PROJAGR_NovaOcorrencia_btnGravar(3),
	AGR_PROJAGR_NovaOcorrencia_layOcorSelecionadas(4),
	AGR_PROJAGR_NovaOcorrencia_txtNomeUsuario(5),
	AGR_PROJAGR_NovaOcorrencia_txtAreaOcorrencia(6),
	AGR_PROJAGR_NovaOcorrencia_txtDataOcorrencia(7),
	AGR_PROJAGR_NovaOcorrencia_cboComprometimento(8),
	AGR_PROJAGR_NovaOcorrencia_cboEstagio(9),
	AGR_PROJAGR_NovaOcorrencia_txtTamanho(10),
	AGR_PROJAGR_NovaOcorrencia_txtQuebra(11),
	AGR_PROJAGR_NovaOcorrencia_txaObservacao(12),
	AGR_PROJAGR_NovaOcorrencia_chkTalhoes(13),
	AGR_PROJAGR_NovaOcorrencia_btnMapa(14),
	AGR_PROJAGR_NovaOcorrencia_btnCamera(15),
	AGR_PROJAGR_NovaOcorrencia_btnRecomendacao(16),
	AGR_PROJAGR_NovaOcorrencia_btnAplicacao(17),
	
	/**
	 * NovaOcorMapeamento and TalhaoMapeamento have similar control parts but number them
	 * differently. Here btnParar is 7 and btnAdicionar is 9, while in TalhaoMapeamento
	 * btnAdicionar is 7 and btnParar is 8.
	 */
	AGR_PROJAGR_NovaOcorMapeamento_btnConfirmar(3),
	AGR_PROJAGR_NovaOcorMapeamento_layConfiguraGps(4),
	AGR_PROJAGR_NovaOcorMapeamento_txtIntervaloCaptura(5),
	AGR_PROJAGR_NovaOcorMapeamento_btnIniciar(6),
	AGR_PROJAGR_NovaOcorMapeamento_btnParar(7),
	AGR_PROJAGR_NovaOcorMapeamento_layPontosMapeados(8),
	AGR_PROJAGR_NovaOcorMapeamento_btnAdicionar(9),
	
	AGR_PROJAGR_NovaOcorCadImagem_btnConfirmar(3),
	AGR_PROJAGR_NovaOcorCadImagem_btnRemover(4),
	AGR_PROJAGR_NovaOcorCadImagem_lstImagem(5),
	AGR_PROJAGR_NovaOcorCadImagem_btnGaleria(6),
	AGR_PROJAGR_NovaOcorCadImagem_btnCamera(7),
	
	AGR_PROJAGR_PrjAgrRecSelArea_btnContinuar(3),
	AGR_PROJAGR_PrjAgrRecSelArea_lstAreas(4),
	AGR_PROJAGR_PrjAgrRecSelArea_btnPesquisar(5),
	AGR_PROJAGR_PrjAgrRecSelArea_chkMarcarTodos(6),
	
	AGR_PROJAGR_PrjAgrRecSelProduto_btnContinuar(3),
	AGR_PROJAGR_PrjAgrRecSelProduto_layCompendio(4),
	AGR_PROJAGR_PrjAgrRecSelProduto_btnProcurar(5),
	AGR_PROJAGR_PrjAgrRecSelProduto_lstProdutos(6),
	
	/**
	 * Ordem runs 3 to 16. layDosagemUnidadeTotal has 22 characters, one of the longer control
	 * parts, and still fits under the limit of 25.
	 */
	AGR_PROJAGR_NovaRecomendacao_btnGravar(3),
	AGR_PROJAGR_NovaRecomendacao_txtNomeUsuario(4),
	AGR_PROJAGR_NovaRecomendacao_txtArea(5),
	AGR_PROJAGR_NovaRecomendacao_txtNomeProduto(6),
	AGR_PROJAGR_NovaRecomendacao_txtDataRecomendacao(7),
	AGR_PROJAGR_NovaRecomendacao_txtTamanho(8),
	AGR_PROJAGR_NovaRecomendacao_layDosagemUnidadeTotal(9),
	AGR_PROJAGR_NovaRecomendacao_layCapacidadeVazao(10),
	AGR_PROJAGR_NovaRecomendacao_layDoseDataRecomendacao(11),
	AGR_PROJAGR_NovaRecomendacao_txaModoAplicacao(12),
	AGR_PROJAGR_NovaRecomendacao_btnMapa(13),
	AGR_PROJAGR_NovaRecomendacao_btnCamera(14),
	AGR_PROJAGR_NovaRecomendacao_btnAplicacao(15),
	AGR_PROJAGR_NovaRecomendacao_btnReplicar(16),
	
	AGR_PROJAGR_PrjAgrAplicacoes_btnAdicionar(3),
	AGR_PROJAGR_PrjAgrAplicacoes_lstAplicacoes(4),
	AGR_PROJAGR_PrjAgrAplicacoes_btnMenuInferior(5),
	
	AGR_PROJAGR_NovaAplicacao_btnGravar(3),
	AGR_PROJAGR_NovaAplicacao_txtNomeUsuario(4),
	AGR_PROJAGR_NovaAplicacao_txtAreaOcorrencia(5),
	AGR_PROJAGR_NovaAplicacao_txtProduto(6),
	AGR_PROJAGR_NovaAplicacao_txtTamanho(7),
	AGR_PROJAGR_NovaAplicacao_layDosagemUnidadeTotal(8),
	AGR_PROJAGR_NovaAplicacao_layCapacidadeVazao(9),
	AGR_PROJAGR_NovaAplicacao_txtDoseBomba(10),
	AGR_PROJAGR_NovaAplicacao_txtDataAplicacao(11),
	AGR_PROJAGR_NovaAplicacao_txtPorcentagemAcerto(12),
	AGR_PROJAGR_NovaAplicacao_txaModoAplicacao(13),
	AGR_PROJAGR_NovaAplicacao_txaResultadoAplicacao(14),
	AGR_PROJAGR_NovaAplicacao_btnMapa(15),
	AGR_PROJAGR_NovaAplicacao_btnCamera(16),
	AGR_PROJAGR_NovaAplicacao_btnReplicar(17),
	
	AGR_PROJAGR_PrjAgrServicos_btnAdicionar(3),
	AGR_PROJAGR_PrjAgrServicos_lstServicos(4),
	AGR_PROJAGR_PrjAgrServicos_btnMenuInferior(5),
	
	AGR_PROJAGR_NovoServico_btnGravar(3),
	AGR_PROJAGR_NovoServico_txtArea(4),
	AGR_PROJAGR_NovoServico_txtNomeUsuario(5),
	AGR_PROJAGR_NovoServico_layDataServicoTempo(6),
	AGR_PROJAGR_NovoServico_txtTamanho(7),
	AGR_PROJAGR_NovoServico_cboServicos(8),
	AGR_PROJAGR_NovoServico_txtValor(9),
	AGR_PROJAGR_NovoServico_cboEstagio(10),
	AGR_PROJAGR_NovoServico_txaObservacao(11),
	AGR_PROJAGR_NovoServico_layTalhoes(12),
	AGR_PROJAGR_NovoServico_btnMapa(13),
	AGR_PROJAGR_NovoServico_btnCamera(14),
	
	AGR_PROJAGR_NovoPrjAgr_btnGravar(3),
	AGR_PROJAGR_NovoPrjAgr_cboAnoAgricola(4),
	AGR_PROJAGR_NovoPrjAgr_cboFilial(5),
	AGR_PROJAGR_NovoPrjAgr_cboCultura(6),
	
	AGR_PROJAGR_Impressao_btnImprimir(3),
	AGR_PROJAGR_Impressao_layCabecalho(4),
	AGR_PROJAGR_Impressao_layAplicacoes(5),
	AGR_PROJAGR_Impressao_layOcorrencias(6),
	AGR_PROJAGR_Impressao_layRecomendacoes(7),
	AGR_PROJAGR_Impressao_layServicos(8),
	
	/**
	 * TalhaoResumo, TalhaoComplemento, TalhaoMapeamento, TalhaoSemente, TalhaoFinanciamento and
	 * TalhaoProdCusto are six separate tela parts. Each needs its own EWSTutorialTela entry and
	 * each restarts at 3.
	 */
	AGR_PROJAGR_TalhaoResumo_txtDescricao(3),
	AGR_PROJAGR_TalhaoResumo_txtTamanho(4),
	AGR_PROJAGR_TalhaoResumo_cboVariedade(5),
	AGR_PROJAGR_TalhaoResumo_cboEstagio(6),
	AGR_PROJAGR_TalhaoResumo_cboNivelTecnologico(7),
	AGR_PROJAGR_TalhaoResumo_txtNumeroArt(8),
	AGR_PROJAGR_TalhaoResumo_laySemente(9),
	AGR_PROJAGR_TalhaoResumo_layFinanciamento(10),
	
	AGR_PROJAGR_TalhaoComplemento_layPlantio(3),
	AGR_PROJAGR_TalhaoComplemento_layColheita(4),
	AGR_PROJAGR_TalhaoComplemento_txtInicioPlantio(5),
	AGR_PROJAGR_TalhaoComplemento_txtInicioEstagio(6),
	AGR_PROJAGR_TalhaoComplemento_cboTipoPlantio(7),
	AGR_PROJAGR_TalhaoComplemento_cboTipoIrrigacao(8),
	AGR_PROJAGR_TalhaoComplemento_txtEspacamento(9),
	AGR_PROJAGR_TalhaoComplemento_txtEspacamentoEntreLinha(10),
	AGR_PROJAGR_TalhaoComplemento_txtSemeadura(11),
	AGR_PROJAGR_TalhaoComplemento_txtQtdePlantas(12),
	AGR_PROJAGR_TalhaoComplemento_txtStand(13),
	AGR_PROJAGR_TalhaoComplemento_txtMetroLinear(14),
	AGR_PROJAGR_TalhaoComplemento_txtInvestimento(15),
	
	AGR_PROJAGR_TalhaoMapeamento_layConfiguraGps(3),
	AGR_PROJAGR_TalhaoMapeamento_txtIntervaloCaptura(4),
	AGR_PROJAGR_TalhaoMapeamento_btnIniciar(5),
	AGR_PROJAGR_TalhaoMapeamento_layPontosMapeados(6),
	AGR_PROJAGR_TalhaoMapeamento_btnAdicionar(7),
	AGR_PROJAGR_TalhaoMapeamento_btnParar(8),
	AGR_PROJAGR_TalhaoMapeamento_btnDivTalhao(9),
	AGR_PROJAGR_TalhaoMapeamento_btnPontoCentral(10),
	
	AGR_PROJAGR_TalhaoSemente_cboUnidadeFilial(3),
	AGR_PROJAGR_TalhaoSemente_txtNumero(4),
	AGR_PROJAGR_TalhaoSemente_cboClasse(5),
	AGR_PROJAGR_TalhaoSemente_cboSituacao(6),
	AGR_PROJAGR_TalhaoSemente_txaNaoConformidade(7),
	AGR_PROJAGR_TalhaoSemente_txaMedidasCorretivas(8),
	
	AGR_PROJAGR_TalhaoFinanciamento_txtTamanho(3),
	AGR_PROJAGR_TalhaoFinanciamento_txtValor(4),
	AGR_PROJAGR_TalhaoFinanciamento_cboBanco(5),
	AGR_PROJAGR_TalhaoFinanciamento_cboAgencia(6),
	
	/**
	 * This is the only control in its tela and uses the minimum ordem of 3.
	 */
	AGR_PROJAGR_TalhaoProdCusto_lstProdCusto(3),
	
	AGR_PROJAGR_DivisaoTalhao_btnGravar(3),
	AGR_PROJAGR_DivisaoTalhao_txtDescricao(4),
	AGR_PROJAGR_DivisaoTalhao_txtTamanho(5),
	AGR_PROJAGR_DivisaoTalhao_cboVariedade(6),
	AGR_PROJAGR_DivisaoTalhao_cboEstagio(7),
	AGR_PROJAGR_DivisaoTalhao_layCopiarTudo(8),
	
	/**
	 * btnClonar (3) plus three cbo controls (4 to 6) that mirror the NovoPrjAgr tela, followed by
	 * layClonarTudo at 7.
	 */
	AGR_PROJAGR_ClonarPrjAgricola_btnClonar(3),
	AGR_PROJAGR_ClonarPrjAgricola_cboAnoAgricola(4),
	AGR_PROJAGR_ClonarPrjAgricola_cboFilial(5),
	AGR_PROJAGR_ClonarPrjAgricola_cboCultura(6),
	AGR_PROJAGR_ClonarPrjAgricola_layClonarTudo(7),
	
	AGR_PROJAGR_PontosMapeados_btnConfirmar(3),
	AGR_PROJAGR_PontosMapeados_chkPntSelecionados(4),
	AGR_PROJAGR_PontosMapeados_btnRemover(5),
	AGR_PROJAGR_PontosMapeados_lstPntMapeados(6),
	AGR_PROJAGR_PontosMapeados_btnAdicionar(7),
	
	AGR_PROJAGR_PontoCentral_btnConfirmar(3),
	AGR_PROJAGR_PontoCentral_layCroqui(4),
	
	/**
	 * A new first part, CLI, starts here. CLI_PESQUISA_Listagem and CLI_PESQUISA_PesquisaCliente
	 * each restart at 3.
	 */
	CLI_PESQUISA_Listagem_lstClientes(3),
	CLI_PESQUISA_Listagem_btnPesquisar(4),
	CLI_PESQUISA_Listagem_btnPesquisarPromotores(5),
	CLI_PESQUISA_Listagem_btnPesquisarVoz(6),
	CLI_PESQUISA_Listagem_btnExpandir(7),
	CLI_PESQUISA_Listagem_btnMenuLateral(8),
	
	CLI_PESQUISA_PesquisaCliente_cboUnidade(3),
	CLI_PESQUISA_PesquisaCliente_cboOpcaoBusca(4),
	CLI_PESQUISA_PesquisaCliente_txtStringBusca(5),
	CLI_PESQUISA_PesquisaCliente_btnBuscaIniciaCom(6),
	CLI_PESQUISA_PesquisaCliente_btnBuscaContem(7),
	CLI_PESQUISA_PesquisaCliente_lstClientes(8),

	/**
	 * Ordem runs 3 to 18. mchGrupoParceiro and cboGrupoParceiro differ only in their prefix, and
	 * both pass because only the case of the first and fourth characters is checked.
	 */
	CLI_CADASTRO_Geral_rdbClienteSituacao(3),
	CLI_CADASTRO_Geral_rdbTipoCliente(4),
	CLI_CADASTRO_Geral_rdbTipoPessoa(5),
	CLI_CADASTRO_Geral_rdbContribuinte(6),
	CLI_CADASTRO_Geral_txtNomeParceiro(7),
	CLI_CADASTRO_Geral_txtNomeFantasia(8),
	CLI_CADASTRO_Geral_txtNumeroMatricula(9),
	CLI_CADASTRO_Geral_cboClassificacao(10),
	CLI_CADASTRO_Geral_txtHomePage(11),
	CLI_CADASTRO_Geral_mchGrupoParceiro(12),
	CLI_CADASTRO_Geral_cboGrupoParceiro(13),
	CLI_CADASTRO_Geral_txaObservacao(14),
	CLI_CADASTRO_Geral_cboParceiroSuperior(15),
	CLI_CADASTRO_Geral_cboSituacaoCadastro(16),
	CLI_CADASTRO_Geral_btnProximo(17),
	CLI_CADASTRO_Geral_btnFinalizar(18),

	CLI_CADASTRO_ComplPessoaJuridica_txtDocPrincipal(3),
	CLI_CADASTRO_ComplPessoaJuridica_txtNumeroFuncionarios(4),
	CLI_CADASTRO_ComplPessoaJuridica_txtDataFundacao(5),
	CLI_CADASTRO_ComplPessoaJuridica_txtValorfauramento(6),
	CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalSocial(7),
	CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalSubsc(8),
	CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalIntegral(9),
	
	CLI_CADASTRO_ComplPessoaFisica_txtNumeroDependentes(3),
	CLI_CADASTRO_ComplPessoaFisica_txtDocPrincipal(4),
	CLI_CADASTRO_ComplPessoaFisica_txtNomePai(5),
	CLI_CADASTRO_ComplPessoaFisica_txtNomeMae(6),
	CLI_CADASTRO_ComplPessoaFisica_txtProfissao(7),
	CLI_CADASTRO_ComplPessoaFisica_txtLocalTrabalho(8),
	CLI_CADASTRO_ComplPessoaFisica_txtRendaMensal(9),
	CLI_CADASTRO_ComplPessoaFisica_dtpDataNascimento(10),
	CLI_CADASTRO_ComplPessoaFisica_dtpDataAdmissao(11),
	CLI_CADASTRO_ComplPessoaFisica_cboSexo(12),
	CLI_CADASTRO_ComplPessoaFisica_cboEscolaridade(13),
	CLI_CADASTRO_ComplPessoaFisica_cboEstadoCivil(14),

	CLI_CADASTRO_Conjuge_txtNome(3),
	CLI_CADASTRO_Conjuge_txtDocumentoPrincipal(4),
	CLI_CADASTRO_Conjuge_dtpDataNascimento(5),
	CLI_CADASTRO_Conjuge_txtProfissao(6),
	CLI_CADASTRO_Conjuge_cboEscolaridade(7),
	CLI_CADASTRO_Conjuge_cboSexo(8),

	/**
	 * The second part CADASTROLOCAL is longer than in the other CLI telas. The checks put no limit
	 * on the tela part's length, only on the control part's.
	 */
	CLI_CADASTROLOCAL_Geral_txtDescricao(3),
	CLI_CADASTROLOCAL_Geral_txtCNPJ(4),
	CLI_CADASTROLOCAL_Geral_txtLogradouro(5),
	CLI_CADASTROLOCAL_Geral_txtNumero(6),
	CLI_CADASTROLOCAL_Geral_txtBairro(7),
	CLI_CADASTROLOCAL_Geral_txtComplemento(8),
	CLI_CADASTROLOCAL_Geral_txtCEP(9),
	CLI_CADASTROLOCAL_Geral_txtCaixaPostal(10),
	CLI_CADASTROLOCAL_Geral_cboUF(11),
	CLI_CADASTROLOCAL_Geral_cboCidade(12),
	CLI_CADASTROLOCAL_Geral_txtLimiteCredito(13),
	CLI_CADASTROLOCAL_Geral_txtTelefone(14),
	CLI_CADASTROLOCAL_Geral_btnTelefone(15),
	CLI_CADASTROLOCAL_Geral_txtEmail(16),
	CLI_CADASTROLOCAL_Geral_btnEmail(17),
	CLI_CADASTROLOCAL_Geral_btnFinalizar(18),

	/**
	 * Ordem follows declaration order from 3 to 14, with btnFinalizar in the middle at 9 and five
	 * more cbo controls after it.
	 */
	CLI_CADASTROLOCAL_Complemento_cboTipoLocal(3),
	CLI_CADASTROLOCAL_Complemento_cboTipologia(4),
	CLI_CADASTROLOCAL_Complemento_cboUnidade(5),
	CLI_CADASTROLOCAL_Complemento_txtInsEst(6),
	CLI_CADASTROLOCAL_Complemento_txtPrecoBase(7),
	CLI_CADASTROLOCAL_Complemento_txaObservacao(8),
	CLI_CADASTROLOCAL_Complemento_btnFinalizar(9),
	CLI_CADASTROLOCAL_Complemento_cboSegmento(10),
	CLI_CADASTROLOCAL_Complemento_cboTabelaPreco(11),
	CLI_CADASTROLOCAL_Complemento_cboCondicaoPagamento(12),
	CLI_CADASTROLOCAL_Complemento_cboTipoCobranca(13),
	CLI_CADASTROLOCAL_Complemento_cboRegiao(14),

	CLI_CADASTROLOCAL_Contato_btnAdicionar(3),
	CLI_CADASTROLOCAL_Contato_lstContatos(4),
	CLI_CADASTROLOCAL_Contato_btnFinalizar(5),

	CLI_CADASTROLOCAL_Referencia_btnAdicionar(3),
	CLI_CADASTROLOCAL_Referencia_lstReferencias(4),
	CLI_CADASTROLOCAL_Referencia_btnFinalizar(5),

	CLI_CADASTROLOCAL_Rota_cboTipoFrequencia(3),
	CLI_CADASTROLOCAL_Rota_lytVisitaGeral(4),
	CLI_CADASTROLOCAL_Rota_lytGradeEntrega(5),
	CLI_CADASTROLOCAL_Rota_txaObservacao(6),
	CLI_CADASTROLOCAL_Rota_btnFinalizar(7),

	CLI_CADASTROLOCAL_ListagemTelefone_btnAdicionar(3),
	CLI_CADASTROLOCAL_ListagemTelefone_lstTelefones(4),

	CLI_CADASTROLOCAL_CadastroTelefone_btnGravar(3),
	CLI_CADASTROLOCAL_CadastroTelefone_cboTipoTelefone(4),
	CLI_CADASTROLOCAL_CadastroTelefone_txtTelefone(5),
	CLI_CADASTROLOCAL_CadastroTelefone_txtOperadora(6),
	CLI_CADASTROLOCAL_CadastroTelefone_layPadrao(7),
	CLI_CADASTROLOCAL_CadastroTelefone_txaObservacao(8),

	CLI_CADASTROLOCAL_ListagemEmail_btnAdicionar(3),
	CLI_CADASTROLOCAL_ListagemEmail_lstEmails(4),

	CLI_CADASTROLOCAL_CadastroEmail_btnGravar(3),
	CLI_CADASTROLOCAL_CadastroEmail_cboTipoEmail(4),
	CLI_CADASTROLOCAL_CadastroEmail_txtEmail(5),
	CLI_CADASTROLOCAL_CadastroEmail_layPadrao(6),
	CLI_CADASTROLOCAL_CadastroEmail_txaObservacao(7),

	/**
	 * The second part, CADASTROCONTATO, is different from CLI_CADASTROLOCAL_Contato declared
	 * earlier. These are two different tela parts and each is checked on its own.
	 */
	CLI_CADASTROCONTATO_Contato_rdbSituacao(3),
	CLI_CADASTROCONTATO_Contato_txtNome(4),
	CLI_CADASTROCONTATO_Contato_txtDocComplementares(5),
	CLI_CADASTROCONTATO_Contato_txtCpf(6),
	CLI_CADASTROCONTATO_Contato_txtDataNascimento(7),
	CLI_CADASTROCONTATO_Contato_txtDepartamento(8),
	CLI_CADASTROCONTATO_Contato_txtCargo(9),
	CLI_CADASTROCONTATO_Contato_cboTipoContato(10),
	CLI_CADASTROCONTATO_Contato_txtTelefone(11),
	CLI_CADASTROCONTATO_Contato_btnTelefone(12),
	CLI_CADASTROCONTATO_Contato_txtEmail(13),
	CLI_CADASTROCONTATO_Contato_btnEmail(14),
	CLI_CADASTROCONTATO_Contato_txaObservacao(15),
	CLI_CADASTROCONTATO_Contato_btnGravar(16),

	CLI_CADASTROREFERENCIA_Referencia_btnGravar(3),
	CLI_CADASTROREFERENCIA_Referencia_txtDescricao(4),
	CLI_CADASTROREFERENCIA_Referencia_txtTelefone(5),
	CLI_CADASTROREFERENCIA_Referencia_txtEmail(6),
	CLI_CADASTROREFERENCIA_Referencia_txaObservacao(7),
	CLI_CADASTROREFERENCIA_Referencia_cboTipoReferencia(8),
	CLI_CADASTROREFERENCIA_Referencia_txtResponsavel(9),

	/**
	 * Ordem runs 3 to 23. Control parts such as btnIniciaAtedimento (19 characters) are used
	 * exactly as written, since the debug check only looks at case and length.
	 */
	CLI_VISAO360_Cliente_cboLocal(3),
	CLI_VISAO360_Cliente_btnSemaforo(4),
	CLI_VISAO360_Cliente_cboTipoAtendimento(5),
	CLI_VISAO360_Cliente_btnGps(6),
	CLI_VISAO360_Cliente_cboContato(7),
	CLI_VISAO360_Cliente_btnContato(8),
	CLI_VISAO360_Cliente_cboOutroProfissional(9),
	CLI_VISAO360_Cliente_btnIniciaAtedimento(10),
	CLI_VISAO360_Cliente_btnCatalogo(11),
	CLI_VISAO360_Cliente_btnTelaConsulta(12),
	CLI_VISAO360_Cliente_btnNovoPedido(13),
	CLI_VISAO360_Cliente_btnTelaAgricola(14),
	CLI_VISAO360_Cliente_btnNovoPrjAgricola(15),
	CLI_VISAO360_Cliente_btnJustificativa(16),
	CLI_VISAO360_Cliente_lblInfoComplementar(17),
	CLI_VISAO360_Cliente_layLimiteCredito(18),
	CLI_VISAO360_Cliente_layTitulosVencidos(19),
	CLI_VISAO360_Cliente_layTitulosAVencer(20),
	CLI_VISAO360_Cliente_layTitulosPagos(21),
	CLI_VISAO360_Cliente_layTitulosDeCredito(22),
	CLI_VISAO360_Cliente_btnHomologacao(23),

	/**
	 * Several CLI_VISAO360 telas in a row have only one or two controls each, starting at 3.
	 */
	CLI_VISAO360_Pesquisa_lstPesquisas(3),

	CLI_VISAO360_Prioridade_lstPrioridade(3),
	CLI_VISAO360_Prioridade_btnAddImagem(4),

	CLI_VISAO360_Acoes_lstConcorrencia(3),
	CLI_VISAO360_Acoes_btnAddImagem(4),

	CLI_VISAO360_Local_btnAddLocal(3),
	CLI_VISAO360_Local_txtSearch(4),
	CLI_VISAO360_Local_layLocal(5),
	CLI_VISAO360_Local_btnMapeamento(6),

	CLI_VISAO360_Validade_btnAddProduto(3),
	CLI_VISAO360_Validade_layGeral(4),
	CLI_VISAO360_Validade_btnAddValidade(5),
	CLI_VISAO360_Validade_layUnidade(6),
	CLI_VISAO360_Validade_btnDelValidade(7),

	CLI_VISAO360_Ruptura_btnAddProduto(3),
	CLI_VISAO360_Ruptura_layProduto(4),
	CLI_VISAO360_Ruptura_btnAddRuptura(5),
	CLI_VISAO360_Ruptura_btnRemover(6),
	CLI_VISAO360_Ruptura_layRuptura(7),
	CLI_VISAO360_Ruptura_btnAddImagem(8),
	CLI_VISAO360_Ruptura_btnRemoveRuptura(9),

	CLI_VISAO360_ItensAtendidos_btnAddProduto(3),

	CLI_VISAO360_Agricola_btnAddProjAgr(3),
	CLI_VISAO360_Agricola_txtSearch(4),
	CLI_VISAO360_Agricola_layAreaPrjAgricola(5),
	CLI_VISAO360_Agricola_btnFiltrar(6),

	CLI_VISAO360_SugestaoPedido_btnAddProduto(3),
	CLI_VISAO360_SugestaoPedido_layProduto(4),
	CLI_VISAO360_SugestaoPedido_btnRemoverProduto(5),
	CLI_VISAO360_SugestaoPedido_layUndQtdProduto(6),

	CLI_VISAO360_AbastecimentoProduto_btnAddProduto(3),
	CLI_VISAO360_AbastecimentoProduto_layProduto(4),
	CLI_VISAO360_AbastecimentoProduto_btnRemoverProduto(5),
	CLI_VISAO360_AbastecimentoProduto_layUndQtdProduto(6),

	CLI_VISAO360_Consulta_lstPedidos(3),

	CLI_VISAO360_Imagem_chkTodos(3),
	CLI_VISAO360_Imagem_btnRemover(4),
	CLI_VISAO360_Imagem_layImagens(5),
	CLI_VISAO360_Imagem_btnGaleria(6),
	CLI_VISAO360_Imagem_btnCamera(7),

	CLI_VISAO360_Contato_btnAddContato(3),
	CLI_VISAO360_Contato_layContato(4),
	CLI_VISAO360_Contato_btnEditar(5),

	/**
	 * Five lay controls numbered 3 to 7. Their fourth characters (C, S, T, D, I) are all capitals,
	 * as the debug check requires.
	 */
	CLI_VISAO360_Gps_layCliente(3),
	CLI_VISAO360_Gps_layStatusGps(4),
	CLI_VISAO360_Gps_layTimeOut(5),
	CLI_VISAO360_Gps_layDistanciaMax(6),
	CLI_VISAO360_Gps_layInformacoes(7),

	CLI_VISAO360_Justificativa_cboTipoJustificativa(3),
	CLI_VISAO360_Justificativa_txtJustificativa(4),

	CLI_VISAO360_Bloqueio_lstBloqueios(3),
	
	/**
	 * Ordem runs 3 to 9. The blank lines that follow have no effect on ordinal() or ordem.
	 */
	SYN_SINCRONIZACAO_Sincronizacao_lblDataUltimaSync(3),
	SYN_SINCRONIZACAO_Sincronizacao_cboServidor(4),
	SYN_SINCRONIZACAO_Sincronizacao_txtServidor(5),
	SYN_SINCRONIZACAO_Sincronizacao_chkImagens(6),
	SYN_SINCRONIZACAO_Sincronizacao_btnExecutar(7),
	SYN_SINCRONIZACAO_Sincronizacao_layEtapa(8),
	SYN_SINCRONIZACAO_Sincronizacao_layProgressoGeral(9),
	

	
	/**
	 * Three telas follow each other here with no blank line between them. Each restarts at 3:
	 * CON_CONSULTA_Consulta with one control, CON_CONSULTA_Produto with four, then
	 * CON_HISTORICOPEDIDO_Pedido.
	 */
	CON_CONSULTA_Consulta_lstPedidos(3),
	CON_CONSULTA_Produto_txtCampoBusca(3),
	CON_CONSULTA_Produto_btnBusca(4),
	CON_CONSULTA_Produto_btnBuscaAvancada(5),
	CON_CONSULTA_Produto_lstProdutos(6),
	CON_HISTORICOPEDIDO_Pedido_btnPesquisar(3),
	CON_HISTORICOPEDIDO_Pedido_lstPedidos(4),
	
	CON_HISTORICONOTAFISCAL_ConsNotaFiscal_btnPesquisar(3),
	CON_HISTORICONOTAFISCAL_ConsNotaFiscal_lstNotaFiscal(4),
	
	CON_HISTORICONOTAFISCAL_NotaFiscal_layNotaFiscal(3),
	
	CON_HISTORICONOTAFISCAL_NotaFiscalProdutos_lstProdutos(3),
	
	/**
	 * Five label controls numbered 3 to 7. The five tela pairs that follow each use 3 for
	 * btnPesquisar and 4 for the list.
	 */
	CON_FINANCEIRO_TitulosFinanceiros_lblCreditoDisponivel(3),
	CON_FINANCEIRO_TitulosFinanceiros_lblTitulosVencidos(4),
	CON_FINANCEIRO_TitulosFinanceiros_lblTitulosAVencer(5),
	CON_FINANCEIRO_TitulosFinanceiros_lblTitulosPagos(6),
	CON_FINANCEIRO_TitulosFinanceiros_lblTitulosCredito(7),
	
	CON_FINANCEIRO_LimiteCredito_btnPesquisar(3),
	CON_FINANCEIRO_LimiteCredito_lstLimiteCredito(4),
	
	CON_FINANCEIRO_TitulosVencidos_btnPesquisar(3),
	CON_FINANCEIRO_TitulosVencidos_lstTitulosVencidos(4),
	
	CON_FINANCEIRO_TitulosAVencer_btnPesquisar(3),
	CON_FINANCEIRO_TitulosAVencer_lstTitulosAVencer(4),
	
	CON_FINANCEIRO_TitulosPagos_btnPesquisar(3),
	CON_FINANCEIRO_TitulosPagos_lstTitulosPagos(4),
	
	CON_FINANCEIRO_TitulosCredito_btnPesquisar(3),
	CON_FINANCEIRO_TitulosCredito_lstCredito(4),
	
	CON_HISTORICOATENDIMENTO_Atendimento_btnPesquisar(3),
	CON_HISTORICOATENDIMENTO_Atendimento_lstAtendimentos(4),
	
	CON_HISTORICOATENDIMENTO_UltimoAtendimento_lstResumoAtendimento(3),
	
	CON_RELATORIOS_Relatorios_layRelatorio(3),
	
	/**
	 * CON_PRODUTOS_Produtos runs 3 to 9, and the Listagem and Imagem telas that follow each hold a
	 * single control at 3.
	 */
	CON_PRODUTOS_Produtos_cboCliente(3),
	CON_PRODUTOS_Produtos_cboLocal(4),
	CON_PRODUTOS_Produtos_cboProfissional(5),
	CON_PRODUTOS_Produtos_cboTabelaPreco(6),
	CON_PRODUTOS_Produtos_cboCondicaoPagamento(7),
	CON_PRODUTOS_Produtos_swtOferta(8),
	CON_PRODUTOS_Produtos_btnPesquisar(9),
	CON_PRODUTOS_Listagem_lstProdutos(3),
	CON_PRODUTOS_Imagem_layImagem(3),
	
	/**
	 * Ordem runs 3 to 8. layDashboard, at 8, is the last and highest.
	 */
	DSH_DASHBOARD_Dashboard_btnFiltroGlobal(3),
	DSH_DASHBOARD_Dashboard_btnDrillDown(4),
	DSH_DASHBOARD_Dashboard_btnCompartilhar(5),
	DSH_DASHBOARD_Dashboard_btnAtualizar(6),
	DSH_DASHBOARD_Dashboard_btnApresentacao(7),
	DSH_DASHBOARD_Dashboard_layDashboard(8),
	
	/**
	 * Four ROT_ROTA telas are declared back to back, and each restarts at 3. ResumoDia runs up to
	 * 10 and Justificativa up to 6.
	 */
	ROT_ROTA_Produtividade_layProdutividade(3),
	ROT_ROTA_Rota_btnAdicionaCliente(3),
	ROT_ROTA_Rota_btnPesquisarCliente(4),
	ROT_ROTA_Rota_layRota(5),
	ROT_ROTA_ResumoDia_btnPesquisarCliente(3),
	ROT_ROTA_ResumoDia_btnNovoCliente(4),
	ROT_ROTA_ResumoDia_btnMapaRotaDireta(5),
	ROT_ROTA_ResumoDia_btnMapaRotaSimulada(6),
	ROT_ROTA_ResumoDia_btnPesquisar(7),
	ROT_ROTA_ResumoDia_btnBuscaVoz(8),
	ROT_ROTA_ResumoDia_layResumo(9),
	ROT_ROTA_ResumoDia_lstRotaLocal(10),
	ROT_ROTA_Justificativa_btnGravar(3),
	ROT_ROTA_Justificativa_btnRemover(4),
	ROT_ROTA_Justificativa_cboTipoJustificativa(5),
	ROT_ROTA_Justificativa_txtObservacao(6),
	ROT_ROTA_Imagens_lstImagens(3),
	
	/**
	 * The MSG_MENSAGEM telas CaixaEntrada, CaixaSaida, Mensagem and Assinatura follow one another,
	 * each starting at 3.
	 */
	MSG_MENSAGEM_CaixaEntrada_btnNovaMensagem(3),
	MSG_MENSAGEM_CaixaEntrada_btnCaixaSaida(4),
	MSG_MENSAGEM_CaixaEntrada_lstCaixaEntrada(5),
	MSG_MENSAGEM_CaixaEntrada_layCaixaEntrada(6),
	MSG_MENSAGEM_CaixaSaida_btnCaixaEntrada(3),
	MSG_MENSAGEM_CaixaSaida_lstCaixaSaida(4),
	MSG_MENSAGEM_CaixaSaida_layCaixaSaida(5),
	MSG_MENSAGEM_Mensagem_mchDestinatarios(3),
	MSG_MENSAGEM_Mensagem_txtAssunto(4),
	MSG_MENSAGEM_Mensagem_txaMensagem(5),
	MSG_MENSAGEM_Mensagem_btnEnviar(6),
	MSG_MENSAGEM_Assinatura_chkMensagemResposta(3),
	MSG_MENSAGEM_Assinatura_txtAssunto(4),
	MSG_MENSAGEM_Assinatura_btnEnviar(5),
	
	/**
	 * This is the first block of VGM_VIAGEM telas. More VGM_VIAGEM telas are declared further
	 * down, and any place in the declaration list works because telas are matched by name only.
	 */
	VGM_VIAGEM_Listagem_btnPesquisar(3),
	VGM_VIAGEM_Listagem_btnAdicionar(4),
	VGM_VIAGEM_Listagem_lstViagem(5),
	VGM_VIAGEM_Viagem_btnGravar(3),
	VGM_VIAGEM_Viagem_lblNumeroViagem(4),
	VGM_VIAGEM_Viagem_cboProfissional(5),
	VGM_VIAGEM_Viagem_cboOutrosProfissionais(6),
	VGM_VIAGEM_Viagem_cboUnidade(7),
	VGM_VIAGEM_Viagem_dtpDataSaida(8),
	VGM_VIAGEM_Viagem_lblHoraSaida(9),
	VGM_VIAGEM_Viagem_dtpDataChegada(10),
	VGM_VIAGEM_Viagem_lblHoraChegada(11),
	VGM_VIAGEM_Viagem_txtOrigem(12),
	VGM_VIAGEM_Viagem_txtDestino(13),
	VGM_VIAGEM_Viagem_mchMotivo(14),
	VGM_VIAGEM_Viagem_chkCliente(15),
	VGM_VIAGEM_Viagem_chkProfissional(16),
	VGM_VIAGEM_Viagem_chkUnidade(17),
	VGM_VIAGEM_Viagem_txtObservacao(18),
	
	PSQ_PESQUISA_PesquisaListagem_lstPesquisas(3),
	PSQ_PESQUISA_Pesquisa_lblNomePesquisa(3),
	PSQ_PESQUISA_Pesquisa_lblExpiraEm(4),
	PSQ_PESQUISA_Pesquisa_lblQuantidadePerguntas(5),
	PSQ_PESQUISA_Pesquisa_lblDescricao(6),
	PSQ_PESQUISA_Pesquisa_lstPesquisasRealizadas(7),
	PSQ_PESQUISA_PesquisaPergunta_lblDtInicio(3),
	PSQ_PESQUISA_PesquisaPergunta_lblContador(4),
	PSQ_PESQUISA_PesquisaPergunta_layPerguntas(5),
	PSQ_PESQUISA_PesquisaPergunta_btnImagem(6),
	PSQ_PESQUISA_PesquisaPergunta_btnObservacao(7),
	
	/**
	 * The CDP_CATALOGO_Catalogo, CatalogoConjunto and CatalogoCarrinho controls are not declared
	 * together. Each of these telas has further constants in later runs, so declaration position
	 * does not group them.
	 */
	CDP_CATALOGO_CatalogoSelecao_btnConfiguracao(3),
	CDP_CATALOGO_CatalogoSelecao_btnFullScreen(4),
	CDP_CATALOGO_CatalogoSelecao_layCatalogo(5),
	CDP_CATALOGO_CatalogoConjunto_btnScanner(3),
	CDP_CATALOGO_CatalogoConjunto_btnCarrinho(4),
	CDP_CATALOGO_CatalogoConjunto_btnConfiguracao(5),
	/**
	 * These are btnBusca through btnGerarPedido, numbered 3 to 8. layConjunto and layProduto for
	 * the same tela are declared after the CatalogoCarrinho buttons.
	 */
	CDP_CATALOGO_Catalogo_btnBusca(3),
	CDP_CATALOGO_Catalogo_btnBuscaPorVoz(4),
	CDP_CATALOGO_Catalogo_btnScanner(5),
	CDP_CATALOGO_Catalogo_btnCarrinho(6),
	CDP_CATALOGO_Catalogo_btnConfiguracao(7),
	CDP_CATALOGO_Catalogo_btnGerarPedido(8),
	
	CDP_CATALOGO_CatalogoCarrinho_btnBusca(3),
	CDP_CATALOGO_CatalogoCarrinho_btnBuscaPorVoz(4),
	CDP_CATALOGO_CatalogoCarrinho_btnScanner(5),
	CDP_CATALOGO_CatalogoCarrinho_btnGerarPedido(6),

	/**
	 * This continues the CDP_CATALOGO_Catalogo tela begun above. The numbers given here are
	 * independent of those in the earlier run, because getOrdem returns only what is written in
	 * parentheses.
	 */
	CDP_CATALOGO_Catalogo_layConjunto(3),
	CDP_CATALOGO_Catalogo_layProduto(4),
	
	CDP_CATALOGO_CatalogoCarrinho_lstProdutoGrade(3),
	CDP_CATALOGO_CatalogoCarrinho_lstProduto(4),

	CDP_CATALOGO_CatalogoConjunto_lstProdutos(3),
	
	CDP_CATALOGO_CatalogoConjuntoProd_layProdutos(3),
	CDP_CATALOGO_CatalogoConjuntoProd_btnCancelar(4),
	CDP_CATALOGO_CatalogoConjuntoProd_btnConfirmar(5),
	
	/**
	 * Ten lay controls numbered 3 to 12. All of them are three-letter prefixes followed by a
	 * capital letter, as the fourth-character check requires.
	 */
	CDP_CATALOGO_CatalogoInformacoes_layDescricao(3),
	CDP_CATALOGO_CatalogoInformacoes_layCodigo(4),
	CDP_CATALOGO_CatalogoInformacoes_layCodigoAdicional(5),
	CDP_CATALOGO_CatalogoInformacoes_layFabricante(6),
	CDP_CATALOGO_CatalogoInformacoes_layGrupoProduto(7),
	CDP_CATALOGO_CatalogoInformacoes_layPesoMedio(8),
	CDP_CATALOGO_CatalogoInformacoes_layCor(9),
	CDP_CATALOGO_CatalogoInformacoes_layTamanho(10),
	CDP_CATALOGO_CatalogoInformacoes_layComplemento(11),
	CDP_CATALOGO_CatalogoInformacoes_layObservacao(12),
	
	/**
	 * Ordem runs 3 to 17, ending with btnCancelar and btnConfirmar. layQuantidadeDerivacoes has 23
	 * characters, two under the limit.
	 */
	CDP_CATALOGO_CatalogoNegociacao_btnCompartilhar(3),
	CDP_CATALOGO_CatalogoNegociacao_btnConfiguracao(4),
	CDP_CATALOGO_CatalogoNegociacao_layEmbalagem(5),
	CDP_CATALOGO_CatalogoNegociacao_layQuantidadeEstoque(6),
	CDP_CATALOGO_CatalogoNegociacao_layQuantidade(7),
	CDP_CATALOGO_CatalogoNegociacao_layGrade(8),
	CDP_CATALOGO_CatalogoNegociacao_layPrecoTabela(9),
	CDP_CATALOGO_CatalogoNegociacao_layPrecoVenda(10),
	CDP_CATALOGO_CatalogoNegociacao_layQuantidadeItens(11),
	CDP_CATALOGO_CatalogoNegociacao_layQuantidadeDerivacoes(12),
	CDP_CATALOGO_CatalogoNegociacao_layValorDesconto(13),
	CDP_CATALOGO_CatalogoNegociacao_layPercentualDesconto(14),
	CDP_CATALOGO_CatalogoNegociacao_layValorTotal(15),
	CDP_CATALOGO_CatalogoNegociacao_btnCancelar(16),
	CDP_CATALOGO_CatalogoNegociacao_btnConfirmar(17),
	
	CDP_CATALOGO_CatalogoImagens_layImagens(3),
	
	/**
	 * The AGE_AGENDA telas Dia, Semana, Mes and Lista each have a cboProfissional control at a
	 * different ordem: 4 in Dia and 3 in the others.
	 */
	AGE_AGENDA_Dia_btnAdicionar(3),
	AGE_AGENDA_Dia_cboProfissional(4),
	AGE_AGENDA_Dia_layDia(5),
	AGE_AGENDA_Semana_cboProfissional(3),
	AGE_AGENDA_Semana_laySemana(4),
	AGE_AGENDA_Mes_cboProfissional(3),
	AGE_AGENDA_Mes_layMes(4),
	AGE_AGENDA_Lista_cboProfissional(3),
	AGE_AGENDA_Lista_layLista(4),
	/**
	 * Ordem runs 3 to 21, the longest run in this agenda group. The other AGE_AGENDA telas follow
	 * without blank lines and each restarts at 3.
	 */
	AGE_AGENDA_Agendamento_btnRemover(3),
	AGE_AGENDA_Agendamento_btnCancelar(4),
	AGE_AGENDA_Agendamento_btnGravar(5),
	AGE_AGENDA_Agendamento_txtDescricao(6),
	AGE_AGENDA_Agendamento_dtpDataDe(7),
	AGE_AGENDA_Agendamento_tmpHoraDe(8),
	AGE_AGENDA_Agendamento_dtpDataAte(9),
	AGE_AGENDA_Agendamento_tmpHoraAte(10),
	AGE_AGENDA_Agendamento_cboClassificacao(11),
	AGE_AGENDA_Agendamento_cboPrioridade(12),
	AGE_AGENDA_Agendamento_cboSituacao(13),
	AGE_AGENDA_Agendamento_mchProfissional(14),
	AGE_AGENDA_Agendamento_btnConvites(15),
	AGE_AGENDA_Agendamento_cboUnidadePromotora(16),
	AGE_AGENDA_Agendamento_txtLocalRealizacao(17),
	AGE_AGENDA_Agendamento_btnLocal(18),
	AGE_AGENDA_Agendamento_layParticipantesConv(19),
	AGE_AGENDA_Agendamento_btnParticipantes(20),
	AGE_AGENDA_Agendamento_txaObservacao(21),
	AGE_AGENDA_Lembrete_btnNovo(3),
	AGE_AGENDA_Lembrete_btnRemover(4),
	AGE_AGENDA_Lembrete_lstLembretes(5),
	AGE_AGENDA_CadastroImagem_btnAdicionar(3),
	AGE_AGENDA_CadastroImagem_btnEditar(4),
	AGE_AGENDA_CadastroImagem_btnRemover(5),
	AGE_AGENDA_CadastroRecorencia_btnCancelar(3),
	AGE_AGENDA_CadastroRecorencia_btnGravar(4),
	AGE_AGENDA_CadastroRecorencia_cboModoRepeticao(5),
	AGE_AGENDA_CadastroRecorencia_txtRepeteACadaDias(6),
	AGE_AGENDA_CadastroRecorencia_txtRepeteACadaSemana(7),
	AGE_AGENDA_CadastroRecorencia_txtRepeteACadaMes(8),
	AGE_AGENDA_CadastroRecorencia_layTermina(9),
	AGE_AGENDA_CadastroRecorencia_rdbApos(10),
	AGE_AGENDA_CadastroRecorencia_rdbEm(11),
	AGE_AGENDA_CadastroDespesa_btnAdicionar(3),
	AGE_AGENDA_CadastroDespesa_btnRemover(4),
	AGE_AGENDA_CadastroNovaDespesa_btnCancelar(3),
	AGE_AGENDA_CadastroNovaDespesa_btnGravar(4),
	AGE_AGENDA_CadastroNovaDespesa_dtpData(5),
	AGE_AGENDA_CadastroNovaDespesa_cboTipoDespesa(6),
	AGE_AGENDA_CadastroNovaDespesa_txtNumeroDocumento(7),
	AGE_AGENDA_CadastroNovaDespesa_txtFornecedor(8),
	AGE_AGENDA_CadastroNovaDespesa_txtQuantidade(9),
	AGE_AGENDA_CadastroNovaDespesa_cboTipoCobranca(10),
	AGE_AGENDA_CadastroNovaDespesa_rdbReembolsar(11),
	AGE_AGENDA_CadastroNovaDespesa_txtValor(12),
	AGE_AGENDA_CadastroNovaDespesa_txtValorLimite(13),
	AGE_AGENDA_CadastroNovaDespesa_txtDiferenca(14),
	AGE_AGENDA_CadastroNovaDespesa_txtObservacao(15),
	/**
	 * The second part AGENDAV2 makes these telas different from the AGE_AGENDA ones.
	 * AGE_AGENDAV2_AbaDia must match its own EWSTutorialTela entry.
	 */
	AGE_AGENDAV2_AbaDia_btnHoje(3),
	AGE_AGENDAV2_AbaDia_btnConfiguracao(4),
	AGE_AGENDAV2_AbaDia_layDia(5),
	AGE_AGENDAV2_AbaSemana_laySemana(3),
	AGE_AGENDAV2_AbaMes_layMes(3),
	AGE_AGENDAV2_AbaEventos_lstEventos(3),
	AGE_AGENDAV2_Evento_btnGravar(3),
	AGE_AGENDAV2_Evento_btnRemover(4),
	AGE_AGENDAV2_Evento_txtDescricao(5),
	AGE_AGENDAV2_Evento_txtLocal(6),
	AGE_AGENDAV2_Evento_dtpDataInicio(7),
	AGE_AGENDAV2_Evento_dtpDataFim(8),
	AGE_AGENDAV2_Evento_tmpHoraInicio(9),
	AGE_AGENDAV2_Evento_tmpHoraFim(10),
	AGE_AGENDAV2_Evento_layParticipantes(11),
	AGE_AGENDAV2_Evento_layPontoGps(12),
	AGE_AGENDAV2_Evento_txaObservacao(13),
	AGE_AGENDAV2_Imagens_btnConfiguracoes(3),
	AGE_AGENDAV2_Imagens_lstImagens(4),
	AGE_AGENDAV2_ListagemDespesa_chkSelecionarTodos(3),
	AGE_AGENDAV2_ListagemDespesa_btnRemover(4),
	AGE_AGENDAV2_ListagemDespesa_lstDespesas(5),
	/**
	 * Ordem runs 3 to 15. swtReembolso passes the checks because s is lowercase and R, its fourth
	 * character, is uppercase.
	 */
	AGE_AGENDAV2_Despesa_btnGravar(3),
	AGE_AGENDAV2_Despesa_btnRemover(4),
	AGE_AGENDAV2_Despesa_dtpData(5),
	AGE_AGENDAV2_Despesa_cboTipoDespesa(6),
	AGE_AGENDAV2_Despesa_txtNumeroDocumento(7),
	AGE_AGENDAV2_Despesa_txtFornecedor(8),
	AGE_AGENDAV2_Despesa_txtQuantidade(9),
	AGE_AGENDAV2_Despesa_cboTipoCobranca(10),
	AGE_AGENDAV2_Despesa_txtValor(11),
	AGE_AGENDAV2_Despesa_txaObservacao(12),
	AGE_AGENDAV2_Despesa_txtValorLimite(13),
	AGE_AGENDAV2_Despesa_swtReembolso(14),
	AGE_AGENDAV2_Despesa_txtDiferenca(15),
	AGE_AGENDAV2_Recorrencia_btnSalvar(3),
	AGE_AGENDAV2_Recorrencia_cboModoRepeticao(4),
	AGE_AGENDAV2_Recorrencia_txtFrequencia(5),
	AGE_AGENDAV2_Recorrencia_lstSemanal(6),
	AGE_AGENDAV2_Recorrencia_layMensal(7),
	AGE_AGENDAV2_Recorrencia_chkDataTermino(8),
	AGE_AGENDAV2_Recorrencia_txtQuantidadeTermino(9),
	AGE_AGENDAV2_Recorrencia_dtpDateTermino(10),
	
	/**
	 * CON_CONSULTA_ProdutoPosPesquisa and CON_CONSULTA_ProdutoPesquisa declare the same twelve
	 * control parts with the same numbers, 3 to 14. They stay separate constants because their
	 * tela parts differ.
	 */
	CON_CONSULTA_ProdutoPosPesquisa_cboUnidade(3),
	CON_CONSULTA_ProdutoPosPesquisa_cboSegmento(4),
	CON_CONSULTA_ProdutoPosPesquisa_cboOpcaoBusca(5),
	CON_CONSULTA_ProdutoPosPesquisa_txtBusca(6),
	CON_CONSULTA_ProdutoPosPesquisa_chkIniciaCom(7),
	CON_CONSULTA_ProdutoPosPesquisa_chkPeriodoPedido(8),
	CON_CONSULTA_ProdutoPosPesquisa_txtQtdeDiasPedido(9),
	CON_CONSULTA_ProdutoPosPesquisa_cboPeriodoNFiscal(10),
	CON_CONSULTA_ProdutoPosPesquisa_txtQtdeDiasNFiscal(11),
	CON_CONSULTA_ProdutoPosPesquisa_chkLancamento(12),
	CON_CONSULTA_ProdutoPosPesquisa_chkEstoque(13),
	CON_CONSULTA_ProdutoPosPesquisa_btnPesquisar(14),
	CON_CONSULTA_ProdutoPesquisa_cboUnidade(3),
	CON_CONSULTA_ProdutoPesquisa_cboSegmento(4),
	CON_CONSULTA_ProdutoPesquisa_cboOpcaoBusca(5),
	CON_CONSULTA_ProdutoPesquisa_txtBusca(6),
	CON_CONSULTA_ProdutoPesquisa_chkIniciaCom(7),
	CON_CONSULTA_ProdutoPesquisa_chkPeriodoPedido(8),
	CON_CONSULTA_ProdutoPesquisa_txtQtdeDiasPedido(9),
	CON_CONSULTA_ProdutoPesquisa_cboPeriodoNFiscal(10),
	CON_CONSULTA_ProdutoPesquisa_txtQtdeDiasNFiscal(11),
	CON_CONSULTA_ProdutoPesquisa_chkLancamento(12),
	CON_CONSULTA_ProdutoPesquisa_chkEstoque(13),
	CON_CONSULTA_ProdutoPesquisa_btnPesquisar(14),
	CON_CONSULTA_ProdutoPositivacao_lstProdutoPositivacao(3),
	/**
	 * This follows the same pattern as the product search telas but adds chkCliente, chkProspect
	 * and cboOrdem, so it runs to 17. The period controls here are Atendimento instead of Pedido.
	 */
	CON_CONSULTA_ParceiroPosPesquisa_cboUnidade(3),
	CON_CONSULTA_ParceiroPosPesquisa_cboSegmento(4),
	CON_CONSULTA_ParceiroPosPesquisa_cboOpcaoBusca(5),
	CON_CONSULTA_ParceiroPosPesquisa_txtBusca(6),
	CON_CONSULTA_ParceiroPosPesquisa_chkIniciaCom(7),
	CON_CONSULTA_ParceiroPosPesquisa_chkPeriodoAtendimento(8),
	CON_CONSULTA_ParceiroPosPesquisa_txtQtdeDiasAtendimento(9),
	CON_CONSULTA_ParceiroPosPesquisa_cboPeriodoNFiscal(10),
	CON_CONSULTA_ParceiroPosPesquisa_txtQtdeDiasNFiscal(11),
	CON_CONSULTA_ParceiroPosPesquisa_chkLancamento(12),
	CON_CONSULTA_ParceiroPosPesquisa_chkEstoque(13),
	CON_CONSULTA_ParceiroPosPesquisa_chkCliente(14),
	CON_CONSULTA_ParceiroPosPesquisa_chkProspect(15),
	CON_CONSULTA_ParceiroPosPesquisa_cboOrdem(16),
	CON_CONSULTA_ParceiroPosPesquisa_btnPesquisar(17),
	CON_CONSULTA_ParceiroPositivacao_lstParceiroPositivacao(3),
	
	/**
	 * This is the second block of VGM_VIAGEM telas. Anexo, Resumo, AddCliente and the others each
	 * restart at 3.
	 */
	VGM_VIAGEM_Anexo_lblAnexo(3),
	VGM_VIAGEM_Anexo_grdAnexos(4),
	VGM_VIAGEM_Resumo_lblValorAdiantamentos(3),
	VGM_VIAGEM_Resumo_lblValorReembolso(4),
	VGM_VIAGEM_Resumo_lblValorDespReembolsaveis(5),
	VGM_VIAGEM_Resumo_lblValorSaldo(6),
	VGM_VIAGEM_Resumo_lblValorAtendimentos(7),
	VGM_VIAGEM_AddCliente_btnGravar(3),
	VGM_VIAGEM_AddCliente_cboCliente(4),
	VGM_VIAGEM_AddCliente_cboLocal(5),
	VGM_VIAGEM_AddCliente_mchContatos(6),
	VGM_VIAGEM_Cliente_btnAdicionar(3),
	VGM_VIAGEM_Cliente_lstCliente(4),
	VGM_VIAGEM_Adiantamento_btnAdicionar(3),
	VGM_VIAGEM_Adiantamento_lstAdiantamentos(4),
	VGM_VIAGEM_AddAdiantamento_btnGravar(3),
	VGM_VIAGEM_AddAdiantamento_dtpData(4),
	VGM_VIAGEM_AddAdiantamento_txtValor(5),
	VGM_VIAGEM_Atendimento_btnVincular(3),
	VGM_VIAGEM_Atendimento_lstAtendimentos(4),
	VGM_VIAGEM_AddAtendimento_btnGravar(3),
	VGM_VIAGEM_AddAtendimento_lstAtendimentos(4),
	VGM_VIAGEM_Despesa_btnAdicionar(3),
	VGM_VIAGEM_Despesa_lstDespesas(4),
	VGM_VIAGEM_AddDespesa_btnGravar(3),
	VGM_VIAGEM_AddDespesa_dtpData(4),
	VGM_VIAGEM_AddDespesa_cboTipoDespesa(5),
	VGM_VIAGEM_AddDespesa_cboCliente(6),
	VGM_VIAGEM_AddDespesa_txtFornecedor(7),
	VGM_VIAGEM_AddDespesa_txtNumeroDocumento(8),
	VGM_VIAGEM_AddDespesa_txtKm(9),
	VGM_VIAGEM_AddDespesa_cboTipoCobranca(10),
	VGM_VIAGEM_AddDespesa_txtQuantidade(11),
	VGM_VIAGEM_AddDespesa_txtValorUnitario(12),
	VGM_VIAGEM_AddDespesa_txtObservacao(13),
	VGM_VIAGEM_Percurso_btnAdicionar(3),
	VGM_VIAGEM_Percurso_lstPercursos(4),
	/**
	 * AddPercurso runs from dtpData at 3 to txtValor at 11. Its btnGravar is declared after the
	 * InformacaoFiscal pair that follows.
	 */
	VGM_VIAGEM_AddPercurso_dtpData(3),
	VGM_VIAGEM_AddPercurso_cboVeiculo(4),
	VGM_VIAGEM_AddPercurso_cboTipoViagem(5),
	VGM_VIAGEM_AddPercurso_cboTipoPavimentacao(6),
	VGM_VIAGEM_AddPercurso_txtKmInicial(7),
	VGM_VIAGEM_AddPercurso_txtKmFinal(8),
	VGM_VIAGEM_AddPercurso_txtKmPercorridos(9),
	VGM_VIAGEM_AddPercurso_chkReembolsar(10),
	VGM_VIAGEM_AddPercurso_txtValor(11),
	VGM_VIAGEM_InformacaoFiscal_btnAdicionar(3),
	VGM_VIAGEM_InformacaoFiscal_lstInformacoesFiscais(4),
	/**
	 * This belongs to VGM_VIAGEM_AddPercurso even though it is declared after InformacaoFiscal.
	 * getOrdem returns 3, and ordinal() reflects this later position.
	 */
	VGM_VIAGEM_AddPercurso_btnGravar(3),
	VGM_VIAGEM_AddInformacaoFiscal_btnGravar(3),
	VGM_VIAGEM_AddInformacaoFiscal_txtNumeroNota(4),
	VGM_VIAGEM_AddInformacaoFiscal_dtpDataEmissao(5),
	VGM_VIAGEM_AddInformacaoFiscal_dtpDataVencimento(6),
	VGM_VIAGEM_AddInformacaoFiscal_dtpDataRecebimento(7),
	
	/**
	 * DMD_DEMANDA and DMD_VISITA telas alternate from here on. The debug check uses the whole
	 * prefix before the last underscore, so DMD_DEMANDA_AbaGeral and DMD_VISITA_AbaGeral are
	 * different telas.
	 */
	DMD_DEMANDA_ListagemDemandas_btnAdicionar(3),
	DMD_DEMANDA_ListagemDemandas_lstDemandas(4),
	DMD_VISITA_ListagemVisitas_btnAdicionar(3),
	DMD_VISITA_ListagemVisitas_lstVisitas(4),
	DMD_DEMANDA_Produto_btnAssociar(3),
	DMD_DEMANDA_Produto_lstProdutos(4),
	DMD_DEMANDA_ProdutoConcorr_btnAssociar(3),
	DMD_DEMANDA_ProdutoConcorr_lstProdutosConcorrentes(4),
	DMD_DEMANDA_VisitaAssociar_btnAssociar(3),
	DMD_DEMANDA_VisitaAssociar_lstVisitas(4),
	DMD_DEMANDA_AbaGeral_btnGravar(3),
	DMD_DEMANDA_AbaGeral_dtpDataInicio(4),
	DMD_DEMANDA_AbaGeral_cboSafra(5),
	DMD_DEMANDA_AbaGeral_cboCultura(6),
	DMD_DEMANDA_AbaGeral_cboTipoDemanda(7),
	DMD_DEMANDA_AbaGeral_cboCliente(8),
	DMD_DEMANDA_AbaGeral_cboLocal(9),
	DMD_DEMANDA_AbaGeral_txtObservacao(10),
	DMD_DEMANDA_AbaProduto_btnAdicionarProduto(3),
	DMD_DEMANDA_AbaProduto_lstProdutos(4),
	DMD_DEMANDA_AbaProdutoConcorr_btnAdicionarProduto(3),
	DMD_DEMANDA_AbaProdutoConcorr_lstProdutos(4),
	DMD_DEMANDA_AbaVisita_lstVisitas(3),
	/**
	 * btnAdicionarVisitaAvulsa has 24 characters, one below the 25 allowed for a control part, so
	 * any longer name in this position would fail the debug check.
	 */
	DMD_DEMANDA_AbaVisitaAvulso_btnAdicionarVisitaAvulsa(3),
	DMD_DEMANDA_AbaVisitaAvulso_btnAssociarVisitaAvulsa(4),
	DMD_DEMANDA_AbaVisitaAvulso_lstVisitas(5),
	DMD_VISITA_AbaGeral_btnGravar(3),
	/**
	 * tbnObrigatoriedade is accepted as written: t is lowercase and O, the fourth character, is
	 * uppercase.
	 */
	DMD_VISITA_AbaGeral_tbnObrigatoriedade(4),
	DMD_VISITA_AbaGeral_dtpDataPrevista(5),
	DMD_VISITA_AbaGeral_tmpHoraPrevista(6),
	DMD_VISITA_AbaGeral_tmpHoraAte(7),
	DMD_VISITA_AbaGeral_cboSafra(8),
	DMD_VISITA_AbaGeral_cboCultura(9),
	DMD_VISITA_AbaGeral_cboTipoVisita(10),
	DMD_VISITA_AbaGeral_cboProfissional(11),
	DMD_VISITA_AbaGeral_cboCliente(12),
	DMD_VISITA_AbaGeral_cboLocal(13),
	DMD_VISITA_AbaGeral_cboDemanda(14),
	DMD_VISITA_AbaGeral_cboSituacao(15),
	DMD_VISITA_AbaGeral_cboTipo(16),
	DMD_VISITA_AbaGeral_layPontoGps(17),
	DMD_VISITA_Imagens_btnConfiguracoes(3),
	DMD_VISITA_Imagens_lstImagens(4),
	DMD_VISITA_AbaCampos_cmpDinamicos(3),
	/**
	 * The REL_RELATORIO and CLI_OPORTUNIDADE telas follow directly. Oportunidade runs 3 to 21, and
	 * its smaller telas restart at 3.
	 */
	REL_RELATORIO_ListagemRelatorios_lstRelatorios(3),
	REL_RELATORIO_Filtros_btnGerarRelatorio(3),
	CLI_OPORTUNIDADE_ListagemOportunidade_lstOportunidade(3),
	CLI_OPORTUNIDADE_Oportunidade_btnGravar(3),
	CLI_OPORTUNIDADE_Oportunidade_btnRemover(4),
	CLI_OPORTUNIDADE_Oportunidade_dtpCadastro(5),
	CLI_OPORTUNIDADE_Oportunidade_cboProfissionalCadastro(6),
	CLI_OPORTUNIDADE_Oportunidade_cboCliente(7),
	CLI_OPORTUNIDADE_Oportunidade_cboLocal(8),
	CLI_OPORTUNIDADE_Oportunidade_txtDescricao(9),
	CLI_OPORTUNIDADE_Oportunidade_cboProfissionalResp(10),
	CLI_OPORTUNIDADE_Oportunidade_cboTipoOportunidade(11),
	CLI_OPORTUNIDADE_Oportunidade_cboEtapa(12),
	CLI_OPORTUNIDADE_Oportunidade_txtValorEstimado(13),
	CLI_OPORTUNIDADE_Oportunidade_txtValorGanho(14),
	CLI_OPORTUNIDADE_Oportunidade_dtpPrevisaoInicio(15),
	CLI_OPORTUNIDADE_Oportunidade_dtpPrevisaoTermino(16),
	CLI_OPORTUNIDADE_Oportunidade_btnContato(17),
	CLI_OPORTUNIDADE_Oportunidade_btnAnexo(18),
	CLI_OPORTUNIDADE_Oportunidade_btnComentario(19),
	CLI_OPORTUNIDADE_Oportunidade_btnContatoRealizado(20),
	CLI_OPORTUNIDADE_Oportunidade_btnPermissao(21),
	CLI_OPORTUNIDADE_Contato_btnGravar(3),
	CLI_OPORTUNIDADE_Contato_btnPesquisar(4),
	CLI_OPORTUNIDADE_Contato_lstContatos(5),
	CLI_OPORTUNIDADE_Historico_lstHistorico(3),
	CLI_OPORTUNIDADE_Anexo_btnRemover(3),
	CLI_OPORTUNIDADE_Anexo_btnPesquisar(4),
	CLI_OPORTUNIDADE_Anexo_lstAnexos(5),
	CLI_OPORTUNIDADE_Permissao_btnGravar(3),
	CLI_OPORTUNIDADE_Permissao_rdbOutros(4),
	CLI_OPORTUNIDADE_Permissao_rdbTodos(5),
	CLI_OPORTUNIDADE_Permissao_btnPesquisar(6),
	CLI_OPORTUNIDADE_Permissao_lstPermissao(7),
	/**
	 * REM_RESUMOMENSAL has four telas. NovaAusencia runs 3 to 13 and uses the prefixes dap, tip
	 * and cmb, which the checks accept like any other lowercase three-letter prefix.
	 */
	REM_RESUMOMENSAL_Atendimento_layAtendimento(3),
	REM_RESUMOMENSAL_Atendimento_lstAtendimento(4),
	REM_RESUMOMENSAL_Atendimento_btnExpandir(5),
	REM_RESUMOMENSAL_Ausencia_layAusencia(3),
	REM_RESUMOMENSAL_Ausencia_lstAusencia(4),
	REM_RESUMOMENSAL_Ausencia_btnExpandir(5),
	REM_RESUMOMENSAL_Ausencia_btnAddAusencia(6),
	REM_RESUMOMENSAL_NovaAusencia_btnGravar(3),
	REM_RESUMOMENSAL_NovaAusencia_layNovaAusencia(4),
	REM_RESUMOMENSAL_NovaAusencia_dapData(5),
	REM_RESUMOMENSAL_NovaAusencia_tipHoraInicio(6),
	REM_RESUMOMENSAL_NovaAusencia_tipHoraFim(7),
	REM_RESUMOMENSAL_NovaAusencia_chkDiaTodo(8),
	REM_RESUMOMENSAL_NovaAusencia_cmbMotivo(9),
	REM_RESUMOMENSAL_NovaAusencia_txtObservacao(10),
	REM_RESUMOMENSAL_NovaAusencia_btnRemoverImagem(11),
	REM_RESUMOMENSAL_NovaAusencia_btnAddImagem(12),
	/**
	 * The semicolon closes the constant list. In an enum, fields, the constructor and methods may
	 * only come after it.
	 */
	REM_RESUMOMENSAL_NovaAusencia_btnRemover(13);
	
	
	/**
	 * Read once when the enum class initializes. Only whether the property is set matters, and
	 * setting or clearing it later has no effect because nothing reassigns this field.
	 */
	private static boolean sim3gDebug = System.getProperty("sim3g.debug")!=null;
	
	/**
	 * Not final, but only the constructor assigns it here. The debug check needs it to be at least
	 * 3 and never compares values between constants.
	 */
	private long ordem;
	/**
	 * Runs once for each constant, in declaration order, during class initialization, and stores
	 * the number written in parentheses.
	 */
	private EWSTutorialControle(long ordem) {
		this.ordem = ordem;
	}
	
	/**
	 * Returns the number given at declaration, whatever the constant's ordinal(). Inserting or
	 * reordering constants changes ordinal() but never getOrdem().
	 */
	public long getOrdem(){
		return this.ordem;
	}
	
	// In debug mode, validates the naming pattern of the control before returning its name.
	@Override
	public String toString() {
		// Holds the failure text, and each later failing check overwrites it, so only the last
		// failing check is reported. For example, a name with ordem 2 and a 30-character control
		// part reports only the length message.
		String mensagem;
		// Enum's inherited toString gives the declared constant name, for example
		// VEN_PEDIDO_Cabecalho_cboProfissional. That text is returned unchanged whenever no check
		// fails.
		String result = super.toString();
		// When the property is absent, the method skips every check and returns at once. When it
		// is set, every call repeats the full validation and the EWSTutorialTela scan, including
		// implicit calls from string concatenation.
		if( sim3gDebug ){
			// split takes a regex, but an underscore has no special meaning in one, so the name
			// splits at each underscore. For the example this gives VEN, PEDIDO, Cabecalho and
			// cboProfissional.
			String[] splitPorUnderLine = result.split("_");
			// The final underscore separates tela from controle. In
			// VEN_PEDIDO_Cabecalho_cboProfissional it sits at index 20, so the control part starts
			// at index 21.
			int indexUltimoUnderLine = result.lastIndexOf("_");
			mensagem = null;
			long ordem = getOrdem();
			// Values 0, 1, 2 and any negative number fail. Later checks still run and may replace
			// this message.
			if( ordem<3L )mensagem = "a ordem nao pode ser menor que 3";
			// A name with fewer than three underscores has fewer than four parts and fails. More
			// than four parts passes, and tela below then keeps every part but the last.
			if( splitPorUnderLine.length <4){
				mensagem = "A descricao do Controle deve ter 4 partes ex: 'VEN_PEDIDO_Cabecalho_cboProfissional' => " + result;
			}
			// Only the first character of the control part is tested. In the example, index 21
			// holds c and passes, and anything that is not an uppercase letter also passes.
			if( Character.isUpperCase(result.charAt(indexUltimoUnderLine+1)) ){
				mensagem = "A 1ª letra do Controle deve ser minúsculas => " + result;
			}
			// Index last underscore plus 4 is the fourth character of the control part, just after
			// a three-letter prefix. In the example, index 24 holds the P of Profissional. Only a
			// lowercase letter fails here. A control part shorter than four characters makes
			// charAt throw StringIndexOutOfBoundsException instead.
			if( Character.isLowerCase(result.charAt(indexUltimoUnderLine+4)) ){
				mensagem = "A 3ª letra do Controle tela deve ser maiúscula => " + result;
			}
			// tela is everything before the last underscore (VEN_PEDIDO_Cabecalho in the example),
			// and controle is everything after it (cboProfissional).
			String tela = result.substring(0, indexUltimoUnderLine);
			String controle = result.substring(indexUltimoUnderLine+1, result.length());
			// values() returns a new array on each call. The loop compares tela with the string
			// form of each EWSTutorialTela constant and keeps scanning after a match, which leaves
			// the result unchanged.
			EWSTutorialTela[] values = EWSTutorialTela.values();
			boolean achou = false;
			for( EWSTutorialTela value : values ){
				if( value.toString().equals(tela) ){
					achou = true;
				}
			}
			// A constant whose tela part has no EWSTutorialTela match fails here. A constant added
			// for a new tela therefore needs a matching EWSTutorialTela constant before debug runs
			// pass.
			if( !achou ){
				mensagem = "Nao existe o registro de Tela com o valor '" + result + "' em EWSTutorialTela para o Controle => " + controle;
			}
			// The limit applies only to the control part. btnAdicionarVisitaAvulsa, at 24
			// characters, passes, while 26 or more fails, and the tela part has no limit.
			int maxPermitido = 25;
			int sizeControle = controle.length();
			if( sizeControle>maxPermitido ){
				mensagem = "Descrição invalida para o Controle => " + "[" + result + " - " + sizeControle + " caracteres] => maximo 25 caracteres!";
			}
			// A non-null message means at least one check failed. The prefix names this enum so
			// the printed line and the exception identify where the failure came from.
			if( mensagem!=null ){
				mensagem = "EWSTutorialControle: " + mensagem;
				// Printed to standard output before the throw, so the text appears on the console
				// even if a caller catches the exception.
				System.out.println( mensagem );
				// The exception is thrown from toString itself. In debug mode, any code that
				// prints, logs or concatenates an invalid constant fails at that moment rather
				// than at startup.
				throw new WSRuntimeException( mensagem );
			}
		}
		// Returns the same text as name(), because the debug branch only adds checks and never
		// changes the result.
		return result;
		
	}
}
