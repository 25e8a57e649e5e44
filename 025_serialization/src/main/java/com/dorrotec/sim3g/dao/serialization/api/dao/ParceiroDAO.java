/*
 * Reads Parceiro (partner) records for the PocketDAO serialization layer. Most lookups ask the
 * TipoParceiro DAO from DAOFactory for a type by its sigla and then walk that type's
 * ParceiroTipoParceiro links to collect partners, rather than querying partners directly. The name
 * and matricula searches instead run a case-insensitive Search through the inherited manager and
 * keep only partners linked to the "CLI" type. The combo methods turn partners into ComboTO pairs
 * of PK and name.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.ParceiroValidacao;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.Filtro;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ParceiroDAO extends PocketDAO implements IParceiroDAO {

	public ParceiroDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return Parceiro.class;
	}

	public EntityValidator getValidador() {
		return new ParceiroValidacao();
	}

	/**
	 * The partner list is built from the in-memory links of the type found by sigla. A partner
	 * appears once per link, in link order, so a partner linked twice to the same type would be
	 * listed twice.
	 */
	public List findParceiroByTipoParceiro(Usuario usuario, Byte idnEnviaClient, String tipoParceiro) throws DAOException {
			// The type DAO is fetched from the factory on each call rather than held in a field.
			ITipoParceiroDAO tpDao = (ITipoParceiroDAO)DAOFactory.getFactory().getDaoByEntity(TipoParceiro.class);
			TipoParceiro tp = tpDao.findBySigla(tipoParceiro);
			
			// An unknown sigla is an error here and raises DAOException with the
			// "exception.dao.registrofaltando" key. buscaParceiroListTipoFabricante and
			// busca(String, boolean) instead return an empty list in that case.
			if(tp == null)
				throw new DAOException("exception.dao.registrofaltando", new Object[]{"Parceiro", "Tipo de Parceiro com sigla = " + tipoParceiro});
			
			List parceiros = null;
			
			// A type whose link list is null yields an empty list rather than an exception.
			if(tp.getParceiroTipoParceiroList()==null)
				parceiros = new ArrayList(0);
			else {
				List<ParceiroTipoParceiro> tipos = tp.getParceiroTipoParceiroList();
				parceiros = new ArrayList(0);
				for (ParceiroTipoParceiro tipo : tipos) {
					parceiros.add(tipo.getParceiro());
				}
			}

		return parceiros;
	}
	
	
	/**
	 * Returns the partners whose nomeParceiro matches nome and that carry the "CLI" type. Matching
	 * is done in two stages: a case-insensitive search on the name, followed by a check of each
	 * hit's type links.
	 */
	public List buscaParceirosClientesPorNome(String nome, Usuario usuarioLogado, boolean parcial, byte idnEnviaClient) throws DAOException
	{
		try {
			// A null or empty name skips the search entirely and returns every "CLI" partner, so
			// "" behaves as "all clients" rather than "no match".
			if (nome == null || nome.length() == 0) {
				return findParceiroByTipoParceiro(null, null, "CLI");
			}
	
			Search search = manager.createSearch();
	
			// parcial is passed through to CriterionUtil.ilike, which decides whether a partial
			// match is allowed on nomeParceiro.
			search.add(CriterionUtil.ilike("nomeParceiro", nome, parcial));
	
			List parceiros = search.list();
	
			// The "CLI" type is looked up once, after the search, and reused for every candidate.
			TipoParceiro cliente = ((ITipoParceiroDAO)DAOFactory.getDao(TipoParceiro.class)).findBySigla("CLI");
	
			List resultado;
	
			resultado = new ArrayList(0);
			for (Iterator iterator = parceiros.iterator(); iterator.hasNext();) {
				Parceiro p = (Parceiro) iterator.next();
				List<ParceiroTipoParceiro> tipos = p.getParceiroTipoParceiroList();
				// The candidate's types are collected into a LazyList bound to the manager, and
				// membership is then tested by the "CLI" type's PK through LazyListUtils.contains.
				LazyList lista = new LazyList(manager);
				for (ParceiroTipoParceiro tipo : tipos) {
					lista.add(tipo.getTipoParceiro());				
				}
				
				if (LazyListUtils.contains(cliente.getPK(), lista)) {
					resultado.add(p);
				}
	
			}
	
			return resultado;
		} catch (PersistenceException e) {
			// The stack trace is printed before the PersistenceException is wrapped, with the
			// "Cliente" argument and the cause attached.
			e.printStackTrace();
			throw new DAOException("exception.dao", new Object[]{"Cliente"}, e);
		}
	}
	
	
	/**
	 * Same two-stage flow as the name search, but the nome argument is matched against
	 * numeroMatricula.
	 */
	public List buscaParceirosClientesPorMatricula(String nome, boolean parcial) throws DAOException {
		try {
			if (nome == null || nome.length() == 0) {
				return findParceiroByTipoParceiro(null, null, "CLI");
			}
	
			Search search = manager.createSearch();
			search.add(CriterionUtil.ilike("numeroMatricula", nome, parcial));
			List parceiros = search.list();
	
			TipoParceiro cliente = ((ITipoParceiroDAO)DAOFactory.getDao(TipoParceiro.class)).findBySigla("CLI");
	
			List resultado;
	
			resultado = new ArrayList(0);
			for (Iterator iterator = parceiros.iterator(); iterator.hasNext();) {
				Parceiro p = (Parceiro) iterator.next();
				List<ParceiroTipoParceiro> tipos = p.getParceiroTipoParceiroList();
				List<TipoParceiro> lista	= new ArrayList<TipoParceiro>(0);
				for (ParceiroTipoParceiro tipo : tipos) {
					lista.add( tipo.getTipoParceiro());
				}
				
				// Unlike the name search, membership is tested on plain TipoParceiro entities with
				// EntityListUtils.contains, passing the "CLI" entity itself rather than its PK.
				if (EntityListUtils.contains(cliente, lista)) {
					resultado.add(p);
				}
	
			}
	
			return resultado;
		} catch (PersistenceException e) {
			// The DAOException carries only the "Parceiro" argument; the PersistenceException is
			// not passed on as its cause.
			throw new DAOException("exception.dao", new Object[]{"Parceiro"});
		}
	}
	public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
		throw new IllegalStateException("Not implemented, yet!");
	}
	
	public List buscaParceiroTipoFilial() throws DAOException {
		throw new IllegalStateException("Not implemented, yet!");
	}

	
	
	
	/**
	 * Counts by building the full list through findParceiroByTipoParceiro, passing null for
	 * usuario and idnEnviaClient. An unknown sigla therefore raises DAOException here too, and a
	 * partner linked twice is counted twice.
	 */
	public int buscaTotalParceiroPorTipoParceiro(Usuario usuario, Byte idnEnviaClient, String tipoParceiro) throws DAOException {
		return this.findParceiroByTipoParceiro(null, null, tipoParceiro).size();
	}
	
	
	/**
	 * Collects the partners of the "FAB" type in link order.
	 */
	public List buscaParceiroListTipoFabricante() throws DAOException {
		TipoParceiro tp = ((ITipoParceiroDAO)DAOFactory.getFactory().getDaoByEntity(TipoParceiro.class)).findBySigla("FAB");
		
		List parceiros;
		// A missing "FAB" type gives an empty list instead of an exception.
		if(tp == null)
		{
			parceiros = new ArrayList();
		} else
		{
			// A null link list is replaced by an empty list, so the loop below always has
			// something to iterate.
			List<ParceiroTipoParceiro> tipos = tp.getParceiroTipoParceiroList() != null ? tp.getParceiroTipoParceiroList() : new ArrayList<ParceiroTipoParceiro>(0);
			parceiros = new ArrayList(0);
			for (ParceiroTipoParceiro tipo : tipos) {
				parceiros.add(tipo.getParceiro());
			}	
		}
		
		return parceiros;
	}
	
	
	/**
	 * Collects the partners of the type with the given sigla, optionally narrowed when
	 * parceirosAtivos is set.
	 */
	public List busca(String tipoParceiro, boolean parceirosAtivos) throws DAOException
	{
		ITipoParceiroDAO tipoParceiroDAO = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);

		// pega o tipo daquela sigla
		TipoParceiro tipo = tipoParceiroDAO.findBySigla(tipoParceiro);

		List parceiros = new ArrayList(0);

		// A missing type or a null link list leaves the result empty; neither case throws.
		if(tipo != null && tipo.getParceiroTipoParceiroList() != null)
		{
			List<ParceiroTipoParceiro> tipos = tipo.getParceiroTipoParceiroList();
			for (ParceiroTipoParceiro tipoParceiro2 : tipos) {
				parceiros.add(tipoParceiro2.getParceiro());
			}
			
		}
		if(parceirosAtivos)
		{
			byte ativo = 1;
			// The partners' iterator is passed to BuscaByte.filtraPorCampo, together with the byte
			// 1 and a ByteComparator over ReturnIdnAtivo. Its result replaces the collected list,
			// so the return value is whatever list filtraPorCampo builds.
			parceiros = BuscaByte.filtraPorCampo(parceiros.iterator(), ativo, new ByteComparator(new ReturnIdnAtivo()));
		}

		return parceiros;
	}

	
	public List busca(TabelaPreco tabelaPreco) throws DAOException
	{
		throw new DAOException("Não implementado");
	}
	
	/**
	 * Builds a ParceiroConsulta from the inherited manager and factory.
	 * getListSomenteAtivosComboTO relies on this concrete type when it casts the result.
	 */
	public IConsulta criaConsulta() throws DAOException {
		return new ParceiroConsulta(manager, factory);
	}
	
	public List busca(Cidade cidade) throws DAOException{
		throw new DAOException();}
	
	
	
	/**
	 * @inheritDoc
	 */
	public Parceiro buscaParceiroDorroTec(TipoParceiro tipoParceiro) throws DAOException
	{
		return null;
	}

	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#buscaVinculoLocal(com.dorrotec.sim3g.entity.api.model.Local)
	 */
	public List buscaVinculoLocal(Local local) throws DAOException {
		// Gathers the partners of every local linked to the given local. The local's own partners
		// are not included unless one of its linked locals also holds them.
		List vinculos = local.getLocalVinculoLocalList();
		// The LinkedHashSet keeps first-seen order and drops repeats, judged by Parceiro
		// equals/hashCode. For example, linked locals A {p1, p2} and B {p2, p3} give [p1, p2, p3].
		Set retorno = new LinkedHashSet();
		
		if(vinculos != null) {
		
			Iterator it =  vinculos.iterator();
			while(it.hasNext()) {
				
				LocalVinculoLocal lvl = (LocalVinculoLocal)it.next();
				Local localVinculado = lvl.getLocalVinculado();
				
				// força a inicialização da coleção
				localVinculado.getParceiroList();
				
				// Each LocalVinculoLocal must have a non-null linked local, and that local must
				// have a non-null partner list; otherwise this line throws NullPointerException.
				retorno.addAll(localVinculado.getParceiroList());
			}
		}
		
		// Copied into an ArrayList so callers get a List in the set's insertion order.
		return new ArrayList(retorno);
	}
	
	/**
	 * @inheritDoc
	 */
	public List getEmailTelefonePadrao(List p, Class<?> transformer) throws DAOException{
		throw new DAOException("Não implementado!!");
	}
	
	
	
