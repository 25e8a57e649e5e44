package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaUsuarioTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.Date;
import java.util.List;

/**
 * Fachada das rotas.
 */
@Deprecated
public interface IRotaFacade {
	
	/**
	 * Busca os dados iniciais da rota realizada.
	 * @param idRota ID da rota,
	 * @param idLocal ID do local.
	 * @throws Exception
	 */
	public List<RotaRealizadaTO> getDadosIniciaisRotaRealizada(long idRota, long idLocal) throws Exception;
	
	/**
	 * Método responsavel por listar e fornecer as rotas previstas e realizadas.
	 * 
	 * @param idRota
	 * @param dataSelecionada
	 * @throws Exception
	 */
	public void getRotaPrevistaRealizada(Long idRota, Date dataSelecionada) throws Exception;
	
	/**
	 * Recupera o tipo de frequencia das rotas.
	 * 
	 * @throws Exception
	 */
	public void getTipoFrequenciaList() throws Exception;
	
	/**
	 * Método responsavel por buscar as os estados.
	 * 
	 * @throws Exception
	 */
	public List<ComboTO> getUnidadeFederativaList() throws Exception;
	
	/**
	 * Método responsavel por buscar as cidades.
	 * 
	 * @param idEstado
	 * @throws Exception
	 */
	public List<ComboTO> getCidadeList(Long idEstado) throws Exception;
	
	/**
	 * Busca uma cidade listada através do identificador.
	 * 
	 * @param idCidade
	 * @return <code>ComboTO</code> referente à cidade.
	 * @throws Exception
	 */
	public ComboTO getCidade(Long idCidade) throws Exception;
	
	/**
	 * Busca um estado listado através do identificador.
	 * 
	 * @param idEstado
	 * @return <code>ComboTO</code> referente ao estado.
	 * @throws Exception
	 */
	public ComboTO getEstado(Long idEstado) throws Exception;
	
	/**
	 * Método responsavel por buscar as rotas cadastradas.
	 * 
	 * @throws Exception
	 */
	public void getRotaList() throws Exception;
	
	/**
	 * Método responsavel por pesquisar as rotas cadastradas.
	 * 
	 * @param filtro
	 * @throws Exception
	 */
	public void pesquisaRotas(RotaTO filtro) throws Exception;
	
	/**
	 * Pesquisar as rotas cadastradas.
	 * 
	 * @param dataInicial
	 *            Data inicial para a pesquisa.
	 * @param dataFinal
	 *            Data final para a pesquisa.
	 * @param idProfissional
	 *            ID do profissional (Representante ou Supervisor) para filtro.
	 * @param idsCidades
	 *            ID's das cidades para o filtro.
	 * @param idsEstados
	 *            ID's dos estados para o filtro.
	 * @param idsLocais
	 *            ID's de locais para o filtro.
	 * @param idsUsuarios
	 *            ID's dos usuários para o filtro.
	 * @param idsRotas
	 *            ID's das rotas para o filtro.
	 * @param descricao
	 *            Texto para a pesquisa na descrição das rotas.
	 * @throws Exception
	 *             Lançada quando houver alguma falha ao pesquisar.
	 */
	public void pesquisarRotas(Date dataInicial, Date dataFinal, Long idProfissional, Long[] idsCidades,
			Long[] idsEstados, Long[] idsLocais, Long[] idsUsuarios, Long[] idsRotas, String descricao) throws Exception;
	
	/**
	 * Método responsavel por pesquisar os clientes atendidos.
	 * 
	 * @throws Exception
	 */
	public void pesquisaClientes() throws Exception;
	
	/**
	 * Método responsavel por pesquisar os locais por rota.
	 * 
	 * @param idRota
	 * @throws Exception
	 */
	public void pesquisaLocais(long idRota) throws Exception;
	
	/**
	 * Método responsavel por pesquisar os usuarios associados a uma rota.
	 * 
	 * @param idRota
	 * @throws Exception
	 */
	public void pesquisaUsuarios(long idRota) throws Exception;
	
	/**
	 * Pesquisa parceiros através do identificador do local.
	 * 
	 * @param idLocal
	 * @throws Exception
	 */
	public void pesquisaParceirosPorLocal(long idLocal) throws Exception;
	
	/**
	 * Responsavel que traz uma lista das rotas em vigencia.
	 * 
	 * @param dataSelecionada
	 * @throws Exception
	 */
	public List<RotaTO> rotaPorVigencia(Date dataSelecionada) throws Exception;
	
	/**
	 * Responsavel por trazer as rotas associadas ao Usuario e em vigência.
	 * 
	 * @param idUsuario
	 * @param dataSelecionada
	 * @throws Exception
	 */
	public List<ComboTO> rotaPorUsuarioEVigencia(long idUsuario, Date dataSelecionada) throws Exception;

	/**
	 * Responsavel por trazer as rotas associadas ao Usuario.
	 * @param idUsuario
	 * @return Lista de Rotas.
	 */
	public List<RotaTO> rotaPorUsuarioCadastro(long idUsuario) throws Exception;
	
	/**
	 * Gravar dados da rota local.
	 * 
	 * @throws Exception
	 */
	public void gravaRotaLocal() throws Exception;
	
	/**
	 * Gravar dados da rota local.
	 * @throws Exception
	 */
	public void gravaRotaLocal(RotaLocalTO rotaLocalTO) throws Exception;
	
	/**
	 * @throws Exception
	 */
	public void gravaRotaUsuario() throws Exception;
	
