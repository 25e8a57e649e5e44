/*
 * Lists the price tables for a product line as seen by a user, stored under TABELAPRECOLIST. The
 * DAO is queried only when the user's line list contains LINHA; otherwise the result is an empty
 * list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>RazÃ£o:</b> command BuscaTabelaPrecoListPorLinhaEUsuarioBO
 *
 */
public class BuscaTabelaPrecoListPorLinhaEUsuarioBO implements ICommand
{


    public BuscaTabelaPrecoListPorLinhaEUsuarioBO() {
    }


    public void execute( Context contexto ) throws Exception
    {
        
        Linha linha = (Linha) contexto.get("LINHA");
        Usuario usuario = (Usuario)contexto.get("USUARIO");

        // Starts empty, so a line outside the user's lines still leaves a list, never null, in the
        // context.
        List list = new ArrayList(0);
        // Membership is decided by EntityListUtils.contains against usuario.getLinhaList().
        if(EntityListUtils.contains(linha, usuario.getLinhaList())){
            ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
            // The query uses the line's sigla, not the Linha entity. ATIVOS comes through
            // getUnsafe and is passed as a Boolean with no null default here.
            list = dao.busca(usuario, linha.getSglLinha(), (Boolean)contexto.getUnsafe("ATIVOS"));
        }
        
		contexto.set("TABELAPRECOLIST", list);
    }

    
}
