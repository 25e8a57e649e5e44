/*
 * Looks up JalveRix records for the user in USUARIO, passing the DAO a send flag normalized to
 * either -1 or 1, and stores the result under PRODUTOFILIALLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IJalveRixDAO;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaJalveRixListPorVinculoUsuarioBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Usuario usuario = (Usuario) contexto.get("USUARIO");
      Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");

      // Only an explicit -1 is kept; null or any other value, such as 0 or 5, becomes 1.
      if (idnEnviaClient == null || idnEnviaClient.byteValue() != (byte) -1) {
         idnEnviaClient = new Byte((byte) 1);
      }
      contexto.set("PRODUTOFILIALLIST",
            ((IJalveRixDAO) DAOFactory.getDao(JalveRix.class)).busca(usuario, idnEnviaClient));
   }
}