	/**
	 * Alterar dados de rota referente ao cliente associado.
	 * 
	 * @param chave
	 * @param rotaLocal
	 * @throws Exception
	 */
	public void alteraCliente(String chave, RotaLocalTO rotaLocal) throws Exception;
	
	/**
	 * Alterar dados de rota referente ao local associado.
	 * 
	 * @param chave
	 * @param rotaLocal
	 * @throws Exception
	 */
	public void alteraLocal(String chave, RotaLocalTO rotaLocal) throws Exception;
	
	/**
	 * Remover rota local.
	 * 
	 * @param chvRotaCliente
	 * @throws Exception
	 */
	public void removeRotaLocal(String chvRotaCliente) throws Exception;
	
	/**
	 * Remover rota usuário.
	 * 
	 * @param chave
	 * @throws Exception
	 */
	public void removeRotaUsuario(String chave) throws Exception;
	
	/**
	 * Altera a ordem da rota.
	 * 
	 * @param ordemClientes
	 * @throws Exception
	 */
	public void alteraOrdem(List<String> ordemClientes) throws Exception;
	
	/**
	 * Retorna a lista de clientes cadastrados em uma rota.
	 * 
	 * @param idRota
	 * @throws Exception
	 */
	public List<RotaLocalTO> locaisPorRota(long idRota) throws Exception;
	
	/**
	 * Retorna a lista de usuários associados a uma rota.
	 * 
	 * @param idRota
	 * @throws Exception
	 */
	public List<RotaUsuarioTO> usuariosPorRota(Long idRota) throws Exception;
	
	/**
	 * Responsavel por trazer a configuração dos dias de uma rota.
	 * @param idRota
	 * @return Configuração dos dias da Rota.
	 */
	public ConfiguracaoRotaTO buscaConfiguracaoRotaTO(long idRota) throws Exception;
	
	/**
	 * Gravar rota
	 * 
	 * @param rotaTO
	 * @param configuracaoRotaTO
	 * @param idUsuario
	 * @throws Exception
	 */
	public void gravarRota(RotaTO rotaTO, ConfiguracaoRotaTO configuracaoRotaTO, Long idUsuario) throws Exception;
	
	/**
	 * Lista de registros por rota.
	 * 
	 * @param idRota
	 * @throws Exception
	 */
	public List<TableTO> getRota(Long idRota) throws Exception;
	
	/**
	 * Busca os locais de uma rota.
	 * 
	 * @param idRota
	 * @param idUsuario
	 * @param idLocal
	 * @throws Exception
	 */
	public List<TableTO> buscaLocaisRota(Long idRota, Long idUsuario, Long idLocal) throws Exception;
	
	/**
	 * Método responsavel por dar baixa em rota.
	 * 
	 * @param rotaRealizadaTO
	 * @throws Exception
	 */
	public void gravaRotaRealizada(RotaRealizadaTO rotaRealizadaTO) throws Exception;
	
	/**
	 * Método responsavel por pesquisar os usuarios.
	 * 
	 * @param idUsuario
	 * @param nome
	 * @param login
	 * @throws Exception
	 */
	public void pesquisaUsuarios(Long idUsuario, String nome, String login) throws Exception;
	
	/**
	 * Adiciona um usuário à rota.
	 * 
	 * @param chave
	 * @param rotaUsuario
	 * @throws Exception
	 */
	public void addUsuario(String chave, RotaUsuarioTO rotaUsuario) throws Exception;
	
	/**
	 * Método responsavel por buscar os profissionais.
	 * 
	 * @param idProfissional
	 * @return
	 * @throws Exception
	 */
	public List<RotaUsuarioTO> buscaUsuariosProfissional(Long idProfissional) throws Exception;
	
	/**
	 * Método responsavel por buscar os profissionais.
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<ComboTO> getProfissionais() throws Exception;
	
	/**
	 * Método responsavel por buscar as rotas.
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<ComboTO> getRotas() throws Exception;
	
	/**
	 * Método responsavel por buscar a rota.
	 * 
	 * @param idRota
	 * @return
	 * @throws Exception
	 */
	public RotaTO getRotaTO(long idRota) throws Exception;
	
	/**
	 * Retorna os identificadores das cidades adicionadas.
	 * 
	 */
	public List<Long> getCidadesAdicionadas();
	
	/**
	 * Retorna a quantidade de tipos de atendimento da rota.
	 *
	 * @param idRota ID da rota.
	 * @return Total de tipos de atendimento desta rota.
	 * @throws Exception
	 */
	public int qtdTiposAtendimentoPorRota(Long idRota) throws Exception;
	
	/**
	 * Retorna a quantidade de locais do usuário na rota.
	 * 
	 * @return
	 * @throws Exception
	 */
	public Integer getCountLocaisPorUsuario(Long idUsuario, Long idRota) throws Exception;

	/**
	 * @param idRota
	 * @param idLocal
	 * @return
	 * @throws Exception
	 */
	public RotaRealizadaTO buscaRotaRealizada(long idRota, long idLocal) throws Exception;

	/**
	 * Retorna os tipos de justificativa.
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<ComboTO> getTiposJustificativa() throws Exception;

	/**
	 * Retorna o identificador da rota.
	 * 
	 * @return
	 */
	public long getIdRota();

	/**
	 * Retorna a lista de rotas locais.
	 * 
	 * @return
	 */
	public List<RotaLocalTO> getRotaLocalList();

	/**
	 * Retorna o delegator de listeners.
	 * 
	 * @return
	 */
	public EventDelegatorFactory.IEventDelegator<IRotaListener> getEventDelegator();

}
