package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemAdiantamentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemAtendimentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemClienteListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemDespesaAnexoListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemDespesaListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemDetalhesListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemInformacaoFiscalListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemPercursoListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemPesquisaListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.DadosViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAnexoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaAnexoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaDadosSelecionadosTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.UsuarioLogadoTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Interface de acesso ao módulo de viagens
 * 
 */
public interface IViagemFacade {

	/**
	 * Busca o id do tipo de situação de aprovação
	 * 
	 * @param situacao
	 * @return
	 * @throws DAOException
	 */
	public Long buscaTipoSitAprovId(String situacao) throws DAOException;

	/**
	 * Adiciona o listener na pesquisa
	 * 
	 * @param listener
	 */
	public void adicionarListener(IViagemPesquisaListener listener);
	
	/**
	 * Adiciona o listener nos detalhes da viagem
	 * 
	 * @param listener
	 */
	public void adicionarListenerDetalhes(IViagemDetalhesListener listener);
	
	/**
	 * Adiciona um adiantamento
	 * 
	 * @param adiantamento
	 * @throws Exception
	 */
	public void addAdiantamento(ViagemAdiantamentoTO adiantamento) throws Exception;	

	/**
	 * Adiciona uma atendimento
	 * 
	 * @param atendimento
	 * @throws Exception
	 */
	public void addAtendimento(ViagemAtendimentoTO atendimento) throws Exception;	
	
	/**
	 * Adiciona cliente
	 * 
	 * @param cliente
	 * @throws Exception
	 */
	public void addCliente(ViagemClienteTO cliente) throws Exception;
	
	/**
	 * Adiciona despesa
	 * 
	 * @param despesa
	 * @throws Exception
	 */
	public void addDespesa(ViagemDespesaTO despesa) throws Exception;
	
	/**
	 * Adiciona despesa anexo
	 * 
	 * @param despesaAnexo
	 * @throws Exception
	 */
	public void addDespesaAnexo(ViagemDespesaAnexoTO despesaAnexo) throws Exception;

	/**
	 * Adiciona a informacao fiscal
	 * 
	 * @param informacaoFiscal
	 * @throws Exception
	 */
	public void addInformacaoFiscal(ViagemInformacaoFiscalTO informacaoFiscal) throws Exception;
	
	/**
	 * Adiciona percurso
	 * 
	 * @param percurso
	 * @throws Exception
	 */
	public void addPercurso(ViagemPercursoTO percurso) throws Exception;

	/**
	 * Adiciona viagem
	 * 
	 * @param viagem
	 * @throws Exception
	 */
	public void addViagem(ViagemTO viagem) throws Exception;
	
	/**
     * Aprova viagens
     * 
     * @param idViagens
     * @throws Exception
     */
    public void aprovar(Set<Long> idViagens, Date dataEvento, String descricaoEvento) throws Exception;

    /**
     * Atualiza a lista de adiantamentos
     * 
     * @throws Exception
     */
    public void atualizarViagemAdiantamentoList() throws Exception;
    
    /**
     * Atualiza a lista de atendimentos
     * 
     * @throws Exception
     */
    public void atualizarViagemAtendimentoList() throws Exception;    

    /**
     * Atualiza a lista de clientes
     * 
     * @throws Exception
     */
    public void atualizarViagemClienteList() throws Exception;    
    
    /**
     * Atualiza a lista de despesas
     * 
     * @throws Exception
     */
    public void atualizarViagemDespesaList() throws Exception;    

    /**
	 * Atualiza uma viagemDespesaTO
	 * 
	 * @param despesa
	 * @return
	 * @throws Exception
	 */
	public ViagemDespesaTO atualizarViagemDespesaTO(ViagemDespesaTO despesa) throws Exception;

	/**
     * Atualiza a lista de informacao fiscal
     * 
     * @throws Exception
     */
    public void atualizarViagemInformacaoFiscalList() throws Exception;
    
    /**
     * Atualiza a lista de percursos
     * 
     * @throws Exception
     */
    public void atualizarViagemPercursoList() throws Exception;      
    
