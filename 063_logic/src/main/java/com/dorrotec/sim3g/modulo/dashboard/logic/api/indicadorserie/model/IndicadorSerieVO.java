/*
 * Holds an immutable snapshot of one indicator series: its key, column, description, color, order,
 * mask with example text, unit of measure and two abbreviation codes. Each alterar method returns
 * a new VO that differs from this one in a single field, or in mask and example together, so
 * callers must keep the returned instance. The finished VO is turned into a transfer object for
 * the screen or copied onto an entity before saving.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model;

import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Value-Object imutavel para um indicador-serie.
 */
public class IndicadorSerieVO {

	private long pk;
	private String coluna;
	private String descricao;
	private String cor;
	private long ordem;
	private ComboTO mascara;
	/**
	 * This field is only ever set together with mascara, through the constructor or
	 * alterarMascara.
	 */
	private String exemploMascara;
	private ComboTO unidadeMedida;
	private String sglTipoSerie;
	private String sglEixoDeValor;
	
	/**
	 * Takes every field at once, and each alterar method calls it with all current values except
	 * the one being changed.
	 */
	public IndicadorSerieVO
		(	
			long pk, String coluna, String descricao, String cor, long ordem, 
			ComboTO mascara, String exemploMascara, ComboTO unidadeMedida, String sglTipoSerie, String sglEixoDeValor
		) {
		this.pk = pk;
		this.coluna = coluna;
		this.descricao = descricao;
		this.cor = cor;
		this.ordem = ordem;
		this.mascara = mascara;
		this.exemploMascara = exemploMascara;
		this.unidadeMedida = unidadeMedida;
		this.sglTipoSerie = sglTipoSerie;
		this.sglEixoDeValor = sglEixoDeValor;
	}
	
	public long getPk() {
		return pk;
	}
	
	public String getColuna() {
		return coluna;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public String getCor() {
		return cor;
	}
	
	public long getOrdem() {
		return ordem;
	}
	
	public String getSglEixoDeValor() {
		return sglEixoDeValor;
	}
	
	/**
	 * This instance stays unchanged, so the result must be reassigned, e.g. vo =
	 * vo.alterarColuna("X").
	 */
	public IndicadorSerieVO alterarColuna(String coluna) {
		return new IndicadorSerieVO(this.pk, coluna, this.descricao, this.cor, this.ordem, this.mascara, this.exemploMascara, this.unidadeMedida, this.sglTipoSerie, this.sglEixoDeValor);
	}

	public IndicadorSerieVO alterarDescricao(String descricao) {
		return new IndicadorSerieVO(this.pk, this.coluna, descricao, this.cor, this.ordem, this.mascara, this.exemploMascara, this.unidadeMedida, this.sglTipoSerie, this.sglEixoDeValor);
	}

	public IndicadorSerieVO alterarCor(String cor) {
		return new IndicadorSerieVO(this.pk, this.coluna, this.descricao, cor, this.ordem, this.mascara, this.exemploMascara, this.unidadeMedida, this.sglTipoSerie, this.sglEixoDeValor);
	}
	
	public IndicadorSerieVO alterarSglTipoSerie(String sglTipoSerie) {
		return new IndicadorSerieVO(this.pk, this.coluna, this.descricao, this.cor, this.ordem, this.mascara, this.exemploMascara, this.unidadeMedida, sglTipoSerie, this.sglEixoDeValor);
	}
	
	public IndicadorSerieVO alterarSglEixoDeValor(String sglEixoDeValor) {
		return new IndicadorSerieVO(this.pk, this.coluna, this.descricao, this.cor, this.ordem, this.mascara, this.exemploMascara, this.unidadeMedida, this.sglTipoSerie, sglEixoDeValor);
	}

	public IndicadorSerieVO alterarOrdem(long ordem) {
		return new IndicadorSerieVO(this.pk, this.coluna, this.descricao, this.cor, ordem, this.mascara, this.exemploMascara, this.unidadeMedida, this.sglTipoSerie, this.sglEixoDeValor);
	}
	
	/**
	 * Mask and example are replaced as a pair, so passing null for both clears them together.
	 */
	public IndicadorSerieVO alterarMascara(ComboTO mascara, String exemploMascara) {
		return new IndicadorSerieVO(this.pk, this.coluna, this.descricao, this.cor, this.ordem, mascara, exemploMascara, this.unidadeMedida, this.sglTipoSerie, this.sglEixoDeValor);
	}

	public IndicadorSerieVO alterarUnidadeMedida(ComboTO unidadeMedida) {
		return new IndicadorSerieVO(this.pk, this.coluna, this.descricao, this.cor, this.ordem, this.mascara, this.exemploMascara, unidadeMedida, this.sglTipoSerie, this.sglEixoDeValor);
	}

	/**
	 * Copies all ten fields, with pk going into idIndicadorSerie.
	 */
	public IndicadorSerieTO toIndicadorSerieTO() {
		IndicadorSerieTO to = new IndicadorSerieTO();
		to.setIdIndicadorSerie(pk);
		to.setColuna(coluna);
		to.setDescricao(descricao);
		to.setCor(cor);
		to.setOrdem(ordem);
		to.setMascara(mascara);
		to.setExemploMascara(exemploMascara);
		to.setUnidadeMedida(unidadeMedida);
		to.setSglTipoSerie(sglTipoSerie);
		to.setSglEixoDeValor(sglEixoDeValor);
		return to;
	}

	/**
	 * Copia os dados deste VO para o modelo correspondente.
	 * 
	 * @param serie
	 *            uma instancia a ser preenchida com os dados persistidos deste
	 *            value-object
	 */
	public void toIndicadorSerie(IndicadorSerie serie) {
		// Plain fields overwrite whatever the entity held, nulls included; exemploMascara is not
		// written to the entity.
		serie.setPK(pk);
		serie.setColuna(coluna);
		serie.setDescricao(descricao);
		serie.setCor(cor);
		serie.setOrdem(ordem);
		serie.setSglTipoSerie(sglTipoSerie);
		serie.setSglEixoDeValor(sglEixoDeValor);

		// The mask is linked by id only, through a new stub Mascara. For example, a combo with id
		// 7 sets a stub whose idMascara is 7, while a null combo or a null id clears the entity's
		// mask.
		if (mascara != null && mascara.getId() != null) {
			Mascara mask = new Mascara();
			mask.setIdMascara(mascara.getIdLong());
			serie.setMascara(mask);
		} else {
			serie.setMascara(null);
		}

		// The unit follows the same rule: a stub UnidadeMedida carrying only the id, or null when
		// the combo or its id is missing.
		if (unidadeMedida != null && unidadeMedida.getId() != null) {
			UnidadeMedida um = new UnidadeMedida();
			um.setIdUnidadeMedida(unidadeMedida.getIdLong());
			serie.setUnidadeMedida(um);
		} else {
			serie.setUnidadeMedida(null);
		}
	}
}
