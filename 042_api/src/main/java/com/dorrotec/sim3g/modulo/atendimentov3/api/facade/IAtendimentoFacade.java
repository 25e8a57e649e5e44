/*
 * Declares a facade that queries data around an Atendimento (financial titles, credit limits,
 * products, locations, price research, images, GPS points) and also records changes to it. Several
 * members take no ids and read or write data the implementation keeps between calls:
 * getAtendimento, getDadosAtendimentoTO, getImagensTempList with setImagensTempList,
 * putAllDadosVinculados and getIdTipoAtendimento. Related calls must therefore go through the same
 * instance for that state to carry over. IAtendimentoFacadeFactory returns instances through
 * create and createFrom. The checked exceptions differ by member, from DAOException, WSException
 * and RepositoryException up to plain Exception, so callers must handle each signature's own set.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresVendaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaProdutoFiltroTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoConsultaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public interface IAtendimentoFacade
{

    /**
     * Needs only the client id, unlike the financial lookups below, which also take a company id.
     */
    boolean isAtendimentosNaoFinalizados(long idCliente) throws Exception;

    /**
     * Returns void although it takes client and company ids. The four no-argument buscaTitulos*
     * queries below return FinanceiroTituloListaTO, so their results come from the implementation
     * rather than from anything the caller passes to them.
     */
    void buscaTitulosFinanceiros(long idCliente, long idEmpresa) throws Exception;

    FinanceiroTituloListaTO buscaTitulosVencidos() throws Exception;

    FinanceiroTituloListaTO buscaTitulosPagos() throws Exception;

    FinanceiroTituloListaTO buscaTitulosCredito() throws Exception;

    FinanceiroTituloListaTO buscaTitulosAVencer() throws Exception;

    /**
     * Takes the same client and company pair as buscaTitulosFinanceiros but hands its answer
     * straight back as a String instead of a transfer object.
     */
    String getTitulosVencidos(long idCliente, long idEmpresa) throws Exception;

    /**
     * Takes a boxed Long, so a null client id compiles and reaches the implementation, unlike the
     * primitive long ids used by most members here.
     */
    List<LocalTO> buscaLocaisComFiltro(Long idCliente) throws Exception;

    /**
     * Overloaded with the no-argument buscaContatosComboTO below; only this form names the client
     * explicitly.
     */
    List<ComboTO> buscaContatosComboTO(long idCliente) throws Exception;

    List<ComboTO> buscaOutrosProfissionaisComboTO() throws Exception;

    boolean buscarIsFiltrarCulturaPorUsuario() throws Exception;

    List<ComboTO> buscaContatosComboTO() throws Exception;

    /**
     * Needs client, local and atendimento ids together, and reports failures as DAOException
     * rather than plain Exception.
     */
    List<Oportunidade> buscaOportunidades(long idCliente, long idLocal, long idAtendimento) throws DAOException;

    /**
     * Returns a raw List, so the compiler does not check the element type and callers must cast
     * each element; buscaComboTOListProdutosItens and getPontosGpsFromSubAreasbyLocal have the
     * same raw return.
     */
    List buscaComboTOListProdutos(Set<Long> idsProduto) throws DAOException;
    
    List buscaComboTOListProdutosItens(Set<Long> idsProduto) throws DAOException;

    List<ComboTO> getTipoJustificativas() throws DAOException;

    /**
     * Declares no checked exception, like isTipoAtendimentoEditavel and getAtendimento, so callers
     * need no try block around it.
     */
    boolean isUsuarioTemPermissaoAdicionarEditarLocal();

    /**
     * The boxed Long return type allows null, so unboxing the result without a check can throw
     * NullPointerException.
     */
    Long buscarPedidoDoDia(long idCliente, long idLocal, long idUsuario) throws Exception;

    boolean isTipoAtendimentoEditavel();

    Atendimento getAtendimento();

    List<AtendimentoJustificativaTO> getDadosIniciaisJustificativas() throws DAOException;

    DadosIniciaisPesquisaListagemTO getPesquisas(long idCliente, long idLocal, long idUsuario) throws Exception;

    List<LimiteCreditoConsultaTO> buscaLimitesCredito(long idCliente, long idEmpresa, long idTipoTitulo)
            throws Exception;

    List<LimiteCreditoMovimentoConsultaTO> buscaMovimentoLimiteCredito(long idClienteEmpresa) throws Exception;

    List<String> getAvisoLimiteCredito(long idCliente, long idEmpresa) throws Exception;

    /**
     * getUltimaNotaFiscal, both getUltimoPedido overloads and getUltimoAtendimento report failures
     * as WSException, not DAOException.
     */
    NotaFiscalTO getUltimaNotaFiscal(long idCliente, long idEmpresa) throws WSException;

    PedidoResumoTO getUltimoPedido(long idCliente, long idEmpresa) throws WSException;

    /**
     * Overload that adds a pedido type id to the client and company pair; the two-argument form
     * takes no such criterion.
     */
    PedidoResumoTO getUltimoPedido(long idCliente, long idEmpresa, long idTipoPEdido) throws WSException;

    AtendimentoResumoTO getUltimoAtendimento(long idCliente, long idEmpresa) throws WSException;

    PontoGpsTO getPontoSede(long idLocal) throws Exception;

    DadosAtendimentoTO getDadosAtendimentoTO();

    /**
     * The add methods for AbastecimentoProdutoTO, PedidoSugestaoTO and ProdutoValidadeTO return a
     * transfer object, while the matching remove methods return void and declare narrower
     * exceptions.
     */
    void removeAbastecimentoProduto(AbastecimentoProdutoTO to) throws DAOException, ValidationException;

    AbastecimentoProdutoTO addAbastecimentoProduto(AbastecimentoProdutoTO to) throws Exception;

    PedidoSugestaoTO addPedidoSugestao(PedidoSugestaoTO to) throws Exception;

    void removePedidoSugestao(PedidoSugestaoTO to) throws DAOException, ValidationException;

    ProdutoValidadeTO addProdutoValidade(ProdutoValidadeTO to) throws Exception;

    /**
     * Takes the ProdutoValidade entity, not the ProdutoValidadeTO that addProdutoValidade accepts
     * and returns, so a caller holding only the TO must obtain the entity first.
     */
    void removerProdutoValidade(ProdutoValidade to) throws Exception;

    List<ProdutoValidadeTO> getProdutoValidadeList(long idCliente, long idLocal) throws DAOException;

    int getQuantidadeVencidos(long idCliente, long idLocal) throws DAOException;

    int getQuantidadeVencer(long idCliente, long idLocal) throws DAOException;

    /**
     * Declares the concrete ArrayList type, so implementations must return an ArrayList or a
     * subclass of it.
     */
    ArrayList<ProdutoResumoTO> buscaProdutos() throws DAOException;

    ComboTO buscaTipoAtendimentoPadrao() throws Exception;

    void gravaTipoAtendimento(ComboTO tipoAtendimento) throws Exception;

    List<ComboTO> buscarLocalRural(Long idCliente, Long idLocal) throws Exception;

    List<ContatoLocalTO> buscarContatos(Long idCliente, LocalTO to) throws DAOException;

    List<ComboTO> buscarCulturas(Long idCliente) throws Exception;

    PesquisaProdutoFiltroTO buscarDadosIniciaisProdutos(long idCliente) throws Exception;

    /**
     * Overloaded: this form selects products by a set of ids, the next by a
     * PesquisaProdutoFiltroTO.
     */
    List<ComboTO> buscarProdutos(Set<Long> idsProduto) throws Exception;

    List<ComboTO> buscarProdutos(PesquisaProdutoFiltroTO to) throws Exception;

    ComboTO buscarProdutoPorCodigoDeBarra(String codigo) throws Exception;

    List<ComboTO> buscarProdutosConcorrentes(long idProduto) throws Exception;

    /**
     * Takes the date bounds, a product id set and the client and local ids in one call;
     * buscaContadoresVenda below uses the same parameter order.
     */
    ContadoresAtendimentoTO buscaContadoresAtendimento(Date dataInicial, Date dataFinal, Set<Long> idsProduto,
            long idCliente, long idLocal) throws Exception;

    ContadoresVendaTO buscaContadoresVenda(Date dataInicial, Date dataFinal, Set<Long> idsProduto, long idCliente,
            long idLocal) throws Exception;

    List<ComboTO> buscarSafras(boolean excluir, boolean apenasAtivas) throws Exception;

    /**
     * The filters mix boxed and primitive types. idCliente, the strings, the sets and the dates
     * are references that can be null, while situacao is a primitive int and always carries a
     * value.
     */
    List<ProjetoAgricolaTO> buscarProjetosAgricola(Long idCliente, String numeroProjeto, String descricao,
            Set<Long> idsSafra, Set<Long> idsCultura, int situacao, Date dataEmissaoDe, Date dataEmissaoPara)
            throws Exception;

    List<ProjetoAgricolaArea> getAreasByProjetoAgricola(Long idProjetoAgricola) throws DAOException;

    List getPontosGpsFromSubAreasbyLocal(long idLocal) throws Exception;

    boolean buscaTitulosVencidoParametro() throws WSException;

    TipoAtendimento getTipoAtendimento(Long tipoAtendimento) throws DAOException;

    /**
     * Takes client, local and user ids, the contact and other-professional lists as ComboTO, a
     * PontoGpsTO and a byte array. finalizar likewise takes a PontoGpsTO and a byte array,
     * together with a local id.
     */
    void iniciarAtendimento(long idCliente, long idLocal, long idUsuario, List<ComboTO> contatos,
            List<ComboTO> outrosProfissionais, PontoGpsTO pontoGps, byte[] fotoEntrada) throws Exception;

    void setImagensTempList(List<ImagemTO> imagens);

	void gravarContatos(List<ComboTO> contatos) throws Exception;

	void gravarOutrosProfissionais(List<ComboTO> profissionais) throws Exception;

	void gravarJustificativas(List<AtendimentoJustificativaTO> getDadosJustificativas, String discri) throws Exception;

	/**
	 * Coordinates come as longitude, latitude, altitude, in that order, ahead of the local id;
	 * passing the first two doubles swapped still compiles.
	 */
	void definirLocalizacaoComoPontoSede(double longitude, double latitude, double altitude, long idLocal) throws Exception;

	void finalizar(PontoGpsTO pontoGps, byte[] fotoSaida, long idLocal) throws Exception;

	void removerImagensAtendimento(Long idAtendimento, Set<Long> objetosSelecionados) throws Exception;

	void remover() throws Exception;

	/**
	 * alterarPontoSede and removePontoSede take the PontoGps entity, whereas getPontoSede and the
	 * gravaPontoGps* methods use PontoGpsTO.
	 */
	void alterarPontoSede(long idLocal, PontoGps pontoGps) throws Exception;

	void removePontoSede(long idLocal, PontoGps pontoGps) throws Exception;

	void gravaPontoGpsFinal(PontoGpsTO local) throws Exception;

	void gravaPontoGpsInicial(PontoGpsTO local) throws Exception;

	void gravaPontoGps(PontoGpsTO local) throws Exception;

	void gravaImagem(byte[] bytes) throws Exception;

	/**
	 * The declared concrete HashMap type means a Map of another class cannot be passed without
	 * copying it into a HashMap first.
	 */
	void putAllDadosVinculados(HashMap<String, Long> newDadosVinculados);

	void alterarLocalDadosVinculados(Long idLocal);

	void updateDadosAtendimento(DadosAtendimentoTO dto) throws DAOException, ValidationException, Exception;

	DadosIniciaisAtendimentoTO getDadosIniciaisAtendimento(long idCliente, long idLocal, long idUsuario) throws Exception;

	void adicionaImgAggregate(ImagemTO imagemTO);

	void alteraLegendaImagem(ImagemTO to) throws Exception;

	public List<ImagemTO> getImagensTempList();

	List<ContatoTO> getDadosContatos(long idCliente, long idLocal) throws RepositoryException;

	List<PesquisaPrecoProdutoTO> getPesquisaPrecoProduto(Set<Long> idsProduto, Set<Long> idsLocal) throws DAOException;

	void removerPesquisaPrecoProduto(long idLocal) throws DAOException;

	void savePesquisaPrecoProduto(List<PesquisaPrecoProdutoTO> listTO, long idCliente) throws Exception;

	List<PesquisaPrecoProdutoTO> getPesquisaPrecoCards(long idCliente, boolean apenasRespondidas) throws Exception;

	/**
	 * Parameters run product id, value, local type id, client id, local id; the compiler cannot
	 * tell the four long ids apart, so a misordered call still compiles.
	 */
	void atualizarValorPesquisaPreco(long idProduto, BigDecimal valor, long idTipoLocal, long idCliente, long idLocal) throws Exception;

	void atualizaListaImagensDoAtendimento(Long idAtendimento) throws Exception;

	void atualizaListaImagensAtendimento(ImagemTO to);

	void atualizaLegendaImagem(ImagemTO to) throws Exception;

	List<ImagemTO> getImagensDoAtendimento(Long idAtendimento) throws Exception;

	/**
	 * Both the AcaoConcorrencia pair and the PrioridadeAcao pair below take the Atendimento entity
	 * alongside the item being added or removed.
	 */
	void adicionaAcaoConcorrencia(Atendimento atendimento, AcaoConcorrencia to) throws Exception;

	void removeAcaoConcorrencia(Atendimento atendimento, AcaoConcorrencia to) throws Exception;

	List<AtendimentoAcaoCon> buscaAtendimentoAcaoCon(Atendimento atendimento) throws Exception;

	List<AcaoConcorrencia> buscaAcaoConcorrencia() throws Exception;

	List<ImagemTO> getImagensAcaoConcorrencia(Long idAtendimento) throws Exception;

	void adicionaPrioridadeAcao(Atendimento atendimento, PrioridadeAcao to) throws Exception;

	void removePrioridadeAcao(Atendimento atendimento, PrioridadeAcao entity) throws Exception;

	List<AtendimentoPriAcao> buscaAtendimentoPriAcao(Atendimento atendimento) throws Exception;

	List<PrioridadeAcao> buscaPrioridadeAcao() throws Exception;

	/**
	 * Takes a Set, so duplicate ids collapse before reaching the implementation; declares no
	 * checked exception.
	 */
	void setFlagRemovido(Set<Long> ids);

	/**
	 * adicionaImgAtendimento and adicionaImgImagem each return the same entity type they receive.
	 */
	AtendimentoImagem adicionaImgAtendimento(AtendimentoImagem img) throws Exception;

	Imagem adicionaImgImagem(Imagem img1) throws Exception;

	AtendimentoConfig getAtendimentoConfig() throws Exception;
	
	SemaforoTO getSemaforo(Long idCliente) throws RepositoryException;
	
	List<ImagemTO> getImagensRuptura(Long idAtendimento) throws Exception;

	List<ImagemTO> getImagensPrioridade(Long idAtendimento) throws Exception;

	/**
	 * Of the three gravaImagens* methods, only this one takes a local id.
	 */
	void gravaImagensRuptura(long idLocal) throws Exception;

	void gravaImagensPrioridade() throws Exception;

	void gravaImagensAcaoConcorrencia() throws Exception;

	List<ImagemTO> getListaImagensPrioridadeAtualizadas() throws Exception;

	List<ImagemTO> getListaImagensRuptura() throws Exception;

	List<ImagemTO> getListaImagensConcorrenciaAtualizadas() throws Exception;

	List<ImagemTO> getListaAtendimentoImagemGenericAggregate() throws Exception;

	List<PesquisaPreco> buscaDadosPesquisaPreco(long idCliente, long idLocal) throws Exception;

	/**
	 * Takes boxed Long ids, so null can be passed for either.
	 */
	AtendimentoCertificacaoTO getAtendimentoCertificacaoTO(Long idLocal, Long idPesquisa) throws Exception;

	void limparProdutosPesquisaPrecoAnterior();

	List<Local> atualizaLocais(long idCliente, long idLocal) throws DAOException;

	boolean isRotaVigente(long idRota) throws DAOException;

	String buscaCodigoProdutoPorId(Long idProdutoLong) throws DAOException;

	boolean isAtendimentoComPedidoVinculado(Long idAtendimento) throws Exception;

	/**
	 * Takes local then client, while atualizaLocais above takes client then local; both are long,
	 * so a swapped call compiles.
	 */
	List<Local> getLocaisDoCliente(long idLocal, long idCliente) throws DAOException;

	List<PesquisaTO> buscaPesquisaCliente(long idLocal, long idAtendimento) throws DAOException;

	String buscarLocalObservacao(long idLocal) throws Exception;

	/**
	 * Returns a primitive long, so null cannot signal a missing type; compare getTipoAtendimento,
	 * which takes a boxed Long.
	 */
	long getIdTipoAtendimento();

    /**
     * Uses the same client, local and user id triple as iniciarAtendimento, getPesquisas and
     * getDadosIniciaisAtendimento.
     */
    List<Viagem> buscaViagens(long idCliente, long idLocal, long idUsuario) throws Exception;

}
