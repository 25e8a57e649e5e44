/*
 * Turns a route indicator row into a display entry for one level: year, month, week or day. Each
 * constant formats its label from RotaIndicadorTO through message keys or DateUtil and returns
 * that same string as both key and label of a ComboTO. isParent is true for every level except
 * DAY.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaIndicadorTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public enum ERotaIndicador {
	YEAR() {
		@Override
		public ComboTO getDescricao(RotaIndicadorTO indicador, Date dataInicio, Date dataFim) {
			String descricao = AppMessages.get("standard.rota.indicador.ano", indicador.getDescricao());
			return new ComboTO(descricao, descricao);
		}

		@Override
		public boolean isParent() {
			return true;
		}
	}, 
	MONTH() {
		@Override
		public ComboTO getDescricao(RotaIndicadorTO indicador, Date dataInicio, Date dataFim) {
			// MONTH requires the indicator's descricao to be a numeric month string.
			// Long.parseLong throws NumberFormatException on anything else, including null.
			String descricao = DateUtil.toStringMes(Long.parseLong(indicador.getDescricao()));
			return new ComboTO(descricao, descricao);
		}

		@Override
		public boolean isParent() {
			return true;
		}
	}, 
	WEEK() {
		@Override
		public ComboTO getDescricao(RotaIndicadorTO indicador, Date dataInicio, Date dataFim) {			
			// Only WEEK reads dataInicio and dataFim. The other constants ignore both arguments,
			// so for them any dates may be passed.
			String semana = indicador.getSemana();
			String inicio = DateUtil.dateToString(dataInicio);
			String fim = DateUtil.dateToString(dataFim);
			
			String descricao = AppMessages.get("standard.rota.indicador.semana", semana, inicio, fim);
			return new ComboTO(descricao, descricao);
		}

		@Override
		public boolean isParent() {
			return true;
		}
	}, 
	DAY() {
		@Override
		public ComboTO getDescricao(RotaIndicadorTO indicador, Date dataInicio, Date dataFim) {			
			// DAY takes its date from the indicator itself, not from the method's date arguments.
			String data = DateUtil.dateToString(indicador.getData());
			String diaSemana = DateUtil.getDiaDaSemana(indicador.getData(), false, true);
			String descricao = AppMessages.get("standard.rota.indicador.dia", diaSemana, data); //$NON-NLS-1$
			return new ComboTO(descricao, descricao);
		}

		@Override
		public boolean isParent() {
			return false;
		}
	};
	
	public abstract ComboTO getDescricao(RotaIndicadorTO indicador, Date dataInicio, Date dataFim);
	
	public abstract boolean isParent();
}
