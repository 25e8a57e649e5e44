/*
 * Describes one configurable system parameter as an entity audited by Hibernate Envers, and also
 * holds a large set of public String constants that name parameter keys. The constants come in two
 * spellings: upper-case keys whose value repeats the constant name, and dotted lower-case paths
 * with sim3g. or sim3gm. prefixes. Only the string value counts in any comparison; the Java name
 * and the position in the file do not. Each instance keeps its chave, its valor as text with
 * textual minimum and maximum, a TipoDado, a BigDecimal precisao, localized descriptions and
 * observations, several sgl codes, and references to another Parametro and to two raw lists. Every
 * method only reads or writes a field; nothing validates, converts or keeps linked objects
 * consistent.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Parâmetro do sistema
 */
@Audited
public class Parametro implements IPrimaryKey, IDescricao, IIdnAtivo
{

	/**
	 * Fixed stream id for Java serialization; if instances are serialized through a Serializable
	 * contract inherited from an interface, changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 *  * *******************************************************************
	 * 	Formulários
	 ********************************************************************* */
	public static final String FORM_PADRAO = "PADRAO";

	/**
	 *  * *******************************************************************
	 * 	Padrão
	 ********************************************************************* */
	public static final String UTILIZA_PEDIDO = "UTILIZA_PEDIDO";

	/**
	 * In the upper-case keys of this block the value equals the constant name, so renaming the
	 * Java constant is harmless, but editing the string changes which stored key the constant
	 * denotes.
	 */
	public static final String FILTRA_PARCEIRO_TRANSPORTADOR_POR = "FILTRA_PARCEIRO_TRANSPORTADOR_POR";
	public static final String ENVIA_NOTAFISCAL_CLIENT = "ENVIA_NOTAFISCAL_CLIENT";

	public static final String CONSULTA_PRODUTO_PRECO_POR_LOCAL = "CONSULTA_PRODUTO_PRECO_POR_LOCAL";

	public static final String CONSULTA_PRODUTO_PRECO_POR_USUARIO = "CONSULTA_PRODUTO_PRECO_POR_USUARIO";

	public static final String UTILIZA_DOCUMENTOS = "UTILIZA_DOCUMENTOS";
	/**
	 * Like every constant here this is only a key; whatever the parameter means, its value reaches
	 * callers as the String held in valor.
	 */
	public static final String VALOR_MINIMO_PEDIDO = "VALOR_MINIMO_PEDIDO";
	public static final String MAXIMO_ITEM_POR_PEDIDO = "MAXIMO_ITEM_POR_PEDIDO";
	public static final String PERMITE_VENDA_PRECO_ZERO = "PERMITE_VENDA_PRECO_ZERO";

	public static final String VALIDAR_DADOS_CADASTRAIS_CLIENTE_ANTES_DO_PEDIDO = "VALIDAR_DADOS_CADASTRAIS_CLIENTE_ANTES_DO_PEDIDO";
	public static final String FILTRO_PESQUISA_CLIENTE_POR = "FILTRO_PESQUISA_CLIENTE_POR";

	/**
	 * A dotted lower-case path placed among upper-case keys; comparisons use the exact text, so
	 * the dots and lower case must be kept as written.
	 */
	public static final String MASTERSALES_PEDIDO_ENTREGA_DATAENTREGA_INICIARVAZIA = "mastersales.pedido.entrega.dataentrega.iniciarvazia";

	/**
	 * The value starts with sim3g. while the next key is upper-case; both spellings share one set
	 * of keys, so a new constant must not reuse an existing string by accident.
	 */
	public static final String SIM3G_PEDIDO_FLEX_IDNUTILIZAFLEX = "sim3g.pedido.flex.idnUtilizaFlex";
	public static final String VALIDA_SALDO_FLEX_SINCRONIZACAO = "VALIDA_SALDO_FLEX_SINCRONIZACAO";

	public static final String UTILIZA_BLOQUEIO_VENDA_PARA_PRODUTO_SEM_COTA = "UTILIZA_BLOQUEIO_VENDA_PARA_PRODUTO_SEM_COTA";

	public static final String EXCLUIR_ATENDIMENTO_NAO_TRANSMITIDO = "EXCLUIR_ATENDIMENTO_NAO_TRANSMITIDO";
	public static final String PERMITE_EXCLUIR_ATENDIMENTO_NAO_TRANSMITIDO_VAZIO = "PERMITE_EXCLUIR_ATENDIMENTO_NAO_TRANSMITIDO_VAZIO";
	public static final String UTILIZA_RENTABILIDADE_POR = "UTILIZA_RENTABILIDADE_POR";
	public static final String DIAS_DESDE_ULTIMA_COMPRA = "DIAS_DESDE_ULTIMA_COMPRA";
	public static final String DIAS_DATA_ENTREGA_RACAO = "DIAS_DATA_ENTREGA_RACAO";
	public static final String DIAS_DATA_ENTREGA_OLEO = "DIAS_DATA_ENTREGA_OLEO";
	public static final String PERIODO_DEVOLUCAO_PRODUTOS = "PERIODO_DEVOLUCAO_PRODUTOS";
	public static final String QUANTIDADE_HISTORICO_PEDIDO = "QUANTIDADE_HISTORICO_PEDIDO";
	public static final String PERIODO_HISTORICO_PEDIDO = "PERIODO_HISTORICO_PEDIDO";

	/**
	 * A dotted key among upper-case ones; its place in the file has no effect on lookups, only its
	 * string does.
	 */
	public static final String SIM3G_SISTEMA_ENDERECOEMAIL = "sim3g.sistema.enderecoemail";
	public static final String LIMITE_CADASTRO_LOCAL_POR_PARCEIRO = "LIMITE_CADASTRO_LOCAL_POR_PARCEIRO";
	public static final String SITUACAO_PEDIDO_CARREGAMENTO = "SITUACAO_PEDIDO_CARREGAMENTO";
	public static final String LARGURA_MAXIMA_IMAGEM = "LARGURA_MAXIMA_IMAGEM";
	public static final String ALTURA_MAXIMA_IMAGEM = "ALTURA_MAXIMA_IMAGEM";
	/**
	 * These four keys share a prefix only in their text; nothing in this class groups them, so
	 * each denotes a separate parameter.
	 */
	public static final String CONFIGURACAO_FILTRO_PEDIDO = "CONFIGURACAO_FILTRO_PEDIDO";
	public static final String CONFIGURACAO_FILTRO_PRODUTO = "CONFIGURACAO_FILTRO_PRODUTO";
	public static final String CONFIGURACAO_FILTRO_FINANCEIRO = "CONFIGURACAO_FILTRO_FINANCEIRO";
	public static final String CONFIGURACAO_DESCONTO_PEDIDO = "CONFIGURACAO_DESCONTO_PEDIDO";

