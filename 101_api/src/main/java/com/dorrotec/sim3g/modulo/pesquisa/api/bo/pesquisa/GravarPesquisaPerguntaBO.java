/*
 * Normalizes, validates and saves the PesquisaPergunta from the context, then saves its Pesquisa.
 * If the question has no Pesquisa, it is attached to the one in the context. Its fields are
 * adjusted according to the component sigla. It receives the next order number when its order is 0
 * or less. A question whose PK was 0 before persisting is appended to the Pesquisa's question
 * list, unless that list is null or EntityListUtils.contains finds the question already there.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.modulo.pesquisa.api.validacao.PesquisaPerguntaValidacaoLogica;
import com.dorrotec.util.api.EntityListUtils;

public class GravarPesquisaPerguntaBO implements ICommand{

public void execute(Context contexto) throws Exception{
        
        PesquisaPergunta pesquisaPergunta = (PesquisaPergunta)contexto.get("PESQUISAPERGUNTA");
        Pesquisa pesquisa = (Pesquisa)contexto.get("PESQUISA");
        IPesquisaPerguntaDAO dao = (IPesquisaPerguntaDAO)DAOFactory.getFactory().getDaoByEntity(PesquisaPergunta.class); 
        

        if (pesquisaPergunta.getPesquisa()==null) {
        	pesquisaPergunta.setPesquisa(pesquisa);
        }

        // Normalization runs before the newness check and validation, so the validator sees the
        // adjusted fields and the order lookup can use the Pesquisa attached just above.
        this.configurePergunta(pesquisaPergunta);
        
 	    boolean novo = (pesquisaPergunta.getPK()==0);
        new PesquisaPerguntaValidacaoLogica().isValid(pesquisaPergunta);     
        dao.persist(pesquisaPergunta);

        if (novo) {
        	if (pesquisa.getPesquisaPerguntaList()!=null) {
        		boolean contem = EntityListUtils.contains(pesquisaPergunta, pesquisa.getPesquisaPerguntaList());
        		if (!contem) {
        			pesquisa.getPesquisaPerguntaList().add(pesquisaPergunta);        			
        		}
        	}
        }
        // The Pesquisa is persisted whether or not the question was new.
        DAOFactory.getDao(Pesquisa.class).persist(pesquisa);

        }
    
    private void configurePergunta(PesquisaPergunta pergunta) throws Exception {
		// Origin table and column are cleared unless the component sigla is "PS" or "PM", ignoring
		// case.
		if ((!pergunta.getSglComponente().equalsIgnoreCase("PS"))
				&& (!pergunta.getSglComponente().equalsIgnoreCase("PM"))) {
			pergunta.setNomeColunaOrigem(null);
			pergunta.setNomeTabelaOrigem(null);
		}
		
		// Only a "TX" component keeps a data type, and a null or empty type on "TX" becomes "AF".
		// Example: "TX" with "" ends with "AF", while "PS" with "AF" ends with null.
		if (!pergunta.getSglComponente().equalsIgnoreCase("TX")) {
			pergunta.setSglTipoDado(null);
		}

		if ((pergunta.getSglComponente().equalsIgnoreCase("TX")) && (pergunta.getSglTipoDado()==null|| (pergunta.getSglTipoDado() != null && pergunta.getSglTipoDado().equals(""))) ) {
			pergunta.setSglTipoDado("AF");
		}

		// The header flag is passed under CABECALHO along with the Pesquisa. The next order comes
		// back as a Long under PROXIMAORDEM.
		if (pergunta.getOrdem()<=0) {
			Context contextoOrdem = new Context();
			contextoOrdem.set("PESQUISA", pergunta.getPesquisa());
			contextoOrdem.set("CABECALHO", new Byte(pergunta.getIdnCabecalho()));
			new BuscaProximaOrdemPesquisaPerguntaBO().execute(contextoOrdem);
			pergunta.setOrdem((Long)contextoOrdem.get("PROXIMAORDEM"));
		}
	}
}
