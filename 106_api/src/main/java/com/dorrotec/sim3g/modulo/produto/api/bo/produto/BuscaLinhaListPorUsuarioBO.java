/*
 * Reads the USUARIO entry, passes it to the Linha DAO's user-based busca, and writes the result to
 * LINHALIST, the key the other Linha lookup commands beside it also use.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILinhaDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLinhaListPorUsuarioBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      Usuario usuario = (Usuario) contexto.get("USUARIO");
      contexto.set("LINHALIST", ((ILinhaDAO) DAOFactory.getDao(Linha.class)).busca(usuario));
   }

}
