/*
 * Holds one location record in memory: scalar fields, keyed maps of child items (references,
 * contacts, phones, emails, types, typologies, regions, segments, branches, professionals,
 * documents and branch distances), and components that handle commissions, price tables, payment
 * conditions and billing types. Data comes in through the package-private constructor or through
 * toLocalAggregate, which reads the form fields of entity "local" from a DadosCadastroTO. Data
 * goes out through toLocal, which fills a persistent Local and rebuilds its child lists, and
 * through toDadosCadastro, which writes the values back into the form. The map getters return the
 * live maps, so changes made by callers and changes made by the add and remove methods act on the
 * same state. A pk of zero is treated as a record not yet stored.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.IComissaoLocalComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalCondicaoPagamentoComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTabelaPrecoComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.DocumentoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.model.TipoIdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.model.TipoIdentificacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.querybuilder.TipoIdentificacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * getId builds a new Identity from pk on every call, so the identity always follows the current pk
 * and is never cached.
 */
public class LocalAggregate implements IEntity<LocalAggregate> {

	/**
	 * May be null. When set, adicionaComissao writes its string form onto each commission as the
	 * client key.
	 */
	Identity<ClienteEntity> cliente; //identity
	/**
	 * Set through setUsuario, which may also add this user as the first professional.
	 */
	Identity<UsuarioEntity> usuario; //identity
	/**
	 * Zero marks a record not yet stored. toDadosCadastro, retornaInscricao, getInscricaoEstadual
	 * and adicionaContato each branch on this.
	 */
	long pk;
	String descricao;
	String documentoIdentificacao;
	String textoPesquisa;
	String observacao;
	Identity<IdentificacaoEntity> tipoIdentificacao; //identity
	LocalizacaoVO localizacaoVO;
	boolean isAtivo;
	/**
	 * The caller chooses the keys of this map and the next three. getPromixaChaveReferencia and
	 * the getProximaChave* methods return the largest key plus one.
	 */
	Map<Integer, ReferenciaEntity> referencias;
	Map<Integer, ContatoEntity> contatos;
	Map<Integer, TelefoneVO> telefones;
	Map<Integer, EmailVO> emails;
	/**
	 * Keyed by the entity id cast to int, the same key that getTipoLocal and removeTipoLocal use.
	 * tipologias, regioes and segmentos follow the same scheme.
	 */
	Map<Integer, TipoLocalEntity> tipoLocais;
	Map<Integer, TipologiaEntity> tipologias;
	/**
	 * Keyed by DocumentoIdentificacaoVO.getChave(). adicionaAlteraDocumento relies on this key to
	 * detect an existing document.
	 */
	Map<String, DocumentoIdentificacaoVO> documentosComplementares;
	/**
	 * Keyed by the branch identity's toString(), the same string key as filiais. This lets toLocal
	 * and toDadosCadastro pair each branch with its distance.
	 */
	Map<String, DistanciaFilialVO> distanciaFilial;
	Map<String, FilialEntity> filiais;
	/**
	 * Keyed by the identity's long value, so adding the same professional twice keeps a single
	 * entry.
	 */
	Map<Long, Identity<UsuarioEntity>> profissionais;
	/**
	 * getComissao, getComissoes and adicionaComissao each check this for null before use.
	 */
	IComissaoLocalComponente comissoes;
	BigDecimal diasLimiteCondPagamento;
	BigDecimal percentualContrato;
	BigDecimal valorMinimoPedido;
	ILocalTabelaPrecoComponente tabelasPreco;
	ILocalCondicaoPagamentoComponente condicoesPagamento;
	ILocalTipoCobrancaComponente tiposCobranca;
	LocalAreaEntity localArea;
	private Identity<UsuarioEntity> usuarioGerador;
	BigDecimal precoBase;
	BigDecimal limitesugerido;
	Map<Integer, SegmentoEntity> segmentos;

	boolean isExportadoERP;
	
	Map<Integer, RegiaoEntity> regioes;

	/**
	 * Stores every argument as given. The maps and components are kept by reference, so the caller
	 * and this aggregate share them afterwards.
	 */
	LocalAggregate(long pk, String descricao, String documentoIdentificacao, String textoPesquisa, String observacao,
			Identity<IdentificacaoEntity> tipoIdentificacao2, LocalizacaoVO aLocalizacaoVO, boolean isAtivo,
			Map<Integer, ReferenciaEntity> referencias, Map<Integer, ContatoEntity> contatos,
			Map<Integer, TelefoneVO> telefones, Map<Integer, EmailVO> emails,
			Map<Integer, TipoLocalEntity> tipoLocais, Map<Integer, TipologiaEntity> tipologias,
			Map<String, DocumentoIdentificacaoVO> documentosComplementares,
			Map<String, DistanciaFilialVO> distanciaFilial, Map<String, FilialEntity> filiais,
			Map<Long, Identity<UsuarioEntity>> profissionais, IComissaoLocalComponente comissoes,
			BigDecimal diasLimiteCondPagamento, BigDecimal percentualContrato, BigDecimal valorMinimoPedido,
			ILocalTabelaPrecoComponente tabelasPreco, ILocalCondicaoPagamentoComponente condicoesPagamento,
			ILocalTipoCobrancaComponente tiposCobranca, LocalAreaEntity localArea,
			Identity<UsuarioEntity> usuarioGerador, BigDecimal precoBase, BigDecimal limitesugerido,
			Map<Integer, SegmentoEntity> segmentos, boolean isExportadoERP,
			Map<Integer, RegiaoEntity> regioes) {
		
		this.pk = pk;
		this.descricao = descricao;
		this.documentoIdentificacao = documentoIdentificacao;
		this.textoPesquisa = textoPesquisa;
		this.observacao = observacao;
		this.tipoIdentificacao = tipoIdentificacao2;
		this.localizacaoVO = aLocalizacaoVO;
		this.isAtivo = isAtivo;
		this.referencias = referencias;
		this.contatos = contatos;
		this.telefones = telefones;
		this.emails = emails;
		this.tipoLocais = tipoLocais;
		this.tipologias = tipologias;
		this.documentosComplementares = documentosComplementares;
		this.distanciaFilial = distanciaFilial;
		this.filiais = filiais;
		this.profissionais = profissionais;
		this.comissoes = comissoes;
		this.diasLimiteCondPagamento = diasLimiteCondPagamento;
		this.percentualContrato = percentualContrato;
		this.valorMinimoPedido = valorMinimoPedido;
		this.tabelasPreco = tabelasPreco;
		this.condicoesPagamento = condicoesPagamento;
		this.tiposCobranca = tiposCobranca;
		this.localArea = localArea;
		this.usuarioGerador = usuarioGerador;
		this.precoBase = precoBase;
		this.limitesugerido = limitesugerido;
		this.segmentos = segmentos;
		this.isExportadoERP = isExportadoERP;
		this.regioes =  regioes;
	}
	
