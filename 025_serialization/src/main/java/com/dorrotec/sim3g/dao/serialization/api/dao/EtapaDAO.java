/*
 * Pairs the Etapa entity type with an EtapaValidacao through the overrides that PocketDAO
 * subclasses provide, so inherited operations know which entity they handle and how to check it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.validation.api.entity.EtapaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class EtapaDAO extends PocketDAO implements IEtapaDAO {

    @Override
    public EntityValidator getValidador() {
        // Builds a new EtapaValidacao on every call rather than keeping one instance.
        return new EtapaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Identifies Etapa as the entity type; sibling DAOs pass this value to
        // factory.getEntityManager.
        return Etapa.class;
    }

    @Override
    public List getEtapaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public int getCountEtapa(String termo, String descricao, Byte[] idnAtivo) {

        return 0;
    }

    @Override
    public List getEtapaTO(long id, Class clazz) {
        return null;
    }

    @Override
    public long getProximaOrdem() {
        return 0;
    }

    @Override
    public List getEtapaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg,
                             Set<Long> idsNotIn, Class clazz) {

        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getEtapasComHistorico(long idOportunidade) {

        throw new RuntimeException("Não implementado");
    }

}
