/*
 * Deletes a recommended product taken from the context, together with everything tied to it. It
 * stops at once when the project's harvest is closed. Otherwise it removes the image links (and
 * each image no longer linked elsewhere) and the recommendation's product-application and
 * identified-occurrence links. Then, for each application found by
 * BuscaAplicacoesPorProdutoRecomendadoBO, it either deletes the whole application through
 * ExcluiProdutoAplicacaoBO or only that application's link to this recommendation. The
 * recommendation itself goes last, and the fully deleted applications are published under
 * APLICACOESEXCLUIDAS.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.BuscaAplicacoesPorProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtoaplicacao.ExcluiProdutoAplicacaoBO;

import java.util.ArrayList;
import java.util.List;

public class ExcluiProdutoRecomendadoBO implements ICommand {
	@Override
	public void execute(Context contexto) throws Exception {
		DAOFactory.getDao(ProdutoRecomendado.class);
		IProdutoRecomendaImagemDAO daoImagem = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);
		IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		
		ProdutoRecomendado recomendacao = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");

		ProjetoAgricola p = recomendacao.getProjetoAgricolaArea().getProjetoAgricola();
		 // Validacao
        Safra safraProjetoAgr = p.getSafra();
        List<ProdutoRecomendaImagem> imagens = recomendacao.getProdutoRecomendaImagemList();
        List<ProdutoAplicacao> aplicacoesExcluidas = new ArrayList<ProdutoAplicacao>();
        // A harvest flagged closed (IdnSafraEncerrada == 1) ends the command before anything is
        // removed; a project with no harvest is not blocked.
        if (safraProjetoAgr != null && safraProjetoAgr.getIdnSafraEncerrada() == 1){
            throw new LogicException("standard.agricola.safraencerrada");
        }

        if (imagens != null && imagens.size() > 0){
        	for (ProdutoRecomendaImagem pri : imagens){
        		// Each image link is reloaded by primary key before removal, and that reloaded
        		// instance supplies the image checked below.
        		ProdutoRecomendaImagem pk = (ProdutoRecomendaImagem)daoImagem.findByPk(pri.getIdProdutoRecomendaImagem());
        		daoImagem.remove(pk);
                Imagem idImagem = pk.getIdImagem();
                if (idImagem != null) {
                    if (!daoImagem.imagemVinculadaNRegistros(idImagem.getPK())) {
                    	// Exclui a imagem só se não estiver vinculada a outros registros
                        imageDAO.remove(idImagem);
                    }
                }
                       
            }
        }
		
		// Exclui as aplicacoes
        new BuscaAplicacoesPorProdutoRecomendadoBO().execute(contexto);
        // The search command writes its result into the same context, so PRODUTOAPLICACAOLIST is
        // read back from contexto right after it runs.
        List<ProdutoAplicacao> aplicacoes = (List<ProdutoAplicacao>) contexto.get("PRODUTOAPLICACAOLIST");
        
        IDAO dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
        for (Object prpa : recomendacao.getProdutoRecProAplicacaoList()){
        	prpa = (IPrimaryKey)prpa;
        	dao.remove((IPrimaryKey)prpa);
        }
        
        dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
        for (Object proi : recomendacao.getProdutoReOIdentificadaList()){
        	proi = (IPrimaryKey)proi;
        	dao.remove((IPrimaryKey)proi);
        }
        
        ExcluiProdutoAplicacaoBO excluiAplicacao = new ExcluiProdutoAplicacaoBO();
        // One separate Context is reused for every application, with each pass overwriting
        // PRODUTOAPLICACAO and PRODUTORECOMENDACAO before calling ExcluiProdutoAplicacaoBO.
        Context context = new Context();
        for(ProdutoAplicacao ap : aplicacoes){
            context.set("PRODUTOAPLICACAO", ap);
            context.set("PRODUTORECOMENDACAO", recomendacao);
            List<ProdutoRecProAplicacao> prpas = ap.getProdutoRecProAplicacaoList();
            List<OcorrenciaIPrAplicacao> oipas = ap.getOcorrenciaIPrAplicacaoList();
            // An application is deleted only when it has no occurrence links and has either no
            // product links or exactly one link belonging to this recommendation. Example: one
            // link to this recommendation and zero occurrences deletes it. Two links, one link to
            // another recommendation, or any occurrence keeps the application and drops only its
            // link.
            boolean excluir = prpas.isEmpty();
            if (!excluir && prpas.size() == 1){
            	if (prpas.get(0).getProdutoRecomendado().getPK() == recomendacao.getPK()){ 
	            	excluir = true; // se for o unico ProdutoRecProAplicacao e estiver sendo excluída 
	            								  // a recomendação, então a aplicação deve ser excluída.
            	}
            	else{
            		excluir = false;
            	}
            }
            if (excluir && oipas.size() == 0){
            	//ProdutoAplicacao sem vinculo 
            	excluiAplicacao.execute(context); 
            	// Only applications removed in full are collected for APLICACOESEXCLUIDAS.
            	aplicacoesExcluidas.add(ap);
            }
            else{
            	// Aplicação ainda vinculada: exclui apenas o vínculo com a recomendação
    			excluiAplicacao.excluiProdutoRecProAplicacao(context);
            }
        }
		// The recommendation is removed only after all its links and applications have been
		// handled above.
		dao = DAOFactory.getDao(ProdutoRecomendado.class);
		dao.remove(recomendacao);

		contexto.set("APLICACOESEXCLUIDAS", aplicacoesExcluidas);
	}
}