    /**
	 * Atualiza uma viagemPercursoTO
	 * 
	 * @param percurso
	 * @return
	 * @throws Exception
	 */
	public ViagemPercursoTO atualizarViagemPercursoTO(ViagemPercursoTO percurso) throws DAOException, Exception;

	/**
	 * Faz o cálculo do valor total
	 * 
	 * @param despesa
	 * @throws Exception
	 */
	public ViagemDespesaTO atualizarViagemValorTotal(ViagemDespesaTO despesa) throws Exception;
	
	/**
	 * Faz o cálculo do valor unitario
	 * 
	 * @param despesa
	 * @throws Exception
	 */
	public ViagemDespesaTO atualizarViagemValorUnitario(ViagemDespesaTO despesa) throws Exception;
	
	/**
	 * Cancela dados da viagem
	 * 
	 * @param removes
	 * @throws Exception
	 */
	public void cancelar(Long[] removes) throws Exception;
	
	/**
	 * Cancela adiantamentos
	 * 
	 * @param remAdiantamentos
	 * @throws Exception
	 */
	public void cancelarAdiantamento(Long[] remAdiantamentos)throws Exception;

	/**
	 * Cancela atendimentos
	 * 
	 * @param remAtendimentos
	 * @throws Exception
	 */
	public void cancelarAtendimento(Long[] remAtendimentos)throws Exception;	

	/**
	 * Cancela clientes
	 * 
	 * @param removes
	 * @throws Exception
	 */
	public void cancelarCliente(Long[] removes) throws Exception;
	
	/**
	 * Cancela despesa
	 * 
	 * @param removes
	 * @throws Exception
	 */
	public void cancelarDespesa(Long[] removes) throws Exception;
	
	/**
	 * Cancela despesa anexo
	 * 
	 * @param remDespesaAnexos
	 * @throws Exception
	 */
	public void cancelarDespesaAnexo(Long[] remDespesaAnexos) throws Exception;

	/**
	 * Cancela a informacao fiscal
	 * 
	 * @param removes
	 * @throws Exception
	 */
	public void cancelarInformacaoFiscal(Long[] removes) throws Exception;
	
	/**
	 * Cancela percursos
	 * 
	 * @param removes
	 * @throws Exception
	 */
	public void cancelarPercurso(Long[] removes) throws Exception;
	
	/**
	 * Rotina para carregar uma viagem
	 *
	 * @param idViagem
	 * @throws DAOException 
	 */
	public void carregarViagem(long idViagem) throws DAOException;

	/**
	 * Finaliza viagem
	 * 
	 * @throws Exception
	 */
	public void finalizarViagem() throws Exception;

	/**
	 * Executa a pesquisa de clientes
	 * 
	 * @param filtro
	 * @param idsCliente
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getClienteList(String filtro, Long[] idsCliente, int inicio, int quantidade) throws Exception;
	
	/**
	 * Obtém a lista de clientes da viagem
	 * 
	 * @param idViagem
	 * @param filtro
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getClienteViagemList(Long idViagem, String filtro, int inicio, int quantidade) throws Exception;

	/**
	 * Obtém a lista de contatos do cliente
	 * 
	 * @param idCliente
	 * @param idLocal
	 * @return
	 * @throws DAOException
	 * @throws RepositoryException
	 */
	public List<ComboTO> getComboTOContatoList(Long idCliente, Long idLocal) throws DAOException, RepositoryException;

	/**
	 * Obtém a lista de locais do cliente
	 * 
	 * @param idCliente
	 * @param filtro
	 * @return
	 * @throws DAOException
	 */
	public List<ComboTO> getComboTOLocalList(Long idCliente, String filtro, boolean porTipoOS, int inicio, int quantidade) throws DAOException;

	/**
	 * Obtém a lista de contatos do cliente
	 * 
	 * @param idCliente
	 * @param filtro
	 * @param inicio
	 * @param quantidade
	 * @throws WSException
	 */
	public void getContatoList(Long idCliente, Long idLocal, String filtro, int inicio, int quantidade) throws WSException;	

