/*
 * Loads the spouses linked to the user under USUARIO and stores them under CONJUGELIST. The DAO
 * receives a normalized IDNENVIACLIENT flag.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IConjugeDAO;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

        /**
         * Busca os conjuges de um usuário a partir do vinculo informado via
         * contexto.
         */
        public class BuscaConjugeListPorVinculoUsuarioBO implements ICommand {

            public void execute(Context ctx) throws Exception {
                Usuario usuario = (Usuario) ctx.get("USUARIO");
                Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
                // Any flag other than 1, including a missing one, becomes -1, so the DAO only
                // receives 1 or -1. Example: 0 is sent as -1.
                if (idnEnviaClient == null || idnEnviaClient.byteValue() != (byte) 1) {
                    idnEnviaClient = new Byte((byte) -1);
                }

                IDAOFactoryService df = DAOFactory.getFactory();

                // The Conjuge DAO is requested by entity class from the factory service.
                IConjugeDAO dao = (IConjugeDAO) df.getDaoByEntity(Conjuge.class);

                List lst = dao.busca(usuario, idnEnviaClient);

                ctx.set("CONJUGELIST", lst);
            }
        }
