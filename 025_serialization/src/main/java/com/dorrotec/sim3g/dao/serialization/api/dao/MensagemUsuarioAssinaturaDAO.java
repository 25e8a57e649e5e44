/*
 * Ties the MensagemUsuarioAssinatura entity to the PocketDAO base and the
 * IMensagemUsuarioAssinaturaDAO contract. It does this by reporting which entity class the DAO
 * handles and which validator checks it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMensagemUsuarioAssinaturaDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.validation.api.entity.MensagemUsuarioAssinaturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MensagemUsuarioAssinaturaDAO extends PocketDAO implements IMensagemUsuarioAssinaturaDAO {

        /**
         * Returns a class literal, so the value is fixed and identical on every call.
         */
        @Override
        public Class getAcessedClass() {
                return MensagemUsuarioAssinatura.class;
        }

        /**
         * Builds a new MensagemUsuarioAssinaturaValidacao on each call, so callers never share a
         * validator instance or its state.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MensagemUsuarioAssinaturaValidacao());
        }
}