	/**
	 * Obtem dados iniciais da viagem
	 * 
	 * @param usuario
	 * @return
	 * @throws Exception
	 */
	public DadosViagemTO getDadosIniciaisViagemTO(Usuario usuario) throws Exception;	
	
	/**
	 * Obtem a distancia da filial origem ate a destino
	 * 
	 * @param idFilialOrigem
	 * @param idFilialDestino
	 * @return
	 * @throws WSException
	 */
	public BigDecimal getDistanciaFilial(Long idFilialOrigem, Long idFilialDestino) throws WSException;

	/**
	 * Retorna orquestrador de eventos relacionados a getList
	 * 
	 * @return
	 */
	public IEventDelegator<IViagemListener> getEventDelegator();
	
	/**
	 * Retorna orquestrador de eventos relacionados ao adiantamento
	 * 
	 * @return
	 */
	public IEventDelegator<IViagemAdiantamentoListener> getEventDelegatorAdiantamento();
	
	/**
	 * Retorna orquestrador de eventos relacionados ao atendimento
	 * 
	 * @return
	 */
	public IEventDelegator<IViagemAtendimentoListener> getEventDelegatorAtendimento();
	
	/**
     * Retorna orquestrador de eventos relacionados ao atendimento
     * 
     * @return
     */
    public IEventDelegator<IViagemAtendimentoListener> getEventDelegatorAtendimentoAdicionar();
	
	/**
	 * Retorna orquestrador de eventos relacionados ao cliente
	 * 
	 * @return
	 */
	public IEventDelegator<IViagemClienteListener> getEventDelegatorCliente();
	
	/**
	 * Retorna orquestrador de eventos relacionados a despesa
	 * 
	 * @return
	 */
	public IEventDelegator<IViagemDespesaListener> getEventDelegatorDespesa();
	
	/**
	 * Retorna orquestrador de eventos relacionados a despesa anexo
	 * 
	 * @return
	 */
	public IEventDelegator<IViagemDespesaAnexoListener> getEventDelegatorDespesaAnexo();

	/**
	 * Retorna orquestrador de eventos relacionados a informacao fiscal
	 * 
	 * @return
	 */
	public IEventDelegator<IViagemInformacaoFiscalListener> getEventDelegatorInformacaoFiscal();
	
	/**
	 * Retorna orquestrador de eventos relacionados a percurso
	 * 
	 * @return
	 */
	public IEventDelegator<IViagemPercursoListener> getEventDelegatorPercurso();
	
    /**
     * Obtém a lista de filiais ativas para combo
     * 
     * @return
     * @throws DAOException 
     */
    public List<ComboTO> getFilialList(long idEmpresa) throws DAOException;
    
	/**
	 * Obtém Local para a filial padrão
	 *
	 * @param idEmpresa
	 * @return
	 * @throws DAOException 
	 */
	public Local getFilialPadrao(long idEmpresa) throws DAOException;

	/**
	 * Obtém o id do relatório analítico
	 * 
	 * @return
	 * @throws WSException
	 */
	public Long getIdRelatorioAnalitico() throws WSException;

	/**
	 * Obtém o id do relatório de Viagem
	 * 
	 * @return
	 * @throws WSException
	 */
	public Long getIdRelatorioViagem() throws WSException;

	/**
	 * Obtém o id do relatório de cadastro de Viagem
	 * 
	 * @return
	 * @throws WSException
	 */
	public Long getIdRelatorioViagemCadastro() throws WSException;
	
	/**
	 * Recupera o id da viagem
	 * 
	 * @return
	 */
	public Long getIdViagem();

	/**
	 * Executa a pesquisa a partir da chave carregada e suas relacoes
	 * 
	 * @param idViagem
	 * @throws Exception
	 */
	public void getList(Long idViagem) throws Exception;
	
	/**
	 * Executa a pesquisa a partir da chave e situacao carregada
	 * 
	 * @param idFilial
	 * @param situacoes
	 * @throws Exception
	 */
	public void getList(Long idViagem, Long idFilial, Byte[] situacoes, Long[] idsMotorista, Date dataInicio, Date dataFim) throws Exception;
	
