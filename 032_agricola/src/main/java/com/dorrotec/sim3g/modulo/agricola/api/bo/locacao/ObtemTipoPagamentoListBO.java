/*
 * Builds a fixed list of four TipoPagamentoVO entries and stores it under "TIPOPAGAMENTOLIST". The
 * unit labels are built from the measure and area abbreviations read from the context under
 * "SGLUNIDADEMEDIDA" and "SGLUNIDADEMEDIDAAREA".
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

public class ObtemTipoPagamentoListBO
    implements ICommand
{
	@Override
	public void execute(Context contexto)
		throws Exception
	{
		String sglUnidadeMedidaArea = (String) contexto.getUnsafe("SGLUNIDADEMEDIDAAREA");
		String sglUnidadeMedida = (String) contexto.getUnsafe("SGLUNIDADEMEDIDA");

		List tipoPagamentoList = getList(sglUnidadeMedida,sglUnidadeMedidaArea);
		
		contexto.set("TIPOPAGAMENTOLIST", tipoPagamentoList);
	}

	@SuppressWarnings("unchecked")
	private static List getList(String sglUnidadeMedida, String sglUnidadeMedidaArea) {
		List tipoPagamentoList = new ArrayList();

		String sglUM;
		String sglArea;
		
		if (sglUnidadeMedida != null){
			sglUM = sglUnidadeMedida;
		} else {
			sglUM = "";
		}
		if (sglUnidadeMedidaArea != null){
			sglArea = sglUnidadeMedidaArea;
		}else{
			sglArea = "";
		}
		
		String tipoComodato = "TC";
		String tipoPercentualDaProducaoPorArea = "TP";
		String tipoQuantidadeDaProducaoPorArea = "TQ";
		String tipoValorPorArea = "TV";
		
		tipoPagamentoList.add(new TipoPagamentoVO("Comodato", tipoComodato, null));
		// The currency symbol comes from the "simbolo.monetario" message and is followed by "/"
		// and the area abbreviation.
		tipoPagamentoList.add(new TipoPagamentoVO("Valor por \u00e1rea", tipoValorPorArea, AppMessages.get("simbolo.monetario") + "/"+sglArea));
		tipoPagamentoList.add(new TipoPagamentoVO("Quantidade por \u00e1rea", tipoQuantidadeDaProducaoPorArea, sglUM + "/" + sglArea));
		tipoPagamentoList.add(new TipoPagamentoVO("Percentual por \u00e1rea", tipoPercentualDaProducaoPorArea, "%"));

		return tipoPagamentoList;
	}
}