	/**
	 * Leaves every field at its Java default. The maps and localizacaoVO are then null and must be
	 * assigned before any method that reads them is called.
	 */
	protected LocalAggregate() {
	}
	
	
	public LocalAreaEntity getLocalArea() {
		return localArea;
	}

	@Override
	public Identity<LocalAggregate> getId() {
		// A fresh Identity is built each time, so two calls return distinct objects with the same
		// value.
		return new Identity<LocalAggregate>(this.pk);
		}

	@Override
	public String toString() {
		// Returns the description unchanged, which may be null.
		return this.descricao;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public BigDecimal getPrecoBase() {
		return this.precoBase;
	}

	public BigDecimal getDiasLimiteCondPagamento() {
		return this.diasLimiteCondPagamento;
	}

	public BigDecimal getPercentualContrato() {
		return this.percentualContrato;
	}

	public BigDecimal getValorMinimoPedido() {
		return this.valorMinimoPedido;
	}

	public String getDocumentoIdentificacao() {
		return this.documentoIdentificacao;
	}

	public String getTextoPesquisa() {
		return this.textoPesquisa;
	}

	public BigDecimal getLimitesugerido() {
		return this.limitesugerido;
	}

	public Identity<IdentificacaoEntity> getTipoIdentificacao() {
		return tipoIdentificacao;
	}

	public void setTipoIdentificacao(Identity<IdentificacaoEntity> tipoIdentificacao) {
		this.tipoIdentificacao = tipoIdentificacao;
	}

	public void setLocalizacao(LocalizacaoVO aLocalizaacoVO) {
		this.localizacaoVO = aLocalizaacoVO;
	}

	public LocalizacaoVO getLocalizacao() {
		return localizacaoVO;
	}

	public boolean isAtivo() {
		return this.isAtivo;
	}

	
	
	/**
	 * Walks the phones in the map's key order and returns the first one whose idnPadrao is 1.
	 * Before returning it, sets the TO's chave to that map key so callers can address the entry
	 * later. Returns null when no phone is marked as default.
	 */
	public TelefoneTO getTelefone() {
		for (Integer chave : telefones.keySet()) {
			TelefoneVO vo = telefones.get(chave);
			if (vo.getIdnPadrao() == 1){
				TelefoneTO telefoneTO = vo.getTelefoneTO();
				telefoneTO.setChave(chave.toString());
				return telefoneTO;
			}
		}
		return null;
	}		

	/**
	 * Same search as getTelefone, applied to emails: the first entry with idnPadrao 1, its chave
	 * set to the map key, or null when none is marked.
	 */
	public EmailTO  getEmail() {
		for (Integer chave : emails.keySet()) {
			EmailVO vo = emails.get(chave);
			
			if (vo.getIdnPadrao() == 1){
				EmailTO emailTO = vo.getEmailTO();
				emailTO.setChave(chave.toString());
				return emailTO;
			}
		}
		return null;
	}		


	/**
	 * Copies the values into a new list. Adding to or removing from the list does not change the
	 * map.
	 */
	public List<TipologiaEntity> getTipologias() {
		return new ArrayList<TipologiaEntity>(tipologias.values());
	}

	public List<RegiaoEntity> getRegioes() {
		return new ArrayList<RegiaoEntity>(regioes.values());
	}
	
	public List<SegmentoEntity> getSegmentos() {
		return new ArrayList<SegmentoEntity>(segmentos.values());
	}
	
	public Map<String, FilialEntity> getFiliais() {
		return this.filiais;
	}
	
	public Identity<UsuarioEntity> getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Identity<UsuarioEntity> usuario) {
		// Only when the professionals map exists and is still empty is this user added as a
		// professional, before it is stored as the user. Once any professional is present, the map
		// is left as it is.
		if (profissionais != null && profissionais.size() == 0) adicionarProfissional(usuario);
		this.usuario = usuario;
	}
	
	public Identity<ClienteEntity> getCliente() {
		return this.cliente;
	}
	
	public void setCliente(Identity<ClienteEntity> cliente) {
		this.cliente = cliente;
	} 

	/**
	 * Starts at 0, so an empty set returns 0 and negative keys never win. Example: for {3, 7, 5}
	 * it returns 7, and the next key is 8.
	 */
	private Integer getMaiorChave(Set<Integer> set) {
		Integer maiorChave = 0;
		for (Integer i : set) {
			if (maiorChave < i) maiorChave = i;
		}
		return maiorChave;
	} 
	
	/**
	 * With no contacts the result is 0 + 1 = 1.
	 */
	public Integer getProximaChaveContato() {
		return getMaiorChave(this.contatos.keySet()) + 1;
	}
	
	public Integer getPromixaChaveReferencia() {
		return getMaiorChave(this.referencias.keySet()) + 1;
	}
	
	public Integer getProximaChaveTelefone() {
		return getMaiorChave(this.telefones.keySet()) + 1;
	}

	public Integer getProximaChaveEmail() {
		return getMaiorChave(this.emails.keySet()) + 1;
	}
	

	public Map<Integer, ReferenciaEntity> getReferencias() {
		return this.referencias;
	}

	public Map<Integer, ContatoEntity> getContatos() {
		return this.contatos;
	}

	public Map<Integer, TelefoneVO> getTelefones() {
		return this.telefones;
	}
	
	public Map<Integer, EmailVO> getEmails() {
		return this.emails;
	}
	
	public Map<Integer, TipoLocalEntity> getTipoLocais() {
		return this.tipoLocais;
	}
	
	
	public ReferenciaEntity getReferencia(Integer chave) {
		return this.referencias.get(chave);
	}

	/**
	 * If the key is not in the map, the key is used as a contact pk and loaded from
	 * ContatoEntityRepository. The loaded contact is not added to the map. A RepositoryException
	 * is printed and the method returns null.
	 */
	public ContatoEntity getContato(Integer chaveContato) {
		ContatoEntity contato;
		try {
			contato =  this.contatos.containsKey(chaveContato) ? this.contatos.get(chaveContato)
					:new ContatoEntityRepository().getByPk(chaveContato);
		} catch (RepositoryException e) {
			e.printStackTrace();
			contato = null;
		}
		return contato;
	}
	
