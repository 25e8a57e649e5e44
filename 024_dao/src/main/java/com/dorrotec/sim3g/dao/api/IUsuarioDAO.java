/*
 * Extends IDAO and IEntidadeVinculoAnonimizavelDAO with Usuario queries: lookups keyed by related
 * entities such as Local, TabelaPreco, TipoUsuario, ControleCota, Pesquisa and Veiculo, hierarchy
 * and supervisor searches, login finders, count queries that take Filtro arrays, and many getList
 * overloads that page results and let the caller pick the element class. Paged queries return
 * either a raw List or a SearchReturn. Some declare DAOException or Exception and others declare
 * none, so callers must handle each signature's checked exceptions on their own terms.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.util.api.Filtro;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IUsuarioDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

	/**
	 * busca is overloaded on Local, TabelaPreco and ParametroProdutivCusto, so a literal null
	 * argument does not compile because the call is ambiguous.
	 */
	public List busca(Local local) throws DAOException;

	public List busca(TabelaPreco tabelaPreco) throws DAOException;

	public List busca(ParametroProdutivCusto parametroProdutivCusto) throws DAOException;

	public List buscaAtivos() throws DAOException;

	public List buscaComInfoHierarquia(Local local, Usuario usuario) throws DAOException;

	public List buscaCriadorDePesquisa(Usuario usuario) throws DAOException;

	public List buscaMensagemUsuarioPermissao(Usuario usuario) throws DAOException;

	public List buscaPelaLocalTabelaPreco(TabelaPreco tabelaPreco) throws DAOException;

	public List buscaPorTermoComImagem(Usuario usuario, String termo, Class classe) throws DAOException;

	public List buscaPorTipoUsuario(TipoUsuario tipoUsuario) throws DAOException;

	/**
	 * Unlike buscaPorTipoUsuario above, this method declares no checked exception.
	 */
	public List buscaPorTipoUsuarioEIdnPadrao(TipoUsuario tipoUsuario);

	public List buscaPossivelRemetente(Usuario usuario) throws DAOException;

	/**
	 * Takes two Date bounds and declares no checked exception.
	 */
	public List buscaRemetentes(Usuario usuario, Date dataSimulacao, Date dataVencimento);

	public List buscaSemLocal(Local local) throws DAOException;

	public List buscaSupervisores(boolean ativo) throws DAOException;

	public List buscaSupervisoresPorUsuario(Usuario usuario) throws DAOException;

	public List buscaSupervisoresSemCota(ControleCota controleCota) throws DAOException;

	/**
	 * Returns one Usuario for a name string and declares no checked exception.
	 */
	public Usuario buscaUsuarioContaOutlook(String nome);

	public List buscaUsuarioListDeUmUnicoTipo(TipoUsuario tipoUsuario, Parceiro parceiroIntegracao) throws DAOException;

	/**
	 * incluirExSuperior is a boxed Boolean and may be null. The longer overload below adds
	 * comsuperior and a Filtro array.
	 */
	public List buscaUsuarioPorHierarquia(Usuario usuario, byte tipo, Boolean incluirExSuperior) throws DAOException;

	public List buscaUsuarioPorHierarquia(Usuario usuario, byte tipo, Boolean incluirExSuperior, Boolean comsuperior, Filtro[] f) throws DAOException;

	/**
	 * These two omit public, which is implicit for interface methods, so they are as visible as
	 * the rest.
	 */
	List buscaUsuariosPorPesquisa(Pesquisa pesquisa) throws DAOException;

	List buscaUsuariosPorVeiculo(Veiculo veiculo) throws DAOException;

	public List buscaUsuariosSemCota(ControleCotaSupervisor controleCotaSupervisor) throws DAOException;

	public List buscarUsuarioPorTipoUsuario(long id);

	/**
	 * Most count* methods return a List rather than a number; only countUsuariosSemClientes
	 * returns an int.
	 */
	List countClientesProspects(String query, Filtro[] filtrosNotOk, Usuario usuario, boolean manterTudo);

	/**
	 * countFiliais, countPerfilAcesso and countUsuariosSemClientes share one parameter list:
	 * local, query, cliente, filtrosNotOk and getClientes.
	 */
	List countFiliais(Long local, String query, boolean cliente, Filtro[] filtrosNotOk, boolean getClientes);

	List countLocais(String query, Filtro[] filtrosNotOk, Usuario usuario, boolean manterTudo);

	List countPerfilAcesso(Long local, String query, boolean cliente, Filtro[] filtrosNotOk, boolean getClientes);

	int countUsuariosSemClientes(Long local, String query, boolean cliente, Filtro[] filtrosNotOk, boolean getClientes);

	/**
	 * findByLogin and findByLoginAtivo each return one Usuario for a login string and declare
	 * DAOException.
	 */
	public Usuario findByLogin(String args) throws DAOException;

	public Usuario findByLoginAtivo(String login) throws DAOException;

	/**
	 * Takes filtrosOk where the count methods take filtrosNotOk, plus the logged-in Usuario and
	 * two booleans.
	 */
	List findByStringAndFiltros(String query, Filtro[] filtrosOk, boolean manterFiliais, Usuario usuarioLogado, boolean getClientes);

	public int getCountComEmail(String nome);

	/**
	 * Shares its eight filters with the getList overload that begins with Long perfil, which adds
	 * pagina, tamanho and classe, so a caller can count and then page with the same arguments.
	 */
	int getCountUsuario(Long perfil, String nome, String idnPadrao, String email, Date firstDate, Date lastDate, Long[] empresas, Byte[] parcela);

	/**
	 * Returns a Set, so each id appears at most once.
	 */
	Set<Long> getIdsUsuariosComIdnPadrao();

	/**
	 * getList has eight overloads, and Java picks one by argument types and order. String fields,
	 * Long[] or Set<Long>, and the position of the int paging values must match the intended one
	 * exactly. The first three return SearchReturn and the rest return a raw List.
	 */
	public SearchReturn getList(String nome, String login, String email, Long[] perfis, Byte[] ativos, int pagina, int tamanho, Class classe) throws Exception;

	/**
	 * Here perfil is a primitive long and cannot be null, while the next overload takes a boxed
	 * Long perfil and perfil2.
	 */
	public SearchReturn getList(String nome, String login, Byte[] ativos, long perfil, int pagina, int tamanho, Set<Long> idPerfilPermissao, Class classe);

	public SearchReturn getList(String nome, String login, Byte[] ativos, Set<Long> empresas, Long perfil, Long perfil2, int pagina, int tamanho, Class classe) throws Exception;

	public List getList(Long perfil, String nome, String idnPadrao, String email, Date firstDate, Date lastDate, Long[] empresas, Byte[] parcela, int pagina, int tamanho, Class classe);

	public List getList(String nome, String login, String email, Long[] perfis, Set<Long> idPerfilPermissao, Class classe);

	public List getList(String nome, String login, Byte[] ativos, int pagina, int tamanho, Set<Long> idPerfilPermissao, Long perfil, Class classe);

	public List getList(String nome, Set<Long> idPerfilPermissao, Long[] perfis, String email, Byte[] parcela, Class classe);

	/**
	 * Declares Exception, like two of the SearchReturn overloads, so callers must catch or rethrow
	 * a general Exception.
	 */
	public List getList(String nome, Byte[] ativos, Set<Long> empresas, Long perfil, int idx, int tamanho, Class classe) throws Exception;

	public List getListAgendamentoAniversario(Class classe);

	/**
	 * inicio is a String here, separate from the int pagina and tamanho used for paging.
	 */
	public List getListComEmail(String nome, String login, String email, String inicio, int pagina, int tamanho, Class classe);

	/**
	 * veiculo is a primitive long id rather than a Veiculo entity as in buscaUsuariosPorVeiculo,
	 * and the result comes back wrapped in SearchReturn.
	 */
	public SearchReturn getListComVeiculo(long veiculo, String nome, boolean motorista, Long[] perfis, Long[] matrizes, int inicio, int tamanho, Class classe);

	public List getListComboTO(String nome, Usuario supervisor, Class classe);

	/**
	 * Takes a primitive long id and declares no checked exception, unlike findByLogin.
	 */
	public Usuario getUsuario(long id);

	/**
	 * Takes the parameters of the getList overload with ativos, pagina, tamanho,
	 * idPerfilPermissao, perfil and classe, minus perfil, but returns SearchReturn instead of a
	 * List.
	 */
	public SearchReturn getUsuarioList(String nome, String login, Byte[] ativos, int pagina, int tamanho, Set<Long> idPerfilPermissao, Class classe);

	/**
	 * Returns a typed List of TipoAprovacaoUsuario for a primitive long codigoWS.
	 */
	public List<TipoAprovacaoUsuario> getUsuarioPorTipoAprovacao(long codigoWS);
}
