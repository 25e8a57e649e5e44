/*
 * Contract for an aggregate around one lead. It applies edits from a LeadTO or from single-field
 * setters, records contacts and comments, manages attachments built from files, and exposes
 * history, attachments and initial data as TOs. The setters for country, state, city, owner, stage
 * and logo carry @AlteraInformacoes, while limparAlteracoes carries @LimpaAlteracoes.
 * atualizaDados carries neither annotation.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadAnexoTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.util.api.helper.LimpaAlteracoes;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.util.List;
import java.util.Set;

public interface ILeadAggregate {

	Lead atualizaDados(LeadTO lead);

	@AlteraInformacoes
	void alterarPais(Long idPais);

	@AlteraInformacoes
	void alterarEstado(Long idEstado);

	@AlteraInformacoes
	void alterarCidade(Long idCidade);

	@AlteraInformacoes
	void alterarUsuarioResponsavel(Long id);

	@AlteraInformacoes
	void alterarLeadEtapa(Long id);

	@AlteraInformacoes
	void alterarLogo(byte[] bytes);

	void adicionarContatoRealizado(String nome, String descricao);

	void adicionarComentario(String descricao);
	
	@LimpaAlteracoes
	void limparAlteracoes();

	long getIdLead();

	Lead getLead() throws Exception;

	LeadTO toLeadListagemTO();

	byte[] getLogoLead();

	/**
	 * Both converters take entity lists and return them as ToPersist batches of the same entity
	 * type.
	 */
	ToPersist<LeadHistorico> toLeadHistorico(List<LeadHistorico> leadHistoricoList);

	ToPersist<LeadAnexo> toLeadAnexo(List<LeadAnexo> leadAnexoList);

	ComboTO getUsuarioLogadoComboTO();

	List<LeadHistoricoTO> getLeadHistoricoList();

	DadosIniciaisLeadTO getDadosIniciais();

	List<LeadAnexoTO> getLeadAnexoList();

	/**
	 * Building an attachment from a file can fail with any Exception, which callers must handle.
	 */
	LeadAnexoTO adicionarAnexo(File file) throws Exception;
	
	void removerAnexosSelecionados(Set<Long> idOportunidades);

	boolean isLeadConvertido() throws Exception;

	/**
	 * Failure is reported only by throwing ValidationException, not through a return value.
	 */
	void validarDadosObrigatorios() throws ValidationException;

	void gerarHistoricoNovoLead();

}
