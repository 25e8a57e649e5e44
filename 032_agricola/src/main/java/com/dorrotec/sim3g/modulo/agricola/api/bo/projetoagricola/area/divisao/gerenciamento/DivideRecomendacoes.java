/*
 * Copies the product recommendations of one agricultural area onto another, and deletes the
 * originals along with their dependent rows. The inherited constructor loads the source
 * recommendations through getAll. vincular has the base class clone each one with clonar, point it
 * at the target area with customizeData and save it with gravar. When vincular is given a map from
 * original occurrence keys to their copies, clonar relinks each copy's occurrence associations to
 * those copies.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.GravaProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DivideRecomendacoes extends GerenciaDivisaoArea {

	/**
	 * Maps an original OcorrenciaIdentificada key to its copy in the target area. It is set only
	 * by the two-argument vincular; while it is null, clonar copies no occurrence links.
	 */
	private Map<Long, IPrimaryKey> ocorrenciaMap;

	public DivideRecomendacoes(ProjetoAgricolaArea areaOriginal)
			throws Exception {
		super(ProdutoRecomendado.class, areaOriginal);
	}

	/**
	 * Builds an unsaved ProdutoRecomendado with the same field values, new occurrence links and
	 * new image rows. The area set here is the source area until customizeData replaces it.
	 */
	protected Object clonar(Object objetoOrigem) {
		ProdutoRecomendado original = (ProdutoRecomendado) objetoOrigem;
		ProdutoRecomendado copia = new ProdutoRecomendado();

		copia.setProduto(original.getProduto());
		copia.setProdutoCompendio(original.getProdutoCompendio());
		copia.setDescricao(original.getDescricao());
		copia.setDosagem(original.getDosagem());
		copia.setCapacidadePulverizador(original.getCapacidadePulverizador());
		copia.setDoseBomba(original.getDoseBomba());
		copia.setVazao(original.getVazao());
		copia.setModoAplicacao(original.getModoAplicacao());
		copia.setProjetoAgricolaArea(original.getProjetoAgricolaArea());

		if ((this.ocorrenciaMap != null)
				&& (original.getProdutoReOIdentificadaList() != null)) {
			List<ProdutoReOIdentificada> pros = original
					.getProdutoReOIdentificadaList();

			// The new entity's list may start null, so it is created before links are appended.
			if (copia.getProdutoReOIdentificadaList() == null) {
				copia.setProdutoReOIdentificadaList(new ArrayList<ProdutoReOIdentificada>());
			}

			for (ProdutoReOIdentificada pro : pros) {

				// The long key is boxed to Long so it matches the keys that the base vincular
				// stored with getPK. If that occurrence was not copied, get returns null and the
				// link holds a null occurrence.
				long ocorrenciaPK = pro.getOcorrenciaIdentificada().getPK();
				OcorrenciaIdentificada newOI = (OcorrenciaIdentificada) this.ocorrenciaMap
						.get(ocorrenciaPK);
				ProdutoReOIdentificada newPro = new ProdutoReOIdentificada();

				newPro.setOcorrenciaIdentificada(newOI);
				// Each link points back to the copy, so the links are saved for the target area.
				newPro.setProdutoRecomendado(copia);

				copia.getProdutoReOIdentificadaList().add(newPro);
			}
		}

		copia.setAtendimento(original.getAtendimento());
		copia.setData(original.getData());
		copia.setTamanhoArea(original.getTamanhoArea());
		copia.setQuantidadeEstoque(original.getQuantidadeEstoque());
		copia.setQuantidadeCompra(original.getQuantidadeCompra());
		copia.setPrecoVendaOrcado(original.getPrecoVendaOrcado());
		copia.setObservacao(original.getObservacao());
		copia.setUsuario(original.getUsuario());
		copia.setIdnExportadoERP(original.getIdnExportadoERP());
		copia.setVistoria(original.getVistoria());
		copia.setUnidadeMedida(original.getUnidadeMedida());
		copia.setDataSugestaoAplicacao(original.getDataSugestaoAplicacao());

		// Images become new rows owned by the copy, keeping description, image value and order. An
		// original with two images yields two new rows with the same ordem values.
		List imgList = new ArrayList(original.getProdutoRecomendaImagemList()
				.size());
		for (int i = 0; i < original.getProdutoRecomendaImagemList().size(); i++) {
			ProdutoRecomendaImagem imgA = (ProdutoRecomendaImagem) original
					.getProdutoRecomendaImagemList().get(i);
			ProdutoRecomendaImagem imgB = new ProdutoRecomendaImagem();
			imgB.setDescricao(imgA.getDescricao());
			imgB.setImagem(imgA.getImagem());
			imgB.setOrdem(imgA.getOrdem());
			imgB.setProdutoRecomendado(copia);
			imgList.add(imgB);
		}
		copia.setProdutoRecomendaImagemList(imgList);

		return copia;
	}

	protected Object customizeData(ProjetoAgricolaArea area, Object obj) {
		ProdutoRecomendado clone = (ProdutoRecomendado) obj;
		clone.setProjetoAgricolaArea(area);

		return clone;
	}

	/**
	 * Reads the search BO's result under PRODUTORECOMENDADOLIST. This runs inside the base
	 * constructor, before ocorrenciaMap exists, so it must not use that field.
	 */
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		Context ctx = new Context();
		ctx.set(areaOriginal);
		new BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO().execute(ctx);

		return (List) ctx.get("PRODUTORECOMENDADOLIST");
	}

	/**
	 * Pass the map returned by the occurrences division's vincular for the same target area, which
	 * must run first.
	 */
	public Map<Long, IPrimaryKey> vincular(ProjetoAgricolaArea areaCC,
			Map<Long, IPrimaryKey> mapaOcorrencias) throws Exception {
		this.ocorrenciaMap = mapaOcorrencias;

		return vincular(areaCC);
	}

	public void deletar() throws Exception {
		// Runs for each loaded recommendation, received under the ITEM key, before the base class
		// removes it. This removes its images, application entries and occurrence links first.
		super.deletar(new ICommand() {
			public void execute(Context contexto) throws Exception {
				ProdutoRecomendado recomendado = (ProdutoRecomendado) contexto
						.get("ITEM");
				List<ProdutoRecomendaImagem> priList = recomendado
						.getProdutoRecomendaImagemList();

				IDAO daoPri = DAOFactory.getDao(ProdutoRecomendaImagem.class);

				if (priList != null) {
					for (ProdutoRecomendaImagem pri : priList) {
						daoPri.remove(pri);
					}

				}

				IDAO dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
				List<ProdutoRecProAplicacao> prpas = recomendado
						.getProdutoRecProAplicacaoList();
				for (ProdutoRecProAplicacao prpa : prpas) {
					dao.remove(prpa);
				}

				dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
				List<ProdutoReOIdentificada> pros = recomendado
						.getProdutoReOIdentificadaList();
				for (ProdutoReOIdentificada pro : pros)
					dao.remove(pro);
			}
		});
	}

	/**
	 * GravaProdutoRecomendadoBO.gravar runs on the recommendation before the base class persists
	 * it through the DAO.
	 */
	public void gravar(IPrimaryKey entidade) throws Exception {
		ProdutoRecomendado recomendacao = (ProdutoRecomendado) entidade;

		GravaProdutoRecomendadoBO.gravar(recomendacao);

		super.gravar(entidade);
	}
}
