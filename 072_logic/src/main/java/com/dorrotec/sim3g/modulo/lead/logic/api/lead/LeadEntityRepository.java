/*
 * Maps lead data between LeadEntity, LeadTO and the persisted Lead model, and persists it through
 * DAOFactory DAOs and query builders. Saving goes from the entity to the model in add; reading
 * goes from the model to transfer objects in getLeadTO and getLeadListAnd. Stage changes are
 * recorded as LeadEtapaHistorico rows, and each row stores the minutes spent in the stage being
 * left. getTempoEtapa(long) sums those minutes per stage. Deleting a lead removes its attachments,
 * history and stage history before the lead itself. Lookup helpers return ComboTO lists for
 * countries, states, cities, users and stages, and wrap DAO failures in WSRuntimeException.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ICampoRespostaDAO;
import com.dorrotec.sim3g.dao.api.ILeadAnexoDAO;
import com.dorrotec.sim3g.dao.api.ILeadDAO;
import com.dorrotec.sim3g.dao.api.ILeadEtapaDAO;
import com.dorrotec.sim3g.dao.api.ILeadEtapaHistoricoDAO;
import com.dorrotec.sim3g.dao.api.ILeadHistoricoDAO;
import com.dorrotec.sim3g.dao.api.IPaisDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadAggregate;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.query.LeadHistoricoQueryBuilder;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.query.LeadQueryBuilder;
import com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo.LeadAnexoQueryBuilder;
import com.dorrotec.sim3g.modulo.lead.logic.api.leadhistorico.query.LeadEtapaHistoricoQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.sim3g.validation.api.entity.LeadValidacao;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see EntityRepository
 * @see LeadEntity
 */
public class LeadEntityRepository extends EntityRepository<LeadEntity> {

    /**
     * Gives the base repository the Lead model class and the factory that builds LeadEntity
     * instances.
     */
    public LeadEntityRepository() {
	super(Lead.class, new LeadEntityFactory());
    }

    /**
     * Persiste o lead
     *
     * @throws WSException
     * @throws ValidationException
     * @see ILeadDAO
     * @see Lead
     */
    public void add(LeadEntity entity, File file) throws WSException, ValidationException {
	// A pk of 0 means the lead is new and is built here. Any other key loads the stored lead, and
	// only the fields below are overwritten on it.
	ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
	try {
	    Lead lead;
	    if (entity.pk == 0) {
		// Registration date, time and creating user are set only at creation, so later saves keep
		// the original values.
		lead = new Lead();
		lead.setDataCadastro(DateUtil.newDate());
		lead.setHoraCadastro(TimeUtils.newTime());
		Usuario usuarioCadastro = new Usuario();
		usuarioCadastro.setPK(entity.getUsuario());
		lead.setUsuario(usuarioCadastro);
	    } else {
		lead = (Lead) dao.findByPk(entity.pk);
	    }

	    // Related records are attached as stubs that carry only their primary key. A null tipo de
	    // identificação or etapa leaves the current value in place, while a null país, UF, cidade
	    // or responsável clears it.
	    if (entity.getTipoIdentificacao() != null) {
		TipoIdentificacao tipoIdentificacao = new TipoIdentificacao();
		tipoIdentificacao.setPK(entity.getTipoIdentificacao());
		lead.setTipoIdentificacao(tipoIdentificacao);
	    }
	    lead.setDocumentoIdentificacao(entity.getDocumentoIdentificacao());
	    lead.setNome(entity.getNome());
	    lead.setDescricao(entity.getDescricao());
	    lead.setNomeFantasia(entity.getNomeFantasia());
	    lead.setRazaoSocial(entity.getRazaoSocial());
	    lead.setContato(entity.getContato());
	    lead.setTelefone(entity.getTelefone());
	    lead.setSite(entity.getSite());
	    lead.setEmail(entity.getEmail());
	    lead.setLogradouro(entity.getLogradouro());
	    lead.setCnpj(entity.getCnpj());
	    
	    if (entity.getPais() != null) {
		Pais pais = new Pais();
		pais.setPK(entity.getPais());
		lead.setPais(pais);
	    } else {
		lead.setPais(null);
	    }
	    if (entity.getUnidadeFederativa() != null) {
		UnidadeFederativa uf = new UnidadeFederativa();
		uf.setPK(entity.getUnidadeFederativa());
		lead.setUnidadeFederativa(uf);
	    } else {
		lead.setUnidadeFederativa(null);
	    }
	    if (entity.getCidade() != null) {
		Cidade cid = new Cidade();
		cid.setPK(entity.getCidade());
		lead.setCidade(cid);
	    } else {
		lead.setCidade(null);
	    }

	    lead.setNumero(entity.getNumero());
	    lead.setResponsavelComercial(entity.getResponsavelComercial());

	    // Bytes already on the entity take precedence over the uploaded file. When both are null,
	    // the stored logo is left as it was.
	    if (entity.getArquivoLogotipo() != null) {
		lead.setArquivoLogotipo(entity.getArquivoLogotipo());
	    } else if (file != null) {
		lead.setArquivoLogotipo(getBytes(file));
	    }

	    if (entity.getLeadEtapa() != null) {
		LeadEtapa le = new LeadEtapa();
		le.setPK(entity.getLeadEtapa());
		lead.setLeadEtapa(le);
	    }

	    // For a new lead this sets the same user key again. For an existing lead it replaces the
	    // user only when the entity carries one.
	    if (entity.getUsuario() != null) {
		Usuario usu = new Usuario();
		usu.setPK(entity.getUsuario());
		lead.setUsuario(usu);
	    }

            if (entity.getUsuarioResponsavel() != null) {
                Usuario usuRes = new Usuario();
                usuRes.setPK(entity.getUsuarioResponsavel());
                lead.setUsuarioResponsavel(usuRes);
	    } else {
                lead.setUsuarioResponsavel(null);
	    }

	    lead.setIdnAtivo(entity.getIdnAtivo());
	    lead.setIdnPessoaFisica(entity.getIdnPessoaFisica());

	    lead.setIdnExportadoERP(entity.getIdnExportadoERP());
	    lead.setCodigoERP(entity.getCodigoERP());
	    // Every save through this method resets the three anonymization fields to null.
	    lead.setDataAnonimizacao(null);
	    lead.setHoraAnonimizacao(null);
	    lead.setUsuarioAnonimizacao(null);

	    // The key assigned by persist is copied back to the entity, so the caller can read the new
	    // lead's pk after this returns.
	    dao.persist(lead);
	    entity.pk = lead.getPK();

	} catch (WSException e) {
	    throw e;
	} catch (Exception e) {
	    throw new WSException(e);
	}
    }

