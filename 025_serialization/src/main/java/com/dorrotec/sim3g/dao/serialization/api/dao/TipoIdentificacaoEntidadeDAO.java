package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoIdentificacaoEntidadeDAO;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;
import com.dorrotec.sim3g.validation.api.entity.TipoIdentificacaoEntidadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO for TipoIdentificacaoEntidade records. It declares no constructor, so the implicit one runs
 * the no-argument PocketDAO constructor.
 */
public class TipoIdentificacaoEntidadeDAO extends PocketDAO implements ITipoIdentificacaoEntidadeDAO {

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
        // A fresh TipoIdentificacaoEntidadeValidacao is returned on every call, so no validator
        // instance is shared between callers.
        return new TipoIdentificacaoEntidadeValidacao();
    }

    /**
     * Retorna qual classe o DAO controla. Deve sempre retornar a classe
     * genérica.
     *
     * @return A classe controlada
     */
    @Override
    public Class getAcessedClass() {
        // Must match the entity that TipoIdentificacaoEntidadeValidacao checks.
        return TipoIdentificacaoEntidade.class;
    }
}
