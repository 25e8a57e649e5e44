/*
 * Declares the operations on a survey result: reading and setting the interview's start and end,
 * each kept as a date plus a separate hour string; attaching the survey, service record, client
 * and user; and managing its per-question results. Finishing the result, checking whether it may
 * still be edited and converting it to a transfer object complete the contract. Every setter
 * except the setAtendimento overload taking an Identity carries @AlteraInformacoes, as do the add,
 * remove and finish operations.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.util.Date;
import java.util.List;

public interface IPesquisaResultadoEntity extends IEntityNovo<PesquisaResultado>
{

	public abstract String getDescricao();

	public abstract Date getDataFimEntrevista();

	public abstract String getHoraInicioEntrevista();

	public abstract String getHoraFimEntrevista();

	public abstract Date getDataInicioEntrevista();

	/**
	 * Retorna os resultados de pergunta cuja pergunta possui tipo de cabeçalho igual a 1
	 * 
	 * @return List<PesquisaPerguntaResultadoEntity>
	 */
	public abstract List<PesquisaPerguntaResultadoEntity> getPesquisaPergResultadoList();

	/**
	 * Retorna PesquisaPerguntaResultadoEntity pela chave informada, ou null se a chave for vazia
	 * 
	 * @param idPerguntaPesquisa
	 * @return PesquisaPerguntaResultadoEntity
	 */
	public abstract PesquisaPerguntaResultadoEntity getPesquisaPergResultado(String idPerguntaPesquisa);

	/**
	 * Matches on the question each result answers, not on the result's own key as the String
	 * lookup above does.
	 */
	public abstract PesquisaPerguntaResultadoEntity getPesquisaPerguntaResultado(Identity<PesquisaPerguntaEntity> pesquisaPerguntaIdentity);

	/**
	 * In the implementation this asks the DAO whether the result was transmitted, which is why it
	 * can throw WSException.
	 */
	public abstract boolean isEditavel() throws WSException;

	public PesquisaResultadoTO toTO() throws WSException;

	@AlteraInformacoes
	public abstract void setHoraInicioEntrevista(String horaInicioEntrevista);

	@AlteraInformacoes
	public abstract void setDataFimEntrevista(Date dataFimEntrevista);

	@AlteraInformacoes
	public abstract void setPesquisa(PesquisaEntity pesquisaEntity);

	@AlteraInformacoes
	public abstract void setAtendimento(Atendimento atendimento);

	/**
	 * Resolves the service record from its identity before attaching it, so this overload can
	 * throw while the one taking an Atendimento cannot.
	 */
	public abstract void setAtendimento(Identity<AtendimentoEntity> atendimentoIdentity) throws Exception;

	@AlteraInformacoes
	public abstract void setDescricao(String descricao);

	@AlteraInformacoes
	public abstract void setHoraFimEntrevista(String horaFimEntrevista);

	@AlteraInformacoes
	public abstract void setDataInicioEntrevista(Date dataInicioEntrevista);

	@AlteraInformacoes
	public abstract void setCliente(Identity<ClienteEntity> cliente) throws Exception;

	@AlteraInformacoes
	public abstract void setUsuario(Identity<UsuarioEntity> usuario) throws Exception;

	@AlteraInformacoes
	public abstract void addPesquisaPergResultado(PesquisaPerguntaResultadoEntity pesquisaPergResultadoEntity);

	/**
	 * Takes an identity, so only results that already hold a key can be removed.
	 */
	@AlteraInformacoes
	public abstract void removerPesquisaPergResultado(Identity<PesquisaPerguntaResultadoEntity> idPesquisaPergResultado) throws Exception;

	/**
	 * Stamps the interview end only while isEditavel holds, so it does nothing on a result that is
	 * already finished or transmitted.
	 */
	@AlteraInformacoes
	public abstract void finalizarPesquisaResultado() throws Exception;

}
