package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers audits only mapped persistent state. The static final codes in this class are not
 * persistent fields, so they never appear in revision data.
 */
@Audited
public class Regra implements IPrimaryKey {

	/**
	 * Codes for authorization rules.
	 */
	public static final String ACESSO_CLIENTE_CONTATO = "regra.acesso.cliente.contato";
	/**
	 * Each code is its parent's value plus one dot-separated segment. For example, this one is
	 * ACESSO_CLIENTE_CONTATO + ".visualizar". Final segments such as visualizar, adicionareditar,
	 * editar and remover name the action, so new codes should keep that shape.
	 */
	public static final String ACESSO_CLIENTE_CONTATO_VISUALIZAR = "regra.acesso.cliente.contato.visualizar";
	public static final String ACESSO_CLIENTE_CONTATO_ADICIONAREDITAR = "regra.acesso.cliente.contato.adicionareditar";

	public static final String ACESSO_CLIENTE_RELATORIOS = "regra.acesso.cliente.relatorios";
	public static final String ACESSO_CLIENTE_RELATORIOS_COORDENADASGPS = "regra.acesso.cliente.relatorios.coordenadasgps";
	/**
	 * This code is three levels below the client node: relatorios, then coordenadasgps, then the
	 * view action.
	 */
	public static final String ACESSO_CLIENTE_RELATORIOS_COORDENADASGPS_VISUALIZAR = "regra.acesso.cliente.relatorios.coordenadasgps.visualizar";

    public static final String ACESSO_CLIENTE_CLIENTE_NOVO = "regra.acesso.cliente.cliente.novo";
    /**
     * The name leaves out the segments listar.visao360.cadastro.local. The value places this rule
     * in the client 360 view, beside pontosede. The mapeamento add/edit and view codes further
     * down each extend this value by one segment.
     */
    public static final String ACESSO_CLIENTE_CLIENTE_MAPEAMENTO_LOCAL = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento";
    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede
    public static final String ACESSO_CLIENTE_CLIENTE_PONTO_SEDE = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede";
    //3 regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_OPORTUNIDADE = "regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade";
    //4 regra.acesso.cliente.cliente.listar.visao360.geral
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL = "regra.acesso.cliente.cliente.listar.visao360.geral";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_BLOQUEIO = "regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_LIMITE_CREDITO = "regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.titulos
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_TITULOS = "regra.acesso.cliente.cliente.listar.visao360.geral.titulos";

    //3 regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_OPORTUNIDADE_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade.adicionareditar";
    //4 regra.acesso.cliente.cliente.listar.visao360.geral.anotacao
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_ANOTACAO = "regra.acesso.cliente.cliente.listar.visao360.geral.anotacao";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_BLOQUEIO_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio.adicionareditar";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_LIMITE_CREDITO_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.adicionareditar";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.titulos.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_TITULOS_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.geral.titulos.visualizar";

    //3 regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_OPORTUNIDADE_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade.visualizar";
    //4 regra.acesso.cliente.cliente.listar.visao360.geral.anotacao.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_ANOTACAO_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.geral.anotacao.adicionareditar";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_BLOQUEIO_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio.visualizar";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_LIMITE_CREDITO_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.visualizar";

    //4 regra.acesso.cliente.cliente.listar.visao360.geral.painel
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_PAINEL = "regra.acesso.cliente.cliente.listar.visao360.geral.painel";

    //3 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_LOCAL_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.visualizar";
    //4 regra.acesso.cliente.cliente.listar.visao360.geral.anotacao.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_ANOTACAO_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.geral.anotacao.visualizar";

    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_MAPEAMENTO_LOCAL_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento.adicionareditar";
    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_MAPEAMENTO_LOCAL_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento.visualizar";

    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_PONTO_SEDE_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede.adicionareditar";
    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_PONTO_SEDE_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede.visualizar";


    //2 regra.acesso.configuracao.pedidoconfig.flex
    public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG_FLEX = "regra.acesso.configuracao.pedidoconfig.flex";
    //3 regra.acesso.configuracao.pedidoconfig.flex.adicionareditar
    public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG_FLEX_ADICIONAREDITAR = "regra.acesso.configuracao.pedidoconfig.flex.adicionareditar";
    //3 regra.acesso.configuracao.pedidoconfig.flex.visualizar
    public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG_FLEX_VISUALIZAR = "regra.acesso.configuracao.pedidoconfig.flex.visualizar";

    //2 regra.acesso.configuracao.configpedido.visualizar
    public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG_VISUALIZAR = "regra.acesso.configuracao.configpedido.visualizar";

	/**
	 * Codes for authorization rules.
	 */
	public static final String ACESSO_CONFIGURACAO = "regra.acesso.configuracao";