	public static final String EXIBE_LOCAL_TIPOLOGIA_POR = "EXIBE_LOCAL_TIPOLOGIA_POR";

	public static final String FILTRA_UNIDADE_FILIAL_NO_ATENDIMENTO_POR = "FILTRA_UNIDADE_FILIAL_NO_ATENDIMENTO_POR";

	public static final String VALOR_LIMITECREDITO_BAIXO = "VALOR_LIMITECREDITO_BAIXO";

	public static final String FILTRA_LOCALTABELAPRECO_POR_USUARIO = "FILTRA_LOCALTABELAPRECO_POR_USUARIO";
	public static final String SYNC_HISTORICO = "SYNC_HISTORICO";
	public static final String DIA_INICIO_RELATORIO_VIAGEM = "DIA_INICIO_RELATORIO_VIAGEM";
	public static final String PERMITE_KMPERCURSO_MANUAL = "PERMITE_KMPERCURSO_MANUAL";

	/**
	 * Empresa / Agrícola
	 */
	public static final String SIM3G_AGRICOLA_MOVER_IDNULTIMAAREAPROJETO = "sim3g.agricola.mover.idnultimaareaprojeto";

	public static final String TAXA_MEDIA_MENSAL = "TAXA_MEDIA_MENSAL";
	@Deprecated public static final String LIMITE_CADASTRO_CONTATO_POR_LOCAL = "LIMITE_CADASTRO_CONTATO_POR_LOCAL";
	@Deprecated public static final String MIN_CARACTERES_PESQUISA_NUMERO = "MIN_CARACTERES_PESQUISA_NUMERO";
	@Deprecated public static final String MIN_CARACTERES_PESQUISA_TEXTO = "MIN_CARACTERES_PESQUISA_TEXTO";

	@Deprecated public static final String PERCENTUAL_ACRESCIMO_PRECO = "PERCENTUAL_ACRESCIMO_PRECO";

	/**
	 * Deprecated keys keep their string values, so a stored parameter named by them can still be
	 * matched.
	 */
	@Deprecated public static final String GOOGLE_MAPS_API_KEY = "GOOGLE_MAPS_API_KEY";
	@Deprecated public static final String GOOGLE_MAPS_CLIENT_ID = "GOOGLE_MAPS_CLIENT_ID";
	@Deprecated public static final String GOOGLE_MAPS_CHANNEL = "GOOGLE_MAPS_CHANNEL";

	@Deprecated public static final String PERIODO_INICIAL_DEVOLUCAO_PRODUTOS = "PERIODO_INICIAL_DEVOLUCAO_PRODUTOS";
	@Deprecated public static final String PERIODO_FINAL_DEVOLUCAO_PRODUTOS = "PERIODO_FINAL_DEVOLUCAO_PRODUTOS";
	@Deprecated public static final String OBRIGATORIO_ATENDIMENTO_PARA_PEDIDO = "OBRIGATORIO_ATENDIMENTO_PARA_PEDIDO";
	@Deprecated public static final String OBRIGATORIO_ATENDIMENTO_PARA_ASSISTENCIA = "OBRIGATORIO_ATENDIMENTO_PARA_ASSISTENCIA";

	public static final String UTILIZA_ASSISTENCIA_TECNICA = "UTILIZA_ASSISTENCIA_TECNICA";
	@Deprecated public static final String MOSTRAR_VALOR_ESTOQUE = "MOSTRAR_VALOR_ESTOQUE";
	@Deprecated public static final String LICENCA_PRINT_STACK_TRACE = "LICENCA_PRINT_STACK_TRACE";
	@Deprecated public static final String EXIBIR_OPCAO_APENAS_RECEBER_DADOS = "EXIBIR_OPCAO_APENAS_RECEBER_DADOS";

	@Deprecated public static final String PERMITE_VARIOS_VEICULOS_POR_VIAGEM = "PERMITE_VARIOS_VEICULOS_POR_VIAGEM";
	@Deprecated public static final String FILTRAR_CLIENTES_POR_UNIDADE_NO_ATENDIMENTO = "FILTRAR_CLIENTES_POR_UNIDADE_NO_ATENDIMENTO";
	/**
	 * Not deprecated, unlike the two keys just above it in the same group.
	 */
	public static final String PERMITE_VARIAS_ESTIMATIVAS_POR_TIPOPRODUCAO = "PERMITE_VARIAS_ESTIMATIVAS_POR_TIPOPRODUCAO";


	////////   Parâmetros do Módulo GERAL    ////////////////////////////////////////////////////////////////////////////////////	
	public static final String SIM3GM_LICENCIAMENTO_IDENTIFICADORCLIENTE = "sim3gm.licenciamento.identificadorCliente";
	/**
	 * The licensing keys use camelCase segments; string comparison is case-sensitive, so
	 * urlServicoDeLicencas and urlservicodelicencas would be different keys.
	 */
	public static final String SIM3GM_LICENCIAMENTO_URLSERVICODELICENCAS = "sim3gm.licenciamento.urlServicoDeLicencas";
	public static final String SIM3GM_LICENCIAMENTO_IDNAMBIENTESERVIDOR = "sim3gm.licenciamento.idnAmbienteServidor";
	@Deprecated public static final String SIM3GM_LICENCIAMENTO_HABILITARVALIDACAOLOGIN = "sim3gm.licenciamento.habilitarValidacaoLogin";

	@Deprecated public static final String SIM3GM_LICENCIAMENTO_DIASPARAENVIODERELATORIOS = "sim3gm.licenciamento.diasParaEnvioDeRelatorios";
	@Deprecated public static final String SIM3GM_LICENCIAMENTO_DIASPARAGERACAODERELATORIOS = "sim3gm.licenciamento.diasParaGeracaoDeRelatorios";
	public static final String SIM3GM_LICENCIAMENTO_INTERVALOATUALIZACAOLICENCA = "sim3gm.licenciamento.intervaloAtualizacaoLicenca";
	@Deprecated public static final String SIM3GM_LICENCIAMENTO_LIMITEDEDIASSEMSINCRONIZAR = "sim3gm.licenciamento.limiteDeDiasSemSincronizar";
	@Deprecated public static final String SIM3GM_LICENCIAMENTO_PERIODOEXTRACAO = "sim3gm.licenciamento.periodoExtracao";
	/**
	 * tipoPeriodoExtracao stays in use while periodoExtracao above is deprecated; they are
	 * distinct strings, and neither is a prefix of the other.
	 */
	public static final String SIM3GM_LICENCIAMENTO_TIPOPERIODOEXTRACAO = "sim3gm.licenciamento.tipoPeriodoExtracao";
	public static final String SIM3GM_LICENCIAMENTO_INTERVALORELATORIO = "sim3gm.licenciamento.intervaloRelatorio";
	public static final String SIM3GM_LICENCIAMENTO_URLSERVIDORWS = "sim3gm.licenciamento.urlServidorWs";