    public LeadTO getLeadTO(Long idLead) throws DAOException {
	ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
	Lead lead;
	// A null id yields an empty LeadTO rather than null, so callers always get an object back.
	if (idLead != null) {
	    lead = (Lead) dao.findByPk(idLead);
	} else {
	    lead = null;
	}
	LeadTO to = new LeadTO();
	if (lead != null) {
	    to.setIdLead(lead.getIdLead());
	    to.setIdParceiro(lead.getIdParceiro());
	    if (lead.getTipoIdentificacao() != null) {
		ComboTO comboTipoIdentificacao = new ComboTO(lead.getTipoIdentificacao().getPK(), lead.getTipoIdentificacao().getDescricao());
		to.setTipoIdentificacao(comboTipoIdentificacao);
	    }
	    to.setDocumentoIdentificacao(lead.getDocumentoIdentificacao());
	    to.setNome(lead.getNome());
	    to.setDescricao(lead.getDescricao());
	    to.setNomeFantasia(lead.getNomeFantasia());
	    to.setRazaoSocial(lead.getRazaoSocial());
	    to.setContato(lead.getContato());
	    to.setTelefone(lead.getTelefone());
	    to.setSite(lead.getSite());
	    to.setEmail(lead.getEmail());
	    to.setLogradouro(lead.getLogradouro());
	    to.setCnpj(lead.getCnpj());
	    
            if (lead.getPais() != null) {
		ComboTO comboPais = new ComboTO(lead.getPais().getIdPais(), lead.getPais().getDescricao());
		to.setPais(comboPais);
	    }
	    if (lead.getUnidadeFederativa() != null) {
		ComboTO comboUF = new ComboTO(lead.getUnidadeFederativa().getIdUnidadeFederativa(), lead.getUnidadeFederativa().getDescricao());
		to.setUnidadeFederativa(comboUF);
	    }
	    if (lead.getCidade() != null) {
		ComboTO comboCidade = new ComboTO(lead.getCidade().getIdCidade(), lead.getCidade().getDescricao());
		to.setCidade(comboCidade);
	    }
	      
	    to.setNumero(lead.getNumero());
	    to.setResponsavelComercial(lead.getResponsavelComercial());
	    to.setArquivoLogotipo(lead.getArquivoLogotipo());
	    to.setDataCadastro(lead.getDataCadastro());
	    to.setHoraCadastro(lead.getHoraCadastro());
	       
	    // Builds the combined text as the registration day in dd/MM/yyyy, a space, and the stored
	    // hour text unchanged. A lead without a registration date makes format throw.
	    SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
	    String dataFormatada = formato.format(lead.getDataCadastro());
	    to.setDataHoraCadastro(dataFormatada + " " + lead.getHoraCadastro());

	    if (lead.getLeadEtapa() != null) {
		ComboTO comboLeadEtapa = new ComboTO(lead.getLeadEtapa().getIdLeadEtapa(), lead.getLeadEtapa().getDescricao());
		to.setLeadEtapa(comboLeadEtapa);
	    }

	    if (lead.getUsuario() != null) {
		// The user is reloaded by key to get its name, since the lead's reference may be a
		// key-only stub like the ones add creates.
		Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(lead.getUsuario().getPK());
		ComboTO comboUsuario = new ComboTO(usuario.getIdUsuario(), usuario.getNome());
		to.setUsuario(comboUsuario);
	    }

            if (lead.getUsuarioResponsavel() != null) {
                ComboTO comboUsuarioRes = new ComboTO(lead.getUsuarioResponsavel().getIdUsuario(), lead.getUsuarioResponsavel().getNome());
                to.setUsuarioResponsavel(comboUsuarioRes);
	    }
	      
	    to.setIdnAtivo(lead.getIdnAtivo());
	    to.setIdnPessoaFisica(lead.getIdnPessoaFisica());
	    to.setIdnExportadoERP(lead.getIdnExportadoERP());

	    to.setCodigoERP(lead.getCodigoERP());
	}
	return to;
    }

