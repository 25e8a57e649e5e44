package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.GrupoProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.GrupoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * DAO for GrupoProduto entities. Most lookups walk lists already held by the owning Linha, Local,
 * Usuario or TipoPedido. buscaPorGrupo instead runs searches through the entity manager.
 */
public class GrupoProdutoDAO extends PocketDAO implements IGrupoProdutoDAO {
  
  /* Construtor da Classe. */
  public GrupoProdutoDAO() throws DAOException {
  }    

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    // Entity type this DAO is bound to.
    return GrupoProduto.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // A new GrupoProdutoValidacao is built on every call.
    return new GrupoProdutoValidacao();
  }

  /** 
	 * Metodo nao implementado!
	 *
	 * @param sglGrupoProduto Sigla do grupo procurado.
	 * @throws DAOException Sempre.
	 *
	 * @return nunca retorna.
	 */
  public ICodigo busca(String sglGrupoProduto) throws DAOException {
    throw new DAOException("Não implementado");
  }

  /**
   * Busca os grupos de produto da linha recebida por parametro. Se idnAtivo
   * for null, esta consulta retornará todos desta linha ignorando este campo;
   * Se o valor do campo idnAtivo for informado, a consulta retornará apenas aqueles
   * filtrados por idnAtivo.
   * 
   * @param linha A linha de produto que deseja sua lista.
   * @param idnAtivo Filtro facultativo em campo idnAtivo.
   *
   * @return List GrupoProduto
   */
  public List busca(Linha linha, Boolean idnAtivo) throws DAOException {
    // When idnAtivo is null, this list is returned unfiltered and without a copy.
    List retorno = linha.getGrupoProdutoList();
    
    if (idnAtivo != null) {
      // idnAtivo is compared as a byte by ByteComparator over ReturnIdnAtivo, so true maps to 1
      // and false to 0.
      byte ativo = (idnAtivo.booleanValue() ? (byte) 1 : (byte) 0); 
      retorno = BuscaByte.filtraPorCampo(retorno.iterator(),
          ativo, new ByteComparator(new ReturnIdnAtivo()));
    }
    
    return retorno;
  }
  
  /**
   * Busca os grupos de produto da filial recebida por parametro.
   * 
   * @param filial A filial para listagens dos grupos.
   *
   * @return List GrupoProduto
   */
  public List busca(Local filial) throws DAOException {  
    // Groups from every line are appended in line order. A List keeps duplicates, so a group found
    // in two lines appears twice.
    List grupos = new ArrayList(0);
    
    // filial.getLinhaList() must not be null; iterator() on null throws NullPointerException.
    List linhas = filial.getLinhaList();
    Iterator it = linhas.iterator();  
    
    while (it.hasNext()){
      Linha l = (Linha)it.next();
      grupos.addAll(l.getGrupoProdutoList());
    }     
    
    return grupos;
  }
  
  /**
   * Busca os grupos de produto liberados para o usuario recebido por parametro.
   *
   * @param usuario
   *
   * @return List GrupoProduto
   */
  public List busca(Usuario usuario) throws DAOException {
    // Same gathering as busca(Local): duplicates across lines are kept, and the order follows the
    // user's lines.
    List grupos = new ArrayList(0);
    
    // usuario.getLinhaList() must not be null, or iterator() throws NullPointerException.
    List linhas = usuario.getLinhaList();
    Iterator it = linhas.iterator();
    
    while (it.hasNext()) {
      Linha l = (Linha)it.next();
      grupos.addAll(l.getGrupoProdutoList());
    }
    
    return grupos;
  }

  /** 
   * Retorna os grupos de produto do tipo de pedido filtrados pelo campo idnAtivo.
   * 
   * @param tipoPedido
   * @param idnAtivo Filtro em campo idnAtivo.
   * 
   * @return List
   */
  public List busca(TipoPedido tipoPedido, boolean idnAtivo) throws DAOException {
    List retorno = tipoPedido.getGrupoProdutoList();
    
    // idnAtivo is a primitive here, so the filter is always applied, unlike busca(Linha, Boolean).
    byte ativo = (idnAtivo ? (byte) 1 : (byte) 0); 
    retorno = BuscaByte.filtraPorCampo(retorno.iterator(),
        ativo, new ByteComparator(new ReturnIdnAtivo()));
    
    return retorno;
  }

    public IConsulta criaConsulta() throws DAOException {
        // Each call builds a new GrupoProdutoConsulta over this DAO's manager field.
        return new GrupoProdutoConsulta(manager);
    }
	  
	/** 
	 * Retorna os ids dos grupos de produto abaixo e do próprio atraves de uma search.
	 * 
	 * @param gp
	 * 
	 * @return Set de ids
	 */
	public Set<Long> buscaPorGrupo(GrupoProduto gp) throws DAOException {
    // Walks down grupoProdutoSuperior one level per search until a level has no children. Example:
    // group 1 has children 2 and 3, and 3 has child 4. The rounds run {1}->{2,3}, then {2,3}->{4},
    // then {4}->{}, which gives {1,2,3,4}.
    Set<Long> l = null;
    try {
      Set<Long> ids = new HashSet<Long>();
      ids.add(gp.getPK());
      
      Set<Long> retorno = new HashSet<Long>();
      retorno.add(gp.getPK());
      
      // One entity manager serves every round of the loop.
      EntityManager gpEm = factory.getEntityManager(GrupoProduto.class);
      boolean contemFilhos = true;
      // Desce nivel a nivel enquanto houver filhos
      while (contemFilhos) {
        Search searchGrupo = gpEm.createSearch();
        searchGrupo.add(CriterionUtil.in("grupoProdutoSuperior",ids));
        Set<Long> idsEncontrados = searchGrupo.getIdSet();
        // Only the newest level is kept for the next round, so earlier levels are not searched
        // again.
        ids.clear();
        
        if (idsEncontrados.size() > 0) {
          contemFilhos = true;
        } else {
          contemFilhos = false;
        }
        
        ids.addAll(idsEncontrados);
        // retorno is a set, so an id reached twice is stored once.
        retorno.addAll(idsEncontrados);
        l = retorno;
      }
      // The loop runs at least once, so l is always retorno here and never null.
      return l;
    } catch (PersistenceException e) {
      // PersistenceException is wrapped so that callers deal only with DAOException.
      throw new DAOException(e);
    }
	}

	/** 
	 * Metodo nao implementado!
	 * 
	 * @param nivel
	 * 
	 * @return List
	 * 
	 * @throws DAOException Metodo nao implementado!
	 */
	public List buscaPorNivel(long nivel) throws DAOException {
		throw new DAOException("Não implementado");
	}

    public List getList(String termo, String codigo, String descricao, Long nivel,
        String sglGrupoProduto, Byte[] idnAtivo, Long[] tipoPedido, Long[] grupoProdutoSuperior, int first,
        int rowsPg, Class clazz) {
        return null;
    }

    public int getCount(String termo, String codigo, String descricao, Long nivel,
        String sglGrupoProduto, Byte[] idnAtivo, Long[] tipoPedido, Long[] grupoProdutoSuperior) {
        return 0;
    }
}
