package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.validation.api.entity.TipoLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DAO for TipoLocal records. Lookups by sigla scan every stored record through manager, and
 * lookups by Local read the Local's association list.
 */
public class TipoLocalDAO extends PocketDAO implements ITipoLocalDAO {

    /**
     * Only delegates to PocketDAO. Any DAOException from that setup propagates unchanged.
     */
    public TipoLocalDAO() throws DAOException {
        super();
    }

    /**
     * Busca o objeto TipoLocal que identificando pela sigla
     *
     * @param sglTipoLocal sigla do tipo de local que deseja obter
     * @return O tipo de local com a sigla procurada
     */
    @Override
    public TipoLocal busca(String sglTipoLocal) throws DAOException {

        // This is a linear scan over every stored record, so the cost grows with the record count.
        // If two records share a sigla, the first one returned by manager wins.
        try {
            for (Iterator i = manager.getAll(); i.hasNext();) {
                // The cast assumes manager holds only TipoLocal records. Any other type throws
                // ClassCastException here.
                TipoLocal tp = (TipoLocal) i.next();
                // A null sglTipoLocal never matches, because equals(null) is false. The loop then
                // falls through to the exception below.
                if (tp.getSglTipoLocal().equals(sglTipoLocal)) {
                    return tp;
                }
            }
        } catch (PersistenceException e) {
            // Storage failures are wrapped in DAOException, so callers handle only the DAO's
            // declared exception type.
            throw new DAOException(e);
        }

        // A sigla with no match throws an unchecked exception rather than returning null. A caller
        // that gets a result therefore never sees null.
        throw new RuntimeException("A busca de TipoLocal por sigla não encontrou nenhum registro, todo registro buscado por sigla deve existir no banco. Sigla: " + sglTipoLocal);
    }

    /**
     * Busca todos os objetos TipoLocal em de um Local
     *
     * @param local O local que deseja a lista
     * @return A lista de TipoLocal
     */
    @Override
    public List busca(Local local) throws DAOException {
        // With no association list, the result is an empty list, never null. A null local throws
        // NullPointerException at the next line.
        List retorno = new ArrayList(0);
        if (local.getLocalTipoLocalList() != null) {
            Iterator i = local.getLocalTipoLocalList().iterator();
            while (i.hasNext()) {
                LocalTipoLocal ltl = (LocalTipoLocal) i.next();
                // The result has one entry per LocalTipoLocal, in list order, with duplicates
                // kept.
                retorno.add(ltl.getTipoLocal());
            }
        }
        return retorno;
    }

    /**
     * Busca por PKs não é suportada neste DAO.
     *
     * @param pknsToSearch As PKs que seriam obtidas
     * @throws DAOException sempre, pois não está implementado
     */
    @Override
    public List busca(Long[] pknsToSearch) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    /**
     * Retorna qual classe o DAO controla. Deve sempre retornar a classe
     * genérica.
     *
     * @return A classe controlada
     */
    @Override
    public Class getAcessedClass() {
        // busca casts each record from manager to TipoLocal, so this value and those casts must
        // name the same class.
        return TipoLocal.class;
    }

    /**
     * Os validadores foram desenhados para serem executados antes da
     * persistência. Metodos como valida todos os registros ou ritual de
     * validação não são nem nunca devem ser implementados uma vez que isso pode
     * deixar o sistema muito lento no caso de registros muito numerosos ou com
     * cadeias de dependência muito longas. Caso algo seja incompativel com a
     * regra de persistência seja ela do banco de dados, da memória ou de
     * qualquer outra natureza, o próprio DAO deve tratar a anomalia
     * geralmente lançando uma DAOException;
     *
     * @return O validador responsável.
     */
    @Override
    public EntityValidator getValidador() {
        // A fresh validator is returned per call, so callers never share one.
        return new TipoLocalValidacao();
    }

    @Override
    public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
        return null;
    }

    @Override
    public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
        return null;
    }
}
