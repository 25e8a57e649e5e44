/*
 * Loads the ControleFlex records of the context's USUARIO through the DAO's busca and places the
 * list in the context under CONTROLEFLEXLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaControleFlexPorUsuarioBO implements ICommand
{
  public void execute(Context ctx) throws Exception
  {
    Usuario usuario = (Usuario)ctx.get("USUARIO");
    
    IControleFlexDAO controleFlexDAO = (IControleFlexDAO)DAOFactory.getDao(ControleFlex.class);
    // No filtering or null handling is done here; the DAO result is published as is.
    List controleFlexList = controleFlexDAO.busca(usuario);         
    ctx.set("CONTROLEFLEXLIST", controleFlexList);        
  } 
}
