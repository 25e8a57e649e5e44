package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioListAtivosBO;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;

import java.util.Iterator;
import java.util.List;

/**
 * <p>Inicializa listagem da coleção de usuários que o usuario adicionou em sua conta de permissão
 * de usuários que IRÃO receber as mensagens enviadas</p>
 * <p>Para inicialização da listagem, é necessário que exista o objeto usuário, cuja coleção de
 * usuário irá ser impressa. O uso desta classe é em conjunto com a tela para adição de usuário para permissão
 * de envio de mensagens (picklist).</p>
 * 
 */
public class InicializaListagemMensagemUsuarioPermissaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario) contexto.get("USUARIO");

        // Active users are loaded into the context first, and that list is then edited in place.
        new BuscaUsuarioListAtivosBO().execute(contexto);
        List usuariosPermitidos = usuario.getMensagemUsuarioPermissaoList();
        List usuariosAtivos = (List) contexto.get("USUARIOATIVOLIST");

    	// An empty permitted list leaves the active list unchanged.
    	disjuncao(usuariosPermitidos, usuariosAtivos);

        contexto.set("USUARIOPERMISSAOLIST", usuariosPermitidos);
        contexto.set("USUARIOATIVOLIST", usuariosAtivos);

    }
    
    /**
     * Removes each permitted user from usuariosAtivos in place. usuariosPermitidos itself is not
     * changed.
     */
    public void disjuncao(List usuariosPermitidos, List usuariosAtivos) throws UtilsException {
        for(Iterator it = usuariosPermitidos.iterator(); it.hasNext(); ) {
            Usuario usuario = (Usuario)it.next();
            EntityListUtils.removeEntityFromList(usuario, usuariosAtivos);    
        }
    }
}
