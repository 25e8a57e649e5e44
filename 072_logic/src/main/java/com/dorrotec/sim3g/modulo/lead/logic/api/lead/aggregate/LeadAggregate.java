/*
 * Wraps one lead together with the logged-in user and a repository, and keeps its attachments and
 * history entries in maps keyed by id. The edit methods set fields on the lead, and the
 * association setters attach stubs that carry only a primary key. Adding a comment, contact,
 * attachment or creation note, and removing a known attachment, each appends a history entry that
 * is persisted at once through the repository, which receives this aggregate. Stored rows and the
 * current maps are paired in ToPersist objects. getLead records a stage change against the stored
 * version before returning the entity.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead.aggregate;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadAnexoTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadAggregate;
import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.LeadEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.FileUtils;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LeadAggregate implements ILeadAggregate {

	/**
	 * Working set of attachments, seeded from the lead's list in the constructor; a repeated id
	 * keeps the last entry. toLeadAnexo and getLeadAnexoList read from it.
	 */
	private Map<Long, LeadAnexo> anexoMap = new HashMap<>();
	/**
	 * Working set of history entries, seeded like anexoMap; adicionarHistorico adds to it and
	 * getLeadHistoricoList and toLeadHistorico read it.
	 */
	private Map<Long, LeadHistorico> historicoMap = new HashMap<>();

	private final Lead lead;
	private final Usuario usuarioLogado;
	private final LeadEntityRepository repository;
	/**
	 * True when the factory found no stored lead. getDadosIniciais then leaves the form empty, and
	 * atualizaDados stamps the creation date, time and user.
	 */
	private final boolean isNew;

	public LeadAggregate(Lead lead, Usuario usuarioLogado, LeadEntityRepository repository, boolean isNew) {

		this.lead = lead;
		this.usuarioLogado = usuarioLogado;
		this.repository = repository;
		this.isNew = isNew; 

		// A null list leaves the map empty instead of failing.
		List<LeadAnexo> leadAnexoList = lead.getLeadAnexoList();
		if(leadAnexoList != null){
			for(LeadAnexo la : leadAnexoList){
				long idLeadAnexo = la.getIdLeadAnexo();
				anexoMap.put(idLeadAnexo, la);
			}
		}
		
		List<LeadHistorico> leadHistoricoList = lead.getLeadHistoricoList();
		if(leadHistoricoList != null){
			for(LeadHistorico lh : leadHistoricoList){
				long idLeadHistorico = lh.getIdLeadHistorico();
				historicoMap.put(idLeadHistorico, lh);
			}
		}
		
	}

	/**
	 * Loads the stored lead and compares its stage key with the current stage id. If nothing is
	 * stored, either side has no stage, or the keys match, the entity is returned untouched.
	 * Otherwise an INFO history entry naming the destination stage is added, with an empty name if
	 * that stage is not found, and the repository records the move. Example: stored stage 3,
	 * current stage 5 gives one history entry and one stage-history record from 3 to 5.
	 */
	@Override
	public Lead getLead() throws Exception {
		
		Lead beforeEdit = repository.buscarLead(getIdLead());
		
		// The null check on getIdLeadEtapa() comes before longValue(), so a lead without a stage
		// cannot throw here.
		if (beforeEdit == null || beforeEdit.getLeadEtapa() == null || getIdLeadEtapa() == null || beforeEdit.getLeadEtapa().getPK() == getIdLeadEtapa().longValue()) {
			return lead;
		}
		
		LeadEtapa etapaOrigem = beforeEdit.getLeadEtapa();
		long idEtapaDestino = getIdLeadEtapa();
		LeadEtapa etapa = repository.getLeadEtapa(idEtapaDestino);
		String descricao = AppMessages.get("lead.etapa.atualizada", (etapa != null ? etapa.getDescricao() : ""));
		adicionarHistorico(descricao, ESglTipoEvento.INFO);
		repository.generateEtapaHistorico(beforeEdit, etapaOrigem, lead.getLeadEtapa());

		return lead;
	}

	@Override
	public long getIdLead() {
		return lead.getIdLead();
	}
	
	public String getNome(){
		return lead.getNome();
	}	
	
	/**
	 * Returns null when the lead has no stage, which is what getLead tests for.
	 */
	public Long getIdLeadEtapa() {
		LeadEtapa leadEtapa = lead.getLeadEtapa();
		return leadEtapa != null ? leadEtapa.getIdLeadEtapa() : null;
	}

	@Override
	public void validarDadosObrigatorios() throws ValidationException {
		((EntityValidatorTemplate) new EmptyEntityValidator()).isValid(null);
	}
	
	@Override
	public void limparAlteracoes() {
	}
	
	/**
	 * Reloads the stage and the responsible user through the repository, because the lead may hold
	 * only key stubs set by alterarLeadEtapa or alterarUsuarioResponsavel. If a lookup returns
	 * null, that field keeps whatever the LeadTO constructor set.
	 */
	@Override
	public LeadTO toLeadListagemTO() {
		LeadTO to = new LeadTO(lead);
		
		if(lead.getLeadEtapa() != null){
			LeadEtapa le = repository.getLeadEtapa(lead.getLeadEtapa().getIdLeadEtapa());
			if(le != null){
				to.setLeadEtapa(new ComboTO(le.getPK(), le.getDescricao()));
				to.setCorEtapa(le.getCor());
			}
		}
		
		if(lead.getUsuarioResponsavel() != null){
			Usuario user = repository.getUsuarioResponsavel(lead.getUsuarioResponsavel().getIdUsuario());
			if(user != null){
				to.setUsuarioResponsavel(new ComboTO(user.getPK(), user.getNome()));
				to.setIniciaisNome(StringUtil.retornaInicias(user.getNome()));
			}
		}
		
		return to;
	}
	
	@Override
	public void adicionarComentario(String comentario) {
		adicionarHistorico(comentario, ESglTipoEvento.COMMENT);
	}

	/**
	 * Each entry gets a newly generated id, the logged user, the lead's current stage, and the
	 * current date and time. It is put in historicoMap before gravarHistorico(this), so the
	 * repository sees it. Checked failures are rethrown as WSRuntimeException, which is why
	 * callers declare no exceptions.
	 */
	private void adicionarHistorico(String descricao, ESglTipoEvento sglTipoEvento) {
		try {
			long idLeadHistorico = ModelUtil.generateId(LeadHistorico.class);
			LeadHistorico lh = new LeadHistorico();
			lh.setLead(lead);
			lh.setIdLeadHistorico(idLeadHistorico);
			lh.setUsuario(usuarioLogado);
			lh.setLeadEtapa(lead.getLeadEtapa());
			lh.setData(DateUtil.newDate());
			lh.setHora(TimeUtils.newTime());
			lh.setDescricao(descricao);
			lh.setSglTipoEvento(sglTipoEvento.getSgl());
			historicoMap.put(idLeadHistorico, lh);
			
			repository.gravarHistorico(this);
			
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}	

	@Override
	public void adicionarContatoRealizado(String descricao, String contato) {
		// The separator is added only when both parts are non-empty: "call" and "phone" give "call
		// - phone", while "" and "phone" give "phone". A null argument throws
		// NullPointerException.
		String comentario = descricao + (descricao.equals("") || contato.equals("") ? "" : " - ") + contato;
		adicionarHistorico(comentario, ESglTipoEvento.CONTACT);
	}

	@Override
	public DadosIniciaisLeadTO getDadosIniciais() {
		DadosIniciaisLeadTO dilto = new DadosIniciaisLeadTO();
		LeadTO to = new LeadTO();
		
		if(!isNew){
			to.setIdLead(lead.getPK());
			to.setIdParceiro(lead.getIdParceiro());
			to.setNome(lead.getNome());
			to.setDescricao(lead.getDescricao());
			to.setNomeFantasia(lead.getNomeFantasia());
			to.setRazaoSocial(lead.getRazaoSocial());
			to.setContato(lead.getContato());
			to.setTelefone(lead.getTelefone());
			to.setSite(lead.getSite());
			to.setEmail(lead.getEmail());
			to.setLogradouro(lead.getLogradouro());
			
			if(lead.getTipoIdentificacao() != null){
				to.setTipoIdentificacao(new ComboTO(lead.getTipoIdentificacao().getPK(), lead.getTipoIdentificacao().getDescricao()));
			}
			
			if(lead.getPais() != null){
				to.setPais(new ComboTO(lead.getPais().getPK(), lead.getPais().getDescricao()));
				dilto.setUfList(repository.getEstadoList(lead.getPais().getPK()));
			}
			
			if(lead.getUnidadeFederativa() != null){
				to.setUnidadeFederativa(new ComboTO(lead.getUnidadeFederativa().getPK(), lead.getUnidadeFederativa().getDescricao()));
				dilto.setCidadeList(repository.getCidadesList(lead.getUnidadeFederativa().getPK()));
			}
			
			if(lead.getCidade() != null)
				to.setCidade(new ComboTO(lead.getCidade().getPK(), lead.getCidade().getDescricao()));

			to.setNumero(lead.getNumero());
			to.setResponsavelComercial(lead.getResponsavelComercial());
			to.setArquivoLogotipo(lead.getArquivoLogotipo());
			to.setDataCadastro(lead.getDataCadastro());
			to.setHoraCadastro(lead.getHoraCadastro());

			if(lead.getLeadEtapa() != null){
				to.setLeadEtapa(new ComboTO(lead.getLeadEtapa().getPK(), lead.getLeadEtapa().getDescricao()));
				to.setCorEtapa(lead.getLeadEtapa().getCor());
			}
				
			if(lead.getUsuario() != null)
				to.setUsuario(new ComboTO(lead.getUsuario().getPK(), lead.getUsuario().getNome()));

			if(lead.getUsuarioResponsavel() != null)
				to.setUsuarioResponsavel(new ComboTO(lead.getUsuarioResponsavel().getPK(), lead.getUsuarioResponsavel().getNome()));

			to.setIdnAtivo(lead.getIdnAtivo());
			to.setIdnPessoaFisica(lead.getIdnPessoaFisica());
			to.setDocumentoIdentificacao(lead.getDocumentoIdentificacao());
		}
		
		dilto.setLeadTO(to);
		dilto.setPaisList(repository.getPaisList());
		dilto.setUsuarioResponsavelList(repository.getUsuarioResponsavelList());
		dilto.setLeadEtapaList(repository.getLeadEtapaList());
		
		return dilto;
	}

	@Override
	public ToPersist<LeadAnexo> toLeadAnexo(List<LeadAnexo> anteriores) {
		// Hands the previously stored list together with the current map to ToPersist.
		return new ToPersist<LeadAnexo>(anteriores, anexoMap);
	}

	@Override
	public ToPersist<LeadHistorico> toLeadHistorico(List<LeadHistorico> anteriores) {
		return new ToPersist<LeadHistorico>(anteriores, historicoMap);
	}

	@Override
	public void alterarPais(Long idSelected) {
		// A non-null id becomes a Pais stub with only the key set, and null clears the country.
		// The other alterar methods follow the same pattern, so descriptions on these stubs are
		// not loaded.
		if(idSelected != null){
			Pais pais = new Pais();
			pais.setPK(idSelected);
			lead.setPais(pais);
		}else{
			lead.setPais(null);
		}
	}

	@Override
	public void alterarEstado(Long idSelected) {
		if(idSelected != null){
			UnidadeFederativa uf = new UnidadeFederativa();
			uf.setPK(idSelected);
			lead.setUnidadeFederativa(uf);
		}else{
			lead.setUnidadeFederativa(null);
		}
	}

	@Override
	public void alterarCidade(Long idSelected) {
		if(idSelected != null){
			Cidade cid = new Cidade();
			cid.setPK(idSelected);
			lead.setCidade(cid);
		}else{
			lead.setCidade(null);
		}
	}

	@Override
	public void alterarUsuarioResponsavel(Long idSelected) {
		if(idSelected != null){
			Usuario usu = new Usuario();
			usu.setPK(idSelected);
			lead.setUsuarioResponsavel(usu);
		}else{
			lead.setUsuarioResponsavel(null);
		}
	}

	@Override
	public void alterarLeadEtapa(Long idSelected) {
		if(idSelected != null){
			LeadEtapa le = new LeadEtapa();
			le.setPK(idSelected);
			lead.setLeadEtapa(le);
		}else{
			lead.setLeadEtapa(null);
		}
	}

	

	/**
	 * Order follows HashMap iteration, not insertion or date.
	 */
	@Override
	public List<LeadHistoricoTO> getLeadHistoricoList() {
		List<LeadHistoricoTO> retorno = new ArrayList<>();
		
		Collection<LeadHistorico> values = historicoMap.values();
		for(LeadHistorico lh : values){
			LeadHistoricoTO to = new LeadHistoricoTO(lh);
			retorno.add(to);
		}
		
		return retorno;
	}

	@Override
	public LeadAnexoTO adicionarAnexo(File file) throws Exception {
		try {
			long idLeadAnexo = ModelUtil.generateId(LeadAnexo.class);
			String nomeArquivo = file.getName();
			byte[] arquivo = FileUtils.getFileBytes(file);
			String readableFileSize = FileUtils.getReadableFileSize(file.length());

			Date data = DateUtil.newDate();
			String hora = TimeUtils.newTimeComSegundos();

			LeadAnexo la = new LeadAnexo();
			la.setIdLeadAnexo(idLeadAnexo);
			la.setLead(lead);
			la.setUsuario(usuarioLogado);
			la.setNome(nomeArquivo);
			la.setAnexo(arquivo);
			la.setData(data);
			la.setHora(hora);

			// The entity already holds the plain file name. Only the history text and the returned
			// TO get the size suffix in parentheses.
			nomeArquivo = nomeArquivo + " (" + readableFileSize + ")";

			anexoMap.put(idLeadAnexo, la);
			repository.gravarAnexo(this);
			
			adicionarHistorico(nomeArquivo, ESglTipoEvento.ATTACHMENT);

			LeadAnexoTO to = new LeadAnexoTO.Builder().idLeadAnexo(idLeadAnexo).arquivo(arquivo).descricao(nomeArquivo).build();
			return to;
		} catch (IOException e) {
			throw new WSException(e);
		}
	}
	
	@Override
	public List<LeadAnexoTO> getLeadAnexoList() {
		List<LeadAnexoTO> retorno = new ArrayList<>();
		
		Collection<LeadAnexo> values = anexoMap.values();
		for(LeadAnexo oa : values){
			LeadAnexoTO to = new LeadAnexoTO(oa);
			retorno.add(to);
		}
		
		return retorno;
	}

	@Override
	public void removerAnexosSelecionados(Set<Long> idsAnexosSelecionados) {
		for (Long idLeadAnexo : idsAnexosSelecionados) {
			LeadAnexo removed = anexoMap.remove(idLeadAnexo);
			if(removed != null){
				String descricao = AppMessages.get("standard.cliente.oportunidade.anexo.removido", removed.getNome());
				adicionarHistorico(descricao, ESglTipoEvento.ATTACHMENT);
			}
		}
	}

	/**
	 * Copies only scalar form fields. Country, state, city, stage and responsible user change only
	 * through the alterar methods. Creation data is set only for a new lead.
	 */
	@Override
	public Lead atualizaDados(LeadTO to) {
		lead.setIdnAtivo(to.getIdnAtivo());
		lead.setIdnPessoaFisica(to.getIdnPessoaFisica());
		lead.setNome(to.getNome());
		lead.setDescricao(to.getDescricao());
		lead.setNomeFantasia(to.getNomeFantasia());
		lead.setRazaoSocial(to.getRazaoSocial());
		lead.setContato(to.getContato());
		lead.setTelefone(to.getTelefone());
		lead.setSite(to.getSite());
		lead.setEmail(to.getEmail());
		lead.setResponsavelComercial(to.getResponsavelComercial());
		lead.setLogradouro(to.getLogradouro());
		lead.setNumero(to.getNumero());
		lead.setDocumentoIdentificacao(to.getDocumentoIdentificacao());
		lead.setIdnExportadoERP(to.getIdnExportadoERP());
		
		if (isNew) {
			lead.setDataCadastro(DateUtil.newDate());
			lead.setHoraCadastro(TimeUtils.newTime());
			lead.setUsuario(usuarioLogado);
		}
		return lead;
	}

	@Override
	public ComboTO getUsuarioLogadoComboTO() {
		return usuarioLogado != null ? new ComboTO(usuarioLogado.getIdUsuario(), usuarioLogado.getNome()) : null;
	}

	@Override
	public void gerarHistoricoNovoLead() {
		String descricao = AppMessages.get("lead.criado");
		adicionarHistorico(descricao, ESglTipoEvento.INFO);
	}

	@Override
	public byte[] getLogoLead() {
		return lead.getArquivoLogotipo();
	}

	@Override
	public void alterarLogo(byte[] img) {
		lead.setArquivoLogotipo(img);
	}
	
	@Override
	public boolean isLeadConvertido() throws Exception {
		Lead lead = repository.buscarLead(getIdLead());
		return lead != null && lead.getIdParceiro() != 0;
	}
}