	public static final String SIM3GM_INTERVALO_SINCRONIZACAO = "sim3gm.intervalo.sincronizacao";

	/**
	 * The constant name says SYNC, but the key text uses the segment sincronizacao and a camelCase
	 * idn part; only the text takes part in matching.
	 */
	public static final String SIM3GM_SYNC_DASHBOARDS = "sim3gm.sincronizacao.idnHabilitarSincronizacaoDashboards";
	public static final String SIM3GM_SYNC_QTDE_ARGUMENTOS_IN = "sim3gm.sync.qtde.argumentos.in";

	public static final String SIM3GM_GPS_TEMPOAUTENTICACAO = "sim3gm.gps.tempoautenticacao";

	public static final String SIM3GM_NOTIFICACAO_INTERVALOBUSCAREGISTRO = "sim3gm.notificacao.intervalobuscaregistro";
	public static final String SIM3GM_NOTIFICACAO_IDNUTILIZARNOTIFICACAO = "sim3gm.notificacao.idnutilizarnotificacao";

	/**
	 * The names in this block start with SIM3G_, yet every value here and in the interval block
	 * below begins with sim3gm., so a name prefix does not show which key prefix its value uses.
	 */
	public static final String SIM3G_EMAIL_EXECUTAR_ENVIO_FORMULARIO = "sim3gm.email.formulario.idnExecutarRotina";
	public static final String SIM3G_EMAIL_EXECUTAR_ENVIO_OPORTUNIDADE = "sim3gm.email.oportunidade.idnExecutarRotina";
	public static final String SIM3G_EMAIL_EXECUTAR_ENVIO_PEDIDO = "sim3gm.email.pedido.idnExecutarRotina";
	public static final String SIM3G_EMAIL_EXECUTAR_ENVIO_RELATORIO = "sim3gm.email.relatorio.idnExecutarRotina";

	/**
	 * The pedidoaprovacao pair follows the same idnExecutarRotina and intervaloDeExecucao pattern
	 * as the four routines around it, with one key of each kind per routine.
	 */
	public static final String SIM3GM_EMAIL_PEDIDOAPROVACAO_IDNEXECUTARROTINA = "sim3gm.email.pedidoaprovacao.idnExecutarRotina";
	public static final String SIM3GM_EMAIL_PEDIDOAPROVACAO_INTERVALODEEXECUCAO = "sim3gm.email.pedidoaprovacao.intervaloDeExecucao";

	public static final String SIM3G_EMAIL_INTERVALO_ENVIO_FORMULARIO = "sim3gm.email.formulario.intervaloDeExecucao";
	public static final String SIM3G_EMAIL_INTERVALO_ENVIO_OPORTUNIDADE = "sim3gm.email.oportunidade.intervaloDeExecucao";
	public static final String SIM3G_EMAIL_INTERVALO_ENVIO_PEDIDO = "sim3gm.email.pedido.intervaloDeExecucao";
	public static final String SIM3G_EMAIL_INTERVALO_ENVIO_RELATORIO = "sim3gm.email.relatorio.intervaloDeExecucao";

	/**
	 * Named SIM3GM_ but valued under sim3g., the reverse of the email block; the next two thread
	 * keys follow the same pattern.
	 */
	public static final String SIM3GM_PLANEJAMENTO_THREAD = "sim3g.planejamento.thread";
	public static final String SIM3GM_LICENCA_SESSION_THREAD = "sim3g.licenca.session.thread";
	public static final String SIM3GM_LICENCA_INTEGRACAO_THREAD = "sim3g.licenca.integracao.thread";
	/**
	 * The key text names a library segment and a flag; the class stores no default, so a missing
	 * stored parameter leaves callers with nothing to read.
	 */
	public static final String SIM3GM_GERAL_HABILITAR_SSL_RETROFIT = "sim3gm.geral.habilitar.ssl.retrofit";

	////////   Parâmetros do Módulo DEMANDA/VISITA    ////////////////////////////////////////////////////////////////////////////////////	
	public static final String SIM3GM_DEMANDA_VISITA_PRODUTOS_MONSANTO = "sim3gm.demanda.visita.produtos.monsanto";
	/**
	 * Deprecated key left in the demanda/visita group; its value string is unchanged and still
	 * distinct from the key above.
	 */
	@Deprecated public static final String SIM3GM_DEMANDA_VISITA_TIPOAGENDA = "sim3gm.demanda.visita.tipoagenda";

	////////	Parâmetros do Módulo TRANSPORTE	 ////////////////////////////////////////////////////////////////////////////////
	public static final String SIM3G_LIMITECREDITO_MODELO = "sim3g.limitecredito.modelo";

	/**
	 * The segment idnfiltraagendahierarquia is all lower case, unlike the camelCase idn segments
	 * elsewhere, so it must be written exactly as here.
	 */
	public static final String SIM3G_AGENDA_FILTRO_HIERARQUIA = "sim3g.agenda.filtro.idnfiltraagendahierarquia";
	public static final String SIM3G_AGENDA_FILTRO_HISTORICO_QTDE_DIAS = "sim3g.agenda.filtro.historico.quantidadedias";

	@Deprecated public static final String SIM3G_SISTEMA_LOCALIZATION_LANGUAGE = "sim3g.sistema.localization.language";
	/**
	 * Value segments are lower case even where the constant name uses separate words; for example
	 * tamanho.upload is the whole tail of the key.
	 */
	public static final String SIM3G_IMAGEM_TAMANHO_UPLOAD = "sim3g.imagem.tamanho.upload";


	/**
	 * The Android keys share the sim3g.android. prefix and differ only after it.
	 */
	public static final String SIM3G_ANDROID_HABILITAR_PESQUISA_CLIENTE_CNPJ = "sim3g.android.habilitar.pesquisa.cliente.cnpj";
	public static final String SIM3G_ANDROID_PESQUISAS_MAXIMORESULTADOS = "sim3g.android.pesquisas.maximoresultados";