    /**
     * Deletes the dependent rows through removeVinculos first, then the lead itself. DAOException
     * from the lookup or the final remove surfaces as RepositoryException.
     */
    @Override
    public void remove(LeadEntity entity) throws RepositoryException {
	try {
	    ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
	    Lead lead = (Lead) dao.findByPk(entity.pk);
	    removeVinculos(lead);
	    dao.remove(lead);
	} catch (DAOException e) {
	    throw new RepositoryException(e);
	}
    }

    /**
     * Removes stage history, then attachments, then history for the lead. Each list is fetched by
     * the lead's id through its own DAO query.
     */
    private void removeVinculos(Lead lead) throws DAOException {
	try {
	    ILeadAnexoDAO anexoDAO = (ILeadAnexoDAO) DAOFactory.getDao(LeadAnexo.class);
	    ILeadHistoricoDAO leadHistoricoDAO = (ILeadHistoricoDAO) DAOFactory.getDao(LeadHistorico.class);
	    ILeadEtapaHistoricoDAO leadEtapaHistoricoDAO = (ILeadEtapaHistoricoDAO) DAOFactory.getDao(LeadEtapaHistorico.class);
	    List<LeadEtapaHistorico> leadEtapaHistoricoList = leadEtapaHistoricoDAO.getEtapaHistoricoPorLead(lead.getIdLead());
	    for (LeadEtapaHistorico leadEtapaHistorico : leadEtapaHistoricoList) {
		leadEtapaHistoricoDAO.remove(leadEtapaHistorico);
	    }
	    List<LeadAnexo> anexoList = anexoDAO.getAnexoPorLead(lead.getIdLead());
	    for (LeadAnexo leadAnexo : anexoList) {
		anexoDAO.remove(leadAnexo);
	    }
	    List<LeadHistorico> historicoList = leadHistoricoDAO.getHistoricoPorLead(lead.getIdLead());
	    for (LeadHistorico leadHistorico : historicoList) {
		leadHistoricoDAO.remove(leadHistorico);
	    }
	} catch (DAOException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Builds a key-only lead stub and loads the stage and user, then delegates to the overload
     * that creates and persists the history row.
     */
    public LeadHistorico generateEvent(long idLead, long idLeadEtapa, long idUsuario, String descricao, ESglTipoEvento tipoEvento) throws DAOException, ValidationException {

	Lead lead = new Lead();
	lead.setPK(idLead);
	LeadEtapa etapa = (LeadEtapa) DAOFactory.getDao(LeadEtapa.class).findByPk(idLeadEtapa);
	Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
	return generateEvent(lead, etapa, usuario, descricao, tipoEvento);

    }

    public LeadHistorico generateEvent(Lead lead, LeadEtapa leadEtapa, Usuario usuario, String descricao, ESglTipoEvento tipoEvento) throws DAOException, ValidationException {

	// The event is stamped with the current moment. The date is stored whole, and the time is also
	// stored as "HH:mm" text, which getDataHora later splits on the colon.
	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	Date data = new Date();
	String hora = sdf.format(data);
	LeadHistorico historico = new LeadHistorico();
	historico.setData(data);
	historico.setHora(hora);
	historico.setDescricao(descricao);
	// tipoEvento must not be null, since its sigla is read directly.
	historico.setSglTipoEvento(tipoEvento.getSgl());
	historico.setLead(lead);
	historico.setLeadEtapa(leadEtapa);
	historico.setUsuario(usuario);

	IDAO dao = DAOFactory.getDao(LeadHistorico.class);
	dao.persist(historico);

	return historico;
    }

    /**
     * Takes the lead's current stage as the destination, so call it after the lead's stage has
     * been changed to the new one.
     */
    public void generateEtapaHistorico(Lead lead, LeadEtapa oldLeadEtapa) throws DAOException, ValidationException {
	generateEtapaHistorico(lead, oldLeadEtapa, lead.getLeadEtapa());
    }

    /**
     * The row records the origin and destination stages and the minutes spent in the origin stage.
     */
    public LeadEtapaHistorico generateEtapaHistorico(Lead lead, LeadEtapa oldLeadEtapa, LeadEtapa newLEadEtapa) throws DAOException, ValidationException {
	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	Date data = new Date();
	String hora = sdf.format(data);

	LeadEtapaHistorico etapaHistorico = new LeadEtapaHistorico();
	etapaHistorico.setData(data);
	etapaHistorico.setHora(hora);
	etapaHistorico.setLead(lead);
	etapaHistorico.setLeadEtapaOrigem(oldLeadEtapa);
	etapaHistorico.setLeadEtapaDestino(newLEadEtapa);
	// Time is computed before the new row is persisted, so the lookup in getDataUltimaEtapa does
	// not see the row being created.
	etapaHistorico.setTempoEtapa(getTempoEtapa(lead, oldLeadEtapa));
	DAOFactory.getDao(LeadEtapaHistorico.class).persist(etapaHistorico);

	return etapaHistorico;
    }

    /**
     * A key-only stage stub has no description, so the stage is loaded by its pk in that case.
     * Otherwise the description already present is returned without a query.
     */
    public String getDescricaoEtapa(LeadEtapa etapa) throws DAOException {
	return etapa.getDescricao() == null ? getDescricaoEtapa(etapa.getPK()) : etapa.getDescricao();
    }

    public String getDescricaoEtapa(long idLeadEtapa) throws DAOException {
	LeadEtapa leadEtapa = (LeadEtapa) DAOFactory.getDao(LeadEtapa.class).findByPk(idLeadEtapa);
	return leadEtapa.getDescricao();
    }

    /**
     * The end time is now with seconds and milliseconds set to zero, which matches the minute
     * precision of the stored "HH:mm" times.
     */
    private long getTempoEtapa(Lead lead, LeadEtapa oldLeadEtapa) throws DAOException {
	Calendar calendar = Calendar.getInstance();
	calendar.setTime(new Date());
	calendar.set(Calendar.SECOND, 0);
	calendar.set(Calendar.MILLISECOND, 0);
	Date end = calendar.getTime();
	// The start is the last time the lead entered the old stage. When the lead never entered it
	// through a recorded change, the start is the lead's registration date and time. For example,
	// an entry at 09:10 and a call at 10:45 gives 95 minutes, if DateUtil.diffMinutes counts whole
	// minutes between the two.
	Date dataUltimaEtapa = getDataUltimaEtapa(lead, oldLeadEtapa);
	long diffMinutes;
	if (dataUltimaEtapa != null) {
	    diffMinutes = DateUtil.diffMinutes(dataUltimaEtapa, end);
	} else {
	    Date begin = getDataHora(lead.getDataCadastro(), lead.getHoraCadastro());
	    diffMinutes = DateUtil.diffMinutes(begin, end);
	}
	return diffMinutes;
    }

    /**
     * Finds every stage-history row of this lead whose destination was the old stage. oldLeadEtapa
     * must not be null.
     */
    private Date getDataUltimaEtapa(Lead lead, LeadEtapa oldLeadEtapa) throws DAOException {
	LeadEtapaHistoricoQueryBuilder query = new LeadEtapaHistoricoQueryBuilder();
	query.lead(lead.getIdLead());
	query.etapaDestino(oldLeadEtapa.getIdLeadEtapa());
	List<LeadEtapaHistorico> lista = query.getLista();
	Date dataHora;
	if (lista != null && !lista.isEmpty()) {
	    // Sorts newest first by combined date and time, so element 0 is the most recent entry into
	    // the stage.
	    Collections.sort(lista, new Comparator<LeadEtapaHistorico>() {

		@Override
		public int compare(LeadEtapaHistorico o1, LeadEtapaHistorico o2) {
		    Date d2;
		    Date d1;
		    d1 = getDataHora(o1.getData(), o1.getHora());
		    d2 = getDataHora(o2.getData(), o2.getHora());
		    return d2.compareTo(d1);
		}
	    });
	    LeadEtapaHistorico historico = lista.get(0);
	    dataHora = getDataHora(historico.getData(), historico.getHora());
	} else {
	    dataHora = null;
	}
	return dataHora;
    }

    /**
     * Sets hour and minute from "HH:mm" text onto the given day. Seconds and milliseconds are kept
     * from the date. For example, "14:05" sets hour 14 and minute 5. Text without a colon makes
     * hora1[1] throw, and a null date or hora throws as well.
     */
    private Date getDataHora(Date date, String hora) {
	Calendar calendar = Calendar.getInstance();
	String[] hora1 = hora.split(":");
	calendar.setTime(date);
	calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hora1[0]));
	calendar.set(Calendar.MINUTE, Integer.valueOf(hora1[1]));
	return calendar.getTime();
    }

