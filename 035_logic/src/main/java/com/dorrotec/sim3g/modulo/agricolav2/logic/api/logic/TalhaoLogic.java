/*
 * Static service methods for field plots (ProjetoAgricolaArea) of an agricultural project. They
 * load the option lists for a new-plot form, read and save a plot with its seed, financing and GPS
 * boundary data, split a plot into copies, and import plots from LocalAreaSubArea records. Writes
 * go from transfer objects through parseEntity into entities saved by DAOFactory DAOs, and reads
 * go back out through parseTO. Both splitting and importing create plots through gravar. The
 * static set idsProjetoAgricolaArea is shared by every caller: importarAreas must create it before
 * importarArea or addIdProjetoAgricolaArea add to it, and getIdsProjetoAgricolaArea reads it
 * afterwards.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProjetoAgrArFinanciadaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaSementeDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisNovoTalhaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.FinanciamentoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.MapeamentoGenericTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaCloneTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SementeTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutividadeCustoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.VariedadeQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.ParceiroBancoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static methods and one static field, so all state lives in the database or in the
 * shared id set.
 */
public class TalhaoLogic {
    /**
     * Ids of the plots created by the latest importarAreas run. It stays null until importarAreas
     * first runs, and each run replaces it with a new empty set.
     */
    private static Set<Long> idsProjetoAgricolaArea;

    /**
     * Fills every combo list of the form from active records only. Variety and stage lists are
     * filtered by the project's culture PK, so pa must have a culture or a NullPointerException is
     * thrown. Units are the branches linked to the logged-in user, and banks come from the partner
     * bank repository rather than a plain QueryBuilder.
     */
    public static DadosIniciaisNovoTalhaoTO getDadosIniciais(ProjetoAgricola pa, Identity<Usuario> idUsuarioLogado) throws Exception{
        DadosIniciaisNovoTalhaoTO dadosIniciaisTO = new DadosIniciaisNovoTalhaoTO();

        //Variedades
        VariedadeQueryBuilder query = new VariedadeQueryBuilder();
        query.somenteAtivos().cultura(pa.getCultura().getPK());
        dadosIniciaisTO.setVariedade(ModelUtil.configureComboToList(query.getComboList(), true, true));
        //Nivel tecnologico
        IQueryBuilder query1 = new QueryBuilder(NivelTecnologico.class);
        query1.somenteAtivos();
        dadosIniciaisTO.setNivelTecnologico(ModelUtil.configureComboToList(query1.getComboList(), true, true));

        //Estagio
        EstagioQueryBuilder query2 = new EstagioQueryBuilder();
        query2.somenteAtivos().cultura(pa.getCultura().getPK());
        dadosIniciaisTO.setEstagio(ModelUtil.configureComboToList(query2.getComboList(), true, true));

        //Unidades
        Identity<UsuarioEntity> usuario =  Identity.createFrom(idUsuarioLogado.longValue());
        FilialQueryBuilder query3 = new FilialQueryBuilder();
        query3.usuario(usuario, true);
        dadosIniciaisTO.setUnidade(ModelUtil.configureComboToList(new FilialEntityRepository().getListPorQueryBuilder(query3), true, true));

        IQueryBuilder query4 = new QueryBuilder(TipoClasseSemente.class);
        query4.somenteAtivos();
        dadosIniciaisTO.setClasse(ModelUtil.configureComboToList(query4.getComboList(), true, true));

        IQueryBuilder query5 = new QueryBuilder(TipoSituacaoSemente.class);
        query5.somenteAtivos();
        dadosIniciaisTO.setSituacao(ModelUtil.configureComboToList(query5.getComboList(), true, true));

        IQueryBuilder query6 = new QueryBuilder(TipoPlantio.class);
        query6.somenteAtivos();
        dadosIniciaisTO.setTipoPlantio(ModelUtil.configureComboToList(query6.getComboList(), true, true));

        IQueryBuilder query7 = new QueryBuilder(TipoIrrigacao.class);
        query7.somenteAtivos();
        dadosIniciaisTO.setTipoIrrigacao(ModelUtil.configureComboToList(query7.getComboList(), true, true));

        ParceiroBancoQueryBuilder query8 = new ParceiroBancoQueryBuilder();
        query8.somenteAtivos();
        query8.getQueryObject();
        dadosIniciaisTO.setBanco(ModelUtil.configureComboToList(new BancoEntityRepository().getComboTOList(query8), true, true));

        return dadosIniciaisTO;
    }

