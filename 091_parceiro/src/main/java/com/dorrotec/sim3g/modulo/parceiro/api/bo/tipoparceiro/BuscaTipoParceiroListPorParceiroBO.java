/*
 * Loads the partner types linked to the Parceiro under PARCEIRO and stores them as
 * TIPOPARCEIROLIST. In BuscaTipoParceiroListPorParceiroBOChain, FiltraEntidadeListPorGrupoERegraBO
 * then filters that same key by the access-group rule, so anyone running the chain gets the
 * narrowed list, not this raw one.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipoparceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

import java.util.List;

/**
 * Description: busca lista de tipos de parceiro associados ao parceiro do
 * contexto
 * 
 */
public class BuscaTipoParceiroListPorParceiroBO implements ICommand
{

    public void execute(Context contexto) throws Exception
    {
        
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        
        ITipoParceiroDAO dao = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);
        
        List list = dao.busca(parceiro);
        
        contexto.set("TIPOPARCEIROLIST", list);
        
        
    }
    
}