    /**
     * Sums stored minutes per origin stage across all of the lead's stage-history rows. For
     * example, rows with origin 3 of 30 and 15 minutes and origin 5 of 10 minutes give {3=45,
     * 5=10}. No rows gives an empty map.
     */
    public Map<Long, Long> getTempoEtapa(long idLead) throws DAOException {
	Map<Long, Long> map = new HashMap<>(0);
	LeadEtapaHistoricoQueryBuilder query = new LeadEtapaHistoricoQueryBuilder();
	query.lead(idLead);
	List<LeadEtapaHistorico> lista = query.getLista();
	if (lista != null && !lista.isEmpty()) {
	    for (LeadEtapaHistorico historico : lista) {
		// The origin stage must be present on every row, or reading its id throws.
		long key = historico.getLeadEtapaOrigem().getIdLeadEtapa();
		if (map.containsKey(key)) {
		    map.put(key, map.get(key) + historico.getTempoEtapa());
		} else {
		    map.put(key, historico.getTempoEtapa());
		}
	    }
	}
	return map;
    }
    
       /**
        * Lists the leads the query selects for this user by hierarchy or by responsibility. Each
        * lead becomes a LeadTO that also carries the stage colour and the responsible user's
        * initials. CNPJ, ERP code and the combined date text filled by getLeadTO are not set here.
        */
       public List<LeadTO> getLeadListAnd(long idUsuario) {
	LeadQueryBuilder query = new LeadQueryBuilder(Lead.class);
	query.usuarioHierarquiaOUResponsavel(idUsuario);
	List<LeadTO> retorno = new ArrayList<>();
	try {
	    List<Lead> lista = query.getLista();
	    for (Lead lead : lista) {
		LeadTO to = new LeadTO();
		to.setIdLead(lead.getPK());
		if (lead.getTipoIdentificacao() != null) {
		    to.setTipoIdentificacao(new ComboTO(lead.getTipoIdentificacao().getPK(), lead.getTipoIdentificacao().getDescricao()));
		}
		to.setDocumentoIdentificacao(lead.getDocumentoIdentificacao());
		to.setNome(lead.getNome());
		to.setDescricao(lead.getDescricao());
		to.setNomeFantasia(lead.getNomeFantasia());
		to.setRazaoSocial(lead.getRazaoSocial());
		to.setContato(lead.getContato());
		to.setTelefone(lead.getTelefone());
		to.setSite(lead.getSite());
		to.setEmail(lead.getEmail());
		to.setLogradouro(lead.getLogradouro());
		if (lead.getPais() != null) {
		    to.setPais(new ComboTO(lead.getPais().getPK(), lead.getPais().getDescricao()));
		}
		if (lead.getUnidadeFederativa() != null) {
		    to.setUnidadeFederativa(new ComboTO(lead.getUnidadeFederativa().getPK(), lead.getUnidadeFederativa().getDescricao()));
		}
		if (lead.getCidade() != null) {
		    to.setCidade(new ComboTO(lead.getCidade().getPK(), lead.getCidade().getDescricao()));
		}
		to.setNumero(lead.getNumero());
		to.setResponsavelComercial(lead.getResponsavelComercial());
		to.setArquivoLogotipo(lead.getArquivoLogotipo());
		to.setDataCadastro(lead.getDataCadastro());
		to.setHoraCadastro(lead.getHoraCadastro());
		if (lead.getLeadEtapa() != null) {
		    to.setLeadEtapa(new ComboTO(lead.getLeadEtapa().getPK(), lead.getLeadEtapa().getDescricao()));
		    to.setCorEtapa(lead.getLeadEtapa().getCor());
		}
		if (lead.getUsuario() != null) {
		    to.setUsuario(new ComboTO(lead.getUsuario().getPK(), lead.getUsuario().getNome()));
		}
		if (lead.getUsuarioResponsavel() != null) {
		    to.setUsuarioResponsavel(new ComboTO(lead.getUsuarioResponsavel().getPK(), lead.getUsuarioResponsavel().getNome()));
		    to.setIniciaisNome(StringUtil.retornaInicias(lead.getUsuarioResponsavel().getNome()));
		}
		to.setIdnAtivo(lead.getIdnAtivo());
		to.setIdnPessoaFisica(lead.getIdnPessoaFisica());
		to.setIdnExportadoERP(lead.getIdnExportadoERP());
		retorno.add(to);
	    }
	} catch (DAOException e) {
	    throw new WSRuntimeException(e);
	}
	return retorno;

    }
	
