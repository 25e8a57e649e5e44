package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers writes an audit revision for each insert, update and delete of a mapped
 * instance of this class. Static fields are not persistent state, so none of the constants below
 * are stored or audited through this annotation.
 */
@Audited
public class Regra implements IPrimaryKey
{
   //PARCEIRO COMERCIAL - Regras de Permissão para Aba "Parceiro Comercial" em Cadastros
	// Acao Parceiro Comercial > Tipo Atividade > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_ATIVIDADE_VISUALIZAR = "regra.acesso.cadastro.parceiro.tipoatividade.visualizar";

    // Acao Parceiro Comercial > Tipo Contato
    public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_CONTATO = "regra.acesso.cadastro.parceiro.tipocontato";

    // Acao Parceiro Comercial > Tipo Contato > Adicionar/Editar
    public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_CONTATO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tipocontato.adicionareditar";

    // Acao Parceiro Comercial > Tipo Contato > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_CONTATO_VISUALIZAR = "regra.acesso.cadastro.parceiro.tipocontato.visualizar";

	// Acao Parceiro Comercial > Tipo Oportunidade
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_OPORTUNIDADE = "regra.acesso.cadastro.parceiro.tipooportunidade";

	// Acao Parceiro Comercial > Tipo Oportunidade > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_OPORTUNIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tipooportunidade.visualizar";

	// Acao Parceiro Comercial > Tipo Oportunidade > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_OPORTUNIDADE_VISUALIZAR = "regra.acesso.cadastro.parceiro.tipooportunidade.adicionareditar";

	// Acao Parceiro Comercial > Situação Anotação
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ANOTACAO = "regra.acesso.cadastro.parceiro.tiposituacaoanotacao";

	// Acao Parceiro Comercial > Situação Anotação > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ANOTACAO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tiposituacaoanotacao.adicionareditar";

	// Acao Parceiro Comercial > Situação Anotação > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ANOTACAO_VISUALIZAR = "regra.acesso.cadastro.parceiro.tiposituacaoanotacao.visualizar";

	// Acao Parceiro Comercial > Situacao Atividade
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ATIVIDADE = "regra.acesso.cadastro.parceiro.tiposituacaoatividade";

	// Acao Parceiro Comercial > Situacao Atividade > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ATIVIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tiposituacaoatividade.adicionareditar";

	// Acao Parceiro Comercial > Situacao Atividade > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ATIVIDADE_VISUALIZAR = "regra.acesso.cadastro.parceiro.tiposituacaoatividade.visualizar";

	// Acao Parceiro Comercial > Situacao Cadastro
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_CADASTRO = "regra.acesso.cadastro.parceiro.tiposituacaocadastro";

	// Acao Parceiro Comercial > Situacao Cadastro > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_CADASTRO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tiposituacaocadastro.adicionareditar";

	// Acao Parceiro Comercial > Situacao Cadastro > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_CADASTRO_VISUALIZAR = "regra.acesso.cadastro.parceiro.tiposituacaocadastro.visualizar";
	
	//PESQUISA - Regras de Permissão para Aba "Pesquisa" em Cadastros
	// Acao Pesquisa
	public final static String ACESSO_CADASTRO_PESQUISA = "regra.acesso.cadastro.pesquisa";
                                                                                  
	// Acao Pesquisa > Pesquisa Finalizada
	public final static String ACESSO_CADASTRO_PESQUISA_PESQUISAFINALIZADA = "regra.acesso.cadastro.pesquisa.pesquisafinalizada";
       
	// Acao Pesquisa > Pesquisa Finalizada > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PESQUISA_PESQUISAFINALIZADA_ADICIONAREDITAR = "regra.acesso.cadastro.pesquisa.pesquisafinalizada.adicionareditar";
   
	// Acao Pesquisa > Pesquisa Finalizada > Remover
	public final static String ACESSO_CADASTRO_PESQUISA_PESQUISAFINALIZADA_REMOVER = "regra.acesso.cadastro.pesquisa.pesquisafinalizada.remover";

