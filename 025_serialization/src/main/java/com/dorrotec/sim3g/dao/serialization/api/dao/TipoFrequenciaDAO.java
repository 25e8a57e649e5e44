package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoFrequenciaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.sim3g.validation.api.entity.TipoFrequenciaValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO for TipoFrequencia records. It declares no constructor, so the implicit one runs the
 * no-argument PocketDAO constructor.
 */
public class TipoFrequenciaDAO extends PocketDAO implements ITipoFrequenciaDAO {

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
        // Each call returns a fresh TipoFrequenciaValidacao, so no validator instance is shared
        // between callers or threads.
        return new TipoFrequenciaValidacao();
    }

    /**
     * Retorna qual classe o DAO controla. Deve sempre retornar a classe
     * genérica.
     *
     * @return A classe controlada
     */
    @Override
    public Class getAcessedClass() {
        // This must name the same entity that TipoFrequenciaValidacao checks. Otherwise validation
        // and storage would disagree about which class is handled.
        return TipoFrequencia.class;
    }

    @Override
    public List<ComboTO> getComboTOList(boolean somenteAtivos) {
        throw new RuntimeException("Não implementado");
    }

	@Override
	public List getList(String termo, String codigo, String descricao,
			String sglTipoFrequencia, long valorFrequencia,
			String[] diasSemana, Byte[] idnAtivo, int first, int rowsPg,
			Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public int getCountTipoFrequencia(String termo, String codigo,
			String descricao, String sglTipoFrequencia, long valorFrequencia,
			String[] diasSemana, Byte[] idnAtivo) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

}