	public static final String ACESSO_CONFIGURACAO_AUDITORIA = "regra.acesso.configuracao.auditoria";

	/**
	 * This node is the two segments tabela.auditoria, and its view and edit codes add one segment
	 * each. Splitting the code on dots therefore gives two parts for this one node.
	 */
	public static final String ACESSO_CONFIGURACAO_AUDITORIA_TABELA_AUDITORIA = "regra.acesso.configuracao.auditoria.tabela.auditoria";
	public static final String ACESSO_CONFIGURACAO_AUDITORIA_TABELA_AUDITORIA_VISUALIZAR = "regra.acesso.configuracao.auditoria.tabela.auditoria.visualizar";
	/**
	 * The name says ADICIONAREDITAR but the value ends in .editar. Anything that builds or
	 * compares the string for this node must use .editar. The same holds for the email, idioma and
	 * modulospromotor add/edit constants below.
	 */
	public static final String ACESSO_CONFIGURACAO_AUDITORIA_TABELA_AUDITORIA_ADICIONAREDITAR = "regra.acesso.configuracao.auditoria.tabela.auditoria.editar";

	public static final String ACESSO_CONFIGURACAO_AUDITORIA_VISUALIZAR_LOG = "regra.acesso.configuracao.auditoria.visualizar.log";
	/**
	 * The word visualizar appears twice. The first belongs to the node name visualizar.log, and
	 * only the final segment is the view action. Reading the action from the front of the code
	 * would pick the wrong one.
	 */
	public static final String ACESSO_CONFIGURACAO_AUDITORIA_VISUALIZAR_LOG_VISUALIZAR = "regra.acesso.configuracao.auditoria.visualizar.log.visualizar";
	
	/**
	 * BI groups three nodes: conexao, relatorio and dashboard. Only conexao has adicionareditar
	 * and remover actions, while relatorio and dashboard use editar.
	 */
	public static final String ACESSO_CONFIGURACAO_BI = "regra.acesso.configuracao.bi";

	public static final String ACESSO_CONFIGURACAO_BI_CONEXAO = "regra.acesso.configuracao.bi.conexao";
	public static final String ACESSO_CONFIGURACAO_BI_CONEXAO_VISUALIZAR = "regra.acesso.configuracao.bi.conexao.visualizar";
	public static final String ACESSO_CONFIGURACAO_BI_CONEXAO_ADICIONAREDITAR = "regra.acesso.configuracao.bi.conexao.adicionareditar";
	public static final String ACESSO_CONFIGURACAO_BI_CONEXAO_REMOVER = "regra.acesso.configuracao.bi.conexao.remover";

	public static final String ACESSO_CONFIGURACAO_BI_RELATORIO = "regra.acesso.configuracao.bi.relatorio";
	public static final String ACESSO_CONFIGURACAO_BI_RELATORIO_VISUALIZAR = "regra.acesso.configuracao.bi.relatorio.visualizar";
	public static final String ACESSO_CONFIGURACAO_BI_RELATORIO_EDITAR = "regra.acesso.configuracao.bi.relatorio.editar";

	public static final String ACESSO_CONFIGURACAO_BI_DASHBOARD = "regra.acesso.configuracao.bi.dashboard";
	public static final String ACESSO_CONFIGURACAO_BI_DASHBOARD_VISUALIZAR = "regra.acesso.configuracao.bi.dashboard.visualizar";
	public static final String ACESSO_CONFIGURACAO_BI_DASHBOARD_EDITAR = "regra.acesso.configuracao.bi.dashboard.editar";
	
	public static final String ACESSO_CONFIGURACAO_CADASTRO = "regra.acesso.configuracao.cadastro";
	public static final String ACESSO_CONFIGURACAO_CADASTRO_VISUALIZAR = "regra.acesso.configuracao.cadastro.visualizar";
	public static final String ACESSO_CONFIGURACAO_CADASTRO_EDITAR = "regra.acesso.configuracao.cadastro.editar";
	
	public static final String ACESSO_CONFIGURACAO_EMAIL = "regra.acesso.configuracao.email";

	public static final String ACESSO_CONFIGURACAO_EMAIL_CONTAEMAIL = "regra.acesso.configuracao.email.contaemail";
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONTAEMAIL_VISUALIZAR = "regra.acesso.configuracao.email.contaemail.visualizar";
	/**
	 * As with the auditoria table rule, the add/edit constant maps to a value ending in .editar.
	 */
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONTAEMAIL_ADICIONAREDITAR = "regra.acesso.configuracao.email.contaemail.editar";

