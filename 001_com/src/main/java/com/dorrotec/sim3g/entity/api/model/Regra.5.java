package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Changes to this entity are recorded by Hibernate Envers. Rules form a tree through regraSuperior
 * and regraList, and each rule is identified by its dotted chave, which is compared with the
 * constants below.
 */
@Audited
public class Regra implements IPrimaryKey{

	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive long, so an instance whose id was never assigned reports 0, not null,
	 * through both getIdRegra and getPK.
	 */
	private long idRegra;

	private String chave;

	/**
	 * This is a raw List with no element type. Callers must cast each element, and the compiler
	 * checks nothing that is added.
	 */
	private List perfilAcessoList;

	/**
	 * The two ends of the tree are set independently. Setting regraSuperior does not add this rule
	 * to the superior's regraList, and neither setter checks for null or cycles.
	 */
	private Regra regraSuperior;

	private List regraList;

	private String codigoERP;

	private long wsVersao;

	/**
	 * These constants are compile-time String constants, so Java copies their text into every
	 * class that uses them. Changing a value takes effect only where callers are recompiled. Any
	 * stored chave holding the old text would also stop matching the constant.
	 */
	public static final String FILTRA_TIPOLOCAL_GRUPO1 = "regra.grupo.acesso.tipolocal.grupo1";

	public static final String FILTRA_TIPOPARCEIRO_GRUPO1 = "regra.grupo.acesso.tipoparceiro.grupo1";
	public static final String FILTRA_TIPOPARCEIRO_GRUPO2 = "regra.grupo.acesso.tipoparceiro.grupo2";

	public static final String REGRA_ACESSO_CADASTRO_VENDA_DESEMPENHOVENDA = "regra.acesso.cadastro.venda.desempenhovenda";
	public static final String REGRA_ACESSO_CADASTRO_VENDA_DESEMPENHOVENDA_VISUALIZAR = "regra.acesso.cadastro.venda.desempenhovenda.visualizar";
	public static final String REGRA_ACESSO_CADASTRO_VENDA_DESEMPENHOVENDA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.desempenhovenda.adicionareditar";

	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR = "regra.acesso.servicos.chamado.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS = "regra.acesso.servicos.chamado.visualizar.todos";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL_APENASSEUS = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal.apenasseus";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL_TODOSPARCEIRO = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal.todosparceiro";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL_TODOS = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal.todos";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL_TODOSTIPOUSUARIO = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal.todostipousuario";

	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO_APENASSEUS = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado.apenasseus";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO_TODOSPARCEIRO = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado.todosparceiro";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO_TODOS = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado.todos";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO_TODOSTIPOUSUARIO = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado.todostipousuario";

	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_SOLICITANTE = "regra.acesso.servicos.chamado.visualizar.solicitante";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_RESPONSAVEL = "regra.acesso.servicos.chamado.visualizar.responsavel";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_ATENDENTE = "regra.acesso.servicos.chamado.visualizar.atendente";
	/**
	 * The stored key ends in "profissional.tramite", not in a segment matching this constant's
	 * name. Comparisons use the string value, so keep it as it is unless the stored keys change
	 * too.
	 */
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_NOME_PROFISSIONAL = "regra.acesso.servicos.chamado.visualizar.profissional.tramite";

	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_SERVICEDESK = "regra.acesso.servicos.chamado.visualizar.servicedesk";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_ESPECTADOR = "regra.acesso.servicos.chamado.visualizar.espectador";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO = "regra.acesso.servicos.chamado.visualizar.reabrirchamado";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO_CHAMADONORMAL = "regra.acesso.servicos.chamado.visualizar.reabrirchamado.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO_CHAMADONORMAL_VISUALIZAR = "regra.acesso.servicos.chamado.visualizar.reabrirchamado.chamadonormal.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.visualizar.reabrirchamado.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO_CHAMADOPRIVADO_VISUALIZAR = "regra.acesso.servicos.chamado.visualizar.reabrirchamado.chamadoprivado.visualizar";

