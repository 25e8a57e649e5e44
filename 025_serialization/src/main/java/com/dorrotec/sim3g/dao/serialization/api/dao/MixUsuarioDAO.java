/*
 * Serves the MixUsuario entity through the inherited PocketDAO behaviour, naming MixUsuario as the
 * accessed class and returning a fresh MixUsuarioValidacao per call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMixUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.validation.api.entity.MixUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MixUsuarioDAO extends PocketDAO implements IMixUsuarioDAO {

        /**
         * The body adds nothing to the implicit superclass constructor call; the throws clause
         * only widens what callers must handle.
         */
        public MixUsuarioDAO() throws DAOException {
        }

        @Override
        public Class getAcessedClass() {
            return MixUsuario.class;

        }

        @Override

        public EntityValidator getValidador() {
            return new MixUsuarioValidacao();
        }
    }
