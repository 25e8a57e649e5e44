/*
 * Grid DAO for recommended products (ProdutoRecomendado) that adds validation and field carry-over
 * to saves and a cascading cleanup to deletes. On persist, the entity is validated; if a stored
 * copy exists, its GPS area, user and hour are kept, and otherwise a fresh hour is stamped. The
 * base class then saves it, and the occurrence links taken from the entity are saved after it in a
 * separate transaction. On remove, the record is loaded first so its images, occurrence links and
 * application links can be deleted before the base removal. An application is deleted, together
 * with its images and GPS area, only when no other recommendation still links to it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.recomendacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.to.ProjetoAgricolaRecomendacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.ProdutoRecomendadoValidacaoLogica;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Objects;

/**
 *
 * DAO's do SlickGrid para as recomendações
 */
public class ProjetoAgricolaRecomendacaoGridDAO extends SlickGridDAO<ProdutoRecomendado, ProjetoAgricolaRecomendacaoTO> {

    public ProjetoAgricolaRecomendacaoGridDAO(SlickGridComponent<ProjetoAgricolaRecomendacaoTO> slickGrid) throws WSException {
        super(ProdutoRecomendado.class, slickGrid);
    }

    @Override
    protected void persist(ProdutoRecomendado t) throws DAOException, ValidationException {
       
        
        
        // Validation runs before any database read or write.
        new ProdutoRecomendadoValidacaoLogica().isValid(t);
        // A stored row with the same key means this is an edit, so the area, user and hour come
        // from the database copy and the values sent from the grid for these fields are dropped.
        ProdutoRecomendado entityDB = (ProdutoRecomendado) dao.findByPk(t.getPK());
         if (entityDB != null) {
                t.setPontoGpsArea(entityDB.getPontoGpsArea());
                t.setUsuario(entityDB.getUsuario());
                t.setHora(entityDB.getHora());
            } else {
                // Only new records get a timestamp, so the hour of an edited record never moves.
                t.setHora(TimeUtils.newTimeComSegundos());
            }

         // The link list is taken from the entity before the base save and is stored only after
         // it, so the recommendation exists before the rows that point to it.
         List <ProdutoReOIdentificada> ocorencias = t.getProdutoReOIdentificadaList();
        
         
        super.persist(t);
        
        
        // These links are stored in their own transaction, separate from the base save.
        persistVinculoOcorrencia(ocorencias);
       
       
    

    }

    private void persistVinculoOcorrencia(List<ProdutoReOIdentificada> ocorencias) throws DAOException, ValidationException {
         // A null list skips the step; an empty list still opens and commits an empty transaction.
         if(ocorencias !=null ){
                IProdutoReOIdentificadaDAO dao=  (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
                DAOFactory.getFactory().beginTransaction();
                for(ProdutoReOIdentificada produtoReOIdentificada:ocorencias){
                    dao.persist(produtoReOIdentificada);
                }
                DAOFactory.getFactory().commitTransaction();
                }
    }

    @Override
    protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
        // Loaded once so that all three cleanups work on the same collections; children go first
        // and the recommendation itself is removed last by the base class.
        ProdutoRecomendado recomendacao = (ProdutoRecomendado) dao.findByPk(id);
        removerImagens(recomendacao);
        removerVinculoOcorrencia(recomendacao);
        removerVinculoAplicacao(recomendacao);

        super.remove(id);
    }

