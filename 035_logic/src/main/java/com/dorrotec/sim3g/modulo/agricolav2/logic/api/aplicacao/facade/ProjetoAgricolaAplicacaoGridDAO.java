/*
 * Saves and deletes grid-edited ProdutoAplicacao records through the SlickGridDAO base, using the
 * inherited dao field to look up stored rows by primary key. On save it keeps the stored GPS area,
 * user and time, persists the entity, and then inside one transaction writes three kinds of link
 * rows. It first links the application to the identified occurrences behind its recommendations.
 * It then writes the occurrence links the entity carries and finally its recommendation links. On
 * delete it removes images, occurrence links and recommendation links, in that order, before the
 * base removes the record.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.aplicacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.to.ProjetoAgricolaAplicacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Set;

public class ProjetoAgricolaAplicacaoGridDAO 
	extends SlickGridDAO<ProdutoAplicacao, ProjetoAgricolaAplicacaoTO> {

	public ProjetoAgricolaAplicacaoGridDAO(
			SlickGridComponent<ProjetoAgricolaAplicacaoTO> slickGrid)
			throws WSException {
		super(ProdutoAplicacao.class, slickGrid);
	}
	
	@Override
	protected void persist(ProdutoAplicacao t) throws DAOException,
			ValidationException {
//FIXME envolver a persistencia de itens para não resultar em dados corrompidos		
		List<OcorrenciaIPrAplicacao> ocorencias = t.getOcorrenciaIPrAplicacaoList();
		List<ProdutoRecProAplicacao> recomendacoes = t.getProdutoRecProAplicacaoList();
		
		// A stored row with the same key marks this save as an update; none marks it as a new
		// record.
		ProdutoAplicacao entityDB = dao.findByPk(t.getPK());
		if (entityDB != null) {
			/**
			 * Preserva alguns dados que não devem ser atualizados (não estão 
			 * disponiveis no componente)
			 */
			t.setPontoGpsArea(entityDB.getPontoGpsArea());
			t.setUsuario(entityDB.getUsuario());
			t.setHora(entityDB.getHora());
		} else {
			// A new record gets its time from TimeUtils.newTimeComSegundos, since the grid does
			// not supply one.
			t.setHora(TimeUtils.newTimeComSegundos());
		}
		
		// The base persist runs before beginTransaction is called here.
		super.persist(t);
		
		// Order matters here: the derived occurrence links are written first, so the isVinculado
		// check in persistVinculoOcorrencia skips any pair just created; recommendation links come
		// last.
		DAOFactory.getFactory().beginTransaction();
		VinculoOcorrenciaIdentificada(recomendacoes);
		persistVinculoOcorrencia(ocorencias);
		persistVinculoRecomendacao(recomendacoes);
		DAOFactory.getFactory().commitTransaction();
	}
	
	/**
	 * For each recommendation, fetches the identified-occurrence ids tied to its recommended
	 * product and links each one to the recommendation's application unless that pair is already
	 * linked. Example: application 12 with a recommendation whose product yields {5, 9} gives rows
	 * (12,5) and (12,9), minus any pair that already exists.
	 */
	private void VinculoOcorrenciaIdentificada(
			List<ProdutoRecProAplicacao> recomendacoes) throws DAOException {
		IProdutoReOIdentificadaDAO dao = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
		IOcorrenciaIPrAplicacaoDAO daoOcorrenciaIPrAplicacao = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		IProdutoAplicacaoDAO daoProdutoAplicacao = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
		IOcorrenciaIdentificadaDAO daoOcorrenciaIdentificada = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
		
		// A null or empty list writes nothing.
		if (recomendacoes != null && recomendacoes.size() > 0) {
			for (int i = 0; i < recomendacoes.size(); i++) {
				Set<Long> idOcorrenciaIdentificada = dao.getIdOcorrenciaIdentificada(
						recomendacoes.get(i).getProdutoRecomendado().getIdProdutoRecomendado()
						);
				Long idProdutoAplicacao = recomendacoes.get(i).getProdutoAplicacao().getIdProdutoAplicacao();
				
				// A recommendation with no id set, or whose application has no id yet, is skipped.
				if(idOcorrenciaIdentificada == null || idProdutoAplicacao == null) {
					continue;
				}

				try {
					/*
					 *  Uma recomendação pode ter varias ocorrencias identificadas
					 */
					for(Long oi : idOcorrenciaIdentificada) {
						OcorrenciaIdentificada ocorrenciaIdentificada = daoOcorrenciaIdentificada.findByPk(oi);
						// The application is loaded again for every occurrence id in the set.
						ProdutoAplicacao produtoAplicacao = daoProdutoAplicacao.findByPk(idProdutoAplicacao);
						
						/**
						 * Apenas cria um vinculo, caso as duas entidades não possuem vinculo algum
						 */
						if(!daoOcorrenciaIPrAplicacao.isVinculado(
								produtoAplicacao.getPK(), 
								ocorrenciaIdentificada.getPK())) {
							
							OcorrenciaIPrAplicacao oco = new OcorrenciaIPrAplicacao();
							oco.setOcorrenciaIdentificada(ocorrenciaIdentificada);
							oco.setProdutoAplicacao(produtoAplicacao);
							daoOcorrenciaIPrAplicacao.persist(oco);
						}
					}
					
				} catch (ValidationException e) {
					// A ValidationException is logged and the loop moves on to the next
					// recommendation, so any ids left in that recommendation's set are not linked.
					Log.getLogger(this.getClass()).error("erro ao persistir OcorrenciaIPrAplicacao");
				}
			}
		}		
	}

	/**
	 * Persists every recommendation link as given, without the duplicate check used for occurrence
	 * links; a null list is skipped.
	 */
	private void persistVinculoRecomendacao(
			List<ProdutoRecProAplicacao> recomendacoes) throws DAOException, ValidationException {
		if(recomendacoes != null) {
//FIXME talvez seja melhor não fazer a persistencia direta, somente do lado do ProdutoAplicação			
			IProdutoRecProAplicacaoDAO dao = (IProdutoRecProAplicacaoDAO) DAOFactory.getDao(ProdutoRecProAplicacao.class);
			
			for(ProdutoRecProAplicacao rec : recomendacoes) {
				dao.persist(rec);
			}
		}
		
	}

	/**
	 * A null list is skipped; each item is saved unless its pair is already linked, as the
	 * derived links may have just done.
	 */
	private void persistVinculoOcorrencia(
			List<OcorrenciaIPrAplicacao> ocorencias) throws DAOException, ValidationException {
		if(ocorencias != null) {
//FIXME talvez seja melhor não fazer a persistencia direta, somente do lado do ProdutoAplicação			
			IOcorrenciaIPrAplicacaoDAO dao = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
			
			for(OcorrenciaIPrAplicacao ocorrencia : ocorencias) {
				if(!dao.isVinculado(ocorrencia.getProdutoAplicacao().getPK(), ocorrencia.getOcorrenciaIdentificada().getPK())) {
					dao.persist(ocorrencia);
				}
			}
		}
	}
	
	@Override
	protected void remove(Long id) throws InstantiationException,
			IllegalAccessException, WSException, ValidationException {
		
		// The stored entity, not grid data, supplies the image and link lists deleted below;
		// dependents go before the base removes the record itself.
		ProdutoAplicacao aplicacao = dao.findByPk(id);
		
		removerImagens(aplicacao);
		removerVinculoOcorrencia(aplicacao);
		removerVinculoRecomendacao(aplicacao);
		
		super.remove(id);
	}
	
	/**
	 * Removes each image link of the application, and deletes the linked Imagem only when
	 * imagemVinculadaNRegistros returns false for its key.
	 */
	private void removerImagens(ProdutoAplicacao aplicacao) throws DAOException {
		List<ProdutoAplicacaoImagem> imagens = aplicacao.getProdutoAplicacaoImagemList();
		IProdutoAplicacaoImagemDAO daoImage = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
		IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		
		for(ProdutoAplicacaoImagem imagem : imagens ) {
			// The link row is removed before the check, so the check runs without this link.
			daoImage.remove(imagem);
			if(imagem.getIdImagem() != null && 
					!daoImage.imagemVinculadaNRegistros(imagem.getIdImagem().getPK())) {
				imageDAO.remove(imagem.getIdImagem());
			}
		}
	}
	
	/**
	 * Removes every occurrence link held in the application's list.
	 */
	private void removerVinculoOcorrencia(ProdutoAplicacao aplicacao) throws DAOException {
		List<OcorrenciaIPrAplicacao> list = aplicacao.getOcorrenciaIPrAplicacaoList();
		IOcorrenciaIPrAplicacaoDAO dao = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		
		for(OcorrenciaIPrAplicacao entity : list) {
			dao.remove(entity);
		}
	}
	
	/**
	 * Removes every recommendation link held in the application's list.
	 */
	private void removerVinculoRecomendacao(ProdutoAplicacao aplicacao) throws DAOException {
		List<ProdutoRecProAplicacao> list = aplicacao.getProdutoRecProAplicacaoList();
		IProdutoRecProAplicacaoDAO dao = (IProdutoRecProAplicacaoDAO) DAOFactory.getDao(ProdutoRecProAplicacao.class);
		
		for(ProdutoRecProAplicacao entity : list) {
			dao.remove(entity);
		}
	}
}
