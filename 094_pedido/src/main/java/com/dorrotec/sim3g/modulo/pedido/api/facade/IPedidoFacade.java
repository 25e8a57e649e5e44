package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IIPedidoBloqueioFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.ICotacaoIndexadorFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IMixPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.facade.IPedidoPacoteFacade;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;

import java.util.List;

/**
 * Interface facade deste modulo
 */
public interface IPedidoFacade extends IIPedidoBloqueioFacade
{
  /**
   * Obtem a fachada associada ao PedidoItem
   * 
   * @return a facade
   */
  IMixPedidoFacade getFacadeMix()
    throws Exception;

  /**
   * Obtem a fachada associada ao Estoque
   * 
   * @return a interface da fachada
   * @throws Exception Excecao eventual
   */
  IEstoqueFacade getFacadeEstoque()
    throws Exception;

  /**
   * Obtem a fachada associada a parcela
   * 
   * @return a facade
   */
  IPedidoParcelaFacade getFacadeParcela()
    throws Exception;

  /**
   * Obtem a fachada associada ao complemento
   * 
   * @return a facade
   */
  IPedidoComplementoFacade getFacadeComplemento()
    throws Exception;

  /**
   * Obtem a fachada associada ao controle de fLex
   * 
   * @return a facade
   */
  IControleFlexFacade getFacadeControleFlex()
    throws Exception;

  /**
   * Atualiza o pedido
   */
  public void refreshPedidoAggregate()
    throws Exception;

  /**
   * Obtem a fachada de indexador
   * 
   * @return
   * @throws Exception
   */
  public ICotacaoIndexadorFacade getFacadeCotacaoIndexador()
    throws Exception;

  /**
   * Obtem a fachada associada a entrega do pedido.
   * 
   * @return a facade
   * @throws Exception
   */
  public IPedidoEntregaFacade getFacadeEntrega()
    throws Exception;

  /**
   * Obtem a fachada associada a entrega do pedido por pedido produto.
   * 
   * @return a facade
   * @throws Exception
   */
  public IPedidoEntregaPorPedidoProdutoFacade getFacadeEntregaPorPedidoProduto( String idPedidoProduto )
    throws Exception;

  /**
   * Obtem a fachada associada a entrega do pedido por pedido.
   * 
   * @return a facade
   * @throws Exception
   */
  public IPedidoEntregaPorPedidoFacade getFacadeEntregaPorPedido()
    throws Exception;

  /**
   * Obtem o objeto que pemite adicionar listeners ao mecanismo de notificacao de alteracao do aggregate quando este eh alterado atraves de alguma funcionalidade exposta pela facade.
   * 
   * @return o objeto que permite o registro do listener.
   */
  public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes();

  /**
   * Obtem a facade de comissao por pedido
   * 
   * @return a facade.
   */
  public IPedidoComissaoPorPedidoFacade getFacadeComissaoPorPedido()
    throws Exception;

  /**
   * Obtem a facade para acao sobre pedidoproduto que compoem o pacote
   * 
   * @return
   * @throws Exception
   */
  IPedidoPacoteFacade getFacadePacote()
    throws Exception;

  /**
   * Exclui o pedido pelo id
   * 
   * @throws Exception
   */
  public void concluiExclusao()
    throws Exception;

  /**
   * Obter lista de aprovacao de acordo com a configuração cadastrada
   */
  public List<PedidoAprovacaoTO> getPedidoAprovacaoLista()
    throws Exception;

  /**
   * Any failure is reported by throwing.
   */
  public void validarDadosPedidoComplemento()
    throws Exception;

  /**
   * Declared next to the IIPedidoBloqueioFacade operations this interface inherits.
   */
  public void carrregaDadosIniciaisDeBloqueio()
    throws Exception;

  /**
   * Envia o pedido
   */
  public void enviarPedido()
    throws WSException;
}