	/**
	 * The constant says CONFIGURACAOENVIO, but the segment in the value is configuracaoemail. Its
	 * two action codes extend this same value, so they must keep configuracaoemail too.
	 */
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONFIGURACAOENVIO = "regra.acesso.configuracao.email.configuracaoemail";
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONFIGURACAOENVIO_VISUALIZAR = "regra.acesso.configuracao.email.configuracaoemail.visualizar";
	/**
	 * The value ends in .editar, not .adicionareditar, and it sits under configuracaoemail.
	 */
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONFIGURACAOENVIO_ADICIONAREDITAR = "regra.acesso.configuracao.email.configuracaoemail.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL = "regra.acesso.configuracao.geral";

	public static final String ACESSO_CONFIGURACAO_GERAL_SENHADODIA = "regra.acesso.configuracao.geral.senhadodia";
	public static final String ACESSO_CONFIGURACAO_GERAL_SENHADODIA_VISUALIZAR = "regra.acesso.configuracao.geral.senhadodia.visualizar";

	public static final String ACESSO_CONFIGURACAO_GERAL_IDIOMA = "regra.acesso.configuracao.geral.idioma";
	public static final String ACESSO_CONFIGURACAO_GERAL_IDIOMA_VISUALIZAR = "regra.acesso.configuracao.geral.idioma.visualizar";
	/**
	 * The value ends in .editar, although the name says ADICIONAREDITAR.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_IDIOMA_ADICIONAREDITAR = "regra.acesso.configuracao.geral.idioma.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL_PERFILACESSO = "regra.acesso.configuracao.geral.perfilacesso";
	public static final String ACESSO_CONFIGURACAO_GERAL_PERFILACESSO_VISUALIZAR = "regra.acesso.configuracao.geral.perfilacesso.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_PERFILACESSO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.perfilacesso.adicionareditar";

	/**
	 * Cubo carries four action leaves, including importarexportar, which no other node in this
	 * class uses.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO = "regra.acesso.configuracao.geral.configuracaocubo";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO_VISUALIZAR = "regra.acesso.configuracao.geral.configuracaocubo.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO_REMOVER = "regra.acesso.configuracao.geral.configuracaocubo.remover";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.configuracaocubo.adicionareditar";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO_IMPORTAREXPORTAR = "regra.acesso.configuracao.geral.configuracaocubo.importarexportar";

	/**
	 * This conexao lives under geral and is separate from the BI conexao. The two share a segment
	 * name but not a parent.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_CONEXAO = "regra.acesso.configuracao.geral.conexao";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONEXAO_VISUALIZAR = "regra.acesso.configuracao.geral.conexao.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONEXAO_REMOVER = "regra.acesso.configuracao.geral.conexao.remover";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONEXAO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.conexao.adicionareditar";

	public static final String ACESSO_CONFIGURACAO_GERAL_CONTROLEACESSO = "regra.acesso.configuracao.geral.controleacesso";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONTROLEACESSO_VISUALIZAR = "regra.acesso.configuracao.geral.controleacesso.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONTROLEACESSO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.controleacesso.adicionareditar";

	public static final String ACESSO_CONFIGURACAO_GERAL_DASHBOARD = "regra.acesso.configuracao.geral.dashboard";
	public static final String ACESSO_CONFIGURACAO_GERAL_DASHBOARD_VISUALIZAR = "regra.acesso.configuracao.geral.dashboard.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_DASHBOARD_EDITAR = "regra.acesso.configuracao.geral.dashboard.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL_LICENCA_CONFIGURACAO = "regra.acesso.configuracao.geral.licencaconfiguracao";
	public static final String ACESSO_CONFIGURACAO_GERAL_LICENCA_CONFIGURACAO_VISUALIZAR = "regra.acesso.configuracao.geral.licencaconfiguracao.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_LICENCA_CONFIGURACAO_EDITAR = "regra.acesso.configuracao.geral.licencaconfiguracao.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL_MENUMOBILE = "regra.acesso.configuracao.geral.menumobile";
	public static final String ACESSO_CONFIGURACAO_GERAL_MENUMOBILE_VISUALIZAR = "regra.acesso.configuracao.geral.menumobile.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_MENUMOBILE_EDITAR = "regra.acesso.configuracao.geral.menumobile.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL_LOGOTIPO = "regra.acesso.configuracao.geral.logotipo";
	public static final String ACESSO_CONFIGURACAO_GERAL_LOGOTIPO_VISUALIZAR = "regra.acesso.configuracao.geral.logotipo.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_LOGOTIPO_REMOVER = "regra.acesso.configuracao.geral.logotipo.remover";
	public static final String ACESSO_CONFIGURACAO_GERAL_LOGOTIPO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.logotipo.adicionareditar";
	
	public static final String ACESSO_CONFIGURACAO_GERAL_MODULOSPROMOTOR = "regra.acesso.configuracao.geral.modulospromotor";
	public static final String ACESSO_CONFIGURACAO_GERAL_MODULOSPROMOTOR_VISUALIZAR = "regra.acesso.configuracao.geral.modulospromotor.visualizar";
	/**
	 * The value ends in .editar, although the name says ADICIONAREDITAR.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_MODULOSPROMOTOR_ADICIONAREDITAR = "regra.acesso.configuracao.geral.modulospromotor.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL_PARAMETRO = "regra.acesso.configuracao.geral.parametro";
	public static final String ACESSO_CONFIGURACAO_GERAL_PARAMETRO_VISUALIZAR = "regra.acesso.configuracao.geral.parametro.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_PARAMETRO_EDITAR = "regra.acesso.configuracao.geral.parametro.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL_SOBRE = "regra.acesso.configuracao.geral.sobre";
	public static final String ACESSO_CONFIGURACAO_GERAL_SOBRE_VISUALIZAR = "regra.acesso.configuracao.geral.sobre.visualizar";

	/**
	 * The value begins with the full senhadodia code but has no dot after it, so this rule is a
	 * sibling of senhadodia and not its child. A test that only checks whether one code starts
	 * with another would wrongly nest it under senhadodia. A correct prefix test compares against
	 * the parent code followed by ".".
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_SENHADODIAWS = "regra.acesso.configuracao.geral.senhadodiaws";
	public static final String ACESSO_CONFIGURACAO_GERAL_SENHADODIAWS_VISUALIZAR = "regra.acesso.configuracao.geral.senhadodiaws.visualizar";


	/**
	 * Mobile has one child node, geral, and its view, remove and add/edit actions follow.
	 */
	public static final String ACESSO_CONFIGURACAO_MOBILE = "regra.acesso.configuracao.mobile";
	public static final String ACESSO_CONFIGURACAO_MOBILE_GERAL = "regra.acesso.configuracao.mobile.geral";
	public static final String ACESSO_CONFIGURACAO_MOBILE_GERAL_VISUALIZAR = "regra.acesso.configuracao.mobile.geral.visualizar";
	public static final String ACESSO_CONFIGURACAO_MOBILE_GERAL_REMOVER = "regra.acesso.configuracao.mobile.geral.remover";
	public static final String ACESSO_CONFIGURACAO_MOBILE_GERAL_ADICIONAREDITAR = "regra.acesso.configuracao.mobile.geral.adicionareditar";


