/*
 * Saves and deletes identified crop occurrences edited in a SlickGrid, adding cascading cleanup
 * and production-estimate updates to the generic grid DAO. On save, persist keeps the stored GPS
 * area, user and time of an existing occurrence. When the occurrence is flagged in the shared loss
 * map, persist also lowers the area's production estimate by the loss percentage and appends a
 * text log to the estimate's notes. On delete, remove walks the occurrence's recommendation links,
 * then its application links, then its images. Shared products, GPS areas and images are deleted
 * only when the counts show nothing else points to them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.ocorrencia.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to.ProjetoAgricolaOcorrenciaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProjetoAgricolaOcorrenciaGridDAO extends SlickGridDAO<OcorrenciaIdentificada, ProjetoAgricolaOcorrenciaTO> {
	
	/**
	 * Ids of link rows deleted during the current remove call. The orphan counts exclude these
	 * ids, so only links outside this deletion keep a product alive. All three sets are replaced
	 * by empty sets at the start of each remove and are null before the first call.
	 */
	Set<Long> idsOcorrenciaIPrAplicacaoRemovidos;
	Set<Long> idsProdutoReOIdentificadaRemovidos;
	Set<Long> idsProdutoRecProAplicacaoRemovidos;
	/**
	 * Keyed by occurrence id; a present key means the loss percentage changed and the estimate
	 * must be recalculated. The Boolean values are never read here. The map is the caller's own
	 * object, so keys removed after handling disappear for the caller too.
	 */
	HashMap<Long, Boolean> quebrasAlteradas;
        /**
         * Together with idProjetoAgricola, selects the estimate to update. Also names the
         * professional in the log text.
         */
        Long idUsuario;
        Long idProjetoAgricola;

	public ProjetoAgricolaOcorrenciaGridDAO(SlickGridComponent<ProjetoAgricolaOcorrenciaTO> slickGrid, HashMap<Long, Boolean> quebrasAlteradas, Long idProjetoAgricola, Long idUsuario ) throws WSException {
		super(OcorrenciaIdentificada.class, slickGrid);
                this.quebrasAlteradas = quebrasAlteradas;
                this.idUsuario = idUsuario;
                this.idProjetoAgricola = idProjetoAgricola;
        }
        
    /**
     * Existing rows keep their stored GPS area, user and time, so grid values cannot overwrite
     * them; new rows get the current time. The estimate is adjusted before the occurrence itself
     * is saved.
     */
    @Override
    protected void persist(OcorrenciaIdentificada ocorrencia) throws DAOException, ValidationException {
        final OcorrenciaIdentificada entityDb = dao.findByPk(ocorrencia.getPK());
        if (entityDb != null) {
            ocorrencia.setPontoGpsArea(entityDb.getPontoGpsArea());
            ocorrencia.setUsuario(entityDb.getUsuario());
            ocorrencia.setHora(entityDb.getHora());
        } else {
            ocorrencia.setHora(TimeUtils.newTimeComSegundos());
        }
        
        atualizaEstimativaByQuebra(ocorrencia);
        
        super.persist(ocorrencia);
    }

    /**
     * Recalculates production only when production and loss are both non-null and non-zero.
     * Example: production 1000 and loss 10 give 10 * 0.01 = 0.1, a cut of 1000 * 0.1 = 100, and
     * new production 900; on an area of 50, productivity becomes 900 / 50 = 18.
     */
    private void atualizaEstimativaByQuebra(OcorrenciaIdentificada ocorrencia) throws DAOException, ValidationException {
        if (quebrasAlteradas.containsKey(ocorrencia.getIdOcorrenciaIdentificada())){
            IProjetoAgrAreaProducaoDAO daoEstimativa = DAOFactory.getDao(ProjetoAgrAreaProducao.class);            
            ProjetoAgrAreaProducao est = daoEstimativa.getEstToUpdateQuebra(idUsuario, idProjetoAgricola, ocorrencia.getProjetoAgricolaArea().getIdProjetoAgricolaArea());
            // The clone is taken before any change, so the log can show the previous productivity
            // and production.
            ProjetoAgrAreaProducao estOld = est != null ? est.getClone() : null;
            if (est != null) {
                BigDecimal producao = est.getProducao();
                // quebra is overwritten by the next steps, while quebraInformada keeps the
                // percentage as typed for the log.
                BigDecimal quebra = ocorrencia.getPercentualPerda();
                BigDecimal quebraInformada = ocorrencia.getPercentualPerda();
                BigDecimal tamanhoArea = est.getProjetoAgricolaArea().getTamanhoArea();
                if (!(producao == null || producao.floatValue() == 0F || quebra == null || quebra.floatValue() == 0F)) {
                    quebra = quebra.multiply(BigDecimal.valueOf(0.01));
                    quebra = producao.multiply(quebra);
                    producao = producao.subtract(quebra);
                    est.setProducao(producao);
                    
                    // Float arithmetic, so the stored productivity carries float precision rather
                    // than BigDecimal precision.
                    float newProdutividade = producao.floatValue() / tamanhoArea.floatValue();
                    est.setProdutividade(BigDecimal.valueOf(newProdutividade));
                    
                    StringBuffer obs = new StringBuffer();
                    // The new log entry is appended after any existing notes, so each change
                    // accumulates in order.
                    obs.append(est.getObservacao() != null ? est.getObservacao() : "");
                    obs.append( criaLog(idUsuario, ocorrencia, estOld, quebraInformada, BigDecimal.valueOf(newProdutividade), producao));
                    est.setObservacao(obs.toString());
                    
                    daoEstimativa.persist(est);
                }
            }
            // Runs even when no estimate was found or nothing was recalculated. A second save of
            // the same occurrence therefore does not apply the loss again unless the caller flags
            // it again.
            quebrasAlteradas.remove(ocorrencia.getIdOcorrenciaIdentificada());
        }        
    }

    
    @Override
	protected void remove(Long id) throws InstantiationException,
			IllegalAccessException, WSException, ValidationException {
		// Fresh sets per call keep ids from an earlier deletion out of this deletion's orphan
		// counts. The helpers below add to these sets, so they must exist before the helpers run.
		idsProdutoReOIdentificadaRemovidos = new HashSet<Long>(0);
		idsProdutoRecProAplicacaoRemovidos = new HashSet<Long>(0);
		idsOcorrenciaIPrAplicacaoRemovidos = new HashSet<Long>(0);
		
		OcorrenciaIdentificada ocorrencia = dao.findByPk(id);
		// Remove a ocorrência, as suas imagens e os vinculos de recomendação e de aplicação
		removeVinculosRecomendacao(ocorrencia);
		removerVinculosAplicacao(ocorrencia);
		removerOcorrenciaIdentImagem(ocorrencia);
		super.remove(id);
	}

	private void removerVinculosAplicacao(OcorrenciaIdentificada ocorrencia) throws WSException{
		List<OcorrenciaIPrAplicacao> list = ocorrencia.getOcorrenciaIPrAplicacaoList();
		IOcorrenciaIPrAplicacaoDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		IProdutoAplicacaoImagemDAO daoPAI = DAOFactory.getDao(ProdutoAplicacaoImagem.class);
		if (list != null && list.size() > 0){
			for (OcorrenciaIPrAplicacao item : list){
				// Skips links whose occurrence key differs from this occurrence's key.
				if(ocorrencia.getPK() == item.getOcorrenciaIdentificada().getPK()){
					ProdutoAplicacao produtoAplicacao = item.getProdutoAplicacao();
					// Application images are deleted before the link and the product, with no null
					// check on this list.
					List<ProdutoAplicacaoImagem> prImagemList = produtoAplicacao.getProdutoAplicacaoImagemList();
					for (ProdutoAplicacaoImagem primg : prImagemList){
						daoPAI.remove(primg);
					}
					dao.remove(item);
					idsOcorrenciaIPrAplicacaoRemovidos.add(item.getPK());
					// Counts the remaining links to the same application product, leaving out
					// those removed in this call. Zero means the product is orphaned and is
					// deleted.
					IQueryBuilder query = new QueryBuilder(OcorrenciaIPrAplicacao.class);
					query.field("produtoAplicacao.idProdutoAplicacao", produtoAplicacao.getPK());
					query.not_in("idOcorrenciaIPrAplicacao", idsOcorrenciaIPrAplicacaoRemovidos);
					if (query.getCount() == 0){
						//Remover produtoAplicacao
						IProdutoAplicacaoDAO daoPA = DAOFactory.getDao(ProdutoAplicacao.class);
						daoPA.remove(produtoAplicacao);
					}
					
					// Runs whether or not the product itself was deleted, so its GPS area is
					// always removed.
					removerVinculosProdutoAplicadoPontoGPS(produtoAplicacao);
					
				}
			}
		}		
	}
	/**
	 * Deletes the product's GPS area in its own transaction: every point first, then the area.
	 * Only a WSException triggers the rollback before it is rethrown. A null product or area still
	 * opens and commits an empty transaction.
	 */
	private void removerVinculosProdutoAplicadoPontoGPS(ProdutoAplicacao produtoAplicacao) throws WSException{
		try{
			DAOFactory.getFactory().beginTransaction();
			IPontoGpsAreaDao areaDAO = DAOFactory.getDao(PontoGpsArea.class);
			IPontoGpsDao gpsDAO = DAOFactory.getDao(PontoGps.class);
			
			if(produtoAplicacao != null && produtoAplicacao.getPontoGpsArea() != null){
				// The area is reloaded by id, and its point list is taken from the reloaded
				// entity.
				PontoGpsArea pontoGpsArea = areaDAO.findByPk(produtoAplicacao.getPontoGpsArea().getIdPontoGpsArea());
				List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
				for (PontoGps pg : pontoGpsList){
					gpsDAO.remove(pg);
				}
				areaDAO.remove(pontoGpsArea);
			}
			DAOFactory.getFactory().commitTransaction();
		}catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
	
	/**
	 * Mirrors removerVinculosAplicacao for recommendations. Each link of this occurrence is
	 * deleted, and its recommended product is deleted in full once no link outside this call
	 * remains. The product's GPS area is removed regardless.
	 */
	private void removeVinculosRecomendacao(OcorrenciaIdentificada ocorrencia) throws WSException {
		List<ProdutoReOIdentificada> list = ocorrencia.getProdutoReOIdentificadaList();
		IProdutoReOIdentificadaDAO dao = DAOFactory.getDao(ProdutoReOIdentificada.class);		
		if (list != null && list.size() > 0){
			for (ProdutoReOIdentificada item : list){
				if(ocorrencia.getPK() == item.getOcorrenciaIdentificada().getPK()){
					ProdutoRecomendado produtoRecomendado = item.getProdutoRecomendado();
					dao.remove(item);
					idsProdutoReOIdentificadaRemovidos.add(item.getPK());
					IQueryBuilder query = new QueryBuilder(ProdutoReOIdentificada.class);
					query.field("produtoRecomendado.idProdutoRecomendado", produtoRecomendado.getPK());
					query.not_in("idProdutoReOIdentificada", idsProdutoReOIdentificadaRemovidos);
					if (query.getCount() == 0){
						//Remover produtoRecomendado
						removeProdutoRecomendado(produtoRecomendado);
					}
					removerVinculosPontoGPS(produtoRecomendado);
				}
			}
		}
	}
	
	/**
	 * Same transaction pattern as removerVinculosProdutoAplicadoPontoGPS, but the recommended
	 * product is not checked for null.
	 */
	private void removerVinculosPontoGPS(ProdutoRecomendado produtoRecomendado) throws WSException{
		try{
			DAOFactory.getFactory().beginTransaction();
			IPontoGpsAreaDao areaDAO = DAOFactory.getDao(PontoGpsArea.class);
			IPontoGpsDao gpsDAO = DAOFactory.getDao(PontoGps.class);
			
			if(produtoRecomendado.getPontoGpsArea() != null){
				PontoGpsArea pontoGpsArea = areaDAO.findByPk(produtoRecomendado.getPontoGpsArea().getIdPontoGpsArea());
				List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
				for (PontoGps pg : pontoGpsList){
					gpsDAO.remove(pg);
				}
				areaDAO.remove(pontoGpsArea);
			}
			
			DAOFactory.getFactory().commitTransaction();
		}catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Deletes a recommended product with its images and its application links. An application
	 * product is deleted only when neither other recommendation links nor any
	 * occurrence-application links refer to it. The recommended product itself is deleted last,
	 * after its dependents.
	 */
	private void removeProdutoRecomendado(ProdutoRecomendado produtoRecomendado) throws DAOException {
		List<ProdutoRecProAplicacao> list = produtoRecomendado.getProdutoRecProAplicacaoList();
		IProdutoRecProAplicacaoDAO dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);		
		// Remover imagens
		IProdutoRecomendaImagemDAO daoPRI = DAOFactory.getDao(ProdutoRecomendaImagem.class);
		List<ProdutoRecomendaImagem> prImagemList = produtoRecomendado.getProdutoRecomendaImagemList();
		for (ProdutoRecomendaImagem primg : prImagemList){
			daoPRI.remove(primg);
		}
		if (list != null && list.size() > 0){
			for (ProdutoRecProAplicacao item : list){
				if(produtoRecomendado.getPK() == item.getProdutoRecomendado().getPK()){
					ProdutoAplicacao produtoAplicacao = item.getProdutoAplicacao();
					dao.remove(item);
					idsProdutoRecProAplicacaoRemovidos.add(item.getPK());
					// Tentar remover produto aplicação
					IQueryBuilder query = new QueryBuilder(ProdutoRecProAplicacao.class);
					query.field("produtoAplicacao.idProdutoAplicacao", produtoAplicacao.getPK());
					query.not_in("idProdutoRecProAplicacao", idsProdutoRecProAplicacaoRemovidos);
					// Has no exclusion set, so occurrence-application links still pending deletion
					// in this remove call also count and keep the product.
					IQueryBuilder query2 = new QueryBuilder(OcorrenciaIPrAplicacao.class);
					query2.field("produtoAplicacao.idProdutoAplicacao", produtoAplicacao.getPK());
					if (query.getCount() == 0 && query2.getCount() == 0){
						IProdutoAplicacaoDAO daoPA = DAOFactory.getDao(ProdutoAplicacao.class);
						daoPA.remove(produtoAplicacao);
					}
				}
			}
		}
		IProdutoRecomendadoDAO daoPR = DAOFactory.getDao(ProdutoRecomendado.class);
		daoPR.remove(produtoRecomendado);
	}

	/**
	 * Each image link is deleted first. The image record is deleted only when
	 * imagemVinculadaNRegistros reports it unlinked, so an image shared with other records
	 * survives.
	 */
	public void removerOcorrenciaIdentImagem(OcorrenciaIdentificada ocorrencia) throws DAOException{
		IOcorrenciaIdentImagemDAO dao = DAOFactory.getDao(OcorrenciaIdentImagem.class);
		IImagemDAO imageDAO = DAOFactory.getDao(Imagem.class);
		List<OcorrenciaIdentImagem> imagens = dao.busca(ocorrencia);
		for (OcorrenciaIdentImagem ocorrenciaIdentImagem : imagens) {
			dao.remove(ocorrenciaIdentImagem);
			if(ocorrenciaIdentImagem.getIdImagem() != null && !dao.imagemVinculadaNRegistros(ocorrenciaIdentImagem.getIdImagem().getPK())){
				imageDAO.remove(ocorrenciaIdentImagem.getIdImagem());
			}
		}
	}	
        
    /**
     * Builds one log block with the date, professional, occurrence, previous and updated
     * productivity and production with units, and the loss percentage as typed. For example, a
     * loss of 10 ends with "10%". Any NullPointerException along the way (missing user, culture or
     * occurrence type) is logged, and an empty buffer is returned, so the notes gain nothing.
     */
    private StringBuffer criaLog(Long idUsuario, OcorrenciaIdentificada ocorrencia, ProjetoAgrAreaProducao ultima, BigDecimal percentual, BigDecimal novaProdutividade, BigDecimal novaProducao) throws DAOException {
        StringBuffer buffer;
        String undMedida;
        StringBuffer undMedProd;
        try {
            Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);

            Cultura cultura = ocorrencia.getProjetoAgricolaArea().getProjetoAgricola().getCultura();//cultura do projeto
            UnidadeMedida unidadeMedida = cultura.getUnidadeMedida(); // Unividade de medida da cultura
            // A missing production or area unit only logs a warning and falls back to an empty
            // string.
            undMedida = unidadeMedida != null ? unidadeMedida.getSglUnidadeMedida() : "";
            if (unidadeMedida == null) {
                Log.getLogger(getClass()).warn("A Cultura de idCultura=" + cultura.getPK() + " está sem idUnidadeMedida!!!");
            }

            UnidadeMedida unidadeMedidaArea = cultura.getUnidadeMedidaArea(); // Unividade de medida da área
            if (unidadeMedidaArea == null) {
                Log.getLogger(getClass()).warn("A Cultura de idCultura=" + cultura.getPK() + " está sem idUnidadeMedidaArea!!!");
            }
            String s = unidadeMedidaArea != null ? unidadeMedidaArea.getSglUnidadeMedida() : "";

            // Forms the productivity unit as production unit, slash, area unit. If both units are
            // missing it becomes just "/".
            undMedProd = (new StringBuffer()).append(undMedida).append("/").append(s);
            buffer = new StringBuffer();
            buffer.append(AppMessages.get("data")).append(": ");
            buffer.append(DateUtil.dateToString(DateUtil.newDate())).append("\n");
            buffer.append(AppMessages.get("profissional")).append(": ").append(usuario.getNome()).append("\n");
            buffer.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.ocorrencia")).append(": ");
            buffer.append(ocorrencia.getOcorrenciaDegenerativa().getDescricao()).append("\n");
            buffer.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.anterior")).append(": ");
            buffer.append(DecimalUtils.formatar(ultima.getProdutividade())).append(" ").append(undMedProd).append(" - ");
            buffer.append(DecimalUtils.formatar(ultima.getProducao())).append(" ").append(undMedida).append("\n");
            buffer.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.atualizada")).append(": ");
            buffer.append(DecimalUtils.formatar(novaProdutividade)).append(" ").append(undMedProd).append(" - ");
            buffer.append(DecimalUtils.formatar(novaProducao)).append(" ").append(undMedida).append("\n");
            buffer.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.percentquebraproducao")).append(": ");
            buffer.append(percentual).append("%\n\n");
        } catch (NullPointerException e) {
            Log.getLogger(getClass()).error("", e);
            buffer = new StringBuffer();
        }
        return buffer;
    }    
        
}
