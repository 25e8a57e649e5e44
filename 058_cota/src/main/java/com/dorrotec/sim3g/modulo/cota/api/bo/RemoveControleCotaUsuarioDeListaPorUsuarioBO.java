/*
 * Filters CONTROLECOTAUSUARIOLIST, keeping the shares whose user PK differs from that of the
 * context's USUARIO. It puts a new ArrayList back under the same key and does not modify the input
 * list.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemoveControleCotaUsuarioDeListaPorUsuarioBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    Usuario usuario = (Usuario)contexto.get("USUARIO");
    List cotaUsuario = (List)contexto.get("CONTROLECOTAUSUARIOLIST");
    
    long id = usuario.getPK();
    ArrayList saida = new ArrayList();
    Iterator it = cotaUsuario.iterator();
    while(it.hasNext()){
      ControleCotaUsuario ccu = (ControleCotaUsuario)it.next();
      // Users are compared by PK, not by object identity.
      if(ccu.getUsuario().getPK()!=id){
        saida.add(ccu);
      }
    }
    contexto.set("CONTROLECOTAUSUARIOLIST",saida);
  }

}
