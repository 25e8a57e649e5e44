/*
 * Deletes ProdutoRecomendado records chosen by id together with the rows that hang from them, and
 * builds the service form's combo lists. remove runs in one DAOFactory transaction and follows the
 * same path as the aplicacao removal: load, check the safra and per-area permission, then delete.
 * The cascade is done by hand. It removes image links and unlinked images, then each
 * ProdutoReOIdentificada link with the OcorrenciaIPrAplicacao rows of its ocorrencia, then each
 * ProdutoRecProAplicacao link, and deletes the linked ProdutoAplicacao when no link to it is
 * counted. Any exception rolls back and is rethrown.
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
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoRecomendadoQueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProdutoRecomendadoLogic {
	
	/**
	 * metodo responsavel por remover produtos recomendados do projeto
	 * @param idsProdutosRecomendados
	 * @param projetoAgricolaFacade
	 * @throws Exception
	 */
	public static void remove(Set<Long> idsProdutosRecomendados, ProjetoAgricolaFacade projetoAgricolaFacade) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			
			List<ProdutoRecomendado> prodRecomendadoList = new ProdutoRecomendadoQueryBuilder().in("idProdutoRecomendado", idsProdutosRecomendados).getLista();

			// As in the aplicacao removal, the safra and per-area permission checks all run before
			// the first delete, so a failed check rolls back with nothing removed.
			ProjetoAgricolaLogic.validaSafraEncerrada(projetoAgricolaFacade.getProjetoAgricola().getSafra());
			
			for (ProdutoRecomendado produtoRecomendado : prodRecomendadoList) {
				List<ProjetoAgricolaArea> list = new ArrayList<ProjetoAgricolaArea>(0);
				list.add( produtoRecomendado.getProjetoAgricolaArea() );
				ProjetoAgricolaLogic.validaPermissaoExclusaoArea( projetoAgricolaFacade.getIdUsuarioLogado(), "", list );
			}
			
			IProdutoRecomendaImagemDAO daoImagens = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);			
			
			// Image links are removed one at a time before removerImagem, so the link being
			// deleted is not the one that keeps its Imagem alive.
			for (ProdutoRecomendado produtoRecomendado : prodRecomendadoList) {
				List<ProdutoRecomendaImagem> imagens = daoImagens.busca(produtoRecomendado);
				for (ProdutoRecomendaImagem produtoRecomendaImagem: imagens) {
					daoImagens.remove(produtoRecomendaImagem);
					
					removerImagem(produtoRecomendaImagem.getIdImagem());
				}
				 
				List<ProdutoReOIdentificada> list = produtoRecomendado.getProdutoReOIdentificadaList();
				if(list!=null && list.size()>0){
					List<ProdutoRecomendado> produtosRecomendadosOcorrencia = new ArrayList<ProdutoRecomendado>(0);
					for ( ProdutoReOIdentificada item : list ){
						IProdutoReOIdentificadaDAO dao = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
						if (produtoRecomendado.getPK()==item.getProdutoRecomendado().getPK()){
							// The OcorrenciaIdentificada is read from the link before the link is
							// removed, since it is needed afterwards.
							OcorrenciaIdentificada ocorrenciaAplicacao = item.getOcorrenciaIdentificada();
							
							produtosRecomendadosOcorrencia.add(item.getProdutoRecomendado());
							
							dao.remove(item);
							
							// The loop removes the whole OcorrenciaIPrAplicacao list of that
							// ocorrencia, with no filter by recommendation or aplicacao.
							List<OcorrenciaIPrAplicacao> ocorrenciaProAplicacaoList = ocorrenciaAplicacao.getOcorrenciaIPrAplicacaoList();
							
							IOcorrenciaIPrAplicacaoDAO daoOPA = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
							
							for (OcorrenciaIPrAplicacao ocorrenciaIPrAplicacao : ocorrenciaProAplicacaoList) {
								daoOPA.remove(ocorrenciaIPrAplicacao);
							}
						}
					}
				}
				
				List<ProdutoRecProAplicacao> list1 = produtoRecomendado.getProdutoRecProAplicacaoList();
				if(list1!=null && list1.size()>0){
					List<ProdutoRecomendado> produtosRecomendadosProAplicacao = new ArrayList<ProdutoRecomendado>(0);
					for ( ProdutoRecProAplicacao item : list1 ){
						IProdutoRecProAplicacaoDAO dao = (IProdutoRecProAplicacaoDAO) DAOFactory.getDao(ProdutoRecProAplicacao.class);
						if (produtoRecomendado.getPK()==item.getProdutoRecomendado().getPK()){
							// The ProdutoAplicacao is kept in a local variable before its link is
							// removed, because the count check below needs it.
							ProdutoAplicacao produtoAplicacao = item.getProdutoAplicacao();
							
							produtosRecomendadosProAplicacao.add(item.getProdutoRecomendado());
							
							dao.remove(item);
							
							// Counts the remaining ProdutoRecProAplicacao rows for that aplicacao
							// after this link's removal, and deletes the aplicacao only at zero;
							// for example, an aplicacao linked to two recommendations still counts
							// one link when the first goes, so it stays.
							IQueryBuilder query = new QueryBuilder(ProdutoRecProAplicacao.class);
							query.field("produtoAplicacao.idProdutoAplicacao", produtoAplicacao.getPK());
							
							if(query.getCount().intValue()==0) {
								IProdutoAplicacaoDAO daoPA = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
								daoPA.remove(produtoAplicacao);
							}
						}
					}
				}
				
				// The recommendation is removed last, after its images and link rows.
				IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);	
				dao.remove(produtoRecomendado);
			}
			// No facade list is refreshed after this commit, unlike in the aplicacao removal.
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			// Rolls back every delete made in this call and rethrows the original exception.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
	
	/**
	 * Builds the same three active-only combo lists as ProdutoAplicacaoLogic.getDadosIniciais:
	 * TipoServico, Servico and Estagio.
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
	 * Método responsável por excluir a imagem da recomendação de produto
	 * @param img
	 * @throws DAOException
	 */
	public static void removerImagem(Imagem img) throws DAOException{
		IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);	
		IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		// Deletes the Imagem only if it is non-null and imagemVinculadaNRegistros returns false
		// for its key.
		if(img!=null && !dao.imagemVinculadaNRegistros(img.getPK())){ 
			imageDAO.remove(img);
		}
	}
}
