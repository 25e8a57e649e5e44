/*
 * Resolves a TipoParceiro from the sigla string under "SGLTIPOPARCEIRO" with findBySigla, then
 * lists that type's locals with buscaLocalPorTipoParceiro into "LOCALLIST". The sigla lookup has
 * to come first because the Local DAO takes the TipoParceiro entity, not the sigla.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

import java.util.List;

public class BuscaLocalPorParceiroTipoParceiroBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        
        String sgl = (String)contexto.get("SGLTIPOPARCEIRO");
        TipoParceiro tipo = ((ITipoParceiroDAO)DAOFactory.getDao(TipoParceiro.class)).findBySigla(sgl); 
        ILocalDAO dao = (ILocalDAO)DAOFactory.getDao(Local.class);
        List locais = dao.buscaLocalPorTipoParceiro(tipo);
        contexto.set("LOCALLIST",locais);
    }

}