	public Lead getLeadByPk(Long idLead){
		Lead retorno = new Lead();
		try{
			ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
			// A null id returns a fresh empty Lead instead of querying.
			retorno = idLead != null ? (Lead) dao.findByPk(idLead) : new Lead();
		}catch(DAOException e){
			throw new WSRuntimeException(e);
		}
		return retorno;
	}

	/**
	 * Persists the aggregate's lead as it stands, with no validation and no handling of dependent
	 * rows. Any failure is rethrown as WSRuntimeException.
	 */
	public void gravarLead(ILeadAggregate aggregate) throws Exception{
		Lead lead  = aggregate.getLead();
		try{
			ILeadDAO dao = (ILeadDAO) DAOFactory.getDao(Lead.class);
			dao.persist(lead);
		}catch(Exception e){
			throw new WSRuntimeException(e);
		}
	}
	
	public boolean removerLead(Long idLead){
		try{
			IDAO leadDao = (ILeadDAO) DAOFactory.getDao(Lead.class);
			Lead lead = (Lead)leadDao.findByPk(idLead);
			// An unknown id returns false without opening a transaction.
			if(lead != null){
				// Attachments, history, stage history and field answers are deleted in one
				// transaction before the lead, so a failure in any step rolls all of them back.
				DAOFactory.getFactory().beginTransaction();
				List<LeadAnexo> anexos = lead.getLeadAnexoList();
				if(anexos != null && !anexos.isEmpty()){
					ILeadAnexoDAO dao = (ILeadAnexoDAO) DAOFactory.getDao(LeadAnexo.class);
					for(LeadAnexo anexo: anexos){
						dao.remove(anexo);
					}
				}
				List<LeadHistorico> historicos = lead.getLeadHistoricoList();
				if(historicos != null && !historicos.isEmpty()){
					ILeadHistoricoDAO dao = (ILeadHistoricoDAO) DAOFactory.getDao(LeadHistorico.class);
					for(LeadHistorico historico : historicos){
						dao.remove(historico);
					}
				}
				List<LeadEtapaHistorico> etapaHistoricos = lead.getLeadEtapaHistoricoList();
				if(etapaHistoricos != null && !etapaHistoricos.isEmpty()){
					ILeadEtapaHistoricoDAO dao = (ILeadEtapaHistoricoDAO) DAOFactory.getDao(LeadEtapaHistorico.class);
					for(LeadEtapaHistorico etapaHistorico : etapaHistoricos){
						dao.remove(etapaHistorico);
					}
				}
				List<CampoResposta> campoRespostas = lead.getCampoRespostaList();
				if(campoRespostas != null && !campoRespostas.isEmpty()){
					ICampoRespostaDAO dao = (ICampoRespostaDAO) DAOFactory.getDao(CampoResposta.class);
					for(CampoResposta cr: campoRespostas){
						dao.remove(cr);
					}
				}
				leadDao.remove(lead);
				DAOFactory.getFactory().commitTransaction();
				return true;
			}else{
				return false;
			}
		}catch(Exception e){
			try {
			    DAOFactory.getFactory().rollBackTransaction();
			} catch (DAOException e1) {
			    throw new WSRuntimeException(e1);
			}
			throw new WSRuntimeException(e);
		}
	}

