/*
 * Syncs a user's UsuarioFilial rows with a chosen list of branch locations and sets which one is
 * the default. GravaUsuarioFilialListBOChain fills FILIAISANTIGAS with the user's current branches
 * and FILIAISATUAIS with the locations loaded from IDFILIALARRAY. Links for old branches that are
 * no longer chosen are removed first. Then each chosen branch gets a row if it has none, and the
 * branch whose id equals IDFILIALPADRAO becomes the default.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioFilialDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Description: BO para gravar lista de filiais pro durante a gravacao do
 * usuário. depende da BuscaUsuarioPorIdBO e
 * BuscaLocalListPorIdsBO para rodar.
 * 
 */
public class GravaUsuarioFilialListBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        List filiaisAntigas = (List) contexto.get("FILIAISANTIGAS");
        List filiaisAtuais = (List) contexto.get("FILIAISATUAIS");
        Long idFilialPadrao = (Long) contexto.get("IDFILIALPADRAO");

        List objetosDevemSerRemovidos = EntityListUtils.disjuncao(filiaisAntigas, filiaisAtuais);

        IUsuarioFilialDAO dao = (IUsuarioFilialDAO) DAOFactory.getDao(UsuarioFilial.class);

        // removendo os relacionamentos
        for (Iterator i = objetosDevemSerRemovidos.iterator(); i.hasNext();)
        {
            Local local = ((Local) i.next());

            UsuarioFilial usuarioFilial = dao.busca(usuario, local);

            if (usuarioFilial != null)
            {
                dao.remove(usuarioFilial);
            }
        }

        // Every chosen branch is visited, not just new ones, because a branch that is already
        // linked may still need to become the default. The grava flag records whether the row
        // needs a write.
        for (Iterator i = filiaisAtuais.iterator(); i.hasNext();)
        {
            Local local = (Local) i.next();

            UsuarioFilial uf = dao.busca(usuario, local);

            boolean grava = false;

            if (uf == null)
            {
                uf = new UsuarioFilial();
                uf.setUsuario(usuario);
                uf.setLocalFilial(local);

                grava = true;
            }

            // If IDFILIALPADRAO is null, or matches no chosen branch, the default flags are not
            // touched. Example: chosen ids 5 and 7 with IDFILIALPADRAO 7. Branch 5 is written only
            // if it is new. For 7, the previous default is set to 0 and persisted, then 7 is set
            // to 1.
            if (idFilialPadrao != null && idFilialPadrao.longValue() == local.getIdLocal())
            {
                // busca a filial padrao para o usuario
                UsuarioFilial filialPadrao = dao.buscaPadrao(usuario);

                if (filialPadrao != null)
                {
                    // Zera a filial padrao em se existir
                    filialPadrao.setIdnPadrao((byte) 0);
                    dao.persist(filialPadrao);
                }

                // Marca a filial informada como padrao
                uf.setIdnPadrao((byte) 1);

                grava = true;
            }

            if (grava)
            {
                dao.persist(uf);
            }

        }

    }
}
