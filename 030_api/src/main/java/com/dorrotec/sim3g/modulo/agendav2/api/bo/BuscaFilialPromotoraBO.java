/*
 * Loads the branch locations for the user with an active flag of 1, and republishes the result
 * from "LOCALFILIALLIST" under "LOCALLIST".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListTipoFilialPorUsuarioBO;

import java.util.List;

public class BuscaFilialPromotoraBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      // This value must be set before the delegated command runs, because both commands share this
      // context.
      contexto.set("IDNATIVO", new Byte("1"));
      (new BuscaLocalListTipoFilialPorUsuarioBO()).execute(contexto);
      List locais = (List)contexto.get("LOCALFILIALLIST");
      contexto.set("LOCALLIST", locais);
   }
}
