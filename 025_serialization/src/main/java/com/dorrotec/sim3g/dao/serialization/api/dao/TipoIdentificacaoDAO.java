package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoIdentificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.validation.api.entity.TipoIdentificacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO for TipoIdentificacao records. Without an explicit constructor, the implicit one runs the
 * no-argument PocketDAO constructor, and no DAOException is declared here.
 */
public class TipoIdentificacaoDAO extends PocketDAO implements ITipoIdentificacaoDAO {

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
        // Each call builds a new TipoIdentificacaoValidacao, so separate callers never share
        // validator state.
        return new TipoIdentificacaoValidacao();
    }

    /**
     * Retorna qual classe o DAO controla. Deve sempre retornar a classe
     * genérica.
     *
     * @return A classe controlada
     */
    @Override
    public Class getAcessedClass() {
        // This must name the same entity its validator checks and the entity that buscaPorSigla
        // returns.
        return TipoIdentificacao.class;
    }

	@Override
	public TipoIdentificacao buscaPorSigla(String sigla) throws DAOException {
		return null;
	}
}