	/**
	 * Executa a pesquisa de viagens, ao fim terá os resultados que serão
	 * informados aos interessados
	 * 
	 * @param idEmpresaFiscal
	 * @param codViagem
	 * @param filiais
	 * @param motoristas
	 * @param veiculos
	 * @param clientes
	 * @param dataAbertura
	 * @param dataFechamento
	 * @throws Exception
	 */
	public void getList(Long idEmpresaFiscal, String codViagem, Long[] filiais, Long[] motoristas, Long[] veiculos,
			Long[] clientes, Date dataAbertura, Date dataFechamento,String nomeFilial, Byte[] tipoSituacaoAprovacao, Long veiculo, int inicio, int quantidade) throws Exception;
	
	/**
	 * Obtém a lista de adiantamentos
	 * 
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getListAdiantamento(int inicio, int quantidade) throws Exception;
	
	/**
	 * Obtém a lista de atendimentos
	 * 
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getListAtendimento(int inicio, int quantidade) throws Exception;
	
	/**
     * Obtém a lista de atendimentos para adicionar
     * 
     * @param filtro
     * @param idCliente
     * @param idLocal
     * @param dataInicio
     * @param dataFim
     * @param situacao
     * @param idsTipo
     * @param inicio
     * @param quantidade
     * @throws Exception
     */
    public void getListAtendimentoAdicionar(String filtro, Long idCliente, Long idLocal, Date dataInicio, Date dataFim, 
            String situacao, String idsTipo, int inicio, int quantidade) throws Exception;

	/**
	 * Obtém a lista de clientes da viagem
	 * 
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getListCliente(int inicio, int quantidade) throws Exception;
	
	/**
	 * Obtém a lista de despesas da viagem
	 * 
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getListDespesa(int inicio, int quantidade) throws Exception;
	
	/**
	 * Obtém a lista de despesaAnexos
	 * 
	 * @param idViagemDespesa
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getListDespesaAnexo(Long idViagemDespesa, String filtro, int inicio, int quantidade) throws Exception;

	/**
	 * Obtém a lista de idsInformacaoFiscal
	 * 
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getListInformacaoFiscal(int inicio, int quantidade) throws Exception;
	
	/**
	 * Obtém a lista de percursos
	 * 
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getListPercurso(int inicio, int quantidade) throws Exception;

	/**
	 * Lista de locais dos clientes
	 * 
	 * @param idCliente
	 * @param filtro
	 * @throws WSException 
	 */
	public void getLocalList(Long idCliente, String filtro, int inicio, int quantidade) throws WSException;

	/**
	 * Obtém resumo da viagem
	 * 
	 * @param dados
	 * @return
	 * @throws Exception
	 */
	public DadosViagemTO getResumo(DadosViagemTO dados) throws Exception;
		
	/**
	 * Retorna lista de DadosTipoCobranca
	 *
	 * @param filtro
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getTipoCobrancaList(String filtro, int inicio, int quantidade) throws Exception;

	/**
	 * Retorna lista de VO's de TipoDespesa
	 * 
	 * @param filtro
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getTipoDespesaList(String filtro, int inicio, int quantidade) throws Exception;

	/**
	 * Retorna lista de DadosTipoPavimentacao
	 * 
	 * @param filtro
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getTipoPavimentacaoList(String filtro, int inicio, int quantidade) throws Exception;

	/**
	 * Retorna lista de DadosTipoViagem
	 * 
	 * @param filtro
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getTipoViagemList(String filtro, int inicio, int quantidade) throws Exception;

	/**
	 * Executa a pesquisa
	 * 
	 * @param filtro
	 * @param idFilial
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getVeiculoList(String filtro, Long idFilial, int inicio, int quantidade) throws Exception;
	
	/**
	 * Obtém um adiantamento somente se existir na lista de adiantamentos
	 *
	 * @param idAdiantamento
	 * @return
	 */
	public ViagemAdiantamentoTO getViagemAdiantamentoTO(long idAdiantamento);
	
