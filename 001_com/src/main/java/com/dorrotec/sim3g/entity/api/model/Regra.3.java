package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers auditing applies to this entity. Persisted field changes on it produce audit revisions;
 * the static constants are not fields and are not audited.
 */
@Audited
public class Regra implements IPrimaryKey {

	public static final String ACESSO_CADASTRO_VENDA_COTA = "regra.acesso.cadastro.venda.cota";

	public static final String ACESSO_CADASTRO_VENDA_COTA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cota.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_VISUALIZAR = "regra.acesso.cadastro.venda.cota.visualizar";

	/**
	 * The value spells the segment "tipodepedido", not "tipopedido". Any key built or matched by
	 * hand must use the value as written.
	 */
	public static final String ACESSO_CADASTRO_VENDA_TIPO_PEDIDO = "regra.acesso.cadastro.venda.tipodepedido";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_PEDIDO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tipodepedido.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_PEDIDO_VISUALIZAR = "regra.acesso.cadastro.venda.tipodepedido.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_SITUACAO_PEDIDO = "regra.acesso.cadastro.venda.tiposituacaopedido";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_SITUACAO_PEDIDO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tiposituacaopedido.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_SITUACAO_PEDIDO_VISUALIZAR = "regra.acesso.cadastro.venda.tiposituacaopedido.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_LIMITE_CREDITO = "regra.acesso.cadastro.venda.tipolimitecredito";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_LIMITE_CREDITO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tipolimitecredito.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_LIMITE_CREDITO_VISUALIZAR = "regra.acesso.cadastro.venda.tipolimitecredito.visualizar";

	/**
	 * This key has no parent "condicaopagamento" constant or adicionareditar sibling in this
	 * class.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONDICAOPAGAMENTO_VISUALIZAR = "regra.acesso.cadastro.venda.condicaopagamento.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_TABELA_PRECO = "regra.acesso.cadastro.venda.tabeladepreco";

	public static final String ACESSO_CADASTRO_VENDA_TABELA_PRECO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tabeladepreco.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TABELA_PRECO_VISUALIZAR = "regra.acesso.cadastro.venda.tabeladepreco.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_IMPOSTO = "regra.acesso.cadastro.venda.imposto";

	public static final String ACESSO_CADASTRO_VENDA_IMPOSTO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.imposto.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_IMPOSTO_VISUALIZAR = "regra.acesso.cadastro.venda.imposto.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA = "regra.acesso.cadastro.venda.distribuicaocota";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.distribuicaocota.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_SUPERVISOR = "regra.acesso.cadastro.venda.distribuicaocota.supervisor";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_SUPERVISOR_ADICIONAREDITAR = "regra.acesso.cadastro.venda.distribuicaocota.supervisor.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_SUPERVISOR_VISUALIZAR = "regra.acesso.cadastro.venda.distribuicaocota.supervisor.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_VENDEDOR = "regra.acesso.cadastro.venda.distribuicaocota.vendedor";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_VENDEDOR_ADICIONAREDITAR = "regra.acesso.cadastro.venda.distribuicaocota.vendedor.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_VENDEDOR_VISUALIZAR = "regra.acesso.cadastro.venda.distribuicaocota.vendedor.visualizar";

	/**
	 * This value is the parent of the adicionareditar and visualizar keys declared as
	 * ACESSO_CADASTRO_VENDA_CONTROLE_COTA_ADICIONAREDITAR and
	 * ACESSO_CADASTRO_VENDA_CONTROLE_COTA_VISUALIZAR.
	 */
	public static final String ACESSO_CADASTRO_VENDA_COTA_CONTROLECOTA = "regra.acesso.cadastro.venda.cota.controlecota";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_VISUALIZAR = "regra.acesso.cadastro.venda.distribuicaocota.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_LIMITECOTA = "regra.acesso.cadastro.venda.limitecota";