    private void removerImagens(ProdutoRecomendado recomendacao) throws DAOException {
        List<ProdutoRecomendaImagem> imagens = recomendacao.getProdutoRecomendaImagemList();
        IProdutoRecomendaImagemDAO daoImage = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);
        IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
        for (ProdutoRecomendaImagem imagem : imagens) {
            daoImage.remove(imagem);
            // The link row is removed first, so the check sees only the other rows; the image
            // itself is deleted only when the DAO reports it is no longer linked anywhere.
            if (imagem.getIdImagem() != null && !daoImage.imagemVinculadaNRegistros(imagem.getIdImagem().getPK())) {
                imageDAO.remove(imagem.getIdImagem());
            }
        }
    }

    private void removerVinculoOcorrencia(ProdutoRecomendado recomendacao) throws DAOException {
        List<ProdutoReOIdentificada> list = recomendacao.getProdutoReOIdentificadaList();
        IProdutoReOIdentificadaDAO dao = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
        if (list != null && list.size() > 0) {
            for (ProdutoReOIdentificada item : list) {
                // Only links whose recommendation key matches this one are touched.
                if (Objects.equals(recomendacao.getPK(), item.getProdutoRecomendado().getPK())) {
                    //removendo as ocorrências de aplicação que estão vinculadas a recomendação de produto
                    
                    //removendo o vinculo da recomendação com a ocorrência da aplicação 
                    OcorrenciaIdentificada ocorrenciaAplicacao = item.getOcorrenciaIdentificada();
                    // After the link row goes, every application occurrence of that identified
                    // occurrence is removed, not only those tied to this recommendation.
                    dao.remove(item);
                    
                    List<OcorrenciaIPrAplicacao> ocorrenciaProAplicacaoList = ocorrenciaAplicacao.getOcorrenciaIPrAplicacaoList();
                    IOcorrenciaIPrAplicacaoDAO daoOPA = (IOcorrenciaIPrAplicacaoDAO) DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
                    //removendo a ocorrência da aplicação
                    for (OcorrenciaIPrAplicacao ocorrenciaIPrAplicacao : ocorrenciaProAplicacaoList) {
                        daoOPA.remove(ocorrenciaIPrAplicacao);
                    }
                    
                }
            }
        }

    }

    private void removerVinculoAplicacao(ProdutoRecomendado recomendacao) throws WSException {
        List<ProdutoRecProAplicacao> list = recomendacao.getProdutoRecProAplicacaoList();
        IProdutoRecProAplicacaoDAO dao = (IProdutoRecProAplicacaoDAO) DAOFactory.getDao(ProdutoRecProAplicacao.class);
        IProdutoAplicacaoImagemDAO daoPAI = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);

        if (list != null && list.size() > 0) {

            for (ProdutoRecProAplicacao item : list) {
                // The same key check as for occurrences guards against links belonging to another
                // recommendation.
                if (Objects.equals(recomendacao.getPK(), item.getProdutoRecomendado().getPK())) {
                    //removendo a aplicação
                    ProdutoAplicacao produtoAplicacao = item.getProdutoAplicacao();

                    //Removendo vinculo da aplicação com a recomendação
                    dao.remove(item);

                    //Só remove a aplicação se ela não pertencer a outra recomendação;
                    IQueryBuilder query = new QueryBuilder(ProdutoRecProAplicacao.class);
                    // Counts links to the same application other than the one just removed; e.g.
                    // an application linked by rows 7 and 9, when row 7 is deleted, counts 1 and
                    // is kept, while one linked only by row 7 counts 0 and is deleted.
                    query.field("produtoAplicacao.idProdutoAplicacao", produtoAplicacao.getPK());
                    query.fieldNE("idProdutoRecProAplicacao", item.getPK());
                    if (query.getCount().intValue() == 0) {
                        //removendo imagens da aplicação
                        List<ProdutoAplicacaoImagem> prImagemList = produtoAplicacao.getProdutoAplicacaoImagemList();
                        // Images must be removed before the application row that owns them.
                        for (ProdutoAplicacaoImagem primg : prImagemList) {
                            daoPAI.remove(primg);
                        }
                        IProdutoAplicacaoDAO daoPA = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
                        daoPA.remove(produtoAplicacao);
                        // The GPS area goes only with its application; a kept one still uses it.
                        removerVinculosPontoGPS(produtoAplicacao);
                    }
                }
            }
        }
    }

    /**
     * Runs in its own transaction: a WSException rolls it back and is rethrown, so the caller
     * still sees the failure.
     */
    private void removerVinculosPontoGPS(ProdutoAplicacao produtoAplicacao) throws WSException {
        try {
            DAOFactory.getFactory().beginTransaction();
            IPontoGpsAreaDao areaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
            IPontoGpsDao gpsDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            if (produtoAplicacao.getPontoGpsArea() != null) {
                // The area is reloaded by id so its point list comes from the database rather than
                // from the application object.
                PontoGpsArea pontoGpsArea = (PontoGpsArea) areaDAO.findByPk(produtoAplicacao.getPontoGpsArea().getIdPontoGpsArea());
                List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
                for (PontoGps pg : pontoGpsList) {
                    gpsDAO.remove(pg);
                }
                // Points are deleted before the area that holds them.
                areaDAO.remove(pontoGpsArea);
            }

            DAOFactory.getFactory().commitTransaction();
        } catch (WSException e) {
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }

    }
}
