package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Date;
import java.util.List;

/**
 * The list methods return a raw List, so the element type is given only by each javadoc projection
 * and callers must cast.
 */
public interface IMixProdutoConsulta extends IConsulta
{
	/**
	 * This sets the Local as a filter on the query itself, whereas
	 * getQuantidadeProdutosVendidosPorPeriodo receives its Local as an argument.
	 */
	void local(Local local);

	/**
	 * Retorna os resultados de quantidade de produtos vendidos por cliente, filial, mix e data da última vista
	 *
	 * <br><b>PROJEÇÃO:</b>
	 * <table border='1' cellpadding='0' cellspacing='0' style='width: 100%; text-align: left;'>
	 * 	<tr>
	 * 		<td style='text-align: center;'><font color='white'><b>Tamanho</b></font></td>
	 * 		<td style='text-align: center;'><font color='white'><b>MIX</b></font></td>
	 * 		<td style='text-align: center;'><font color='white'><b>Tipo</b></font></td>
	 * 		<td><font color='white'><b>Atributo</b></font></td>
	 * 	</tr>
	 * 	<tr><td>[8]     </td><td align='center'>[ ]</td><td>byte     </td><td><b>idnRegistroAtivo</b></td></tr>
	 * 	<tr><td>[8]     </td><td align='center'>[A]</td><td>long     </td><td><b>idCliente</b></td></tr>
	 * 	<tr><td>[100]   </td><td align='center'>[ ]</td><td>String   </td><td><b>nomeCliente</b></td></tr>
	 * 	<tr><td>[8]     </td><td align='center'>[A]</td><td>long     </td><td><b>idFilial</b></td></tr>
	 * 	<tr><td>[100]   </td><td align='center'>[ ]</td><td>String   </td><td><b>nomeFilial</b></td></tr>
	 * 	<tr><td>[8]     </td><td align='center'>[A]</td><td>long     </td><td><b>idMixLocal</b></td></tr>
	 * 	<tr><td>[100]   </td><td align='center'>[ ]</td><td>String   </td><td><b>nomeMixLocal</b></td></tr>
	 * 	<tr><td>[15] 4  </td><td align='center'>[v]</td><td>Number   </td><td><b>valor</b></td></tr>
	 * </table>
	 *
	 * @return: : List de QuantidadePorClienteVO
	 */
	List getQuantidadeProdutosPorCliente() throws DAOException;

	/**
	 * Retorna os resultados da quantidade de um produto vendidos para um período
	 *
	 * <br><b>PROJEÇÃO:</b>
	 * <table border='1' cellpadding='0' cellspacing='0' style='width: 100%; text-align: left;'>
	 *    <tr>
	 *       <td style='text-align: center;'><font color='white'><b>Tamanho</b></font></td>
	 *       <td style='text-align: center;'><font color='white'><b>MIX</b></font></td>
	 *       <td style='text-align: center;'><font color='white'><b>Tipo</b></font></td>
	 *       <td><font color='white'><b>Atributo</b></font></td>
	 *    </tr>
	 *    <tr><td>[8]      </td><td align='center'>[ ]</td><td>byte     </td><td><b>idnRegistroAtivo</b></td></tr>
	 *    <tr><td>[8]      </td><td align='center'>[A]</td><td>long     </td><td><b>idProduto</b></td></tr>
	 *    <tr><td>[50]     </td><td align='center'>[ ]</td><td>String   </td><td><b>codigoProduto</b></td></tr>
	 *    <tr><td>[100]    </td><td align='center'>[ ]</td><td>String   </td><td><b>descricaoProduto</b></td></tr>
	 *    <tr><td>[15] 4   </td><td align='center'>[v]</td><td>Number   </td><td><b>quantidadeProduto</b></td></tr>
	 * </table>
	 *
	 * @param local
	 * @param idProduto
	 * @param dataInicio
	 * @param dataFim
	 * @return
	 * @throws DAOException
	 */
	List getQuantidadeProdutosVendidosPorPeriodo(Local local, int idProduto, Date dataInicio, Date dataFim) throws DAOException;

	/**
	 * Retorna a quantidade e o valor do produto vendido separado por meses de um período
	 *
	 * <br><b>PROJEÇÃO:</b>
	 * <table border='1' cellpadding='0' cellspacing='0' style='width: 100%; text-align: left;'>
	 *    <tr>
	 *       <td style='text-align: center;'><font color='white'><b>Tamanho</b></font></td>
	 *       <td style='text-align: center;'><font color='white'><b>MIX</b></font></td>
	 *       <td style='text-align: center;'><font color='white'><b>Tipo</b></font></td>
	 *       <td><font color='white'><b>Atributo</b></font></td>
	 *    </tr>
	 *    <tr><td>[8]     </td><td align='center'>[A]</td><td>long     </td><td><b>idFilial</b></td></tr>
	 *    <tr><td>[50]    </td><td align='center'>[ ]</td><td>String   </td><td><b>periodo</b></td></tr>
	 *    <tr><td>[15] 4  </td><td align='center'>[v]</td><td>Number   </td><td><b>quantidade</b></td></tr>
	 *    <tr><td>[15] 4  </td><td align='center'>[v]</td><td>Number   </td><td><b>valorTotal</b></td></tr>
	 * </table>
	 *
	 * @param idProduto
	 * @param dataInicio
	 * @param dataFim
	 * @return
	 * @throws DAOException
	 */
	List getVendasPorProduto(int idProduto, Date dataInicio, Date dataFim) throws DAOException;


