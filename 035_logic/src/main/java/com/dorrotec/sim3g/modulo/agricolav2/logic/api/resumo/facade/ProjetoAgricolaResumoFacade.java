/*
 * Builds the summary of an agricultural project by running five independent queries (production
 * estimates, identified occurrences, recommendations, applications and services) and packing their
 * results into one ProjetoAgricolaResumoTO. Each query is filtered by the project id and the
 * chosen area ids and maps its rows straight into the matching summary TO class. When the area
 * array is null, every section is an empty list and no query is made; an empty but non-null array
 * is still passed to the DAOs. The facade also holds an event delegator, created once per
 * instance, which callers reach through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.resumo.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.IServicoRealizadoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.facade.IProjetoAgricolaResumoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.listener.IProjetoAgricolaResumoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoEstimativaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoOcorreciaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoRecomendacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class ProjetoAgricolaResumoFacade implements IProjetoAgricolaResumoFacade {

    /**
     * Created once per facade instance; getEventDelegator hands this same object out under its
     * delegator type.
     */
    private IProjetoAgricolaResumoListener listener = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaResumoListener.class);

    @Override
    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaResumoListener> getEventDelegator() {
        // o listener criado pela fábrica também implementa IEventDelegator
        return (EventDelegatorFactory.IEventDelegator<IProjetoAgricolaResumoListener>) (Object) listener;
    }

    @Override
    public ProjetoAgricolaResumoTO getResumo(Long idProjetoAgricola, Long[] idAreas) throws DAOException {
        ProjetoAgricolaResumoTO resumo = new ProjetoAgricolaResumoTO();

        List<ProjetoAgricolaResumoEstimativaTO> estimativas = getResumoEstimativa(idProjetoAgricola, idAreas);
        List<ProjetoAgricolaResumoOcorreciaTO> ocorrencias = getResumoOcorrencia(idProjetoAgricola, idAreas);
        List<ProjetoAgricolaResumoRecomendacaoTO> recomendacoes = getResumoRecomendacao(idProjetoAgricola, idAreas);
        List<ProjetoAgricolaResumoAplicacaoTO> aplicacoes = getResumoAplicacao(idProjetoAgricola, idAreas);
        List<ProjetoAgricolaResumoServicoTO> servicos = getResumoServico(idProjetoAgricola, idAreas);
        
        resumo.setEstimativas(estimativas);
        resumo.setOcorrencias(ocorrencias);
        resumo.setRecomendacoes(recomendacoes);
        resumo.setAplicacoes(aplicacoes);
        resumo.setServicos(servicos);
        
        return resumo;
    }

    private List<ProjetoAgricolaResumoEstimativaTO> getResumoEstimativa(Long idProjetoAgricola, Long[] idAreas) throws DAOException {
        // A raw List lets the DAO result, built from the TO class passed in, be returned as the
        // typed list without a cast; the element type is trusted to match that class.
        List list;
        // A null area array yields an empty list without touching the database, so the summary is
        // filled with empty sections rather than nulls.
        if (idAreas == null) {
            list = new ArrayList();
        } else {
            IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
            // The TO class argument tells the DAO which summary type to build for each row.
            list = dao.getListResumo(idProjetoAgricola, idAreas, ProjetoAgricolaResumoEstimativaTO.class);
        }
        return list;
    }

    private List<ProjetoAgricolaResumoOcorreciaTO> getResumoOcorrencia(Long idProjetoAgricola, Long[] idAreas) throws DAOException {
        List list;
        if (idAreas == null) {
            list = new ArrayList();
        } else {
            IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
            // Same pattern as the estimates: the occurrence DAO maps its rows into the occurrence
            // summary TO.
            list = dao.getListResumo(idProjetoAgricola, idAreas, ProjetoAgricolaResumoOcorreciaTO.class);
        }
        return list;
    }

    private List<ProjetoAgricolaResumoRecomendacaoTO> getResumoRecomendacao(Long idProjetoAgricola, Long[] idAreas) throws DAOException {
        List list;
        if (idAreas == null) {
            list = new ArrayList();
        } else {
            IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
            // Recommendation rows are mapped into the recommendation summary TO.
            list = dao.getListResumo(idProjetoAgricola, idAreas, ProjetoAgricolaResumoRecomendacaoTO.class);
        }
        return list;
    }

    private List<ProjetoAgricolaResumoAplicacaoTO> getResumoAplicacao(Long idProjetoAgricola, Long[] idAreas) throws DAOException {
         List list;
        if (idAreas == null) {
            list = new ArrayList();
        } else {
             IProdutoAplicacaoDAO dao = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
        // Application rows are mapped into the application summary TO.
        list = dao.getListResumo(idProjetoAgricola, idAreas, ProjetoAgricolaResumoAplicacaoTO.class);
        }
        return list;
    }

    private List<ProjetoAgricolaResumoServicoTO> getResumoServico(Long idProjetoAgricola, Long[] idAreas) throws DAOException {
        List list;
        if (idAreas == null) {
            list = new ArrayList();
        } else {
               IServicoRealizadoDAO dao = (IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class);
        // Service rows are mapped into the service summary TO.
        list = dao.getListResumo(idProjetoAgricola, idAreas, ProjetoAgricolaResumoServicoTO.class);
        }
        return list;
    }

}
