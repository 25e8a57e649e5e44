package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IParceiroConsulta extends IConsulta {
	/**
	 * Seleciona apenas os Parceiros com o nome ou nome fantasia como o nome informado
	 * @param nome
	 * @param porPalavra 
	 * @throws DAOException
	 */
	void nomeOuNomeFantasia(String nome, boolean porPalavra) throws DAOException;

	/**
	 * Seleciona apenas os Parceiros com o nome que foi informado
	 * Todas as informações devem ser informadas no atributo nome do parceiro
	 * Pode-se utilizar o caracter especial para fazer um filtro por palavra: *
	 * Exemplo: << selection.nome("Fulano De*i*o") >>
	 * @param nome
	 * @param soAtivos 
	 * @throws DAOException
	 */
	void nome(String nome, boolean soAtivos) throws DAOException;

	/**
	 * Seleciona os parceiros que possuem termo de débito cadastrado
	 *
	 * @param termo
	 * @throws DAOException 
	 */
	void termo(String termo) throws DAOException;
	
	/**
	 * Seleciona apenas os Parceiros com o cnpj que foi informado
	 * @param cnpj
	 * @param buscarExato 
	 * @throws DAOException
	 */
	void cnpj(String cnpj, boolean buscarExato) throws DAOException;

	/**
	 * Seleciona apenas os Parceiros com o cpf que foi informado
	 * @param cpf
	 * @param buscarExato 
	 * @throws DAOException
	 */
	void cpf(String cpf, boolean buscarExato) throws DAOException;

	/**
	 * Seleciona apenas os Parceiros com o RG que foi passada por parâmetro
	 * @param rg
	 * @throws DAOException
	 */
	void documentoIdentificacao(String rg) throws DAOException;

	/**
	 * Seleciona apenas os Parceiros com o endereço que foi passada por parâmetro
	 * @param logradouro
	 * @throws DAOException
	 */
	void logradouro(String logradouro) throws DAOException;

	/**
	 * Seleciona apenas os Parceiros com o bairro que foi passada por parâmetro
	 * @param bairro
	 * @throws DAOException
	 */
	void bairro(String bairro) throws DAOException;
	
	/**
	 * Adiciona um filtro na consulta de Parceiros, a partir do local filho
	 * Deve ser utilizado para o caso em que precisa-se dos  atributos de LOcal.nome e Local.codigo
	 */
	void local(ILocalConsulta filhos) throws DAOException;

	/**
	 * @param usuario
	 * @throws DAOException 
	 */
	void usuario(Usuario usuario) throws DAOException;
	
	/**
	 * Adiciona um filtro na consulta de Parceiros, a partir do usuário
	 * @param usuario
	 * @param matrizFilial: true -> Retorna somente a matriz; false  -> Retorna somente as filiais
	 * @throws DAOException
	 */
	void usuario(Usuario usuario, boolean matrizFilial) throws DAOException;
	
	/**
	 * Ordena os resultados se acordo com o atributo nome
	 * @throws DAOException 
	 */
	List listOrdenada() throws DAOException;
	
	/**
	 * Adiciona um filtro na consulta de Parceiros, a partir do usuarioResponsavel
	 * @param usuario
	 * @throws DAOException 
	 */
	void usuarioResponsavel(Usuario usuario) throws DAOException;

	/**
	 * Traz todos os Parceiros dependendo do idnAtivo do local
	 * Se o idnAtivo for TRUE irá trazer somente os Parceiros sem a flag de registro removido
	 * Se o idnAtivo for FALSE irá trazer somente os Parceiros que estão com a flag de registro removido
	 * @param idnAtivo
	 * @throws DAOException 
	 */
	List list(boolean idnAtivo) throws DAOException;
	
	/**
	 * Adiciona um distinct no projection do select
	 * @throws DAOException 
	 */
	void distinct() throws DAOException;

	/**
	 * Retornará somente os parceiros que tem em atendimentos
	 * @param consultaAtendimento
	 * @throws DAOException 
	 */
	void comAtendimento(IAtendimentoConsulta consultaAtendimento) throws DAOException;

	/**
	 * Adiciona um filtro a consulta para que sejá retornada os Parceiros que não estão com o nome passado .
	 * @param listaNomes
	 * @throws DAOException 
	 */
	void notIn(List listaNomes) throws DAOException;

	/**
	 * Adiciona à consulta as condições informadas unidas por OR
	 * @param condicoes
	 * @throws DAOException
	 */
	void or(List condicoes) throws DAOException;
	
	/**
	 * Traz os Parceiros por filial
	 * @param filial
	 * @throws DAOException 
	 */
	void filial(Local filial) throws DAOException;

	/**
	 * Traz os parceiros que não foram exportados para o ERP
	 * @param exportado
	 * @throws DAOException
	 */
	void exportadoERP(byte exportado) throws DAOException;

	/**
	 * Adiciona um filtro por tipo de parceiro
	 * @param sigla
	 * @throws DAOException 
	 */
	void sglTipoParceiro(String sigla) throws DAOException;

	/**
	 * Adiciona um filtro por tipo de parceiro
	 * @param sigla
	 * @param siglaPai
	 * @throws DAOException 
	 */
	void sglTipoParceiro(String sigla, String siglaPai) throws DAOException;
	
	/**
	 * Seleciona os parceiros pela UF
	 * @param uf
	 * @param porPalavra 
	 * @throws DAOException
	 */
	void uf(String uf, boolean porPalavra) throws DAOException;
	
	/**
	 * Seleciona os parceiros pelo nome da cidade
	 * @param cidade
	 * @param porPalavra 
	 * @throws DAOException
	 */
	void cidade(String cidade, boolean porPalavra) throws DAOException;
	
	/**
	 * Adiciona um filtro para trazer o parceiro que tem na tabela de parceiro a informação local preenchida com o parâmetro passado
	 * @param local
	 */
	void local(Local local);
	
	/**
	 * Seleciona apenas os Parceiros pelos fitros da classificação - Parceiro.codigo,Parceiro.nome,Parceiro.cidade,Parceiro.local,Parceiro.uf
	 * @param local
	 */
	void local(String local);
	
	/**
	 * Seleciona os parceiros que possuem o nome fantasia cadastrado
	 *
	 * @param nomeFantasia
	 * @throws DAOException 
	 */
	void nomeFantasia(String nomeFantasia) throws DAOException;
	
	/**
	 * Busca um parceiro somente pela sigla do tipo situacao aprovação
	 * @param sgl
	 * @throws DAOException 
	 */
	void sglSituacaoAprovacao(String sgl) throws DAOException;
	
	/**
	 * Adiciona um filtro na consulta , a partir do da situacao cadastral do parceiro
	 */
	void situacao(Byte situacao);
	
	/**
	 *Adiciona um filtro na consulta , a partir do tipo de pessoa do parceiro ex: 'J' para juridica e 'F' para física
	 * @param Parceiro.tipoPessoa = tipoPessoa
	 */
	void tipoPessoa(String tipoPessoa);
	
	/**
	 * Adiciona um filtro para trazer o parceiro que tem na tabela de parceiro a informação unidadeFederativa preenchida com o parâmetro passado
	 * @param unidadeFederativa
	 * 
	 */
	void unidadeFederativa(UnidadeFederativa unidadeFederativa) ;
	
	
	/**
	 * Adiciona um filtro para trazer o parceiro que tem na tabela de parceiro a informação cidade preenchida com o parâmetro passado
	 * @param cidade
	 */

	void cidade(Cidade cidade);
	
	/**
	 * Adiciona um filtro para trazer o parceiro que tem na tabela de parceiro a informação classificação parceiro preenchida com o parâmetro passado
	 * @param classificacaoParceiro
	 */
	 void classificacaoParceiro(ClassificacaoParceiro classificacaoParceiro);
	 
 
	/**
	 * Adiciona um filtro para trazer o parceiro com a data da última atualização no período informado
	 * @param dataInicial
	 * @param dataFinal
	 */
	void periodoUltimaAtualizacao(Date dataInicial, Date dataFinal);
	
	/**
	 * Adiciona um filtro para trazer o parceiro que tem na tabela de parceiro com o grupo documento preenchida com o parâmetro passado
	 * @param grupoDocumento
	 * @throws DAOException
	 */
	void grupoDocumento(GrupoDocumento grupoDocumento) throws DAOException;

	/**
	 * Seleciona apenas os Parceiros com o tipo de identificacao passada por parâmetro
	 * @param tipoIdentificacao
	 */
	void tipoIdentificacao(String tipoIdentificacao) throws DAOException;

	/**
	 * Adiciona um filtro para trazer o parceiro que tem na tabela de parceiro o tipo preenchido com o parâmetro passado
	 * @param tipoParceiro
	 * @throws DAOException
	 */
	void tipoParceiro(TipoParceiro tipoParceiro) throws DAOException;

	/**
	 * Retornar os tipos de situação de cadastro
	 * @param tipos
	 */
	void tipoSituacaoCadastro(TipoSituacaoCadastro[] tipos);

	/**
	 * Adiciona um filtro para trazer o parceiro que tem na tabela de parceiro a informação matrícula preenchida com o parâmetro passado
	 * @param matricula
	 * @throws DAOException
	 */
	void matricula(String matricula, boolean porPalavra) throws DAOException;
}