	public static final String ACESSO_SERVICOS_CHAMADO_SLA = "regra.acesso.servicos.chamado.sla";
	public static final String ACESSO_SERVICOS_CHAMADO_SLA_CHAMADONORMAL = "regra.acesso.servicos.chamado.sla.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_SLA_CHAMADONORMAL_VISUALIZAR = "regra.acesso.servicos.chamado.sla.chamadonormal.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_SLA_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.sla.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_SLA_CHAMADOPRIVADO_VISUALIZAR = "regra.acesso.servicos.chamado.sla.chamadoprivado.visualizar";

	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO = "regra.acesso.servicos.chamado.situacao";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADONORMAL = "regra.acesso.servicos.chamado.situacao.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADONORMAL_VISUALIZAR = "regra.acesso.servicos.chamado.situacao.chamadonormal.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADONORMAL_EDITAR = "regra.acesso.servicos.chamado.situacao.chamadonormal.editar";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.situacao.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADOPRIVADO_VISUALIZAR = "regra.acesso.servicos.chamado.situacao.chamadoprivado.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADOPRIVADO_EDITAR = "regra.acesso.servicos.chamado.situacao.chamadoprivado.editar";

	/**
	 * These responsavel keys jump straight from "chamado.responsavel" to the chamadonormal and
	 * chamadoprivado segments.
	 */
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADONORMAL = "regra.acesso.servicos.chamado.responsavel.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADONORMAL_VISUALIZAR = "regra.acesso.servicos.chamado.responsavel.chamadonormal.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADONORMAL_EDITAR = "regra.acesso.servicos.chamado.responsavel.chamadonormal.editar";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.responsavel.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADOPRIVADO_VISUALIZAR = "regra.acesso.servicos.chamado.responsavel.chamadoprivado.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADOPRIVADO_EDITAR = "regra.acesso.servicos.chamado.responsavel.chamadoprivado.editar";

	/**
	 * This is the root of the mobile key family. Every key below it up to
	 * MOBILE_ACESSO_RELATORIO_VISUALIZAR starts with this exact text.
	 */
	public static final String MOBILE_ACESSO = "mobile.regra.acesso";

	public static final String MOBILE_ACESSO_CLIENTE = "mobile.regra.acesso.cliente";
	public static final String MOBILE_ACESSO_CLIENTE_ADICIONAREDITAR = "mobile.regra.acesso.cliente.adicionareditar";
	/**
	 * The key's last segment is "adicionarcontato", so it is a sibling of
	 * "cliente.adicionareditar", not a child of it.
	 */
	public static final String MOBILE_ACESSO_CLIENTE_CONTATO = "mobile.regra.acesso.cliente.adicionarcontato";
	public static final String MOBILE_ACESSO_CLIENTE_LOCAL = "mobile.regra.acesso.cliente.local.adicionareditar";
	/**
	 * Despite the constant names, this key and the ponto sede key sit under "cliente.local", below
	 * MOBILE_ACESSO_CLIENTE_LOCAL's own "cliente.local" prefix.
	 */
	public static final String MOBILE_ACESSO_LOCAL_MAPEAMENTO = "mobile.regra.acesso.cliente.local.mapeamento.adicionareditar";
	public static final String MOBILE_ACESSO_LOCAL_PONTO_SEDE = "mobile.regra.acesso.cliente.local.pontosede.adicionareditar";
	public static final String MOBILE_ACESSO_CLIENTE_ANEXO = "mobile.regra.acesso.cliente.anexo";
	public static final String MOBILE_ACESSO_CLIENTE_ANEXO_ADICIONAREDITAR = "mobile.regra.acesso.cliente.anexo.adicionareditar";
	public static final String MOBILE_ACESSO_CLIENTE_ANEXO_VISUALIZAR = "mobile.regra.acesso.cliente.anexo.visualizar";
	public static final String MOBILE_ACESSO_CLIENTE_ATENDIMENTO = "mobile.regra.acesso.cliente.atendimento";
	public static final String MOBILE_ACESSO_CLIENTE_PEDIDO = "mobile.regra.acesso.cliente.pedido";

