/*
 * Gives PocketDAO the ItemConfVincItemConf entity class and its validator, and implements the
 * IItemConfVincItemConfDAO methods with fixed outcomes that never read stored data. The sigla
 * lookup throws a checked DAOException. The paging, size-count, id-set and max-order methods throw
 * UnsupportedOperationException. The methods for linked configuration items return zero or null
 * for any arguments.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IItemConfVincItemConfDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfVincItemConf;
import com.dorrotec.sim3g.validation.api.entity.ItemConfVincItemConfValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class ItemConfVincItemConfDAO extends PocketDAO implements IItemConfVincItemConfDAO {

    public ItemConfVincItemConfDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return ItemConfVincItemConf.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ItemConfVincItemConfValidacao();
    }

    /**
     * Throws DAOException for every sigla, null included, so callers must handle the checked
     * exception instead of expecting a null result.
     */
    public ItemConfVincItemConf busca(String sigla) throws DAOException {
        throw new DAOException("nao implementado!");
    }

    /**
     * Throws the unchecked UnsupportedOperationException for any arguments, so the compiler does
     * not make callers catch it; the overloads below behave the same way.
     */
    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public int getCountTamanho(String termo, String descricao, Byte[] idnAtivo) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public int getCountTamanho(String termo, String descricao, Byte[] idnAtivo, Long idGrupoTamanho) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, Integer first, Integer rowsPg, Long idGrupoTamanho, Set<Long> idsNotIn, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    /**
     * Any idGrupoTamanho, zero included, ends in UnsupportedOperationException before a set is
     * built.
     */
    public Set<Long> getIdsTamanhoPorGrupoTamanho(long idGrupoTamanho) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public long getMaxOrder() {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    /**
     * Reports zero matches for any term, description or active flags, and never throws.
     */
    public int getCountItensVinculadosItemConfiguracao(String termo, String descricao, Byte[] idnAtivo) {
        return 0;
    }

    @Override
    public int getCountItensVinculadosItemConfiguracao(String termo, String descricao, Long idItemConfiguracao, Byte[] idnAtivo) {
        return 0;
    }

    @Override
    public Set<Long> getIdsPorItemConfiguracao(long idItemConfiguracao) {
        // Returns null, not an empty set, so iterating the result without a null check throws
        // NullPointerException.
        return null;
    }

    @Override
    public long getIdPorItemConfiguracaoAndItemConfiguracaoVinculado(long idItemConfiguracao, long idItemConfiguracaoVinculado) {
        // Gives 0 for every pair of ids without throwing.
        return 0;
    }
}