	// Acao Pesquisa > Pesquisa Finalizada > Consultar
	public final static String ACESSO_CADASTRO_PESQUISA_PESQUISAFINALIZADA_VISUALIZAR = "regra.acesso.cadastro.pesquisa.pesquisafinalizada.visualizar";

	// PRODUTO - Regras de Permissão para Aba "Produto" em Cadastros
	// Acao Produto
	public final static String ACESSO_CADASTRO_PRODUTO = "regra.acesso.cadastro.produto";

	// Acao Produto > Produto Concorrente
	public final static String ACESSO_CADASTRO_PRODUTO_CONCORRENTE = "regra.acesso.cadastro.produto.produtoconcorrente";

	// Acao Produto > Produto Concorrente > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_CONCORRENTE_ADICIONAREDITAR = "regra.acesso.cadastro.produto.produtoconcorrente.adicionareditar";

	// Acao Produto > Produto Concorrente > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_CONCORRENTE_VISUALIZAR = "regra.acesso.cadastro.produto.produtoconcorrente.visualizar";

	// Acao Produto > Conjunto
	public final static String ACESSO_CADASTRO_PRODUTO_CONJUNTO = "regra.acesso.cadastro.produto.conjunto";

	// Acao Produto > Conjunto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_CONJUNTO_ADICIONAREDITAR = "regra.acesso.cadastro.produto.conjunto.adicionareditar";

	// Acao Produto > Conjunto > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_CONJUNTO_VISUALIZAR = "regra.acesso.cadastro.produto.conjunto.visualizar";

	// Acao Produto > Embalagem
	public final static String ACESSO_CADASTRO_PRODUTO_EMBALAGEM = "regra.acesso.cadastro.produto.embalagem";

	// Acao Produto > Embalagem > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_EMBALAGEM_ADICIONAREDITAR = "regra.acesso.cadastro.produto.embalagem.adicionareditar";

	// Acao Produto > Embalagem > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_EMBALAGEM_VISUALIZAR = "regra.acesso.cadastro.produto.embalagem.visualizar";

	// Acao Produto > Fabricante
	public final static String ACESSO_CADASTRO_PRODUTO_FABRICANTE = "regra.acesso.cadastro.produto.fabricante";

	// Acao Produto > Fabricante > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_FABRICANTE_ADICIONAREDITAR = "regra.acesso.cadastro.produto.fabricante.adicionareditar";

	// Acao Produto > Fabricante > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_FABRICANTE_VISUALIZAR = "regra.acesso.cadastro.produto.fabricante.visualizar";

	// Acao Produto > Grupo Produto
	public final static String ACESSO_CADASTRO_PRODUTO_GRUPOPRODUTO = "regra.acesso.cadastro.produto.grupoproduto";

	// Acao Produto > Grupo Produto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_GRUPOPRODUTO_ADICIONAREDITAR = "regra.acesso.cadastro.produto.grupoproduto.adicionareditar";

	// Acao Produto > Grupo Produto > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_GRUPOPRODUTO_VISUALIZAR = "regra.acesso.cadastro.produto.grupoproduto.visualizar";

	// Acao Produto > Mix
	public final static String ACESSO_CADASTRO_PRODUTO_MIX = "regra.acesso.cadastro.produto.mix";

	// Acao Produto > Mix > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_MIX_ADICIONAREDITAR = "regra.acesso.cadastro.produto.mix.adicionareditar";

	// Acao Produto > Mix > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_MIX_VISUALIZAR = "regra.acesso.cadastro.produto.mix.visualizar";

	// Acao Produto > Produto
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO = "regra.acesso.cadastro.produto.produto";

	// Acao Produto > Produto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO_ADICIONAREDITAR = "regra.acesso.cadastro.produto.produto.adicionareditar";

	// Acao Produto > Produto > Editar
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO_EDITAR = "regra.acesso.cadastro.produto.produto.editar";