	/**
	 * Rotina para retornar um ViagemAnexo
	 *
	 * @param idAnexo
	 * @return
	 * @throws DAOException 
	 */
	public ViagemAnexo getViagemAnexo(long idAnexo) throws DAOException;	
	
	/**
	 * Recupera a lista de anexos da viagem
	 *
	 * @return
	 * @throws DAOException 
	 */
	public Collection<ViagemAnexoTO> getViagemAnexoList() throws DAOException;

	/**
	 * Recupera a lista de atendimentos
	 * 
	 * @return
	 * @throws Exception 
	 */
	public List<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO> getViagemAtendimentoList() throws Exception;

	/**
	 * Obtém uma viagemClienteTO a partir de idViagem/idCliente
	 * 
	 * @param idViagem
	 * @param idCliente
	 * @return
	 * @throws Exception
	 */
	public ViagemClienteTO getViagemClienteTO(long idViagem, long idCliente) throws Exception;
	
	/**
	 * Recupera os dados iniciais do modulo de viagem
	 * 
	 * @param usuarioLogado
	 * @return
	 * @throws Exception
	 */
	public DadosViagemTO getViagemDadosIniciaisTO(UsuarioLogadoTO usuarioLogado, String nomeHQL) throws Exception;
	
	/**
	 * Rotina para retornar um ViagemDespesaAnexo
	 * 
	 * @param idDespesaAnexo
	 * @return
	 * @throws DAOException 
	 */
	public ViagemDespesaAnexo getViagemDespesaAnexo(long idDespesaAnexo) throws DAOException;
	
	 /**
     * Recupera a lista de anexos de despesas
     *
     * @param idDespesa
     * @return
     * @throws Exception 
     */
	public Collection<ViagemAnexoTO> getViagemDespesaAnexoList(long idDespesa) throws Exception;
	
	/**
	 * Obtém uma viagemDespesaTO a partir do idViagemDespesa
	 * 
	 * @param idViagemDespesa
	 * @return
	 * @throws Exception
	 */
	public ViagemDespesaTO getViagemDespesaTO(long idViagemDespesa) throws Exception;

	/**
	 * Obtém uma viagemInformacaoFiscalTO a partir do idInformacaoFiscal
	 * 
	 * @param idInformacaoFiscal
	 * @return
	 * @throws Exception
	 */
	public ViagemInformacaoFiscalTO getViagemInformacaoFiscalTO(long idInformacaoFiscal) throws Exception;
	
	/**
	 * Obtém uma viagemPercursoTO a partir do idPercurso
	 * 
	 * @param idPercurso
	 * @return
	 * @throws Exception
	 */
	public ViagemPercursoTO getViagemPercursoTO(long idPercurso) throws Exception;

	/**
	 * Obtém os dados iniciais da pesquisa de viagens
	 * @return
	 * @throws Exception
	 */
	public ViagemPesquisaDadosIniciaisTO getViagemPesquisaDadosIniciaisTO() throws Exception;

	/**
	 * Efetiva os dados iniciais no banco de dados
	 * 
	 * @param dados
	 * @return
	 * @throws Exception
	 */
	public long gravarViagem(DadosViagemTO dados) throws Exception;

	/**
	 * Efetiva o adiantamento da viagem
	 * @throws Exception
	 */
	public void gravarViagemAdiantamento(ViagemAdiantamentoTO adiantamento) throws Exception;
	
	/**
	 * Adiciona atendimentos nas viagens
	 * 
	 * @param atendimentos
	 * @throws Exception
	 */
	public void gravarViagemAtendimentoVinculos(List<com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO> atendimentos) throws Exception;
	
	/**
	 * Efetiva o cliente
	 *
	 * @param cliente
	 * @throws Exception
	 */
	public void gravarViagemCliente(ViagemClienteTO cliente) throws Exception;
	
	/**
	 * Efetiva despesas
	 * 
	 * @param despesa
	 * @throws Exception
	 */
	public long gravarViagemDespesa(ViagemDespesaTO despesa) throws Exception;
	
