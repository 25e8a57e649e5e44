package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoImpactoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.validation.api.entity.TipoImpactoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO for TipoImpacto records, an entity from the chamado model package. It has no explicit
 * constructor, so the implicit one runs the no-argument PocketDAO constructor.
 */
public class TipoImpactoDAO extends PocketDAO implements ITipoImpactoDAO {

    @Override
    public Class getAcessedClass() {
        // Must stay TipoImpacto.class, the same entity that getValidador and buscaPadrao work
        // with.
        return TipoImpacto.class;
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
        // A new validator is built per call, so validator state never carries over from one
        // validation to the next.
        return new TipoImpactoValidacao();
    }

		@Override
		public TipoImpacto buscaPadrao() throws DAOException {
			throw new UnsupportedClassVersionError("Not implemented, yet!");
		}

		@Override
		public List getList(String termo, String descricao, Byte[] idnAtivo,
				int first, int rowsPg, Class clazz) {
			throw new UnsupportedClassVersionError("Not implemented, yet!");
		}

		@Override
		public int getCountTipoImpacto(String termo, String descricao,
				Byte[] idnAtivo) {
			throw new UnsupportedClassVersionError("Not implemented, yet!");
		}
}