	// Acao Produto > Produto > Inserir
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO_INSERIR = "regra.acesso.cadastro.produto.produto.inserir";

	// Acao Produto > Produto > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO_VISUALIZAR = "regra.acesso.cadastro.produto.produto.visualizar";

	// Acao Produto > Tipo Produto
	public final static String ACESSO_CADASTRO_PRODUTO_TIPOPRODUTO = "regra.acesso.cadastro.produto.tipoproduto";

	// Acao Produto > Tipo Produto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_TIPOPRODUTO_ADICIONAREDITAR = "regra.acesso.cadastro.produto.tipoproduto.adicionareditar";

	// Acao Produto > Tipo Produto > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_TIPOPRODUTO_VISUALIZAR = "regra.acesso.cadastro.produto.tipoproduto.visualizar";

	// SERVICO - Regras de Permissão para Aba "Servico" em Cadastros
	// Acao Servico
	public final static String ACESSO_CADASTRO_SERVICO = "regra.acesso.cadastro.servico";

	// Acao Servico > Acordo Nivel Servico
	public final static String ACESSO_CADASTRO_SERVICO_ACORDONIVELSERVICO = "regra.acesso.cadastro.servico.acordonivelservico";

	// Acao Servico > Acordo Nivel Servico > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_ACORDONIVELSERVICO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.acordonivelservico.adicionareditar";
	
	// Acao Servico > Acordo Nivel Servico > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_ACORDONIVELSERVICO_VISUALIZAR = "regra.acesso.cadastro.servico.acordonivelservico.visualizar";
									
	// Acao Servico > Auto Texto
	public final static String ACESSO_CADASTRO_SERVICO_AUTOTEXTO = "regra.acesso.cadastro.servico.autotexto";

	// Acao Servico > Auto Texto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_AUTOTEXTO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.autotexto.adicionareditar";

	// Acao Servico > Auto Texto > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_AUTOTEXTO_VISUALIZAR = "regra.acesso.cadastro.servico.autotexto.visualizar";

	// Acao Servico > Item Configuracao
	public final static String ACESSO_CADASTRO_SERVICO_ITEM_CONFIGURACAO = "regra.acesso.cadastro.servico.itemconfiguracao";

	// Acao Servico > Item Configuracao > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_ITEM_CONFIGURACAO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.itemconfiguracao.adicionareditar";

	// Acao Servico > Item Configuracao > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_ITEM_CONFIGURACAO_VISUALIZAR = "regra.acesso.cadastro.servico.itemconfiguracao.visualizar";

	// Acao Servico > Prioridade
	public final static String ACESSO_CADASTRO_SERVICO_PRIORIDADE = "regra.acesso.cadastro.servico.prioridade";

	// Acao Servico > Prioridade > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_PRIORIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.servico.prioridade.adicionareditar";

	// Acao Servico > Prioridade > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_PRIORIDADE_VISUALIZAR = "regra.acesso.cadastro.servico.prioridade.visualizar";

	// Acao Servico > Tipo Chamado
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_CHAMADO = "regra.acesso.cadastro.servico.tipochamado";

	// Acao Servico > Tipo Chamado > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_CHAMADO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipochamado.adicionareditar";

	// Acao Servico > Tipo Chamado > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_CHAMADO_VISUALIZAR = "regra.acesso.cadastro.servico.tipochamado.visualizar";

	// Acao Servico > Tipo Impacto
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_IMPACTO = "regra.acesso.cadastro.servico.tipoimpacto";

	// Acao Servico > Tipo Impacto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_IMPACTO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipoimpacto.adicionareditar";

	// Acao Servico > Tipo Impacto > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_IMPACTO_VISUALIZAR = "regra.acesso.cadastro.servico.tipoimpacto.visualizar";

	// Acao Servico > Tipo Item Configuracao
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ITEM_CONFIGURACAO = "regra.acesso.cadastro.servico.tipoitemconfiguracao";