	/**
	 * Efetiva informacao fiscal
	 * 
	 * @param informacaoFiscal
	 * @throws Exception
	 */
	public void gravarViagemInformacaoFiscal(ViagemInformacaoFiscalTO informacaoFiscal) throws Exception;

	/**
	 * Efetiva percursos
	 * 
	 * @param percurso
	 * @throws Exception
	 */
	public void gravarViagemPercurso(ViagemPercursoTO percurso) throws Exception;
	
	/**
	 * Verify if the page is Readonly based on Edit Permission
	 */
	public void isEditableReembolsar(Long id) throws DAOException;
	
	/**
	 * Executa a pesquisa de viagens, ao fim terá os resultados que serão
	 * informados aos interessados
	 * 
	 * @param dados
	 * @throws Exception
	 */
	public void pesquisarViagens(ViagemPesquisaDadosSelecionadosTO dados) throws Exception;
	
	/**
	 * Remove adiantamento
	 *
	 * @param id
	 * @throws Exception
	 */
	public void removeAdiantamento(Long id) throws Exception;

	/**
	 * Remove atendimento
	 *
	 * @param id
	 * @throws Exception
	 */
	public void removeAtendimento(Long id) throws Exception;
	
	/**
	 * Remove clientes
	 *
	 * @param id
	 * @throws Exception
	 */
	public void removeCliente(Long id) throws Exception;
	
	/**
	 * Remove despesa
	 * 
	 * @param id
	 * @throws Exception
	 */
	public void removeDespesa(Long id) throws Exception;
	
	/**
	 * Remove despesaAnexo
	 * 
	 * @param id
	 * @throws Exception
	 */
	public void removeDespesaAnexo(Long id) throws Exception;

	/**
	 * Remove informacao fiscal
	 *
	 * @param id
	 * @throws Exception
	 */
	public void removeInformacaoFiscal(Long id) throws Exception;
	
	/**
	 * Remove percurso
	 * 
	 * @param id
	 * @throws Exception
	 */
	public void removePercurso(Long id) throws Exception;
	
	/**
	 * Remove viagem
	 *
	 * @param id
	 * @throws Exception
	 */
	public void removeViagem(Long id) throws Exception;
	
	/**
	 * Remove o anexo
	 * 
	 * @param id
	 * @throws Exception
	 */
	public void removeViagemAnexo(Long id) throws Exception;
	
	/**
	 * Remove o listener na pesquisa
	 * 
	 * @param listener
	 */
	public void removerListener(IViagemPesquisaListener listener);
	
	/**
	 * Remove o listener nos detalhes da viagem
	 * 
	 * @param listener
	 */
	public void removerListenerDetalhes(IViagemDetalhesListener listener);
	
	/**
	 * Rotina para remover uma viagem
	 * 
	 * @param idViagem
	 * @throws Exception
	 */
	public void removerViagem(long idViagem) throws Exception;
	
	/**
	 * Remove um adiantamento somente da lista de adiantamentos
	 *
	 * @param idAdiantamento
	 * @throws Exception
	 */
	public void removerViagemAdiantamento(long idAdiantamento) throws Exception;

	/**
     * Remove o anexo
     *
     * @param viagemAnexo
     * @throws Exception
     */
    public void removerViagemAnexo(ViagemAnexoTO viagemAnexo) throws Exception;

	/**
	 * Remove um cliente somente da lista de clientes
	 *
	 * @param viagemCliente
	 * @throws Exception
	 */
	public void removerViagemCliente(ViagemClienteTO viagemCliente) throws Exception;
	
	/**
	 * Remove uma despesa somente da lista de despesas
	 *
	 * @param idViagemDespesa
	 * @throws Exception
	 */
	public void removerViagemDespesa(long idViagemDespesa) throws Exception;
	
    /**
     * Remove a despesaAnexo
     *
     * @param viagemDespesaAnexo
     * @throws Exception
     */
    public void removerViagemDespesaAnexo(ViagemAnexoTO viagemDespesaAnexo) throws Exception;

	/**
	 * Remove uma informacao fiscal somente da lista de informacao fiscal
	 *
	 * @param idViagemInformacaoFiscal
	 * @throws Exception
	 */
	public void removerViagemInformacaoFiscal(long idViagemInformacaoFiscal) throws Exception;

