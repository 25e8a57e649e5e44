package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.model.ViagemAdiantamentoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.model.ViagemDespesaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model.ViagemPercursoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.util.api.helper.LimpaAlteracoes;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Contract of a trip (viagem) entity that owns its routes (percursos), advances (adiantamentos),
 * expenses (despesas) and service calls (atendimentos), and exposes counts and sums for each of
 * them.
 */
public interface IViagemEntity extends IEntityNovo<Viagem> {

   /**
    * Retorna a quantidade de percursos da viagem
    * 
    * @return Quantidade de percursos
    */
	public long getQuantidadePercursos();

	/**
	 * Retorna a soma da kmDistancia dos percursos da viagem.
	 * 
	 * @param idnPercursoAgrupar
	 *            forma de agrupamento dos percursos
	 * 
	 * @return Soma dos percursos
	 */
	public long getSomaKmPercursos(byte idnPercursoAgrupar);

	/**
	 * Retorna a soma dos valores dos percursos da viagem
	 * 
	 * @param idnPercursoAgrupar
	 *            forma de agrupamento dos percursos
	 * 
	 * @return Soma valor dos percursos
	 */
	public BigDecimal getSomaValorPercursos(byte idnPercursoAgrupar);


	/**
	 * Retorna a quantidade de adiantamentos da viagem
	 * 
	 * @return Quantidade de adiantamentos
	 */
	public long getQuantidadeAdiantamentos();

	/**
    * Soma dos valores dos adiantamentos desta viagem
    * 
    * @return soma desses adiantamentos
    */
	public BigDecimal getSomaValorAdiantamentos();

	/**
	 * Retorna a quantidade de viagemDespesa desta viagem
	 * 
	 * @return Quantidade das viagemDespesa desta viagem
	 */
	public long getQuantidadeDespesas();

	/**
    * Retorna a soma dos valores das viagemDespesa desta viagem
    * 
    * @return Soma dos valores das viagemDespesa desta viagem
    */
	public BigDecimal getSomaValorDespesas();

	/**
    * Retorna o viagemPercurso selecionado
    * 
    * @param idViagemPercurso
    *           viagemPercurso selecionado
    * @return o viagemPercurso selecionado
    */
	public ViagemPercursoEntity getViagemPercurso(long idViagemPercurso);

	/**
    * Retorna a lista de percursos
    * 
    * @return lista de percursos
    */
	public List<ViagemPercursoEntity> getViagemPercursoList();

	/**
    * Adicao do viagemPercurso
    * 
    * @param viagemPercurso
    * @throws Exception
    */
	public void addViagemPercurso(ViagemPercursoEntity viagemPercurso) throws Exception;

	/**
	 * Remove o viagemPercurso a partir do id
	 * 
	 * @param idViagemPercurso
	 * @throws Exception
	 */
	public void removeViagemPercurso(long idViagemPercurso) throws Exception;

	/**
    * Retorna o adiantamento selecionado
    * 
    * @param idViagemAdiantamento
    *           adiantamento selecionado
    * @return o adiantamento selecionado
    */
	public ViagemAdiantamentoEntity getViagemAdiantamento(long idViagemAdiantamento);

	/**
    * Retorna a lista de adiantamentos desta viagem
    * 
    * @return lista de adiantamentos desta viagem
    */
	public List<ViagemAdiantamentoEntity> getViagemAdiantamentoList();

	/**
    * Adicao do adiantamento
    * 
    * @param viagemAdiantamento
    * @throws Exception
    */
	public void addViagemAdiantamento(ViagemAdiantamentoEntity viagemAdiantamento) throws Exception;

	/**
	 * Remove o adiantamento a partir do id
	 * 
	 * @param idViagemAdiantamento
	 * @throws Exception
	 */
	public void removeViagemAdiantamento(long idViagemAdiantamento) throws Exception;

	/**
	 * Retorna o viagemDespesa do id passado
	 * 
	 * @param idViagemDespesa
	 * @return viagemDespesa selecionada
	 */
	public ViagemDespesaEntity getViagemDespesa(long idViagemDespesa);

	/**
	 * Retorna a lista de viagemDespesa desta viagem
	 * 
	 * @return Lista de viagemDespesa desta viagem
	 */
	public List<ViagemDespesaEntity> getViagemDespesaList();

	/**
	 * Adicão do viagemDespesa
	 * 
	 * @param viagemDespesa
	 * @throws Exception
	 */
	public void addViagemDespesa(ViagemDespesaEntity viagemDespesa) throws Exception;

	/**
	 * Remove o viagemDespesa a partir do id
	 * 
	 * @param idViagemDespesa
	 * @throws Exception
	 */
	public void removeViagemDespesa(long idViagemDespesa) throws Exception;