    /**
     * Lists active locals of type "AGB" for the given partner. An id of zero or less skips the
     * query, so the empty list is still passed through configureComboToList; for example
     * idParceiro 0 returns the configured empty list.
     */
    public static List<ComboTO> buscarAgenciaBancaria(long idParceiro) throws Exception {
        List<ComboTO> agencias = new ArrayList<ComboTO>(0);
        if(idParceiro > 0){
            LocalQueryBuilder queryLocal = new LocalQueryBuilder();
            queryLocal.cliente(idParceiro);
            queryLocal.tipoLocal("AGB");
            queryLocal.somenteAtivos();
            queryLocal.getQueryObject();
            LocalAggregateRepository locRep = new LocalAggregateRepository();
            agencias = locRep.buscaComboTo(queryLocal);
        }
        return ModelUtil.configureComboToList(agencias, true, true);
    }

    /**
     * Saves a plot from its transfer object and returns the persisted entity, whose PK callers
     * such as importarArea and gravarDivisaoTalhao rely on. A PK of 0 marks a new plot. In that
     * case the plot's user is replaced by the owner of the project, which changes the caller's TO
     * as well, and the entity is parsed again. Existing plots keep the user sent in the TO.
     */
    public static ProjetoAgricolaArea gravar(ProjetoAgricolaAreaTO dados, Long idProjetoAgricola) throws Exception {
        IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        ProjetoAgricolaArea a = dados.parseEntity(idProjetoAgricola);
        
        if(a.getPK() == 0L){
            // idProjetoAgricola must name an existing project; otherwise the chained getUsuario
            // call fails on a null result.
            Long idUsuarioProjetoAgricola = ((ProjetoAgricola)DAOFactory.getDao(ProjetoAgricola.class).findByPk(idProjetoAgricola)).getUsuario().getPK();
            dados.setUsuario(new ComboTO(idUsuarioProjetoAgricola, ""));
            a = dados.parseEntity(idProjetoAgricola);
        }
        return (ProjetoAgricolaArea) dao.persist(a);
    }

    /**
     * Converts the seed TO and hands it to the DAO's persist as is, with no checks here.
     */
    public static void gravarSemente(SementeTO dados) throws Exception {
        IProjetoAgrAreaSementeDAO dao = (IProjetoAgrAreaSementeDAO) DAOFactory.getDao(ProjetoAgrAreaSemente.class);
        dao.persist(dados.parseEntity());
    }
    
    /**
     * Loads the seed by id and passes the result to remove.
     */
    public static void removeSemente(Long idSemente) throws Exception{
        IProjetoAgrAreaSementeDAO dao = (IProjetoAgrAreaSementeDAO) DAOFactory.getDao(ProjetoAgrAreaSemente.class);
        dao.remove((ProjetoAgrAreaSemente) dao.findByPk(idSemente));
    }

    /**
     * Returns the plot as its transfer object, built by parseTO from whatever findByPk returned.
     */
    public static ProjetoAgricolaAreaTO buscar(Long idProjetoAgricolaArea) throws Exception {
        IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        ProjetoAgricolaArea item = (ProjetoAgricolaArea) dao.findByPk(idProjetoAgricolaArea);
        return new ProjetoAgricolaAreaTO().parseTO(item);
    }

