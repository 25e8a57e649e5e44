/*
 * Data access object for WsDvIdSequence records on PocketDAO, naming the stored class and its
 * validator. Its main work is finding the user that owns the base. buscaUsuarioDonoDaBase reads
 * all stored sequence records, and when there is exactly one, it takes that record's user id and
 * loads the Usuario through a Usuario DAO obtained from DAOFactory. Of the methods here, only that
 * lookup reads stored records; the others return fixed results or throw DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IWsDvIdSequenceDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsDvIdSequenceLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.validation.api.entity.WsDvIdSequenceValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("squid:S00101")
public class WsDvIdSequenceDAO extends PocketDAO implements IWsDvIdSequenceDAO {

    public WsDvIdSequenceDAO() throws DAOException{
        super();
    }

    public WsDvIdSequence busca(Usuario usuario, WsDvId wsDvId) throws DAOException {
        throw new DAOException("Nao implementado");
    }

    @Override
    public WsDvIdSequence busca(Usuario usuario, String serial) throws DAOException {
        throw new DAOException("Nao implementado");
    }

    @Override
    public Class getAcessedClass() {
        return WsDvIdSequence.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new WsDvIdSequenceValidacao();
    }

    /**
     * Passes false as the flag that is handed on to DAOFactory.getDao.
     */
    public Usuario buscaUsuarioDonoDaBase() throws DAOException {
        return buscaUsuarioDonoDaBase(false);
    }

    @Override
    public Object buscaPorPk(Long pk, Class classe) throws DAOException {
        return null;
    }

    @Override
    public long getCount() throws DAOException {
        return 0;
    }

    @Override
    public SearchReturn busca(String termo, String usuario, String serial, Long[] modificados, int first, int rowsPg, Class clazz) throws DAOException {
        return null;
    }

    @Override
    public SearchReturn buscaN(String termo, String usuario, String serial, Long[] removidos, int first, int rowsPg, Class clazz) throws DAOException {
        return null;
    }

    @Override
    public boolean isExistsFaixaId(Long idBegin, Long idEnd) {
        return false;
    }

    @Override
    public boolean isExistsFaixaId(Long idBegin, Long idEnd, Long idBeginExtra, Long idEndExtra) {
        return false;
    }

    public Usuario buscaUsuarioDonoDaBase(boolean ignorarValidacaoAssinatura) throws DAOException {
        Usuario retorno;
        List lista = this.getList();
        // A null list, an empty list or more than one record all give null, rather than picking
        // one of several records.
        if (lista != null && lista.size() == 1) {
            // The stored element is cast to WsDvIdSequenceLazy to read its user id; any other
            // element type raises ClassCastException.
            WsDvIdSequenceLazy wsDvIdSequence = (WsDvIdSequenceLazy) lista.get(0);
            // The caller's flag goes to DAOFactory.getDao unchanged when the Usuario DAO is
            // fetched.
            IUsuarioDAO daoUsuario = (IUsuarioDAO) DAOFactory.getDao(Usuario.class, ignorarValidacaoAssinatura);
            long idUsuario = wsDvIdSequence.getIdUsuario();
            // The result of findByPk is returned as is, so an unknown id yields whatever the
            // Usuario DAO gives for a missing key.
            retorno = (Usuario) daoUsuario.findByPk(idUsuario);
        } else {
            retorno = null;
        }
        return retorno;
    }
}
