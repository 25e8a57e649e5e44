/*
 * Binds the Cor entity to the PocketDAO base by answering the two hooks the base declares: the
 * entity class this DAO works on and the validator that checks that entity. Both answers are
 * fixed, so every instance reports the same class and the same kind of validator, and callers
 * reach it through the ICorDAO contract.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICorDAO;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.validation.api.entity.CorValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class CorDAO extends PocketDAO implements ICorDAO {

    /**
     * Builds a new CorValidacao on every call instead of keeping one in a field, so no validator
     * instance is shared between callers.
     */
    @Override
    public EntityValidator getValidador() {
        return new CorValidacao();
    }

    /**
     * Reports Cor as the accessed entity class; the raw Class return type follows the overridden
     * signature.
     */
    @Override
    public Class getAcessedClass() {
        return Cor.class;
    }

    @Override
    public List getList(String termo, String descricao, String codigo,
                        Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public int getCountCor(String termo, String descricao, String codigo, Byte[] idnAtivo) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List getCorList(String termo, String descricao, String codigo,
                           Byte[] idnAtivo, Byte[] hasImage, Set<Long> idsNotIn,
                           int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Not implemented, yet!");
    }

    @Override
    public Set<Long> getIdsCorPorGrupoCor(long idGrupoCor) {
        throw new RuntimeException("Not implemented, yet!");
    }

    @Override
    public long getMaxOrder() {
        throw new RuntimeException("Not implemented, yet!");
    }

    @Override
    public List getGrupoCorList(Long idGrupoCor, String termo, String descricao,
                                String codigo, Byte[] idnAtivo, Byte[] hasImage, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Not implemented, yet!");
    }

}
