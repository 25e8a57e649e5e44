package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PesquisaResultadoValidacao;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implementação de IPesquisaResultadoDAO Pocket
 */
public class PesquisaResultadoDAO extends PocketDAO implements IPesquisaResultadoDAO {
	
	/**
	 * The superclass constructor may throw DAOException, so creating this DAO can fail.
	 */
	public PesquisaResultadoDAO() throws DAOException {
		super();
	}

	/**
	 * Binds this DAO to PesquisaResultado; the inherited PocketDAO operations work on that entity
	 * type.
	 */
	public Class getAcessedClass() {
		return PesquisaResultado.class;
	}
	
	/**
	 * A new validator is built on every call, so no validator state is shared between calls.
	 */
	public EntityValidator getValidador() {
		return new PesquisaResultadoValidacao();
	}
	
	/**
	 * Retorna uma lista de PesquisaResultado a partir de um Pesquisa, código para acesso 
	 * ao banco de dados e um usuário.
	 * @param pesq Pesquisa que será consultada.
	 * @param idUsuario Id do proprietário.
	 * @param criptografia código para acesso ao banco de dados.
	 * @return Lista de PesquisaResultado.
	 */
	public List<PesquisaResultado> buscaPesquisaResultadoPorPesquisaEUsuarioECriptografiaNaoCancelados(
			Pesquisa pesq, Long idUsuario, String criptografia) {
		return null;
	}
	
	/**
	 * Retorna a quantidade de respostas de uma Pesquisa a partir de um código para acesso 
	 * ao banco de dados.
	 * @param pesq Pesquisa que será consultada.
	 * @param criptografia código para acesso ao banco de dados.
	 * @return Quantidade de respostas.
	 */
	public int countQuantidadeDeRespostas(Pesquisa pesq, String criptografia)
			throws Exception {
		return 0;
	}
	
	public int countQuantidadeDeRespostas(Pesquisa pesq, Usuario usuario) {
		return 0;
	}
	
	public int countQuantidadeDeRespostas(Pesquisa pesq, Parceiro parceiro) {
		return 0;
	}
	
	public int countQuantidadeDeRespostas(Pesquisa pesq, Local local) {
		return 0;
	}
	
	/**
	 * Retorna uma lista de PesquisaResultado a partir de termo
	 * @param term termo que será consultado.
	 * @param id codigo para acesso ao banco de dados.
	 * @return Lista de PesquisaResultado.
	 */
	@Override
	public List<PesquisaResultado> filtroSearch(String term, long id)
			throws Exception {
		return null;
	}
	
	/**
	 * Retorna uma lista de PesquisaResultado a partir da pesquisa avançada
	 * @param idsLocal ids dos locais que serão consultados.
	 * @param idsCliente ids dos clientes que serão consultados.
	 * @param idsProfissional ids dos profissionais que serão consultados.
	 * @param respostasDe consulta
	 * @param respostasAte consulta
	 * @param idParent codigo para acesso ao banco de dados.
	 * @return Lista de PesquisaResultado.
	 */
	@Override
	public List<PesquisaResultado> filtroAvancadoSearch(Set<Long> idsLocal,
			Set<Long> idsCliente, Set<Long> idsProfissional, Date respostasDe, Date respostasAte,
			long idParent, String numero, String termo) throws Exception {
		return null;
	}
	
	/**
	 * Retorna uma lista de PesquisaResultado a partir da pesquisa simples
	 * @param idsLocal ids dos locais que serão consultados.
	 * @param idsCliente ids dos clientes que serão consultados.
	 * @param idsProfissional ids dos profissionais que serão consultados.
	 * @param respostasDe consulta
	 * @param respostasAte consulta
	 * @param idParent codigo para acesso ao banco de dados.
	 * @param idUsuario user logado
	 * @return Lista de PesquisaResultado.
	 */
	@Override
	public List<PesquisaResultado> buscaPesquisaResultadoPorPesquisaEUsuario(
			Set<Long> idsLocal, Set<Long> idsCliente, Set<Long> idsProfissional,
			Date respostasDe, Date respostasAte, long idParent, Long idUsuario, String numero, String termo) throws Exception {
		return null;
	}
	