   /**
    * Retorna a quantidade de atendimentos desta viagem
    * 
    * @return a quantidade de atendimentos desta viagem
    */
	public long getQuantidadeAtendimentos();

	/**
    * Retorna a soma dos valores dos atendimentos desta viagem
    * 
    * @return Soma dos valores dos atendimentos desta viagem
    */
	public BigDecimal getSomaValorAtendimentos();

	/**
    * Adiciona atendimento desta viagem
    * 
    * @param idAtendimento
    *           id do atendimento
    * @throws Exception
    */
	@AlteraInformacoes
	public void addAtendimento(long idAtendimento) throws Exception;

	/**
    * Remove o atendimento desta viagem
    * 
    * @param idAtendimento
    *           id do atendimento
    * @throws Exception
    */
	@AlteraInformacoes
	public void removeAtendimento(long idAtendimento) throws Exception;

	
   /**
    * Retorna se a viagem tem transmissão
    * 
    * @return se a viagem tem transmissão
    * @throws WSException
    */
	public boolean isTransmitida() throws WSException;

	/**
	 * Retorna saldo que resta com as despesas
	 * 
	 * @return Saldo
	 */
	public BigDecimal getSaldo();
	

	   /**
	    * valida os atributos de Viagem para a operacao de gravarViagem
	    * 
	    * @throws ValidationException
	    */
	public void validarGravarViagem() throws ValidationException;

	/**
    * executa a validacao para finalizar a viagem, lançando os
    * erros que forem encontrados.
    * 
    * @exception ValidationException
    *               todos os erros de validacao capturados para finalizar a
    *               viagem.
    * @exception WSException
    *               problemas que impedem a correta validacao.
    */
	public void validarFinalizarViagem() throws ValidationException, WSException;

	/**
    * realiza a logica de finalizacao da viagem.
    * 
    * @exception Exception
    *               em caso de problemas que impecam o processamento do
    *               fechamento da viagem.
    */
	@LimpaAlteracoes
	public void finalizarViagem() throws Exception;
	
	/**
	 * The trip number is a String. NumeroViagemEntity.getProximo hands numbers out as strings, and
	 * NumeroViagemEntityRepository checks for duplicates by this text.
	 */
	@AlteraInformacoes
	public void setNumeroViagem(String text);

	public void setIdnExportadoErp(byte byteValue);

	
	public String getNumeroViagem();

	@AlteraInformacoes
	public void setObservacao(String text);

	public String getObservacao();

	/**
	 * Takes an Identity rather than the entity and declares Exception, so callers must handle a
	 * failure to set the professional.
	 */
	@AlteraInformacoes
	public void setUsuarioProfissional(Identity<UsuarioEntity> profissionalId) throws Exception;

	public Identity<UsuarioEntity> getUsuarioProfissional();

	/**
	 * Takes an Identity of the filial and declares Exception. ViagemBuilder fills this with the
	 * professional's default active filial.
	 */
	@AlteraInformacoes
	public void setLocalFilial(Identity<FilialEntity> filialId) throws Exception;

	public Identity<FilialEntity> getLocalFilial();

	/**
	 * Dates and hours are stored separately: the date as a Date, the hour as a String. Set both
	 * parts when changing a moment.
	 */
	@AlteraInformacoes
	public void setDataSaida(Date toField);

	@AlteraInformacoes
	public void setHoraSaida(String toString);

	@AlteraInformacoes
	public void setOrigem(String text);

	@AlteraInformacoes
	public void setDestino(String text);

	@AlteraInformacoes
	public void setDataChegada(Date toField);

	@AlteraInformacoes
	public void setHoraChegada(String toString);

	/**
	 * Call this together with setHoraUltimaAtualizacao, because the last update is split into a
	 * date and an hour.
	 */
	@AlteraInformacoes
	public void setDataUltimaAtualizacao(Date dataAtual);

	@AlteraInformacoes
	public void setHoraUltimaAtualizacao(String horaAtual);
	

	public Date getDataUltimaAtualizacao();

	public String getHoraUltimaAtualizacao();

	/**
	 * These three flags and getSglTipoSituacaoAprovacao reflect the approval situation.
	 * ViagemBuilder starts every trip with the sigla "PD".
	 */
	public boolean isFinalizada();

	public boolean isPendente();

	public boolean isReprovado();

	public String getSglTipoSituacaoAprovacao();

	/**
	 * ViagemBuilder.createEntity rejects a null origin. In the duplicate check, a trip whose
	 * origin is "ERP" never counts as a clash.
	 */
	public String getSglOrigem();

	public Date getDataSaida();

	public String getHoraSaida();

	public String getOrigem();

	public String getDestino();

	public Date getDataChegada();

	public String getHoraChegada();

}
