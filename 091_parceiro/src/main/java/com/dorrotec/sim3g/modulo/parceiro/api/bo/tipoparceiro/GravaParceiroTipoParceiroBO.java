/*
 * Links the TipoParceiro under TIPOPARCEIRO to the Parceiro under PARCEIRO by persisting a
 * ParceiroTipoParceiro row, and does nothing when that pair is already linked.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipoparceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroTipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

/**
 * Description: grava o tipo de parceiro em {@link Parceiro} vindos do contexto
 * 
 */
public class GravaParceiroTipoParceiroBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        TipoParceiro tp = (TipoParceiro) contexto.get("TIPOPARCEIRO");

        IParceiroTipoParceiroDAO dao = (IParceiroTipoParceiroDAO) DAOFactory.getDao(ParceiroTipoParceiro.class);
        
        // verificando se o TP ja esta associado ao parceiro.
        if (dao.busca(tp, parceiro) == null)
        {
            // This is reached only when the DAO finds no link for the pair. Running the command
            // twice with the same pair leaves one row, and an existing link is never changed.
            ParceiroTipoParceiro ptp = new ParceiroTipoParceiro();
            ptp.setParceiro(parceiro);
            ptp.setTipoParceiro(tp);
            dao.persist(ptp);
        }
        
    }
}
