package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Listener de LocalFacade.
 */
public interface ILocalFacadeListener {

	/**
	 * Atualiza a lista de cidades na memória do estado
	 * 
	 * @param list Lista de dados
	 * 
	 */
	void atualizaCidadeList(List<ComboTO> list);

	/**
	 * Atualiza o combo de cidades com as cidades de uma uf especificada
	 * 
	 * @param list Lista de cidades
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaCidades(List<ComboTO> list) throws Exception;

	/**
	 * Atualiza o combo de profissionais na comissão
	 * 
	 * @param profissionais Lista de profissionais do local
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaComissaoProfissionais(List<ComboTO> profissionais) throws Exception;

	/**
	 * Atualiza o combo de filiais na comissão
	 * 
	 * @param filiais Filiais dos locais que possuem profissionais associados
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaComissaoFiliais(List<ComboTO> filiais) throws Exception;

	/**
	 * Atualiza a lista de tipos de local possíveis
	 * 
	 * @param list Lista de tipos de local possíveis
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaTipoLocais(List<ComboTO> list) throws Exception;

	/**
	 * Atualiza a referência que está sendo manipulada no modal de referências
	 * 
	 * @param referencia Referência que está sendo manipulada
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaReferencia(TableTO referencia) throws Exception;

	/**
	 * Atualiza a lista de comissões do cliente
	 * 
	 * @param listaComissoes Lista de comissões do cliente
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaComissoes(List<TableTO> listaComissoes) throws Exception;

	/**
	 * Atualiza a lista de locais
	 * 
	 * @param locais Lista de locais
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaLocais(List<TableTO> locais) throws Exception;

	/**
	 * Atualiza o combo de profissionais no formulário
	 * 
	 * @param list Lista de profissionais do local
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaProfissionais(List<ComboTO> list) throws Exception;

	/**
	 * Atualiza a lista de referências do cliente
	 * 
	 * @param list Lista de referências do cliente
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaReferencias(List<TableTO> list) throws Exception;

	/**
	 * Atualiza a tipologia do cliente
	 *
	 * @param tipologia Tipologia do cliente
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaTipologias(List<ComboTO> tipologia) throws Exception;

	/**
	 * Atualiza o email que está sendo manipulado no modal de emails
	 * 
	 * @param email Email que está sendo manipulado
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaEmail(EmailTO email) throws Exception;

	/**
	 * Atualiza o telefone que está sendo manipulado no modal de telefones
	 * 
	 * @param telefone Telefone que está sendo manipulado
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaTelefone(TelefoneTO telefone) throws Exception;

	/**
	 * Atualiza o contato que está sendo manipulado no modal de contatos
	 * 
	 * @param contato Contato que está sendo manipulado
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaContato(TableTO contato) throws Exception;

	/**
	 * Atualiza a lista de contatos do local
	 * 
	 * @param contatos Lista de contatos do local
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaContatos(List<TableTO> contatos) throws Exception;

	/**
	 * Atualiza o email padrão dos emails do local
	 * 
	 * @param emailPadrao Email padrão dos emails do locais
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaEmailPadrao(EmailTO emailPadrao) throws Exception;

	/**
	 * Atualiza a lista de emails do local
	 * 
	 * @param emails Lista de emails do local
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaEmails(List<TableTO> emails) throws Exception;

	/**
	 * Atualiza a lista de telefones do cliente
	 * 
	 * @param telefones Lista de telefones do cliente
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaTelefones(List<TableTO> telefones) throws Exception;

	/**
	 * Receives the UF options for the state combo. Unlike most update callbacks here, it declares
	 * no checked exception, so implementations cannot throw one.
	 */
	void atualizaUFs(List<ComboTO> ufs);

	/**
	 * Receives the initial data for the location form as one object. Like atualizaUFs, it declares
	 * no checked exception.
	 */
	void atualizaDadosIniciais(DadosIniciaisCadastroLocalTO dadosIniciais);

	/**
	 * Atualiza o telefone padrão dos telefones do local
	 * 
	 * @param telefonePadrao Tefefone padrão dos telefones do local
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaTelefonePadrao(TelefoneTO telefonePadrao) throws Exception;

	/**
	 * Remove o email padrão dos emails do locais
	 * 
	 */
	void removerEmailPadrao();

