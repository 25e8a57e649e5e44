/*
 * Builds IndicadorGraficoTabelaVO instances. It either creates a fresh column with a generated key
 * and the repository's default mask, or reads a stored IndicadorGraficoTabela entity and turns its
 * byte flags and related records into booleans and ComboTO values.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.model;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

public class IndicadorGraficoTabelaVOFactory {

	public IndicadorGraficoTabelaVO createNew() throws WSException {
		long pk = ModelUtil.generateId(IndicadorGraficoTabela.class);
		Mascara mp = new IndicadorAggregateRepository().buscarMascaraPadrao();
		// A new column starts visible, at order 0 and unfrozen, with names, unit, data type and
		// width null.
		return new IndicadorGraficoTabelaVO(pk, null, null, true, 0, ModelUtil.iDescricaoToComboTO(mp), null, false, null);
	}

	/**
	 * 
	 * @param graficoTabela
	 * @return
	 */
	public IndicadorGraficoTabelaVO createFrom(IndicadorGraficoTabela graficoTabela) {
		long pk = graficoTabela.getPK();
		String nomeColuna = graficoTabela.getNomeColuna();
		String nomeExibicao = graficoTabela.getNomeExibicao();
		// Only the value 1 means true; 0 or any other byte gives false, and the same holds for
		// idnCongelar below.
		boolean exibir = graficoTabela.getIdnExibir() == 1 ? true : false;
		long ordem = graficoTabela.getOrdem();
		
		// The unit becomes a ComboTO of its key and getSglUnidadeMedida value; a missing unit
		// stays null.
		ComboTO unidadeMedida = (graficoTabela.getUnidadeMedida() != null)
			? new ComboTO(graficoTabela.getUnidadeMedida().getPK(), graficoTabela.getUnidadeMedida().getSglUnidadeMedida()) 
			: null;
		
		boolean idnCongelar = graficoTabela.getIdnCongelar() == 1 ? true : false;
		String tipoDado = graficoTabela.getTipoDado();
		Long largura = graficoTabela.getLargura();

		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, ModelUtil.iDescricaoToComboTO(graficoTabela.getMascara()),
				unidadeMedida, idnCongelar, tipoDado, largura);
	}

}