	public static final String ACESSO_CADASTRO_VENDA_LIMITECOTA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.limitecota.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_LIMITECOTA_VISUALIZAR = "regra.acesso.cadastro.venda.limitecota.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_MOVIMENTACAO = "regra.acesso.cadastro.venda.cota.movimentacao";

	public static final String ACESSO_CADASTRO_VENDA_COTA_MOVIMENTACAO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cota.movimentacao.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_MOVIMENTACAO_VISUALIZAR = "regra.acesso.cadastro.venda.cota.movimentacao.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_TRANSFERIR = "regra.acesso.cadastro.venda.cota.transferir";

	public static final String ACESSO_CADASTRO_VENDA_COTA_TRANSFERIR_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cota.transferir.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_TRANSFERIR_VISUALIZAR = "regra.acesso.cadastro.venda.cota.transferir.visualizar";

	/**
	 * The controlecota keys are split across two branches. This branch and its cadastrar, ajustar
	 * and transferir children sit directly under "venda". The adicionareditar and visualizar keys
	 * with the same constant prefix sit under "venda.cota.controlecota".
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA = "regra.acesso.cadastro.venda.controlecota";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_CADASTRAR = "regra.acesso.cadastro.venda.controlecota.cadastrar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_AJUSTAR = "regra.acesso.cadastro.venda.controlecota.ajustar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_TRANSFERIR = "regra.acesso.cadastro.venda.controlecota.transferir";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_CADASTRAR_COTA_USUARIO = "regra.acesso.cadastro.venda.controlecota.cadastrar.cota.usuario";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_CADASTRAR_COTA_SUPERVISOR = "regra.acesso.cadastro.venda.controlecota.cadastrar.cota.supervisor";

	/**
	 * The value sits under "regra.acesso.cadastro.venda.cota.controlecota", the value of
	 * ACESSO_CADASTRO_VENDA_COTA_CONTROLECOTA. It does not sit under the value of
	 * ACESSO_CADASTRO_VENDA_CONTROLE_COTA, even though the constant names suggest that. Code that
	 * derives child keys by appending to a parent value has to start from the cota.controlecota
	 * branch to reach this key.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cota.controlecota.adicionareditar";

	/**
	 * As with the adicionareditar key above, this value extends
	 * "regra.acesso.cadastro.venda.cota.controlecota", not
	 * "regra.acesso.cadastro.venda.controlecota".
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_VISUALIZAR = "regra.acesso.cadastro.venda.cota.controlecota.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_SUGESTAOVENDA = "regra.acesso.cadastro.venda.sugestaovenda";

	public static final String ACESSO_CADASTRO_VENDA_SUGESTAOVENDA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.sugestaovenda.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_SUGESTAOVENDA_VISUALIZAR = "regra.acesso.cadastro.venda.sugestaovenda.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_FRETE = "regra.acesso.cadastro.venda.frete";

	/**
	 * Only a visualizar child is declared for frete here.
	 */
	public static final String ACESSO_CADASTRO_VENDA_FRETE_VISUALIZAR = "regra.acesso.cadastro.venda.frete.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_LOCALENTREGA = "regra.acesso.cadastro.venda.localentrega";

	public static final String ACESSO_CADASTRO_VENDA_LOCALENTREGA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.localentrega.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_LOCALENTREGA_VISUALIZAR = "regra.acesso.cadastro.venda.localentrega.visualizar";


	public static final String ACESSO_CADASTRO_VENDA_COTACAO = "regra.acesso.cadastro.venda.cotacao";

	public static final String ACESSO_CADASTRO_VENDA_COTACAO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cotacao.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_COTACAO_VISUALIZAR = "regra.acesso.cadastro.venda.cotacao.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_DESCONTO = "regra.acesso.cadastro.venda.desconto";

	public static final String ACESSO_CADASTRO_VENDA_DESCONTO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.desconto.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_DESCONTO_VISUALIZAR = "regra.acesso.cadastro.venda.desconto.visualizar";


	public static final String ACESSO_CADASTRO_VENDA_FLEX = "regra.acesso.cadastro.venda.flex";

