package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoFreteAdicionalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.sim3g.validation.api.entity.TipoFreteAdicionalValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO for TipoFreteAdicional records. It has no explicit constructor, so the implicit one just
 * runs the no-argument PocketDAO constructor.
 */
public class TipoFreteAdicionalDAO extends PocketDAO implements
        ITipoFreteAdicionalDAO {

    /**
     * Must stay TipoFreteAdicional.class, the same entity its validator checks.
     */
    @Override
    public Class getAcessedClass() {
        return TipoFreteAdicional.class;
    }

    /**
     * Os validadores foram desenhados para serem executados antes da persistência.
     * Metodos como valida todos os registros ou ritual de validação não são nem
     * nunca devem ser implementados uma vez que isso pode deixar o sistema muito
     * lento no caso de registros muito numerosos ou com cadeias de dependência
     * muito longas. Caso algo seja incompativel com a regra de persistência seja
     * ela do banco de dados, da memória ou de qualquer outra natureza, o próprio
     * DAO deve tratar a anomalia geralmente lançando uma DAOException;
     *
     * @return  O validador responsável.
     */
    @Override
    public EntityValidator getValidador() {
        // A new validator is built per call, so no state carries over between validations.
        return new TipoFreteAdicionalValidacao();
    }
}
