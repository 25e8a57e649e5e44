package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

/**
 * Valida se uma nova operacao ou operacao alterada possui intervalo de datas
 * ou valores entre min e max que possam interseptar entre eles
 */
public class ValidaOperacaoTabPreProdutoBO implements ICommand {

	/**
	 * Overwritten on every execute; these fields hold only the bounds of the operation being
	 * validated in that call.
	 */
	private BigDecimal qtdMax;
	private BigDecimal qtdMin;
	
	@Override
	public void execute(Context contexto) throws Exception {

		OperacaoTabPreProduto otpp = (OperacaoTabPreProduto) contexto.get("OPERACAOTABPREPRODUTO");
		TabelaPrecoProduto tpp = otpp.getTabelaPrecoProduto();
		Date di = otpp.getDataInicioVigencia(); 
		Date df = otpp.getDataFimVigencia();
		qtdMin = otpp.getQuantidadeMinima();
		qtdMax = otpp.getQuantidadeMaxima();

		// Se uma nova operacao foi especificada
		if (otpp.getOperacao() != null) {
			// Percorre as operacoes existentes
			String tipoOp = otpp.getOperacao().getSglOperacao();
			// Only operations with the same sigla are compared. When otpp has no Operacao, no
			// check is made at all.
			for (Iterator operacoes = tpp.getOperacaoTabPreProdutoList().iterator(); operacoes.hasNext();) {
				OperacaoTabPreProduto op = (OperacaoTabPreProduto) operacoes.next();
				// Se nao eh aquela que vai ser alterada e for do mesmo tipo da nova (aquela que esta sendo inclusa)
				if (op.getPK() != otpp.getPK() && op.getOperacao().getSglOperacao().equals(tipoOp)) {
					// Verifica se existe intercalacao
					boolean intercalaDatas = intercala(op.getDataInicioVigencia(), op.getDataFimVigencia(), di, df);
					boolean intercalaQtds = intercala(op.getQuantidadeMinima(), op.getQuantidadeMaxima(), qtdMin, qtdMax);
					// An operation is rejected only when both the validity dates and the quantity
					// ranges intersect. For example, quantities 1-10 and 11-20 pass even with
					// identical dates.
					if (intercalaDatas && intercalaQtds) {
						String exceptionMessage = "N\u00e3o \u00e9 possivel cadastrar essa opera\u00e7\u00e3o pois ela intercala valores com outra opera\u00e7\u00e3o";
						throw new BusinessObjectException(exceptionMessage);
					}
				}
			}
		} // Cadastrar ok

	}
	
	/**
	 * 
	 * Metodo que verifica se existem intervalos que se intercalam
	 * 
	 * @param min1 inicio do primeiro intervalo
	 * @param max1 fim do primeiro intervalo
	 * @param min2 inicio do segundo intervalo
	 * @param max2 fim do segundo intervalo
	 * @return true se os intervalos se intercalam
	 */
	private boolean intercala(Comparable min1, Comparable max1, Comparable min2, Comparable max2) {
		// Intervals are closed, so [1,5] and [5,9] intersect because 5 >= 5. A side with both
		// bounds null is open and intersects anything. A single null bound leaves that end open,
		// so (null,5] meets [3,null) since 5 >= 3.
		return
			// Valores se intercalam
			((max1 != null && min1 != null && min2 != null && max2 != null && 
			   min1.compareTo(max2) <= 0  && max1.compareTo(min2)  >= 0))
			
			// Valores aberto em ambas as pontas (min e max a nivel de regra)
			||(min1 == null && max1 == null)
			||(min2 == null && max2 == null)
			
			// Configuracao ficará assim</br>
			//			min1 = null</br>
			//			max1 = valor</br>
			//			min2 = valor</br>
			//			max2 = qualquer</br>
			||(max1 != null && min1 == null && min2 != null && max1.compareTo(min2) >= 0)
			
			// Configuracao ficará assim</br>
			//			min1 = valor</br>
			//			max1 = null</br>
			//			min2 = qualquer</br>
			//			max2 = valor</br>
			||(min1 != null && max1 == null && max2 != null && min1.compareTo(max2) <= 0)
			
			// Ambos abertos no mesmo lado
			||(min1 == null && max1 != null && min2 == null && max2 != null)
			||(min1 != null && max1 == null && min2 != null && max2 == null)
			
			// Primeiro fechado, segundo aberto em uma das pontas
			||(min1 != null && max1 != null && min2 == null && max2 != null && min1.compareTo(max2) <= 0)
			||(min1 != null && max1 != null && min2 != null && max2 == null && max1.compareTo(min2) >= 0);
		
	}

}
