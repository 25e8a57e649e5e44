package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoMascaraNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraNotaFiscal;
import com.dorrotec.sim3g.validation.api.entity.TipoMascaraNotaFiscalValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO for TipoMascaraNotaFiscal records. Storage comes from PocketDAO; this class names the entity
 * and its validator.
 */
public class TipoMascaraNotaFiscalDAO extends PocketDAO implements ITipoMascaraNotaFiscalDAO {

	/**
	 * Only delegates to PocketDAO. A DAOException from that setup reaches the caller unchanged.
	 */
	public TipoMascaraNotaFiscalDAO() throws DAOException {
		super();
	}
	
	/**
	 * Must stay TipoMascaraNotaFiscal.class, matching what its validator checks.
	 */
	@Override
	public Class getAcessedClass() {
		return TipoMascaraNotaFiscal.class;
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
    	return new TipoMascaraNotaFiscalValidacao();
    }

}