	/**
	 * Retorna uma lista de produtos contidos em pedidos e/ou notafiscais agrupados por produto sem repetição e ordenado por descricao
	 *
	 * <br><b>PROJEÇÃO:</b>
	 * <table border='1' cellpadding='0' cellspacing='0' style='width: 100%; text-align: left;'>
	 *    <tr>
	 *       <td style='text-align: center;'><font color='white'><b>Tamanho</b></font></td>
	 *       <td style='text-align: center;'><font color='white'><b>MIX</b></font></td>
	 *       <td style='text-align: center;'><font color='white'><b>Tipo</b></font></td>
	 *       <td><font color='white'><b>Atributo</b></font></td>
	 *    </tr>
	 *    <tr><td>[50]    </td><td align='center'>[ ]</td><td>String   </td><td><b>descricao</b></td></tr>
	 *    <tr><td>[20]    </td><td align='center'>[ ]</td><td>String   </td><td><b>codigo</b></td></tr>
	 * </table>
	 * @return
	 * @throws DAOException
	 */
	List getProdutos() throws DAOException;

	/**
	 * VO que representa o valor de um parceiro num determinado mix
	 */
	class QuantidadePorClienteVO {

		/**
		 * Only one numeric key is kept. Client, local and mix are held as text, so two rows with
		 * equal names can be told apart only by idLocal.
		 */
		private long idLocal;
		private String cliente;
		private String local;
		private String mix;
		/**
		 * This is a Number rather than a primitive so it can hold whichever numeric type the query
		 * returns. The constructor also accepts null here.
		 */
		private Number quantidadeProdutos;

		/**
		 * Fields are assigned only here and there are no setters, so the references do not change
		 * after construction.
		 */
		public QuantidadePorClienteVO(long idLocal, String cliente, String local, String mix, Number quantidadeProdutos) {
			this.idLocal = idLocal;
			this.cliente = cliente;
			this.local = local;
			this.mix = mix;
			this.quantidadeProdutos = quantidadeProdutos;
		}

		public String getCliente() {
			return cliente;
		}

		public String getLocal() {
			return local;
		}

		public Number getQuantidadeProdutos() {
			return quantidadeProdutos;
		}

		public long getIdLocal() {
			return idLocal;
		}

		public String getMix() {
			return mix;
		}
	}

	/**
	 * VO que representa o valor de um período num determinado mix
	 */
	public class VendasPorProdutoVO {
		/**
		 * This is stored as long, while getQuantidadeProdutosVendidosPorPeriodo takes idProduto as
		 * int.
		 */
		private long idProduto;
		private Number quantidade;
		private Number valorTotal;
		private String periodo;

		/**
		 * The argument order (idProduto, periodo, quantidade, valorTotal) differs from the field
		 * order. Because quantidade and valorTotal are both Number, passing them swapped still
		 * compiles.
		 */
		public VendasPorProdutoVO(long idProduto, String periodo, Number quantidade, Number valorTotal) {
			this.idProduto = idProduto;
			this.quantidade = quantidade;
			this.valorTotal  = valorTotal;
			this.periodo = periodo;
		}

		public long getIdProduto() {
			return idProduto;
		}

		public Number getQuantidade() {
			return quantidade;
		}

		public Number getValorTotal() {
			return valorTotal;
		}

		/**
		 * The period is text here, while ResumoVendasPorPeriodoVO holds periodo as a Number.
		 */
		public String getPeriodo() {
			return periodo;
		}
	}

	/**
	 * VO que representa o valor de um período num determinado mix
	 */
	public class ResumoVendasPorPeriodoVO {
		/**
		 * The product is held as text, not as an id.
		 */
		private String produto;
		private Number quantidade;
		private Number valor;
		private Number periodo;

		/**
		 * quantidade, valor and periodo are all Number, so the compiler cannot catch them being
		 * passed in the wrong order.
		 */
		public ResumoVendasPorPeriodoVO(String produto, Number quantidade, Number valor, Number periodo) {
			this.produto = produto;
			this.quantidade = quantidade;
			this.valor  = valor;
			this.periodo = periodo;
		}

		public String getProduto() {
			return produto;
		}

		public Number getQuantidade() {
			return quantidade;
		}

		public Number getValor() {
			return valor;
		}

		public Number getPeriodo() {
			return periodo;
		}
	}
}