	public static final String ACESSO_CADASTRO_VENDA_FLEX_ADICIONAREDITAR = "regra.acesso.cadastro.venda.flex.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_FLEX_VISUALIZAR = "regra.acesso.cadastro.venda.flex.visualizar";

	/**
	 * The value sits under "venda.flex", not directly under "venda", so every controleflex key is
	 * a descendant of ACESSO_CADASTRO_VENDA_FLEX.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX = "regra.acesso.cadastro.venda.flex.controleflex";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_ADICIONAREDITAR = "regra.acesso.cadastro.venda.flex.controleflex.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_VISUALIZAR = "regra.acesso.cadastro.venda.flex.controleflex.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_MOVIMENTACAO = "regra.acesso.cadastro.venda.flex.controleflex.movimentacao";

	/**
	 * This child ends in "adicionar", not the "adicionareditar" suffix used by most other groups
	 * in this class.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_MOVIMENTACAO_ADICIONAR = "regra.acesso.cadastro.venda.flex.controleflex.movimentacao.adicionar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_MOVIMENTACAO_VISUALIZAR = "regra.acesso.cadastro.venda.flex.controleflex.movimentacao.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_APROVACAO = "regra.acesso.cadastro.venda.tipoaprovacao";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_APROVACAO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tipoaprovacao.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_APROVACAO_VISUALIZAR = "regra.acesso.cadastro.venda.tipoaprovacao.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM_MOTIVO = "regra.acesso.cadastro.viagem.motivo";

	public static final String ACESSO_CADASTRO_VIAGEM_MOTIVO_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.motivo.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_MOTIVO_VISUALIZAR = "regra.acesso.cadastro.viagem.motivo.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM_TABELAKM = "regra.acesso.cadastro.viagem.tabelakm";

	public static final String ACESSO_CADASTRO_VIAGEM_TABELAKM_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.tabelakm.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_TABELAKM_VISUALIZAR = "regra.acesso.cadastro.viagem.tabelakm.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_PAVIMENTACAO = "regra.acesso.cadastro.viagem.tipodepavimentacao";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_PAVIMENTACAO_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.tipodepavimentacao.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_PAVIMENTACAO_VISUALIZAR = "regra.acesso.cadastro.viagem.tipodepavimentacao.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_VIAGEM = "regra.acesso.cadastro.viagem.tipodeviagem";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_VIAGEM_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.tipodeviagem.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_VIAGEM_VISUALIZAR = "regra.acesso.cadastro.viagem.tipodeviagem.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO = "regra.acesso.cadastro.viagem.veiculo";

	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.veiculo.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO_VISUALIZAR = "regra.acesso.cadastro.viagem.veiculo.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM = "regra.acesso.cadastro.viagem";

	/**
	 * The value leaves out the "cadastro" segment, unlike ACESSO_CADASTRO_VIAGEM. It is therefore
	 * not a child of "regra.acesso.cadastro.viagem" in the dotted hierarchy.
	 */
	public static final String ACESSO_CADASTRO_VIAGEM_EDITAROUTROAMBIENTE = "regra.acesso.viagem.editaroutroambiente";

	/**
	 * The value is "regra.acesso.viagem.aprovar", so the constant name and the last key segment
	 * differ. The value also has no "cadastro" segment.
	 */
	public static final String ACESSO_CADASTRO_VIAGEM_APROVADOR= "regra.acesso.viagem.aprovar";

	/**
	 * The veiculo group has two write-style keys: "adicionareditar" and this separate pair,
	 * "inserir" and "editar". Each is a distinct string, and checking one does not cover the
	 * others.
	 */
	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO_INSERIR = "regra.acesso.cadastro.viagem.veiculo.inserir";

	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO_EDITAR = "regra.acesso.cadastro.viagem.veiculo.editar";

	public static final String ACESSO_CLIENTE = "regra.acesso.cliente";

