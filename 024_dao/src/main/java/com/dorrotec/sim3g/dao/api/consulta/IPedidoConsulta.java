package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Filters add conditions to one query, and the list methods run it. Per its javadoc, periodo
 * throws DAOException when the start date is after the end date. sglTipoSituacaoAprovacao and
 * inPedidoEntrega declare plain Exception, so callers must catch more than DAOException. usuario's
 * boolean decides whether removed orders are included. numeroPedido takes boxed Long bounds, and
 * filtraPorLocalEQtdHistorico takes a boxed Integer. listPedidoResumoTO takes a Set of Long ids
 * and an untyped Object.
 */
public interface IPedidoConsulta extends IConsulta {
    
	/**
	 * Adiciona um filtro na consulta de pedidos para filtrar por pedido que contenha o tipo de pedido informado
	 *
	 * @param sglTipoPedido
	 */
    void notInTipoPedidoSgl(String sglTipoPedido);
    
    /**
	 * Adiciona um filtro de local
	 * @param local
	 * @throws DAOException 
	 */
    void local(Local local) throws DAOException;

    /**
     * Adiciona um filtro de local para filtrar por pedidos cuja filial de faturamento seja a informada
     * @param filial
     */
    void localFilialFaturamento(Local filial);
    
    /**
     * Adiciona um filtro para usar na consulta a quantidade máxima historica vinculada ao ViewResumoPedido
     *
     */
    void filtraPorLocalEQtdHistorico(List<Long> condicaoComercial,Integer hitorico);
    
   
   
    /**
     * Adiciona um filtro de pedidos validados
     *
     * <br><b>Exemplo de Uso:</b><br>
     * selection.validado(Byte.VALOR_VERDADEIRO);
     *
     * @param validado Valores aceitos: Byte.VALOR_VERDADEIRO ou Byte.VALOR_FALSO
     * @throws DAOException Se o parâmetro <u>validado</u> for <b>diferente</b> de <b>Byte booleano</b>
     */
    void validado(byte validado) throws DAOException;

    /**
     * Adiciona um filtro de pedidos transmitidos ou não transmitidos
     * @param transmitido
     * @throws DAOException
     */
    void transmitido(boolean transmitido) throws DAOException;

    /**
     * Adiciona um filtro de pedidos entre um período de datas
     *
     * <br><b>Exemplo de Uso:</b><br>
     * selection.periodo(dataInicial, dataFinal);
     *
     * @param dataInicial
     * @param dataFinal
     * @throws DAOException Se o parâmetro <u>dataInicial</u> for <b>superior a data final</b>
     */
    void periodo(Date dataInicial, Date dataFinal) throws DAOException;

    /**
     * Adiciona um filtro para trazer o pedido que possuam o tipo de pedido informado por parâmetro
     *
     * <br><b>Exemplo de Uso:</b><br>
     * selection.tipoPedido(tipoPedido);
     * @param tipoPedido
     */
    void tipoPedido(TipoPedido tipoPedido);

    /**
     * Adiciona um filtro para trazer o pedido que possuam o tipo de situação do pedido informado por parâmetro
     *
     * <br><b>Exemplo de Uso:</b><br>
     * selection.tipoSituacaoPedido(tipoSituacaoPedido);
     * @param tipoSituacaoPedido
     */
    void tipoSituacaoPedido(TipoSituacaoPedido tipoSituacaoPedido);
    
    /**
     * Adiciona um filtro para trazer o pedido que possuam o produto informado por parâmetro
     *
     * <br><b>Exemplo de Uso:</b><br>
     * selection.produto(produto);
     *
     * @param produto 
     */
    void produto(Produto produto);

    /**
     * @param dataInicial não nulo
     * @param dataFinal nulo
     */
    void dataAtualizacao(Date dataInicial, Date dataFinal);
    
    /**
     * Seleciona os pedidos que foram ultimamente alterados
     * @param dataInicial, dataFinal
     */
    void periodoDataAtualizacao(Date dataInicial, Date dataFinal);

	/**
	 * Adiciona um filtro para identificar o sglOrigemPedido do parâmetro informado
	 * @param scagOrigemPedido
	 */
    void sglOrigemPedido(String scagOrigemPedido);

	/**
	 * Adiciona um filtro para identificar o sglTipoSituacaoAprovacao do parâmetro informado
	 * @param scagTipoSituacaoAprovacao
	 * @throws Exception 
	 */
    void sglTipoSituacaoAprovacao(String scagTipoSituacaoAprovacao) throws Exception;
    
    /**
     * Takes the client's id as a long, whereas the next overload takes the Parceiro entity.
     */
    void cliente(long idCliente) throws DAOException;