	// Acao Servico > Tipo Item Configuracao > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ITEM_CONFIGURACAO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipoitemconfiguracao.adicionareditar";

	// Acao Servico > Tipo Item Configuracao > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ITEM_CONFIGURACAO_VISUALIZAR = "regra.acesso.cadastro.servico.tipoitemconfiguracao.visualizar";

	// Acao Servico > Tipo Origem
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ORIGEM = "regra.acesso.cadastro.servico.tipoorigem";

	// Acao Servico > Tipo Origem > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ORIGEM_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipoorigem.adicionareditar";

	// Acao Servico > Tipo Origem > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ORIGEM_VISUALIZAR = "regra.acesso.cadastro.servico.tipoorigem.visualizar";

	// Acao Servico > Tipo Situacao Base Conhecimento
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_BASE_CONHECIMENTO = "regra.acesso.cadastro.servico.tiposituacaobaseconhecimento";

	// Acao Servico > Tipo Situacao Base Conhecimento > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_BASE_CONHECIMENTO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tiposituacaobaseconhecimento.adicionareditar";

	// Acao Servico > Tipo Situacao Base Conhecimento > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_BASE_CONHECIMENTO_VISUALIZAR = "regra.acesso.cadastro.servico.tiposituacaobaseconhecimento.visualizar";

	// Acao Servico > Tipo Situacao Chamado
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_CHAMADO = "regra.acesso.cadastro.servico.tiposituacaochamado";

	// Acao Servico > Tipo Situacao Chamado > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_CHAMADO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tiposituacaochamado.adicionareditar";

	// Acao Servico > Tipo Situacao Chamado > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_CHAMADO_VISUALIZAR = "regra.acesso.cadastro.servico.tiposituacaochamado.visualizar";

	// Acao Servico > Tipo Urgencia
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_URGENCIA = "regra.acesso.cadastro.servico.tipourgencia";

	// Acao Servico > Tipo Urgencia > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_URGENCIA_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipourgencia.adicionareditar";

	// Acao Servico > Tipo Urgencia > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_URGENCIA_VISUALIZAR = "regra.acesso.cadastro.servico.tipourgencia.visualizar";

	// USUARIO - Regras de Permissão para Aba "Usuario" em Cadastros
	// Acao Usuario
	public final static String ACESSO_CADASTRO_USUARIO = "regra.acesso.cadastro.usuario";

	// Acao Usuario > Agricola
	public final static String ACESSO_CADASTRO_USUARIO_AGRICOLA = "regra.acesso.cadastro.usuario.agricola";

	// Acao Usuario > Agricola > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_AGRICOLA_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.agricola.adicionareditar";

	// Acao Usuario > Agricola > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_AGRICOLA_VISUALIZAR = "regra.acesso.cadastro.usuario.agricola.visualizar";

	// Acao Usuario > Cadastro Carteira > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_CARTEIRA_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.carteira.adicionareditar";

	// Acao Usuario > Cadastro Carteira > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_CARTEIRA_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.carteira.visualizar";

	// Acao Usuario > Cadastro Filial > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_FILIAL_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.filiais.adicionareditar";

	// Acao Usuario > Cadastro Filial > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_FILIAL_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.filiais.visualizar";

	// Acao Usuario > Cadastro Hierarquia > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_HIERARQUIA_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.hierarquia.adicionareditar";

	// Acao Usuario > Cadastro Hierarquia > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_HIERARQUIA_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.hierarquia.visualizar";

	// Acao Usuario > Cadastro Profissional
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL = "regra.acesso.cadastro.usuario.cadastro.profissional";

	// Acao Usuario > Cadastro Profissional > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.profissional.adicionareditar";

	// Acao Usuario > Cadastro Profissional > Alterar Senha
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL_ALTERARSENHA = "regra.acesso.cadastro.usuario.cadastro.profissional.alterarsenha";

	// Acao Usuario > Cadastro Profissional > Editar Perfil
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL_EDITARPERFIL = "regra.acesso.cadastro.usuario.cadastro.profissional.editarperfil";

