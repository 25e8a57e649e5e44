/*
 * Loads the UsuarioFilial links of the user under "USUARIO" for a client flag. Optionally it keeps
 * only the links whose local filial's active flag matches "ATIVOS", and it stores the result under
 * "USUARIOFILIALLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioFilialDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuscaUsuarioFilialListPorUsuarioBO implements ICommand {
    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario)ctx.get("USUARIO");
        // With no user, the key is still set, to an empty list, so later commands find a list
        // rather than whatever was there before.
        if(usuario == null){ 
        	ctx.set("USUARIOFILIALLIST",new ArrayList());
        }else{
            Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
            // The default client flag here is 0, unlike the -1 default used by the filial local
            // lookups in this package.
            if(idnEnviaClient == null)idnEnviaClient = new Byte((byte)0);
            IDAOFactoryService fcty = DAOFactory.getFactory();
            IUsuarioFilialDAO dao = (IUsuarioFilialDAO)fcty.getDaoByEntity(UsuarioFilial.class);
            List lst = dao.busca(usuario,idnEnviaClient);
            Boolean ativos = (Boolean)ctx.getUnsafe("ATIVOS");
            // keeps only the filiais whose active flag matches the requested one
            if(ativos != null){
                // The Boolean maps to the numeric flag, true to 1 and false to 0. For example,
                // ATIVOS=false removes every link whose local filial has idnAtivo 1.
                int i=1;
                if(!ativos) i=0;	
                for(Iterator i1=lst.iterator();i1.hasNext();){
                    UsuarioFilial uf = (UsuarioFilial)i1.next();
                   if(uf.getLocalFilial().getIdnAtivo() != i){
                       // Entries are removed through the iterator, which filters the DAO's list in
                       // place, so that list must support remove.
                       i1.remove();
                   }
                }
            }
            ctx.set("USUARIOFILIALLIST",lst);
        }
    }
}