	/**
	 * Adiciona um filtro para trazer todos os pedidos que estiverem vinculados ao cliente passado por parâmetro
	 * @param cliente
	 * @throws DAOException 
	 */
	void cliente(Parceiro cliente) throws DAOException;

	/**
	 * Adiciona um filtro por faixa de número de pedido
	 * @param numeroInicial
	 * @param numeroFinal
	 */
	void numeroPedido(Long numeroInicial, Long numeroFinal);

	/**
	 * Adiciona filtro para retornar somente pedidos exportados
	 */
	void somenteExportados();
	
	/**
	 * Ordena o resultado na ordem de inclusão do pedido
	 * @throws DAOException 
	 */
	List ultimos(int quantidade) throws DAOException;
	
	/**
	 * Retorna um ResultadoFinal com a lista de pedidos realizada para o usurio informado
	 * @param isIncluirPedidosRemovidos
	 */
	void usuario(Usuario usuario, boolean isIncluirPedidosRemovidos);

	/**
	 * Seta no select o parametro maximo que vai ser retornado
	 * @param campoASerOrdenado
	 * @throws DAOException
	 */
	void max(String campoASerOrdenado) throws DAOException;
	
	/**
	 * Seleciona os pedidos que estão incluídos nos atributos de pedido do pedido entrega
	 * @param pedidoEntrega
	 * @throws Exception 
	 */
	void inPedidoEntrega(IPedidoEntregaConsulta pedidoEntrega) throws Exception;

	/**
       * Métodos criados para atender a demanda em metas.
       *  selection.periodo
       *  selection.usuario(usuarioLogado);
       *  selection.grupoProduto(grupoProduto);
       *  selection.colunasResumoCidade
       *  selection.setSomenteGroupByCidade(true);
       * @return
       */
     List listValorTotalPorCidade();
     
     /**
      * Returns a typed List<Pedido>, unlike the raw List returned by ultimos and
      * listValorTotalPorCidade.
      */
     List<Pedido> listOrderHoraPedido() throws DAOException;

	/**
	* @return: : List de PedidoResumo 
	* 
	* PROJEÇÃO:
	* <table border='1' cellpadding='0' cellspacing='0' style='width: 100%; text-align: left;'>
	*    <tr>
	*       <td style='text-align: center;'><font color='white'><b>Tamanho</b></font></td>
	*       <td style='text-align: center;'><font color='white'><b>MIX</b></font></td>
	*       <td style='text-align: center;'><font color='white'><b>Tipo</b></font></td>
	*       <td><font color='white'><b>Atributo</b></font></td>
	*    </tr>
	*    <tr><td>[25]  </td><td align='center'>[ ]</td><td>String  </td><td><b>nomeCliente</b></td></tr>
	*    <tr><td>[8]  </td><td align='center'>[ ]</td><td>ilum.Date </td><td><b>data</b></td></tr>
	*    <tr><td>[100] </td><td align='center'>[ ]</td><td>String  </td><td><b>itinerario</b></td></tr>
	*    <tr><td>[15] 4</td><td align='center'>[ ]</td><td>Number  </td><td><b>totalDesconto</b></td></tr>
	*    <tr><td>[15] 4</td><td align='center'>[ ]</td><td>Number  </td><td><b>totalValor</b></td></tr>
	* </table>
   */
   List listPedidoResumoTO(Set<Long> coordenadas, Object object) throws DAOException;
   
   /**
    * Implements raw Comparable and orders only by valor. Points with different pk but equal valor
    * compare as 0, so a TreeSet or TreeMap keyed on this type keeps only one of them. Sorting a
    * list keeps all of them.
    */
   class PontoGeograficoVO implements Comparable {
      
      /**
       * The accessors are named getPK/setPK, so JavaBeans introspection exposes this as the
       * property "PK", not "pk".
       */
      private long pk;
      
      /**
       * The setters perform no range check, so any double, including NaN, is accepted for lat and
       * lng.
       */
      private double lat;
      
      private double lng;
      
      private String descricao;
      
      /**
       * This is the sort key. A null here makes compareTo throw NullPointerException, on either
       * side of the comparison.
       */
      private Number valor;
      
      public long getPK() {
         return pk;
      }

      public void setPK(long pk) {
         this.pk = pk;
      }

      public double getLat() {
         return lat;
      }

      public void setLat(double lat) {
         this.lat = lat;
      }

      public double getLng() {
         return lng;
      }

      public void setLng(double lng) {
         this.lng = lng;
      }

      public String getDescricao() {
         return descricao;
      }

      public void setDescricao(String descricao) {
         this.descricao = descricao;
      }

