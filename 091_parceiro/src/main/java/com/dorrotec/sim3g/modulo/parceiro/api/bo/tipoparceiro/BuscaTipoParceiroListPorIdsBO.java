/*
 * Loads the partner types whose ids are in the Long array under IDTIPOPARCEIROARRAY and stores
 * them as TIPOPARCEIROLIST. In GravaParceiroTipoParceiroBOChain it runs after the old list was
 * copied to TIPOPARCEIROLISTANTIGOS, so it overwrites that key with the new selection.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipoparceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

import java.util.List;

/**
 * Description: busca lista de tipos de parceiro pelos ids informados no
 * contexto
 * 
 */
public class BuscaTipoParceiroListPorIdsBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Long[] ids = (Long[]) contexto.get("IDTIPOPARCEIROARRAY");

        ITipoParceiroDAO dao = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);

        List list = dao.busca(ids);

        contexto.set("TIPOPARCEIROLIST", list);
    }
}
