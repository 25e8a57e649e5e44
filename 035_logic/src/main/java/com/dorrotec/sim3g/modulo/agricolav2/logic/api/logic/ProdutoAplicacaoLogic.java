/*
 * Deletes ProdutoAplicacao records chosen by id, together with their image links, images no longer
 * linked and dependent rows, and builds the service form's combo lists. remove runs in one
 * DAOFactory transaction: it loads the records, runs the safra and per-area permission checks from
 * ProjetoAgricolaLogic, then deletes the children of each record before the record itself. Any
 * exception rolls everything back and is rethrown, and after a commit the facade reloads its
 * aplicacoes list. remove also calls removerImagem for each image link it deletes.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoAplicacaoQueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProdutoAplicacaoLogic {
	
	/**
	 * metodo responsavel por remover produtos aplicados do projeto
	 * @param idsProdutosAplicados
	 * @param projetoAgricolaFacade
	 * @throws Exception
	 */
	public static void remove(Set<Long> idsProdutosAplicados, ProjetoAgricolaFacade projetoAgricolaFacade) throws Exception {
		// Everything from the lookup to the last delete runs inside one transaction, so a failure
		// at any step undoes the deletes made so far.
		try {
			DAOFactory.getFactory().beginTransaction();
			
			List<ProdutoAplicacao> prodAplicadosList = new ProdutoAplicacaoQueryBuilder().in("idProdutoAplicacao", idsProdutosAplicados).getLista();

			// Both checks run before any delete; if either throws, the catch block rolls back with
			// nothing yet removed.
			ProjetoAgricolaLogic.validaSafraEncerrada(projetoAgricolaFacade.getProjetoAgricola().getSafra());
			
			for (ProdutoAplicacao produtoAplicacao : prodAplicadosList) {
				// validaPermissaoExclusaoArea takes a list, so each record's area is wrapped in a
				// fresh one-element list and checked on its own.
				List<ProjetoAgricolaArea> list = new ArrayList<ProjetoAgricolaArea>(0);
				list.add( produtoAplicacao.getProjetoAgricolaArea() );
				ProjetoAgricolaLogic.validaPermissaoExclusaoArea( projetoAgricolaFacade.getIdUsuarioLogado(), "", list );
			}
			
			IProdutoAplicacaoImagemDAO daoImagens = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);			
			
			// Each image link is removed before removerImagem runs, because that method keeps the
			// Imagem while the DAO still reports it as linked; with the order reversed, this link
			// would keep the image alive.
			for (ProdutoAplicacao produtoAplicacao : prodAplicadosList) {
				List<ProdutoAplicacaoImagem> imagens = daoImagens.busca(produtoAplicacao);
				for (ProdutoAplicacaoImagem produtoAplicacaoImagem: imagens) {
					daoImagens.remove(produtoAplicacaoImagem);
					
					removerImagem(produtoAplicacaoImagem.getIdImagem());
				}
				 
				// Dependent OcorrenciaIPrAplicacao and ProdutoRecProAplicacao rows go first and
				// the ProdutoAplicacao itself goes last, so no child is left referring to a
				// removed parent; a null or empty list is skipped.
				List<OcorrenciaIPrAplicacao> list = produtoAplicacao.getOcorrenciaIPrAplicacaoList();
				if(list!=null && list.size()>0){
					for ( OcorrenciaIPrAplicacao item : list ){
						IOcorrenciaIPrAplicacaoDAO dao = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
						if (produtoAplicacao.getPK()==item.getProdutoAplicacao().getPK()){
							dao.remove(item);
						}
					}
				}
				
				List<ProdutoRecProAplicacao> list1 = produtoAplicacao.getProdutoRecProAplicacaoList();
				if(list1!=null && list1.size()>0){
					for ( ProdutoRecProAplicacao item : list1 ){
						IProdutoRecProAplicacaoDAO dao = (IProdutoRecProAplicacaoDAO) DAOFactory.getDao(ProdutoRecProAplicacao.class);
						if (produtoAplicacao.getPK()==item.getProdutoAplicacao().getPK()){
							dao.remove(item);
						}
					}
				}
				
				IProdutoAplicacaoDAO dao = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);	
				dao.remove(produtoAplicacao);
			}
			// The facade's aplicacoes list is refreshed only after a successful commit, so a
			// failed commit skips the reload.
			DAOFactory.getFactory().commitTransaction();
			projetoAgricolaFacade.atualizaAplicacoesList(true);
		} catch (Exception e) {
			// Rolls back, then rethrows the original exception unchanged so callers see the real
			// cause.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
	
	/**
	 * Fills three combo lists, for TipoServico, Servico and Estagio, each limited by
	 * somenteAtivos.
	 */
	public static DadosIniciaisServicoTO getDadosIniciais() throws Exception {
		DadosIniciaisServicoTO dadosIniciaisTO = new DadosIniciaisServicoTO();
		
		// Tipo serviço
		IQueryBuilder query = new QueryBuilder(TipoServico.class);
        query.somenteAtivos();
        
		dadosIniciaisTO.setTipoServicos( ModelUtil.configureComboToList(query.getComboList(), true, true) );
		
		// Serviço
		IQueryBuilder query1 = new QueryBuilder(Servico.class);
		query1.somenteAtivos();
		
		dadosIniciaisTO.setServicos( ModelUtil.configureComboToList(query1.getComboList(), true, true) );
		
		// Estagio
		IQueryBuilder query2 = new QueryBuilder(Estagio.class);
		query2.somenteAtivos();
		
		dadosIniciaisTO.setEstagios( ModelUtil.configureComboToList(query2.getComboList(), true, true) );
		
		return dadosIniciaisTO;
	}
	
	/**
	 * Método responsável por excluir a imagem da aplicação de produto
	 * @param img
	 * @throws DAOException
	 */
	public static void removerImagem(Imagem img) throws DAOException{
		IProdutoAplicacaoImagemDAO dao = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);	
		IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		// A null image is skipped; otherwise the Imagem is deleted only when
		// imagemVinculadaNRegistros returns false for its key.
		if(img!=null && !dao.imagemVinculadaNRegistros(img.getPK())){ 
			imageDAO.remove(img);
		}
	}
}