/**
 *  @inheritDoc 
 */
    public List getParceiroBancoList(String parceiroOrigem, String nomeParceiro, String numeroBanco, Byte[] situacao, 
			String tipoParceiro, int first, int rowsPg, Class searcherClass) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	/**
	 *  @inheritDoc 
	 */
	public int getParceiroBancoCount(String parceiroOrigem, String nomeParceiro, String numeroBanco, Byte[] situacao, 
			String tipoParceiro) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	/**
	 * @inheritDoc 
	 */
	public List<ComboTO> getComboTO(List<Long> idsParceiros) throws DAOException {
		// Loads the partners through the inherited findByPkList, then pairs each one's PK with its
		// name; the output follows the order of the loaded list.
		List<Parceiro> list = this.findByPkList(idsParceiros);
		List<ComboTO> response = new ArrayList<ComboTO>();
		for (Parceiro parceiro : list)
			response.add(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
		return response;
	}

	/**
	 * @inheritDoc 
	 */
	public List getList(String parceiroOrigem, String nomeParceiro, Byte[] situacao, int first, int rowsPg, Set<Long> ids, Class searcherClass) {
		return null;
	}

	/**
	 * @inheritDoc 
	 */
	public List getListToCadastroClienteTO(Class searcherClass){
		return null;
	}
	
	/**
	 * @inheritDoc 
	 */
	public List countTipoParceiro(String chave, Filtro[] filtros, boolean idnAtivo) throws DAOException{
		return null;
	}

	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getListComEmail(java.lang.String, java.lang.String, java.lang.String, int, int, java.lang.Class)
	 */
	public List getListComEmail(String termoBusca, String nomeParceiro, String email, int first, int rowsPg, Class searchClass) {
		return null;
	}

	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getCountComEmail(java.lang.String)
	 */
	public int getCountComEmail(String termoBusca) {
		return 0;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getParceiroList
	 */
	public List getParceiroList(Long idUsuario, boolean isCliente, String termo, String[] tipoPessoa, Byte[] situacao, String razaoSocial, String fantasia, Long[] local,
			String documento, String matricula, String bairro, String logradrouro, Long[] uf, Long[] cidade, Long[] situacaoAprovacao, Long[] profissional, Long[] classificacao, 
			String[] situacaoCadastral, int first, int rowsPg, Class clazz) throws Exception {
		return null;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getCountParceiro
	 */
	public int getCountParceiro(Long idUsuario, boolean isCliente, String termo, String[] tipoPessoa, Byte[] situacao, String razaoSocial, String fantasia, Long[] local,
			String documento, String matricula, String bairro, String logradrouro, Long[] uf, Long[] cidade, Long[] situacaoAprovacao, Long[] profissional, Long[] classificacao, Long[] situacaoCadastral, Long[] parceiroSuperior) throws Exception {
		return 0;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getParceiroList
	 */
	public List getParceiroList(Long idUsuario, boolean isCliente, String termo, String[] tipoPessoa, Byte[] situacao, String razaoSocial, String fantasia, Long[] local,
			String documento, String matricula, String bairro, String logradrouro, Long[] uf, Long[] cidade, Long[] situacaoAprovacao, Long[] profissional, Long[] classificacao, Long[] situacaoCadastral, Long[] parceiroSuperior, int first, int rowsPg, Class clazz) throws Exception {
		return null;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getList
	 */
	public SearchReturn getList(String termo, String descricao, Boolean idnAtivo, Long idUsuario, Long idCatalogo, int first, int rowsPg, Set<Long> notIn, Class clazz) {
		return null;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getListParceiroTipoDespesa
	 */
	public SearchReturn getListParceiroTipoDespesa(Long idTipoDespesa, String termo, Boolean comTipoDespesa, int first, int rowsPg, Class clazz,
			Long[] removidos, Long[] adicionados, Byte[] idnAtivo) {
		return null;
	}
	
	/**
	 * @inheritDoc 
	 */
	public List getParceiroComboTO() throws DAOException {
		return null;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getParceiroComboTO(java.lang.String)
	 */
	public List getParceiroComboTO(String nomeParceiro) throws DAOException {
		List<ComboTO> response = new ArrayList<ComboTO>();
		
		// The Parceiro DAO is obtained from DAOFactory instead of using this instance, so
		// getListAtivos runs on whatever implementation the factory registers for Parceiro.
		IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		List<Parceiro> list = parceiroDAO.getListAtivos();
		for (Parceiro parceiro : list) {
			response.add(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
		}
		
		return response;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getParceiroSearchStrategy(java.util.List, java.util.List, com.dorrotec.util.api.IParams, long, boolean, boolean)
	 */
	public SearchReturn getParceiroSearchStrategy(List<String> joinNames, List<String> regions, IParams params,
			long usuarioLogadoId, boolean agrupaGrupoParceiro, boolean isCliente) throws Exception {
		throw new RuntimeException("Not implemented yet!");
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#buscaParceiroPorCodigoErp(java.lang.String)
	 */
	public Parceiro buscaParceiroPorCodigoErp(String codigoIntegracao) throws DAOException{
		throw new IllegalStateException("Not implemented, yet!");
	}

	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getParceiroLicencaList(java.lang.String, java.lang.Long[], int, int, java.lang.Class)
	 */
	public SearchReturn getParceiroLicencaList(String descricao, Long[] cliente, int first, int rowsPg, Class clazz) {
		return null;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#buscaParceiroPorId(long)
	 */
	public String buscaParceiroPorId(long idParceiro) {
		return null;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#buscaIdsParceirosPorUsuario(java.lang.Long)
	 */
	public List<Parceiro> buscaIdsParceirosPorUsuario(Long usuarioLogadoId) {
		throw new IllegalStateException("Not implemented, yet!");
	}

	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getCount
	 */
	public int getCount(String descricao, String sigla, Byte[] idnAtivo, int first, int rowsPg, Set<Long> notIn) throws Exception {
		return 0;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#buscaValoresParaAnonimizacao(java.lang.String, int, java.lang.Class)
	 */
	public List buscaValoresParaAnonimizacao(String colunaQuery, int size, Class clazz) {
		return null;
	}

	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#buscaEntidadeAnonima(java.lang.Long, java.lang.Class)
	 */
	public Object buscaEntidadeAnonima(Long pkEntidade, Class clazz) {
		return null;
	}
	
	/**
	 * @see com.dorrotec.sim3g.dao.api.IParceiroDAO#getListSomenteAtivosComboTO()
	 */
	public List getListSomenteAtivosComboTO() throws DAOException {
		// The cast holds because criaConsulta in this class always returns a ParceiroConsulta; a
		// subclass that overrides criaConsulta with another type would make it fail. somenteAtivos
		// is applied before list runs the query.
		ParceiroConsulta consulta = (ParceiroConsulta) criaConsulta();
		consulta.somenteAtivos();
		List<Parceiro> parceiros = consulta.list();
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (Parceiro parceiro : parceiros) {
			// Uses the ComboTO constructor that takes the whole entity, unlike getComboTO, which
			// passes the PK and name separately.
			retorno.add(new ComboTO(parceiro));
		}
		return retorno;
	}
	
	
}