	/**
	 * The key text reads "resumomensal". Only the constant's identifier is spelled differently.
	 */
	public static final String MOBILE_ACESSO_RESUMOMESNSAL = "mobile.regra.acesso.resumomensal";
	public static final String MOBILE_ACESSO_RESUMOMESNSAL_VISUALIZAREEDITAR = "mobile.regra.acesso.resumomensal.visualizareeditar";

	public static final String MOBILE_ACESSO_AGENDA = "mobile.regra.acesso.agenda";
	public static final String MOBILE_ACESSO_AGENDA_VISUALIZAR = "mobile.regra.acesso.agenda.visualizar";
	public static final String MOBILE_ACESSO_AGENDA_ADICIONAREDITAR = "mobile.regra.acesso.agenda.adicionareditar";

	public static final String MOBILE_ACESSO_DEMANDA = "mobile.regra.acesso.demanda";

	public static final String MOBILE_ACESSO_DEMANDA_DEMANDA = "mobile.regra.acesso.demanda.demanda";
	public static final String MOBILE_ACESSO_DEMANDA_DEMANDA_ADICIONAREDITAR = "mobile.regra.acesso.demanda.demanda.adicionareditar";
	public static final String MOBILE_ACESSO_DEMANDA_DEMANDA_VISUALIZAR = "mobile.regra.acesso.demanda.demanda.visualizar";

	public static final String MOBILE_ACESSO_DEMANDA_VISITA = "mobile.regra.acesso.demanda.visita";
	public static final String MOBILE_ACESSO_DEMANDA_VISITA_ADICIONAREDITAR = "mobile.regra.acesso.demanda.visita.adicionareditar";
	public static final String MOBILE_ACESSO_DEMANDA_VISITA_VISUALIZAR = "mobile.regra.acesso.demanda.visita.visualizar";

	public static final String MOBILE_ACESSO_MENSAGEM = "mobile.regra.acesso.mensagem";
	public static final String MOBILE_ACESSO_MENSAGEM_NOVA = "mobile.regra.acesso.mensagem.novamensagem";
	public static final String MOBILE_ACESSO_MENSAGEM_VISUALIZAR = "mobile.regra.acesso.mensagem.visualizar";

	public static final String MOBILE_ACESSO_REGISTRO_PONTO = "mobile.regra.acesso.registro.ponto";
	public static final String MOBILE_ACESSO_REGISTRO_PONTO_VISUALIZAR = "mobile.regra.acesso.registro.ponto.visualizar";

	public static final String MOBILE_ACESSO_DASHBOARD = "mobile.regra.acesso.dashboard";

	public static final String MOBILE_ACESSO_NOTIFICACAO = "mobile.regra.acesso.notificacao";

	public static final String MOBILE_ACESSO_REMOVERLICENCA = "mobile.regra.acesso.removerlicenca";

	public static final String MOBILE_ACESSO_CATALOGO = "mobile.regra.acesso.catalogo";