	/**
	 * This value uses configpedido, while the flex rules above use pedidoconfig. Only
	 * ACESSO_CONFIGURACAO_PEDIDOCONFIG_VISUALIZAR sits under this code. The three flex codes hang
	 * from regra.acesso.configuracao.pedidoconfig instead.
	 */
	public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG = "regra.acesso.configuracao.configpedido";

	/*********************
	 * Sincronização *
	 *********************/

	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL = "regra.acesso.configuracao.sincronizacao.responsavel";
	
	/**
	 * The values in this group are spelled reponsavelsinc. That makes them their own subtree
	 * beside sincronizacao.responsavel, not under it, even though the constant names share the
	 * RESPONSAVEL prefix. Changing the spelling changes all four codes at once.
	 */
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVELSINC = "regra.acesso.configuracao.sincronizacao.reponsavelsinc";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVELSINC_ADDEDIT = "regra.acesso.configuracao.sincronizacao.reponsavelsinc.addedit";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVELSINC_DELETE = "regra.acesso.configuracao.sincronizacao.reponsavelsinc.delete";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVELSINC_VISUALIZAR = "regra.acesso.configuracao.sincronizacao.reponsavelsinc.visualizar";
	
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL_VISUALIZAR = "regra.acesso.configuracao.sincronizacao.responsavel.visualizar";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL_ADICIONAREDITAR = "regra.acesso.configuracao.sincronizacao.responsavel.adicionareditar";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL_REMOVER = "regra.acesso.configuracao.sincronizacao.responsavel.remover";
	
	/**
	 * The segment sincronizacao repeats. The first is the area and the second is a node inside it,
	 * under which cadastrosincronizacoes adds one more level before the actions.
	 */
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_SINCRONIZACAO = "regra.acesso.configuracao.sincronizacao.sincronizacao";
	
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_SINCRONIZACAO_CADASTROSINCRONIZACOES = "regra.acesso.configuracao.sincronizacao.sincronizacao.cadastrosincronizacoes";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_SINCRONIZACAO_CADASTROSINCRONIZACOES_ADICIONAREDITAR = "regra.acesso.configuracao.sincronizacao.sincronizacao.cadastrosincronizacoes.adicionareditar";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_SINCRONIZACAO_CADASTROSINCRONIZACOES_REMOVER = "regra.acesso.configuracao.sincronizacao.sincronizacao.cadastrosincronizacoes.remover";
}