	/**
	 * Four keys under sim3g.pesquisapreco.; estoque.exibir and estoque.valordecimal share a longer
	 * prefix, so only exact matching keeps them apart.
	 */
	public static final String SIM3G_PESQUISAPRECO_ESTOQUE_EXIBIR = "sim3g.pesquisapreco.estoque.exibir";
	public static final String SIM3G_PESQUISAPRECO_PRECO_EXIBIR = "sim3g.pesquisapreco.preco.exibir";
	public static final String SIM3G_PESQUISAPRECO_LABEL_DESCRICAO = "sim3g.pesquisapreco.label.descricao";
	public static final String SIM3G_PESQUISAPRECO_ESTOQUE_VALORDECIMAL = "sim3g.pesquisapreco.estoque.valordecimal";

	////////   Parâmetros do Módulo Promotor    ////////////////////////////////////////////////////////////////////////////////////	
	@Deprecated public static final String SIM3G_PROMOTOR_IDNUSAREGISTROPONTO = "sim3gm.promotor.idnusaregistroponto";
	/**
	 * The constant name mentions MINUTOS, but the key text reads horario.laboral.notificacao; this
	 * class records no unit for the stored value.
	 */
	public static final String SIM3G_PROMOTOR_MINUTOS_NOTIFICACAO_LABORAL = "sim3gm.promotor.horario.laboral.notificacao";
	public static final String SIM3G_PROMOTOR_ATENDIMENTO_GPS_TIMEOUT = "sim3gm.promotor.atendimento.gps.timeout";
	public static final String SIM3G_PROMOTOR_ATENDIMENTO_GPSFOTO = "sim3gm.promotor.atendimento.usagpsfoto";
	public static final String SIM3G_PROMOTOR_REGISTROPONTO_GPSFOTO = "sim3gm.promotor.registroponto.gpsfoto";
	/**
	 * Deprecated, while the matching atendimento.gps.timeout key above stays in use; the strings
	 * differ in their middle segment.
	 */
	@Deprecated public static final String SIM3G_PROMOTOR_REGISTROPONTO_GPS_TIMEOUT = "sim3gm.promotor.registroponto.gps.timeout";

	////////   Parâmetros do Módulo Atendimento    ////////////////////////////////////////////////////////////////////////////////////	
	public static final String SIM3G_DESABILITA_FINALIZAR_LISTAGEM_PEDIDO = "sim3g.desabilita.finalizar.listagem.pedido";

	/**
	 * Three flex keys with the same sim3g. prefix followed by cadastro or configuracao;
	 * validarVigencia keeps an upper-case V.
	 */
	public static final String SIM3G_CADASTRO_PEDIDO_FLEX_CONTROLEFLEX_BLOQUEAR_DUPLICADO = "sim3g.cadastro.pedido.flex.controleflex.bloquear.duplicado";
	public static final String SIM3G_CONFIGURACAO_PEDIDO_FLEX_CONTROLEFLEX_CONSIDERARHIERARQUIA = "sim3g.configuracao.pedido.flex.controleflex.considerarhierarquia";
	public static final String SIM3G_CONFIGURACAO_PEDIDO_FLEX_VALIDARVIGENCIA = "sim3g.configuracao.pedido.flex.validarVigencia";

	//////// Parâmetros do módulo de Viagem	////////////////////////////////////////////////////////////////////////////////////
	public static final String SIM3G_VIAGEM_CADASTRO_IDNPERMITENOVASEMFINALIZARANTERIOR = "sim3g.viagem.cadastro.idnpermitenovasemfinalizaranterior";

	//Visualizar Registros de Outros Profissionais
	public final static String SIM3G_VISUALIZAR_REGISTROS_OUTROSPROFISSIONAIS = "sim3g.visualizar.registros.outrosprofissionais";
	/**
	 * This key is the one above with one more segment appended; an equality match tells them
	 * apart, but a prefix match would confuse them.
	 */
	public final static String SIM3G_VISUALIZAR_REGISTROS_OUTROSPROFISSIONAIS_DESCONSIDERARCARTEIRA = "sim3g.visualizar.registros.outrosprofissionais.desconsiderarcarteira";


	/**
	 * The SIMG3M_ spelling is kept in these names; this value starts with sim3g. while the next
	 * starts with sim3gm.venda., so the three SIMG3M_ history keys do not share one prefix.
	 */
	public static final String SIMG3M_PEDIDO_HISTORICO_SGLTIPOSITPEDIDOPRODUTO = "sim3g.pedido.historico.item.sgltipositpedidoproduto";

	public static final String SIMG3M_PEDIDO_HISTORICO_SGLTIPOSITUACAOPEDIDO = "sim3gm.venda.pedido.historico.item.sgltiposituacaopedido";

	public static final String SIMG3M_PEDIDO_SUGESTAOVENDA_SGLTIPOSITPEDIDOPRODUTO = "sim3g.pedido.sugestaovenda.sgltipositpedidoproduto";

	//Limpeza da tabela de thread
	public static final String SIM3GM_AUDITORIA_LIMPEZA_QTDE_THREAD = "sim3gm.auditoria.limpeza.quantidadethreads";
	/**
	 * Same sim3gm.auditoria.limpeza. prefix as the thread key above, each key ending in its own
	 * segment.
	 */
	public static final String SIM3GM_AUDITORIA_LIMPEZA_QTDE_REGISTROS_IMAGEM = "sim3gm.auditoria.limpeza.quantidaderegistrosimagem";
	public static final String SIM3GM_AUDITORIA_LIMPEZA_QTDE_REGISTROS_GERAL = "sim3gm.auditoria.limpeza.quantidaderegistrosgeral";

	/**
	 * sim3g.email.autenticacao is itself a prefix of the next two keys, which is harmless under
	 * exact matching only.
	 */
	public static final String SIM3G_EMAIL_AUTENTICACAO = "sim3g.email.autenticacao";
	public static final String SIM3G_EMAIL_AUTENTICACAO_USUARIO = "sim3g.email.autenticacao.usuario";
	public static final String SIM3G_EMAIL_AUTENTICACAO_SENHA = "sim3g.email.autenticacao.senha";
	public static final String SIM3G_EMAIL_REMETENTE_SERVICO = "sim3g.email.remetente.servico";
	public static final String SIM3G_EMAIL_NOME_REMETENTE_SERVICO = "sim3g.email.nome.remetente.servico";
	public static final String SIM3G_EMAIL_ENVIA_SERVICO = "sim3g.email.envia.servico";
	/**
	 * Host, port and TLS keys follow the same sim3g.email. prefix; any port number stored under
	 * them still arrives as text in valor.
	 */
	public static final String SIM3G_EMAIL_HOSTNAME = "sim3g.email.hostname";
	public static final String SIM3G_EMAIL_PORTA = "sim3g.email.porta";
	public static final String SIM3G_EMAIL_TLS = "sim3g.email.tls";
	public static final String SIM3G_EMAIL_INTERVALO_ENVIO = "sim3g.email.intervalo.envio";