    /**
     * Returns only the first seed record linked to the plot, or null when the DAO returns null or
     * an empty list.
     */
    public static SementeTO buscarSemente(Long idProjetoAgricolaArea) throws Exception {
        IProjetoAgricolaAreaDAO daoArea = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) daoArea.findByPk(idProjetoAgricolaArea);
        IProjetoAgrAreaSementeDAO dao = (IProjetoAgrAreaSementeDAO) DAOFactory.getDao(ProjetoAgrAreaSemente.class);
        List semente = dao.buscaPorArea(area);
        return (semente != null && semente.size() > 0) ? new SementeTO().parseTO((ProjetoAgrAreaSemente) semente.get(0)) : null;
    }

    /**
     * Same rule as buscarSemente: the first financing record of the plot, or null when there is
     * none.
     */
    public static FinanciamentoTO buscarFinanciamento(Long idProjetoAgricolaArea) throws Exception {
        IProjetoAgricolaAreaDAO daoArea = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) daoArea.findByPk(idProjetoAgricolaArea);
        IProjetoAgrArFinanciadaDAO dao = (IProjetoAgrArFinanciadaDAO) DAOFactory.getDao(ProjetoAgrArFinanciada.class);
        List financiamento = dao.busca(area);
        return (financiamento != null && financiamento.size() > 0) ? new FinanciamentoTO().parseTO((ProjetoAgrArFinanciada) financiamento.get(0)) : null;
    }

    /**
     * Returns an empty list when the project has no culture. Otherwise it returns the active
     * productivity and cost parameters for the user and culture, using the date from
     * DateUtil.newDate() as the validity date.
     */
    public static List<ParametroProdutivCusto> buscarProdutividadeCusto(ProjetoAgricola projetoAgricola, Identity<Usuario> idUsuarioLogado) throws Exception {
        Cultura cultura = projetoAgricola.getCultura();
        List list;
        if(cultura == null){
            list = new ArrayList<ParametroProdutivCusto>(0);
        }else{
            ProdutividadeCustoQueryBuilder query = new ProdutividadeCustoQueryBuilder();
            query.somenteAtivos();
            query.usuario(idUsuarioLogado.longValue());
            query.cultura(cultura.getIdCultura());
            query.vigencia(DateUtil.newDate());
            list = query.getLista();
        }
        return list;
    }
    
    /**
     * The financing is linked to the given area before persisting, so the area set here wins over
     * anything parseEntity produced.
     */
    public static void gravarFinanciamento(FinanciamentoTO dados, ProjetoAgricolaArea area) throws Exception {
        IProjetoAgrArFinanciadaDAO dao = (IProjetoAgrArFinanciadaDAO) DAOFactory.getDao(ProjetoAgrArFinanciada.class);
        ProjetoAgrArFinanciada f = dados.parseEntity();
        f.setProjetoAgricolaArea(area);
        dao.persist(f);
    }

    /**
     * Returns null when the plot does not exist. Without a boundary record the point list is empty
     * and the colour falls back to "#43A047"; the central point is passed on as the entity itself.
     */
    public static MapeamentoGenericTO buscaDadosMapeamento(Long idProjetoAgricolaArea) throws WSException {
        IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        ProjetoAgricolaArea item = (ProjetoAgricolaArea) dao.findByPk(idProjetoAgricolaArea);
        MapeamentoGenericTO to = null;
        if(item != null){
            to = new MapeamentoGenericTO();
            PontoGpsArea pontoGpsArea = item.getPontoGpsArea();
            to.setPontoGpsList(pontoGpsArea != null ? convertPontoGps(pontoGpsArea.getPontoGpsList()) : new ArrayList<PontoGpsTO>(0));
            to.setPontoGpsCentral(item.getPontoGpsCentral());
            to.setIdArea(idProjetoAgricolaArea);
            to.setCor(pontoGpsArea != null ? pontoGpsArea.getCorAreaMapeada() : "#43A047");
        }
        return to;
    }

    /**
     * Applies client-side point changes, deciding by flag and key. Flag 0 means the point was not
     * changed and is skipped. A null, empty or "0" key means the point was never stored: it is
     * persisted under pga unless flagged removed, so a point added and then removed before saving
     * is dropped. A stored point is deleted when flagged removed and persisted under pga when
     * flagged edited; any other flag leaves it untouched.
     */
    public static void gravarPontoGPS(List<PontoGpsTO> pList, PontoGpsArea pga) throws Exception{
        IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
        for(PontoGpsTO p: pList){
            // flag 0: point not modified
            if(p.getFlag()!=0){
                // The null test comes first so that equals is never called on a missing key.
                if(p.getChave()==null || p.getChave().equals("") || p.getChave().equals("0")){
                    if(p.getFlag()!=PontoGpsTO.FLAG_REMOVIDO){
                        PontoGps entity = p.parseEntity();
                        entity.setPontoGpsArea(pga);
                        dao.persist(entity);
                    }
                }else{
                   // Deletion builds the entity from the TO's own key and does not load it from
                   // the database first.
                   if(p.getFlag()==PontoGpsTO.FLAG_REMOVIDO){
                        PontoGps entity = p.parseEntity();
                        dao.remove(entity);
                    }else{
                        if(p.getFlag()==PontoGpsTO.FLAG_EDITADO){
                            PontoGps entity = p.parseEntity();
                            entity.setPontoGpsArea(pga);
                            dao.persist(entity);
                        }
                   }
                }
            }
        }
    }

    /**
     * Persists the boundary record itself, with no links changed here.
     */
    public static void gravarPontoGPSArea(PontoGpsArea area) throws Exception{
        IPontoGpsAreaDao dao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
        dao.persist(area);
    }
    
    /**
     * The PK is written as the key string, so points sent back to gravarPontoGPS count as stored;
     * for example PK 15 becomes "15". Null altitude, latitude or longitude become 0.0, and the
     * order is copied as is.
     */
    private static ArrayList<PontoGpsTO> convertPontoGps(List<PontoGps> list) {
        ArrayList<PontoGpsTO> retorno = new ArrayList<PontoGpsTO>(0);

        for (PontoGps pontoGps : list) {
            PontoGpsTO ponto = new PontoGpsTO();
            ponto.setChave("" + pontoGps.getPK());
            ponto.setAltitude(pontoGps.getAltitude() != null ? pontoGps.getAltitude().doubleValue() : 0.0);
            ponto.setLatitude(pontoGps.getLatitude() != null ? pontoGps.getLatitude().doubleValue() : 0.0);
            ponto.setLongitude(pontoGps.getLongitude() != null ? pontoGps.getLongitude().doubleValue() : 0.0);

            ponto.setOrdem(pontoGps.getOrdemPonto());
            retorno.add(ponto);
        }

        return retorno;
    }
    
    /**
     * Creates one new plot per TO in dados and copies data from the original plot into each one.
     * dados must not be empty, because the user and service record (Atendimento) are read from its
     * first element and used for every copy. Seed and financing records are always copied;
     * estimates, operations and mapping are copied only when the TO's flags ask for them.
     */
    public static void gravarDivisaoTalhao(List<ProjetoAgricolaAreaTO> dados, Long idTalhaoOriginal, ProjetoAgricolaFacade facade) throws Exception {
        ProjetoAgricolaArea talhaoOriginal = facade.getArea(idTalhaoOriginal);
        Usuario usuario = (Usuario)DAOFactory.getDao(Usuario.class).findByPk(new Long(dados.get(0).getUsuario().getId()));
        Atendimento atendimento = (Atendimento)DAOFactory.getDao(Atendimento.class).findByPk(new Long(dados.get(0).getAtendimento().getId()));
        
        IPontoGpsDao daoPGPS = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
        IPontoGpsAreaDao daoPGPSA = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
        
        for(ProjetoAgricolaAreaTO talhaoCloneTO: dados){
            // Each copy is created through gravar, so a TO without a PK gets the project owner as
            // its user.
            ProjetoAgricolaArea paaClone = gravar(talhaoCloneTO, talhaoCloneTO.getIdProjetoAgricola());
            // This carries the TO's flags to the ProjetoAgricolaLogic clone helpers. The
            // operations flag drives applications, rentals, occurrences, recommendations and
            // services together, and the mapping flag drives GPS.
            ProjetoAgricolaCloneTO paCloneTO = new ProjetoAgricolaCloneTO();
            paCloneTO.setManterAplicacoes(talhaoCloneTO.isClonarOperacoes());
            paCloneTO.setManterEstimativa(talhaoCloneTO.isClonarEstimativas());
            paCloneTO.setManterGps(talhaoCloneTO.isClonarMapeamentos());
            paCloneTO.setManterLocacoes(talhaoCloneTO.isClonarOperacoes());
            paCloneTO.setManterOcorrencias(talhaoCloneTO.isClonarOperacoes());
            paCloneTO.setManterRecomendacoes(talhaoCloneTO.isClonarOperacoes());
            paCloneTO.setManterServicos(talhaoCloneTO.isClonarOperacoes());
            paCloneTO.setIdProjetoAgricola(talhaoCloneTO.getIdProjetoAgricola());
            // The original's seed and financing lists are read again for every copy and copied
            // whatever the flags are.
            List<ProjetoAgrAreaSemente> sementes = talhaoOriginal.getProjetoAgrAreaSementeList();
            if(sementes != null && sementes.size() > 0){
                for(ProjetoAgrAreaSemente semente: sementes){
                    ProjetoAgrAreaSemente sementeClone = semente.getClone();
                    // PK 0 is the same marker gravar treats as a new record, so the copy is stored
                    // apart from the original's seed row.
                    sementeClone.setPK(0L);
                    sementeClone.setProjetoAgricolaArea(paaClone);
                    // Seed copies take the user from the first TO; financing copies below keep the
                    // original's user fields.
                    sementeClone.setUsuario(usuario);
                    DAOFactory.getDao(ProjetoAgrAreaSemente.class).persist(sementeClone);
                }
            }

            List<ProjetoAgrArFinanciada> financiamentos = talhaoOriginal.getProjetoAgrArFinanciadaList();
            if(financiamentos != null && financiamentos.size() > 0){
                for(ProjetoAgrArFinanciada financiada: financiamentos){
                    ProjetoAgrArFinanciada finClone = financiada.getClone();
                    finClone.setPK(0L);
                    finClone.setProjetoAgricolaArea(paaClone);
                    DAOFactory.getDao(ProjetoAgrArFinanciada.class).persist(finClone);
                }
            }
            // The final true argument is passed unchanged to clonaEstimativa; its meaning is not
            // decided here.
            if(talhaoCloneTO.isClonarEstimativas()){
                List<ProjetoAgrAreaProducao> estimativas = talhaoOriginal.getProjetoAgrAreaProducaoList();
                if(estimativas != null){
                    for(ProjetoAgrAreaProducao entity: estimativas){
                        ProjetoAgricolaLogic.clonaEstimativa(entity, usuario, paaClone, atendimento, true);
                    }
                }
            }
            if(talhaoCloneTO.isClonarOperacoes()){
                // Each list of the original is null-checked separately, since any of them may be
                // absent.
                List<OcorrenciaIdentificada> ocorrencias = talhaoOriginal.getOcorrenciaIdentificadaList();
                if(ocorrencias != null){
                    for(OcorrenciaIdentificada entity: ocorrencias){
                        ProjetoAgricolaLogic.clonaOcorrencia(entity, usuario, paaClone, atendimento);
                    }
                }
                List<ProdutoRecomendado> recomendacao = talhaoOriginal.getProdutoRecomendadoList();
                if(recomendacao != null){
                    for(ProdutoRecomendado entity: recomendacao){
                        ProjetoAgricolaLogic.clonaRecomendado(paCloneTO, entity, usuario, paaClone, atendimento);
                    }
                }
                List<ProdutoAplicacao> aplicacoes = talhaoOriginal.getProdutoAplicacaoList();
                if(aplicacoes != null){
                    for(ProdutoAplicacao entity: aplicacoes){
                        ProjetoAgricolaLogic.clonaAplicacao(paCloneTO, entity, usuario, paaClone, atendimento);
                    }
                }
                
                List<ServicoRealizado> servicos = talhaoOriginal.getServicoRealizadoList();
                if(servicos != null){
                    for(ServicoRealizado entity: servicos){
                        ProjetoAgricolaLogic.clonaServico(entity, usuario, paaClone, atendimento);
                    }
                }
            }
            // Mapping copies get zero PKs and the first TO's user. The boundary is persisted
            // before its points so each point can refer to it.
            if(talhaoCloneTO.isClonarMapeamentos()){
                if(talhaoOriginal.getPontoGpsCentral() != null){
                    PontoGps pontoCentralClone = talhaoOriginal.getPontoGpsCentral().getClone();
                    pontoCentralClone.setPK(0L);
                    pontoCentralClone.setUsuario(usuario);
                    daoPGPS.persist(pontoCentralClone);
                    paaClone.setPontoGpsCentral(pontoCentralClone);
                }
                if(talhaoOriginal.getPontoGpsArea() != null){
                    PontoGpsArea pontoGpsAreaClone = talhaoOriginal.getPontoGpsArea().getClone();
                    pontoGpsAreaClone.setPK(0L);
                    pontoGpsAreaClone.setProjetoAgricolaArea(paaClone);
                    daoPGPSA.persist(pontoGpsAreaClone);
                    // getPontoGpsList is iterated without a null check, so a boundary without a
                    // point list fails here.
                    for(PontoGps gps: talhaoOriginal.getPontoGpsArea().getPontoGpsList()){
                        PontoGps pClone = gps.getClone();
                        pClone.setPK(0L);
                        pClone.setUsuario(usuario);
                        pClone.setPontoGpsArea(pontoGpsAreaClone);
                        daoPGPS.persist(pClone);
                    }
                    
                    // The new links are set on the copy only after gravar has run, which is why
                    // the copy is persisted again below.
                    paaClone.setPontoGpsArea(pontoGpsAreaClone);
                }
                // This second persist runs only when mapping is copied, because no other branch
                // changes paaClone after gravar.
                DAOFactory.getDao(ProjetoAgricolaArea.class).persist(paaClone);
            }
        }
    }

    /**
     * Loads the plot by id and passes the result to the DAO's remove.
     */
    public static void removerTalhao(Long idTalhaoOriginal) throws DAOException {
        IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao.findByPk(idTalhaoOriginal);
        dao.remove(area);
    }

    /**
     * Creates a plot in the project from a LocalAreaSubArea and does nothing if the project
     * already has a plot for it. The new plot takes the sub-area's size and description, records
     * its id as the origin, and is saved through gravar. Its id is then added to the shared set,
     * so importarAreas must have initialised that set first. The sub-area's boundary and points,
     * when present, are copied onto the new plot.
     */
    public static void importarArea(ProjetoAgricola projeto, Long idLocalAreaSubArea, Long idUsuario, Long idAtendimento) throws Exception{
        LocalAreaSubArea lasa = buscarLocalAreaSubArea(idLocalAreaSubArea);
        IProjetoAgricolaAreaDAO paaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        ProjetoAgricolaArea paa = paaDAO.busca(lasa, projeto);
        
        if(paa==null){
            ProjetoAgricolaAreaTO areaTO = new ProjetoAgricolaAreaTO();
            areaTO.setTamanho(lasa.getTamanhoArea());
            areaTO.setDescricaoArea(lasa.getDescricao());
            // The origin id is stored as text, and it is what paaDAO.busca matches on later
            // imports.
            areaTO.setIdLocalAreaSubAreaOrigem(String.valueOf(idLocalAreaSubArea));
            areaTO.setUsuario(new ComboTO(idUsuario, ""));
            areaTO.setAtendimento(new ComboTO(idAtendimento, ""));
            ProjetoAgricolaArea area = gravar(areaTO,projeto.getPK());
            addIdProjetoAgricolaArea(area.getPK());
            
            // This user is set only on the copied points; the plot's own user comes from gravar's
            // rules.
            Usuario usuarios = (Usuario)DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
            
            if(lasa.getPontoGpsArea()!=null){
                PontoGpsArea pontoGpsAreaClone = lasa.getPontoGpsArea().getClone();
                pontoGpsAreaClone.setProjetoAgricolaArea(area);
                // The boundary copy is persisted before its points so each point can be linked to
                // it.
                DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsAreaClone);
                List<PontoGps> pontosAreaClone = lasa.getPontoGpsArea().getPontoGpsList();
                for(PontoGps p: pontosAreaClone){
                    PontoGps pClone = p.getClone();
                    pClone.setUsuario(usuarios);
                    pClone.setPontoGpsArea(pontoGpsAreaClone);
                    DAOFactory.getDao(PontoGps.class).persist(pClone);
                }
                area.setPontoGpsArea( pontoGpsAreaClone );
                // The plot is persisted again so that its link to the copied boundary is stored.
                DAOFactory.getDao(ProjetoAgricolaArea.class).persist(area);
            }
        }
    }
    
    /**
     * Resets the shared id set, then imports each sub-area in turn. Afterwards
     * getIdsProjetoAgricolaArea returns only the plots created in this run: sub-areas already
     * imported into the project add nothing, and an empty input leaves an empty set.
     */
    public static void importarAreas(ProjetoAgricola projeto, Set<Long> idsLocalAreaSubArea, Long idUsuario, Long idAtendimento) throws Exception {
        idsProjetoAgricolaArea = new HashSet<Long>(0);
        for(Long idLocalAreaSubArea: idsLocalAreaSubArea){
            importarArea( projeto, idLocalAreaSubArea, idUsuario, idAtendimento );
        }
    }

    /**
     * Returns the first sub-area matching the id, or null when the query finds none.
     */
    public static LocalAreaSubArea buscarLocalAreaSubArea(Long idLocalAreaSubArea) throws Exception{
        LocalAreaSubAreaQueryBuilder query = new LocalAreaSubAreaQueryBuilder();
        query.field("idLocalAreaSubArea", idLocalAreaSubArea);
        List<LocalAreaSubArea> list = query.getLista();
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    /**
     * Returns the shared set itself, not a copy, so callers see later changes and can change it.
     */
    public static Set<Long> getIdsProjetoAgricolaArea() {
        return idsProjetoAgricolaArea;
    }

    /**
     * Throws a NullPointerException if importarAreas has not run yet, because the set is only
     * created there.
     */
    public static void addIdProjetoAgricolaArea(long id) {
        idsProjetoAgricolaArea.add(new Long(id));
    }
}
