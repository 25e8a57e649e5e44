/*
 * Creates IndicadorSerieVO instances in two ways. A fresh one gets a key generated for
 * IndicadorSerie, order 0 and null in every other field. A copy of a persisted entity turns the
 * entity's mask and unit into combo references.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

public class IndicadorSerieVOFactory {

	public IndicadorSerieVO createNew() throws WSException {
		// The key is obtained from ModelUtil before any save, unlike the param factory's
		// createNew, which uses 0.
		long pk = ModelUtil.generateId(IndicadorSerie.class);
		return new IndicadorSerieVO(pk, null, null, null, 0, null, null, null, null, null);
	}
	
	public IndicadorSerieVO createFrom(IndicadorSerie indicadorSerie) {
		long pk = indicadorSerie.getPK();
		String coluna = indicadorSerie.getColuna();
		String descricao = indicadorSerie.getDescricao();
		String cor = indicadorSerie.getCor();
		String sglTipoSerie = indicadorSerie.getSglTipoSerie();
		String sglEixoDeValor = indicadorSerie.getSglEixoDeValor();
		long ordem = indicadorSerie.getOrdem();
		ComboTO mascaraTO = null;
		Mascara mascara = indicadorSerie.getMascara();
		String exemploMascara = null;
		// The example text is read from the mask itself; with no mask, both the combo and the
		// example stay null, which toIndicadorSerie later maps to a cleared mask.
		if (mascara != null) {
			mascaraTO = new ComboTO(mascara);
			exemploMascara = mascara.getExemplo();
		}

		UnidadeMedida unidadeMedida = indicadorSerie.getUnidadeMedida();
		ComboTO unidadeMedidaTO = null;
		// A missing unit leaves a null combo, which toIndicadorSerie maps back to a null unit.
		if (unidadeMedida != null) {
			unidadeMedidaTO = new ComboTO(unidadeMedida);
		}
		return new IndicadorSerieVO(pk, coluna, descricao, cor, ordem, mascaraTO, exemploMascara, unidadeMedidaTO, sglTipoSerie, sglEixoDeValor);
	}
}
