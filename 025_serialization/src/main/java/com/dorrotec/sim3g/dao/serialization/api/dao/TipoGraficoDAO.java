package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoGraficoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.validation.api.entity.TipoGraficoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO for TipoGrafico records. Storage comes from PocketDAO; this class names the entity and its
 * validator.
 */
public class TipoGraficoDAO extends PocketDAO implements
		ITipoGraficoDAO {

	/**
	 * Only delegates to PocketDAO. A DAOException raised during that setup reaches the caller
	 * unchanged.
	 */
	public TipoGraficoDAO() throws DAOException {
		super();

	}

	/**
	 * Must stay TipoGrafico.class, matching the entity TipoGraficoValidacao checks.
	 */
	@Override
	public Class getAcessedClass() {
		return TipoGrafico.class;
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
    	// A new validator is created per call, so no validator state is shared.
    	return new TipoGraficoValidacao();
    }

}
