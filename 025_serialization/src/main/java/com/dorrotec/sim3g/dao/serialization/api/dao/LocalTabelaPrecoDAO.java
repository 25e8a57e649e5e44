/*
 * Handles LocalTabelaPreco entities over the PocketDAO base and adds lookups that start from a
 * user's LocalTabelaPreco list. The single-link lookup runs a Search with two equality criteria
 * and keeps the first hit. The two per-user methods walk the user's lazy link list and, when
 * asked, keep only price tables whose ReturnIdnAtivo value matches the active flag. One of them
 * returns a lazy list of TabelaPrecoProduto ids, the other the LocalTabelaPreco links of the
 * matching tables. The pk lookup and the search rethrow PersistenceException as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.impl.util.lazy.OneToManyLaziestList;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.LocalTabelaPrecoConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTabelaPrecoLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LocalTabelaPrecoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LocalTabelaPrecoDAO extends PocketDAO implements ILocalTabelaPrecoDAO {

    /**
     * The query object receives the inherited manager and factory fields, so it works on the same
     * persistence context as this DAO.
     */
    @Override
    public IConsulta criaConsulta() throws DAOException {
        return new LocalTabelaPrecoConsulta(manager, factory);
    }

    /**
     * The empty body runs the PocketDAO constructor implicitly, and any DAOException it raises
     * passes through this clause.
     */
    public LocalTabelaPrecoDAO() throws DAOException {
        
    }
    
    @Override
    public Class getAcessedClass() {
        return LocalTabelaPreco.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LocalTabelaPrecoValidacao();
    }
    
    @Override
    public List busca(Collection local, Collection usuario, Collection parceiro, Date data) throws DAOException {
        throw new DAOException("Not implemented,  yet!");
    }
    
     
    @Override
    public LocalTabelaPreco busca(Usuario u, TabelaPreco tabela) throws DAOException {
        throw new DAOException("Not implemented,  yet!");
    }
    
    /**
     * Matches on both the tabelaPreco and the local properties at once. If several links satisfy
     * both, only the first element of the result list is returned.
     */
    @Override
    public LocalTabelaPreco busca(TabelaPreco tabela, Local local) throws DAOException {
        try {
            // The entity manager comes from the factory keyed by LocalTabelaPreco.class, not from
            // the inherited manager field.
            Search ltpSearch = factory.getEntityManager(LocalTabelaPreco.class).createSearch();
            ltpSearch.add(CriterionUtil.eq("tabelaPreco", tabela));
            ltpSearch.add(CriterionUtil.eq("local", local));
            
            ILazyList ltpList = ltpSearch.list();
            // A null or empty result list yields null rather than an exception, so callers must
            // check the return value.
            return (ltpList != null && !ltpList.isEmpty()) ? (LocalTabelaPreco) ltpList.get(0) : null;
        } catch (PersistenceException ex) {
            // Callers see only DAOException; the PersistenceException is carried inside it.
            throw new DAOException(ex);
        }
    }
    
  
    @Override
    public void remove(TabelaPreco tabela, Local local) throws DAOException {
        throw new DAOException("Not implemented,  yet!");
    }
    
    
    /**
     * Three stages run here: the user's link ids become a set of TabelaPreco objects, the tables
     * are optionally filtered by active flag, and their product ids are gathered. The result is a
     * LazyList over those ids, backed by the TabelaPrecoProduto entity manager. A user with no
     * link list yields an empty LazyList, not null.
     */
    @Override
    public List buscaTabelaPrecoProdutoPorUsuario(Usuario usuario, Boolean ativo) throws DAOException {
        try {
            Set<Long> idsRetorno   = new HashSet<>();
            Set<Long> tabelaSet    = null;

            // The cast requires the user's list to be a OneToManyLaziestList; any other List
            // implementation throws ClassCastException before the try body does anything else.
            OneToManyLaziestList localTabelaPrecoPorUsuarioList = (OneToManyLaziestList) (usuario.getLocalTabelaPrecoList());

            if (localTabelaPrecoPorUsuarioList != null) {
                // Only ids are read here, so no LocalTabelaPreco is loaded until the loop below.
                tabelaSet = localTabelaPrecoPorUsuarioList.getIdSet();
            }

            Set<TabelaPreco> tabelaPrecoSet = null;
           
            if(tabelaSet != null) {
            
                // A HashSet collapses links that point to equal TabelaPreco objects, so each
                // table's products are gathered once.
                tabelaPrecoSet = new HashSet<TabelaPreco>(tabelaSet.size());
                for (Long tabelaLocal : tabelaSet) {
                    // Each id is loaded through the inherited findByPk and must come back as a
                    // LocalTabelaPrecoLazy, or the cast fails.
                    tabelaPrecoSet.add(((LocalTabelaPrecoLazy) findByPk(tabelaLocal)).getTabelaPreco());
                }
                tabelaSet.clear();
            }

            if (tabelaPrecoSet != null) {
                
                ByteComparator comparator = new ByteComparator(new ReturnIdnAtivo());
                
                // Maps ativo to the flag byte: false gives 0, and true or null gives 1. With null
                // the byte goes unused, because the else branch takes every table.
                byte b = (byte) (ativo != null && !ativo ? 0 : 1);
                
                Iterator i = tabelaPrecoSet.iterator();
                
                // verifica as tabelas de preço ao qual o usuário está associado...
                while (i.hasNext()) {
                    TabelaPrecoLazy tabela = (TabelaPrecoLazy) i.next();
                    
                    // With ativo=true only tables whose ReturnIdnAtivo value equals 1 contribute;
                    // with ativo=false only those equal to 0 do.
                    if(ativo != null) {
                        // se o usuário definiu que tabela ativa ou não...
                        // verifica tabela ativa e ativo = true ou verifica tabela não ativa e ativo = false...
                        if (comparator.equals(b, tabela))
                        {
                           Set<Long> listaProdutoTabela = ((ILazyList) tabela.getTabelaPrecoProdutoList()).getIdSet();
                           idsRetorno.addAll(listaProdutoTabela);
                        }
                    }
                    else
                    {
                        // A null ativo means no filter: every table's product ids are added.
                        Set<Long> listaProdutoTabela = ((ILazyList) tabela.getTabelaPrecoProdutoList()).getIdSet();
                        idsRetorno.addAll(listaProdutoTabela);
                    }
                }
                tabelaPrecoSet.clear();
            }
            
            // The TabelaPrecoProduto manager is looked up through the service registry's
            // PocketDaoFactory, not through this DAO's own factory field. The registered
            // IDAOFactoryService must therefore be a PocketDaoFactory.
            EntityManagerFactory entityManagerFactory = ((PocketDaoFactory) ServiceManager.get(IDAOFactoryService.class)).getEntityManagerFactory();
            EntityManager usuarioLocalManager = entityManagerFactory.getEntityManager(TabelaPrecoProduto.class);
            
            // Because idsRetorno is a HashSet, product ids shared by several tables appear once,
            // and their order follows HashSet iteration rather than the user's list.
            return new LazyList(usuarioLocalManager,idsRetorno);
        } catch (PersistenceException ex) {
            throw new DAOException(ex);
        }
    }
    
    /**
     * For each of the user's links, this method adds every LocalTabelaPreco of that link's price
     * table, not only the user's own link. The result is built on the inherited manager. If the
     * user's list is null, it returns an empty LazyList.
     */
    @Override
    public List buscaLocalTabelaPrecoPorUsuario(Usuario usuario, Boolean ativo) throws DAOException {
        OneToManyLaziestList localTabelaPrecoPorUsuarioList = (OneToManyLaziestList)usuario.getLocalTabelaPrecoList();
        LazyList retorno = new LazyList(manager);
        
        ByteComparator comparator = new ByteComparator(new ReturnIdnAtivo());
                
        if(localTabelaPrecoPorUsuarioList != null) {
            Iterator i = localTabelaPrecoPorUsuarioList.iterator();
            while (i.hasNext()) {
                // Each element must be a LocalTabelaPrecoLazy. Nothing here skips a price table
                // already handled through an earlier link of the same user.
                LocalTabelaPrecoLazy ltp = (LocalTabelaPrecoLazy)i.next();
                if(ativo != null) {
                    // Unlike the product lookup, the flag is computed only when ativo is non-null:
                    // true gives 1 and false gives 0.
                    byte b = (byte) (ativo ? 1 : 0);
                    if (comparator.equals(b, (ltp.getTabelaPreco())))
                        retorno.addAll(ltp.getTabelaPreco().getLocalTabelaPrecoList());
                } else {
                    // With no filter requested, each link's table contributes all its links
                    // unconditionally.
                    retorno.addAll(ltp.getTabelaPreco().getLocalTabelaPrecoList());
                }
            }
        }
        return retorno;
    }

    @Override
    public List getList(Long pks, Long[] lks, Long[] sks, Long[] uks, Long[] ps,
            Byte[] tpc, String sd, int fetchS, int maxRPP, Class cl) {
        return null;
    }

    @Override
    public int getCount(Long pks, Long[] lks, Long[] sks, Long[] uks, Long[] ps,
            Byte[] tpc, String sd) {
        return 0;
    }
}
