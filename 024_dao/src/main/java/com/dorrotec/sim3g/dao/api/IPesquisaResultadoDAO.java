/*
 * Contract for PesquisaResultado queries: lists per Pesquisa with an optional Usuario and date
 * window, and filtered searches over sets of pesquisa, usuario and local ids within one empresa.
 * It also counts responses per Local, Parceiro, Usuario or filter string, and finds the earliest
 * start and latest end dates for a Pesquisa. Some methods declare plain Exception instead of
 * DAOException and some declare none, so callers must handle each one by its own signature.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;
import java.util.Set;

public abstract interface IPesquisaResultadoDAO extends IDAO {
	public abstract List busca(Pesquisa pesquisa, Date dataInicio, Date dataFim) throws DAOException;
	public abstract List busca(Pesquisa pesquisa, Date dataInicio, Date dataFim, Usuario usuario) throws DAOException;
	/**
	 * The first declaration takes a boxed, nullable Long idParceiro and a primitive long
	 * idEmpresa, and the second, filtroSearch, searches by filter string within one empresa.
	 */
	List<PesquisaResultado> buscaPesquisaResultadoPorPesquisaEUsuario(Set<Long> idsPesquisa, Set<Long> idsUsuario, Set<Long> idsLocal, Date dataInicio, Date dataFim, long idEmpresa, Long idParceiro, String ordenacao, String pesquisaResultadoFiltro) throws Exception;	List<PesquisaResultado> filtroSearch(String pesquisaResultadoFiltro, long idEmpresa) throws Exception; 
	/**
	 * filtroAvancadoSearch drops idParceiro and calls its sort argument order, and the two
	 * countQuantidadeDeRespostas overloads after it declare no exception.
	 */
	List<PesquisaResultado> filtroAvancadoSearch(Set<Long> idsPesquisa, Set<Long> idsUsuario, Set<Long> idsLocal, Date dataInicio, Date dataFim, long idEmpresa, String order, String pesquisaResultadoFiltro) throws Exception;	int countQuantidadeDeRespostas(Pesquisa pesquisa, Local local);	int countQuantidadeDeRespostas(Pesquisa pesquisa, Parceiro parceiro);
	public abstract List<PesquisaResultado> buscaPesquisaResultadoPorPesquisaEUsuarioECriptografiaNaoCancelados(Pesquisa pesquisa, Long idUsuario, String criptografia);
	/**
	 * buscaMenorDataInicio and buscaMaiorDataFim return Date objects, and the count by pesquisa
	 * takes a boxed Long id.
	 */
	public abstract List busca(Usuario usuario, Byte t_120, Date serverTimeDate) throws DAOException;	public abstract Date buscaMenorDataInicio(Pesquisa pesquisa) throws DAOException;	public abstract Date buscaMaiorDataFim(Pesquisa pesquisa) throws DAOException;	public abstract List buscaPesquisaResultadoPorPesquisa(Pesquisa pesquisa) throws DAOException;	public abstract int buscaPesquisaResultadoPorPesquisaCount(Long idPesquisa) throws DAOException;
	List buscaPesquisaResultadoPorPesquisaEUsuarioHierarquia(Pesquisa pesquisa, List<Usuario> todosUsuariosAcessados) throws DAOException;	int countQuantidadeDeRespostas(Pesquisa pesquisa, Usuario usuario) throws Exception;
	/**
	 * getCount takes the same nine arguments as buscaPesquisaResultadoPorPesquisaEUsuario,
	 * including ordenacao, and returns an int.
	 */
	int getCount(Set<Long> idsPesquisa, Set<Long> idsUsuario, Set<Long> idsLocal, Date dataInicio, Date dataFim, long idEmpresa, Long idParceiro, String ordenacao, String pesquisaResultadoFiltro) throws Exception;	int countQuantidadeDeRespostas(Pesquisa pesquisa, String pesquisaResultadoFiltro) throws Exception;
}