        /**
         * The stored lead is used when it exists. Otherwise the aggregate's lead is used as given.
         * The lead is validated before any history is touched.
         */
        public void gravarHistorico(ILeadAggregate leadAggregate) throws Exception {
	Lead lead = buscarLead(leadAggregate.getIdLead());
	if (lead == null) {
	    lead = leadAggregate.getLead();
	}

	new LeadValidacao().isValid(lead);
	ILeadDAO leadDAO = (ILeadDAO) DAOFactory.getDao(Lead.class);
	long idLead = lead.getIdLead();
	ILeadHistoricoDAO historicoDAO = (ILeadHistoricoDAO) DAOFactory.getDao(LeadHistorico.class);
	List<LeadHistorico> historicoList = getLeadHistoricoList(idLead);
	// The aggregate compares the stored history with its own and splits the result into rows to
	// remove and rows to keep. Removals run first, then each kept row is linked to the lead and
	// persisted.
	ToPersist<LeadHistorico> toHistorico = leadAggregate.toLeadHistorico(historicoList);
	List<LeadHistorico> ohRemovidos = toHistorico.getRemovidos();
	for (LeadHistorico oh : ohRemovidos) {
	    historicoDAO.remove(oh);
	}
	List<LeadHistorico> ohList = toHistorico.getAtuais();
	for (LeadHistorico oh : ohList) {
	    oh.setLead(lead);
	    historicoDAO.persist(oh);
	}
	// The lead's list is replaced with the kept rows and the lead is saved again, so the in-memory
	// relation matches what was persisted.
	lead.setLeadHistoricoList(ohList);
	leadDAO.persist(lead);

	
    }
	
	/**
	 * Loads all history rows of the lead. A DAO failure becomes WSRuntimeException.
	 */
	private List<LeadHistorico> getLeadHistoricoList(long idLead) {
		List<LeadHistorico> lista;
		try {
			LeadHistoricoQueryBuilder query = LeadHistoricoQueryBuilder.and();
			query.lead(idLead);
			lista = query.getLista();
		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}
		return lista;
	}	
	
	/**
	 * Every country becomes a ComboTO of key and description, in the order the DAO returns them.
	 */
	public List<ComboTO> getPaisList(){
		List<ComboTO> retorno = new ArrayList<>();
		List<Pais> paises = new ArrayList<>();
		try{
			IPaisDAO dao = (IPaisDAO) DAOFactory.getDao(Pais.class);
			paises = dao.getList();
			for(Pais p : paises){
				retorno.add(new ComboTO(p.getPK(),p.getDescricao()));
			}
		}catch(DAOException e){
			throw new WSRuntimeException(e);
		}
		return retorno;
	}
    
