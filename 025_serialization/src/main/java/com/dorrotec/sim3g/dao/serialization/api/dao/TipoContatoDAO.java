/*
 * Data access object for TipoContato records on the PocketDAO base. buscaTiposAtivos loads every
 * record from the inherited manager and keeps those whose idnAtivo is 1, while busca(String) runs
 * a Search on the sglTipoContato property and takes its first hit. Both wrap PersistenceException
 * in a DAOException under the exception.dao key.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITipoContatoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.validation.api.entity.TipoContatoValidacao;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoContatoDAO extends PocketDAO implements ITipoContatoDAO {

    public TipoContatoDAO() throws DAOException {

    }

    @Override
    public Class getAcessedClass() {
        return TipoContato.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoContatoValidacao();
    }

    public List buscaTiposAtivos() throws DAOException {
        List listaTipoContato = null;
        // new Byte("1") parses to the Byte 1, which is unboxed to the primitive 1 that the filter
        // compares each idnAtivo against.
        byte idnAtivo = new Byte("1");

        try {
            // ByteComparator with ReturnIdnAtivo pulls idnAtivo from each record in
            // manager.getAll; only records equal to 1 end up in the returned list.
            listaTipoContato = BuscaByte.filtraPorCampo(manager.getAll(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
            return listaTipoContato;
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", "Tipo Contato", e);
        }
    }

    public TipoContato busca(String sgl) throws DAOException {
        try {
            Search search = manager.createSearch();
            // Exact-match criterion on sglTipoContato. Several matches are allowed, but only the
            // first element of the result list is used.
            search.add(CriterionUtil.eq("sglTipoContato", sgl));
            List list = search.list();

            // Gives null both when the search returns a null list and when it returns an empty
            // one, for example when no record has that sigla.
            return ((list != null) && (list.size() > 0)) ? (TipoContato) list.get(0) : null;
        } catch (PersistenceException e) {
            // The message argument is the simple name of getAcessedClass, which here is
            // TipoContato.
            throw new DAOException("exception.dao", new Object[] { Clazz.getSimpleName(getAcessedClass()) }, e);
        }
    }

	@Override
	public List getList(String codigo, String descricao, Byte[] idnAtivo,
			int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public int getCountTipoContato(String codigo, String descricao,
			Byte[] idnAtivo) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public List buscaValoresParaAnonimizacao(String campo, int count,
			Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public Object buscaEntidadeAnonima(Long idEntidade,
			Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

}