	public static final String MOBILE_ACESSO_CONSULTA = "mobile.regra.acesso.consulta";
	/**
	 * Consulta key segments do not always match the constant suffixes. For example, VENDANOTA maps
	 * to "vendapornota" and PRECO maps to "consultadepreco".
	 */
	public static final String MOBILE_ACESSO_CONSULTA_COTACAO = "mobile.regra.acesso.consulta.cotacao";
	public static final String MOBILE_ACESSO_CONSULTA_FINANCEIRO = "mobile.regra.acesso.consulta.financeiro";
	public static final String MOBILE_ACESSO_CONSULTA_VENDANOTA = "mobile.regra.acesso.consulta.vendapornota";
	public static final String MOBILE_ACESSO_CONSULTA_VENDAPEDIDO = "mobile.regra.acesso.consulta.vendaporpedido";
	public static final String MOBILE_ACESSO_CONSULTA_HISTORICOATENDIMENTO = "mobile.regra.acesso.consulta.historicoatendimento";
	public static final String MOBILE_ACESSO_CONSULTA_POSITIVACAOATENDIMENTO = "mobile.regra.acesso.consulta.positivacaoporatendimento";
	public static final String MOBILE_ACESSO_CONSULTA_POSITIVACAOPRODUTO = "mobile.regra.acesso.consulta.positivacaoporproduto";	
	public static final String MOBILE_ACESSO_CONSULTA_PRECO = "mobile.regra.acesso.consulta.consultadepreco";
	public static final String MOBILE_ACESSO_CONSULTA_SALDOPRODUTO = "mobile.regra.acesso.consulta.saldodeproduto";
	public static final String MOBILE_ACESSO_CONSULTA_DISTRIBUICAOCOTA = "mobile.regra.acesso.consulta.distribuicaocota";
	public static final String MOBILE_ACESSO_CONSULTA_PRODUTO = "mobile.regra.acesso.consulta.produtos";
	public static final String MOBILE_ACESSO_CONSULTA_RELATORIO = "mobile.regra.acesso.consulta.relatorio";
	public static final String MOBILE_ACESSO_CONSULTA_APROVACAO = "mobile.regra.acesso.consulta.aprovacao";

	public static final String MOBILE_ACESSO_VIAGEM = "mobile.regra.acesso.viagem";
	public static final String MOBILE_ACESSO_VIAGEM_VISUALIZAR = "mobile.regra.acesso.viagem.visualizar";
	public static final String MOBILE_ACESSO_VIAGEM_ADICIONAREDITAR = "mobile.regra.acesso.viagem.adicionareditar";
	public static final String MOBILE_ACESSO_VIAGEM_REMOVER = "mobile.regra.acesso.viagem.remover";
	public static final String MOBILE_ACESSO_VIAGEM_EDITAROUTROAMBIENTE = "mobile.regra.acesso.viagem.editaroutroambiente";

	public static final String MOBILE_ACESSO_PESQUISA = "mobile.regra.acesso.pesquisa";
	public static final String MOBILE_ACESSO_PESQUISA_VISUALIZAR = "mobile.regra.acesso.pesquisa.visualizar";
	public static final String MOBILE_ACESSO_PESQUISA_RESPONDER = "mobile.regra.acesso.pesquisa.responder";

	public static final String MOBILE_ACESSO_LEAD = "mobile.regra.acesso.lead";
	public static final String MOBILE_ACESSO_LEAD_VISUALIZAR = "mobile.regra.acesso.lead.visualizar";
	public static final String MOBILE_ACESSO_LEAD_ADICIONAREDITAR = "mobile.regra.acesso.lead.adicionareditar";
	public static final String MOBILE_ACESSO_LEAD_REMOVER = "mobile.regra.acesso.lead.remover";
	public static final String MOBILE_ACESSO_LEAD_CONVERTER_CLIENTE = "mobile.regra.acesso.lead.converteremcliente";

	public static final String MOBILE_ACESSO_ROTA = "mobile.regra.acesso.rota";
	public static final String MOBILE_ACESSO_ROTA_ADICIONAR = "mobile.regra.acesso.rota.adicionar";

	public static final String MOBILE_ACESSO_OPORTUNIDADE = "mobile.regra.acesso.oportunidade";
	public static final String MOBILE_ACESSO_OPORTUNIDADE_VISUALIZAR = "mobile.regra.acesso.oportunidade.visualizar";
	public static final String MOBILE_ACESSO_OPORTUNIDADE_ADICIONAREDITAR = "mobile.regra.acesso.oportunidade.adicionareditar";
	public static final String MOBILE_ACESSO_OPORTUNIDADE_REMOVER = "mobile.regra.acesso.oportunidade.remover";

