/*
 * Lists tutorial screen identifiers as enum constants whose names follow a three-part pattern: an
 * uppercase module and functionality prefix joined by underscores, then a capitalized screen name.
 * The toString override returns the constant's name unchanged. When the JVM system property
 * sim3g.debug is set, it first checks that name against the pattern and against the constants of
 * EWSTutorialFuncionalidade. A failing check prints a message to standard output and throws
 * WSRuntimeException, so a misnamed constant only surfaces when toString is called on it in a
 * debug run.
 */
package com.dorrotec.util.tutorial;

import com.dorrotec.util.api.exception.WSRuntimeException;

/**
 * Constants are grouped by prefix. The prefix before the last underscore must also exist as a
 * constant of EWSTutorialFuncionalidade, so a screen under a new prefix needs a matching entry
 * there, or toString fails in debug runs.
 */
public enum EWSTutorialTela {
	
	VEN_PEDIDO_Cabecalho,
	VEN_PEDIDO_Produto,
	VEN_PEDIDO_Carrinho,
	VEN_PEDIDO_PedidoProduto,
	VEN_PEDIDO_Resumo,
	VEN_PEDIDO_Flex,
	VEN_PEDIDO_DesempenhoVenda,
	VEN_PEDIDO_ComplementoGeral,
	VEN_PEDIDO_ComplementoPedido,
	VEN_PEDIDO_ComplementoNF,
	VEN_PEDIDO_ComplementoExpedicao,
	VEN_PEDIDO_ComplementoSituacao,
	VEN_PEDIDO_EntregaListagem,
	VEN_PEDIDO_EntregaGeral,
	VEN_PEDIDO_EntregaObservacao,
	VEN_PEDIDO_ParcelaListagem,
	
	AGR_PROJAGR_ProjetoAgricola,
	AGR_PROJAGR_PrjAgrResumo,
	AGR_PROJAGR_PrjAgrCroqui,
	AGR_PROJAGR_PrjAgrEstimativa,
	AGR_PROJAGR_PrjAgrOcorrencias,
	AGR_PROJAGR_PrjAgrRecomendacoes,
	AGR_PROJAGR_PrjAgrAplicacoes,
	AGR_PROJAGR_PrjAgrServicos,
	AGR_PROJAGR_PrjAgrLocacao,
	AGR_PROJAGR_Locatario,
	AGR_PROJAGR_NovaLocacao,
	AGR_PROJAGR_NovaEstimativa,
	AGR_PROJAGR_NovaOcorrencia,
	AGR_PROJAGR_NovaOcorMapeamento,
	AGR_PROJAGR_NovaOcorCadImagem,
	AGR_PROJAGR_NovaOcorSelecao,
	AGR_PROJAGR_PrjAgrRecSelArea,
	AGR_PROJAGR_PrjAgrRecSelProduto,
	AGR_PROJAGR_NovaRecomendacao,
	AGR_PROJAGR_NovaAplicacao,
	AGR_PROJAGR_NovoServico,
	AGR_PROJAGR_NovoPrjAgr,
	AGR_PROJAGR_Impressao,
	AGR_PROJAGR_TalhaoResumo,
	AGR_PROJAGR_TalhaoComplemento,
	AGR_PROJAGR_TalhaoMapeamento,
	AGR_PROJAGR_TalhaoSemente,
	AGR_PROJAGR_TalhaoFinanciamento,
	AGR_PROJAGR_TalhaoProdCusto,
	AGR_PROJAGR_ClonarPrjAgricola,
	AGR_PROJAGR_DivisaoTalhao,
	AGR_PROJAGR_PontosMapeados,
	AGR_PROJAGR_PontoCentral,
	
	CLI_PESQUISA_Listagem,
	CLI_PESQUISA_PesquisaCliente,
	CLI_CADASTRO_Geral,
	CLI_CADASTRO_ComplPessoaFisica,
	CLI_CADASTRO_ComplPessoaJuridica,
	CLI_CADASTRO_Conjuge,
	CLI_CADASTROLOCAL_Geral,
	CLI_CADASTROLOCAL_Complemento,
	CLI_CADASTROLOCAL_Contato,
	CLI_CADASTROLOCAL_Referencia,
	CLI_CADASTROLOCAL_Rota,
	CLI_CADASTROLOCAL_ListagemTelefone,
	CLI_CADASTROLOCAL_ListagemEmail,
	CLI_CADASTROLOCAL_CadastroTelefone,
	CLI_CADASTROLOCAL_CadastroEmail,
	CLI_CADASTROCONTATO_Contato,
	CLI_CADASTROREFERENCIA_Referencia,
	CLI_VISAO360_Cliente,
	CLI_VISAO360_Imagem,
	CLI_VISAO360_Local,
	CLI_VISAO360_Pesquisa,
	CLI_VISAO360_Prioridade,
	CLI_VISAO360_Consulta,
	CLI_VISAO360_Acoes,
	CLI_VISAO360_Validade,
	CLI_VISAO360_Ruptura,
	CLI_VISAO360_ItensAtendidos,
	CLI_VISAO360_SugestaoPedido,
	CLI_VISAO360_AbastecimentoProduto,
	CLI_VISAO360_Agricola,
	CLI_VISAO360_Contato,
	CLI_VISAO360_Gps,
	CLI_VISAO360_Justificativa,
	CLI_VISAO360_Bloqueio,
	CLI_VISAO360_Homologacao,
	