    /**
     * Selects states by country and converts them through the inherited getComboTOList. A
     * RepositoryException becomes WSRuntimeException.
     */
    public List<ComboTO> getEstadoList(long idPais){
		List<ComboTO> retorno = new ArrayList<>();
		try{
			UnidadeFederativaQueryBuilder query = new UnidadeFederativaQueryBuilder();
			query = UnidadeFederativaQueryBuilder.and();
			query.pais(idPais);
			retorno = getComboTOList(query);
		}catch(RepositoryException e){
			throw new WSRuntimeException(e);
		}
		return retorno;
	}
	
	/**
	 * Selects cities by state key and converts them the same way as getEstadoList.
	 */
	public List<ComboTO> getCidadesList(long idEstado){
		List<ComboTO> retorno = new ArrayList<>();
		try{
			CidadeQueryBuilder query = new CidadeQueryBuilder();
			query.uf(idEstado);
			retorno = getComboTOList(query);
		}catch(RepositoryException e){
			throw new WSRuntimeException(e);
		}
		return retorno;
	}
        
	/**
	 * Lists every user as key and description, with no filter applied.
	 */
	public List<ComboTO> getUsuarioResponsavelList(){
		List<ComboTO> retorno = new ArrayList<>();
		List<Usuario> usuarios = new ArrayList<>();
		try{
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			usuarios = dao.getList();
			for(Usuario u : usuarios){
				retorno.add(new ComboTO(u.getPK(),u.getDescricao()));
			}
		}catch(DAOException e){
			throw new WSRuntimeException(e);
		}
		return retorno;
	}
    
        /**
         * Lists every stage as key and description, in DAO order rather than sorted by ordem.
         */
        public List<ComboTO> getLeadEtapaList(){
		List<ComboTO> retorno = new ArrayList<>();
		List<LeadEtapa> etapas = new ArrayList<>();
		try{
			ILeadEtapaDAO dao = (ILeadEtapaDAO) DAOFactory.getDao(LeadEtapa.class);
			etapas = dao.getList();
			for(LeadEtapa e : etapas){
				retorno.add(new ComboTO(e.getPK(),e.getDescricao()));
			}
		}catch(DAOException e){
			throw new WSRuntimeException(e);
		}
		return retorno;
	}
        
	/**
	 * Works like gravarHistorico but for attachments, except that when no stored lead exists
	 * nothing is validated or saved.
	 */
	public void gravarAnexo(ILeadAggregate leadAggregate) throws Exception {
	Lead lead = buscarLead(leadAggregate.getIdLead());
	if (lead != null) {
	    new LeadValidacao().isValid(lead);
	    ILeadDAO leadDAO = (ILeadDAO) DAOFactory.getDao(Lead.class);
	    long idLead = lead.getIdLead();
	    ILeadAnexoDAO anexoDAO = (ILeadAnexoDAO) DAOFactory.getDao(LeadAnexo.class);
	    List<LeadAnexo> anexoList = getLeadAnexoList(idLead);
	    ToPersist<LeadAnexo> toAnexo = leadAggregate.toLeadAnexo(anexoList);
	    List<LeadAnexo> oaRemovidos = toAnexo.getRemovidos();
	    for (LeadAnexo oa : oaRemovidos) {
		anexoDAO.remove(oa);
	    }

	    List<LeadAnexo> laList = toAnexo.getAtuais();
	    for (LeadAnexo leadAnexo : laList) {
		leadAnexo.setLead(lead);
		anexoDAO.persist(leadAnexo);
	    }
	    lead.setLeadAnexoList(laList);
	    leadDAO.persist(lead);
	}
    }
	
	/**
	 * Loads all attachments of the lead. A DAO failure becomes WSRuntimeException.
	 */
	private List<LeadAnexo> getLeadAnexoList(long idLead) {
		List<LeadAnexo> lista;
		try {
			LeadAnexoQueryBuilder query = LeadAnexoQueryBuilder.and();
			query.lead(idLead);
			lista = query.getLista();
		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}
		return lista;
	}    
	
	public Lead buscarLead(Long idLead){
		try{
			Lead uniqueResult = null;
			// A null or 0 id skips the query and returns null. Callers such as gravarHistorico
			// treat that as "no stored lead".
			if(idLead != null && idLead != 0){
				LeadQueryBuilder query = new LeadQueryBuilder(Lead.class);
				query.idLead(idLead);
				uniqueResult = (Lead) query.getUniqueResult(false, true, false);
			}
			return uniqueResult;
		}catch(DAOException e){
			throw new WSRuntimeException(e);
		}
	}
    
       public LeadEtapa getLeadEtapa(Long idLeadEtapa) {
	// The empty LeadEtapa is replaced by whatever findByPk returns, so the result can still be
	// null.
	LeadEtapa leadEtapa = new LeadEtapa();
	try {
	    leadEtapa = (LeadEtapa) DAOFactory.getDao(LeadEtapa.class).findByPk(idLeadEtapa);
	} catch (DAOException e) {
	    throw new WSRuntimeException(e);
	}
	return leadEtapa;
    }
       
