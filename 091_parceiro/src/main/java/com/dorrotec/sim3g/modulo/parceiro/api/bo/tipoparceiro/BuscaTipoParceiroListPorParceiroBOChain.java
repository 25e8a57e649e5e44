package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipoparceiro;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.FiltraEntidadeListPorGrupoERegraBO;

/**
 * Description: busca os tipos de parceiro do parceiro e filtra pela regra de
 * grupo de acesso
 * 
 */
public class BuscaTipoParceiroListPorParceiroBOChain extends ACommandChain
{

    protected void prepare()
    {
        add(new BuscaTipoParceiroListPorParceiroBO());
        // The filter reads "TIPOPARCEIROLIST", so it has to run after the search that fills it.
        add(new FiltraEntidadeListPorGrupoERegraBO("TIPOPARCEIROLIST", "regra.grupo.acesso.tipoparceiro.grupo1", "GRUPO1"));
        
    }
    
    
    
}