	SYN_SINCRONIZACAO_Sincronizacao,
	
	CON_CONSULTA_Consulta,
	CON_CONSULTA_Produto,
	CON_CONSULTA_ParceiroPositivacao,
	CON_CONSULTA_ParceiroPosPesquisa,
	CON_CONSULTA_ProdutoPosCliente,
	CON_CONSULTA_ProdutoPosPesquisa,
	CON_CONSULTA_ProdutoPesquisa,
	CON_CONSULTA_ProdutoPositivacao,
	CON_HISTORICOATENDIMENTO_Atendimento,
	CON_HISTORICOATENDIMENTO_UltimoAtendimento,
	CON_HISTORICOPEDIDO_Pedido,
	CON_HISTORICONOTAFISCAL_ConsNotaFiscal,
	CON_HISTORICONOTAFISCAL_NotaFiscal,
	CON_HISTORICONOTAFISCAL_NotaFiscalProdutos,
	CON_FINANCEIRO_TitulosFinanceiros,
	CON_FINANCEIRO_LimiteCredito,
	CON_FINANCEIRO_TitulosVencidos,
	CON_FINANCEIRO_TitulosAVencer,
	CON_FINANCEIRO_TitulosPagos,
	CON_FINANCEIRO_TitulosCredito,
	CON_PRODUTOS_Produtos,
	CON_PRODUTOS_Listagem,
	CON_PRODUTOS_Imagem,
	CON_PRECOS_Precos,
	CON_RELATORIOS_Relatorios,
	
	DSH_DASHBOARD_Dashboard,
	
	AGE_AGENDA_Dia,
	AGE_AGENDA_Semana,
	AGE_AGENDA_Mes,
	AGE_AGENDA_Lista,
	AGE_AGENDA_Agendamento,
	AGE_AGENDA_Lembrete,
	AGE_AGENDA_CadastroImagem,
	AGE_AGENDA_CadastroRecorencia,
	AGE_AGENDA_CadastroDespesa,
	AGE_AGENDA_CadastroNovaDespesa,
	AGE_AGENDA_Convites,

	AGE_AGENDAV2_AbaDia,
	AGE_AGENDAV2_AbaSemana,
	AGE_AGENDAV2_AbaMes,
	AGE_AGENDAV2_AbaEventos,
	AGE_AGENDAV2_Evento,
	AGE_AGENDAV2_ListagemDespesa,
	AGE_AGENDAV2_Despesa,
	AGE_AGENDAV2_Recorrencia,
	AGE_AGENDAV2_Imagens,

	ROT_ROTA_Produtividade,
	ROT_ROTA_Rota,
	ROT_ROTA_ResumoDia,
	ROT_ROTA_Justificativa,
	ROT_ROTA_Imagens,
	
	MSG_MENSAGEM_CaixaEntrada,
	MSG_MENSAGEM_CaixaSaida,
	MSG_MENSAGEM_Mensagem,
	MSG_MENSAGEM_Assinatura,
	
	VGM_VIAGEM_Listagem,
	VGM_VIAGEM_Viagem,
	VGM_VIAGEM_Anexo,
	VGM_VIAGEM_Resumo,
	VGM_VIAGEM_Cliente,
	VGM_VIAGEM_Adiantamento,
	VGM_VIAGEM_Atendimento,
	VGM_VIAGEM_Despesa,
	VGM_VIAGEM_Percurso,
	VGM_VIAGEM_InformacaoFiscal,
	VGM_VIAGEM_AddCliente,
	VGM_VIAGEM_AddAdiantamento,
	VGM_VIAGEM_AddAtendimento,
	VGM_VIAGEM_AddDespesa,
	VGM_VIAGEM_AddPercurso,
	VGM_VIAGEM_AddInformacaoFiscal,

	PSQ_PESQUISA_PesquisaListagem,
	PSQ_PESQUISA_Pesquisa,
	PSQ_PESQUISA_PesquisaPergunta,

	CDP_CATALOGO_CatalogoSelecao,
	CDP_CATALOGO_Catalogo,
	CDP_CATALOGO_CatalogoConjunto,
	CDP_CATALOGO_CatalogoConjuntoProd,
	CDP_CATALOGO_CatalogoCarrinho,
	CDP_CATALOGO_CatalogoInformacoes,
	CDP_CATALOGO_CatalogoNegociacao,
	CDP_CATALOGO_CatalogoImagens,

	DMD_VISITA_ListagemVisitas,
	DMD_VISITA_AbaGeral,
	DMD_VISITA_AbaCampos,
	DMD_VISITA_Imagens,
	
