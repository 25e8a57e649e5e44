/*
 * Removes a message-sending permission. It reads a MensagemUsuarioPermissao from the context under
 * MENSAGEMUSUARIOPERMISSAO and has its DAO delete the link between the owning user and the
 * permitted user. It then drops the permitted user from the owner's permission list.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemUsuarioPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

public class ExcluirMensagemUsuarioPermissaoBO implements ICommand {
    
    
    public void execute(Context contexto) throws Exception {
        MensagemUsuarioPermissao mup = (MensagemUsuarioPermissao) contexto.get("MENSAGEMUSUARIOPERMISSAO");
        Usuario usuario = mup.getUsuario();
        Usuario usuarioPermissao = mup.getUsuarioPermitido();
        
        IDAOFactoryService df = DAOFactory.getFactory();
        IMensagemUsuarioPermissaoDAO dao = (IMensagemUsuarioPermissaoDAO) df.getDaoByEntity(MensagemUsuarioPermissao.class);
        dao.removeVinculo(usuario, usuarioPermissao);
        // Only the owner's in-memory list changes here; this command does not persist the Usuario
        // itself. The list holds Usuario entries, so the permitted user, not the permission
        // entity, is removed.
        EntityListUtils.removeEntityFromList(usuarioPermissao, usuario.getMensagemUsuarioPermissaoList());
    }
}
