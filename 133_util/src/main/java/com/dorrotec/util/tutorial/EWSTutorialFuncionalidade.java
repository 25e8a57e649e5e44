package com.dorrotec.util.tutorial;

import com.dorrotec.util.api.exception.WSRuntimeException;

/**
 * Lembre de sempre colocar uma sigla do modulo antes de sublinhado ( _ ) EX:"VEN_PEDIDO" "CLI_ALTERAR"<p>
 */
public enum EWSTutorialFuncionalidade {
	/** Venda */
	VEN_PEDIDO,
	/** Agarupador */
	AGR_PROJAGR,
	/** Cliente */
	CLI_PESQUISA,
	CLI_CADASTRO,
	CLI_CADASTROLOCAL,
	CLI_CADASTROCONTATO,
	CLI_CADASTROREFERENCIA,
	CLI_VISAO360,
	CLI_OPORTUNIDADE,
	/** Sincronizacao */
	SYN_SINCRONIZACAO,
	/** Consulta */
	CON_CONSULTA,
	CON_HISTORICOATENDIMENTO,
	CON_HISTORICOPEDIDO,
	CON_HISTORICONOTAFISCAL,
	CON_FINANCEIRO,
	CON_PRODUTO,
	CON_PRODUTOS,
	CON_PRECOS,
	CON_POSITIVACAO,
	CON_RELATORIOS,
	/** Dashboard */
	DSH_DASHBOARD,
	/** Agenda */
	AGE_AGENDA,
	AGE_AGENDAV2,
	/** Rota */
	ROT_ROTA,
	/** Mensagem */
	MSG_MENSAGEM,
	/** Viagem Gestao */
	VGM_VIAGEM,
	/** Pesquisas */
	PSQ_PESQUISA,
	/** Catalogo */
	CDP_CATALOGO,
	/** Demanda */
	DMD_DEMANDA,
	DMD_VISITA,
	/** Relatorios */
	REL_RELATORIO, 
	/** Resumo_Mensal */
	REM_RESUMOMENSAL,
	;
	
	/**
	 * Read once, at class load. Any value of sim3g.debug, even an empty one, turns the checks on.
	 */
	private static boolean sim3gDebug = System.getProperty("sim3g.debug") == null ? false : true;
	
	/** Utilizando o debug da API para validar se o modelo da constante esta trocando */
	@Override
	public String toString() {
		// Returns the constant name. In debug mode it first checks the name and throws
		// WSRuntimeException if the check fails.
		String name = super.toString();
		if(sim3gDebug){
			String[] split = name.split("_");
			String upperCase = name.toUpperCase();
			String msg = null;
			// The case check runs second and replaces this message. For example, "VENpedido"
			// reports the lower-case error. The prefix is not checked against EWSTutorialModulo.
			if(split.length < 2) msg = "A descricao do Funcionalidade deve ter 2 partes ex:'VEN_PEDIDO' => " + name;
			if(name.compareTo(upperCase) != 0) msg = "Descrição invalida para a Funcionalidade => " + name + " alterar para letras maiuscolas => " + upperCase;
			if(msg != null){
				msg = "EWSTutorialFuncionalidade: " + msg;
				System.out.println(msg);
				throw new WSRuntimeException(msg);
			};
		}
		return name;
	}
}
