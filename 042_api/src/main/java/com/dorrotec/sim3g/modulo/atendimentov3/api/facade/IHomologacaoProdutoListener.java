/*
 * Callbacks reached through the homologation facade's delegator. Each returns void and receives
 * one of the following: a single field value, one visit, a visit list, an image list, a summary or
 * an editability flag.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaIgmTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;

import java.util.ArrayList;
import java.util.List;

public interface IHomologacaoProdutoListener {

	void atualizarProduto(String codigoProduto);

	void atualizarNovaVisita(HomologacaoProdutoVisitaTO hpv);

	void atualizarVisitas(List<HomologacaoProdutoVisitaTO> visitaList);

	void atualizarModelo(String modelo);

	void atualizarFrota(String frota);

	/**
	 * Takes a concrete ArrayList rather than a List, so a caller must pass that class or a
	 * subclass.
	 */
	void atualizaImagensVisita(ArrayList<HomologacaoProdutoVisitaIgmTO> imagemList);

	void atualizarResumo(HomologacaoProdutoResumoTO produtoResumoTO);

	void atualizarVisita(HomologacaoProdutoVisitaTO produtoVisitaTO);

	void atualizarContato(String contato);

	void atualizarObjetivo(String objetivo);

	void produtoEditavel(boolean editavel);

}