	public TelefoneVO getTelefone(Integer chave) {
		return this.telefones.get(chave);
	}
	
	public EmailVO getEmail(Integer chave) {
		return this.emails.get(chave);
	}
	
	public TipoLocalEntity getTipoLocal(Integer chave) {
		return this.tipoLocais.get(chave);
	}
	
	public TipologiaEntity getTipologia(Integer chave) {
		return this.tipologias.get(chave);
	}
	

	public RegiaoEntity getRegiao(Integer chave) {
		return this.regioes.get(chave);
	}

	public SegmentoEntity getSegmento(Integer chave) {
		return this.segmentos.get(chave);
	}

	
	
	public FilialEntity getFilial(String chave) {
		return this.filiais.get(chave);
	}
	
	public Identity<UsuarioEntity> getProfissional(Long chave) {
		return this.profissionais.get(chave);
	}

	public Map<Long, Identity<UsuarioEntity>> getProfissionais() {
		return this.profissionais;
	}

	public String getObservacao() {
		return observacao;
	}

	/**
	 * An existing entry under the same key is replaced without warning.
	 */
	public void adicionaReferencia(int chave, ReferenciaEntity entity) throws Exception {
		Validate.notNull(entity, "Referencia nao pode ser nula");
		referencias.put(chave, entity);
	}

	/**
	 * Throws LogicException when the key is absent, so callers can tell a missing entry from a
	 * removed one.
	 */
	public void removeReferencia(int chave) throws LogicException {
		 
		if (!referencias.containsKey(chave)) throw new LogicException("Referencia nao encontrada para ser removida");
		referencias.remove(chave);
	}
	

	/**
	 * The contact is linked to this local only when the pk is nonzero. For a record not yet
	 * stored, the contact's local is left untouched.
	 */
	public void adicionaContato(int chave, ContatoEntity entity) throws Exception {
		Validate.notNull(entity, "Contato nao pode ser nulo");
		if (this.getId().longValue() != 0) {
			entity.setLocal(this.getId());
		}
		this.contatos.put(chave, entity);
	}
	
	public void removeContato(int chave) throws LogicException {
		if (!contatos.containsKey(chave)) throw new LogicException("Contato nao encontrado para ser removido");
		contatos.remove(chave);
	}
	
	/**
	 * When the new phone is the default, every stored default is first rewritten with idnPadrao 0
	 * and its exported flag reset to 0. The returned values replace the old ones in the map.
	 * Example: keys 1 (default) and 2, then adding default key 3 demotes key 1, leaving key 3 as
	 * the only default. If the key is already taken, that entry is demoted first and then
	 * overwritten.
	 */
	public void adicionaTelefone(Integer chave, TelefoneVO vo) {
		Validate.notNull(vo, "Telefone nao pode ser nulo");
		
		if (vo.getIdnPadrao() == 1){
			for (Integer key : this.telefones.keySet()) {
				TelefoneVO vo2 = this.telefones.get(key);
				
				if (vo2.getIdnPadrao() == 1){
					vo2 = vo2.alteraIdnPadrao((byte)0);
					vo2 = vo2.alterarIdnExportadoErp((byte) 0);
					this.telefones.put(key, vo2);
				}
			}				
		}
		
		this.telefones.put(chave, vo);
	}

	public void removeTelefone(Integer chave) throws LogicException {
		if (!this.telefones.containsKey(chave)) throw new LogicException("Telefone não encontrado para ser removido");
		this.telefones.remove(chave);
	}

	/**
	 * Keeps a single default email the same way adicionaTelefone does, but here the exported flag
	 * of the demoted entries is left unchanged.
	 */
	public void adicionaEmail(Integer chave, EmailVO vo) {
		Validate.notNull(vo, "Email nao pode ser nulo");
		if (vo.getIdnPadrao() == 1){
			for (Integer key : this.emails.keySet()) {
				EmailVO vo2 = this.emails.get(key);
				if (vo2.getIdnPadrao() == 1){
					vo2 = vo2.alteraIdnPadrao((byte)0);
					this.emails.put(key, vo2);
				}
			}				
		}

		this.emails.put(chave, vo);
	}

	public void removeEmail(Integer chave) throws LogicException {
		if (!this.emails.containsKey(chave)) throw new LogicException("Email não encontrado para ser removido");
		this.emails.remove(chave);
	}
	
	/**
	 * Keyed by the id cast to int, matching the lookups in getTipologia and removeTipologia. The
	 * same entity id added twice replaces the earlier entry.
	 */
	public void adicionaTipologia(TipologiaEntity tipologia) {
		Validate.notNull(tipologia, "Tipologia nao pode ser nula");
		this.tipologias.put((int)tipologia.getId().longValue(), tipologia);
	}
	
	public void adicionaRegiao(RegiaoEntity regiao) {
		Validate.notNull(regiao, "Região não pode ser null");
		this.regioes.put((int)regiao.getId().longValue(), regiao);
	}
	
	public void adicionaSegmento(SegmentoEntity segmento) {
		Validate.notNull(segmento, "Segmento nao pode ser nulo");
		this.segmentos.put((int)segmento.getId().longValue(), segmento);
	}

	/**
	 * Keyed by the id's toString(). removeFilial looks up by the passed identity's toString(), so
	 * both must give the same text.
	 */
	public void adicionarFilial(FilialEntity filial) {
		Validate.notNull(filial, "Filial não pode ser nula");
		this.filiais.put(filial.getId().toString(), filial);
	}
	
	/**
	 * Keyed by the long value. Adding a professional that is already present replaces the existing
	 * entry.
	 */
	public void adicionarProfissional(Identity<UsuarioEntity> profissional) {
		Validate.notNull(profissional, "Profissional não pode ser nula");
		this.profissionais.put(profissional.longValue(), profissional);
	}

	/**
	 * Throws LogicException when the id is not present. Both the check and the removal use the id
	 * cast to int.
	 */
	public void removeTipologia(TipologiaEntity tipologia) throws LogicException{
		if (!this.tipologias.containsKey((int)tipologia.getId().longValue())) throw new LogicException("Tipologia nao encontrada para remover");
		this.tipologias.remove((int)tipologia.getId().longValue());
	}

