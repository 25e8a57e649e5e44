package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Filters add conditions to the query, and listProjectionSync runs it. somenteCanceladas,
 * somenteNaoCanceladas and isCancelada all address the cancellation state. Per its javadoc,
 * isCancelada rejects any byte other than the boolean values with DAOException. The date filters
 * take three forms: periodo with a start and end date, which may throw DAOException; mes with
 * month and year; and mes with day, month and year. The mes overloads declare no checked
 * exception. local narrows by a Local entity, while usuario narrows by the user's branch.
 * getTotalValorFaturado returns Number because, per its javadoc, a note total may reach ten
 * billion, and unlike listProjectionSync it declares no DAOException.
 */
public interface INotaFiscalConsulta extends IConsulta
{
	/**
	 * Retorna o somatório dos valores totais de todas as notas do resultado final
	 * Como o valor da nota fiscal pode ser de até R$10.000.000.000,00 utiliza-se Number para o tipo de retorno
	 *
	 * @return: Soma para o atributo: valorTotal
	 */
	Number getTotalValorFaturado();

	/**
	 * Adiciona um filtro de Notas Fiscais que possuam ou não o pedido associado
	 *
	 * <br><b>Exemplo de Uso:</b><br>
	 * selection.pedidoIsNull(false);
	 *
	 * @param isNull
	 */
	void pedidoIsNull(boolean isNull);

	/**
	 * Adiciona um filtro de Notas Fiscais no local informado
	 *
	 * <br><b>Exemplo de Uso:</b><br>
	 * selection.local(meuLocal);
	 *
	 * @param local
	 * @throws DAOException
	 */
	void local(Local local) throws DAOException;

	/**
	 * Adiciona um filtro para obter somente as notas da filial informada por parâmetro
	 * @param usuarioFilial
	 */
	void usuario(Usuario usuarioFilial);

	/**
	 * Adiciona um filtro de período de Notas Fiscais
	 *
	 * <br><b>Exemplo de Uso:</b><br>
	 * selection.periodo(dataInicio, dataFim);
	 *
	 * @param dataInicio
	 * @param dataFim
	 * @throws DAOException
	 */
	void periodo(Date dataInicio, Date dataFim) throws DAOException;

        /** Adiciona um filtro de nota somente do mes informado.
         * 
         * @param diaNota
         * @param mesNota
         * @param anoNota 
         */
	void mes(int diaNota, int mesNota, int anoNota);


        /** Adiciona um filtro de nota somente do mes informado.
         * 
         * @param mesNota
         * @param anoNota 
         */
	void mes(int mesNota, int anoNota);
        
	/**
	 * Adiciona filtro para retornar somente notas canceladas
	 */
	void somenteCanceladas();

	/**
	 * Adiciona filtro para retornar somente notas não canceladas
	 */
	void somenteNaoCanceladas();

	/**
	 * Adiciona um filtro onde a nota esteja ou não cancelada
	 *
	 * <br><b>Exemplo de Uso:</b><br>
	 * selection.isCancelada(llb.FALSO);
	 * @param isCancelada Valores aceros: Byte.VALOR_VERDADEIRO ou Byte.VALOR_FALSO
	 * @throws DAOException Se o parâmetro <u>isCancelada</u> **não** for booleano Byte.
	 */
	void isCancelada(byte isCancelada) throws DAOException;

	/**
	 * Retorna os campos necessários de todas as notaFiscais para realizar a sincronização
	 *
	 * <br><b>PROJEÇÃO:</b>
	 * <table border='1' cellpadding='0' cellspacing='0' style='width: 100%; text-align: left;'>
	 * 	<tr>
	 * 		<td style='text-align: center;'><font color='white'><b>Tamanho</b></font></td>
	 * 		<td style='text-align: center;'><font color='white'><b>MIX</b></font></td>
	 * 		<td style='text-align: center;'><font color='white'><b>Tipo</b></font></td>
	 * 		<td><font color='white'><b>Atributo</b></font></td>
	 * 	</tr>
	 * 	<tr><td>[8]       </td><td align='center'>[A]</td><td>long    </td><td><b>id</b></td></tr>
	 * 	<tr><td>[0, 10]   </td><td align='center'>[ ]</td><td>String  </td><td><b>nf</b></td></tr>
	 * 	<tr><td>[0, 2]    </td><td align='center'>[ ]</td><td>String  </td><td><b>serie</b></td></tr>
	 * 	<tr><td>[15] 4    </td><td align='center'>[v]</td><td>Number  </td><td><b>valorTotal</b></td></tr>
	 * 	<tr><td>[13, 34]  </td><td align='center'>[ ]</td><td>String  </td><td><b>chaveAcesso</b></td></tr>
	 * 	<tr><td>[8]       </td><td align='center'>[d]</td><td>ilib.Date</td><td><b>dataEmissao</b></td></tr>
	 * 	<tr><td>[100]     </td><td align='center'>[ ]</td><td>String  </td><td><b>itineraro</b></td></tr>
	 * 	<tr><td>[1]       </td><td align='center'>[ ]</td><td>byte    </td><td><b>isCancelada</b></td></tr>
	 * </table>
	 *
	 * @return ResultadoFinal: List de NotaFiscal
	 */
	List listProjectionSync() throws DAOException;
}
