package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro.BuscaParceiroListTipoParceiroBO;

import java.util.List;

/**
 * Prepares the financing of an area: the bank list, the area's single financing record and, when
 * that record has a bank, its agencies.
 */
public class InicializaTelaProjetoAgricolaAreaCerealFinanciamentoBO implements
        ICommand {

    public void execute(Context contexto) throws Exception {
    	    	
        ProjetoAgricolaArea paa = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
       
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        
        // SIGLA must be set before the partner search. Its list is then moved to BANCOLIST for the
        // default bank pick.
        contexto.set("SIGLA", "BAN");
        
        // preenche a lista de parceiro com o tipo da sigla informada
        new BuscaParceiroListTipoParceiroBO().execute(contexto);
        
        // converte a chave "PARCEIROLIST" para "BANCOLIST" no contexto
        new ConversorBO().add("PARCEIROLIST", "BANCOLIST").execute(contexto);
        
        //trata os financiamentos contidos na lista
        ProjetoAgrArFinanciada paas = null;
        List projetoAgrAreaFinanciamentoList = paa.getProjetoAgrArFinanciadaList();
        // An area has at most one financing. One existing record is reused, none creates a new one
        // with a default bank, and more than one throws.
        if (projetoAgrAreaFinanciamentoList != null && projetoAgrAreaFinanciamentoList.size() == 1) {
            paas  = (ProjetoAgrArFinanciada) projetoAgrAreaFinanciamentoList.get(0);
        } else if (projetoAgrAreaFinanciamentoList == null || projetoAgrAreaFinanciamentoList.size() == 0) {
            paas = new ProjetoAgrArFinanciada();

            setValoresPadroes(contexto,paas);
        } else {
            if (projetoAgrAreaFinanciamentoList != null)
                throw new Exception("Esta área possui vários ("+ projetoAgrAreaFinanciamentoList.size() +") cadastros de sementes, o máximo permitido é 1!");
        }
        if (paas != null)
            paas.setProjetoAgricolaArea(paa);
        
        // busca todas as agencia do banco selecionado
        if (paas.getBanco() != null ) {
            contexto.set("BANCO", paas.getBanco());
            new BuscaAgenciaListPorBancoBO().execute(contexto);
            new BuscaEntidadeUnicaBO("AGENCIALIST", "AGENCIA").execute(contexto);
            
            // The agency is picked from the selected bank's agencies when none is saved yet.
            if (paas.getAgencia() == null)
                paas.setAgencia((Local)contexto.getUnsafe("AGENCIA"));
        }
        
        contexto.set("PROJETOAGRARFINANCIADA", paas);
    }
    
    /**
     * Define o banco padrao do financiamento a partir da lista de bancos.
     *
     * @param contexto
     * @param paas
     * @throws Exception
     */
    private void setValoresPadroes(Context contexto, ProjetoAgrArFinanciada paas)
    throws Exception {
        new BuscaEntidadeUnicaBO("BANCOLIST","BANCO").execute(contexto);
        paas.setBanco((Parceiro)contexto.getUnsafe("BANCO"));
    }
}
