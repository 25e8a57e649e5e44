package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipoparceiro;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Description: define fluxos para persistencia de lista de tipo de parceiro
 * 
 */
public class GravaParceiroTipoParceiroBOChain extends ACommandChain
{

    /**
     * The parceiro search and the id search both write "TIPOPARCEIROLIST". The stored links must
     * be copied to "TIPOPARCEIROLISTANTIGOS" before the id search overwrites them. Only links that
     * pass the access-group filter end up in the old list.
     */
    protected void prepare()
    {
        
        // busca o parceiro corrente pelo o id
        this.add(new BuscaEntidadePorClasseEIdBO(null, Parceiro.class, "PARCEIRO"));
        
        // busca os tipos de parceiros ja associados ao parceiro, filtrados
        // pela regra de grupo de acesso
        this.add(new BuscaTipoParceiroListPorParceiroBOChain());
        
        // converte para tipoparceiros anterior a associacao
        this.add(new ConversorBO().add("TIPOPARCEIROLIST", "TIPOPARCEIROLISTANTIGOS", true));
                
        // busca os tipos de parceiro novos por ids 
        this.add(new BuscaTipoParceiroListPorIdsBO());
        
        // converte para tipos de parceiro depois da associacao
        this.add(new ConversorBO().add("TIPOPARCEIROLIST", "TIPOPARCEIROLISTATUAIS"));
        
        // faz a gravacao da lista
        this.add(new GravaParceiroTipoParceiroListBO());
    }

}