	/**
	 * Remove o telefone padrão dos telefones dos locais
	 * 
	 */
	void removerTelefonePadrao();

	/**
	 * Takes no data and may throw any exception. The reference type list itself arrives through
	 * atualizaTipoReferenciaList.
	 */
	void buscaTipoReferenciaList() throws Exception;

	/**
	 * Receives the reference type options as ComboTO entries, like the other combo updates. It
	 * declares no checked exception.
	 */
	void atualizaTipoReferenciaList(List<ComboTO> tipoReferenciaList);

	/**
	 * Atualiza o combo de Lista de locais na aba de pesquisa
	 * 
	 * @param todos Lista de locais da pesquisa
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaPesquisaLocais(List<TableTO> todos) throws Exception;

	/**
	 * Atualiza o combo de tabela de preço na pesquisa
	 * 
	 * @param list Lista de dados
	 */
	void atualizaPesquisaTabelaPreco(List<ComboTO> list);

	/**
	 * Atualiza o combo de condição de pagamento na pesquisa
	 * 
	 * @param list Lista de dados
	 */
	void atualizaPesquisaCondicaoPagamento(List<ComboTO> list);

	/**
	 * Atualiza o combo de profissional na pesquisa
	 * 
	 * @param list Lista de dados
	 */
	void atualizaPesquisaProfissional(List<ComboTO> list);

	/**
	 * Atualiza o combo de filiais na pesquisa
	 * 
	 * @param list Lista de dados
	 */
	void atualizaPesquisaFilial(List<ComboTO> list);

	/**
	 * Atualiza o combo de tipo de cobrança na pesquisa
	 * 
	 * @param list Lista de dados
	 */
	void atualizaPesquisaTipoCobranca(List<ComboTO> list);

	/**
	 * Atualiza os combos de filiais
	 * 
	 * @param filiais Lista de filiais
	 * @param locaisFilial Lista de locais das filiais
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaFiliais(List<ComboTO> filiais, List<ComboTO> locaisFilial) throws Exception;

	/**
	 * Atualiza o combo de segmentos
	 * 
	 * @param segmentos Lista de segmentos
	 * @throws Exception Erro em qualquer atualização
	 */
	void atualizaSegmentos(List<ComboTO> segmentos) throws Exception;

	/**
	 * Atualiza o combo de tipo de cobrança no formulário
	 * 
	 * @param list Lista de dados
	 */
	void atualizaTipoCobrancaList(List<ComboTO> list);

	/**
	 * Atualiza o combo de condição de pagamento do formulário
	 * 
	 * @param list Lista de dados
	 */
	void atualizaCondicaoPagamentoList(List<ComboTO> list);

	/**
	 * Atualiza o combo de tabela de preço do formulário
	 * 
	 * @param list Lista de dados
	 */
	void atualizaTabelaPrecoList(List<ComboTO> list);

	/**
	 * Atualiza a condição de pagamento selecionada no formulário
	 * 
	 * @param to Dados preenchidos
	 */
	void atualizaCondicaoPagamento(ComboTO to);

	/**
	 * Atualiza o tipo de cobranças selecionada no formulário
	 * 
	 * @param to Dados preenchidos
	 */
	void atualizaTipoCobranca(ComboTO to);

	/**
	 * Atualiza a tabela de preços selecionada no formulário
	 * 
	 * @param to Dados preenchidos
	 */
	void atualizaTabelaPreco(ComboTO to);

	/**
	 * Receives the rural producer state registration and the incideIcmsComplObra flag in a single
	 * call, so an implementation gets both values together. Interface methods are public anyway,
	 * so the modifier changes nothing.
	 */
	public void atualizaInscricaoEstadualProdutorRural(String inscricaoEstadualProdutorRural,
			boolean incideIcmsComplObra);

	/**
	 * Receives a single ParceiroRotaTO item rather than a list. As with the method above, the
	 * public modifier is implicit for interface methods.
	 */
	public void atualizaItemParceiroRota(ParceiroRotaTO itemParceiroRota);

}