	public static final String MOBILE_ACESSO_RELATORIO = "mobile.regra.acesso.relatorio";
	public static final String MOBILE_ACESSO_RELATORIO_VISUALIZAR = "mobile.regra.acesso.relatorio.visualizar";

	/**
	 * Keys from here on use the "regra.acesso" prefix again, without "mobile".
	 */
	public static final String ACESSO_SISTEMA = "regra.acesso.sistema";
	public static final String ACESSO_SISTEMA_FORMULARIO = "regra.acesso.sistema.formulario";
	public static final String ACESSO_SISTEMA_FORMULARIO_LOCAL = "regra.acesso.sistema.formulario.local";
	public static final String ACESSO_SISTEMA_FORMULARIO_CLIENTE = "regra.acesso.sistema.formulario.cliente";
	public static final String ACESSO_SISTEMA_SINCRONIZACAO = "regra.acesso.sistema.sincronizacao";
	public static final String ACESSO_SISTEMA_SINCRONIZACAO_RELATORIO = "regra.acesso.sistema.sincronizacao.relatorio";
	public static final String ACESSO_SISTEMA_SINCRONIZACAO_DERRUBAR = "regra.acesso.sistema.sincronizacao.derrubarconexao";
	public static final String ACESSO_SISTEMA_USUARIO = "regra.acesso.sistema.usuario";
	public static final String ACESSO_SISTEMA_PERFILACESSO = "regra.acesso.sistema.perfilacesso";
	public static final String ACESSO_SISTEMA_CONFIGURACAO_CUBO = "regra.acesso.sistema.configuracaocubo";

	public static final String ACESSO_SERVICOS_ITEMCONFIGURACAO = "regra.acesso.servicos.itemdeconfiguracao";
	public static final String ACESSO_SERVICOS_ITEMCONFIGURACAO_VISUALIZARMAPA = "regra.acesso.servicos.itemdeconfiguracao.visualizarmapa";
	public static final String ACESSO_SERVICOS_ITEMCONFIGURACAO_VISUALIZARMAPA_VISUALIZAR = "regra.acesso.servicos.itemdeconfiguracao.visualizarmapa.visualizar";
	
	/**
	 * Returns the stored list itself, not a copy. Changes made through it alter this entity's
	 * list.
	 */
	public List getPerfilAcessoList() {
		return perfilAcessoList;
	}

	/**
	 * Stores the caller's list reference as given. Later changes to that list by the caller are
	 * visible here.
	 */
	public void setPerfilAcessoList(List perfilAcessoList) {
		this.perfilAcessoList = perfilAcessoList;
	}

	public long getIdRegra() {
		return idRegra;
	}

	public void setIdRegra(long idRegra) {
		this.idRegra = idRegra;
	}

	public String getChave() {
		return chave;
	}

	/**
	 * The key is stored without validation. Null or text that matches no constant is accepted.
	 */
	public void setChave(String chave) {
		this.chave = chave;
	}

	/**
	 * The primary key is idRegra. getPK and getIdRegra always return the same value.
	 */
	@Override
	public long getPK() {
		return this.getIdRegra();
	}

	/**
	 * Goes through setIdRegra rather than the field. An override of setIdRegra therefore also
	 * applies when the key is set here.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdRegra(pkValue);
	}

	public Regra getRegraSuperior() {
		return regraSuperior;
	}

	public void setRegraSuperior(Regra regraSuperior) {
		this.regraSuperior = regraSuperior;
	}

	/**
	 * Returns the live child list. Like perfilAcessoList, it is raw and not copied.
	 */
	public List getRegraList() {
		return regraList;
	}

	public void setRegraList(List regraList) {
		this.regraList = regraList;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Defaults to 0 until set. Nothing in this class changes it except the setter.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