	//Agrícola
	public static final String SIM3GM_AGRICOLA_PROJETOAGRICOLARESUMIDO_PERMITEACESSO = "sim3gm.agricola.projetoAgricolaResumido.permiteAcesso";

	//IMAGENS
	public static final String SIM3GM_AGENDA_IMAGENS_DIASLIMITEPARAFILTRO = "sim3gm.agenda.imagens.diasLimiteParaFiltro";
	/**
	 * The agenda and atendimento keys end in diasLimiteParaFiltro, while the agricola key below
	 * ends in all-lower-case diaslimiteparafiltro; the case differs between them.
	 */
	public static final String SIM3GM_ATENDIMENTO_IMAGENS_DIASLIMITEPARAFILTRO = "sim3gm.atendimento.imagens.diasLimiteParaFiltro";
	public static final String SIM3GM_AGRICOLA_IMAGENS_DIASLIMITEPARAFILTRO = "sim3gm.agricola.imagens.diaslimiteparafiltro";
	/**
	 * Two keys for the croqui image routine, one for the interval and one for the number of
	 * records, under the same prefix.
	 */
	public static final String SIM3GM_AGRICOLA_THREADIMAGEMCROQUI_INTERVALOEXECUCAO = "sim3gm.agricola.threadimagemcroqui.intervaloexecucao";
	public static final String SIM3GM_AGRICOLA_THREADIMAGEMCROQUI_QUANTIDADEREGISTROS = "sim3gm.agricola.threadimagemcroqui.quantidaderegistros";

	/**
	 * The name says EXIBIRLISTAEXPANDIDA, while the value carries the camelCase segment
	 * idnExibirListaExpandida.
	 */
	public static final String SIM3GM_CLIENTE_EXIBIRLISTAEXPANDIDA = "sim3gm.cliente.idnExibirListaExpandida";

	//WEBSERVICE
	public static final String SIM3GM_WEBSERVICE_BASE_URL = "sim3gm.webservice.base.url";

	//PEDIDO
	public static final String SIM3G_PEDIDO_CLONAGEM_SGLTIPOPEDIDO = "sim3g.pedido.clonagem.sgltipopedido";
	/**
	 * Pedido keys under sim3g.pedido.; the name gives no sign of the value's single lower-case
	 * segment abatefretevendabalcao.
	 */
	public static final String SIM3G_PEDIDO_ABATEFRETEVENDABALCAO = "sim3g.pedido.abatefretevendabalcao";

	////////   Parâmetros do Módulo Pedido Sugestão de Venda    ////////////////////////////////////////////////////////////////////////////////////	
	public static final String SIM3G_PEDIDO_SUGESTAOVENDA_PEDIDOPRODUTO_QUANTIDADE = "sim3g.pedido.sugestaovenda.pedidoproduto.quantidade";
	/**
	 * Shares the sugestaovenda prefix with the quantity key above and the SIMG3M_ suggestion key
	 * earlier, each ending in a different segment.
	 */
	public static final String SIM3G_PEDIDO_SUGESTAOVENDA_TIPOSITUACAOPEDIDO = "sim3g.pedido.sugestaovenda.tiposituacaopedido";

	//GERA SUGESTAO DE VENDAS
	public static final String SIM3GM_VENDA_SUGVENDA_SGLSITUACAOPEDIDOROTINAPROCESSAMENTO = "sim3gm.venda.sugvenda.sglsituacaopedidorotinaprocessamento";

	//ATIVIDADE AGENDA OUTLOOK
	public static final String SIM3G_ATIVIDADE_OBRIGATORIEDADE_DATA_FIM = "sim3g.atividade.obrigatoriedade.data.fim";
	/**
	 * Pairs with the data.fim key above; both sit under sim3g.atividade.obrigatoriedade.
	 */
	public static final String SIM3G_ATIVIDADE_OBRIGATORIEDADE_HORARIO_INICIO = "sim3g.atividade.obrigatoriedade.horario.inicio";

	//PARÂMETROS DE SUPORTE
	public static final String SIM3GM_SUPORTETECNICO_IDNHABILITARCHAT = "sim3gm.suporteTecnico.idnHabilitarChat";

	//GERAL
	public static final String SIM3GM_PEDIDO_GRADE_UTILIZAGRADENOPEDIDO = "sim3g.pedido.grade.utilizagradenopedido";

	/**
	 * Holds the same string as SIM3G_ROTA_EXIBIR_OBSERVACAO_LOCAL further down, so both constants
	 * denote one parameter; editing one value without the other would split them.
	 */
	public static final String SIMG3M_ROTA_EXIBIR_OBSERVACAO_LOCAL = "sim3g.rota.exibir.observacao.local";

	public static final String SIMG3M_VENDA_PEDIDO_HISTORICO_ITEM_DATA = "sim3gm.venda.pedido.historico.item.data";

	/**
	 * Three history keys under sim3gm.venda.pedido.historico.item.; each ends in a different
	 * segment.
	 */
	public static final String SIMG3M_PEDIDO_QUANTIDADE_HISTORICO = "sim3gm.venda.pedido.historico.item.quantidadepedido";

	public static final String SIMG3M_PEDIDO_HISTORICO_SGLTIPOPEDIDO = "sim3gm.venda.pedido.historico.item.sgltipopedido";

	/**
	 * Valued under sim3g.pedido.pedidoproduto., not under the sim3gm.venda path used by the
	 * history keys just above.
	 */
	public static final String SIMG3M_PEDIDO_PEDIDOPRODUTO_CONSIDERARCAMPOFATURADO = "sim3g.pedido.pedidoproduto.considerarcampofaturado";
	/**
	 * The value keeps upper-case CNPJ inside the path, which must match exactly.
	 */
	public static final String SIMG3M_CLIENTE_NOVO_VALIDAR_CNPJ = "sim3g.cliente.novo.validarCNPJ";

