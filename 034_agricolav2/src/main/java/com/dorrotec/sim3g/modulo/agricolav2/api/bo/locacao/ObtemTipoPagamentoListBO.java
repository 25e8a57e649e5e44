/*
 * Builds the fixed list of payment types for a lease and stores it under TIPOPAGAMENTOLIST.
 * execute reads the two unit abbreviations from the context. getList turns them into the unit
 * label shown with each type.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

public class ObtemTipoPagamentoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String sglUnidadeMedidaArea = (String) contexto.getUnsafe("SGLUNIDADEMEDIDAAREA");
		
		String sglUnidadeMedida = (String) contexto.getUnsafe("SGLUNIDADEMEDIDA");
		List tipoPagamentoList = getList(sglUnidadeMedida, sglUnidadeMedidaArea);
		contexto.set("TIPOPAGAMENTOLIST", tipoPagamentoList);
	}
	
	/**
	 * Null abbreviations are replaced before concatenation so labels never contain the text null.
	 * For example, with unit kg and area ha the quantity entry's label is kg/ha, and the value
	 * entry's label is the currency-symbol message followed by /ha.
	 */
	private static List getList(String sglUnidadeMedida, String sglUnidadeMedidaArea) {
		List lista = new ArrayList();
		
		if (sglUnidadeMedida==null) {
			sglUnidadeMedida = "";
		}
		
		if (sglUnidadeMedidaArea==null) {
			sglUnidadeMedidaArea = "";
		}

		String tipoComodato = "TC";
		String tipoPercentualDaProducaoPorArea = "TP";
		String tipoQuantidadeDaProducaoPorArea = "TQ";
		String tipoValorPorArea = "TV";
		// The comodato entry has no unit label, so callers of getUnidadeMedida must handle null
		// for it. The other three entries always carry a non-null label.
		lista.add(new TipoPagamentoVO("Comodato", tipoComodato, null));
		lista.add(new TipoPagamentoVO("Valor por área", tipoValorPorArea, AppMessages.get("simbolo.monetario")+"/"+sglUnidadeMedidaArea));
		lista.add(new TipoPagamentoVO("Quantidade por área", tipoQuantidadeDaProducaoPorArea, sglUnidadeMedida+"/"+sglUnidadeMedidaArea));
		lista.add(new TipoPagamentoVO("Percentual por área", tipoPercentualDaProducaoPorArea, "%"));
		return lista;
	}

}
