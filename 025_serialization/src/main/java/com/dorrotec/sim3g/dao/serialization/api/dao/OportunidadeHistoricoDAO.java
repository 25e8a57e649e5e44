/*
 * Adapts the PocketDAO base to OportunidadeHistorico records by overriding the hooks that name the
 * stored entity class and supply its validator. The base class and the IOportunidadeHistoricoDAO
 * contract are joined here, so code that works through the interface reaches the serialized store.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeHistoricoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class OportunidadeHistoricoDAO extends PocketDAO implements IOportunidadeHistoricoDAO {
    /**
     * A new OportunidadeHistoricoValidacao is built on every call, so callers never share
     * validator state and nothing is cached between validations.
     */
    @Override
    public EntityValidator getValidador() {
        return new OportunidadeHistoricoValidacao();
    }

    /**
     * The Class returned here identifies the entity this DAO handles; it must stay in step with
     * the validator above, which checks the same type.
     */
    @Override
    public Class getAcessedClass() {
        return OportunidadeHistorico.class;
    }

    @Override
    public List getList(long idOportunidade, long idTipoOportunidadeEtapa, Class clazz) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    @Override
    public List getListHistorico(long idOportunidade, Class clazz) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    public String getSiglaSituacao(Long idOportunidade, Long idTipoOportunidade) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    @Override
    public Object getHistoricoPorTipoOportunidadeEtapaEOportunide(long idTipoOportunidadeEtapa, long idOportunidade) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    @Override
    public <T> List<T> getEvents(long idOportunidade, Class<T> tClass) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    @Override
    public List getHoraDataOportunidadePerdida(long idOportunidade, String cancelada, Class clazz) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    @Override
    public List getUltimoEventoRegistrado(long idOportunidade, Class clazz) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }
}
