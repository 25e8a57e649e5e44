/*
 * Manages leads for one user and pushes every result to the UI through a listener, not through
 * return values. It lists leads into an editable grid, loads and saves one lead at a time, writes
 * history events when a lead is created or moves between stages, and stores attachments and a
 * logo. It also builds the pipeline and funnel views, imports leads row by row from XLSX or CSV
 * files together with their dynamic-field answers, and anonymizes personal data. The instance
 * keeps per-session state shared between calls: the current lead id, pending logo bytes and
 * attachment files, and a cached initial stage. Event, attachment and logo methods therefore
 * assume getLeadTO or gravarLead has already selected the lead they act on.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICampoOpcaoFixoDAO;
import com.dorrotec.sim3g.dao.api.ICampoRespostaDAO;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.dao.api.IConfigDadoPessoalDAO;
import com.dorrotec.sim3g.dao.api.ILeadDAO;
import com.dorrotec.sim3g.dao.api.ILeadEtapaDAO;
import com.dorrotec.sim3g.dao.api.ILeadHistoricoDAO;
import com.dorrotec.sim3g.dao.api.IPaisDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.enums.ECampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastro;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsConfigEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDLeadCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDTipoIdentificacao_LeadCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.lead.api.lead.ILeadFacade;
import com.dorrotec.sim3g.modulo.lead.api.lead.ILeadListener;
import com.dorrotec.sim3g.modulo.lead.api.lead.ImportErrorTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadCampoAdicionalTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.lead.api.leadetapa.LeadEtapaTO;
import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;
import com.dorrotec.sim3g.modulo.lead.api.to.FunilLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.to.LeadEtapaPipelineTO;
import com.dorrotec.sim3g.modulo.lead.api.to.LeadPipelineTO;
import com.dorrotec.sim3g.modulo.lead.api.validacao.LeadValidacaoLogica;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.query.LeadQueryBuilder;
import com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo.LeadAnexoEntity;
import com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo.LeadAnexoEntityFactory;
import com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo.LeadAnexoEntityRepository;
import com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo.LeadAnexoQueryBuilder;
import com.dorrotec.sim3g.modulo.lead.logic.api.leadetapa.query.LeadEtapaQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.CnpjValidator;
import com.dorrotec.validation.api.type.CpfValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * Stateful and bound to the user given at construction, so one instance serves one session. Calls
 * that act on "the current lead" read the idlead field set by earlier calls rather than taking an
 * id parameter.
 */
public class LeadFacade implements ILeadFacade {

    /**
     * Zero-based column positions shared by the XLSX and CSV importers; the same index picks a
     * cell in a sheet row and a slot in a split CSV line. Columns after CODIGOERP (15) carry
     * dynamic fields, and both importers start them at UF + 2 = 16.
     */
    static final int PESSOA_FISICA = 0;

    static final int CNPJ = 1;

    static final int NOME = 2;

    static final int NOME_FANTASIA = 3;

    static final int RAZAO_SOCIAL = 4;

    static final int DESCRICAO = 5;

    static final int CONTATO = 6;

    static final int RESPONSAVEL_COMERCIAL = 7;

    static final int TELEFONE = 8;

    static final int SITE = 9;

    static final int EMAIL = 10;

    static final int LOGRADOURO = 11;

    static final int NUMERO = 12;

    static final int CIDADE = 13;

    static final int UF = 14;

    static final int CODIGOERP = 15;

    /**
     * Marker values for codigoERP: gravarLead still saves a lead whose ERP code matches an
     * existing one when the code is one of these, and the CSV importer assigns CODIGOERPCSV when a
     * row has no code.
     */
    static final String CODIGOERPXLSX = "XLSX";

    static final String CODIGOERPCSV = "CSV";

    /**
     * Optional dynamic-fields component; when it was never set, gravaDadosDinamicComponent does
     * nothing.
     */
    private ICamposDinamicosFacade camposDinamicosLogic;

    /**
     * Single repository instance reused by every lead query and write in this facade.
     */
    private final LeadEntityRepository REPOSITORY = new LeadEntityRepository();

    /**
     * Target type handed to the DAO list query so result rows come back as LeadTO objects.
     */
    private Class clazz = LeadTO.class;

    /**
     * Page size used only by the parameterless getList, which always loads the first 25 rows from
     * offset 0.
     */
    private int defaultRowsPg = 25;

    /**
     * User from the constructor; it scopes the default listing, the pipeline and the
     * responsible-user hierarchy, and is recorded as author of history events created by
     * generateEvent.
     */
    private Usuario usuario;

    /**
     * Grid model holding rows loaded by the parameterless getList and added by addLead; save and
     * cancelar act on the edits it tracks by id.
     */
    private SlickGridComponent<LeadTO> slickGrid;
    
    /**
     * Id of the lead the session is working on. getLeadTO and gravarLead set it; generateEvent,
     * gravarAnexos, gravarLogotipo and the stage-time lookup read it. It is 0 until one of the
     * setters runs.
     */
    private long idlead;

    /**
     * Proxy created by EventDelegatorFactory; every list, item, event and error produced here is
     * delivered through its callbacks.
     */
    private ILeadListener listener;

    /**
     * Logo file chosen through setLogoFile; gravarLead hands it to the repository and
     * gravarLogotipo re-reads its bytes.
     */
    private File file = null;

    /**
     * Logo bytes copied into every TO saved by gravarLead. getLeadTO replaces them with the stored
     * logo of the loaded lead and setLogoFile with the bytes of a new file, so a save keeps the
     * last loaded or chosen logo.
     */
    private byte[] arquivoLogotipo = null;

    /**
     * Files waiting to be attached to the current lead; gravarAnexos stores them and then resets
     * this list.
     */
    private List<File> fileList = new ArrayList<File>(0);

    /**
     * Lazily cached initial stage, so bulk imports query it once per facade instead of once per
     * row.
     */
    private ComboTO etapaInicial = null;

    /**
     * User written to the personal-data access log by getLeadTO; it stays null until
     * setUsuarioLogado is called.
     */
    private Usuario usuarioLogado;

    /**
     * Builds the grid for the Lead entity and LeadTO rows, and a listener proxy whose callbacks
     * reach whatever handlers are registered on the delegator returned by getEventDelegator.
     */
    public LeadFacade(Usuario usuario) throws Exception {
        this.usuario = usuario;
        this.slickGrid = new SlickGridComponent<LeadTO>(Lead.class, LeadTO.class);

        listener = EventDelegatorFactory.createEventDelegator(ILeadListener.class);
    }

    /**
     * Loads the first page with no filters, adds it to the grid and sends the items and the full
     * unfiltered count to the listener.
     */
    @Override
    public void getList() throws Exception {

        List<LeadTO> toList = getTOList(usuario, null, null, null, null, null, null, null, null, null, null, null, 0l, 0, defaultRowsPg);
        ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
        // The count uses the same all-null filters as the page query, so it is the total over
        // every page, not the size of this page.
        int size = dao.getCount(usuario, null, null, null, null, null, null, null, null, null, null, null, 0l);

        slickGrid.addItens(toList);
        listener.atualizaItems(toList);
        listener.atualizaCount(size);
    }

    /**
     * Filtered, paged listing. Unlike the parameterless getList it does not add the rows to the
     * grid; it only sends the page and the filtered total to the listener.
     */
    @Override
    public void getList(Usuario usuario, String termo, String nome, String razaoSocial, String nomeFantasia, String cnpj, String telefone, String site, String email,
            String responsavelComercial, Byte[] idnAtivo, Long[] leadEtapa, Long convertido, int first, int rowsPg) throws Exception {

        List<LeadTO> toList = getTOList(usuario, termo, nome, razaoSocial, nomeFantasia, cnpj, telefone, site, email, responsavelComercial, idnAtivo, leadEtapa, convertido,
                first, rowsPg);
        ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
        int size = dao.getCount(usuario, termo, nome, razaoSocial, nomeFantasia, cnpj, telefone, site, email, responsavelComercial, idnAtivo, leadEtapa, convertido);

        listener.atualizaItems(toList);
        listener.atualizaCount(size);
    }

    /**
     * Delegates filtering and paging to the DAO and then blanks the CNPJ of every pessoa física
     * row before returning the list.
     */
    private List<LeadTO> getTOList(Usuario usuario, String termo, String nome, String razaoSocial, String nomeFantasia, String cnpj, String telefone, String site, String email,
            String responsavelComercial, Byte[] idnAtivo, Long[] leadEtapa, Long convertido, int first, int rowsPg) throws Exception {

        ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
        List<LeadTO> list = dao.getList(usuario, termo, nome, razaoSocial, nomeFantasia, cnpj, telefone, site, email, responsavelComercial, idnAtivo, leadEtapa, convertido, first,
                rowsPg, clazz);

        for (LeadTO to : list) {
            // A row flagged 1 is a natural person, so any CNPJ stored on it is hidden from the
            // caller.
            if (to.getIdnPessoaFisica() == 1)
                to.setCnpj(null);
        }

        return list;
    }

    /**
     * Appends one row to the grid and tells the listener about it; nothing is persisted until save
     * is called with its id.
     */
    public void addLead(LeadTO to) throws Exception {
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }

