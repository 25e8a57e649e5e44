/*
 * Connects the MensagemUsuarioPermissao entity to the PocketDAO base under the
 * IMensagemUsuarioPermissaoDAO contract. It names the entity class handled and supplies a
 * validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMensagemUsuarioPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.MensagemUsuarioPermissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MensagemUsuarioPermissaoDAO extends PocketDAO implements IMensagemUsuarioPermissaoDAO {

        /**
         * Returns the MensagemUsuarioPermissao class literal, a constant value that is the same
         * for every instance and call.
         */
        @Override
        public Class getAcessedClass() {
                return MensagemUsuarioPermissao.class;
        }

        /**
         * Creates a fresh MensagemUsuarioPermissaoValidacao per call rather than caching one, so
         * no validator object outlives the caller that asked for it.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MensagemUsuarioPermissaoValidacao());
        }

        @Override
        public void removeVinculo(Usuario usuario, Usuario usuarioPermissao) throws DAOException {
                throw new UnsupportedOperationException("Não implementado!");
        }
}
