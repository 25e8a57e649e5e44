/*
 * Serves UsuarioLocal links between a user and a Local in two ways: busca(Usuario, Local) runs a
 * Search on the inherited manager with equality criteria on both, while busca(Usuario, String)
 * filters the list already loaded on the Usuario by the link type's abbreviation. getAcessedClass
 * and getValidador tie the class to the PocketDAO base. Lookup failures from the persistence layer
 * are rewrapped as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.validation.api.entity.UsuarioLocalValidacao;
import com.dorrotec.util.api.Filtro;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UsuarioLocalDAO extends PocketDAO  implements IUsuarioLocalDAO {

	public UsuarioLocalDAO() throws DAOException {		
	}

	public List busca(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}

	/**
	 * Both criteria go on the same Search, so a row must match user and local together; unique()
	 * treats the pair as naming at most one link, and the result is cast straight to UsuarioLocal.
	 */
	public UsuarioLocal busca(Usuario usuario, Local local)
			throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("usuario", usuario));
			search.add(CriterionUtil.eq("local", local));
			return (UsuarioLocal) search.unique();
		} catch (PersistenceException e) {
			// Rewraps PersistenceException so callers only see DAOException.
			throw new DAOException(e);
		}
	}

	/**
	 * Names the entity class the inherited PocketDAO operations act on.
	 */
	public Class getAcessedClass() {	
		return UsuarioLocal.class;
	}

	/**
	 * A new UsuarioLocalValidacao per call keeps validator state unshared.
	 */
	public EntityValidator getValidador() {
		return new UsuarioLocalValidacao();
	}

	/**
	 * Collects, in list order, the links whose TipoVinculoCliente abbreviation equals sgl; a null
	 * list or no match gives an empty list, never null. For example, links typed "A", none, "B",
	 * "A" with sgl "A" return the first and fourth.
	 */
	public List busca(Usuario usuario, String sgl) throws DAOException {
		List retorno = new ArrayList(0);
		List itens = usuario.getUsuarioLocalList();
		if (itens != null) {
			UsuarioLocal ul;
			Iterator it = itens.iterator();
			while (it.hasNext()) {
				ul = (UsuarioLocal)it.next(); 
				// Links without a TipoVinculoCliente are skipped, which keeps the next line from
				// dereferencing null.
				if (ul.getTipoVinculoCliente() != null ) {
					// equals is called on the stored abbreviation, so a null sgl matches nothing
					// instead of throwing, while a link whose own abbreviation is null throws
					// NullPointerException.
					if (ul.getTipoVinculoCliente().getSglTipoVinculoCliente().equals(sgl)) {
						retorno.add(ul);
					}
				}
			}
		}
		return retorno;
	}
	public List busca(Usuario usuario) throws DAOException {
		throw new DAOException("nao implementado");
	}

    public int countSemPontoSede(Long idUsuario) throws DAOException {
	return 0;
    }

    public int countLocaisPorUsuario(Long usuario) throws DAOException {
        return 0;
    }

    public List getListToCarteiraClienteTO(Class clazz, Long idUsuario, String parceiroString, Long idLocal, Filtro[] filtros) throws DAOException {
        return null;
    }

    public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, long idLocal, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
   
      return null;
    }

  public SearchReturn getList(String termo, String descricao, Long[] idUnidadeFederativa, Long[] idCidade, Long[] idRegiao, Long[] idCliente, Long idUsuario, Byte idnEnviaClient,
      boolean isVinculados, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
    
    return null;
  }

  public Set<Long> getIdsUsuarioLocalPorUsuario(long idUsuario) {
    return null;
  }

  public List<UsuarioLocal> busca(Usuario usuario, Local local, Parceiro parceiro, boolean isConsiderarHierarquia) throws DAOException {
    throw new UnsupportedOperationException("NÃ£o implementado");
  }
  
  public List<UsuarioLocal> busca(Long idUsuario, Long[] idsLocal) throws DAOException {
    throw new UnsupportedOperationException("Nao implementado");
  }
}