	public void removeRegiao(RegiaoEntity regiao) throws LogicException {
		if (!this.regioes.containsKey((int)regiao.getId().longValue())) throw new LogicException("Região não encontrada para remover");
		this.regioes.remove((int)regiao.getId().longValue());
	}

	public void removeSegmento(SegmentoEntity segmento) throws LogicException{
		if (!this.segmentos.containsKey((int)segmento.getId().longValue())) throw new LogicException("Segmento nao encontrado para remover");
		this.segmentos.remove((int)segmento.getId().longValue());
	}
	
	/**
	 * Checks the argument with Validate.notNull, then throws LogicException when no branch is
	 * stored under the identity's string.
	 */
	public void removeFilial(Identity<FilialEntity> filial) throws LogicException{
		Validate.notNull(filial, "Filial não pode ser nula");
		if (!this.filiais.containsKey(filial.toString())) throw new LogicException("Filial não encontrado para remover");
		this.filiais.remove(filial.toString());
	}
	
	public void removeProfissional(Identity<UsuarioEntity> profissional) throws LogicException{
		Validate.notNull(profissional, "Profissional não pode ser nula");		
		if (!this.profissionais.containsKey(profissional.longValue())) throw new LogicException("Profissional não encontrado para remover");
		this.profissionais.remove(profissional.longValue());
	}
	
	
	public void adicionaTipoLocal(TipoLocalEntity entity) {
		Validate.notNull(entity, "Tipo local nao p ode ser nulo");
		this.tipoLocais.put((int)entity.getId().longValue(), entity);
	}
	
	public void removeTipoLocal(TipoLocalEntity entity) throws LogicException {
		if (!this.tipoLocais.containsKey((int)entity.getId().longValue())) throw new LogicException("Tipo local nao encontrado para remover");
		this.tipoLocais.remove((int)entity.getId().longValue());
	}

	/**
	 * This and the next clear methods empty the maps directly. Payment conditions, billing types
	 * and price tables are instead cleared through their components' removeTodas.
	 */
	public void removeTodosTipoLocais() {
		this.tipoLocais.clear(); 
	}

	public void removeTodasTipologias() {
		this.tipologias.clear();
	}

	public void removeTodasRegioes() {
		this.regioes.clear();
	}

	public void removeTodosSegmentos() {
		this.segmentos.clear();
	}
	
	public void removeTodasCondicoesPagamento() {
		this.condicoesPagamento.removeTodas();
	}
	
	public void removeTodasTiposCobranca() {
		this.tiposCobranca.removeTodas();
	}
	
	public void removeTodasFiliais() {
		this.filiais.clear();
	}
	
	public void removeTodosProfissionais() {
		this.profissionais.clear();
	}
	
	/**
	 * If a document with the same chave exists, a new VO is built that keeps the old pk and takes
	 * the type, number and sigla from the new one. toLocal then carries that pk into
	 * LocalIdentificacao, so the stored row keeps its pk. Otherwise the VO is stored as given.
	 */
	public void adicionaAlteraDocumento(DocumentoIdentificacaoVO vo) {
		Validate.notNull(vo, "Documento nao pode ser nulo");
		DocumentoIdentificacaoVO antigo = this.getDocumento(vo.getChave());
		if (antigo != null) {
			DocumentoIdentificacaoVO vo1 = new DocumentoIdentificacaoVO(antigo.getPk(), vo.getTipoIdentificacao(), vo.getDocumento(), vo.getSglDocumento());
			documentosComplementares.put(vo1.getChave(), vo1);
		} else documentosComplementares.put(vo.getChave(), vo);
	}
	
	/**
	 * Throws LogicException when no document is stored under the VO's chave.
	 */
	public void removeDocumento(DocumentoIdentificacaoVO vo) throws LogicException {
		if (!documentosComplementares.containsKey(vo.getChave())) throw new LogicException("Documento não encontrado para remover");
		documentosComplementares.remove(vo.getChave());
	}
	
	public DocumentoIdentificacaoVO getDocumento(String chave) {
		return documentosComplementares.get(chave);
	}
	
	public Collection<DocumentoIdentificacaoVO> getDocumentos() {
		return this.documentosComplementares.values();
	}
	
	/**
	 * Keyed by the branch identity's string, so only one distance is kept per branch.
	 */
	public void adicionarDistanciaFilial(DistanciaFilialVO vo) {
		Validate.notNull(vo, "Distancia nao pode ser nulo");
		distanciaFilial.put(vo.getFilial().toString(), vo);
	}
	
	/**
	 * A branch with no stored distance is ignored; nothing is thrown.
	 */
	public void removeDistanciaFilial(Identity<FilialEntity> filial) throws LogicException {
		distanciaFilial.remove(filial.toString());
	}
	
	public DistanciaFilialVO getDistanciaFilial(Identity<FilialEntity> filial) {
		return distanciaFilial.get(filial.toString());
	}
	
	public Collection<DistanciaFilialVO> getDistanciaFiliais() {
		return distanciaFilial.values();
	}
	
	
	/**
	 * Writes the client key (when a client is set) and this local's id onto the TO before handing
	 * it to the component. With no component, the TO is still changed but nothing is stored.
	 */
	public void adicionaComissao(ComissaoTO comissao) throws  LogicException {
		if (this.cliente != null) {
			comissao.setChaveCliente(this.cliente.toString());
		}
		comissao.setChaveLocal(this.getId().toString());
		if (this.comissoes != null) this.comissoes.adicionarComissao(comissao);
	}

	/**
	 * Passes the id to the component's altera after a null check on the id.
	 */
	public void adicionaCondicaoPagamento(String idCondicaoPagamento) throws LogicException {
		Validate.notNull(idCondicaoPagamento, "Condição pagamento não pode ser nulo");
		this.condicoesPagamento.altera(idCondicaoPagamento);
	}

	public void alteraTipoCobrancao(String idTipoCobranca) throws LogicException {
		Validate.notNull(idTipoCobranca, "Tipo cobrança não pode ser nulo");
		this.tiposCobranca.altera(idTipoCobranca);
	}

	
	
	public void removeComissao(ComissaoTO comissao) {
		this.comissoes.removeComissao(comissao);
	}

	/**
	 * Calls the price-table component directly, with no check on the id or the component.
	 */
	public void alteraTabelaPreco(Long idTabelaPreco) throws LogicException {
		this.tabelasPreco.alteraLocalTabelaPreco(idTabelaPreco);
	}

