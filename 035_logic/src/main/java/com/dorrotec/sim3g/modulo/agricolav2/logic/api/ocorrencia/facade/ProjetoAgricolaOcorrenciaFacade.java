/*
 * Backs a screen that edits the identified occurrences of one agricultural project for one user,
 * plus their images and a product recommendation grid. Edits to occurrence rows are kept in a
 * SlickGridComponent and only written when save is called. Results are pushed to the listener
 * rather than returned. Pending loss ("quebra") flags per occurrence and pending stage changes per
 * area sit in two maps: add and atualizaQuebrasAlateradas fill them, save hands them on, and
 * cancelar drops them. A usual sequence is getList to load rows, then add or delete to stage
 * changes, then save or cancelar.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.ocorrencia.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.INivelComprometimentoDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.ITipoOcorrenciaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.facade.IProjetoAgricolaOcorrenciaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.listener.IProjetoAgricolaOcorrenciaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to.ProdutoRecAplTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to.ProjetoAgricolaOcorrenciaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.to.ProjetoAgricolaRecomendacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic.OcorrenciaLogic;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps per-screen state, so one instance serves a single user and project; the ids are fixed at
 * construction and scope every query below.
 */
public class ProjetoAgricolaOcorrenciaFacade
        implements IProjetoAgricolaOcorrenciaFacade {

    /**
     * Used as the author of new rows in reloadTO, for the permission check in validaRemover, and
     * for the estimate lookup in validaQuebra.
     */
    private Long idUsuario;
    private Long idProjetoAgricola;
    /**
     * Created by EventDelegatorFactory; every list, count and change notification in this class
     * goes out through it.
     */
    private IProjetoAgricolaOcorrenciaListener listener;
    /**
     * Buffer of occurrence rows keyed by occurrence id; add, delete, cancelar and save all act on
     * it, and validations read its current copy of a row.
     */
    private SlickGridComponent<ProjetoAgricolaOcorrenciaTO> slickGrid;
    //<editor-fold defaultstate="collapsed" desc="Recomendação">
    private SlickGridComponent<ProdutoRecAplTO> slickGridRecomendacao;
    //</editor-fold>
    private HashMap<Long, Boolean> quebrasAlteradas;
    /**
     * Maps a ProjetoAgricolaArea PK to the stage id chosen in a row, kept only while that stage
     * differs from the area's current stage.
     */
    private Map<Long, Long> estagioAlterado;

    public ProjetoAgricolaOcorrenciaFacade(Long idUsuario, Long idProjetoAgricola) throws Exception {
        this.idUsuario = idUsuario;
        this.idProjetoAgricola = idProjetoAgricola;
        this.listener = EventDelegatorFactory.createEventDelegator(IProjetoAgricolaOcorrenciaListener.class);
        this.slickGrid = new SlickGridComponent<ProjetoAgricolaOcorrenciaTO>(OcorrenciaIdentificada.class, ProjetoAgricolaOcorrenciaTO.class);
        // Occurrence ids whose loss percentage the client confirmed through
        // atualizaQuebrasAlateradas; passed to the grid DAO on save.
        this.quebrasAlteradas = new HashMap<Long, Boolean>();
        this.estagioAlterado = new HashMap<Long, Long>();
        //<editor-fold defaultstate="collapsed" desc="Recomendacao">
        this.slickGridRecomendacao = new SlickGridComponent(ProdutoRecomendado.class, ProjetoAgricolaRecomendacaoTO.class);
        //</editor-fold>
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaOcorrenciaListener> getEventDelegator() {
        // The object built by createEventDelegator is cast to IEventDelegator so callers can use
        // it; this relies on the factory returning that type.
        return (EventDelegatorFactory.IEventDelegator) this.listener;
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        // Grid rows are reverted first, then the pending quebra flags and stage changes that went
        // with them are dropped.
        this.slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
        this.cancelarQuebra(ids);
        this.cancelarEstagio(ids);
    }

    /**
     * A null array cancels everything and clears the whole map; otherwise only the given
     * occurrence ids lose their flag.
     */
    private void cancelarQuebra(Long[] ids) {
        if (ids != null) {
            for (Long id : ids) {
                quebrasAlteradas.remove(id);
            }
        } else {
            quebrasAlteradas.clear();
        }
    }

    /**
     * The ids argument is not read: every pending stage change is cleared, whichever rows are
     * being cancelled.
     */
    private void cancelarEstagio(Long[] ids) {
        estagioAlterado.clear();
    }

    @Override
    public void save(Long[] ids) throws Exception {

        // For each row removed in the grid, the linked PontoGpsArea id is read before dao.save
        // writes the removals, while the occurrence rows are still there to query. Rows with no
        // GPS area add a null, which removerVinculosPontoGPS skips.
        IOcorrenciaIdentificadaDAO ocorrenciaDAO = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
        List<ProjetoAgricolaOcorrenciaTO> ir = slickGrid.getItensRemovidos();
        List<Long> idsRemovidos = new ArrayList<Long>(0);
        for (ProjetoAgricolaOcorrenciaTO to : ir) {
            idsRemovidos.add(ocorrenciaDAO.getIdPontoGpsArea(to.getId()));
        }

        // The grid DAO receives the grid, the quebra flags, the project and the user, and writes
        // the buffered inserts, updates and removals.
        ProjetoAgricolaOcorrenciaGridDAO dao = new ProjetoAgricolaOcorrenciaGridDAO(slickGrid, quebrasAlteradas, idProjetoAgricola, idUsuario);
        dao.save(ids, new SlickGridSaveCommand(listener));
        // GPS cleanup runs after the grid save, inside the transaction that
        // removerVinculosPontoGPS begins itself.
        this.removerVinculosPontoGPS(idsRemovidos);
        // The stage changes gathered by validaEstagio are sent to the listener and then cleared.
        // The quebra flags are left as they are here.
        this.listener.atualizaChangeEstagio(estagioAlterado);
        estagioAlterado.clear();
    }

    /**
     * For each non-null PontoGpsArea id, every child PontoGps is removed before the area itself,
     * all in one transaction. Ids that no longer resolve are ignored, and a WSException rolls the
     * whole batch back.
     */
    private void removerVinculosPontoGPS(List<Long> itensRemovidos) throws WSException {
        try {
            DAOFactory.getFactory().beginTransaction();
            IPontoGpsAreaDao areaDAO = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
            IPontoGpsDao gpsDAO = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);

            for (Long id : itensRemovidos) {
                if (id != null) {
                    PontoGpsArea pontoGpsArea = (PontoGpsArea) areaDAO.findByPk(id);
                    if (pontoGpsArea != null) {
                        List<PontoGps> pontoGpsList = pontoGpsArea.getPontoGpsList();
                        for (PontoGps pg : pontoGpsList) {
                            gpsDAO.remove(pg);
                        }
                        areaDAO.remove(pontoGpsArea);
                    }
                }
            }
            DAOFactory.getFactory().commitTransaction();
        } catch (WSException e) {
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }
    }

    @Override
    public void add(ProjetoAgricolaOcorrenciaTO to) throws Exception {
        validaQuebra(to);
        validaEstagio(to);
        this.reloadTO(to);
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }

    /**
     * Example: the area's stage is 5 and the grid row holds 5. Saving the row with 7 records
     * area→7. Setting it back to 5, or clearing it, removes the entry. A row not yet in the grid
     * always goes through addOrRemoveEstagioAlterado.
     */
    private void validaEstagio(ProjetoAgricolaOcorrenciaTO to) throws WSException {
        ProjetoAgricolaOcorrenciaTO ocorrencia = slickGrid.getItem(to.getId());
        ProjetoAgricolaArea paa = (ProjetoAgricolaArea) DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(to.getProjetoAgricolaArea().getIdLong());

        Long newEstagio = to.getEstagio() != null ? to.getEstagio().getIdLong() : null;
        Long areaEstagio = paa.getEstagio() != null ? paa.getEstagio().getPK() : null;

        if (ocorrencia != null) {
            // A stage combo with a null id counts as no stage, so it compares equal to a null new
            // stage.
            Long existentEstagio = ocorrencia.getEstagio() != null && ocorrencia.getEstagio().getId() != null ? ocorrencia.getEstagio().getIdLong() : null;
            if (!Objects.equals(existentEstagio, newEstagio)) {
                addOrRemoveEstagioAlterado(paa.getPK(), newEstagio, areaEstagio);
            }
        } else {
            addOrRemoveEstagioAlterado(paa.getPK(), newEstagio, areaEstagio);
        }
    }

    private void addOrRemoveEstagioAlterado(Long idArea, Long newEstagio, Long areaEstagio) {
        // A null stage, or one equal to the area's stored stage, means nothing needs announcing,
        // so any earlier pending change for that area is withdrawn.
        if (newEstagio == null || newEstagio.equals(areaEstagio)) {
            estagioAlterado.remove(idArea);
        } else {
            estagioAlterado.put(idArea, newEstagio);
        }
    }

    /**
     * Rebuilds each combo in the row from its entity by id, so the grid shows PK and description
     * instead of whatever label the client sent. It also fills counters for rows that already
     * exist.
     */
    private void reloadTO(ProjetoAgricolaOcorrenciaTO to) throws WSException {
        // The row keeps the user it already names; if it names none, the current user is set as
        // its author.
        if (idUsuario != null) {
            IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
            Usuario usu;
            if (to.getUsuario() == null) {
                usu = (Usuario) dao.findByPk(idUsuario);
            } else {
                usu = (Usuario) dao.findByPk(to.getUsuario().getIdLong());
            }
            to.setUsuario(new ComboTO(usu.getPK(), usu.getNome()));
        }

        if (to.getProjetoAgricolaArea() != null && to.getProjetoAgricolaArea().getId() != null) {
            IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
            ProjetoAgricolaArea projArea = (ProjetoAgricolaArea) dao.findByPk(Long.valueOf(to.getProjetoAgricolaArea().getId()));
            to.setProjetoAgricolaArea(new ComboTO(projArea.getPK(), projArea.getDescricao()));
            // BigDecimal.equals compares scale too, so only an unscaled 0 takes the area's size. A
            // value like 0.00 is kept as is.
            if (to.getTamanhoArea().equals(BigDecimal.ZERO)) {
                to.setTamanhoArea(projArea.getTamanhoArea());
            }
        }

        if (to.getOcorrenciaDegenerativa() != null && to.getOcorrenciaDegenerativa().getId() != null) {
            IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
            OcorrenciaDegenerativa ocoDeg = (OcorrenciaDegenerativa) dao.findByPk(Long.valueOf(to.getOcorrenciaDegenerativa().getId()));
            to.setOcorrenciaDegenerativa(new ComboTO(ocoDeg.getPK(), ocoDeg.getDescricao()));
        }

        if (to.getTipoOcorrencia() != null && to.getTipoOcorrencia().getId() != null) {
            ITipoOcorrenciaDAO dao = (ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class);
            TipoOcorrencia tipoOcorrencia = (TipoOcorrencia) dao.findByPk(Long.valueOf(to.getTipoOcorrencia().getId()));
            to.setTipoOcorrencia(new ComboTO(tipoOcorrencia.getPK(), tipoOcorrencia.getDescricao()));
        }

        if (to.getEstagio() != null && to.getEstagio().getId() != null) {
            IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
            Estagio estagio = (Estagio) dao.findByPk(Long.valueOf(to.getEstagio().getId()));
            to.setEstagio(new ComboTO(estagio.getPK(), estagio.getDescricao()));
        }

        if (to.getNivelComprometimento() != null && to.getNivelComprometimento().getId() != null) {
            INivelComprometimentoDAO dao = (INivelComprometimentoDAO) DAOFactory.getDao(NivelComprometimento.class);
            NivelComprometimento nvl = (NivelComprometimento) dao.findByPk(Long.valueOf(to.getNivelComprometimento().getId()));
            to.setNivelComprometimento(new ComboTO(nvl.getPK(), nvl.getDescricao()));
        }

        // A zero id skips these lookups. Otherwise the image count comes from the link table, and
        // the recommendation and application counts and the GPS area id come from the stored
        // occurrence.
        if (to.getId() != 0l) {
            //Carrega a quantidade de imagens
            IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
            List<Long> idList = dao.getIdListByOcorrencia(to.getId());
            to.setQtdImagens(idList.size());

            OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) DAOFactory.getDao(OcorrenciaIdentificada.class).findByPk(to.getId());
            if (ocorrencia != null) {
                to.setQtdRecomendacao(ocorrencia.getProdutoReOIdentificadaList().size());
                to.setQtdAplicacao(ocorrencia.getOcorrenciaIPrAplicacaoList().size());
                if (ocorrencia.getPontoGpsArea() != null) {
                    to.setIdPontoGpsArea(ocorrencia.getPontoGpsArea().getPK());
                }
            }
        }

    }

    @Override
    public void delete(Long id) throws Exception {
        // The permission check runs first, so an exception leaves the grid unchanged. The removal
        // itself is only written on save.
        validaRemover(id);
        slickGrid.remove(id);
    }

    /**
     * Only occurrences found in the database are checked. The user is built from the PK alone, and
     * the BO decides whether the user may delete within the occurrence's area.
     */
    private void validaRemover(Long id) throws Exception {
        new DAOFactory();
        IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
        OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) dao.findByPk(id);

        Usuario usuario = new Usuario();
        usuario.setPK(idUsuario);

        if (ocorrencia != null) {
            new ExcluirProjetoAgricolaAreaBO().validaPermissaoExclusaoArea(ocorrencia.getProjetoAgricolaArea(), usuario, "");
        }
    }

    @Override
    public void getList() throws WSException {
        // With no filters the first page is loaded: offset 0, 25 rows.
        this.getList(null, null, null, null, null, null, null, null, null, null, null, 0, 25);
    }

    @Override
    public void getList(String termo, Long[] projetoAgricolaArea, Date dDataDe, Date dDataAte, Long[] ocorrenciaDegenerativa, BigDecimal tamanhoArea, Long[] nivelComprometimento, Long[] estagio, BigDecimal percentualPerda, String observacao, Long[] usuario, int first, int rowsPg) throws WSException {
        IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
        // The project filter is always this facade's project. The other arguments narrow the
        // search, and first/rowsPg page it; for example first 50 and rowsPg 25 give the third
        // page.
        SearchReturn sr = dao.getListByAgricola(termo, this.idProjetoAgricola, dDataDe, dDataAte, ocorrenciaDegenerativa, tamanhoArea, nivelComprometimento, estagio, percentualPerda, observacao, usuario, projetoAgricolaArea, first, rowsPg, ProjetoAgricolaOcorrenciaTO.class);
        new ArrayList<ProjetoAgricolaOcorrenciaTO>(0);
        //adiciona dados recuperados do banco
        slickGrid.addItens(sr.getList());
        // The listener gets the page's rows, then the total match count from SearchReturn, so the
        // client can page.
        listener.atualizaItems(sr.getList());
        listener.atualizaCount(sr.getCount().intValue());
    }

    @Override
    public void getTalhaoList(String term) throws WSException {
        IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        // Lists the project's areas (talhões) matching the term, as combos.
        List<ComboTO> list = dao.findByProjetoAgricolaComboTO(idProjetoAgricola, term);
        listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
    }

    @Override
    public void getOcorrenciaDegenerativaList(String term, String idTipoOcorrencia, int first, int rowsPg) throws Exception {
        IProjetoAgricolaDAO agDAO = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        slickGrid.getItens();
        // The project's culture restricts the degenerative occurrences offered. idTipoOcorrencia
        // arrives as text and is parsed only when not empty; otherwise no type filter is applied.
        Long cultura = agDAO.buscaCultura(idProjetoAgricola);

        IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
        SearchReturn searchReturn = dao.getOcorrenciaDegenerativaList(term, cultura, StringUtil.isNotEmpty(idTipoOcorrencia) ? Long.valueOf(idTipoOcorrencia) : null, first, rowsPg);
        // A total is sent only for paged requests, i.e. when rowsPg is greater than zero.
        if (rowsPg > 0) {
            this.listener.atualizaCount(searchReturn.getCount().intValue());
        }

        List<ComboTO> list = searchReturn.getList();
        listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
    }

    @Override
    public void getTipoOcorrenciaList(String term) throws Exception {
        // Types come from OcorrenciaLogic.
        List<ComboTO> buscarTipoOcorrencia = OcorrenciaLogic.buscarTipoOcorrencia();
        listener.atualizaComboTO(ModelUtil.configureComboToList(buscarTipoOcorrencia, true, false));
    }

    @Override
    public void getNivelComprometimentoList(String term) throws WSException {
        INivelComprometimentoDAO dao = (INivelComprometimentoDAO) DAOFactory.getDao(NivelComprometimento.class);
        // Comprometimento levels matching the term are sent as combos.
        List<ComboTO> list = dao.getListComboTO(term);
        listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
    }

    @Override
    public void getEstagioList(String term, int first, int rowsPg) throws WSException {
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        ProjetoAgricola projeto = (ProjetoAgricola) dao.findByPk(this.idProjetoAgricola);

        EstagioQueryBuilder query = new EstagioQueryBuilder();
        query.somenteAtivos();
        query.descricao(term, false);
        query.cultura(projeto.getCultura().getPK());
        // The count is taken before paginacao is applied, so it covers all matches and not only
        // the page.
        if (rowsPg > 0) {
            Integer count = query.count();
            this.listener.atualizaCount(count);
            query.paginacao(first, rowsPg);
        }

        List<ComboTO> list = query.getComboList();
        listener.atualizaComboTO(ModelUtil.configureComboToList(list, true, false));
    }

    @Override
    public void getTamanhoArea(Long idArea) throws WSException {
        if (idArea != null) {
            IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
            ProjetoAgricolaArea projAgr = (ProjetoAgricolaArea) dao.findByPk(idArea);
            if (projAgr != null) {
                String id = String.valueOf(projAgr.getIdProjetoAgricolaArea());
                String tamanhoArea = projAgr.getTamanhoArea().toString();
                List<ComboTO> listComboTO = Arrays.asList(new ComboTO(id, tamanhoArea));
                listener.atualizaComboTO(ModelUtil.configureComboToList(listComboTO, true, false));
            }
        }
    }

    /**
     * Notifies the listener only when the row has an id, a non-zero loss percentage, and an
     * estimate row returned by getEstToUpdateQuebra.
     */
    private void validaQuebra(ProjetoAgricolaOcorrenciaTO to) throws WSException {
        Long idOcorrencia = to.getId();
        BigDecimal percentualQuebra = to.getPercentualPerda();
        if (idOcorrencia != null && percentualQuebra != null && !percentualQuebra.equals(BigDecimal.ZERO)) {
            IProjetoAgrAreaProducaoDAO daoEstimativa = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
            ProjetoAgrAreaProducao est = daoEstimativa.getEstToUpdateQuebra(idUsuario, idProjetoAgricola, to.getProjetoAgricolaArea().getIdLong());
            if (est != null) {
                BigDecimal percentualPerda;
                // The grid's current copy supplies the old percentage; a row not in the grid
                // counts as 0.
                if (slickGrid.getItem(idOcorrencia) != null) {
                    percentualPerda = slickGrid.getItem(idOcorrencia).getPercentualPerda();
                } else {
                    percentualPerda = BigDecimal.ZERO;
                }
                // Compared as float, so 10 and 10.00 count as equal. Example: the grid has 10 and
                // the new value is 12.5, so atualizaChangeQuebra fires.
                if (percentualPerda == null || percentualPerda.floatValue() != percentualQuebra.floatValue()) {
                    listener.atualizaChangeQuebra();
                }
            }
        }
    }

    @Override
    public void atualizaQuebrasAlateradas(Long idOcorrencia) {
        quebrasAlteradas.put(idOcorrencia, true);
    }

    @Override
    public ProjetoAgricolaOcorrenciaTO getOcorrencia(Long id) throws DAOException {
        IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
        OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) dao.findByPk(id);
        return new ProjetoAgricolaOcorrenciaTO(ocorrencia);
    }

    @Override
    public List<Long> getImagemIdList(Long idOcorrencia) throws DAOException {
        IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
        return dao.getIdListByOcorrencia(idOcorrencia);
    }

    @Override
    public String getImagemDescricao(Long id) throws DAOException {
        IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
        OcorrenciaIdentImagem ocorrenciaImagem = (OcorrenciaIdentImagem) dao.findByPk(id);
        return ocorrenciaImagem.getDescricao();
    }

    @Override
    public byte[] getImagem(Long id) throws DAOException {
        IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
        OcorrenciaIdentImagem ocorrenciaImagem = (OcorrenciaIdentImagem) dao.findByPk(id);
        byte[] imagem;
        if (ocorrenciaImagem.getIdImagem() != null) {
            imagem = ocorrenciaImagem.getIdImagem().getImagem();
        } else {
            imagem = ocorrenciaImagem.getImagem();
        }
        return imagem;
    }

    @Override
    public void removerImagem(Long id) throws DAOException {
        IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
        OcorrenciaIdentImagem imagem = (OcorrenciaIdentImagem) dao.findByPk(id);
        if (imagem.getIdImagem() != null && !dao.imagemVinculadaNRegistros(imagem.getIdImagem().getPK())) {
            IImagemDAO imageDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
            imageDao.remove(imagem.getIdImagem());
        }

        dao.remove(imagem);
    }

    @Override
    public Long adicionarImagem(byte[] bytes, Long idOcorrencia) throws Exception {
        try {
            DAOFactory.getFactory().beginTransaction();
            IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
            IOcorrenciaIdentificadaDAO daoOcorrencia = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
            IImagemDAO daoImagem = (IImagemDAO) DAOFactory.getDao(Imagem.class);

            OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) daoOcorrencia.findByPk(idOcorrencia);

            OcorrenciaIdentImagem imagem = new OcorrenciaIdentImagem();
            if (ocorrencia.getOcorrenciaDegenerativa() != null && ocorrencia.getOcorrenciaDegenerativa().getDescricao() != null) {
                imagem.setDescricao(ocorrencia.getOcorrenciaDegenerativa().getDescricao());
            } else {
                imagem.setDescricao("IMAGEM_OCORRENCIA");
            }

            Imagem img = new Imagem();
            img.setImagem(bytes);
            daoImagem.persist(img);

            imagem.setIdImagem(img);
            imagem.setOcorrenciaIdentificada(ocorrencia);
            dao.persist(imagem);
            DAOFactory.getFactory().commitTransaction();
            return imagem.getPK();

        } catch (Exception e) {
            Log.getLogger(this.getClass()).error(e.getMessage(), e);
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }
    }

    @Override
    public void atualizarImagemDescricao(Long id, String descricao) throws Exception {
        try {
            DAOFactory.getFactory().beginTransaction();
            IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
            OcorrenciaIdentImagem imagem = (OcorrenciaIdentImagem) dao.findByPk(id);
            imagem.setDescricao(descricao);
            dao.persist(imagem);
            DAOFactory.getFactory().commitTransaction();
        } catch (Exception e) {
            Log.getLogger(this.getClass()).error(e.getMessage(), e);
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }
    }

    @Override
    public void getProdutoList() throws WSException {
        this.slickGridRecomendacao.clear();
        this.getProdutoList(null, null, null, null);
    }

    @Override
    public void getProdutoList(String termo, String descricao, String codigo, Long[] grupoProduto) throws WSException {
        // Products whose grid rows hold modifications are passed as ids to exclude, so the query
        // does not return them.
        Set<Long> idsModificados = this.getItensModificados();
        Set<Long> idsNotIn = new HashSet<Long>();
        idsNotIn.addAll(idsModificados);
        IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        List<ProdutoRecAplTO> listTO = dao.getListProdutos(termo, descricao, codigo, idsNotIn, ProdutoRecAplTO.class);
        slickGridRecomendacao.addItens(listTO);
        listener.atualizaProdutoList(listTO);
    }

    /**
     * Collects the ids of recommendation rows that the grid reports as modified.
     */
    private Set<Long> getItensModificados() throws WSException {
        List<ProdutoRecAplTO> del = this.slickGridRecomendacao.getModificados();
        Set<Long> l = new HashSet<Long>(0);
        for (ProdutoRecAplTO to : del) {
            l.add(to.getId());
        }
        return l;
    }

    @Override
    public void getProdutoCompendioList(String termo, String descricao, String codigo) throws WSException {
        Set<Long> idsModificados = this.getItensModificados();
        Set<Long> idsNotIn = new HashSet<Long>();
        idsNotIn.addAll(idsModificados);
        IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
        List<ProdutoRecAplTO> listTO = dao.getList(termo, descricao, codigo, idsNotIn, ProdutoRecAplTO.class);
        slickGridRecomendacao.addItens(listTO);
        listener.atualizaProdutoList(listTO);
    }

    @Override
    public void addRecomendacaoAplicacao(Long[] ids) throws WSException {
        List<ProdutoRecAplTO> list = new ArrayList<ProdutoRecAplTO>(0);
        for (Long id : ids) {
            ProdutoRecAplTO to = slickGridRecomendacao.getItem(id);
            list.add(to);
            slickGridRecomendacao.addItem(to);
        }
        listener.atualizaProdutoList(list);

    }

    @Override
    public void removeRecomendacaoAplicacao(Long[] ids) throws WSException {
        List<ProdutoRecAplTO> list = new ArrayList<ProdutoRecAplTO>(0);
        for (Long id : ids) {
            list.add(slickGridRecomendacao.getItem(id));
            slickGridRecomendacao.remove(id);
        }

        listener.atualizaProdutoList(list);
    }


}
