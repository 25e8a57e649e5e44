/*
 * DAO contract centred on Atendimento: paged searches returned as SearchReturn, raw-List queries
 * by period, Usuario, Local, Parceiro, Agenda and Viagem, filters over a supplied list, counts,
 * and calls tying records to a Viagem. Most queries declare only DAOException, and the four void
 * methods that also declare ValidationException each take a Viagem.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public interface IAtendimentoDAO extends IDAO {

	/**
	 * Main filtered search: arrays hold several values per filter, Strings hold one, and inicio
	 * with quantidade select the page; qtdMinutos is a boxed Long that accepts null, while
	 * pendenteIntegracao is primitive and must be given.
	 */
	public SearchReturn getList(Date dataInicial, Date dataFinal, Long clienteId, Long[] usuarios, Long[] locais, String origem, Long[] tipos, Long[] justificativas, Long[] programas, Long[] agendasId,
								String situacao, String chegada, String saida, Byte[] statusJson, Long[] ansState, Long[] ansTipos, boolean pendenteIntegracao, Long qtdMinutos, int inicio, int quantidade, Class<?> classe);

	/**
	 * Paged and wrapped in a SearchReturn; getListAgendamentoAtendimento below takes the same
	 * viagem id but has no paging and returns a raw List.
	 */
	public SearchReturn getListAtendimento(Long viagemId, int inicio, int quantidade, Class classe);
	
	/**
	 * campo and ordem are plain Strings beside the filters, and local is a String here rather than
	 * the Local entity used by busca.
	 */
	public SearchReturn getListAtendimentoAdicionar(String local, Long regiaoId, Long parceiroId, Date dataInicial,
			Date dataFinal, String campo, String ordem, int inicio, int quantidade, Class clazz);

	public List getListAgendamentoAtendimento(Long viagemId, Class clazz);
	
	List buscaPor(Usuario usuario, Date chegada, Byte situacao) throws DAOException;
	
	List buscaPorLocal(Usuario usuario, Date chegada, Byte situacao) throws DAOException;

	public List buscaAtendimentoPorLocal(QueryObject queryObject) throws DAOException;

	BigDecimal quantidade(Date dataInicial, Date dataFinal, Usuario usuario);
	
	/**
	 * Returns plain Object, so the caller must check or cast the value for a local id.
	 */
	Object buscaDataUltimoAtendimentoPorLocal(Long localId);
	
	/**
	 * Both single-result lookups take a QueryObject; buscaUltimo also takes a Date and an
	 * apenasTransmitidos flag.
	 */
	Atendimento buscaUtimo(QueryObject queryObject) throws DAOException;

	Atendimento buscaUltimo(QueryObject queryObject, Date data, boolean apenasTransmitidos) throws DAOException;

	/**
	 * The busca overloads differ by what follows the date range: Local, Parceiro, or Usuario with
	 * TipoAtendimento; the last overload takes only a raw List.
	 */
	List busca(Date dataInicial, Date dataFinal, Local local) throws DAOException;
	
	List busca(Date dataInicial, Date dataFinal, Parceiro parceiro) throws DAOException;
	
	List busca(Date dataInicial, Date dataFinal, Usuario usuario, TipoAtendimento tipoAtendimento) throws DAOException;
	
	List busca(List locaisParceiro) throws DAOException;
	
	List buscaResumo(Date dataInicial, Date dataFinal, Local local) throws DAOException;

	List buscaResumoTipoAtendimento(Date dataInicial, Date dataFinal, Usuario usuario) throws DAOException;
	
	List buscaEstatisticas(Date dataInicial, Date dataFinal) throws DAOException;
	
	List buscaPedidosAtendimentoOrderByNumeroPedido(Atendimento atendimento)  throws DAOException;

	List buscaPorPeriodoEUsuario(Usuario usuario, Date dataInicial, Date dataFinal) throws DAOException;

	List buscaPorPeriodo(Date dataInicial, Date dataFinal) throws DAOException;
	
	List buscaAtendimentoPorProfessional(QueryObject queryObject) throws DAOException;
	
	List buscaAtendimentoPorProfessionalouTempo(QueryObject queryObject) throws DAOException;
	
	/**
	 * The filtra methods take an existing raw List of atendimentos plus a Local, a Parceiro or two
	 * flags, and return a raw List.
	 */
	List filtraPorLocal(List atendimentos, Local locais) throws DAOException;
	
	List filtraPorParceiro(List atendimentos, Parceiro parceiro) throws DAOException;
	
	List filtraPorTransmitido(List atendimentos, boolean transmitido, boolean pendente) throws DAOException;
	
	Long getQtdAtendimentosCliente(Long clienteId, boolean apenasTransmitidos);
	
	/**
	 * Adding and removing one Atendimento–Viagem link declare ValidationException as well as
	 * DAOException, so callers handle two checked types.
	 */
	void adicionaVinculoComViagem(Atendimento atendimento, Viagem viagem) throws DAOException, ValidationException;
	
	void removeVinculoComViagem(Atendimento atendimento, Viagem viagem) throws DAOException, ValidationException;
	
	public List buscaNaoVinculadosComViagem(Viagem viagem) throws DAOException;
	
	public List buscaPorViagem(Viagem viagem) throws DAOException;
	
	public List buscaPorMes(Long idMes, Usuario usuario) throws DAOException;

	public void gravarAtendimentosDaViagem(Viagem viagem) throws DAOException, ValidationException;

	public void desvinculaAtendimento(Viagem viagem) throws DAOException, ValidationException;

	public Long getQuantidadeAtendimentosPorViagem(Long viagemId);

	/**
	 * The ReportTipoAtendPorTipoJust family shares one filter set: a date range, tipoAtendimento,
	 * tipoJustificativa and parceiro ids, plus transmitido and pendenteIntegracao flags; here the
	 * ids are boxed Longs accepting null, below they are primitive longs that cannot be null.
	 */
	public List buscaAtendimentoReportTipoAtendPorTipoJust(Date dataInicial, Date dataFinal, Long tipoAtendimentoId, Long tipoJustificativaId, Long parceiroId, boolean transmitido, boolean pendenteIntegracao, Class clazz) throws DAOException;

	/**
	 * The two count methods return boxed Long; the three queries after them take a Class argument
	 * named clazzOutput.
	 */
	Long countParceiroReportTipoAtendPorTipoJust(Date dataInicial, Date dataFinal, long tipoAtendimentoId, long tipoJustificativaId, long parceiroId, boolean transmitido, boolean pendenteIntegracao) throws DAOException;

	Long countJustificativaReportTipoAtendPorTipoJust(Date dataInicial, Date dataFinal, long tipoAtendimentoId, long tipoJustificativaId, long parceiroId, boolean transmitido, boolean pendenteIntegracao) throws DAOException;

	List buscaTipoAtendimentoReportTipoAtendPorTipoJust(Date dataInicial, Date dataFinal, long tipoAtendimentoId, long tipoJustificativaId, long parceiroId, boolean transmitido, boolean pendenteIntegracao, Class clazzOutput) throws DAOException;

	List buscaTipoJustPorTipoAtendReportTipoAtendPorTipoJust(Date dataInicial, Date dataFinal, long tipoAtendimentoId, long tipoJustificativaId, long parceiroId, boolean transmitido, boolean pendenteIntegracao, Class clazzOutput) throws DAOException;

	List buscaTipoJustificativaReportTipoAtendPorTipoJust(Date dataInicial, Date dataFinal, long tipoAtendimentoId, long tipoJustificativaId, long parceiroId, boolean transmitido, boolean pendenteIntegracao, Class clazzOutput) throws DAOException;
	
	List buscaPorAgenda(Agenda agenda) throws DAOException;

	List buscaAtendimentoPontoGpsNuloIncorreto(int diasAnteriores);

	/**
	 * Takes and returns HashSet<Long>, not Set, so callers must pass that concrete class.
	 */
	HashSet<Long> buscaAtendimentosComPedido(HashSet<Long> atendimentoIds) throws DAOException;

	
}