    @Override
    public void save(Long[] ids) throws Exception {
        // LeadSlickGridDAO writes the grid rows matching the given ids; the save command receives
        // the listener to report the outcome.
        SlickGridDAO<Lead, LeadTO> dao = new LeadSlickGridDAO(Lead.class, slickGrid);
        dao.save(ids, new SlickGridSaveCommand(listener));
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        // Reverts the grid rows with the given ids and reports through the listener.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    @Override
    public void getLeadEtapaList(String term) throws DAOException {
        ILeadEtapaDAO dao = (ILeadEtapaDAO) DAOFactory.getDao(LeadEtapa.class);

        dao.getLeadEtapaList(term);

        // The stage list matching the term is delivered only through the listener; nothing is
        // returned.
        listener.atualizaLeadEtapaList(dao.getLeadEtapaList(term));
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ILeadListener> getEventDelegator() {
        // The cast holds because the listener field was created by
        // EventDelegatorFactory.createEventDelegator.
        return (EventDelegatorFactory.IEventDelegator<ILeadListener>) listener;
    }

    /**
     * Besides returning the lead, this makes it the current lead (idlead), writes an access-log
     * entry for natural persons and replaces the cached logo bytes with the stored ones. A later
     * gravarLead therefore keeps this logo unless setLogoFile is called first.
     */
    @Override
    public LeadTO getLeadTO(Long idLead) throws Exception {
        setIdLead(idLead);
        LeadTO leadTO = REPOSITORY.getLeadTO(idLead);

        if (leadTO.getIdnPessoaFisica() == 1) {
            // The access entry uses usuarioLogado, not the constructor user, and is written only
            // for leads flagged 1.
            getDadoPessoalAcessoLoggerService().gravarAcessoLog(this.usuarioLogado, EWsLGPDEntidade.LEAD.getNomeEntidade(), leadTO.getIdLead());
        }
    
        this.arquivoLogotipo = leadTO.getArquivoLogotipo();

        return leadTO;
    }

    /**
     * Returns the stages whose order follows from the given stage (the DAO decides the exact
     * range), each labelled with the time the lead has spent in it. An unknown stage gives order
     * -1 and an empty list; any exception is printed and also yields an empty list.
     */
    public List<LeadEtapaTO> getLeadEtapaList(long idLead, long idLeadEtapa) {
        List<LeadEtapaTO> list;
        try {
            long ordem = etapaOrdem(idLeadEtapa);

            if (ordem >= 0) {
                ILeadEtapaDAO dao = (ILeadEtapaDAO) DAOFactory.getDao(LeadEtapa.class);

                list = dao.getLeadEtapas(ordem, LeadEtapaTO.class);

                // Maps stage id to accumulated time. Multiplying by 60 * 1000 converts minutes to
                // milliseconds for formatTime, e.g. 90 becomes 5,400,000 ms. Stages missing from
                // the map keep an empty time.
                Map<Long, Long> tempoEtapa = REPOSITORY.getTempoEtapa(idLead);

                for (LeadEtapaTO to : list) {
                    
                    if ( tempoEtapa.containsKey(to.getId())) {
                        
                        String formatTime = DateUtil.formatTime(false, tempoEtapa.get(to.getId())*60*1000);
                        to.setTempoEtapa(formatTime);
                    }
                }

                // Sorting relies on the natural ordering defined by LeadEtapaTO.
                Collections.sort(list);

                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        list = new ArrayList<LeadEtapaTO>(0);
        return list;
    }

    /**
     * History events of one lead, mapped by the DAO into LeadHistoricoTO.
     */
    public List<LeadHistoricoTO> getEvents(long idLead) throws Exception {
        ILeadHistoricoDAO dao = (ILeadHistoricoDAO) DAOFactory.getDao(LeadHistorico.class);
        return dao.getEvents(idLead, LeadHistoricoTO.class);
    }

    /**
     * Looks up a stage by id and returns its order, or -1 when no stage matches.
     */
    private long etapaOrdem(long idLeadEtapa) throws Exception {
        LeadEtapaQueryBuilder query = new LeadEtapaQueryBuilder();

        query.leadEtapa(idLeadEtapa);
        LeadEtapa toe = (LeadEtapa) query.getUniqueResult(false, true, false);
        return toe != null ? toe.getOrdem() : -1;
    }

    /**
     * Saves a new or edited lead in a fixed order: ERP-code check, CNPJ cleanup and check,
     * defaults, validation, stage-change events, persist, dynamic fields and the creation event.
     * The caller owns the transaction; both importers wrap each call in begin and commit.
     */
    public void gravarLead(LeadTO to, boolean validarCodigoERP) throws Exception {

        // When requested and an existing lead already has this ERP code, the method returns
        // without saving anything, leaving the TO's id null. Only the XLSX and CSV marker codes
        // pass through duplicates.
        if (!StringUtil.isEmpty(to.getCodigoERP()) && validarCodigoERP) {

            LeadQueryBuilder qb = new LeadQueryBuilder(Lead.class);
            qb.codigoERP(to.getCodigoERP());
            if (qb.count().intValue() > 0) {
                if (!to.getCodigoERP().equalsIgnoreCase(CODIGOERPXLSX) && !to.getCodigoERP().equalsIgnoreCase(CODIGOERPCSV))
                    return;
            }

        }

        if (!StringUtil.isEmpty(to.getCnpj())) {
            // Keeps digits only, so a value typed as 12.345.678/0001-90 is checked and stored as
            // 12345678000190.
            to.setCnpj(StringUtil.replaceAll(to.getCnpj(), "[^\\d]", ""));
            validaCNPJ(to.getIdLead(), to.getCnpj());
        }

        // True only for a TO without id; it decides after the save whether the "lead added"
        // history event is written.
        boolean z;
        if (to.getIdLead() == null) {

            z = true;
        } else {
            z = false;
        }

        // The TO's own logo is always overwritten with the bytes held by the facade, which may be
        // null.
        to.setArquivoLogotipo(this.arquivoLogotipo);
        // Defaults are filled before validation so the validator sees the final name fields.
        setInformacoesLead(to);
        validaLead(to);

        LeadEntity ent = new LeadEntityFactory().createFrom(to);

        // Must run before the repository write: it compares the stage still stored in the database
        // with the new one, and after the save both would match. The events it records are tied to
        // idlead, so for an edit the lead must already be current, as getLeadTO makes it.
        generateEventEtapa(ent);

        REPOSITORY.add(ent, file);

        // From here on the saved lead is the current one, for later event, attachment and logo
        // calls.
        setIdLead(ent.pk);
        to.setIdLead(ent.pk);

        // Dynamic fields need the generated key, so they are saved only after the lead row exists.
        gravaDadosDinamicComponent(ent.pk);

        // Only a newly created lead gets the "added" history entry, sent to the listener as well.
        if (z) {
            LeadHistoricoTO lhTO = criarLeadHistorico(ent.pk, ESglTipoEvento.INFO, z);
            listener.serializeEvent(lhTO);
        }
        
        // Reloading through getLeadTO also writes an access-log entry for natural persons and
        // refreshes the cached logo bytes.
        listener.atualizaItem(getLeadTO(ent.pk));
    }

    /**
     * An id that is null or 0 counts as a new lead; otherwise the edit variant of the field
     * configuration is loaded. The lead and identification-type rules are checked on the entity
     * first, then any identification document is checked as a CPF for natural persons (flag 1) or
     * as a CNPJ for anything else.
     */
    public void validaLead(LeadTO to) throws ValidationException, DAOException {
        Long idLead = to.getIdLead();
        boolean isEdicao;
        if ((idLead != null) && (idLead.compareTo(0l) != 0)) {
            isEdicao = true;
        } else {
            isEdicao = false;
        }
        Map<String, ConfiguracaoCadastroCampoTO> cfgCadLead = ConfiguracaoCadastro.buscaConfigEntidadeCampos("lead", isEdicao);
        Map<String, ConfiguracaoCadastroCampoTO> cfgCadTipoIdentLead = ConfiguracaoCadastro.buscaConfigEntidadeCampos(
                "tipoidentificacao_lead", isEdicao);

        new LeadValidacaoLogica().init(cfgCadLead, cfgCadTipoIdentLead).isValid(to.toEntity());

        if (to.getDocumentoIdentificacao() != null) {
            if (to.getIdnPessoaFisica() == 1) {
                validaCPF(idLead, to.getDocumentoIdentificacao());
            } else {
                validaCNPJ(idLead, to.getDocumentoIdentificacao());
            }
        }
    }

    /**
     * Collects both a format error and a duplicate error before throwing, so the caller can
     * receive both messages at once. Each error pairs a NotNullValidator with a null value so the
     * "cpf" field fails with the given message key.
     */
    public void validaCPF(Long idLead, String cpf) throws DAOException, ValidationException {
        EntityValidatorTemplate val = new EmptyEntityValidator();

        try {
            new CpfValidator().isValid(cpf);
        } catch (FieldValidationException e) {

            val.get("cpf").add(new NotNullValidator("validation.cpfinvalido")).value(null);
        }
        LeadQueryBuilder query = new LeadQueryBuilder(Lead.class);
        // The duplicate query receives idLead so the lead being edited can be told apart from
        // other leads with the same document.
        query.documentoIdentificacaoDuplicado(cpf, idLead);

        if (!query.getLista().isEmpty()) {
            val.get("cpf").add(new NotNullValidator("lead.cpf.existente")).value(null);
        }

        val.isValid(null);
    }

    /**
     * Same two checks as validaCPF, reported under the "cnpj" field key: format first, then
     * duplicates among other leads, all thrown together by the final isValid.
     */
    public void validaCNPJ(Long idLead, String cnpj) throws DAOException, ValidationException {
        EntityValidatorTemplate val = new EmptyEntityValidator();
        try {
            new CnpjValidator().isValid(cnpj);
        } catch (FieldValidationException e) {
            val.get("cnpj").add(new NotNullValidator("validation.cnpjinvalido")).value(null);
        }

        LeadQueryBuilder query = new LeadQueryBuilder(Lead.class);
        query.documentoIdentificacaoDuplicado(cnpj, idLead);

        if (!query.getLista().isEmpty()) {
            val.get("cnpj").add(new NotNullValidator("lead.cnpj.existente")).value(null);
        }
        val.isValid(null);
    }

    /**
     * Fills a default name only when nome, nomeFantasia and razaoSocial are all present and empty.
     * If any of them is null nothing changes. Example: all three "" on a natural person sets nome
     * from "nome.lead"; on a company it sets nomeFantasia instead.
     */
    private void setInformacoesLead(LeadTO to) {
        if (to.getNome() != null && to.getNome().isEmpty() && to.getNomeFantasia() != null && to.getNomeFantasia().isEmpty() && to.getRazaoSocial() != null
                && to.getRazaoSocial().isEmpty()) {
            if (to.getIdnPessoaFisica() == 1) {
                to.setNome(AppMessages.get("nome.lead"));
            } else {
                to.setNomeFantasia(AppMessages.get("nome.fantasia.lead"));
            }
        }
    }

    /**
     * Computes the stage list with elapsed times and sends it to the listener.
     */
    private void serializeEtapaList(Long idLead, Long idLeadEtapa) {
        List<LeadEtapaTO> ladEtapasTO = getLeadEtapaList(idLead, idLeadEtapa);
        listener.serializeEtapas(ladEtapasTO);
    }

    /**
     * Binds the dynamic-fields component to the saved lead's id before saving it, so answers are
     * attached to that lead.
     */
    public void gravaDadosDinamicComponent(long idLead) throws Exception {
        if (camposDinamicosLogic != null) {
            camposDinamicosLogic.setIdLocalOrigem(idLead);
            camposDinamicosLogic.save();
        }
    }

    /**
     * Fires a stage-change event only when a stored lead exists, both the old and the new stage
     * are present, and their ids differ.
     */
    private void generateEventEtapa(LeadEntity ent) throws Exception {
        Lead beforeEdit = (Lead) DAOFactory.getDao(Lead.class).findByPk(ent.getPk());

        if (beforeEdit != null && beforeEdit.getLeadEtapa() != null && ent.getLeadEtapa() != null && beforeEdit.getLeadEtapa().getPK() != ent.getLeadEtapa().longValue()) {
            generateEventEtapa(beforeEdit, beforeEdit.getLeadEtapa(), ent.getLeadEtapa().longValue());
        }
    }

    private void generateEventEtapa(Lead lead, LeadEtapa leadEtapaOrigem, long idLeadEtapaDestino) throws Exception {

        // The description names the destination stage, while the event itself is recorded under
        // the origin stage id.
        String descricao = AppMessages.get("standard.cliente.oportunidade.etapa.atualizada", REPOSITORY.getDescricaoEtapa(idLeadEtapaDestino));

        generateEvent(leadEtapaOrigem.getIdLeadEtapa(), descricao, ESglTipoEvento.INFO);
        generateEtapaHistorico(lead, idLeadEtapaDestino, leadEtapaOrigem);
    }

    /**
     * Writes the stage-transition history and tells the listener the new total time spent in the
     * origin stage. The total is the stored time for that stage plus the time of this entry, e.g.
     * 30 + 15 = 45 minutes, sent as 2,700,000 ms to formatTime.
     */
    private void generateEtapaHistorico(Lead lead, long idNewLeadEtapa, LeadEtapa oldLeadEtapa) throws Exception {

        LeadEtapa newEtapa = new LeadEtapa();
        newEtapa.setPK(idNewLeadEtapa);

        LeadEtapaHistorico etapaHistorico = REPOSITORY.generateEtapaHistorico(lead, oldLeadEtapa, newEtapa);

        long key = etapaHistorico.getLeadEtapaOrigem().getIdLeadEtapa();
        long tempoEtapaHistorico;
        // The lookup uses idlead, so it reads the times of the current lead, not necessarily of
        // the lead parameter.
        Map<Long, Long> tempoEtapa = REPOSITORY.getTempoEtapa(idlead);

        if (tempoEtapa.containsKey(key)) {
            tempoEtapaHistorico = tempoEtapa.get(key);
        } else {
            tempoEtapaHistorico = 0;
        }

        tempoEtapaHistorico += etapaHistorico.getTempoEtapa();
        String formatTime = DateUtil.formatTime(false, tempoEtapaHistorico * 60 * 1000);

        if (StringUtils.isEmpty(formatTime)) {
            formatTime = "\b"; //caracter para apagar o valor da celula/campo
        }

        listener.serializeTempoEtapa(key, formatTime);

    }

    /**
     * The Long is unboxed into the primitive field, so a null argument throws
     * NullPointerException.
     */
    private void setIdLead(Long idLead) {
        this.idlead = idLead;
    }

    /**
     * Reads a whole file into memory; a null file yields null, which setLogoFile uses to clear the
     * logo bytes. The buffer size is the file length cast to int, and the stream is closed in
     * finally even when the read fails.
     */
    private byte[] getBytes(File file) throws Exception {
        if (file == null) {
            return null;
        }

        byte[] b = new byte[(int) file.length()];
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            fileInputStream.read(b);
        } finally {
            fileInputStream.close();
        }

        return b;
    }

    @Override
    public List<LeadAnexo> getListAnexos(Long idLead) throws DAOException {
        // Raw List because the query builder returns an untyped list.
        List lista;

        // A null id, as for an unsaved lead, gives an empty list without querying.
        if (idLead != null) {
            LeadAnexoQueryBuilder query = new LeadAnexoQueryBuilder();
            Identity<LeadEntity> lead = Identity.createFrom(idLead);
            query.lead(lead);
            lista = query.getLista();
        } else {
            lista = new ArrayList<LeadAnexo>(0);
        }

        return lista;
    }

    @Override
    public void generateEventContact(String descricao, String contato) throws Exception {

        if (contato != null && !contato.isEmpty()) {
            String contatosDescricao = AppMessages.get("cliente.contatos") + ": " + contato;
            int totalChars = contatosDescricao.length() + descricao.length();
            if (totalChars > 4000) {
                int diff = totalChars - 4000;
                contatosDescricao = contatosDescricao.substring(0, contatosDescricao.length() - diff - 1);
            }

            descricao = descricao + "\n" + contatosDescricao;
        }

        generateEvent(descricao, ESglTipoEvento.CONTACT);
    }

    @Override
    public void generateEventComment(String comment) throws Exception {
        // Empty comments are ignored, so no blank history entries are written.
        if (!StringUtil.isEmpty(comment)) {
            generateEvent(comment, ESglTipoEvento.COMMENT);
        }
    }

    /**
     * Reloads the current lead to tag the event with its present stage; a lead without stage uses
     * stage id 0.
     */
    private void generateEvent(String descricao, ESglTipoEvento tipoEvento) throws Exception {
        LeadEntity ent = REPOSITORY.getByPk(idlead);
        generateEvent(ent.getLeadEtapa() != null ? ent.getLeadEtapa() : 0, descricao, tipoEvento);
    }

    private void generateEvent(long idLeadEtapa, String descricao, ESglTipoEvento tipoEvento) throws Exception {

        // Persists the event for idlead, authored by the constructor user, then sends it to the
        // listener.
        LeadHistorico event = REPOSITORY.generateEvent(idlead, idLeadEtapa, usuario.getIdUsuario(), descricao, tipoEvento);

        listener.serializeEvent(new LeadHistoricoTO(event));
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    /**
     * Reads the bytes immediately, so gravarLead uses them even if the file changes later; a null
     * file clears them.
     */
    public void setLogoFile(File file) throws Exception {
        this.file = file;
        this.arquivoLogotipo = getBytes(this.file);
    }

    /**
     * Stores every pending file as an attachment of the current lead under its present stage (0
     * when it has none), one repository write per file. Afterwards a single ATTACHMENT event lists
     * them all, the listener gets the new entities and the pending list is emptied so the files
     * are not attached again. The author is the usuario argument, not the constructor user.
     */
    @Override
    public void gravarAnexos(Usuario usuario) throws Exception {

        ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
        LeadAnexoEntityRepository repo = new LeadAnexoEntityRepository();
        List<LeadAnexoEntity> entList = new ArrayList<LeadAnexoEntity>(0);
        // The current lead must exist; a missing lead makes the stage lookup fail with a
        // NullPointerException.
        Lead lead = (Lead) dao.findByPk(idlead);
        Long idLeadEtapa = lead.getLeadEtapa() != null ? lead.getLeadEtapa().getIdLeadEtapa() : 0l;

        for (File file : fileList) {
            byte[] bytes = getBytes(file);
            String fileName = file.getName();
            ComboTO user = ModelUtil.iDescricaoToComboTO(usuario);
            LeadAnexoEntity ent = new LeadAnexoEntityFactory().createNew();
            ent.toEntity(idlead, idLeadEtapa, null, fileName, bytes, user);
            repo.add(ent);
            entList.add(ent);
        }

        generateEventAttachment(entList);

        listener.serializeAttachments(entList);

        fileList = new ArrayList<File>(0);
    }

    @Override
    public LeadAnexoEntity getAnexo(long id) throws Exception {
        LeadAnexoEntityRepository repo = new LeadAnexoEntityRepository();
        LeadAnexoEntity entity = repo.getByPk(id);

        return entity;
    }

    @Override
    public void deleteAnexo(long id) throws Exception {
        // Looks the attachment up, removes it and then records a removal event using the name of
        // the in-memory entity.
        LeadAnexoEntityRepository repo = new LeadAnexoEntityRepository();
        LeadAnexoEntity entity = repo.getByPk(id);
        repo.remove(entity);
        generateEventAttachmentRemoved(entity);
    }

    /**
     * Builds one description such as "a.pdf (2KB), b.png (0KB)". Sizes use integer division by
     * 1024, so 2,560 bytes shows as 2KB and anything under 1,024 bytes as 0KB. The joined text is
     * cut to exactly 4000 characters when longer.
     */
    private void generateEventAttachment(List<LeadAnexoEntity> anexoList) throws Exception {

        List<String> descricaoList = new ArrayList<String>(0);

        for (LeadAnexoEntity anexo : anexoList) {
            String descricao = anexo.getNomeArquivo() + " (" + anexo.getArquivo().length / 1024 + "KB)";
            descricaoList.add(descricao);
        }
        String descricao;

        descricao = StringUtils.join(descricaoList, ", ");

        if (descricao.length() > 4000) {
            int diff = descricao.length() - 4000;
            descricao = descricao.substring(0, descricao.length() - diff);
        }

        generateEvent(descricao, ESglTipoEvento.ATTACHMENT);
    }

    private void generateEventAttachmentRemoved(LeadAnexoEntity anexo) throws Exception {
        String descricao = AppMessages.get("standard.cliente.oportunidade.anexo.removido", anexo.getNomeArquivo());
        generateEvent(descricao, ESglTipoEvento.ATTACHMENT);
    }

    /**
     * Writes the logo in its own transaction: the current lead gets the bytes re-read from the
     * chosen file. When no lead matches, the transaction commits with no change. On failure it
     * logs, rolls back and rethrows, and on success returns the file that was stored.
     */
    public File gravarLogotipo() throws Exception {
        try {
            DAOFactory.getFactory().beginTransaction();

            ILeadDAO DAO = (ILeadDAO) DAOFactory.getDao(Lead.class);

            Lead lead = (Lead) DAO.findByPk(idlead);

            if (lead != null) {
                lead.setArquivoLogotipo(getBytes(file));
                DAO.persist(lead);
            }

            DAOFactory.getFactory().commitTransaction();
        } catch (Exception e) {
            Log.getLogger(this.getClass()).error("erro ao gravar logotipo");
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }

        return file;
    }

    /**
     * Loads the lead by id and removes it through the repository.
     */
    public void deleteLead(long idLead) throws Exception {
        LeadEntity entity = REPOSITORY.getByPk(idLead);
        REPOSITORY.remove(entity);
    }

    public void getUsuarioResponsavelList(String term) throws Exception {

        // Only active users in the hierarchy of the constructor user whose name matches the term;
        // the result goes to the listener.
        UsuarioQueryBuilder usuarioQueryBuilder = UsuarioQueryBuilder.and().hierarquia(usuario.getIdUsuario()).nome(term).somenteAtivos();
        List<Usuario> usuarioList = usuarioQueryBuilder.getLista();
        listener.serializeComboTO(usuarioList);
    }

    /**
     * Active countries as combo items. Errors are logged and swallowed, so the caller may get a
     * list built from zero or part of the rows. Unlike the UF and city lookups, nothing is sent to
     * the listener.
     */
    public List<ComboTO> getListPais() {
        List<ComboTO> paises = new ArrayList<ComboTO>();
        try {
            IPaisDAO dao = (IPaisDAO) DAOFactory.getDao(Pais.class);

            List<Pais> busca = dao.getListAtivos();
            Pais p;
            for (Iterator<Pais> it = busca.iterator(); it.hasNext();) {
                p = it.next();
                paises.add(new ComboTO(p.getIdPais(), p.getDescricao()));
            }

        } catch (Exception e) {
            Log.getLogger(this.getClass()).error("Erro ao buscar os países");
        }

        return ModelUtil.configureComboToList(paises, true, true);
    }

    /**
     * States of one country, both returned and sent to the listener; on error an empty list is
     * sent and returned.
     */
    public List<ComboTO> getListUf(long idPais) {

        List<ComboTO> ufs = new ArrayList<ComboTO>();

        try {
            UnidadeFederativaQueryBuilder query = new UnidadeFederativaQueryBuilder();
            query.pais(idPais);
            ufs = ModelUtil.configureComboToList(query.getComboList(), true, true);
        } catch (Exception e) {
            Log.getLogger(this.getClass()).error("Erro ao buscar UFs");
        }
        listener.atualizaComboTO(ufs);
        return ufs;
    }

    /**
     * Cities of one state, both returned and sent to the listener; on error an empty list is sent
     * and returned.
     */
    public List<ComboTO> getListCidade(long idUf) {

        List<ComboTO> cidades = new ArrayList<ComboTO>();

        try {
            CidadeQueryBuilder query = new CidadeQueryBuilder();
            query.uf(idUf);
            cidades = ModelUtil.configureComboToList(query.getComboList(), true, true);
        } catch (Exception e) {
            Log.getLogger(this.getClass()).error("Erro ao buscar cidades");
        }
        listener.atualizaComboTO(cidades);
        return cidades;
    }

    @Override
    public void setCamposDinamicosFacade(ICamposDinamicosFacade camposDinamicosLogic) {
        this.camposDinamicosLogic = camposDinamicosLogic;
    }

    @Override
    public ComboTO getLeadEtapaInicial() {
        // Cached after the first lookup, so a stage change in the database is not seen by this
        // facade afterwards.
        if (etapaInicial == null) {
            etapaInicial = REPOSITORY.getLeadEtapaInicial();
        }
        return etapaInicial;
    }

    /**
     * Returns the identification type for the given person flag as a combo item, or null when the
     * repository finds none.
     */
    public ComboTO getLeadTipoIdentificacao(Byte idnPessoaFisica) {
        TipoIdentificacao tipoIdentificacao = REPOSITORY.buscarTipoIdentificacao(idnPessoaFisica);
        return tipoIdentificacao != null ? new ComboTO(tipoIdentificacao.getPK(), tipoIdentificacao.getDescricao()) : null;
    }

    /**
     * Persists a history entry for the given lead, dated now and tagged with the lead's stage and
     * its stored user. With novo true the text is "lead.adicionado"; otherwise it announces the
     * lead's current stage. The returned TO is then enriched with stage and user combo items for
     * display.
     */
    private LeadHistoricoTO criarLeadHistorico(Long pkLead, ESglTipoEvento info, boolean novo) throws DAOException, ValidationException {

        Lead lead = (Lead) DAOFactory.getDao(Lead.class).findByPk(pkLead);

        LeadEtapa leadEtapa = null;

        ILeadHistoricoDAO lhDAO = (ILeadHistoricoDAO) DAOFactory.getDao(LeadHistorico.class);
        ILeadEtapaDAO leDAO = (ILeadEtapaDAO) DAOFactory.getDao(LeadEtapa.class);

        LeadHistorico lh = new LeadHistorico();
        lh.setLead(lead);
        lh.setSglTipoEvento(info.getSgl());
        if (novo) {
            lh.setDescricao(AppMessages.get("lead.adicionado"));
        } else {
            leadEtapa = (LeadEtapa) leDAO.findByPk(lead.getLeadEtapa().getIdLeadEtapa());
            String descricao = AppMessages.get("standard.cliente.oportunidade.etapa.atualizada", leadEtapa.getDescricao());
            lh.setDescricao(descricao);
        }
        lh.setData(new Date());
        lh.setHora(DateUtil.getHora(new Date(), false));
        lh.setLeadEtapa(lead.getLeadEtapa());
        lh.setUsuario(lead.getUsuario());

        lhDAO.persist(lh);

        LeadHistoricoTO to = new LeadHistoricoTO(lh);

        // In the novo case the stage was not loaded yet, so it is fetched here when the lead has
        // one.
        if (leadEtapa == null && lead.getLeadEtapa() != null) {
            leadEtapa = (LeadEtapa) leDAO.findByPk(lead.getLeadEtapa().getIdLeadEtapa());
        }

        if (leadEtapa != null) {
            to.setEtapa(new ComboTO(leadEtapa.getIdLeadEtapa(), leadEtapa.getDescricao()));
        }

        if (lead.getUsuario() != null) {
            // This local variable hides the facade's usuario field; it is the lead's stored user
            // reloaded by id.
            Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(lead.getUsuario().getIdUsuario());
            to.setUsuario(new ComboTO(usuario.getIdUsuario(), usuario.getNome()));
        }

        return to;
    }

    /**
     * Builds the pipeline board: loads the leads visible to the constructor user, attaches each
     * one's user image, groups them by stage and sends one column per stage, in stage order, to
     * the listener.
     */
    public void pipeline() throws Exception {
        ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
        IParceiroDAO dao1 = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        IUsuarioImagemDAO daoImagem = (IUsuarioImagemDAO) DAOFactory.getDao(UsuarioImagem.class);

        List<LeadPipelineTO> leadPipelines = dao.getLeadPipeline(usuario, LeadPipelineTO.class);

        for (LeadPipelineTO to : leadPipelines) {
            // Pegando a imagem do usuário;

            UsuarioImagem ui = (UsuarioImagem) daoImagem.getUsuarioImagemFromId(to.getIdImagem());
            // The image is copied only when a stored image exists, otherwise the TO keeps what the
            // DAO gave it.
            if (ui != null && ui.getImagem() != null) {
                to.setImagem(ui.getImagem());
            }
        }

        Map<Long, List<LeadPipelineTO>> map = getMapLeadPipeline(leadPipelines);

        List<LeadEtapaPipelineTO> etapaPipelineTOList = getEtapaPipelineTOList(map);

        listener.serializeEtapaPipeline(etapaPipelineTOList);
    }

    /**
     * Groups pipeline rows by stage id, keeping the input order inside each group. It also strips
     * HTML from the client name of each row as a side effect.
     */
    private Map<Long, List<LeadPipelineTO>> getMapLeadPipeline(List<LeadPipelineTO> list) {

        Map<Long, List<LeadPipelineTO>> map = new HashMap<>(0);

        for (LeadPipelineTO to : list) {

            to.setCliente(StringUtil.replaceHtmlToString(to.getCliente()));
            if (map.containsKey(to.getIdEtapa())) {
                map.get(to.getIdEtapa()).add(to);
            } else {

                List<LeadPipelineTO> l = new ArrayList<>(0);
                l.add(to);
                map.put(to.getIdEtapa(), l);
            }

        }

        return map;

    }

    /**
     * Produces one column for every stage, ordered by "ordem", including stages with no leads. For
     * those, map.get returns null, so their lead list is null rather than empty.
     */
    private List<LeadEtapaPipelineTO> getEtapaPipelineTOList(Map<Long, List<LeadPipelineTO>> map) throws Exception {
        LeadEtapaQueryBuilder query = new LeadEtapaQueryBuilder();

        query.setOrder(new QueryOrder("ordem"));

        List<LeadEtapa> lista = query.getLista();

        List<LeadEtapaPipelineTO> etapaList = new ArrayList<>(0);

        for (LeadEtapa leadEtapa : lista) {
            LeadEtapaPipelineTO to = new LeadEtapaPipelineTO();

            to.setId(leadEtapa.getIdLeadEtapa());

            to.setDescricao(leadEtapa.getDescricao());
            to.setCor(leadEtapa.getCor());
            to.setLeadList(map.get(leadEtapa.getIdLeadEtapa()));
            to.setDescLeadEtapa(leadEtapa.getDescricao());
            etapaList.add(to);
        }
        return etapaList;
    }

    /**
     * Loads the funnel for a chosen user, where id 0 means the facade's own user, reloaded by id.
     * The result and the user are sent to the listener.
     */
    public void funil(long idUsuario) throws Exception {

        IUsuarioDAO usuDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);

        Usuario usuarioFunil;
        if (idUsuario != 0) {
            usuarioFunil = (Usuario) usuDAO.findByPk(idUsuario);
        } else {

            usuarioFunil = (Usuario) usuDAO.findByPk(usuario.getIdUsuario());

        }

        List<FunilLeadTO> funilList = new ArrayList(0);

        if (usuario != null) {

            funilList = dao.getLeadFunil(usuarioFunil, FunilLeadTO.class);

            listener.serializeFunil(funilList, usuarioFunil);

        }
    }

    /**
     * Prepends an "all" option with id 0, marked active and default, to the stage combo list
     * before the list is configured for display.
     */
    public List<ComboTO> getLeadEtapaList() throws Exception {
        ILeadEtapaDAO dao = (ILeadEtapaDAO) DAOFactory.getDao(LeadEtapa.class);

        List<ComboTO> comboTOList = dao.getComboTOList(true);

        List<ComboTO> retorno = new ArrayList();

        ComboTO comboTO = new ComboTO();
        comboTO.setId(Long.valueOf("0"));
        comboTO.setDescricao(AppMessages.get("lead.etapa.all"));
        comboTO.setAtivo(true);
        comboTO.setPadrao(true);

        retorno.add(comboTO);
        retorno.addAll(comboTOList);

        return ModelUtil.configureComboToList(retorno, true, false);
    }

    /**
     * Switches the stored stage by reference, using only the target id, and persists it. No
     * history event is written here, and no transaction is opened, so the caller must provide one.
     */
    @Override
    public void changeEtapa(long idLead, long idEtapaLeadDestino) throws Exception {
        ILeadDAO leadDao = (ILeadDAO) DAOFactory.getDao(Lead.class);

        Lead lead = (Lead) leadDao.findByPk(idLead);

        LeadEtapa leadEtapa = new LeadEtapa();
        leadEtapa.setPK(idEtapaLeadDestino);

        lead.setLeadEtapa(leadEtapa);

        leadDao.persist(lead);
    }

    public Cidade getCidade(UnidadeFederativa unidadeFederativa, String cidade) throws DAOException {
        return REPOSITORY.getCidade(unidadeFederativa, cidade);
    }

    public UnidadeFederativa getUF(String uf) throws DAOException {
        return REPOSITORY.getUF(uf);
    }

    /**
     * Grava os dados que vem da planilha xlsx
     * 
     * @param sheet
     * @throws Exception
     */
    @Override
    public void gravarLeadXLSX(XSSFSheet sheet) throws Exception {

        // The first physical row is a header: data starts one row below it, and the header cells
        // supply the dynamic-field keys for later columns. Each data row becomes one TO, is
        // validated, and is saved in its own transaction when error-free. Rows with errors are
        // collected and reported together after the loop.
        String cidade;
        String uf;
        LeadTO to;

        List<LeadTO> linhasComErro = new ArrayList<>(0);

        for (int i = sheet.getFirstRowNum() + 1; i <= sheet.getLastRowNum(); i++) {
            to = null;
            cidade = null;
            uf = null;
            Row row = sheet.getRow(i);

            // Missing rows and rows with no physical cells are skipped without producing errors.
            if (row == null || row.getPhysicalNumberOfCells() == 0) {
                continue;
            }

            // POI's getLastCellNum is one past the last cell index, so the final iteration meets a
            // null cell and is skipped. Columns above CODIGOERP match no case and are left for the
            // dynamic-field pass.
            for (int j = row.getFirstCellNum(); j <= row.getLastCellNum(); j++) {
                Cell cell = row.getCell(j, Row.RETURN_NULL_AND_BLANK);

                // The TO is created lazily by the first non-blank known column, so a row with only
                // blank cells in columns 0 to 15 yields no TO and is ignored.
                if (cell == null || cell.getCellType() == Cell.CELL_TYPE_BLANK) {
                    continue;
                }

                try {
                    switch (j) {
                    case PESSOA_FISICA:
                        to = createLeadTO(to);
                        // The person flag must be a numeric cell; reading it from a text cell
                        // throws inside the try and aborts the whole import.
                        to.setIdnPessoaFisica((byte) cell.getNumericCellValue());
                        break;

                    case CNPJ:
                        to = createLeadTO(to);
                        if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                            // Numeric CNPJs lose leading zeros in a spreadsheet, so they are
                            // padded back to 14 digits, e.g. 1234567000190 becomes 01234567000190.
                            to.setCnpj(String.format("%014d", (long) cell.getNumericCellValue()));
                        } else if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
                            to.setCnpj(cell.getStringCellValue());
                        }
                        // The CNPJ is also used as identification document, so validaLead checks
                        // it during the save.
                        to.setDocumentoIdentificacao(to.getCnpj());
                        break;

                    case NOME:
                        to = createLeadTO(to);
                        to.setNome(cell.getStringCellValue());
                        break;

                    case NOME_FANTASIA:
                        to = createLeadTO(to);
                        to.setNomeFantasia(cell.getStringCellValue());
                        break;

                    case RAZAO_SOCIAL:
                        to = createLeadTO(to);
                        to.setRazaoSocial(cell.getStringCellValue());
                        break;

                    case DESCRICAO:
                        to = createLeadTO(to);
                        to.setDescricao(cell.getStringCellValue());
                        break;

                    case CONTATO:
                        to = createLeadTO(to);
                        to.setContato(cell.getStringCellValue());
                        break;

                    case RESPONSAVEL_COMERCIAL:
                        to = createLeadTO(to);
                        to.setResponsavelComercial(cell.getStringCellValue());
                        break;

                    case TELEFONE:
                        to = createLeadTO(to);

                        if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                            to.setTelefone(String.valueOf(cell.getNumericCellValue()));
                        } else if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
                            to.setTelefone(cell.getStringCellValue());
                        }
                        break;

                    case SITE:
                        to = createLeadTO(to);
                        to.setSite(cell.getStringCellValue());
                        break;

                    case EMAIL:
                        to = createLeadTO(to);
                        to.setEmail(cell.getStringCellValue());
                        break;

                    case LOGRADOURO:
                        to = createLeadTO(to);
                        to.setLogradouro(cell.getStringCellValue());
                        break;

                    case NUMERO:
                        to = createLeadTO(to);

                        if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                            // Numeric cells are stored as whole numbers, so 123.0 becomes "123".
                            to.setNumero(String.valueOf((int) cell.getNumericCellValue()));
                        } else if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
                            to.setNumero(cell.getStringCellValue());
                        }
                        break;

                    case CIDADE:
                        to = createLeadTO(to);
                        cidade = cell.getStringCellValue();
                        break;

                    case UF:
                        to = createLeadTO(to);
                        uf = cell.getStringCellValue();
                        break;

                    case CODIGOERP:
                        to = createLeadTO(to);
                        to.setCodigoERP(cell.getStringCellValue());
                        break;
                    }
                } catch (Exception e) {
                    // Any cell-reading failure stops the whole import, not just the row; rows
                    // already saved stay committed.
                    throw new WSException("Não possível recuperar informações do arquivo.");
                }
            }

            if (to != null) {
                // State and city lookup errors go into the TO's error list together with this
                // row's index.
                validUfECd(to, cidade, uf, row.getRowNum());

                to.setDataCadastro(DateUtil.newDate());
                to.setHoraCadastro(TimeUtils.newTime());

                // Runs after the location check, so a single row can report location and field
                // errors together.
                validaTO(to, row.getRowNum());

                if (to.getListImportError().isEmpty()) {

                    // Imported leads belong to the constructor user and start in the cached
                    // initial stage.
                    to.setUsuario(new ComboTO(usuario));
                    to.setLeadEtapa(getLeadEtapaInicial());

                    DAOFactory.getFactory().beginTransaction();
                    gravarLead(to, true);
                    DAOFactory.getFactory().commitTransaction();

                    // Row 0 is read as the header holding the dynamic-field keys, whatever the
                    // sheet's first row number is.
                    Row firstRow = sheet.getRow(0);

                    // The id stays null when gravarLead returned early on a duplicate ERP code,
                    // and then no dynamic fields are stored.
                    if (to.getIdLead() != null) {
                        Lead lead = (Lead) DAOFactory.getDao(Lead.class).findByPk(to.getIdLead());

                        // Here the bound is exclusive, so every real cell from column 16 onward is
                        // visited exactly once.
                        for (int j = UF + 2; j < row.getLastCellNum(); j++) {
                            persistCampoDinamicoXLSX(row, firstRow, lead, j);
                        }
                    }
                } else {
                    linhasComErro.add(to);
                }
            }
        }

        if (ModelUtil.listNotEmpty(linhasComErro)) {
            this.listener.addHtmlError(linhasComErro);
        }
    }

    /**
     * Returns the given TO or a new one when null, letting the first filled column of a row start
     * the TO.
     */
    private LeadTO createLeadTO(LeadTO to) {
        if (to == null) {
            to = new LeadTO();
        }
        return to;
    }

    /**
     * Adds import errors to the TO instead of throwing, so every problem of a row is reported at
     * once. The person flag must be 0 or 1, natural persons need a name and no CNPJ, companies
     * need a razão social. ERP code and CNPJ must not exist yet, and the CNPJ must pass format
     * validation.
     */
    private void validaTO(LeadTO to, long rowError) throws WSException {

        if (to.getIdnPessoaFisica() != 1 && to.getIdnPessoaFisica() != 0) {
            to.getListImportError().add(getImportError("PESSOA FISICA - Valor inválido. Informe 1 para Pessoa Física ou 0 para Pessoa Jurídica.", rowError,
                    to.getIdnPessoaFisica()));
        }

        if (to.getIdnPessoaFisica() == 1 && StringUtil.isEmpty(to.getNome())) {
            to.getListImportError().add(getImportError("NOME - Preenchimento obrigatório para pessoa física.", rowError, ""));
        }

        if (to.getIdnPessoaFisica() == 0 && StringUtil.isEmpty(to.getRazaoSocial())) {
            to.getListImportError().add(getImportError("RAZAO SOCIAL - Preenchimento obrigatório para pessoa jurídica.", rowError, ""));
        }

        if (to.getIdnPessoaFisica() == 1 && !StringUtil.isEmpty(to.getCnpj())) {
            to.getListImportError().add(getImportError("Para pessoa física não deve ser informado CNPJ.", rowError, to.getCnpj()));
        }

        // An ERP code equal to the literal "XLSX", in any case, skips the uniqueness check.
        if (!StringUtil.isEmpty(to.getCodigoERP()) && !to.getCodigoERP().equalsIgnoreCase("XLSX")) {
            if (REPOSITORY.existeLeadCodigoERP(to.getCodigoERP())) {
                to.getListImportError().add(getImportError("CODIGOERP - Valor já cadastrado.", rowError, to.getCodigoERP()));
            }
        }

        if (!StringUtil.isEmpty(to.getCnpj())) {
            if (REPOSITORY.existeLeadCNPJ(to.getCnpj())) {
                to.getListImportError().add(getImportError("CNPJ - Valor já cadastrado.", rowError, to.getCodigoERP()));
            }
        }

        if (!StringUtil.isEmpty(to.getCnpj())) {

            // Non-digits are removed before the format check, and the cleaned value is what
            // gravarLead later saves.
            to.setCnpj(StringUtil.replaceAll(to.getCnpj(), "[^\\d]", ""));

            try {
                new CnpjValidator().isValid(to.getCnpj());
            } catch (FieldValidationException e) {
                to.getListImportError().add(getImportError(AppMessages.get("lead.cnpj.invalido"), rowError, ""));
            }
        }
    }

    /**
     * The value is converted with String.valueOf, so a null value is reported as the text "null".
     */
    @SuppressWarnings("unchecked")
    private ImportErrorTO getImportError(String message, long rowError, Object value) {

        ImportErrorTO erroRen = new ImportErrorTO(rowError, message, String.valueOf(value));

        return erroRen;
    }

    /**
     * Stores the answer of one dynamic field from column j of an XLSX row. The header cell of that
     * column gives the field key, matched against fields of the LEAD context. Columns without a
     * header, unknown keys and blank cells are skipped. Each answer is persisted in its own
     * transaction, and only when an answer text or a fixed option was set.
     */
    @SuppressWarnings("unchecked")
    private void persistCampoDinamicoXLSX(Row row, Row firstRow, Lead lead, int j) throws DAOException, ValidationException {
        Cell cellHeader = firstRow.getCell(j);
        if (cellHeader != null) {
            String chave = cellHeader.getStringCellValue();
            IQueryBuilder query = new QueryBuilder(Campo.class);
            query.fieldEQ("chave", chave);
            query.fieldEQ("sglEntidade", ECampoDinamicoContexto.LEAD.getSgl());
            Campo campo = (Campo) query.getUniqueResult(false, true, false);
            Cell cell = row.getCell(j, Row.RETURN_NULL_AND_BLANK);
            if (campo != null && cell != null && cell.getCellType() != Cell.CELL_TYPE_BLANK) {
                CampoResposta campoResposta = new CampoResposta();
                campoResposta.setCampo(campo);
                campoResposta.setProduto(null);
                campoResposta.setParceiro(null);
                campoResposta.setLocal(null);
                campoResposta.setContatoPessoa(null);
                campoResposta.setLead(lead);
                // Date answers require a date-formatted numeric cell and are stored as dd/MM/yyyy
                // text; POI throws on a text cell here, and the exception leaves the import after
                // the lead row was already committed.
                if (campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.DATEPICKER.getSglCampo())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String cellValue = sdf.format(cell.getDateCellValue());
                    campoResposta.setResposta(cellValue);
                } else if (campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.NUMBERFIELD.getSglCampo())) {
                    if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                        campoResposta.setResposta(String.valueOf(cell.getNumericCellValue()));
                    } else if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
                        campoResposta.setResposta(cell.getStringCellValue());
                    }
                } else if (campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.COMBOBOX.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.RADIOBUTTON.getSglCampo())) {
                    // Combo and radio answers are matched by option description; when no option
                    // matches, the option stays null and nothing is stored.
                    ICampoOpcaoFixoDAO dao = (ICampoOpcaoFixoDAO) DAOFactory.getDao(CampoOpcaoFixo.class);
                    CampoOpcaoFixo cmpOpFix = dao.buscaPorCampoDescricao(campo.getIdCampo(), cell.getStringCellValue());
                    campoResposta.setCampoOpcaoFixo(cmpOpFix);
                } else if (campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.TEXTFIELD.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.TEXTAREA.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.SWITCH.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.TIME.getSglCampo())) {
                    campoResposta.setResposta(cell.getStringCellValue());
                }
                if (campoResposta.getResposta() != null || campoResposta.getCampoOpcaoFixo() != null) {
                    DAOFactory.getFactory().beginTransaction();
                    ((ICampoRespostaDAO) DAOFactory.getDao(CampoResposta.class)).persist(campoResposta);
                    DAOFactory.getFactory().commitTransaction();
                }
            }
        }
    }

    /**
     * Grava os dados que vem da planilha CSV
     * 
     * @param scan
     * @throws Exception
     */
    public void gravarLeadCSV(Scanner scan) throws Exception {

        // The first line is the header; every following line becomes a lead when one of its name
        // fields is filled. Values are split on plain commas with no quoting, so a comma inside a
        // value shifts every later column. Each lead is saved in its own transaction, and its
        // dynamic-field columns are stored afterwards.
        String cidade;
        String uf;
        LeadTO to;

        // An empty input has no header line, and nextLine then throws NoSuchElementException.
        String line = scan.nextLine();
        String[] header = line.split(",");

        while (scan.hasNextLine()) {

            to = new LeadTO();
            cidade = null;
            uf = null;

            String lineArray[] = scan.nextLine().split(",");

            if (lineArray.length > PESSOA_FISICA) {
                // The flag must parse as a byte; an empty or non-numeric value throws
                // NumberFormatException and stops the import, while earlier leads stay saved.
                to.setIdnPessoaFisica(Byte.valueOf(lineArray[PESSOA_FISICA]));
            }

            if (lineArray.length > CNPJ) {
                to.setCnpj(lineArray[CNPJ]);
            }

            if (lineArray.length > NOME) {
                to.setNome(lineArray[NOME]);
            }

            if (lineArray.length > NOME_FANTASIA) {
                to.setNomeFantasia(lineArray[NOME_FANTASIA]);
            }

            if (lineArray.length > RAZAO_SOCIAL) {
                to.setRazaoSocial(lineArray[RAZAO_SOCIAL]);
            }

            if (lineArray.length > DESCRICAO) {
                to.setDescricao(lineArray[DESCRICAO]);
            }

            if (lineArray.length > CONTATO) {
                to.setContato(lineArray[CONTATO]);
            }

            if (lineArray.length > RESPONSAVEL_COMERCIAL) {
                to.setResponsavelComercial(lineArray[RESPONSAVEL_COMERCIAL]);
            }

            if (lineArray.length > TELEFONE) {
                to.setTelefone(lineArray[TELEFONE]);
            }

            if (lineArray.length > SITE) {
                to.setSite(lineArray[SITE]);
            }

            if (lineArray.length > EMAIL) {
                to.setEmail(lineArray[EMAIL]);
            }

            if (lineArray.length > LOGRADOURO) {
                to.setLogradouro(lineArray[LOGRADOURO]);
            }

            if (lineArray.length > NUMERO) {
                to.setNumero(lineArray[NUMERO]);
            }

            if (lineArray.length > CIDADE) {
                cidade = lineArray[CIDADE];
            }

            if (lineArray.length > UF) {
                uf = lineArray[UF];
            }

            // An empty ERP column becomes the CSV marker so gravarLead tolerates duplicates of it.
            if (lineArray.length > CODIGOERP) {
                String codigoERP = lineArray[CODIGOERP];
                if (StringUtil.isEmpty(codigoERP)) {
                    to.setCodigoERP(CODIGOERPCSV);
                } else {
                    to.setCodigoERP(lineArray[CODIGOERP]);
                }
            }

            // CSV rows are not numbered, so any location error is recorded with row 0.
            validUfECd(to, cidade, uf, 0);

            // Covers lines too short to reach the ERP column, which also get the CSV marker.
            if (StringUtil.isEmpty(to.getCodigoERP())) {
                to.setCodigoERP(CODIGOERPCSV);
            }

            // Lines with no nome, nomeFantasia or razaoSocial are skipped silently. The
            // import-specific checks of validaTO are not run here; only gravarLead's own
            // validation applies.
            if (!StringUtil.isEmpty(to.getNome()) || !StringUtil.isEmpty(to.getNomeFantasia()) || !StringUtil.isEmpty(to.getRazaoSocial())) {

                to.setUsuario(new ComboTO(usuario));
                to.setLeadEtapa(getLeadEtapaInicial());

                DAOFactory.getFactory().beginTransaction();
                gravarLead(to, true);
                DAOFactory.getFactory().commitTransaction();

                // Dynamic-field columns start at index 16, right after CODIGOERP.
                if (to.getIdLead() != null) {
                    Lead lead = (Lead) DAOFactory.getDao(Lead.class).findByPk(to.getIdLead());

                    // split descarta colunas vazias no fim da linha, que podem ficar aquém do cabeçalho
                    for (int j = UF + 2; j < header.length && j < lineArray.length; j++) {
                        persistCampoDinamicoCSV(header, lineArray, lead, j);
                    }
                }
            }
        }
    }

    /**
     * Stores the answer of one dynamic field from column j of a CSV line, using the header text as
     * the field key within the LEAD context. Empty keys and unknown fields are skipped. Unlike the
     * XLSX variant, the answer is persisted even when it stays empty, e.g. when no fixed option
     * matches the text.
     */
    @SuppressWarnings("unchecked")
    private void persistCampoDinamicoCSV(String[] header, String[] lineArray, Lead lead, int j) throws DAOException, ValidationException {
        String chave = header[j];
        if (!StringUtil.isEmpty(chave)) {
            IQueryBuilder query = new QueryBuilder(Campo.class);
            query.fieldEQ("chave", chave);
            query.fieldEQ("sglEntidade", ECampoDinamicoContexto.LEAD.getSgl());
            Campo campo = (Campo) query.getUniqueResult(false, true, false);

            if (campo != null) {
                CampoResposta campoResposta = new CampoResposta();
                campoResposta.setCampo(campo);
                campoResposta.setProduto(null);
                campoResposta.setParceiro(null);
                campoResposta.setLocal(null);
                campoResposta.setContatoPessoa(null);
                campoResposta.setLead(lead);

                // Combo and radio answers are resolved to the fixed option whose description
                // equals the cell text.
                if (campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.COMBOBOX.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.RADIOBUTTON.getSglCampo())) {

                    String value = lineArray[j];
                    ICampoOpcaoFixoDAO dao = (ICampoOpcaoFixoDAO) DAOFactory.getDao(CampoOpcaoFixo.class);
                    CampoOpcaoFixo cmpOpFix = dao.buscaPorCampoDescricao(campo.getIdCampo(), value);
                    campoResposta.setCampoOpcaoFixo(cmpOpFix);

                } else if (campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.TEXTFIELD.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.TEXTAREA.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.SWITCH.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.TIME.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.DATEPICKER.getSglCampo())
                        || campo.getCampoTipo().getSglCampoTipo().equals(ECamposTipo.NUMBERFIELD.getSglCampo())) {
                    // Every other supported type, dates and numbers included, is stored as the raw
                    // text of the cell with no conversion.
                    String value = lineArray[j];
                    campoResposta.setResposta(value);
                }

                DAOFactory.getFactory().beginTransaction();
                ((ICampoRespostaDAO) DAOFactory.getDao(CampoResposta.class)).persist(campoResposta);
                DAOFactory.getFactory().commitTransaction();
            }
        }
    }

    /**
     * Resolves the state and then the city, after accent and special-character cleanup, and fills
     * country, state and city on the TO. An unknown state or city adds an import error. A state
     * without a country sets nothing and reports nothing, and the city is looked up only under a
     * state that has a country.
     */
    private void validUfECd(LeadTO to, String cidade, String uf, long rowError) throws DAOException {
        if (!StringUtil.isEmpty(uf)) {
            String s = StringUtil.retiraAcentoCarEspeciais(uf);

            UnidadeFederativa unidFed = getUF(s);

            if (unidFed != null) {
                Pais pais = unidFed.getPais();

                if (pais != null) {
                    to.setPais(new ComboTO(pais));
                    to.setUnidadeFederativa(new ComboTO(unidFed));

                    if (cidade != null && unidFed != null) {
                        String s1 = StringUtil.retiraAcentoCarEspeciais(cidade);
                        Cidade cid = getCidade(unidFed, s1);
                        if (cid != null) {
                            to.setCidade(new ComboTO(cid));
                        } else {
                            to.getListImportError().add(getImportError("CIDADE - Valor não encontrado ou inválido.", rowError, s1));
                        }
                    }
                }
            } else {
                to.getListImportError().add(getImportError("UF - Valor não encontrado ou inválido.", rowError, s));
            }
        }
    }

    /**
     * Id of the report registered for the entity-anonymization position.
     */
    private Long buscarIdRelatorioAnonimizacao() throws DAOException {
        IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
        return dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_ENTIDADE_ANONIMIZACAO.getKey());
    }

    @Override
    public void anonimizarDialog(Long idLead) throws DAOException {
        ILeadDAO leadDAO = (ILeadDAO) DAOFactory.getDao(Lead.class);
        Lead leadParaAnonimizar = (Lead) leadDAO.findByPk(idLead);

        Long idRelatorio = buscarIdRelatorioAnonimizacao();

        // The flag sent to the dialog is true only for leads marked 0, i.e. companies.
        listener.anonimizarDialog(idRelatorio, leadParaAnonimizar.getIdnPessoaFisica() == 0);
    }

    /**
     * Anonymizes a lead unless its person flag is 0, loading the anonymizable-field configuration
     * for the lead entities. Entries are grouped by entity name, and the lead and
     * identification-type groups are passed to anonimizarLead. No transaction is opened here.
     */
    @Override
    public void anonimizar(Long idLead, Long idUsuarioAnonimizador) throws DAOException, ValidationException {
        IConfigDadoPessoalDAO cdpDAO = (IConfigDadoPessoalDAO) DAOFactory.getDao(ConfigDadoPessoal.class);
        ILeadDAO leadDAO = (ILeadDAO) DAOFactory.getDao(Lead.class);
        IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);

        Lead leadParaAnonimizar = (Lead) leadDAO.findByPk(idLead);
        Usuario usuarioAnonimizador = (Usuario) usuarioDAO.findByPk(idUsuarioAnonimizador);

        if (leadParaAnonimizar.getIdnPessoaFisica() != 0) {
            List<ConfigDadoPessoalTO> camposAnonimizaveis = cdpDAO.buscaCamposAnonimizaveisPorEntidades(ConfigDadoPessoalTO.class,
                    EWsConfigEntidade.lead.getEntidades());

            Map<String, List<ConfigDadoPessoalTO>> camposPorEntidade = new HashMap<String, List<ConfigDadoPessoalTO>>();

            for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
                List<ConfigDadoPessoalTO> campos = camposPorEntidade.get(to.getNomeWsEntidade());
                if (campos == null) {
                    campos = new ArrayList<ConfigDadoPessoalTO>();
                    camposPorEntidade.put(to.getNomeWsEntidade(), campos);
                }

                campos.add(to);
            }

            anonimizarLead(leadParaAnonimizar, usuarioAnonimizador, camposPorEntidade.get(EWsLGPDEntidade.LEAD.getNomeEntidade()),
                    camposPorEntidade.get(EWsLGPDEntidade.TIPOIDENTIFICACAO_LEAD.getNomeEntidade()));
        }
    }

    /**
     * Stamps date, time and author of the anonymization, anonymizes the lead's dynamic answers,
     * then replaces each configured field. References (city, country, state, responsible user)
     * become the configured substitute id, or null when that id is null or 0. Texts get anonymized
     * strings, while number and phone are derived from their current values. The lead is persisted
     * only when at least one field is configured; otherwise the stamps stay in memory for the
     * caller to save.
     */
    @Override
    public void anonimizarLead(Lead leadParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis,
            List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException {
        ILeadDAO leadDAO = (ILeadDAO) DAOFactory.getDao(Lead.class);
        ICidadeDAO dao = (ICidadeDAO) DAOFactory.getDao(Cidade.class);
        IUnidadeFederativaDAO dao1 = (IUnidadeFederativaDAO) DAOFactory.getDao(UnidadeFederativa.class);
        IPaisDAO dao2 = (IPaisDAO) DAOFactory.getDao(Pais.class);

        Date data = new Date();
        leadParaAnonimizar.setDataAnonimizacao(data);
        leadParaAnonimizar.setHoraAnonimizacao(new SimpleDateFormat("HH:mm:ss").format(data));
        leadParaAnonimizar.setUsuarioAnonimizacao(usuarioAnonimizador);
        // Dynamic answers are handled first and persisted on their own, independent of the
        // configured field list below.
        anonimizarCampoDinamico(leadParaAnonimizar.getPK(), "LEAD");

        // Either list may be null; both are merged into a fresh list so the loop sees one
        // sequence.
        List<ConfigDadoPessoalTO> campos = new ArrayList<ConfigDadoPessoalTO>(ModelUtil.listOrEmptyList(camposAnonimizaveis));
        campos.addAll(ModelUtil.listOrEmptyList(camposAnonimizaveisTipoIdentificacao));

        if (!ModelUtil.listIsEmpty(campos)) {

            for (ConfigDadoPessoalTO to : campos) {
                if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.CIDADE.getCampo())) {
                    if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(0l) != 0) {
                        Cidade entidade = new Cidade();
                        entidade.setPK(to.getIdEntidadeAnonimizacao());
                        leadParaAnonimizar.setCidade(entidade);
                    } else {
                        leadParaAnonimizar.setCidade(null);
                    }
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.CONTATO.getCampo())) {
                    leadParaAnonimizar.setContato(StringUtil.getStringAnonimizada());
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.DESCRICAO.getCampo())) {
                    leadParaAnonimizar.setDescricao(StringUtil.getStringAnonimizada());
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.EMAIL.getCampo())) {
                    leadParaAnonimizar.setEmail(StringUtil.getEmailAnonimizada());
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.LOGOTIPO.getCampo())) {
                    leadParaAnonimizar.setArquivoLogotipo(null);
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.LOGRADOURO.getCampo())) {
                    leadParaAnonimizar.setLogradouro(StringUtil.getStringAnonimizada());
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.NOME.getCampo())) {
                    leadParaAnonimizar.setNome(StringUtil.getStringAnonimizada());
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.NOMEFANTASIA.getCampo())) {
                    leadParaAnonimizar.setNomeFantasia(StringUtil.getStringAnonimizada());
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.NUMERO.getCampo())) {
                    leadParaAnonimizar.setNumero(StringUtil.getNumeroAnonimizado(leadParaAnonimizar.getNumero()));
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.PAIS.getCampo())) {
                    if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(0l) != 0) {
                        Pais entidade = new Pais();
                        entidade.setPK(to.getIdEntidadeAnonimizacao());
                        leadParaAnonimizar.setPais(entidade);
                    } else {
                        leadParaAnonimizar.setPais(null);
                    }
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.USUARIORESPONSAVEL.getCampo())) {
                    if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(0l) != 0) {
                        Usuario entidade = new Usuario();
                        entidade.setPK(to.getIdEntidadeAnonimizacao());
                        leadParaAnonimizar.setUsuarioResponsavel(entidade);
                    } else {
                        leadParaAnonimizar.setUsuarioResponsavel(null);
                    }
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.RAZAOSOCIAL.getCampo())) {
                    leadParaAnonimizar.setRazaoSocial(StringUtil.getStringAnonimizada());
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.RESPONSAVELCOMERCIAL.getCampo())) {
                    leadParaAnonimizar.setResponsavelComercial(StringUtil.getStringAnonimizada());
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.TELEFONE.getCampo())) {
                    leadParaAnonimizar.setTelefone(StringUtil.getNumeroAnonimizado(leadParaAnonimizar.getTelefone()));
                } else if (to.getNomeWsEntidadeCampo().equals(EWsLGPDLeadCampo.UNIDADEFEDERATIVA.getCampo())) {
                    if (to.getIdEntidadeAnonimizacao() != null && to.getIdEntidadeAnonimizacao().compareTo(0l) != 0) {
                        UnidadeFederativa entidade = new UnidadeFederativa();
                        entidade.setPK(to.getIdEntidadeAnonimizacao());
                        leadParaAnonimizar.setUnidadeFederativa(entidade);
                    } else {
                        leadParaAnonimizar.setUnidadeFederativa(null);
                    }
                } else if (leadParaAnonimizar.getIdnPessoaFisica() == 1) {
                    if (to.getNomeWsEntidadeCampo().equals(EWsLGPDTipoIdentificacao_LeadCampo.CPF.getCampo())) {
                        leadParaAnonimizar.setDocumentoIdentificacao(null);
                    }
                }
            }

            leadDAO.persist(leadParaAnonimizar);
        }
    }

    /**
     * Anonymizes the stored dynamic-field answers of one lead whose field key is configured as
     * anonymizable for the context. Text answers are scrambled, dates replaced, numbers set to the
     * field minimum or "0" and times to "00:00". Radio, combo and PESENT answers are deleted.
     * Answers of other types are persisted unchanged.
     */
    @Override
    public void anonimizarCampoDinamico(Long id, String contexto) throws DAOException, ValidationException {
        IConfigDadoPessoalDAO cdpDAO = (IConfigDadoPessoalDAO) DAOFactory.getDao(ConfigDadoPessoal.class);
        ICampoRespostaDAO respostaDAO = (ICampoRespostaDAO) DAOFactory.getDao(CampoResposta.class);

        List<ConfigDadoPessoalTO> camposAnonimizaveis = cdpDAO.buscaCamposAnonimizaveisParaCamposDinamicos(ConfigDadoPessoalTO.class, contexto);

        Map<String, ConfigDadoPessoalTO> configPorChave = new HashMap<String, ConfigDadoPessoalTO>();

        for (ConfigDadoPessoalTO to : camposAnonimizaveis) {
            // Keyed by field name; when two entries share a name, the later one wins.
            configPorChave.put(to.getNomeCampo(), to);
        }

        @SuppressWarnings("unchecked")
        QueryBuilder<IQueryBuilder> qb = new QueryBuilder<IQueryBuilder>(CampoResposta.class);
        // Answers are selected by lead id alone; the context only narrows which keys count as
        // anonymizable.
        qb.field("lead.idLead", id);

        List<CampoResposta> respostas = qb.getLista();
        for (CampoResposta resposta : respostas) {
            Campo campo = resposta.getCampo();
            CampoTipo tipo = campo.getCampoTipo();
            String sglCampoTipo = tipo.getSglCampoTipo();
            String chave = campo.getChave();
            if (configPorChave.containsKey(chave)) {

                boolean deletar = false;
                if (sglCampoTipo.equals("TXT")) {
                    resposta.setResposta(StringUtil.getStringAnonimizada(resposta.getResposta()));
                } else if (sglCampoTipo.equals("TXA")) {
                    resposta.setResposta(StringUtil.getStringAnonimizada(resposta.getResposta()));
                } else if (sglCampoTipo.equals("RDB")) {
                    deletar = true;
                } else if (sglCampoTipo.equals("CBO")) {
                    deletar = true;
                } else if (sglCampoTipo.equals("DTP")) {
                    // Stored as dd/MM/yyyy text: one day after the anonymized date returned by
                    // DateUtil.
                    resposta.setResposta(new SimpleDateFormat("dd/MM/yyyy").format(DateUtil.add(DateUtil.getDataAnonizada(), 1)));
                } else if (sglCampoTipo.equals("NBF")) {
                    if (campo.getValorMin() != null) {
                        resposta.setResposta(campo.getValorMin().toString());
                    } else {
                        resposta.setResposta("0");
                    }
                } else if (sglCampoTipo.equals("PESENT")) {
                    deletar = true;
                } else if (sglCampoTipo.equals("TMP")) {
                    resposta.setResposta("00:00");
                }

                if (deletar) {
                    respostaDAO.remove(resposta);
                } else {
                    respostaDAO.persist(resposta);
                }
            }
        }
    }

    /**
     * Lists every dynamic field of the LEAD context as id and description; an empty query gives an
     * empty list.
     */
    @Override
    public List<LeadCampoAdicionalTO> getCamposAdicionaisLead() throws WSException {

        List<LeadCampoAdicionalTO> retorno = new ArrayList<LeadCampoAdicionalTO>(0);

        @SuppressWarnings({ "unchecked" })
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Campo.class, IRestriction.AND);

        query.fieldEQ("sglEntidade", "LEAD");
        List<Campo> campoList = query.getLista();

        if (ModelUtil.listNotEmpty(campoList)) {
            for (Campo campo : campoList) {
                LeadCampoAdicionalTO to = new LeadCampoAdicionalTO();
                to.setIdCampo(campo.getIdCampo());
                to.setDescricaoCampo(campo.getDescricao());
                retorno.add(to);
            }
        }

        return retorno;
    }

    @Override
    public void setUsuarioLogado(Usuario usuario) {
        // Must be set before getLeadTO so access-log entries carry the logged-in user.
        this.usuarioLogado = usuario;
    }

    private IDadoPessoalAcessoLoggerService getDadoPessoalAcessoLoggerService() {
        // Resolved through the service manager on every call rather than cached.
        return ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
    }
}
