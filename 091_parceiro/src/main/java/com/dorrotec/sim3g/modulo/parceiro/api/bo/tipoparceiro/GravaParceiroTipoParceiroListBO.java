/*
 * Brings a partner's ParceiroTipoParceiro links in line with a new selection. Old types that are
 * missing from the new list lose their row, new types that were not in the old list gain one, and
 * types in both lists are not written. GravaParceiroTipoParceiroBOChain puts the current types,
 * filtered by the access-group rule, under TIPOPARCEIROLISTANTIGOS and the types loaded by id
 * under TIPOPARCEIROLISTATUAIS. So removals can only touch types that passed that filter.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipoparceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroTipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Description: grava uma lista de tipos de parceiro para um determinado
 * parceiro
 * 
 */
public class GravaParceiroTipoParceiroListBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        List tiposParceiroAntigos = (List) contexto.get("TIPOPARCEIROLISTANTIGOS");
        List tiposParceiroAtuais = (List) contexto.get("TIPOPARCEIROLISTATUAIS");

        // The order of the arguments sets the direction: old against new gives the links to drop,
        // and the reversed call on the next line gives the links to create. Example: old {A, B}
        // and new {B, C} remove A, add C and leave B alone.
        List objetosDevemSerRemovidos = EntityListUtils.disjuncao(tiposParceiroAntigos, tiposParceiroAtuais);
        List objetosDevemSerGravados = EntityListUtils.disjuncao(tiposParceiroAtuais, tiposParceiroAntigos);

        IParceiroTipoParceiroDAO dao = (IParceiroTipoParceiroDAO) DAOFactory.getDao(ParceiroTipoParceiro.class);

        ParceiroTipoParceiro parceiroTipoParceiro;

        TipoParceiro tipoParceiro = null;

        // vejo so os tiposParceiro que deveremos desvincular
        for (Iterator i = objetosDevemSerRemovidos.iterator(); i.hasNext();)
        {
            tipoParceiro = ((TipoParceiro) i.next());

            // The link is looked up again by type and partner. If no row exists, the type is
            // skipped and nothing fails.
            parceiroTipoParceiro = dao.busca(tipoParceiro, parceiro);

            if (parceiroTipoParceiro != null)
            {
                dao.remove(parceiroTipoParceiro);
            }
        }

        for (Iterator i = objetosDevemSerGravados.iterator(); i.hasNext();)
        {
            tipoParceiro = ((TipoParceiro) i.next());

            // Nothing is checked before the persist, because this list already leaves out types
            // that were in the old list.
            parceiroTipoParceiro = new ParceiroTipoParceiro();

            parceiroTipoParceiro.setParceiro(parceiro);
            parceiroTipoParceiro.setTipoParceiro(tipoParceiro);

            dao.persist(parceiroTipoParceiro);
        }
    }
}
