package com.dorrotec.sim3g.modulo.parceiro.api.bo.usuario;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListPorIdsBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListTipoFilialSemHierarquiaPorUsuarioBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;

/**
 * Description: define fluxo para a funcionalidade gravacao de lista de filiais
 * do usuario no contexto.
 * 
 */
public class GravaUsuarioFilialListBOChain extends ACommandChain
{
    
    /**
     * LOCALFILIALLIST is copied to FILIAISANTIGAS before the new search. The ids are copied from
     * IDFILIALARRAY to IDLOCALARRAY ahead of the id search. Its LOCALLIST result becomes
     * FILIAISATUAIS; these are the two lists GravaUsuarioFilialListBO compares.
     */
    protected void prepare()
    {
        // busca usuario pelo o id
        add(new BuscaUsuarioPorIdBO());
        
        // Pegando as filiais atualmente pelo usuario
        add(new BuscaLocalListTipoFilialSemHierarquiaPorUsuarioBO());
        
        // Convertendo parta filiais antigas
        add(new ConversorBO().add("LOCALFILIALLIST", "FILIAISANTIGAS", true));
        
        // copiando os ids
        add(new ConversorBO().add("IDFILIALARRAY", "IDLOCALARRAY"));
        
        // obtem os locais pelos ids
        add(new BuscaLocalListPorIdsBO());
        
        // Convertendo parta filiais atuais
        add(new ConversorBO().add("LOCALLIST", "FILIAISATUAIS", true));
        
        // gravando as filiais
        add(new GravaUsuarioFilialListBO());
    }
}
