/*
 * Contract for the editable state of one opportunity: alterar... methods change client,
 * professional, type, dates, values, stage, local, lead, contacts, permissions and lost status,
 * getters expose the current values, and the to... methods turn that state into entities and
 * persistence sets. Most field setters carry AlteraInformacoes and limparAlteracoes carries
 * LimpaAlteracoes, while alterarLead and both contact setters carry neither mark.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and;

import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeAnexoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeHistoricoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeListagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.util.api.helper.LimpaAlteracoes;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IOportunidadeAggregate {

	@AlteraInformacoes
	void alterarCliente(Long idCliente);
	
	@AlteraInformacoes
	void alterarProfissional(Long idProfissional);
	
	/**
	 * The changeEtapa flag travels with the new type id, so the caller decides whether the stage
	 * is affected, and the call may throw any exception.
	 */
	@AlteraInformacoes
	void alterarTipoOportunidade(Long idTipoOportunidade, boolean changeEtapa) throws Exception;
	
	@AlteraInformacoes
	void alterarDescricao(String descricao);
	
	@LimpaAlteracoes
	void limparAlteracoes();
	
	@AlteraInformacoes
	void alterarPrevisaoInicio(Date dataInicioPrevista);
	
	@AlteraInformacoes
	void alterarValorEstimado(BigDecimal valorEstimado);
	
	/**
	 * Two overloads set the selected contacts: this one takes a user identifier with combo
	 * entries, the other a set of contact ids and may throw.
	 */
	void alterarContatosSelecionados(String idUsuario, List<ComboTO> contatoList);

	void alterarLead(Long idLead);
	
	@AlteraInformacoes
	void alterarLocal(Long idLocal);

	@AlteraInformacoes
	void alterarPrevisaoTermino(Date dataFimPrevista);

	void alterarContatosSelecionados(Set<Long> contatoSelecionadoList) throws Exception;

	@AlteraInformacoes
	void alterarValorGanho(BigDecimal valor);

	@AlteraInformacoes
	void alterarEtapa(Long idEtapa);
	
	Date getDataCadastro();
	
	Date getDataInicioPrevista();
	
	Date getDataFimPrevista();
	
	String getDescricao();

	Long getIdUsuarioCadastro();
	
	Long getIdUsuarioResponsavel();
	
	Long getIdTipoOportunidade();
	
	Long getIdOportunidade();
	
	Long getIdParceiro();

	Long getIdLead();

	Long getIdLocal();

	Long getIdEtapa();

	Set<Long> getContatoSelecionadoList();

	BigDecimal getValorTotal();
	
	BigDecimal getValorGanho();
	
	List<OportunidadeHistoricoTO> getOportunidadeHistoricoList();

	/**
	 * Comment and attachment changes are done through calls that may throw, and adicionarAnexo
	 * returns the transfer object built for the new file.
	 */
	void adicionarComentario(String comentario) throws Exception;
	
	OportunidadeAnexoTO adicionarAnexo(File file) throws Exception;
	
	void removerAnexosSelecionados(Set<Long> idsAnexos) throws Exception;
	
	List<OportunidadeAnexoTO> getOportunidadeAnexoList();
	
	void adicionarTodosProfissionaisComAcesso();

	Oportunidade getOportunidade() throws Exception;
	
	OportunidadeListagemTO toOportunidadeListagemTO();
	
	/**
	 * Each to... method takes the entities of its kind to remove and returns a ToPersist typed to
	 * that same entity.
	 */
	ToPersist<OportunidadeAnexo> toOportunidadeAnexo(List<OportunidadeAnexo> removeOportunidadeAnexoList);

	ToPersist<OportunidadeHistorico> toOportunidadeHistorico(List<OportunidadeHistorico> removeOportunidadeHistoricoList);
	
	ToPersist<OportunidadeContato> toOportunidadeContato(List<OportunidadeContato> removeOportunidadeContatoList);
	
	ToPersist<OportunidadeUsuario> toOportunidadeUsuario(List<OportunidadeUsuario> removeOportunidadeUsuarioList);

	/**
	 * Missing required data is signalled through ValidationException or WSException rather than a
	 * return value.
	 */
	void validarDadosObrigatorios() throws ValidationException, WSException;

	boolean isPrivacidade();

	void confirmarUsuarioPermissao(Set<Long> usuarioPermissaoList);

	Set<Long> getUsuarioPermissaoList();
	  
	/**
	 * Takes a free-text reason and may throw; isOportunidadePerdida below reports the matching
	 * boolean state.
	 */
	void alterarOportunidadePerdida(String motivo) throws Exception;
	  
	boolean isOportunidadePerdida();
}