	//WEB
	public static final String SIM3G_WEB_ATENDIMENTO_IDNCARREGADADOSAUTOMATICO = "sim3g.web.atendimento.idncarregadadosautomatico";
	/**
	 * The web keys come in pairs, one idn flag and one qtde count each for atendimento and
	 * venda.pedido, all under sim3g.web. or sim3g.
	 */
	public static final String SIM3G_WEB_ATENDIMENTO_QTDECARGADADOSAUTOMATICO = "sim3g.web.atendimento.qtdecargadadosautomatico";
	public static final String SIM3G_WEB_PESQUISAS_MAXIMORESULTADOS = "sim3g.web.pesquisas.maximoresultados";
	public static final String SIM3G_WEB_VENDA_PEDIDO_IDNCARREGADADOSAUTOMATICO = "sim3g.web.venda.pedido.idncarregadadosautomatico";
	public static final String SIM3G_WEB_VENDA_PEDIDO_QTDECARGADADOSAUTOMATICO = "sim3g.web.venda.pedido.qtdecargadadosautomatico";
	/**
	 * Consultation keys are spread over sim3g.consulta. and, lower down, sim3g.consulta.pedido.;
	 * they are distinct strings.
	 */
	public static final String SIM3G_CONSULTA_TITULOSFINANCEIROS_ORDEM = "sim3g.consulta.titulosfinanceiros.ordem";
	public static final String SIM3G_CONSULTA_QTDE_DIAS_CONSULTA_PADRAO = "sim3g.consulta.qtdediasconsultapadrao";

	//PEDIDO
	public static final String SIM3G_PEDIDO_CONSULTA_APROVACAO_IDNCONSIDERARSITUACAOPEDIDOAPROVACAO = "sim3g.pedido.consulta.aprovacao.idnConsiderarSituacaoPedidoAprovacao";
	/**
	 * The key text has upper-case letters in mid-path (QuantidadeDiasSomadosAprevisaofaturamento),
	 * which any stored chave must repeat exactly.
	 */
	public static final String SIM3G_PEDIDO_QUANTIDADEDIASSOMADOSAPREVISAOFATURAMENTO = "sim3g.pedido.QuantidadeDiasSomadosAprevisaofaturamento";

	//COMPONENTES WEB
	public static final String SIM3G_COMPONENTE_PESQUISA_AVANCADA_QTDE_MAX_COMBO = "sim3g.web.componente.pesquisaavancada.quantidademaximaparacombo";
	/**
	 * Shares the qtdediasconsultapadrao ending with SIM3G_CONSULTA_QTDE_DIAS_CONSULTA_PADRAO but
	 * adds the pedido segment, so the two are different keys.
	 */
	public static final String SIM3G_CONSULTA_PEDIDO_QTDE_DIAS_PADRAO = "sim3g.consulta.pedido.qtdediasconsultapadrao";

	//Dashboard
	public static final String SIM3G_DASHBOARD_URL = "sim3gm.dashboard.url";
	/**
	 * Dashboard keys mix prefixes: url, tematabela and timeout sit under sim3gm. while
	 * idnCarregaUmaView sits under sim3g.
	 */
	public static final String SIM3G_DASHBOARD_IDNCARREGAUMAVIEW = "sim3g.dashboard.idnCarregaUmaView";
	public static final String SIM3G_DASHBOARD_TEMATABELA = "sim3gm.dashboard.tematabela";
	public static final String SIM3G_DASHBOARD_TIMEOUT = "sim3gm.dashboard.timeout";

	//Relatório
	public static final String SIM3G_RELATORIO_QTDE_THREAD = "sim3g.relatorio.qtde.thread";
	/**
	 * Report keys also mix prefixes: qtde.thread is under sim3g. while url and timeout are under
	 * sim3gm.
	 */
	public static final String SIM3G_RELATORIO_URL = "sim3gm.relatorio.url";
	public static final String SIM3G_RELATORIO_TIMEOUT = "sim3gm.relatorio.timeout";

	public static final String SIM3G_ICONE_INTERVALOPROCESSAMENTO = "sim3gm.icone.intervaloprocessamento";

	//Android
	public final static String SIM3G_AGRICOLA_CULTURA_FILTRO_PORUSUARIO = "sim3g.agricola.cultura.filtro.porusuario";

	//WEB - RDC
	public final static String SIM3G_AGRICOLA_REMOVER_IDNPERMITEREMOVERAREACOMMOVIMENTO = "sim3g.agricola.remover.idnPermiteRemoverAreaComMovimento";
	/**
	 * The constant name is spelled PROJEOAGRICOLA while its value spells projetoagricola; code
	 * must use the name as written.
	 */
	public final static String SIM3G_AGRICOLA_PROJEOAGRICOLA_EXIBIRCAMPOSEXTRASNAGRID = "sim3gm.agricola.projetoagricola.exibirCamposExtrasNaGrid";

	//Facilitador de boletos
	public final static String SIM3GM_HABILITAR_FACILITADOR_BOLETOS = "sim3gm.habilitar.facilitador.boletos";

	// Atendimento
	public static final String SIM3GM_ATENDIMENTO_IDNOCULTARTEMPO = "sim3gm.atendimento.idnocultartempo";

	/**
	 * SIMG3M_ name with a value under sim3gm.atendimento. and a camelCase idn segment.
	 */
	public static final String SIMG3M_EXIBE_ALERTA_TITULOSVENCIDOS = "sim3gm.atendimento.idnExibeAlertaTituloVencido";

	public final static String SIM3G_AGRICOLA_PERMISSAO_USUARIO_CULTURA = "sim3g.agricola.permissao.usuario.cultura";

	//Oportunidades
	public final static String SIM3GM_OPORTUNIDADE_APROVACAO = "sim3gm.oportunidade.aprovacao";
	/**
	 * Opportunity keys mix sim3gm. and sim3g. prefixes; the quantidade.pedidos key below uses
	 * sim3g.
	 */
	public final static String SIM3GM_OPORTUNIDADE_LABEL_VALORGANHO = "sim3gm.oportunidade.label.valorganho";
	public final static String SIM3GM_OPORTUNIDADE_VALORESTIMADO_VALOR = "sim3gm.oportunidade.valorestimado.valor";
	public final static String SIM3GM_OPORTUNIDADE_PRODUTOSESERVICOS_DESABILITAR = "sim3gm.oportunidade.produtoseservicos.desabilitar";
	public final static String SIM3G_OPORTUNIDADE_QUANTIDADE_PEDIDOS = "sim3g.oportunidade.quantidade.pedidos";
	public final static String SIM3GM_OPORTUNIDADE_HABILITA_QTD_ESTIMADA = "sim3gm.oportunidade.habilita.qtd.estimada";

	/**
	 * A camelCase idnFiltraPorLocal segment under sim3g.pedido.entrega.
	 */
	public final static String SIM3G_PEDIDO_ENTREGA_IDNFILTRAPORLOCAL = "sim3g.pedido.entrega.idnFiltraPorLocal";