	/**
	 * Conta a quantidade de PesquisaResultado de acordo com os filtros informados.
	 * @param idsLocal ids dos locais que serão consultados.
	 * @param idsCliente ids dos clientes que serão consultados.
	 * @param idsProfissional ids dos profissionais que serão consultados.
	 * @param respostasDe consulta
	 * @param respostasAte consulta
	 * @param idParent codigo para acesso ao banco de dados.
	 * @param idUsuario user logado
	 * @return Quantidade de PesquisaResultado.
	 */
	@Override
	public int getCount(Set<Long> idsLocal, Set<Long> idsCliente, Set<Long> idsProfissional,
			Date respostasDe, Date respostasAte, long idParent, Long idUsuario, String numero, String termo) throws Exception {
		return 0;
	}
	
	public Date buscaMenorDataInicio(Pesquisa pesquisa) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}

	public Date buscaMaiorDataFim(Pesquisa pesquisa) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}

	/**
	 * Filters in memory the results already held by the survey, keeping those whose owner is in
	 * usuarioList. The order of the survey's list is kept. An empty usuarioList gives an empty
	 * list, and a null result list from the survey fails at bList.size().
	 */
	public List buscaPesquisaResultadoPorPesquisaEUsuarioHierarquia(
			Pesquisa pesq, List<Usuario> usuarioList) throws DAOException {
		//Retorna os resultados completos da pesquisa
		List bList = buscaPesquisaResultadoPorPesquisa( pesq );
		
		// Sized to the full list because at most every result is kept.
		List retorno = new ArrayList(bList.size());
		for (Iterator iterator = bList.iterator(); iterator.hasNext();) {
			PesquisaResultado pr = (PesquisaResultado) iterator.next();
			// Verificação para a resposta não ser desconsiderada do relatório de acordo com o usuário
			Usuario usuario = pr.getUsuario();
			// Membership is decided by EntityListUtils.contains rather than List.contains, so
			// users match by that utility's rule.
			if ( EntityListUtils.contains( usuario, usuarioList ) ){
				retorno.add(pr);
			}
		}
		return retorno;
	}

	/**
	 * No query is made here; this returns whatever the survey entity's getter returns, including
	 * null.
	 */
	public List buscaPesquisaResultadoPorPesquisa(Pesquisa pesq)
			throws DAOException {
		return pesq.getPesquisaResultadoList();
	}

	public List busca(Pesquisa pesq, Date dtInicio, Date dtFim, Usuario usuarioLogado)
			throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}

	public List busca(Pesquisa pesq, Date dtInicio, Date dtFim)
			throws DAOException {
		// Same query as the four-argument busca, with no logged user.
		return busca( pesq, dtInicio, dtFim, null );
	}

	public List busca(Usuario usuarioLogado, Byte status, Date dtNow)
			throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}

	/**
	 * Only a PesquisaResultado is accepted; any other IPrimaryKey fails the cast with
	 * ClassCastException.
	 */
	@Override
	public void remove(IPrimaryKey idProperty) throws DAOException {
		PesquisaResultado pesquisaResultado = (PesquisaResultado) idProperty;
		// A null or empty answer list goes straight to removing the parent.
		if ( pesquisaResultado.getPesqPergResultadoList() != null && pesquisaResultado.getPesqPergResultadoList().size() > 0 ){
			for (Iterator it = pesquisaResultado.getPesqPergResultadoList().iterator(); it.hasNext();) {
				PesquisaPergResultado pr = (PesquisaPergResultado) it.next();
				// Each answer is removed through the DAO that DAOFactory returns for
				// PesquisaPergResultado, before the parent is removed. A DAOException here stops
				// the loop, and the parent is not removed.
				DAOFactory.getDao(PesquisaPergResultado.class).remove(pr);
			}
		}
		super.remove( pesquisaResultado );
	}

	@Override
	public int buscaPesquisaResultadoPorPesquisaCount(final Long idPesquisa) throws DAOException {
		return 0;
	}
}