	public void removeTodasTabelasPreco() {
		this.tabelasPreco.removeTodas();
	}

	/**
	 * Returns null when there is no commission component.
	 */
	public ComissaoTO getComissao(String chave) throws LogicException {
		return this.comissoes == null ? null : this.comissoes.getComissao(chave);
	}

	/**
	 * With no component an empty list is returned instead of null.
	 */
	public List<ComissaoTO> getComissoes() throws Exception {
		return this.comissoes == null ? new ArrayList<ComissaoTO>(0) : this.comissoes.getComissoes();	
	}

	public IComissaoLocalComponente getComponenteComissao() {
		return this.comissoes;
	}

	public ILocalTabelaPrecoComponente getComponenteTabelaPreco() {
		return this.tabelasPreco;
	}

	public ILocalCondicaoPagamentoComponente getComponenteCondicaoPagamento() {
		return this.condicoesPagamento;
	}

	public ILocalTabelaPrecoComponente getTabelaPreco() {
		return tabelasPreco;
	}

	public ILocalCondicaoPagamentoComponente getCondicoesPagamento() {
		return condicoesPagamento;
	}

	public ILocalTipoCobrancaComponente getTiposCobranca() {
		return tiposCobranca;
	}


	/**
	 * Fills the aggregate from the form fields of entity "local". The fields descricao,
	 * documentoidentificacao, textoPesquisa and observacao are overwritten even when null.
	 * precobase, idnativo and limitesugerido change only when the form holds a value.
	 */
	public void toLocalAggregate(DadosCadastroTO dados) throws LogicException {
		try {
			String entidade = "local";
			Object precoBasee = dados.getDado(entidade, "precobase").getValue();
			// Parsed from the value's string form. A NumberFormatException is wrapped in
			// LogicException by the catch at the end.
			if(precoBasee != null) this.precoBase = DecimalUtils.parseDecimal( dados.getDado(entidade, "precobase").getValue().toString());
			this.descricao = (String) dados.getDado(entidade, "descricao").getValue();
			this.documentoIdentificacao =(String) dados.getDado(entidade, "documentoidentificacao").getValue();
			this.textoPesquisa = (String) dados.getDado(entidade, "textoPesquisa").getValue();
			this.observacao = (String) dados.getDado(entidade, "observacao").getValue();
			if(dados.getDado(entidade, "idnativo").getValue() != null) this.isAtivo = (Boolean) dados.getDado(entidade, "idnativo").getValue();

			// Each visible field of entity "tipoidentificacao_local" is treated as one
			// identification document. Its field name is the type sigla, which is looked up for
			// entity "local".
			for (CamposTO campo : dados.getDados()) {
				if (campo.getNomeEntidade().equals("tipoidentificacao_local") && campo.isVisivel()) {
					TipoIdentificacaoEntityRepository repository = new TipoIdentificacaoEntityRepository();
					TipoIdentificacaoQueryBuilder tQuery = new TipoIdentificacaoQueryBuilder();
					tQuery.sigla(campo.getNomeCampo());
					tQuery.entidade("local");
					TipoIdentificacaoEntity entity = repository.getEntity(tQuery);
					// For the state inscription of a local whose UF sigla is "MT", a value 1 to 10
					// characters long is left-padded with zeros to 11. Example: "12345678" has 8
					// characters, so 3 zeros are added, giving "00012345678". Empty values and
					// values of 11 or more characters get no padding.
					String addZerosIEMT = "";
					if (campo.getNomeCampo().equals("inscricaoestadual")) {
						CamposTO campoUF = dados.getDado("local", "uf");
						if (campoUF.getValue() != null && campo.getValue() != null) {
							// The uf field's value is parsed as a Long to load the state.
							// Non-numeric text raises NumberFormatException, which becomes a
							// LogicException.
							UnidadeFederativa unidadeFederatira = (UnidadeFederativa) DAOFactory.getDao(UnidadeFederativa.class).findByPk(new Long(campoUF.getValue().toString()));
							if (unidadeFederatira != null) {
								if (unidadeFederatira.getSigla().equals("MT")) {
									if (campo.getValue() != null && campo.getValue().toString().length() > 0 && campo.getValue().toString().length() < 11) {
										for (int i = campo.getValue().toString().length(); i < 11; i++) addZerosIEMT += "0";
									}
								}
							}
						}

					}

					// A sigla with no matching identification type is skipped.
					if (entity != null) {
						Identity<TipoIdentificacaoEntity> identity = entity.getId();
						String documento;
						if (campo.getValue() == null) documento = "";
						else {
							documento = campo.getValue().toString();
						}
						DocumentoIdentificacaoVO vo = new DocumentoIdentificacaoVO(identity, addZerosIEMT + documento, entity.getSigla());
						// A non-blank value adds or updates the document. A blank or null value
						// removes any document already stored under the same chave.
						if (documento != null && documento.trim().length() > 0) adicionaAlteraDocumento(vo);
						else {
							if (this.getDocumento(vo.getChave()) != null) removeDocumento(vo);
						}
					}
				}
			}

			if(dados.getDado(entidade, "limitesugerido").getValue() != null ) this.limitesugerido = DecimalUtils.parseDecimal( dados.getDado(entidade, "limitesugerido").getValue().toString());
			String logradouro = (String) dados.getDado(entidade, "logradouro").getValue();
			String numero = (String) dados.getDado(entidade, "numero").getValue();
			String bairro = (String) dados.getDado(entidade, "bairro").getValue();
			String complemento = (String) dados.getDado(entidade, "complemento").getValue();
			String cep = (String) dados.getDado(entidade, "cep").getValue();
            String caixaPostal = (String) dados.getDado(entidade, "caixapostal").getValue();
            // The distance is used only when the form holds a BigDecimal; any other value type
            // leaves it null.
            Object value = dados.getDado(entidade, "distanciafilial").getValue();
            BigDecimal distancia = null;
            if (value instanceof BigDecimal) distancia = (BigDecimal) value;

            String idCidade = (String) dados.getDado(entidade, "cidade").getValue();
			Identity<CidadeEntity> cidade = null;
			
			// Null, blank, and the text "null" in any case all mean no city.
			if (idCidade != null && !idCidade.equalsIgnoreCase("null")) {
				if (idCidade.trim().length() > 0 ) {
					cidade = Identity.createFrom(idCidade);
				}
			}
			Identity<UnidadeFederativaEntity> ufEntity = null;
			Identity<PaisEntity> paisEntity = null;
			if (cidade != null) {
				// Resolves the UF and country from the city through their repositories. When the
				// city is unknown, both stay null.
				CidadeEntity cEntity = new CidadeEntityRepository().get(cidade);
				if (cEntity != null) {
					UnidadeFederativaEntity entity = new UnidadeFederativaEntityRepository().get(cEntity.getUnidadeFederativa());
					ufEntity = entity.getId();
					paisEntity = new PaisEntityRepository().get(entity.getPais()).getId();
				}
			}

			// A nonzero distance replaces all stored distances with a single entry for the first
			// branch in map order. With no branches, or a null or zero distance, the stored
			// distances are left as they are.
			if (distancia != null && distancia.compareTo(BigDecimal.ZERO) != 0) {
			    if (this.filiais.values().iterator().hasNext()) {
			    	this.distanciaFilial.clear();
                    FilialEntity filial = this.filiais.values().iterator().next();
                    DistanciaFilialVO vo = new DistanciaFilialVO(filial.getId(), distancia);
                    adicionarDistanciaFilial(vo);
                }
            }
			// Rebuilds the whole location but keeps pontoSede from the current one. localizacaoVO
			// must therefore not be null when this runs.
			this.localizacaoVO = new LocalizacaoVO(logradouro, numero, caixaPostal, complemento, cep, bairro,cidade, ufEntity, paisEntity,this.localizacaoVO.getPontoSede());
		} catch (RepositoryException e) {
			throw new LogicException(e);
		} catch (NumberFormatException e) {
			throw new LogicException(e);
		} catch (DAOException e) {
			throw new LogicException(e);
		}
		
	}
	