	DMD_DEMANDA_ListagemDemandas,
	DMD_DEMANDA_AbaGeral,
	DMD_DEMANDA_AbaProduto,
	DMD_DEMANDA_AbaProdutoConcorr,
	DMD_DEMANDA_AbaVisita,
	DMD_DEMANDA_AbaVisitaAvulso,
	DMD_DEMANDA_Produto,
	DMD_DEMANDA_ProdutoConcorr,
	DMD_DEMANDA_VisitaAssociar,
	
	REL_RELATORIO_ListagemRelatorios,
	REL_RELATORIO_Filtros,
	
	CLI_OPORTUNIDADE_ListagemOportunidade,
	CLI_OPORTUNIDADE_Oportunidade,
	CLI_OPORTUNIDADE_Anexo,
	CLI_OPORTUNIDADE_Contato,
	CLI_OPORTUNIDADE_Historico,
	CLI_OPORTUNIDADE_Permissao,
	
	REM_RESUMOMENSAL_Atendimento,
	REM_RESUMOMENSAL_Ausencia,
	REM_RESUMOMENSAL_NovaAusencia,
	
	/**
	 * The lone semicolon ends the constant list so that the field and method below can be
	 * declared.
	 */
	;
	
	/**
	 * Read once when the enum class initializes. Any value of sim3g.debug, even an empty one,
	 * turns checking on, and setting the property later has no effect.
	 */
	private static boolean sim3gDebug = //
			System.getProperty("sim3g.debug") == null ? false : true;

	@Override
	public String toString(){
		// name() is not overridden here, so super.toString() yields the declared constant name,
		// which is both what the checks inspect and what is returned.
		String retorno = super.toString();
		
		// Com sim3g.debug definido, valida o padrao do nome da tela
		if (sim3gDebug) {
			// Only used to count parts. The functionality and screen split below uses lastIndexOf,
			// so for a name like A_B_C_D the prefix is A_B_C and the screen is D.
			String[] descricaoPartes = retorno.split("_");
			int indexUnderline=retorno.lastIndexOf("_");
			// Takes the single character right after the last underscore, for example 'C' for
			// VEN_PEDIDO_Cabecalho.
			String encontradoC = retorno.substring(retorno.lastIndexOf("_") + 1, retorno.lastIndexOf("_") + 2);
			String esperadoC = retorno.toUpperCase();
			String msg = null;
			// Each later check overwrites msg, so when several rules fail only the message of the
			// last failing one is reported.
			if (descricaoPartes.length < 3) {
				msg = "A descricao do Tela deve ter 3 partes ex:'VEN_PEDIDO_Cabecalho' => " + retorno;
			}
			if (Character.isLowerCase(encontradoC.charAt(0))) {
				msg = "A 1\u00aa letra da Tela deve ser mai\u00fascula => " + retorno;
			}
			
			// Compares everything before the last underscore with its uppercase form. For
			// VEN_PEDIDO_Cabecalho both sides are "VEN_PEDIDO" and the check passes, while
			// "Ven_PEDIDO_Cabecalho" would fail.
			if (retorno.substring(0, indexUnderline).compareTo(esperadoC.substring(0, indexUnderline))!=0){
				msg = "Descri\u00e7\u00e3o invalida para a Tela => " + retorno + " alterar para letras mai\u00fasculas => " + esperadoC;
			}
			
			String parteFuncionalidade = retorno.substring(0, retorno.lastIndexOf("_"));
			String parteTela = retorno.substring(retorno.lastIndexOf("_") + 1, retorno.length());
			boolean encontrou = false;
			// Scans every functionality constant, comparing its toString output with the prefix.
			// The loop keeps going after a match, so the cost grows with the size of
			// EWSTutorialFuncionalidade on every debug toString call.
			for (EWSTutorialFuncionalidade e : EWSTutorialFuncionalidade.values()) {
				if (e.toString().equals(parteFuncionalidade)) {
					encontrou = true;
				}
			}
			if (!encontrou) {
				msg = "Nao existe o registro de Funcionalidade com o valor '" + retorno + "' em EWSTutorialFuncionalidade para o Tela => "+parteTela;
			}
			
			// The limit is inclusive. CDP_CATALOGO_CatalogoConjuntoProd has a screen part of 8+8+4
			// = 20 characters and passes, while a 21-character screen part throws.
			if(parteTela.length()>20){
				msg = "Descri\u00e7\u00e3o invalida para o Tela => ["+ retorno + " - "+parteTela.length()+" caracteres] => maximo 20 caracteres!";
			}
			
			// The blank line and message are printed before throwing, so the cause still appears
			// on standard output if a caller catches the exception.
			if (!(msg == null)) {
				msg = "EWSTutorialTela: " + msg;
				System.out.println();
				System.out.println(msg);
				throw new WSRuntimeException(msg);
			}
		}
		// Without the debug property the name is returned with no checks, matching the default
		// enum toString.
		return retorno;
	}
}