	// EMPRESA / Aprovação de Pedido
	public static final String SIM3GM_APROVACAO_REQUER_OBSERVACAO = "sim3gm.aprovacao.requer.observacao";
	/**
	 * Named SIM3G_ but valued under sim3gm.venda.pedido.
	 */
	public static final String SIM3G_PEDIDO_DIAS_MAXIMO_REPROCESSAMENTO_PEDIDO = "sim3gm.venda.pedido.diasmaximoreprocessamentopedido";
	/**
	 * The first three keys share the sincronizacaoExclusivaParaImagens prefix; the switch for the
	 * feature sits under a different sim3gm.sincronizacao. path below.
	 */
	public static final String SIM3GM_SINCRONIZACAOEXCLUSIVAPARAIMAGENS_URL = "sim3gm.sincronizacaoExclusivaParaImagens.url";
	public static final String SIM3GM_SINCRONIZACAOEXCLUSIVAPARAIMAGENS_QUANTIDADEIMAGENS = "sim3gm.sincronizacaoExclusivaParaImagens.quantidadeImagens";
	public static final String SIM3GM_SINCRONIZACAOEXCLUSIVAPARAIMAGENS_ASSINCRONO = "sim3gm.sincronizacaoExclusivaParaImagens.assincrono";
	public static final String SIM3GM_SINCRONIZACAO_IDNUTILIZARSINCEXCLUSIVAPARAIMAGENS = "sim3gm.sincronizacao.idnUtilizarSincExclusivaParaImagens";
	public static final String SIM3GM_SINCRONIZACAO_PRIMEIROLOGIN = "sim3gm.sincronizacao.primeiroLogin";

	// EMPRESA / Permissão de Usuário
	public static final String SIMG3M_HABILITAR_MULTISELECAO_GRUPOPARCEIRO = "sim3gm.cliente.habilitar.multiselecao.grupoparceiro";

	//Geral
	public static final String SIM3GM_GERAL_PESQUISADEPARCEIROS_IDNCONSIDERARVINCULOEMUSUARIOLOCAL = "sim3gm.geral.pesquisaDeParceiros.idnConsiderarVinculoEmUsuarioLocal";

	//Grade
	public static final String SIM3G_PEDIDO_QTDE_PREVISTA_IDNVALIDAQTDEPREVISTA = "sim3g.pedido.qtde.prevista.idnValidaQtdePrevista";

	//Atendimento outros profissionais
	public static final String SIM3GM_ATENDIMENTO_OUTROSPROFISSIONAIS_FILTROPORFILIAL = "sim3gm.atendimento.outrosprofissionais.filtroporfilial";

	/**
	 * The constant name is shortened, but the key text spells out
	 * idnexibemensagemconfirmacaoparafinalizar in full lower case.
	 */
	public static final String SIM3G_ATENDIMENTO_IDNEXIBE_MENSAGEM_CONFIRMACAO_FINALIZAR = "sim3g.atendimento.idnexibemensagemconfirmacaoparafinalizar";

	public static final String SIM3G_ROTA_ALERTAFERIADO = "sim3g.rota.alertaferiado";

	/**
	 * Deprecated key; the annotation applies to the constant declared on the next line.
	 */
	@Deprecated
	public static final String SIM3G_CLIENTE_PROSPECT_PERMITE_PEDIDO = "sim3g.cliente.prospect.idnPermitePedido";

	@Deprecated
	public static final String SIM3G_PEDIDO_QTDE_PREVISTA_IDNPERMITEVENDASUPERIORAQTDEPREVISTA = "sim3g.pedido.qtde.prevista.idnPermiteVendaSuperiorAQtdePrevista";

	@Deprecated
	public static final String SIM3G_PEDIDO_QTDE_PREVISTA_IDNPERMITEVENDASEMQUANTIDADEPREVISTA = "sim3g.pedido.qtde.prevista.idnPermiteVendaSemQuantidadePrevista";

	//Função Atendimento não finalizado	
	public final static String SIM3G_ATENDIMENTO_NAOFINALIZADO_IDNBLOQUEIANOVO = "sim3g.atendimento.naofinalizado.idnbloqueianovo";

	public final static String SIM3G_SERVICOS_CHAMADO_INSERCAO_TEXTO = "sim3g.servicos.chamado.insercao.texto";

	/**
	 * Deprecated together with the three keys below; their strings stay valid and distinct.
	 */
	@Deprecated
	public final static String SIM3G_DASHBOARD_CONEXAOSEGURA = "sim3gm.dashboard.conexaosegura";

	@Deprecated
	public final static String SIM3G_CATALOGO_LISTAGEM_PRODUTO_TIMEOUT = "sim3g.catalogo.listagem.produto.timeout";

	@Deprecated
	public final static String SIM3GM_ENTIDADE_DINAMICO_VISITA = "sim3gm.entidade.dinamico.visita";

	@Deprecated
	public final static String SIM3G_CONFIGURACAO_IDNCARREGASUGESTAOAUTOMATICA = "sim3g.configuracao.idncarregasugestaoautomatica";

	//Promotores
	public static final String SIM3G_ATENDIMENTO_PERMITE_RETROATIVO = "sim3g.atendimento.permite.retroativo";

	/**
	 * Equal in value to SIMG3M_ROTA_EXIBIR_OBSERVACAO_LOCAL above; either constant finds the same
	 * parameter.
	 */
	public static final String SIM3G_ROTA_EXIBIR_OBSERVACAO_LOCAL="sim3g.rota.exibir.observacao.local";

	////////   Parâmetros do Módulo Empresa / Atendimento    ////////////////////////////////////////////////////////////////////////////////////	
	@Deprecated public static String LIMITE_DIAS_ALTERACAO_DATAVENCIMENTO_PEDIDOPARCELA = "LIMITE_DIAS_ALTERACAO_DATAVENCIMENTO_PEDIDOPARCELA";

	/**
	 * The name reads PERMITE_CLIENTE_LOCAL_INATIVO, but the value uses the camelCase segment
	 * idnPermiteClienteOuLocalInativo.
	 */
	public static final String SIM3G_ATENDIMENTO_PERMITE_CLIENTE_LOCAL_INATIVO = "sim3g.atendimento.idnPermiteClienteOuLocalInativo";

	/**
	 * Named SIM3G_ but valued under sim3gm.agricola.; the two keys below share the
	 * sim3gm.agenda.integracao prefix.
	 */
	public static final String SIM3G_AGRICOLA_PROJETOAGRICOLA_MODELO = "sim3gm.agricola.projetoagricola.modelo";
	public static final String SIM3GM_AGENDA_INTEGRACAO_OUTLOOK_IDENTIFICADOR = "sim3gm.agenda.integracao.outlook.identificador";
	public static final String SIM3GM_AGENDA_INTEGRACAO_OUTLOOK_SENHA = "sim3gm.agenda.integracao.outlook.senha";

