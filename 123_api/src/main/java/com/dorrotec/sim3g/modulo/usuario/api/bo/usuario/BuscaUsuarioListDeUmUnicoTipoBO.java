/*
 * Lists the users of the type under TIPOUSUARIO, narrowed by the partner under PARCEIRO, and
 * stores the DAO result under USUARIOLISTDEUMTIPO.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * The Class BuscaUsuarioListDeUmUnicoTipoBO.
 */
public class BuscaUsuarioListDeUmUnicoTipoBO implements ICommand {

  
        
        public BuscaUsuarioListDeUmUnicoTipoBO() {
            super();
        }

        /* (non-Javadoc)
         * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
         */
        public void execute(Context contexto) throws Exception {
            TipoUsuario tipoUsuario = (TipoUsuario)contexto.get("TIPOUSUARIO");
            IUsuarioDAO dao = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
            // Passed to the DAO without a null check, so whatever the context holds for PARCEIRO,
            // including nothing, goes straight into the query.
            Parceiro parceiro = (Parceiro)contexto.getUnsafe("PARCEIRO");
            contexto.set("USUARIOLISTDEUMTIPO", dao.buscaUsuarioListDeUmUnicoTipo(tipoUsuario, parceiro));
        }
    }
