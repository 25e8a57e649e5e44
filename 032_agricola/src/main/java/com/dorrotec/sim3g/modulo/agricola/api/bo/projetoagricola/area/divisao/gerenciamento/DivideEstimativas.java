/*
 * Splits an area's production estimates (ProjetoAgrAreaProducao): getAll reads the source area's
 * estimates, clonar copies each one field by field, and customizeData moves a copy to the target
 * area and recomputes it for that area's size.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.producao.BuscaProducaoPorProjetoAgricolaAreaBO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class DivideEstimativas extends GerenciaDivisaoArea {
	public DivideEstimativas(ProjetoAgricolaArea projetoAgricolaArea) throws Exception {
		super(ProjetoAgrAreaProducao.class, projetoAgricolaArea);
	}

	/**
	 * Production and area size copied here are replaced in customizeData once the target area is
	 * known.
	 */
	protected Object clonar(Object objetoOrigem) {
		ProjetoAgrAreaProducao origem = (ProjetoAgrAreaProducao) objetoOrigem;
		ProjetoAgrAreaProducao copia = new ProjetoAgrAreaProducao();

		copia.setProjetoAgricolaArea(origem.getProjetoAgricolaArea());
		copia.setProdutividade(origem.getProdutividade());
		copia.setProducao(origem.getProducao());
		copia.setTamanhoArea(origem.getTamanhoArea());
		copia.setData(origem.getData());
		copia.setTipoProducaoAgricola(origem.getTipoProducaoAgricola());
		copia.setUsuario(origem.getUsuario());
		copia.setVistoria(origem.getVistoria());
		copia.setAtendimento(origem.getAtendimento());
		copia.setEstagio(origem.getEstagio());
		copia.setObservacao(origem.getObservacao());
		return copia;
	}

	/**
	 * The clone takes the target area's size, and its production is recomputed with
	 * DecimalUtils.multiplicar from its productivity and that size; the source's production value
	 * is discarded.
	 */
	protected Object customizeData(ProjetoAgricolaArea paa, Object obj) {
		ProjetoAgrAreaProducao clone = (ProjetoAgrAreaProducao) obj;
		clone.setProjetoAgricolaArea(paa);
		clone.setTamanhoArea(paa.getTamanhoArea());
		BigDecimal producao = DecimalUtils.multiplicar(clone.getProdutividade(), clone.getTamanhoArea());
		clone.setProducao(producao);
		return clone;
	}
	
	/**
	 * Runs the search BO on a fresh Context holding the area and reads its result under the key
	 * PROJETOAGRAREAPRODUCAOLIST.
	 */
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		Context ctx = new Context();
		ctx.set(areaOriginal);
		new BuscaProducaoPorProjetoAgricolaAreaBO().execute(ctx);
		return (List) ctx.get("PROJETOAGRAREAPRODUCAOLIST");
	}
}