	/**
	 * Remove um percurso somente da lista de percursos
	 *
	 * @param idViagemPercurso
	 * @throws Exception
	 */
	public void removerViagemPercurso(long idViagemPercurso) throws Exception;
	
	/**
     * Reprova viagens
     * 
     * @param idViagens
     * @throws Exception
     */
    public void reprovar(Set<Long> idViagens, Date dataEvento, String descricaoEvento) throws Exception;

    /**
	 * Salva adiantamentos, normalmente na lista
	 * 
	 * @param savedIds
	 */
	public void saveAdiantamento(Long[] savedIds) throws Exception;
	
	/**
	 * Salva atendimentos, normalmente na lista
	 * 
	 * @param savedIds
	 */
	public void saveAtendimento(Long[] savedIds) throws Exception;
	
	/**
	 * Salva clientes, normalmente na lista
	 * 
	 * @param savedIds
	 * @throws Exception
	 */
	public void saveCliente(Long[] savedIds) throws Exception;
	
	/**
	 * Salva despesas, normalmente na lista
	 * 
	 * @param savedIds
	 * @throws Exception
	 */
	public void saveDespesa(Long[] savedIds) throws Exception;

	/**
	 * Salva despesaAnexos, normalmente na lista
	 * 
	 * @param savedIds
	 * @throws Exception
	 */
	public void saveDespesaAnexo(Long[] savedIds) throws Exception;

	/**
	 * Salva informacao fiscal, normalmente na lista
	 * 
	 * @param savedIds
	 * @throws Exception
	 */
	public void saveInformacaoFiscal(Long[] savedIds) throws Exception;

	/**
	 * Salva percursos, normalmente na lista
	 * 
	 * @param savedIds
	 * @throws Exception
	 */
	public void savePercurso(Long[] savedIds) throws Exception;
	
	/**
     * Efetiva o anexo da viagem
     * @throws Exception
     */
    public Long saveViagemAnexo(ViagemAnexoTO viagemAnexo) throws Exception;

    /**
     * Efetiva o anexo da viagem e o mantém na lista de anexos
     * @throws Exception
     */
    public Long adicionarViagemAnexo(ViagemAnexoTO viagemAnexo) throws Exception;

    /**
     * Efetiva o anexo da despesa de viagem
     * @throws Exception
     */
    public Long adicionarViagemDespesaAnexo(long idViagemDespesa, ViagemAnexoTO viagemDespesaAnexo) throws Exception;    

    /**
     * Lista de imagens para upload
     */
    public void setFileList(List<File> arquivos);
    
	/**
	 * Faz o calculo do valor unitario
	 * 
	 * @param tipoCobranca
	 * @param valorTotal
	 * @param quantidade
	 */	
	public void calculaValorUnitario(String tipoCobranca, BigDecimal valorTotal, BigDecimal quantidade);

	/**
	 * Faz o calculo do valor total
	 * 
	 * @param tipoCobranca
	 * @param valorUnitario
	 * @param quantidade
	 */	
	public void calcularValorTotal(String tipoCobranca, BigDecimal valorUnitario, BigDecimal quantidade);

	/**
	 * Valida período de pesquisa
	 * 
	 * @param dataInicio
	 * @param dataFim
	 * @throws ValidationException
	 */
	public void validarPeriodo(Date dataInicio, Date dataFim)throws ValidationException;

	/**
     * Valida o dados para o percurso
     * @throws LogicException
     * @throws DAOException
     */
    public void validarViagemPercurso() throws LogicException, DAOException;
    
    /**
     * Valida viagens não finalizadas
     * 
     * @param usuario
     * @throws Exception
     */
    public void validarViagensNaoFinalizadas(Usuario usuario) throws Exception;
    
    /**
     * Popula objeto viagem com dados de Aprovação/Reprovação
     * 
     * @param idViagem
     * @return
     * @throws DAOException
     */
    public Viagem visualizarAprovacaoReprovacao(long idViagem) throws DAOException;
}
