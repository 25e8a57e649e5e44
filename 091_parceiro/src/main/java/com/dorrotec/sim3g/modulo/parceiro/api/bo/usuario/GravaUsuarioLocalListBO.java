/*
 * Applies explicit lists of added and removed location ids to a user's UsuarioLocal rows.
 * GravaUsuarioLocalListBOChain puts the user under USUARIO and the user's current locations under
 * LOCALLIST before this runs. LOCAISADICIONADOS and LOCAISREMOVIDOS are Long arrays read with
 * getUnsafe. All removals are done before any additions.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.Arrays;
import java.util.List;

public class GravaUsuarioLocalListBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        Long[] idsAdicionados = (Long[]) contexto.getUnsafe("LOCAISADICIONADOS");
        Long[] idsRemovidos = (Long[]) contexto.getUnsafe("LOCAISREMOVIDOS");
        List locaisOriginal = (List)contexto.getUnsafe("LOCALLIST");

        IUsuarioLocalDAO dao = (IUsuarioLocalDAO) DAOFactory.getDao(UsuarioLocal.class);
        ILocalDAO daoLocal = (ILocalDAO)DAOFactory.getDao(Local.class);
        Arrays.asList(idsAdicionados);

        
        Long id;
        IPrimaryKey local;
        UsuarioLocal usuarioLocal;

        for(int i =0; i < idsRemovidos.length; i++){
            id = idsRemovidos[i];
            // Null ids are skipped. Each other id is loaded with findByPk, and the link for this
            // user and location is removed if one exists.
            if(id != null){
                // Carrega Local
                local = daoLocal.findByPk(id);

                usuarioLocal = dao.busca(usuario, (Local)local);

                if (usuarioLocal != null)
                {
                    dao.remove(usuarioLocal);
                }
            }
        }

        for(int i =0; i < idsAdicionados.length; i++){
            id = idsAdicionados[i];
            if(id != null){
                // Carrega Local
                local = daoLocal.findByPk(id);
                // A Local that LOCALLIST already contains is not persisted again, so sending an
                // existing location creates no duplicate. LOCALLIST was loaded before the removals
                // above. So an originally linked id that is in both arrays is removed and not
                // added back.
                if (!locaisOriginal.contains(local))
                {
                	usuarioLocal = new UsuarioLocal();
                	usuarioLocal.setUsuario(usuario);
                	usuarioLocal.setLocal((Local)local);
                	dao.persist(usuarioLocal);
                }
            }
        }
    }
}