       public Usuario getUsuarioResponsavel(Long idUsuarioResponsavel) {
	Usuario ur = new Usuario();
	try {
	    ur = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuarioResponsavel);
	} catch (DAOException e) {
	    throw new WSRuntimeException(e);
	}
	return ur;
    }
	
	/**
	 * Picks the stage with the lowest ordem. When the table has no stages, an empty LeadEtapa is
	 * returned instead of null.
	 */
	public LeadEtapa buscarLeadEtapaInicial(){
		LeadEtapa primeiraEtapa = new LeadEtapa();
		try{
			List<LeadEtapa> etapas = DAOFactory.getDao(LeadEtapa.class).getList();
			if(etapas != null && etapas.size() > 0){
				Collections.sort(etapas, new Comparator<LeadEtapa>() {
					@Override
					public int compare(LeadEtapa o1, LeadEtapa o2) {
						// Long.compare sorts by ascending ordem without the overflow risk of
						// subtracting the two values.
						return Long.compare(o1.getOrdem(), o2.getOrdem());
					}
				});
				primeiraEtapa = etapas.get(0);
			}
		}catch(DAOException e){
			throw new WSRuntimeException(e);
		}
		return primeiraEtapa;
	}
	
	public ComboTO getLeadEtapaInicial(){
		LeadEtapa etapa = buscarLeadEtapaInicial();
		// Returns null when the chosen stage's active flag or key is 0. An empty result from
		// buscarLeadEtapaInicial therefore gives null if its flag or key reads 0.
		return (etapa.getIdnAtivo() != 0 && etapa.getPK() != 0) ? new ComboTO(etapa.getIdLeadEtapa(), etapa.getDescricao()) : null;
	}
        
	public TipoIdentificacao buscarTipoIdentificacao(Byte idnPessoaFisica) {
	    try {
		// A value of 1 selects sigla "cpf" and any other value selects "cnpj". A null argument
		// throws NullPointerException when unboxed for the comparison.
		String sigla = idnPessoaFisica == 1 ? "cpf" : "cnpj";
		return (TipoIdentificacao) new QueryBuilder(TipoIdentificacao.class).fieldEQ("sigla", sigla).getUniqueResult(false, true, false);
	    } catch (DAOException e) {
		throw new WSRuntimeException(e);
	    }
	}

    /**
     * Reads the file into an array sized to its length with one read call. The stream is closed in
     * finally, even if the read throws.
     */
    private byte[] getBytes(File file) throws Exception {
	byte[] b;
	if (file == null) {
	    b = null;
	} else {
	    // The length is cast to int, so the array size depends on the file fitting in that range.
	    b = new byte[(int) file.length()];
	    FileInputStream fileInputStream = new FileInputStream(file);
	    try {
		fileInputStream.read(b);
	    } finally {
		fileInputStream.close();
	    }
	}
	return b;
    }

    /**
     * The state filter is applied only when a state is given, so otherwise the description is
     * matched across all states. The first city is returned when ModelUtil.listNotEmpty accepts
     * the list, and null otherwise.
     */
    public Cidade getCidade(UnidadeFederativa unidadeFederativa, String cidade) throws DAOException {
	CidadeQueryBuilder cidQB = new CidadeQueryBuilder();
	if (unidadeFederativa != null) {
	    cidQB.uf(unidadeFederativa.getPK());
	}
	cidQB.descricao(cidade);
	List<Cidade> cidades = cidQB.getLista();
	return ModelUtil.listNotEmpty(cidades, 1, true) ? cidades.get(0) : null;
    }

    public UnidadeFederativa getUF(String uf) throws DAOException {
	UnidadeFederativaQueryBuilder ufQB = new UnidadeFederativaQueryBuilder();
	// The OR builder replaces the first one, so the same text matches either the state's sigla or
	// its description.
	ufQB = UnidadeFederativaQueryBuilder.or();
	ufQB.sigla(uf, true);
	ufQB.descricao(uf, true);
	return (UnidadeFederativa) ufQB.getUniqueResult(false, true, false);
    }

    /**
     * True when the unique-result query for this ERP code returns a lead.
     */
    public boolean existeLeadCodigoERP(String codigoerp) throws DAOException {
	LeadQueryBuilder query = new LeadQueryBuilder(Lead.class);
	query.codigoERP(codigoerp);
	return query.getUniqueResult(false, true, false) != null;
    }

    /**
     * True when the duplicate-CNPJ query, given 0 as its second argument, returns a lead.
     */
    public boolean existeLeadCNPJ(String cnpj) throws DAOException {
	LeadQueryBuilder query = new LeadQueryBuilder(Lead.class);
	query.cnpjDuplicado(cnpj, 0L);
	return query.getUniqueResult(false, true, false) != null;
    }

        
    
}
