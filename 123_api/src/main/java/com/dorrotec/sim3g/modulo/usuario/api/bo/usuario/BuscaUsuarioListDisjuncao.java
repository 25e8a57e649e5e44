/*
 * Compares the users reached through the hierarchy of the user under USUARIO with the list under
 * USUARIOLIST, using EntityListUtils.disjuncao. The outcome is stored under the key chosen at
 * construction, so callers can keep several results apart by building instances with different
 * keys.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

/**
 * The Class BuscaUsuarioListDisjuncao.
 */
public class BuscaUsuarioListDisjuncao implements ICommand {
    
    
    
    /**
     * Context key for the result, fixed for each instance by the constructor.
     */
    private String chaveRetorno;
    
    /**
     * Instantiates a new busca usuario list disjuncao.
     * 
     * @param chaveRetorno the chave retorno
     */
    public BuscaUsuarioListDisjuncao(String chaveRetorno) {
        super();
        this.chaveRetorno = chaveRetorno;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        List usuarioList = (List)contexto.get("USUARIOLIST");
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        
        IUsuarioDAO usuarioDao = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
        List usuarioListPorHierarquia = usuarioDao.buscaUsuarioPorHierarquia(usuario, (byte)0, new Boolean(true));
        
        // The hierarchy list is the first argument and the context list the second.
        List retorno = EntityListUtils.disjuncao(usuarioListPorHierarquia, usuarioList);
        
        contexto.set(chaveRetorno, retorno);
    }

}