	/**
	 * Copies the scalar fields onto the Local. Every child list is rebuilt from the maps as new
	 * objects and set on the Local, replacing the previous lists. Each join row points back at
	 * this same Local instance.
	 */
	public void toLocal(Local local) {
		local.setPrecoBase(this.precoBase);
		local.setDescricao(this.descricao);
		local.setLimiteSugerido(this.limitesugerido);
		local.setDocumentoIdentificacao(this.documentoIdentificacao);
		local.setTipoIdentificacao(ModelUtil.fromIdentity(tipoIdentificacao, TipoIdentificacao.class));
		local.setIdnAtivo((byte) (this.isAtivo ? 1 : 0));
		local.setObservacao(this.observacao);
		// The registration date is set only when missing, while the last-update date is set on
		// every call.
		if (local.getDataCadastro() == null) {
			local.setDataCadastro(DateUtil.newDate());
		}
		local.setDataUltimaAtualizacao(DateUtil.newDate());
		local.setTipoIdentificacao(ModelUtil.fromIdentity(tipoIdentificacao,TipoIdentificacao.class));
		
		List<LocalReferencia> referencias = new ArrayList<LocalReferencia>(0);
		for (ReferenciaEntity entity : this.referencias.values()) {
			LocalReferencia lr = new LocalReferencia();
			entity.toLocalReferencia(lr);
			referencias.add(lr);
		}
		local.setLocalReferenciaList(referencias);
		
		List<ContatoPessoa> contatos = new ArrayList<ContatoPessoa>(0);
		for (ContatoEntity entity : this.contatos.values()) {
			ContatoPessoa cp = new ContatoPessoa();
			entity.toContatoPessoa(cp);
			contatos.add(cp);
		}
		local.setContatoPessoaList(contatos);		
		
		List<LocalTelefone> localTelefoneList = new ArrayList<LocalTelefone>(0);
		for (TelefoneVO vo : this.telefones.values()) {
			LocalTelefone telefone = new LocalTelefone();
			vo.toLocalTelefone(telefone);
			localTelefoneList.add(telefone);
		}
		local.setLocalTelefoneList(localTelefoneList);
	
		List<LocalEmail> localEmailList = new ArrayList<LocalEmail>(0);
		for (EmailVO vo : this.emails.values()) {
			LocalEmail email = new LocalEmail();
			vo.toLocalEmail(email);
			localEmailList.add(email);
		}
		local.setLocalEmailList(localEmailList);
		
		// For types, typologies, regions and segments, a fresh domain object is filled from the
		// entity and wrapped in a join row linked to the local.
		List<LocalTipoLocal> localTipoLocais = new ArrayList<LocalTipoLocal>(0);
		for (TipoLocalEntity vo : this.tipoLocais.values()) {
			TipoLocal tipoLocal = new TipoLocal();
			vo.toTipoLocal(tipoLocal);
			
			LocalTipoLocal localTipoLocal = new LocalTipoLocal();
			localTipoLocal.setLocal(local);
			localTipoLocal.setTipoLocal(tipoLocal);
			
			localTipoLocais.add(localTipoLocal);
		}
		local.setLocalTipoLocalList(localTipoLocais);
		
		List<LocalTipologia> tipologias = new ArrayList<LocalTipologia>(0);
		for (TipologiaEntity entity : this.tipologias.values()) {
			Tipologia tipologia = new Tipologia();
			entity.toTipologia(tipologia);
			
			LocalTipologia localTipologia = new LocalTipologia();
			localTipologia.setLocal(local);
			localTipologia.setTipologia(tipologia);
			tipologias.add(localTipologia);
		}
		local.setLocalTipologiaList(tipologias);

		List<LocalRegiao> regioes = new ArrayList<LocalRegiao>(0);
		for (RegiaoEntity entity : this.regioes.values()) {
			Regiao regiao = new Regiao();
			entity.toRegiao(regiao);
			
			LocalRegiao localRegiao = new LocalRegiao();
			localRegiao.setLocal(local);
			localRegiao.setRegiao(regiao);
			regioes.add(localRegiao);
		}
		local.setLocalRegiaoList(regioes);
		
		List<LocalSegmento> segmentos = new ArrayList<LocalSegmento>(0);
		for (SegmentoEntity entity : this.segmentos.values()) {
			Segmento segmento = new Segmento();
			entity.toSegmento(segmento);
			
			LocalSegmento localSegmento = new LocalSegmento();
			localSegmento.setLocal(local);
			localSegmento.setSegmento(segmento);
			// Every segment link is written with idnPadrao 1.
			localSegmento.setIdnPadrao((byte)1);
			segmentos.add(localSegmento);
		}
		local.setLocalSegmentoList(segmentos);
		
		List<LocalIdentificacao> identificacoes = new ArrayList<LocalIdentificacao>(0);
		for (DocumentoIdentificacaoVO vo : this.documentosComplementares.values()) {
			LocalIdentificacao identificacao = new LocalIdentificacao();
			// The document's pk is carried over, so a document updated through
			// adicionaAlteraDocumento keeps the pk of its stored row.
			identificacao.setPK(vo.getPk());
			identificacao.setLocal(local);
			identificacao.setDocumentoIdentificacao(vo.getDocumento());
			identificacao.setTipoIdentificacao(ModelUtil.fromIdentity(vo.getTipoIdentificacao(), TipoIdentificacao.class));
			
			identificacoes.add(identificacao);
		}
		local.setLocalIdentificacaoList(identificacoes);
		
		
		List<LocalFilial> localFiliais = new ArrayList<LocalFilial>(0);
		for (FilialEntity entity : this.filiais.values()) {
			LocalFilial lf = new LocalFilial();
			lf.setLocal(local);
			// Reads the Local's current branch list before setLocFilialList replaces it below.
			// This lets the segment already chosen for the same branch pk be copied onto the new
			// row; reversing the order would lose it.
			List<LocalFilial> lista = local.getLocFilialList();
			Segmento Segmento = null;
			if(lista != null){
				for(LocalFilial loc : lista){
					if(loc.getFilial().getPK() == entity.getId().longValue()) Segmento = loc.getSegmento();
				}
			}
			if(Segmento != null) lf.setSegmento(Segmento);
			// The branch is stored as a Local reference built from the branch identity. Its
			// distance is taken from distanciaFilial by the same string key.
			lf.setFilial(ModelUtil.fromIdentity(entity.getId(), Local.class));
			DistanciaFilialVO vo = this.distanciaFilial.get(entity.getId().toString());
			if (vo != null) {
			    lf.setDistanciaFilial(vo.getDistancia());
            }
			localFiliais.add(lf);
		}
		local.setLocFilialList(localFiliais);

		// Each professional becomes a UsuarioLocal row referencing the user built from its
		// identity.
		List<UsuarioLocal> uls = new ArrayList<UsuarioLocal>(0);
		for (Identity<UsuarioEntity> identity : this.profissionais.values()) {
			UsuarioLocal ul = new UsuarioLocal();
			ul.setLocal(local);
			ul.setUsuario(ModelUtil.fromIdentity(identity, Usuario.class));
			uls.add(ul);
		}
		local.setUsuarioLocalList(uls);
		}
	