	public static final String ACESSO_CLIENTE_CARTEIRACLIENTES = "regra.acesso.cliente.carteiradeclientes";

	public static final String ACESSO_CLIENTE_CARTEIRACLIENTES_VISUALIZAR = "regra.acesso.cliente.carteiradeclientes.visualizar";

	public static final String ACESSO_CLIENTE_CARTEIRACLIENTES_EDITAR = "regra.acesso.cliente.carteiradeclientes.editar";

	/**
	 * The value nests under "carteiradeclientes.editar", so it is a child of
	 * ACESSO_CLIENTE_CARTEIRACLIENTES_EDITAR and not a sibling of it.
	 */
	public static final String ACESSO_CLIENTE_CARTEIRACLIENTES_EDITARPROPRIA = "regra.acesso.cliente.carteiradeclientes.editar.editarpropria";

	public static final String ACESSO_CLIENTE_ATIVIDADE= "regra.acesso.cliente.atividade";

	public static final String ACESSO_CLIENTE_ATIVIDADE_ADICIONAREDITAR = "regra.acesso.cliente.atividade.adicionareditar";

	public static final String ACESSO_CLIENTE_ATIVIDADE_VISUALIZAR = "regra.acesso.cliente.atividade.visualizar";

	public static final String ACESSO_CLIENTE_BEMPATRIMONIAL = "regra.acesso.cliente.bempatrimonial";

	public static final String ACESSO_CLIENTE_BEMPATRIMONIAL_INSERIR = "regra.acesso.cliente.bempatrimonial.inserir";

	public static final String ACESSO_CLIENTE_BEMPATRIMONIAL_EDITAR = "regra.acesso.cliente.bempatrimonial.editar";

	public static final String ACESSO_CLIENTE_CLIENTE= "regra.acesso.cliente.cliente";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR= "regra.acesso.cliente.cliente.listar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_APROVAR_REPROVAR= "regra.acesso.cliente.cliente.listar.aprovarreprovar";


	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360= "regra.acesso.cliente.cliente.listar.visao360";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO= "regra.acesso.cliente.cliente.listar.visao360.cadastro";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CLIENTE= "regra.acesso.cliente.cliente.listar.visao360.cadastro.cliente";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CLIENTE_VISUALIZAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.cliente.visualizar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CLIENTE_EDITAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.cliente.editar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CONTATO= "regra.acesso.cliente.cliente.listar.visao360.cadastro.contato";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CONTATO_ADICIONAREDITAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.contato.adicionareditar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CONTATO_VISUALIZAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.contato.visualizar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_LOCAL= "regra.acesso.cliente.cliente.listar.visao360.cadastro.local";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_LOCAL_ADICIONAREDITAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.adicionareditar";

	/**
	 * The constant name has no CADASTRO segment, but the value does:
	 * "visao360.cadastro.atividade". The same holds for the two atividade children below.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ATIVIDADE= "regra.acesso.cliente.cliente.listar.visao360.cadastro.atividade";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ATIVIDADE_ADICIONAREDITAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.atividade.adicionareditar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ATIVIDADE_VISUALIZAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.atividade.visualizar";

	/**
	 * The value inserts a "servico" segment after visao360 that the constant name does not show.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ACORDONIVELSERVICO = "regra.acesso.cliente.cliente.listar.visao360.servico.acordonivelservico";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ACORDONIVELSERVICO_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.servico.acordonivelservico.adicionareditar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ACORDONIVELSERVICO_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.servico.acordonivelservico.visualizar";

	public static final String ACESSO_CLIENTE_CLIENTE_EDITAR= "regra.acesso.cliente.cliente.editar";

	public static final String ACESSO_CATALOGO= "regra.acesso.catalogo";

	public static final String ACESSO_CATALOGO_ADICIONAREDITAR= "regra.acesso.catalogo.adicionareditar";

	public static final String ACESSO_CATALOGO_VISUALIZAR= "regra.acesso.catalogo.visualizar";

}
