/*
 * Holds one contact person and converts it between three forms: the DadosCadastroTO field bundle
 * (read by toContatoEntity, written by toDadosCadastro), this entity, and the ContatoPessoa
 * persistence model (filled by toContatoPessoa). Phones and emails live in integer-keyed maps, and
 * supplementary documents in a map keyed by each document's chave. adicionaTelefone and
 * adicionaEmail clear the default flag on existing entries when the new entry is a default, so
 * getTelefone and getEmail find that entry. The maps must be set, through the full constructor or
 * the setters, before any method that reads them, because the no-argument constructor leaves them
 * null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.DocumentoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.model.TipoIdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.model.TipoIdentificacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.querybuilder.TipoIdentificacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipotelefone.TipoTelefoneQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContatoEntity implements IEntity<ContatoEntity>{

	protected Identity<ClienteEntity> cliente;
	/**
	 * Export flag that toContatoPessoa copies into ContatoPessoa; no method here changes it except
	 * its setter.
	 */
	protected byte idnExportadoErp;
	protected Identity<LocalAggregate> local;


	/**
	 * Active flag; it is 1 after the no-argument constructor, and toContatoEntity keeps the
	 * current value when the form sends null.
	 */
	protected byte idnAtivo;
	protected long pk;
	protected String nome;
	protected String documentoIdentificacao;
	protected Date dataNascimento;
	protected String departamento;
	protected String cargo;
	protected Identity<TipoContatoEntity> tipoContato;
	/**
	 * Phones keyed by an integer chave; getProximaChaveTelefone gives the next free key, and an
	 * entry whose idnPadrao is 1 is the default.
	 */
	protected Map<Integer,TelefoneVO> telefones;
	protected Map<Integer,EmailVO> emails;
	protected String observacao;
	protected Identity<IdentificacaoEntity> identificacao;
	/**
	 * Supplementary documents keyed by DocumentoIdentificacaoVO.getChave(); toContatoPessoa is the
	 * only method here that tolerates this map being null.
	 */
	protected Map<String,DocumentoIdentificacaoVO> documentosComplementares;


	/**
	 * Sets only idnAtivo, so telefones, emails and documentosComplementares stay null until a
	 * setter assigns them.
	 */
	protected ContatoEntity(){
		this.idnAtivo = 1;
	}

	
	/**
	 * Stores the given map references directly, so later changes made through this entity are
	 * visible to the caller's maps; cliente, local and idnExportadoErp keep their defaults of
	 * null, null and 0.
	 */
	public ContatoEntity(long pk,String nome,byte idnAtivo,String documentoIdentificacao,Date dataNascimento,String departamento,String cargo,Identity<TipoContatoEntity> tipoContato,Map<Integer,TelefoneVO> telefone,Map<Integer,EmailVO> emails,String observacao,Identity<IdentificacaoEntity> identificacao,Map<String,DocumentoIdentificacaoVO> documentosComplementares){
		this.pk = pk;
		this.nome = nome;
		this.idnAtivo = idnAtivo;
		this.documentoIdentificacao = documentoIdentificacao;
		this.dataNascimento = dataNascimento;
		this.departamento = departamento;
		this.cargo = cargo;
		this.tipoContato = tipoContato;
		this.telefones = telefone;
		this.emails = emails;
		this.observacao = observacao;
		this.identificacao = identificacao;
		this.documentosComplementares = documentosComplementares;
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}

	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}
	
	
	public Map<String, DocumentoIdentificacaoVO> getDocumentosComplementares() {
		return documentosComplementares;
	}

	public void setDocumentosComplementares(
			Map<String, DocumentoIdentificacaoVO> documentosComplementares) {
		this.documentosComplementares = documentosComplementares;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public Identity<TipoContatoEntity> getTipoContato() {
		return tipoContato;
	}

	public void setTipoContato(Identity<TipoContatoEntity> tipoContato) {
		this.tipoContato = tipoContato;
	}


	public Identity<IdentificacaoEntity> getIdentificacao() {
		return identificacao;
	}
	
	
	public void setCliente(Identity<ClienteEntity> cliente) {
		this.cliente = cliente;
	}

	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}
	
	

	public void setLocal(Identity<LocalAggregate> local) {
		this.local = local;
	}

	public Identity<LocalAggregate> getLocal() {
		return local;
	}
	

	public void setIdentificacao(Identity<IdentificacaoEntity> identificacao) {
		this.identificacao = identificacao;
	}

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}
	
	
	/**
	 * Walks the map in its iteration order and returns the first phone flagged idnPadrao 1, with
	 * its map key written into the TO's chave as a string; returns null when no entry is flagged
	 * or the map is empty.
	 */
	public TelefoneTO getTelefone() {
		for(Integer chave:this.telefones.keySet()){
			TelefoneVO vo = this.telefones.get(chave);
			if(vo.getIdnPadrao()==1){
				TelefoneTO telefoneTO = vo.getTelefoneTO();
				telefoneTO.setChave(chave.toString());
				return telefoneTO;
			}
		}
		return null;
	}
	
	/**
	 * Returns null when the key is absent.
	 */
	public TelefoneVO getTelefone(Integer chave) {
		if(this.telefones.containsKey(chave))
			return this.telefones.get(chave);
		return null;
	}

	public Map<Integer, TelefoneVO> getTelefones() {
		return this.telefones;
	}
	
	
	public EmailVO getEmail(Integer chave) {
		return this.emails.get(chave);
	}
	
	public Map<Integer, EmailVO> getEmails() {
		return this.emails;
	}
	
	
	/**
	 * Starts at 0, so an empty set or a set holding only negative keys gives 0; keys {1, 4, 2}
	 * give 4.
	 */
	private Integer getMaiorChave(Set<Integer> lista){
		Integer maiorChave = 0;
		for (Integer chave : lista) {
			if(maiorChave < chave)
				maiorChave = chave;
		}
		return maiorChave;
	}

	/**
	 * One more than the largest key: keys {1, 4, 2} give 5, and an empty map gives 1.
	 */
	public Integer getProximaChaveTelefone() {
		return getMaiorChave(this.telefones.keySet())+1;
	}
	
	public Integer getProximaChaveEmail() {
		return getMaiorChave(this.emails.keySet())+1;
	}

	public void setTelefone(Map<Integer, TelefoneVO> telefone) {
		this.telefones = telefone;
	}
	

	/**
	 * Same lookup as getTelefone: the first email flagged idnPadrao 1, with its key copied into
	 * chave, or null when none is flagged.
	 */
	public EmailTO getEmail() {
		for(Integer chave:this.emails.keySet()){
			EmailVO vo = this.emails.get(chave);
			if(vo.getIdnPadrao()==1){
				EmailTO emailTO = vo.getEmailTO();
				emailTO.setChave(chave.toString());
				return emailTO;
			}
		}
		return null;
	}
	
	/**
	 * Builds one ComboTO per email from its PK, its address and whether it is the default, in the
	 * map's iteration order.
	 */
	public List<ComboTO> getEmailsComboTO(){
		List<ComboTO> lista = new ArrayList<ComboTO>(0);
		for(Integer chave : this.emails.keySet()){
			EmailVO vo = this.emails.get(chave);
			lista.add(new ComboTO(vo.getPK(),vo.getEmail(),vo.getIdnPadrao()==1));
		}
		return lista;
	}
	
	/**
	 * Same as getEmailsComboTO, using the phone number as the label.
	 */
	public List<ComboTO> getTelefonesComboTO(){
		List<ComboTO> lista = new ArrayList<ComboTO>(0);
		for(Integer chave : this.telefones.keySet()){
			TelefoneVO vo = this.telefones.get(chave);
			lista.add(new ComboTO(vo.getPK(),vo.getTelefone(),vo.getIdnPadrao()==1));
		}
		return lista;
	}

	public void setEmail(Map<Integer, EmailVO> emails) {
		this.emails = emails;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	@Override
	public Identity<ContatoEntity> getId() {
		// Identity is derived from pk alone, so entities with equal pk yield equal-valued
		// identities.
		return Identity.createFrom(this.pk);
	}
	
	/**
	 * If a document with the same chave is already stored, a new VO is built that keeps the old pk
	 * with the incoming values, so an update keeps its database identity; otherwise the incoming
	 * VO is stored as is.
	 */
	public void adicionaAlteraDocumento(DocumentoIdentificacaoVO vo){
		Validate.notNull(vo, "Documento nao pode ser nulo");
		DocumentoIdentificacaoVO antigo = getDocumento(vo.getChave());
		if(antigo != null){
			DocumentoIdentificacaoVO novoDocumento = new DocumentoIdentificacaoVO(antigo.getPk(), vo.getTipoIdentificacao(), vo.getContatoPessoa(), vo.getDocumento(), vo.getSglDocumento());
			this.documentosComplementares.put(novoDocumento.getChave(), novoDocumento);
		}else{
			this.documentosComplementares.put(vo.getChave(), vo);
		}
	}
	
	/**
	 * Throws LogicException when no document is stored under the VO's chave; callers such as
	 * toContatoEntity check getDocumento first.
	 */
	public void removeDocumento(DocumentoIdentificacaoVO vo) throws LogicException{
		if(!this.documentosComplementares.containsKey(vo.getChave())){
			throw new LogicException("Documento não encontrado para remover");
		}
		this.documentosComplementares.remove(vo.getChave());
	}
	
	public DocumentoIdentificacaoVO getDocumento(String chave) {
		return this.documentosComplementares.get(chave);
	}
	
	public Collection<DocumentoIdentificacaoVO> getDocumentos(){
		return this.documentosComplementares.values();
	}

	/**
	 * When the new phone is a default, each existing default is replaced by a copy with idnPadrao
	 * 0 before the insert. Example: keys 1 (default) and 2, adding key 3 as default leaves 1 and 2
	 * non-default and 3 default. Putting under an existing key replaces that entry.
	 */
	public void adicionaTelefone(Integer chave,TelefoneVO vo){
		Validate.notNull(vo, "Contato Telefone pode ser nulo");
		if(vo.getIdnPadrao()==1){
			//seta os demais novos tipos como não principal
			for(Integer key : this.telefones.keySet()){
				TelefoneVO voExistente = this.telefones.get(key);
				if(voExistente.getIdnPadrao()==1){
					// alteraIdnPadrao returns a VO that is stored back under the same key; that
					// put replaces an existing key, so the map's structure does not change during
					// iteration.
					voExistente = voExistente.alteraIdnPadrao((byte)0);
					this.telefones.put(key, voExistente);
				}
			}
		}
		this.telefones.put(chave, vo);
	}

	/**
	 * Throws LogicException for a key that is not present rather than ignoring it.
	 */
	public void removeTelefone(Integer chave) throws LogicException{
		if(!this.telefones.containsKey(chave)){
			throw new LogicException("Telefone não encontrado para ser removido");
		}
		this.telefones.remove(chave);
	}

	/**
	 * Same default-clearing rule as adicionaTelefone, applied to emails.
	 */
	public void adicionaEmail(Integer chave,EmailVO vo){
		Validate.notNull(vo, "Contato Telefone pode ser nulo");
		if(vo.getIdnPadrao()==1){
			//seta os demais novos tipos como não principal
			for(Integer key : this.emails.keySet()){
				EmailVO voExistente = this.emails.get(key);
				if(voExistente.getIdnPadrao()==1){
					voExistente = voExistente.alteraIdnPadrao((byte)0);
					this.emails.put(key, voExistente);
				}
			}
		}
		this.emails.put(chave, vo);
	}

	/**
	 * Throws LogicException for a key that is not present.
	 */
	public void removeEmail(Integer chave) throws LogicException{
		if(!this.emails.containsKey(chave)){
			throw new LogicException("Email não encontrado para ser removido");
		}
		this.emails.remove(chave);
	}

	/**
	 * Reads the "contatopessoa" fields from the form into this entity; each value is cast to its
	 * field's type, so a value of another type raises ClassCastException. Phones and emails are
	 * not read here.
	 */
	public void toContatoEntity(DadosCadastroTO dados) throws Exception{
		String entidade = "contatopessoa";
		this.nome = (String)dados.getDado(entidade, "nome").getValue();
		// Only a non-null form value overwrites idnAtivo, so the current value, 1 for a new
		// entity, survives an empty field.
		if(dados.getDado(entidade, "idnativo").getValue()!=null){
			this.idnAtivo = (Byte)dados.getDado(entidade, "idnativo").getValue();
		}
		this.documentoIdentificacao = (String)dados.getDado(entidade, "documentoidentificacao").getValue();
		this.dataNascimento = (Date)dados.getDado(entidade, "datanascimento").getValue();
		this.departamento = (String)dados.getDado(entidade, "departamento").getValue();
		this.cargo = (String)dados.getDado(entidade, "cargo").getValue();
		String idTipoContato = (String)dados.getDado(entidade, "tipocontato").getValue();
		// A null value and the strings "null" and "0" all mean no contact type, so tipoContato is
		// cleared.
		if(idTipoContato!=null && !idTipoContato.equals("null") && !idTipoContato.equals("0")){
			this.tipoContato = Identity.createFrom(idTipoContato);
		}else{
			this.tipoContato = null;
		}
		this.observacao = (String)dados.getDado(entidade, "observacao").getValue();
		
		// Each visible field of entity "tipoidentificacao_contatopessoa" is a document whose field
		// name is the identification type's sigla; hidden fields leave stored documents untouched.
		for(CamposTO campo : dados.getDados()){
			if(campo.getNomeEntidade().equals("tipoidentificacao_contatopessoa") && campo.isVisivel()){
				TipoIdentificacaoEntityRepository repository = new TipoIdentificacaoEntityRepository();
				TipoIdentificacaoQueryBuilder tQuery = new TipoIdentificacaoQueryBuilder();
				tQuery.sigla(campo.getNomeCampo());
				tQuery.entidade(entidade);
				
				TipoIdentificacaoEntity entity = repository.getEntity(tQuery);
				// A field whose sigla matches no identification type for "contatopessoa" is
				// skipped.
				if(entity!=null){
					Identity<TipoIdentificacaoEntity> identity = entity.getId();
					String documento = (String)campo.getValue();
					DocumentoIdentificacaoVO vo = new DocumentoIdentificacaoVO(identity, documento, entity.getSigla());
					// A value that is blank after trimming counts as empty and removes the
					// document instead of storing it.
					if(documento!=null && documento.trim().length()>0){
						adicionaAlteraDocumento(vo);
					}else{
						// The presence check keeps removeDocumento from throwing when the document
						// was never stored.
						if(getDocumento(vo.getChave())!=null){
							removeDocumento(vo);
						}
					}
				}
			}
		}
	}


	/**
	 * Writes this entity back into the form's "contatopessoa" fields, the reverse of
	 * toContatoEntity.
	 */
	public void toDadosCadastro(DadosCadastroTO dados)throws Exception{
		String entidade = "contatopessoa";
		dados.alteraValue(entidade, "nome",this.nome);
		dados.alteraValue(entidade, "idnativo",this.idnAtivo);
		dados.alteraValue(entidade, "documentoidentificacao",this.documentoIdentificacao);
		dados.alteraValue(entidade, "datanascimento",this.dataNascimento);
		dados.alteraValue(entidade, "departamento",this.departamento);
		dados.alteraValue(entidade, "cargo",this.cargo);
		// When tipoContato is null the form's tipocontato field is left as it was, not cleared.
		if(this.tipoContato!=null){
			dados.alteraValue(entidade, "tipocontato",this.tipoContato.toString());
		}
		// Writes the default phone TO, or null when no phone is flagged as default; the email on
		// the next line follows the same rule.
		dados.alteraValue(entidade, "telefone", getTelefone());
		dados.alteraValue(entidade, "email", getEmail());
		dados.alteraValue(entidade, "observacao",this.observacao);
		
		dados.alteraValue(entidade, "parceiro",this.cliente);
		dados.alteraValue(entidade, "local",this.local);
		
		//salva os documentos complementares
		TipoIdentificacaoEntityRepository repository = new TipoIdentificacaoEntityRepository();
		// Each document is written to the field named by its type's sigla, the same naming that
		// toContatoEntity uses to read it back; this requires the map to be non-null.
		for(DocumentoIdentificacaoVO vo:this.documentosComplementares.values()){
			dados.alteraValue("tipoidentificacao_contatopessoa", repository.get(vo.getTipoIdentificacao()).getSigla(), vo.getDocumento());
		}
		
		
	}


	/**
	 * Copies this entity into a ContatoPessoa and rebuilds its phone, email and identification
	 * lists from the maps, stamping dataAtualizacao with the current date.
	 */
	public void toContatoPessoa(ContatoPessoa contato) {
		contato.setPK(this.pk);
		contato.setNome(this.nome);
		contato.setIdnAtivo(this.idnAtivo);
		contato.setDocumentoIdentificacao(this.documentoIdentificacao);
		contato.setDataNascimento(this.dataNascimento);
		contato.setDepartamento(this.departamento);
		contato.setCargo(this.cargo);
		contato.setTipoContato(ModelUtil.fromIdentity(this.tipoContato,TipoContato.class));
		contato.setObservacao(this.observacao);
		// The identificacao field is stored on the model as its TipoIdentificacao.
		contato.setTipoIdentificacao(ModelUtil.fromIdentity(this.identificacao,TipoIdentificacao.class));
		contato.setDataAtualizacao(DateUtil.newDate());
		// parceiro is set only when cliente is non-null, so a parceiro already on the model is
		// otherwise kept, whereas local is explicitly nulled below.
		if(this.cliente!=null){
			contato.setParceiro(ModelUtil.fromIdentity(this.cliente, Parceiro.class));
		}
		
		if(this.local!=null){
			contato.setLocal(ModelUtil.fromIdentity(this.local, Local.class));
		}else{
			contato.setLocal(null);
		}

		List<ContatoPessoaTelefone> cptList = new ArrayList<ContatoPessoaTelefone>(0);
		for(TelefoneVO vo:this.telefones.values()){
			// Phones with an empty number are left out of the list.
			if(!StringUtil.isEmpty(vo.getTelefone())){
				ContatoPessoaTelefone telefone = new ContatoPessoaTelefone();
				vo.toContatoPessoaTelefone(telefone);
				// A missing type or a type with PK 0 counts as unset and is replaced by the type
				// flagged idnPadrao 1.
				if(telefone.getTipoTelefone()==null || telefone.getTipoTelefone().getPK()==0){
					// If the default type lookup throws, the error is logged and the phone is
					// still added without a type.
					try{
						TipoTelefone tipoTelefone = (TipoTelefone) TipoTelefoneQueryBuilder.and().idnPadrao((byte) 1).getUniqueResult(false, true,false);
						telefone.setTipoTelefone(tipoTelefone);
					}catch(Exception e){
						//qnd não tem tipo de telefone, mesmo assim deixa salvar o registro
						Log.getLogger(this.getClass()).error("Não encontrou Tipo de Telefone padrão");
					}
				}
				cptList.add(telefone);
			}
		}
		contato.setContatoPessoaTelefoneList(cptList);

		List<ContatoPessoaEmail> cpeList = new ArrayList<ContatoPessoaEmail>(0);
		for(EmailVO vo:this.emails.values()){
			// Emails with an empty address are left out of the list.
			if(!StringUtil.isEmpty(vo.getEmail())){
				ContatoPessoaEmail email = new ContatoPessoaEmail();
				vo.toContatoPessoaEmail(email);
				cpeList.add(email);
			}
		}
		contato.setContatoPessoaEmailList(cpeList);
		
		List<ContatoIdentificacao> identificacoes = new ArrayList<ContatoIdentificacao>(0);
		if(this.documentosComplementares!=null){
			// Each document becomes a ContatoIdentificacao that keeps the VO's pk and points back
			// to this contato; a null map yields an empty list.
			for(DocumentoIdentificacaoVO vo:this.documentosComplementares.values()){
				ContatoIdentificacao identificacao = new ContatoIdentificacao();
				identificacao.setPK(vo.getPk());
				identificacao.setContatoPessoa(contato);
				identificacao.setDocumentoIdentificacao(vo.getDocumento());
				identificacao.setTipoIdentificacao(ModelUtil.fromIdentity(vo.getTipoIdentificacao(), TipoIdentificacao.class));
				identificacoes.add(identificacao);
			}
		}
		contato.setContatoIdentificacaoList(identificacoes);
		contato.setIdnExportadoERP(getIdnExportadoErp());
	}



}
