package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * <p>
 * <strong>Descrição</strong>: Esta classe tem a função de implementar as regras
 * de negócio no cálculo do valor total do serviço.<br>
 * <strong>Responsabilidades</strong>: Calcula valor do serviço
 * </p>
 */
public class CalculaValorServicoManejoBO implements ICommand {

	public CalculaValorServicoManejoBO() {
		super();
	}

	/**
	 * <p>
	 * Responsável por calcular o valor de um serviço com base no tempo que é
	 * passado, usando calculaValorServico(Servico, String).
	 * </p>
	 * 
	 * @param contexto
	 * @throws Exception
	 *             Se ocorrer erro no acesso.
	 */
	public void execute(Context contexto) throws Exception {
		ServicoRealizado servicoRealizado = (ServicoRealizado) contexto
				.get("SERVICOREALIZADO");
		Servico service = servicoRealizado.getServico();
		// The total is written back into the ServicoRealizado itself. Nothing new is put in the
		// context.
		servicoRealizado.setValorTotalServico(calculaValorServico(service,
				servicoRealizado.getTempo()));
	}

	/**
	 * This charges per started hour when the service has per-hour pricing (flag 1). Minutes up to
	 * the service's minimum add nothing, and more minutes add a full hour. With a minimum of 30
	 * and a value of 50, 2 hours 40 minutes gives 3 × 50 = 150, and 2 hours 20 minutes gives 100.
	 */
	public static BigDecimal calculaValorServico(Servico service, String tempo) {
		BigDecimal valorTotalServico = DecimalUtils.zero();
		// A null, empty or "0" time costs zero. So does any time when the service is null or not
		// priced per hour.
		if (tempo == null || tempo.equals("") || tempo.equals("0")) {
			valorTotalServico = DecimalUtils.zero();
		} else if (service != null
				&& service.getIdnCalculaValorPorHora() == 1) {
			// Missing hours or minutes count as 0. Minutes and the minimum are parsed as byte, so
			// non-numeric text or values outside -128..127 throw NumberFormatException.
			String tempoHoras = normaliza(DateUtil.extractHour(tempo));
			String tempoMinutos = normaliza(DateUtil.extractMin(tempo));
            
			if (tempo != null) {
				BigDecimal valorServico = service.getValorServico();
				String tempoMinimoHoraInteira = normaliza(service
						.getTempoMinimoHoraInteira());
				BigDecimal horaInteira;
				// Minutos acima do tempo mínimo contam como mais uma hora inteira
				if (Byte.valueOf(tempoMinutos).byteValue() <= Byte.valueOf(
						tempoMinimoHoraInteira).byteValue()) {
					horaInteira = BigDecimal.valueOf(Long.valueOf(tempoHoras)
							.longValue());
				} else {
					horaInteira = BigDecimal.valueOf(Long.valueOf(tempoHoras)
							.longValue() + 1);
				}
				valorTotalServico = DecimalUtils.multiplicar(horaInteira,
						valorServico);
			}

		}
		return valorTotalServico;
	}

	private static String normaliza(String tempo) {
		return (tempo == null || tempo.length() == 0) ? "0" : tempo;
	}

}
