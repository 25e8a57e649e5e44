/*
 * Stores and queries Estagio entities through the inherited manager, with EstagioValidacao as the
 * rules. Active stages are found either by scanning every stored Estagio in memory or by building
 * a Search on cultura and idnAtivo. buscaPorCulturaESigla reuses busca and applies the active and
 * sigla checks itself. The queries turn a PersistenceException into a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.validation.api.entity.EstagioValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EstagioDAO extends PocketDAO implements IEstagioDAO {

    /**
     * Construtor padrão.
     * 
     * @throws DAOException
     */
    public EstagioDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return Estagio.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new EstagioValidacao();
    }
    
    public List findAtivos() throws DAOException {

        try {
            // Reads every stored entry from the inherited manager and keeps those whose idnAtivo
            // is 1, in the manager's iteration order.
            java.util.Iterator it = manager.getAll();
            List dados = new ArrayList();
            Estagio e;
            while (it.hasNext()) {
                // The cast expects the manager to hold only Estagio objects. Anything else raises
                // ClassCastException.
                e = (Estagio) it.next();
                if (e.getIdnAtivo() == 1) {
                    dados.add(e);
                }
            }
            return dados;

        } catch (PersistenceException e) {
            // The persistence failure is wrapped, so callers see only DAOException.
            throw new DAOException(e);
        }

    }
 
    public List findAtivosPorCultura(Cultura cultura) throws DAOException {
        try {
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("cultura", cultura));
            search.add(CriterionUtil.eq("idnAtivo", (byte) 1));

            return search.list();
        } catch (PersistenceException e) {
            // Unlike the other queries, this one prints the stack trace and builds the
            // DAOException from a message key with one argument plus the cause.
            e.printStackTrace();
            throw new DAOException("exception.dao", new Object[]{"Local"}, e);
        }

    }   
  
    @Override
    public Estagio buscaPorCulturaESigla( Cultura cultura,  String sigla ) throws DAOException {
        
        // A null cultura or sigla returns null at once, with no query.
        if ( cultura == null || sigla == null ) {
            return null;
        }
        
        // busca returns every stage of the cultura, active or not, so the active check below is
        // still needed.
        Iterator it = this.busca( cultura ).iterator();
        Estagio estagio;
        while ( it.hasNext() ){
            estagio = ( Estagio ) it.next();
            
            // The first stage in list order that is active and whose sigla equals the argument
            // exactly wins. The match is case-sensitive, so sigla "V1" does not match a stored
            // "v1", and a stage with a null sigla is skipped.
            if ( estagio.getIdnAtivo() == ( ( byte ) 1 ) && estagio.getSglEstagio() != null && estagio.getSglEstagio().equals( sigla ) ){
                return estagio;
            }
        }
        
        // No match, which includes an empty list, gives null rather than an exception.
        return null;
    }  
  
     public List busca( Cultura cultura ) throws DAOException {
         try{
            // Only the cultura criterion is applied, so inactive stages are included.
            Search s = manager.createSearch();                       
            s.add( CriterionUtil.eq( "cultura", cultura ) );  
        
            return s.list();
        } catch ( PersistenceException e) {
            throw new DAOException( e );
        }        
     } 
     
   /**
    * Unlike busca, this narrows the result to active stages and also matches descricao through
    * ilike.
    */
   public List buscar( Cultura cultura, String descricao ) throws DAOException {
        try {
            Search  search = manager.createSearch();
            search.add(CriterionUtil.eq( "cultura", cultura ));
            search.add(CriterionUtil.ilike( "descricao", descricao, false ));
            search.add(CriterionUtil.eq( "idnAtivo", ( byte ) 1 ));

            return search.list();
        } catch ( PersistenceException e ) {
            throw new DAOException( e );
        }
    }    
     
    public List<ComboTO> getListComboTO() {  

        return null;  
    
    }

    public List<ComboTO> getListComboTO(String term) {  

        return null;  
    
    } 
    
     public int getCount(String termo, String descricao, Long dias, Long[] estagioSuperior, Byte[] idnAtivo, Long idCultura) {
        return 0;	
     }

    public List getList(String termo, String descricao, Long dias, Long[] estagioSuperior, Byte[] idnAtivo, int first, int rowsPg, Class clazz, Long idCultura) {
        return null;
    }

    public List<ComboTO> getListComboTO(String term, Long idCultura) {
        return null;
    }

    public SearchReturn getListComboTO(String term, Long idCultura, int first, int rowsPg) {
        return null;
    }
}
