/*
 * Holds the text keys of configuration parameters as static strings, plus one int value and one
 * boolean flag. The class has no methods. Other code reads these fields and uses the strings as
 * lookup keys, so a key's text must match the stored parameter name exactly. Only the fields
 * marked final are constants; the rest can be reassigned at runtime, and every reader in the same
 * class loader then sees the new value.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl;

public class ConfigParametros {

	@Deprecated
	public static final String FILTRAR_CLIENTES_POR_UNIDADE_NO_ATENDIMENTO = "FILTRAR_CLIENTES_POR_UNIDADE_NO_ATENDIMENTO";

	/**
	 * Shared mutable flag that starts as false; any assignment to it is seen by every reader of
	 * this class.
	 */
	public static boolean IDN_USUARIO_LOCAL_NECESSITA_APROVACAO = false;
	
	public static final String LIMITE_ATIVIDADE_TELA = "totvs.sfa.limite.atividade.tela";
	/**
	 * Int constant set to 10, kept next to the key above; like the final strings, it is inlined
	 * into callers at compile time.
	 */
	public static final int LIMITE_ATIVIDADE_TELA_PADRAO = 10;

	public static final String MOSTRAR_UNIDADE_NO_ATENDIMENTO = "MOSTRAR_UNIDADE_NO_ATENDIMENTO";
	
	/**
	 * Not final, so reads go through the field at runtime and no value is inlined.
	 */
	public static String SIM3G_SELECIONACLIENTE_FILTRO_UNIDADE = "sim3g.selecionacliente.filtro.unidade";
	
	public static String SIM3G_PARCEIRO_LOCAL_QUANTIDADEMAXIMA = "sim3g.parceiro.local.quantidadeMaxima";
	
	/**
	 * Maximum and minimum keys come in pairs whose text differs only in the last segment; keep
	 * both in step when renaming the middle segment.
	 */
	public static String SIM3G_PARCEIRO_LOCAL_CONTATO_QUANTIDADEMAXIMA = "sim3g.parceiro.local.contato.quantidadeMaxima";
	public static String SIM3G_PARCEIRO_LOCAL_CONTATO_QUANTIDADEMINIMA = "sim3g.parceiro.local.contato.quantidadeMinima";
	
	public static String SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMAXIMA = "sim3g.parceiro.local.comissao.quantidadeMaxima";
	public static String SIM3G_PARCEIRO_LOCAL_COMISSAO_QUANTIDADEMINIMA = "sim3g.parceiro.local.comissao.quantidadeMinima";
	
	public static String SIM3G_PARCEIRO_LOCAL_TELEFONE_QUANTIDADEMAXIMA = "sim3g.parceiro.local.telefone.quantidadeMaxima";
	public static String SIM3G_PARCEIRO_LOCAL_TELEFONE_QUANTIDADEMINIMA = "sim3g.parceiro.local.telefone.quantidadeMinima";
	
	public static String SIM3G_PARCEIRO_LOCAL_EMAIL_QUANTIDADEMAXIMA = "sim3g.parceiro.local.email.quantidadeMaxima";
	public static String SIM3G_PARCEIRO_LOCAL_EMAIL_QUANTIDADEMINIMA = "sim3g.parceiro.local.email.quantidadeMinima";
	
	public static String SIM3G_PARCEIRO_LOCAL_TABELAPRECO_QUANTIDADEMAXIMA = "sim3g.parceiro.local.tabelaPreco.quantidadeMaxima";
	
	public static String SIM3G_PARCEIRO_LOCAL_CONDICAOPAGAMENTO_QUANTIDADEMAXIMA = "sim3g.parceiro.local.condicaoPagamento.quantidadeMaxima";
	
	public static String SIM3G_PARCEIRO_LOCAL_TIPOCOBRANCA_QUANTIDADEMAXIMA = "sim3g.parceiro.local.tipoCobranca.quantidadeMaxima";
	
	@Deprecated
	public static String SIM3G_PARCEIRO_PROSPECT_IDNPERMITEATENDIMENTO = "sim3g.cliente.prospect.idnPermiteAtendimento";
	@Deprecated
	public static String SIM3G_PARCEIRO_PROSPECT_IDNPERMITECHAMADO = "sim3g.cliente.prospect.idnPermiteChamado";
	@Deprecated
	public static String SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPROJETOAGRICOLA = "sim3g.cliente.prospect.idnPermiteProjetoAgricola";
	@Deprecated
	public static String SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPEDIDO = "sim3g.cliente.prospect.idnPermitePedido";
	
	public static String SIM3G_CLIENTE_NOVO_TIPO_SITUACAO_APROVACAO_PADRAO = "sim3g.cliente.novo.tipoSituacaoAprovacaoPadrao";
	
	public static String SIM3G_CLIENTE_EDICAO_TIPO_SITUACAO_APROVACAO_PADRAO = "sim3g.cliente.edicao.tipoSituacaoAprovacaoPadrao";
	
	@Deprecated
	public static String SIM3G_CLIENTE_POSITIVACAO_IDNATUALIZAPORPEDIDO = "sim3g.cliente.positivacao.idnAtualizaPorPedido";

	@Deprecated
	public static String SIM3G_CLIENTE_POSITIVACAO_IDNATUALIZAPORATENDIMENTO = "sim3g.cliente.positivacao.idnAtualizaPorAtendimento";
	
	public static String SIM3G_COMPONENTE_CLIENTE_FORMACONSULTA = "sim3g.componente.cliente.formaConsulta";
	
	
	public static String SIM3G_CLIENTE_IDNCOMPORTAMENTO_CADASTRO_EDICAO = "sim3g.cliente.IdnComportamentoCadastroEdicao";
	public static String SIM3G_CLIENTE_COMPORTAMENTO_CADASTRO = "sim3g.cliente.comportamentoCadastro";	
	public static String SIM3G_CLIENTE_COMPORTAMENTO_EDICAO = "sim3g.cliente.comportamentoEdicao";	

}
