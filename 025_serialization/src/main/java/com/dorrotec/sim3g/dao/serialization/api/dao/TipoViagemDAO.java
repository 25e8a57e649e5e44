/*
 * Lists the active TipoViagem records. It loads every entity with the inherited manager's getAll
 * and filters them in memory with BuscaByte.filtraPorCampo. The filter uses a ByteComparator over
 * ReturnIdnAtivo, matched against the byte value 1. findListTipoViagem and buscaAtivos apply this
 * same filter and differ only in how a PersistenceException is reported. The first prints the
 * stack trace and uses a literal message; the second uses the exception.dao message code.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.validation.api.entity.TipoViagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO da Entidade TipoViagem
 */
public class TipoViagemDAO extends PocketDAO implements ITipoViagemDAO {

    /**
     * Delegates to the PocketDAO no-argument constructor before getAll is used.
     */
    public TipoViagemDAO() throws DAOException {
        super();
    }

    /*------------------------------------------------------------------------------------------------------------------
     *
     *	Métodos de recuperação de informação
     *
     *------------------------------------------------------------------------------------------------------------------
     */
    public List findListTipoViagem() throws DAOException {
        // The variable starts as null because it is assigned inside the try. On a
        // PersistenceException the method throws, so that null is not returned on the failure
        // path.
        List<TipoViagem> lTipoViagem = null;

        try {
            // 1 is the idnAtivo value searched for. buscaAtivos searches for the same value.
            byte idnAtivo = (byte) 1;

            //Recupera todos os objetos do tipo classe
            lTipoViagem = BuscaByte.filtraPorCampo(
                    manager.getAll(),
                    idnAtivo, //valor procurado
                    new ByteComparator(
                    new ReturnIdnAtivo())); //interface que retorna o campo

        } catch (PersistenceException e) {
            // The trace goes to standard error before wrapping, so the failure is still visible if
            // a caller discards the DAOException.
            e.printStackTrace();
            throw new DAOException("Erro ao recuperar objetos da classe TipoViagem.", e);
        }

        return lTipoViagem;
    }

    @Override
    public Class getAcessedClass() {
        return TipoViagem.class;
    }

    public EntityValidator getValidador() {
        return new TipoViagemValidacao();
    }

    @Override
    public List buscaAtivos() throws DAOException {

        List<TipoViagem> lTipoViagem = null;
        // The string "1" is parsed to a Byte and unboxed to the primitive 1. This is the same
        // value that findListTipoViagem writes as (byte) 1.
        byte idnAtivo = new Byte("1");
        try {
            // Uses the same in-memory filter as findListTipoViagem. All TipoViagem entities come
            // from getAll and are compared on idnAtivo through ByteComparator.
            lTipoViagem = BuscaByte.filtraPorCampo(manager.getAll(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
        } catch (PersistenceException e) {
            // Uses the exception.dao code with the label "Tipo de Viagem", keeping the
            // PersistenceException as the cause.
            throw new DAOException("exception.dao", new Object[]{"Tipo de Viagem"}, e);
        }

        return lTipoViagem;

    }

    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public int getCountTipoViagem(String termo, String descricao, Byte[] idnAtivo) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
