/*
 * Defines the contract for editing one atendimento at a time. Many methods, such as
 * getAtendimentoTO, gravar, finalizar, remover and getJustificativas, take no record id, so an
 * implementation must keep the current record, its images, justifications, GPS points and duration
 * as state between calls. Callers change that state through the alterar and definir methods and
 * persist it through gravar, gravarImagensAtendimento or finalizar. Lookups such as
 * getUltimoPedido, buscaTitulosVencidos and getLimiteCredito instead receive client, seller or
 * company ids as arguments. Changes reach views through IAtendimentoControllerListener callbacks
 * registered on the delegator from getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJusImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresDesVendaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresVendaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.LocalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ParametrosAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.CabecalhoClienteAtendimentoVO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public interface IAtendimentoEdicaoFacade extends IService {

	/**
	 * Six image codes held as the strings "1" to "6". Because they are strings, comparisons need
	 * equals, and a caller holding a number must convert it with String.valueOf before matching.
	 */
	public static final String IMAGEM = "1";
	public final static String IMAGEMACAOCONCO = "2";
	public final static String IMAGEMPRIORIDAD = "3";
	public final static String IMAGEMOBSERVACA = "4";
	public final static String IMAGEMFIMATENDI = "5";
	public final static String IMAGEMINICIOATE = "6";

	/**
	 * Declared to throw Exception, so callers must handle a checked failure even for this read of
	 * the current record.
	 */
	public AtendimentoTO getAtendimentoTO() throws Exception;

	public ParametrosAtendimentoTO getParametros();

	/**
	 * The id is a boxed Long, so null compiles; what a null client means is left to the
	 * implementation.
	 */
	public void alterarCliente(Long idCliente);

	public Set<Long> buscarImagensAtualizadas() throws Exception;

	public Object buscarImagensJusAtendimento(final String idJustificativa);

	/**
	 * Here atualizada is a String, while gravarLegendaImagem takes a boolean of the same name, so
	 * callers pass text rather than true or false.
	 */
	public byte[] buscarImagemJusAtendimento(Long idJustificativa, String atualizada, boolean miniatura) throws WSException;

	public void alterarTipoAtendimento(Long idTipo) throws Exception;

	public void alterarDescricaoImagemJusAtend(String atualizado, String numeroImagem, String legenda);

	public Object buscarImagemJusAtendimentoLista(String idJustificativa) throws Exception;

	public void gravarLegendaImagem(Long[] ids, String legenda, boolean atualizada) throws Exception;

	void removerImagemJustificativaAtendimento(String idsImagens, String idJustificativa);

	public String buscarLegendaImagem(Long idImagem);

	public String buscarObservacaoLocal(String string) throws Exception;

	public void gravarMiniatura(Imagem imagem) throws WSException, ValidationException;

	public DadosIniciaisAtendimentoTO getDadosIniciaisAtendimentoTO() throws Exception;

	/**
	 * Valida se o atendimento está associado a um pedido de vnda. Caso esteja, retorna true. Caso contrário, retorna false;
	 * 
	 */
	public boolean isAtendimentoComPedidoVinculado() throws Exception;

	public void addJustificativas(Long[] ids) throws WSException;

	/**
	 * All three ids are boxed Longs, so any of them may be null without unboxing;
	 * getContadoresVenda and getDesempenhoDeVenda share this signature.
	 */
	public ContadoresAtendimentoTO getContadoresAtendimento(Date inicio, Date fim, Long idUsuario, Long idCliente, Long idEmpresa) throws Exception;

	public ContadoresVendaTO getContadoresVenda(Date inicio, Date fim, Long idUsuario, Long idCliente, Long idEmpresa) throws Exception;

	public long gravarImagensAtendimento() throws Exception;

	/**
	 * Takes a raw HashMap, so the compiler checks neither key nor value types; entries must match
	 * what the implementation reads.
	 */
	public void putAllDadosVinculados(HashMap datas);

	/**
	 * The tipo is a primitive long, so passing a null Long fails with NullPointerException while
	 * unboxing at the call site, before the implementation runs.
	 */
	void registrarPontoTimeNow(long tipo) throws Exception;

	public void finalizar() throws Exception;

	public void gravar(boolean fecha) throws Exception;

	public AtendimentoCertificacaoTO getAtendimentoCertificacaoTO();

	public void definirLocalizacaoComoPontoSede() throws Exception;

	/**
	 * Listeners registered on this delegator receive the IAtendimentoControllerListener callbacks,
	 * which is how changes made inside the facade reach callers that did not make the call.
	 */
	public EventDelegatorFactory.IEventDelegator<IAtendimentoControllerListener> getEventDelegator();

	/**
	 * Every callback returns void and carries the new value itself, such as a TO, a list, a flag
	 * or a count, so a listener can update from the argument alone.
	 */
	public interface IAtendimentoControllerListener {

		public void atualizaAtendimentoCertificacaoTO(AtendimentoCertificacaoTO atendimentoCertificacaoTO);

		public void updatePermissaoTarefas(boolean permitirTarefas);

		public void removerCertificacaoGPS();

		public void atualizaJustificativa(JustificativaAtendimentoTO justificativa);

		public void updateAtendimentoTO(AtendimentoTO atendimento);

		public void atendimentoGravado(long cliente);

		public void atualizaJustificativas(List<JustificativaAtendimentoTO> resultList);

		public void atualizaBloqueios(SemaforoTO semaforoTO);

		public void atualizaContatos(List<ComboTO> resultList);

		public void atualizaQtdAtendimentosNFinalizados(Long resultado);

		/**
		 * Delivers the atendimento id, a message and the duration TO in one call, so a listener
		 * gets all three together.
		 */
		public void atualizaDuracaoAtendimento(long idAtendimento, String mensagem, DuracaoAtendimentoTO duracaoAtendimentoTO);

		public void atualizaLocalSelecionado(String descricao);

		public void habilitaSelecionarLocal(boolean habilitar);

	}

	public void inicializarAtendimento() throws Exception;

	public void alterarUsuarioResponsavel(Long idUsuario);

	void alterarObservacao(String observacao);

	void alterarProfileOrigem(String profileOrigem);

	void alterarSglOrigemAtendimento(String sglOrigemAtendimento);

	void alterarContatosSelecionados(Set<Long> idsContatos);

	public void setarDadosAtendimento(Object attr);

	public String getDadosDoLocalSelecionado();

	public boolean isTipoAtendimentoJustificativaSemPedido() throws Exception;

	public boolean executarTarefa() throws Exception;

	/**
	 * Returning normally means the checks passed; refusal is reported only through LogicException.
	 * validaTO and validaContatoObrigatorio follow the same pattern with ValidationException.
	 */
	public void validarCancelarAtendimento() throws LogicException;

	public Long buscarTipoAtendimentoPadrao() throws DAOException;

	public void validaTO() throws ValidationException;

	public void alteraContato(String contato) throws Exception;

	public void alteraUsuario(String usuario);

	public void alterarLocal(Long idLocal) throws Exception;

	public void alteraroutrosProfissionais(Long[] profissionais);

	public void validaContatoObrigatorio() throws ValidationException;

	public void limparCache();

	public void atualizaContatos() throws Exception;

	public void removerTipoAtendimentoECertificacaoGPS() throws Exception;

	public void validarDuracaoAtendimento(DuracaoAtendimentoTO duracaoAtendimentoTO, boolean validaDataAtual) throws Exception;

	public void gravarJustificativa(JustificativaAtendimentoTO justificativa) throws Exception;

	public Point getPontoGPSInicial();

	public Point getPontoGPSFinal();

	public Point getPontoGPS();

	public void removerSomenteCertificacaoGPS() throws Exception;

	public DuracaoAtendimentoTO getDuracaoAntendimentoTO();

	public CabecalhoClienteAtendimentoVO getCabecalhoClienteAtendimentoVO() throws Exception;

	/**
	 * Returns a boolean, unlike gravarDuracaoAtendimentoValidandoFim, which takes the same TO and
	 * returns void, so only this call reports an outcome to the caller.
	 */
	public boolean alterarDuracaoAtendimento(DuracaoAtendimentoTO duracao) throws Exception;

	/**
	 * Overloads the no-argument atualizaContatos with a usuario string. The listener also has an
	 * atualizaContatos that takes a list, so callers must pick the overload by its argument.
	 */
	public void atualizaContatos(String usuario) throws RepositoryException, Exception;

	public void remover() throws Exception;

	public boolean isAtendimentoSolicitaJustificativa() throws Exception;

	/**
	 * Returns a String for a client and company, whereas buscaTitulosVencidos takes only the
	 * client id and returns a FinanceiroTituloListaTO.
	 */
	public String getTitulosVencidos(long idCliente, long idEmpresa) throws Exception;

	public List<String> getLimiteCredito(long idCliente, long idEmpresa) throws Exception;

	public NotaFiscalTO getUltimaNotaFiscal(long idCliente, long idEmpresa) throws Exception;

	public AtendimentoResumoTO getUltimoAtendimento(long idCliente, long idEmpresa) throws Exception;

	/**
	 * Takes boxed ids and declares only RepositoryException, so unlike its neighbours a caller
	 * need not catch Exception here.
	 */
	public PedidoResumoTO getUltimoPedido(Long idCliente, Long idVendedor) throws RepositoryException;

	public ContadoresDesVendaAtendimentoTO getDesempenhoDeVenda(Date inicio, Date fim, Long idUsuario, Long idCliente, Long idEmpresa) throws Exception;

	public String getDuracaoAtendimento(Date inMEIA, Date outMEIA, String data, String data2);

	public void gravarDuracaoAtendimentoValidandoFim(DuracaoAtendimentoTO duracao) throws Exception;

	public AtendimentoImagem getAtendimentoImagem(Long id) throws WSException;

	public List getAtendimentoImagemList() throws WSException;

	public void validarAtendimentoInicializado() throws Exception;

	public byte[] getParceiroImagem() throws Exception;

	public Imagem getImagem(Long id) throws WSException;

	public boolean isAtendimentoComJustificativaVinculada() throws Exception;

	public byte[] buscarImagemJusAtendimentoSalva(Long id) throws WSException;

	public Long buscarPedidoDoDia(long idCliente, long idVendedor, long idEmpresa) throws Exception;

	public void limparCacheLocal();

	/**
	 * Takes a validity flag with x, y and z, while definirLocalizacaoGPS takes latitude, longitude
	 * and altitude and may throw Exception; the two are not interchangeable signatures.
	 */
	public void definirGPS(boolean valid, double x, double y, double z);

	public void definirLocalizacaoGPS(double latitude, double longitude, double altitude) throws Exception;

	public boolean isDistanciaValidaAtendimentoCertificado();

	/**
	 * Takes a boxed Long and reports failure only through WSException; validaBloqueio has the same
	 * shape.
	 */
	void validaAtendimentoNFinalizado(Long valueOf) throws WSException;

	public void validaWEB() throws Exception;

	public List<ContatoTO> buscarTodosOsContatos() throws RepositoryException;

	public FinanceiroTituloListaTO buscaTitulosVencidos(long idCliente) throws Exception;

	public FinanceiroTituloListaTO buscaTitulosCredito(long idCliente) throws Exception;

	public List<LocalTO> buscaLocais() throws Exception;

	public FinanceiroTituloListaTO buscaTitulosAVencer(long idCliente) throws Exception;

	public LimiteCreditoConsultaTO buscaLimitesCredito(long idCliente, long idEmpresa) throws Exception;

	public void selecionaLocal(String local) throws Exception;

	public FinanceiroTituloListaTO buscaTitulosPagos(long idCliente) throws Exception;

	public long getLocal();

	public String getLocalDescricao();

	/**
	 * Justification ids are Integer here and in removeJustificativa and
	 * adicionarImagemJustificativaAtendimento, while addJustificativas takes Long values, so
	 * callers may need to convert between them.
	 */
	public JustificativaAtendimentoTO getJustificativa(Integer idJustificativa);

	public void removeJustificativa(Integer idJustificativa);

	public void validaBloqueio(Long valueOf) throws WSException;

	/**
	 * The sole argument is a String named sql; the result is a SemaforoTO, the same type the
	 * listener receives in atualizaBloqueios.
	 */
	public SemaforoTO getSemaforo(String sql) throws RepositoryException;

	public Long getIdAtendimento();

	public boolean isObrigaAtendimentoPresencial();

	public List<JustificativaAtendimentoTO> getJustificativas();

	public List<ComboTO> getTiposJustificativa() throws Exception;

	public boolean isFinalizado();

	/**
	 * Takes the justification id, a legenda and the raw image bytes, and returns the stored image
	 * as an AtendimentoJusImagemTO.
	 */
	public AtendimentoJusImagemTO adicionarImagemJustificativaAtendimento(Integer idJustificativa, String legenda, byte[] imagem) throws Exception;

	public List<AtendimentoImagemTO> getImagensPrioridade() throws Exception;

	public List<AtendimentoImagemTO> getImagensConcorrencia() throws Exception;

	public DataHoraVO getHorarioAt();

	public Collection<AtendimentoImagemTO> getImagens();

	public Collection<AtendimentoImagemTO> getImagensAtuaisList();

	/**
	 * Two overloads: this one takes a ready AtendimentoImagemTO; the other takes full and small
	 * byte arrays, a name and a PontoGps, and declares Exception instead of WSException and
	 * ValidationException. Both return the new image id as a Long.
	 */
	public Long adicionarImagemAtendimento(AtendimentoImagemTO atendimentoImagemTO) throws WSException, ValidationException;

	public Long adicionarImagemAtendimento(byte[] imagem, byte[] imagemPequena, String nomeImagem, PontoGps pontoGps) throws Exception;

	/**
	 * Both removerImagem overloads take an array of ids and return an int. The second adds the
	 * isExistePedidoNoBanco flag and widens the thrown type to Exception.
	 */
	public int removerImagem(Long[] imagemPrioridadeSelecionadas) throws WSException;

	public int removerImagem(Long[] idsImagens, boolean isExistePedidoNoBanco) throws Exception;

}
