/*
 * Implements IAtendimentoEdicaoFacade with no behaviour: each method ignores its arguments, stores
 * nothing and either does nothing or hands back a fixed placeholder value. The class has no
 * fields, so calls share no state and may come in any order; an alterar, gravar or definir call
 * never changes what a later getter returns. Methods returning objects build a fresh one per call,
 * filled with empty strings, zeros, BigDecimal.ZERO, false and empty collections, while many
 * methods from alterarTipoAtendimento onward return null instead. Most methods up to
 * getUltimoPedido write a debug line naming themselves; most later ones write nothing.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.impl;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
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
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Has no fields and no constructor logic, so every instance behaves identically and one instance
 * can serve any number of callers.
 */
public class AtendimentoEdicaoFacadeNullImpl implements IAtendimentoEdicaoFacade {

	@Override
	public void putAllDadosVinculados(HashMap dadosVinculados) {
        // Each debug message names the class and method, so the log shows which calls reached this
        // implementation; nothing else happens.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.putAllDadosVinculados()");
		
	}

	@Override
	public byte[] getParceiroImagem() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getParceiroImagem()");
		// A zero-length array rather than null, so callers can read its length or loop over it and
		// simply find no bytes.
		return new byte[0];
	}

	@Override
	public void limparCache() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.limparCache()");
		
	}

	@Override
	public DadosIniciaisAtendimentoTO getDadosIniciaisAtendimentoTO() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.DadosIniciaisAtendimentoTO()");
		// Builds a duration whose start and end are both the current moment and whose hour strings
		// are empty; the same block is repeated in getDuracaoAntendimentoTO, so a change here does
		// not carry over there.
		DuracaoAtendimentoTO duracao = new DuracaoAtendimentoTO();
		duracao.setInicio(new Date());
		duracao.setHoraInicio("");
		// A second new Date() call, so fim can be a few milliseconds after inicio; the resulting
		// span is zero or close to it, never negative.
		duracao.setFim(new Date());
		duracao.setHoraFim("");
		// Passes seventeen constructor arguments: empty strings, new empty ArrayList and HashSet
		// instances, the duration built above, false and two nulls; each collection is new per
		// call, so a caller adding to one does not affect the next call.
		return new DadosIniciaisAtendimentoTO("", "", "", new ArrayList(0), "", new ArrayList(0), "", new ArrayList(0), "", new HashSet(0), new ArrayList(0), duracao, "", false, new HashSet(0), null, null);
	}

	@Override
	public AtendimentoTO getAtendimentoTO() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getAtendimentoTO()");
		// Returns a transfer object holding two empty strings and the id 0L, whatever has been
		// passed to earlier calls.
		return new AtendimentoTO("", "", 0L);
	}

	@Override
	public DuracaoAtendimentoTO getDuracaoAntendimentoTO() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getDuracaoAntendimentoTO()");
		// Builds its own duration exactly like getDadosIniciaisAtendimentoTO, so the two methods
		// return distinct but equivalent objects.
		DuracaoAtendimentoTO duracao = new DuracaoAtendimentoTO();
		duracao.setInicio(new Date());
		duracao.setHoraInicio("");
		duracao.setFim(new Date());
		duracao.setHoraFim("");
		return duracao;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IAtendimentoEdicaoFacade.IAtendimentoControllerListener> getEventDelegator() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getEventDelegator()");
		// Returns a new anonymous delegator on every call; since addListener keeps nothing, no
		// listener registered through it is ever notified and removeListener has nothing to
		// remove.
		return new EventDelegatorFactory.IEventDelegator<IAtendimentoEdicaoFacade.IAtendimentoControllerListener>() {
			
			@Override
			public void removeListener(IAtendimentoEdicaoFacade.IAtendimentoControllerListener listener) {
                // Here getClass() resolves to the anonymous inner class, so this logger is
                // obtained for that class rather than for the enclosing one.
                Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getEventDelegator().removeListener()");
				
			}
			
			@Override
			public void addListener(IAtendimentoEdicaoFacade.IAtendimentoControllerListener listener) {
                Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getEventDelegator().addListener()");
				
			}
		};
	}

	@Override
	public void finalizar() throws Exception {
        // Does nothing, so isFinalizado below still answers false after this call.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.finalizar()");
		
	}

	@Override
	public boolean isFinalizado() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.isFinalizado()");
		// Always false, regardless of whether finalizar was called.
		return false;
	}

	public void alteraTipoAtendimento(String id) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.alteraTipoAtendimento()");
	       
	}

	@Override
	public void alteraContato(String id) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.alteraContato()");
		
	}

	@Override
	public List<JustificativaAtendimentoTO> getJustificativas() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getJustificativas()");
		// A raw, mutable, empty ArrayList created per call; callers iterating it see no
		// justifications.
		return new ArrayList(0);
	}

	@Override
	public void gravarJustificativa(JustificativaAtendimentoTO justificativaSelecionada) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.gravarJustificativa()");
		
	}

	@Override
	public void gravarDuracaoAtendimentoValidandoFim(DuracaoAtendimentoTO duracao) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.gravarDuracaoAtendimentoValidandoFim()");
		
	}

	public boolean gravarDuracaoAtendimento(DuracaoAtendimentoTO dataAtendimento) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.gravarDuracaoAtendimento()");
		// Reports false for any duration, including null.
		return false;
	}
	  
    @Override
    public void removeJustificativa(Integer chave) {
        // An unknown or null key is accepted silently; nothing is removed and no exception is
        // thrown.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.removeJustificativa()");
		
	}

	@Override
	public List<ComboTO> getTiposJustificativa() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getTiposJustificativa()");
		return new ArrayList(0);
	}

	@Override
	public void definirLocalizacaoGPS(double lat, double lng, double alt) throws Exception {
        // The coordinates are discarded, so getPontoGPS still returns the origin point after this
        // call.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.definirLocalizacaoGPS()");
		
	}

	@Override
	public ParametrosAtendimentoTO getParametros() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getParametros()");
		// All five parameter values are 0L.
		return new ParametrosAtendimentoTO(0L, 0L, 0L, 0L, 0L);
	}

	@Override
	public boolean executarTarefa() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.executarTarefa()");
		// Reports false, and no task runs.
		return false;
	}

	@Override
	public void selecionaLocal(String id) throws Exception {
        // The id is ignored, so getLocal keeps returning 0 and the description getters keep
        // returning empty strings.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.selecionaLocal()");
		
	}

	@Override
	public long getLocal() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getLocal()");
		return 0;
	}

	@Override
	public String getDadosDoLocalSelecionado() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getDadosDoLocalSelecionado()");
		return "";
	}

	@Override
	public String getLocalDescricao() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getLocalDescricao()");
		return "";
	}

	@Override
	public void atualizaContatos() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.atualizaContatos()");
		
	}

	@Override
	public void alterarContatosSelecionados(Set<Long> idContatos) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.alterarContatosSelecionados()");
		
	}

    @Override
    public AtendimentoCertificacaoTO getAtendimentoCertificacaoTO() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getAtendimentoCertificacaoTO()");
        // Five amounts are BigDecimal.ZERO and the single flag is false.
        return new AtendimentoCertificacaoTO(BigDecimal.ZERO, BigDecimal.ZERO, false, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
    }

    @Override
    public void definirLocalizacaoComoPontoSede() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.definirLocalizacaoComoPontoSede()");
    }

    @Override
    public void alteraUsuario(String idUsuario) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.alteraUsuario()");
    }

    public void altearCliente(String idCliente) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.altearCliente()");
    }

    public void alteraLocal(String idLocal) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.alteraLocal()");
    }

    @Override
    public void validaWEB() throws Exception {
        // The validation methods here throw nothing, so every state passes them.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.validaWEB()");
    }

    @Override
    public void validaTO() throws ValidationException {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.validaTO()");
    }

    @Override
    public void validaContatoObrigatorio() throws ValidationException {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.validaContatoObrigatorio()");
    }

    @Override
    public Point getPontoGPS() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getPontoGPS()");
        // A fresh point at latitude 0.0 and longitude 0.0, unlike getPontoGPSInicial and
        // getPontoGPSFinal, which return null.
        return new Point(0.0, 0.0);
    }

    @Override
    public void removerTipoAtendimentoECertificacaoGPS() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.removerTipoAtendimentoECertificacaoGPS()");
    }

    @Override
    public void removerSomenteCertificacaoGPS() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.removerSomenteCertificacaoGPS()");
    }
    
    @Override
    public String getDuracaoAtendimento(Date inicio, Date fim, String horaInicio, String horaFim) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getDuracaoAtendimento()");
        // Ignores all four arguments; a span from 08:00 to 09:30 still yields an empty string
        // rather than a duration text.
        return "";
    }

    @Override
    public void gravar(boolean validar) throws Exception {
        // Nothing is written whether validar is true or false.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.gravar()");
    }

    @Override
    public SemaforoTO getSemaforo(String idLocal) throws RepositoryException {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getSemaforo()");
        // The constructor gets an empty string and an empty list; the three setters then set the
        // client, branch and location names to empty strings as well.
        SemaforoTO to = new SemaforoTO("", new ArrayList(0)) ;
        to.setNomeCliente("");
        to.setDescricaoFilial("");
        to.setDescricaoLocal("");
        return to;
    }

    @Override
    public Long getIdAtendimento() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getIdAtendimento()");
        // Returns 0L boxed, never null, so unboxing by callers does not fail.
        return 0L;
    }

    @Override
    public boolean isObrigaAtendimentoPresencial() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.isObrigaAtendimentoPresencial()");
        return false;
    }

    @Override
    public void remover() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.remover()");
    }

    @Override
    public void validarCancelarAtendimento() throws LogicException {
        // Throws no LogicException, so cancellation is never refused.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.validarCancelarAtendimento()");
    }

    @Override
    public AtendimentoJusImagemTO adicionarImagemJustificativaAtendimento(Integer chave, String descricao, byte[] imagem) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.adicionarImagemJustificativaAtendimento()");
        // The given key, description and image are ignored; the result carries empty strings and
        // an empty byte array, not the uploaded bytes.
        return new AtendimentoJusImagemTO("", "", "", new byte[0]);
    }

	public byte[] buscarImagemJusAtendimento(String chave, String chaveImg) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscarImagemJusAtendimento()");
		// The String-keyed overload returns an empty array, whereas the Long-keyed overload
		// further down returns null, so the result depends on which overload the caller picks.
		return new byte[0];
	}

    public byte[] buscarImagemJusAtendimentoSalva(String chaveImg) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscarImagemJusAtendimentoSalva()");
        return new byte[0];
    }

    @Override
	public Object buscarImagensJusAtendimento(String chave) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscarImagensJusAtendimento()");
		// Declared as Object, but the value is an empty ArrayList, so a caller casting to List
		// gets an empty list.
		return new ArrayList(0);
	}

    @Override
	public Object buscarImagemJusAtendimentoLista(String idJustificativa) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscarImagemJusAtendimentoLista()");
		return new ArrayList(0);
	}

    @Override
	public void removerImagemJustificativaAtendimento(String chaveImg, String chave) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.removerImagemJustificativaAtendimento()");
		
	}

	@Override
	public void alterarDescricaoImagemJusAtend(String descricao, String chaveImg, String chaveJusAtend) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.alterarDescricaoImagemJusAtend()");
		
	}

    @Override
    public CabecalhoClienteAtendimentoVO getCabecalhoClienteAtendimentoVO() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getCabecalhoClienteAtendimentoVO()");
        // A header with three empty strings.
        return new CabecalhoClienteAtendimentoVO("", "", "");
    }
    
    @Override
	public String buscarObservacaoLocal(String idLocal) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscarObservacaoLocal()");
		return "";
	}

	@Override
	public void inicializarAtendimento() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.inicializarAtendimento()");
		
	}

	@Override
	public void validarAtendimentoInicializado() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.validarAtendimentoInicializado()");
		
	}

	@Override
	public boolean isAtendimentoComPedidoVinculado() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.isAtendimentoComPedidoVinculado()");
		// Each of these four checks answers false, so callers branching on pedido or justificativa
		// links always take the negative path.
		return false;
	}

	@Override
	public boolean isTipoAtendimentoJustificativaSemPedido() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.isTipoAtendimentoJustificativaSemPedido()");
		return false;
	}

	@Override
	public boolean isAtendimentoComJustificativaVinculada() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.isAtendimentoComJustificativaVinculada()");
		return false;
	}

	@Override
	public boolean isAtendimentoSolicitaJustificativa() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.isAtendimentoSolicitaJustificativa()");
		return false;
	}

	@Override
	public void atualizaContatos(String idLocal) throws RepositoryException, Exception {
        // The idLocal overload of atualizaContatos also does nothing; neither overload fills
        // buscarTodosOsContatos.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.atualizaContatos()");
		
	}

	@Override
	public JustificativaAtendimentoTO getJustificativa(Integer id) {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getJustificativa()");
		// Any id, including null, yields the same justification: id 0, three empty strings and an
		// empty list.
		return new JustificativaAtendimentoTO(0, "", "", "", new ArrayList(0));
	}

	@Override
	public java.util.List<ContatoTO> buscarTodosOsContatos() throws RepositoryException {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscarTodosOsContatos()");
		return new ArrayList(0);
	}

	@Override
	public boolean isDistanciaValidaAtendimentoCertificado() {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.isDistanciaValidaAtendimentoCertificado()");
		// Always false, so a certified-distance check never passes here.
		return false;
	}

	@Override
	public List<LocalTO> buscaLocais() throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscaLocais()");
		return new ArrayList(0);
	}

	@Override
	public ContadoresAtendimentoTO getContadoresAtendimento(Date dataInicio, Date dataFim, Long idLocal,
			Long idUsuario, Long idParceiro) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getContadoresAtendimento()");
		// The date range and ids are ignored; all three counters are 0.
		return new ContadoresAtendimentoTO(0, 0, 0);
	}

	@Override
	public AtendimentoResumoTO getUltimoAtendimento(long idCliente, long idLocal) throws Exception {
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getUltimoAtendimento()");
		// Twenty constructor arguments of zeros, empty strings, false, an empty list and two
		// current-time dates, the same for any client and location.
		return new AtendimentoResumoTO(0L,0L,"",0L,"",0L,"",new Date(),"","","",new ArrayList(0),false,new Date(),0L,false,false,false,"",0L);
	}
	
	@Override
	public ContadoresVendaTO getContadoresVenda(Date dataInicio, Date dataFim, Long idLocal, Long idUsuario,
			Long idParceiro) throws Exception {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getContadoresVenda()");
		// A count of 0 and three BigDecimal.ZERO amounts for any period.
		return new ContadoresVendaTO(0, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
	}

	@Override
	public FinanceiroTituloListaTO buscaTitulosVencidos(long localSelecionado) throws Exception {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscaTitulosVencidos()");
		// The four título lookups below build identical objects: an empty list, a zero total and
		// 0L, whatever the location.
		return new FinanceiroTituloListaTO((new ArrayList(0)), BigDecimal.ZERO, 0L);
	}

	@Override
	public FinanceiroTituloListaTO buscaTitulosAVencer(long localSelecionado) throws Exception {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscaTitulosAVencer()");
		return new FinanceiroTituloListaTO((new ArrayList(0)), BigDecimal.ZERO, 0L);
	}

	@Override
	public FinanceiroTituloListaTO buscaTitulosPagos(long localSelecionado) throws Exception {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscaTitulosPagos()");
		return new FinanceiroTituloListaTO((new ArrayList(0)), BigDecimal.ZERO, 0L);
	}

	@Override
	public FinanceiroTituloListaTO buscaTitulosCredito(long localSelecionado) throws Exception {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscaTitulosCredito()");
		return new FinanceiroTituloListaTO((new ArrayList(0)), BigDecimal.ZERO, 0L);
	}

	@Override
	public LimiteCreditoConsultaTO buscaLimitesCredito(long idLocal, long idUsuario) throws Exception {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.buscaLimitesCredito()");
		// Three zero amounts, so any credit limit reads as zero.
		return new LimiteCreditoConsultaTO(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
	}

	@Override
	public NotaFiscalTO getUltimaNotaFiscal(long idLocal, long idParceiro) throws Exception {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getUltimaNotaFiscal()");
		// A note with id 0L, zero amounts, the current date and empty strings.
		return new NotaFiscalTO(0L, "", BigDecimal.ZERO, BigDecimal.ZERO, new Date(), 0L, 0L, "", "", "", "");
	}

	@Override
	public ContadoresDesVendaAtendimentoTO getDesempenhoDeVenda(Date dataInicio, Date dataFim, Long idLocal,
			Long idUsuario, Long idParceiro) throws Exception {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getDesempenhoDeVenda()");
		// All four performance figures are BigDecimal.ZERO.
		return new ContadoresDesVendaAtendimentoTO(BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO);
	}

	@Override
	public PedidoResumoTO getUltimoPedido(Long idCliente, Long idLocal) throws RepositoryException {
		Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.getUltimoPedido()");
		// An order summary with id 0L, empty texts, the current date and zero amounts.
		return new PedidoResumoTO(0L,"",new Date(),"","",BigDecimal.ZERO,BigDecimal.ZERO,BigDecimal.ZERO);
	}

	/**
	 * From here on most methods write no debug line, so calls to them leave no trace in the log.
	 */
	@Override
	public void alterarTipoAtendimento(Long id) throws Exception {
		
	}

	@Override
	public boolean alterarDuracaoAtendimento(DuracaoAtendimentoTO dataAtendimento) throws Exception {
		// Reports false, matching gravarDuracaoAtendimento.
		return false;
	}

	@Override
	public void alterarCliente(Long idCliente) {
		
	}

	@Override
	public void alterarLocal(Long idLocal) throws Exception {
		
	}

	@Override
	public byte[] buscarImagemJusAtendimento(Long chave, String chaveImg, boolean miniatura) throws WSException {
		// Returns null rather than an empty array, so callers must check for null before reading
		// bytes.
		return null;
	}

	@Override
	public byte[] buscarImagemJusAtendimentoSalva(Long idImagem) throws WSException {
		return null;
	}

	@Override
	public void addJustificativas(Long[] ids) throws WSException {
		
	}

	@Override
	public void alterarObservacao(String observacao) {
		
	}

	@Override
	public Long adicionarImagemAtendimento(byte[] imagem, byte[] small, String tipoImagem, PontoGps pontoGps)
			throws WSException, ValidationException {
		// The new image id is null; unboxing it into a primitive long would throw
		// NullPointerException.
		return null;
	}

	@Override
	public Long adicionarImagemAtendimento(AtendimentoImagemTO to) throws WSException, ValidationException {
		return null;
	}

	@Override
	public int removerImagem(Long[] idImagem, boolean isAbaImagem) throws WSException {
		// Reports that 0 images were removed, for any array including an empty one.
		return 0;
	}

	@Override
	public void validaAtendimentoNFinalizado(Long idCliente) throws WSException {
		
	}

	@Override
	public void validaBloqueio(Long idLocal) throws WSException {
		
	}

	@Override
	public List getAtendimentoImagemList() throws WSException {
		// Returns null, not an empty list as getJustificativas does, so iterating the result
		// throws NullPointerException; the same applies to the other collection getters that
		// return null below.
		return null;
	}

	@Override
	public Collection<AtendimentoImagemTO> getImagensAtuaisList() {
		return null;
	}

	@Override
	public Collection<AtendimentoImagemTO> getImagens() {
		return null;
	}

	@Override
	public AtendimentoImagem getAtendimentoImagem(Long id) throws WSException {
		return null;
	}

	@Override
	public Imagem getImagem(Long id) throws WSException {
		return null;
	}

	@Override
	public void gravarMiniatura(Imagem imagem) throws WSException, ValidationException {
		
	}

	@Override
	public void validarDuracaoAtendimento(DuracaoAtendimentoTO duracao, boolean validarFim) throws Exception {
		
	}

	@Override
	public void definirGPS(boolean inicial, double latitude, double longitude, double altitude) {
		
	}

    @Override
    public Point getPontoGPSInicial() {
        // No initial point is recorded, since definirGPS keeps nothing.
        return null;
    }

    @Override
    public Point getPontoGPSFinal() {
        return null;
    }

    @Override
    public void alterarSglOrigemAtendimento(String simWebPromotor) {
        // One of the few later methods that still logs; the origin value is discarded.
        Log.getLogger(getClass()).debug("AtendimentoEdicaoFacadeNullImpl.alterarSglOrigemAtendimento()");
        
    }

	@Override
	public void alterarUsuarioResponsavel(Long usuarioResponsavel) {

	}

	@Override
	public void alteraroutrosProfissionais(Long[] outrosProfissionais) {

	}

	@Override
	public void alterarProfileOrigem(String promotor) {

	}

	@Override
	public void limparCacheLocal() {

	}

	@Override
	public Long buscarTipoAtendimentoPadrao() throws DAOException {
		// No default type id; callers get null.
		return null;
	}

	@Override
	public DataHoraVO getHorarioAt() {
		// No time value; null is returned.
		return null;
	}

	@Override
	public String buscarLegendaImagem(Long chave) {
		return null;
	}

	@Override
	public void gravarLegendaImagem(Long[] idImagem, String legenda, boolean isAbaImagem) throws DAOException {
	}

	@Override
	public void setarDadosAtendimento(Object dadosAtendimento) {
	}

	@Override
	public void registrarPontoTimeNow(long idUsuario) throws Exception {
	}

	@Override
	public long gravarImagensAtendimento() {
		// Reports 0L as the result of saving images, since nothing is saved.
		return 0L;
	}

	@Override
	public List<AtendimentoImagemTO> getImagensConcorrencia() {
		return null;
	}

	@Override
	public Set<Long> buscarImagensAtualizadas() {
		return null;
	}

	@Override
	public List<AtendimentoImagemTO> getImagensPrioridade() {
		return null;
	}

	@Override
	public int removerImagem(Long[] idImagem) throws WSException {
		// Same as the overload with isAbaImagem: 0 removed.
		return 0;
	}

	@Override
	public Long buscarPedidoDoDia(long idParceiro, long idLocal, long idUsuario) throws Exception {
		// Returns 0L instead of null, unlike buscarTipoAtendimentoPadrao, so a caller testing for
		// null sees an order id of zero.
		return 0L;
	}

	@Override
	public String getTitulosVencidos(long idLocal, long idParceiro) throws Exception {
		// Both lookups below return null rather than an empty string or list.
		return null;
	}

	@Override
	public List<String> getLimiteCredito(long idLocal, long idParceiro) throws Exception {
		return null;
	}
}
