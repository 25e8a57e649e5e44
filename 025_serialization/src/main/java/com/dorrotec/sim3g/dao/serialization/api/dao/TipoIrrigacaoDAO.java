package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoIrrigacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.validation.api.entity.TipoIrrigacaoValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO for TipoIrrigacao records, an entity from the agricola model package. There is no explicit
 * constructor, so the implicit one runs the no-argument PocketDAO constructor.
 */
public class TipoIrrigacaoDAO extends PocketDAO implements ITipoIrrigacaoDAO {

    /**
     * Retorna qual classe o DAO controla. Deve sempre retornar a classe
     * genérica.
     *
     * @return A classe controlada
     */
    @Override
    public Class getAcessedClass() {
        // Must name the same entity that TipoIrrigacaoValidacao checks.
        return TipoIrrigacao.class;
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
        // Each call creates a new validator, so callers never share one.
        return new TipoIrrigacaoValidacao();
    }

    @Override
    public List<ComboTO> getComboToList() {

        return null;
    }
}
