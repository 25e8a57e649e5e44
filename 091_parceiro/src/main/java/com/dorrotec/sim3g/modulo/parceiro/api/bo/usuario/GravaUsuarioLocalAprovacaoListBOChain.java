package com.dorrotec.sim3g.modulo.parceiro.api.bo.usuario;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorIdListBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListPorIdsBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListPorUsuarioParaAprovacaoBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;

/**
 * 
 * Description: define fluxo para a funcionalidade de gravacao da lista de
 * locais ligados ao usuário para aprovacao.
 * 
 */
public class GravaUsuarioLocalAprovacaoListBOChain extends ACommandChain
{
    
    /**
     * The approval search and the id search both write "LOCALLIST". Each result is copied to its
     * own key right after it is produced, so reordering these steps would mix the old and current
     * lists.
     */
    protected void prepare()
    {
        // busca usuario pelo o id
        add(new BuscaUsuarioPorIdBO());
        
        // Pegando os locais com o usuario para aprovação
        add(new BuscaLocalListPorUsuarioParaAprovacaoBO());
        
        // Convertendo para locais antigos
        add(new ConversorBO().add("LOCALLIST", "LOCAISANTIGOS", true));
        
        // obtem os locais pelos ids
        add(new BuscaLocalListPorIdsBO());
        
        // Converte para locais atuais (os que serao gravados)
        add(new ConversorBO().add("LOCALLIST", "LOCAISATUAIS", true));
        
        // obter a lista dos locais nao selecionados
        add(new BuscaEntidadeListPorIdListBO(Local.class));
        
        // Runs last because it reads all three lists prepared above.
        add(new GravaUsuarioLocalAprovacaoListBO());
    }
}