	/**
	 * Mirror of toLocalAggregate: writes the fields back into the form of entity "local".
	 * localizacaoVO must not be null. Repository failures are wrapped in LogicException.
	 */
	public void toDadosCadastro(DadosCadastroTO dados) throws LogicException, DAOException {
		try {
			String entidade = "local";
			dados.alteraValue(entidade, "precobase", this.precoBase);
			dados.alteraValue(entidade, "idnativo", this.isAtivo);
			dados.alteraValue(entidade, "descricao", this.descricao);
			dados.alteraValue(entidade, "documentoidentificacao", this.documentoIdentificacao);
			dados.alteraValue(entidade, "logradouro", this.localizacaoVO.getEndereco());
			dados.alteraValue(entidade, "numero", this.localizacaoVO.getNumero());
			dados.alteraValue(entidade, "bairro", this.localizacaoVO.getBairro());
			dados.alteraValue(entidade, "complemento", this.localizacaoVO.getComplemento());
			dados.alteraValue(entidade, "cep", this.localizacaoVO.getCep());
			dados.alteraValue(entidade, "limitesugerido", this.limitesugerido);
			dados.alteraValue(entidade, "caixapostal", this.localizacaoVO.getCaixaPostal());
            // City and UF are written only when a city is set. Without one, the form keeps
            // whatever values it already had.
            if (this.localizacaoVO.getCidade() != null) {
            	dados.alteraValue(entidade, "cidade",   this.localizacaoVO.getCidade().toString());
                dados.alteraValue(entidade, "uf", this.localizacaoVO.getUnidadeFederativa());
            }
			// The phone is written only when a default phone with a non-null number exists. Email,
			// by contrast, is written even when null.
			if (this.getTelefone() != null) {
				if(this.getTelefone().getTelefone() != null){
					dados.alteraValue(entidade, "telefone", this.getTelefone());
				}
			}
			dados.alteraValue(entidade, "email", this.getEmail());
			dados.alteraValue(entidade, "observacao", this.observacao);

			
			// This and the following lists hold one ComboTO per item, made of id and description,
			// in map iteration order.
			List<ComboTO> tipos = new ArrayList<ComboTO>(0);
			for (TipoLocalEntity entity : this.tipoLocais.values()) {
				tipos.add(new ComboTO(entity.getId().longValue(), entity.getDescricao()));
			}
			
			List<ComboTO> tipologias = new ArrayList<ComboTO>(0);
			for (TipologiaEntity entity : this.tipologias.values()) {
				tipologias.add(new ComboTO(entity.getId().longValue(), entity.getDescricao()));
			}
			
			List<ComboTO> regioes = new ArrayList<ComboTO>(0);
			for (RegiaoEntity entity : this.regioes.values()) {
				regioes.add(new ComboTO(entity.getId().longValue(), entity.getDescricao()));
			}
			
			List<ComboTO> segmentos = new ArrayList<ComboTO>(0);
			for (SegmentoEntity entity : this.segmentos.values()) {
				segmentos.add(new ComboTO(entity.getId().longValue(), entity.getDescricao()));
			}
			
			List<ComboTO> filiais = new ArrayList<ComboTO>(0);
			List<ComboTO> distancias = new ArrayList<>();
			// Branch combos use the string id. A distance combo is added only for branches that
			// have a distance, so the distance list can be shorter than the branch list.
			for (FilialEntity filial : this.filiais.values()) {
				filiais.add(new ComboTO(filial.getId().toString(), filial.getDescricao()));
				DistanciaFilialVO vo = this.distanciaFilial.get(filial.getId().toString());
				if (vo != null) distancias.add(new ComboTO(filial.getId().toString(), DecimalUtils.formatar(vo.getDistancia())));
			}
			
			List<ComboTO> profissionais = new ArrayList<ComboTO>(0);
			for (Identity<UsuarioEntity> identity : this.profissionais.values()) {
				// A professional's label is the identity's string form.
				profissionais.add(new ComboTO(identity.longValue(), identity.toString()));
			}
			
			List<ComboTO> tabelasPreco = new ArrayList<ComboTO>(0);
			if (this.tabelasPreco != null) {
				// Price tables, payment conditions and billing types are listed by pk, with the pk
				// text as label. Null pks are skipped.
				for (Long pk : this.tabelasPreco.getTabelasPreco()) {
                    if (pk != null)
					    tabelasPreco.add(new ComboTO(pk.longValue(), String.valueOf(pk)));
				}
			}
			
			List<ComboTO> condicoesPagamento = new ArrayList<ComboTO>(0);
			if (this.condicoesPagamento != null) {
				for (Long cp : this.condicoesPagamento.getCondicoesPagamento().values()) {
                    if (cp != null)
					    condicoesPagamento.add(new ComboTO(cp.longValue(), String.valueOf(cp)));
				}
			}
			
			List<ComboTO> tiposCobranca = new ArrayList<ComboTO>(0);
			if (this.tiposCobranca != null) {
				for (Long tc : this.tiposCobranca.getTiposCobranca().values()) {
					if (tc != null)
				tiposCobranca.add(new ComboTO(tc.longValue(), String.valueOf(tc)));
				}
			}
			
			dados.alteraValue(entidade, "tipolocal", tipos);
			dados.alteraValue(entidade, "tipologia", tipologias);
			dados.alteraValue(entidade, "regiao", regioes);
			dados.alteraValue(entidade, "segmento", segmentos);
			dados.alteraValue(entidade, "filial", filiais);
			// When the filial field's component is "CB", only the first formatted distance is
			// written, or nothing when there is none. Any other component receives the whole
			// distance list.
			if ("CB".equals(dados.getDado(entidade, "filial").getComponente())) {
			    if (!distancias.isEmpty()) dados.alteraValue(entidade, "distanciafilial", distancias.get(0).getDescricao());
            } else {
			    dados.alteraValue(entidade, "distanciafilial", distancias);
            }
			dados.alteraValue(entidade, "profissional", profissionais);
			dados.alteraValue(entidade, "tabelapreco", tabelasPreco);
			dados.alteraValue(entidade, "condicaopagamento", condicoesPagamento);
			dados.alteraValue(entidade, "tipocobranca", tiposCobranca);

			TipoIdentificacaoEntityRepository repository = new TipoIdentificacaoEntityRepository();
			// Writes each stored document under entity "tipoidentificacao_local", using its type
			// sigla as the field name. This is the same layout the loop in toLocalAggregate reads.
			for (DocumentoIdentificacaoVO vo : this.documentosComplementares.values()) {
				dados.alteraValue("tipoidentificacao_local", repository.get(vo.getTipoIdentificacao()).getSigla(), vo.getDocumento());
			}

			// For a record not yet stored, the idnativo field is made non-editable and added to
			// the form again.
			if (this.pk == 0) {			
				CamposTO to = dados.getDado(entidade, "idnativo");
				to.setEditavel(false);
				dados.adicionarCampo(to);
				
			}
			
			
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Reads the stored Local through the DAO, not the in-memory documents, and returns "" when pk
	 * is 0. Both branches of the loop assign the same value. The result is the document of the
	 * last entry in the list that has a type, or "" when none has one.
	 */
	public String retornaInscricao() throws DAOException{
		String valor =  "";
		if(this.pk != 0){
			Local local = (Local) DAOFactory.getDao(Local.class).findByPk(this.pk);
			List<LocalIdentificacao> lista = local.getLocalIdentificacaoList();
			if (lista != null && lista.size() > 0) {
				for (LocalIdentificacao li : lista) {
					if(li.getTipoIdentificacao() != null && li.getLocal().getTipoIdentificacao() != null
							&& EnumComponentValidation.CNPJ.isEquals(li.getLocal().getTipoIdentificacao().getSigla())) {
						valor = li.getDocumentoIdentificacao();
						continue;
					}
					if(li.getTipoIdentificacao() != null) valor = li.getDocumentoIdentificacao();
				}
			}
		}
		return valor;
	}

	/**
	 * Loads the stored Local by pk and returns the document of the first entry whose type sigla is
	 * "inscricaoestadual". Returns "" when pk is 0 or no such entry exists. Documents held only in
	 * memory are not seen.
	 */
	public String getInscricaoEstadual() throws DAOException{
		String valor =  "";
		if(this.pk != 0){
			Local local = (Local) DAOFactory.getDao(Local.class).findByPk(this.pk);
			List<LocalIdentificacao> lista = local.getLocalIdentificacaoList();
			if (lista != null && lista.size() > 0) {
				for (LocalIdentificacao li : lista) {
					if(li.getTipoIdentificacao() != null && "inscricaoestadual".equals(li.getTipoIdentificacao().getSigla())) {
						valor = li.getDocumentoIdentificacao();
						break;
					}
				}
			}
		}
		return valor;
	}

	public Identity<UsuarioEntity> getUsuarioGerador() {
		return usuarioGerador;
	}

	public void setUsuarioGerador(Identity<UsuarioEntity> usuarioGerador) {
		this.usuarioGerador = usuarioGerador;
	}

	/**
	 * One combo per email holding its pk, address and whether it is the default, in map iteration
	 * order.
	 */
	public List<ComboTO> getEmailsComboTO(){
		List<ComboTO> list = new ArrayList<ComboTO>(0);

		for (Integer chave : emails.keySet()) {
			EmailVO vo = emails.get(chave);
			list.add(new ComboTO(vo.getPK(), vo.getEmail(), vo.getIdnPadrao() == 1));
		}

		return list;
	}

	/**
	 * Same as getEmailsComboTO, built from the phones.
	 */
	public List<ComboTO> getTelefonesComboTO(){
		List<ComboTO> list = new ArrayList<ComboTO>(0);

		for (Integer chave : telefones.keySet()) {
			TelefoneVO vo = telefones.get(chave);
			list.add(new ComboTO(vo.getPK(), vo.getTelefone(), vo.getIdnPadrao() == 1));
		}

		return list;
	}

	public boolean isExportadoERP() {
		return isExportadoERP;
	}

	public void setExportadoERP(boolean isExportadoERP) {
		this.isExportadoERP = isExportadoERP;
	}

	/**
	 * Clears all emails at once, including the default, and does no default bookkeeping.
	 */
	public void removerEmails() {
		this.emails.clear();
	}

	public void removerTelefones() {
		this.telefones.clear();
	}
}
