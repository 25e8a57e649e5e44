package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.validation.api.entity.TipoNotaFiscalValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO for TipoNotaFiscal records. Storage comes from PocketDAO; this class names the entity and
 * its validator.
 */
public class TipoNotaFiscalDAO extends PocketDAO implements ITipoNotaFiscalDAO {

	/**
	 * Only delegates to PocketDAO. A DAOException raised during that setup reaches the caller
	 * unchanged.
	 */
	public TipoNotaFiscalDAO() throws DAOException {
		super();
	}
	/**
     * Retorna qual classe o DAO controla. Deve sempre retornar a classe
     * genérica.
     *
     * @return A classe controlada
     */
    @Override
    public Class getAcessedClass() {
        // This must be the same entity that TipoNotaFiscalValidacao checks, or validation and
        // storage would target different classes.
        return TipoNotaFiscal.class;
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
    	// A new validator is built per call, so no validator state carries over between callers.
    	return new TipoNotaFiscalValidacao();
    }

}