	/**
	 * Key text of this parameter; nothing in this class ties it to the constants above or checks
	 * it for null or uniqueness.
	 */
	private String chave;
	private String codigoERP;
	/**
	 * Base description returned by getDescricao; the EN and ES variants are separate fields that
	 * getDescricao never reads.
	 */
	private String descricao;
	private String descricaoEN;
	private String descricaoES;
	/**
	 * Primary key, also exposed through getPK and setPK; it holds the long default 0 until one of
	 * the setters runs.
	 */
	private long idParametro;
	/**
	 * Stored as a byte rather than a boolean; no method here limits which byte values are
	 * accepted.
	 */
	private byte idnAtivo;
	private byte idnEspecializa;
	private byte idnPermiteAlteracao;
	private String observacao;
	private String observacaoEN;
	private String observacaoES;
	/**
	 * Raw List, so the compiler does not check what it holds; setParametroSuperior never adds to
	 * or removes from it.
	 */
	private List parametroList;
	/**
	 * Reference to another Parametro; setting it neither updates that object's parametroList nor
	 * rejects a parameter that points to itself.
	 */
	private Parametro parametroSuperior;
	private List parametroUsuarioList;
	/**
	 * Null until set; this class never applies it to valor.
	 */
	private BigDecimal precisao;
	private String sglAmbiente;
	private String sglContexto;
	private String sglModulo;
	private String sglOrigem;
	/**
	 * Type descriptor held beside the textual valor; this class does not use it to parse or check
	 * valor.
	 */
	private TipoDado tipoDado;
	/**
	 * Always text: setValor("abc") is accepted even when valorMaximo is "10", because no method
	 * here compares valor with the limits.
	 */
	private String valor;
	private String valorMaximo;
	private String valorMinimo;
	/**
	 * Plain long starting at 0; this class never changes it by itself.
	 */
	private long wsVersao;

	/**
	 * Reads the same field as getIdParametro: after setPK(42), getIdParametro() returns 42, so the
	 * two accessor pairs are interchangeable.
	 */
	public long getPK()
	{
		return idParametro;
	}

	/**
	 * Writes idParametro directly; there is no check for zero or negative keys.
	 */
	public void setPK(long pkValue)
	{
		idParametro = pkValue;
	}

	public long getIdParametro()
	{
		return idParametro;
	}

	public void setIdParametro(long idParametro)
	{
		this.idParametro = idParametro;
	}

	public TipoDado getTipoDado()
	{
		return tipoDado;
	}

	public void setTipoDado(TipoDado tipoDado)
	{
		this.tipoDado = tipoDado;
	}

	public byte getIdnAtivo()
	{
		return idnAtivo;
	}

	public BigDecimal getPrecisao()
	{
		return precisao;
	}

	public void setPrecisao(BigDecimal precisao)
	{
		this.precisao = precisao;
	}

	public void setIdnAtivo(byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPermiteAlteracao()
	{
		return idnPermiteAlteracao;
	}

	public void setIdnPermiteAlteracao(byte idnPermiteAlteracao)
	{
		this.idnPermiteAlteracao = idnPermiteAlteracao;
	}

	public String getChave()
	{
		return chave;
	}

	public void setChave(String chave)
	{
		this.chave = chave;
	}

	/**
	 * Implements IDescricao by returning only the base field; a null descricao comes back as null
	 * even when descricaoEN or descricaoES is set.
	 */
	@Override
	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	public String getValor()
	{
		return valor;
	}

	/**
	 * Stores the given reference as is, with no trimming, null check or conversion according to
	 * tipoDado.
	 */
	public void setValor(String valor)
	{
		this.valor = valor;
	}

	public String getValorMinimo()
	{
		return valorMinimo;
	}

	/**
	 * The limit is kept as text and is not compared with valor or valorMaximo, so a minimum above
	 * the maximum is accepted.
	 */
	public void setValorMinimo(String valorMinimo)
	{
		this.valorMinimo = valorMinimo;
	}

	public String getValorMaximo()
	{
		return valorMaximo;
	}

	public void setValorMaximo(String valorMaximo)
	{
		this.valorMaximo = valorMaximo;
	}

	public String getSglOrigem()
	{
		return sglOrigem;
	}

	public void setSglOrigem(String sglOrigem)
	{
		this.sglOrigem = sglOrigem;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP)
	{
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	@NotAudited
	public List getParametroUsuarioList()
	{
		return parametroUsuarioList;
	}

	/**
	 * Keeps the caller's list object itself, so later changes made through that list are visible
	 * through getParametroUsuarioList.
	 */
	public void setParametroUsuarioList(List parametroUsuarioList)
	{
		this.parametroUsuarioList = parametroUsuarioList;
	}

	public byte getIdnEspecializa()
	{
		return idnEspecializa;
	}

	public void setIdnEspecializa(byte idnEspecializa)
	{
		this.idnEspecializa = idnEspecializa;
	}

	public String getSglAmbiente()
	{
		return sglAmbiente;
	}

	public void setSglAmbiente(String sglAmbiente)
	{
		this.sglAmbiente = sglAmbiente;
	}

	public String getSglModulo()
	{
		return sglModulo;
	}

	public void setSglModulo(String sglModulo)
	{
		this.sglModulo = sglModulo;
	}

	public String getSglContexto()
	{
		return sglContexto;
	}

	public void setSglContexto(String sglContexto)
	{
		this.sglContexto = sglContexto;
	}

	public String getObservacaoES()
	{
		return observacaoES;
	}

	public void setObservacaoES(String observacaoES)
	{
		this.observacaoES = observacaoES;
	}

	public String getObservacaoEN()
	{
		return observacaoEN;
	}

	public void setObservacaoEN(String observacaoEN)
	{
		this.observacaoEN = observacaoEN;
	}

	public String getDescricaoEN()
	{
		return descricaoEN;
	}

	public void setDescricaoEN(String descricaoEN)
	{
		this.descricaoEN = descricaoEN;
	}

	public String getDescricaoES()
	{
		return descricaoES;
	}

	public void setDescricaoES(String descricaoES)
	{
		this.descricaoES = descricaoES;
	}

	public Parametro getParametroSuperior()
	{
		return parametroSuperior;
	}

	/**
	 * One-sided assignment: the previous and the new object keep their own parametroList contents
	 * unchanged.
	 */
	public void setParametroSuperior(Parametro parametroSuperior)
	{
		this.parametroSuperior = parametroSuperior;
	}

	public List getParametroList()
	{
		return parametroList;
	}

	/**
	 * Replaces the list reference; the elements' own parametroSuperior values are not touched.
	 */
	public void setParametroList(List parametroList)
	{
		this.parametroList = parametroList;
	}
}