	// Acao Usuario > Cadastro Profissional > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.profissional.visualizar";

	// Acao Usuario > Cadastro Segmentos > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_SEGMENTOS_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.segmentos.adicionareditar";

	// Acao Usuario > Cadastro Segmentos > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_SEGMENTOS_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.segmentos.visualizar";

	// Acao Usuario > Cadastro Supervisores > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_SUPERVISORES_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.supervisores.adicionareditar";

	// Acao Usuario > Cadastro Supervisores > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_SUPERVISORES_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.supervisores.visualizar";

	// Acao Usuario > Cadastro Tipo Profissional > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_TIPOPROFISSIONAL_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.tipoprofissional.adicionareditar";

	// Acao Usuario > Cadastro Tipo Profissional > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_TIPOPROFISSIONAL_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.tipoprofissional.visualizar";

	// Acao Usuario > Departamento
	public final static String ACESSO_CADASTRO_USUARIO_DEPARTAMENTO = "regra.acesso.cadastro.usuario.departamento";

	// Acao Usuario > Departamento > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_DEPARTAMENTO_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.departamento.adicionareditar";
	
	// Acao Usuario > Departamento > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_DEPARTAMENTO_VISUALIZAR = "regra.acesso.cadastro.usuario.departamento.visualizar";

	// Acao Usuario > Grupo Usuario
	public final static String ACESSO_CADASTRO_USUARIO_GRUPO_USUARIO = "regra.acesso.cadastro.usuario.grupousuario";

	// Acao Usuario > Grupo Usuario > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_GRUPO_USUARIO_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.grupousuario.adicionareditar";

	// Acao Usuario > Grupo Usuario > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_GRUPO_USUARIO_VISUALIZAR = "regra.acesso.cadastro.usuario.grupousuario.visualizar";

	// Acao Usuario > Perfil Acesso
	public final static String ACESSO_CADASTRO_USUARIO_PERFILACESSO = "regra.acesso.cadastro.usuario.perfilacesso";

	// Acao Usuario > Perfil Acesso > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_PERFILACESSO_ADICIONAREDITAR  = "regra.acesso.cadastro.usuario.perfilacesso.adicionareditar";

	// Acao Usuario > Perfil Acesso > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_PERFILACESSO_VISUALIZAR = "regra.acesso.cadastro.usuario.perfilacesso.visualizar";

	// Acao Usuario > Venda
	public final static String ACESSO_CADASTRO_USUARIO_VENDA = "regra.acesso.cadastro.usuario.venda";

	// Acao Usuario > Venda > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_VENDA_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.venda.adicionareditar";

	// Acao Usuario > Venda > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_VENDA_VISUALIZAR = "regra.acesso.cadastro.usuario.venda.visualizar";

	// VENDA - Regras de Permissão para Aba "Venda" em Cadastros
	// Acao Venda
	public final static String ACESSO_CADASTRO_VENDA = "regra.acesso.cadastro.venda";

	// Acao Venda > Campanha
	public final static String ACESSO_CADASTRO_VENDA_CAMPANHA = "regra.acesso.cadastro.venda.campanha";

	// Acao Venda > Campanha > Adicionar/Editar
	public final static String ACESSO_CADASTRO_VENDA_CAMPANHA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.campanha.adicionareditar";

	// Acao Venda > Campanha > Consultar
	public final static String ACESSO_CADASTRO_VENDA_CAMPANHA_VISUALIZAR = "regra.acesso.cadastro.venda.campanha.visualizar";

	// Acao Venda > Condicao Pagamento
	public final static String ACESSO_CADASTRO_VENDA_CONDICAOPAGAMENTO = "regra.acesso.cadastro.venda.condicaopagamento";

	// Acao Venda > Condicao Pagamento > Adicionar/Editar
	public final static String ACESSO_CADASTRO_VENDA_CONDICAOPAGAMENTO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.condicaopagamento.adicionareditar";
}
