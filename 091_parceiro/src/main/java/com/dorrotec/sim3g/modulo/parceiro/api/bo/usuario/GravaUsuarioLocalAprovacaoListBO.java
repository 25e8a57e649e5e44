/*
 * Writes a user's UsuarioLocalAprovacao rows from three location lists in the context. A link is
 * removed only when its location is among the old ones (LOCAISANTIGOS) and also among the
 * not-selected ones (LOCAISNAOSELECIONADOS). A link is created for each current location
 * (LOCAISATUAIS) that was not already old.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Description: faz a gravacao da lista de locais de aprovacao de um usuario, de
 * acordo com os locais antigos, atuais e nao selecionados vindos do Contexto.
 * 
 */
public class GravaUsuarioLocalAprovacaoListBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        List locaisAntigos = (List) contexto.get("LOCAISANTIGOS");
        List locaisAtuais = (List) contexto.get("LOCAISATUAIS");
        List locaisNaoVinculados = (List) contexto.get("LOCAISNAOSELECIONADOS");

        // Removal takes the intersection of old and not-selected, not old minus current. So an old
        // location that is in neither the current list nor the not-selected list keeps its link.
        List objetosDevemSerRemovidos = EntityListUtils.intersecao(locaisAntigos, locaisNaoVinculados);
        List objetosDevemSerGravados = EntityListUtils.disjuncao(locaisAtuais,locaisAntigos);

        IUsuarioLocalAprovacaoDAO dao = (IUsuarioLocalAprovacaoDAO) DAOFactory.getDao(UsuarioLocalAprovacao.class);

        UsuarioLocalAprovacao usuarioLocal;

        Local local = null;

        // vejo so os locais que deveremos desvincular
        for (Iterator i = objetosDevemSerRemovidos.iterator(); i.hasNext();)
        {
            local = ((Local) i.next());

            usuarioLocal = dao.busca(usuario, local);

            if (usuarioLocal != null)
            {
                dao.remove(usuarioLocal);
            }
        }

        // New rows are persisted without a lookup, because comparing with the old list already
        // left out locations that were linked.
        for (Iterator i = objetosDevemSerGravados.iterator(); i.hasNext();)
        {
        	local = ((Local) i.next());

            usuarioLocal = new UsuarioLocalAprovacao();

            usuarioLocal.setUsuario(usuario);
            usuarioLocal.setLocal(local);

            dao.persist(usuarioLocal);
        }
    }
}