      public Number getValor() {
         return valor;
      }

      public void setValor(Number valor) {
         this.valor = valor;
      }

      @Override
      public int compareTo(Object outro) {
         // Comparing against any other type throws ClassCastException.
         PontoGeograficoVO p = (PontoGeograficoVO)outro;
         // Ascending by valor. Double.compare places NaN above every other value and -0.0 below
         // 0.0. Converting to double can lose precision. For example, the long 9007199254740993
         // becomes 9007199254740992.0, so it compares equal to 9007199254740992.
         return Double.compare(valor.doubleValue(), p.getValor().doubleValue());
      }
   }
   
   	/**
	 * Seleciona os pedidos segundo período (devem ser adicionados também os atributos de relacionamento com usuário,parceiro,local aberto)
	 * @throws DAOException
	 */
	List listProjectionSync() throws DAOException;
	
	/**
	* <br><b>PROJEÇÃO:</b>
	* <table border='1' cellpadding='0' cellspacing='0' style='width: 100%; text-align: left;'>
	*    <tr>
	*       <td style='text-align: center;'><font color='white'><b>Tamanho</b></font></td>
	*       <td style='text-align: center;'><font color='white'><b>MIX</b></font></td>
	*       <td style='text-align: center;'><font color='white'><b>Tipo</b></font></td>
	*       <td><font color='white'><b>Atributo</b></font></td>
	*    </tr>
	*    <tr><td>[8]     </td><td align='center'>[ ]</td><td>long     </td><td><b>idPedido</b></td></tr>
	*    <tr><td>[13, 13]</td><td align='center'>[ ]</td><td>String   </td><td><b>numeroPedido</b></td></tr>
	*    <tr><td>[11, 11]</td><td align='center'>[ ]</td><td>String   </td><td><b>documentoCliente</b></td></tr>
	*    <tr><td>[0, 2]  </td><td align='center'>[ ]</td><td>String   </td><td><b>sgaPedido</b></td></tr>
	*    <tr><td>[8]     </td><td align='center'>[ ]</td><td>long     </td><td><b>idTipoSituacaoPedido</b></td></tr>
	*    <tr><td>[1]     </td><td align='center'>[ ]</td><td>byte     </td><td><b>validado</b></td></tr>
	*    <tr><td>[8]     </td><td align='center'>[d]</td><td>ilib.Date </td><td><b>dataEmissao</b></td></tr>
	*    <tr><td>[15] 4  </td><td align='center'>[v]</td><td>Number   </td><td><b>valorTotal</b></td></tr>
	*    <tr><td>[15] 4  </td><td align='center'>[v]</td><td>Number   </td><td><b>valorDesconto</b></td></tr>
	*    <tr><td>[11, 11]</td><td align='center'>[ ]</td><td>String   </td><td><b>cpfCnpj</b></td></tr>
	*    <tr><td>[50]    </td><td align='center'>[ ]</td><td>String   </td><td><b>idClienteLocal</b></td></tr>
	*    <tr><td>[50]    </td><td align='center'>[ ]</td><td>String   </td><td><b>nomeCliente</b></td></tr>
	*    <tr><td>[8]     </td><td align='center'>[ ]</td><td>long     </td><td><b>idCliente</b></td></tr>
	*    <tr><td>[8]     </td><td align='center'>[A]</td><td>long     </td><td><b>idCondicaoPagamento</b></td></tr>
	*    <tr><td>[8]     </td><td align='center'>[A]</td><td>long     </td><td><b>idCodigoCondicaoPagamento</b></td></tr>
	*    <tr><td>[50]    </td><td align='center'>[ ]</td><td>String   </td><td><b>codigoCondicaoPagamento</b></td></tr>
	*    <tr><td>[50]    </td><td align='center'>[ ]</td><td>String   </td><td><b>descOperacaoFiscal</b></td></tr>
	*    <tr><td>[8]     </td><td align='center'>[ ]</td><td>long     </td><td><b>idTipoPedido</b></td></tr>
	*    <tr><td>[50]    </td><td align='center'>[ ]</td><td>String   </td><td><b>descTipoPedido</b></td></tr>
	*    <tr><td>[8]     </td><td align='center'>[A]</td><td>long     </td><td><b>idTabelaPreco</b></td></tr>
	*    <tr><td>[50]    </td><td align='center'>[ ]</td><td>String   </td><td><b>descTabelaPreco</b></td></tr>
	* </table>
	*/
	List<Object[]> listProjectionSyncSQL() throws DAOException;


	/**
	 * Seta os filtros de código e descrição do TiPoPedido nesse select
	 * @param codigo
	 */
	void codigoTipoPedido(String codigo);
 
}
