/*
 * Removes message permissions that the user under "USUARIO" granted to other users. It loads each
 * non-null id from the "USUARIOREMOVIDOS" array through the user DAO and stores the loaded list
 * under "USUARIOREMOVIDOLIST". For each loaded user it builds a MensagemUsuarioPermissao pairing
 * the owner with that user and runs ExcluirMensagemUsuarioPermissaoBO on it. It then has
 * EntityListUtils take that user out of the owner's permission list.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemoverMensagemUsuarioPermissaoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Long[] ids = (Long[])contexto.get("USUARIOREMOVIDOS");
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IUsuarioDAO dao = (IUsuarioDAO)fcty.getDaoByEntity(Usuario.class);
		
		// A null array throws NullPointerException here. Null entries are skipped, so for ids {5,
		// null, 7} the list gets only two users.
		List usuarios = new ArrayList(ids.length);
		for(int i=0;i<ids.length;i++)
		{
			Long id = ids[i]; 
			if(id!=null)
			{
			  IPrimaryKey user = dao.findByPk(id);
			  usuarios.add(user);
			}	
		}	
		contexto.set("USUARIOREMOVIDOLIST",usuarios);
		List usuariosPermitidos = (List)contexto.get("USUARIOREMOVIDOLIST");
		Iterator it = usuariosPermitidos.iterator();
		while(it.hasNext())
		{ 		
			Usuario usuarioPermissaoCorrente = ((Usuario)it.next());
			MensagemUsuarioPermissao mup = new MensagemUsuarioPermissao();
			mup.setUsuario(usuario);
			mup.setUsuarioPermitido(usuarioPermissaoCorrente);
		    // The delegate receives only the context, so each pair is passed under this key, which
		    // every pass replaces.
		    contexto.set("MENSAGEMUSUARIOPERMISSAO",mup);
		    (new ExcluirMensagemUsuarioPermissaoBO()).execute(contexto);
		    EntityListUtils.removeEntityFromList(usuarioPermissaoCorrente,usuario.getMensagemUsuarioPermissaoList());
		}    
	}
}
