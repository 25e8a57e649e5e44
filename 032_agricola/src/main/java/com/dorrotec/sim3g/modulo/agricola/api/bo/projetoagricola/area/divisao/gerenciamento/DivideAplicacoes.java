/*
 * Splits an area's product applications (ProdutoAplicacao) for GerenciaDivisaoArea: getAll loads
 * the source area's applications, clonar builds a detached copy of each, customizeData moves a
 * copy to a target area, and gravar and deletar handle the related records on save and removal. A
 * copy's links to identified occurrences and recommended products are rebuilt through two maps,
 * keyed by the old record's primary key, whose values are the records to link to. clonar only
 * rebuilds those links once the maps are set, and the three-argument vincular sets them before it
 * calls the inherited vincular.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.GravaProdutoAplicacaoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao.BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DivideAplicacoes extends GerenciaDivisaoArea {
	
	/**
	 * Maps an old occurrence's primary key to the occurrence the copy should link to; it is null
	 * until vincular sets it, and clonar then skips occurrence links.
	 */
	private Map<Long, IPrimaryKey> ocorrenciaMap;
	/**
	 * Maps an old recommendation's primary key to the recommendation the copy should link to;
	 * while it is null, clonar skips recommendation links.
	 */
	private Map<Long, IPrimaryKey> recomendacaoMap;
	
	public DivideAplicacoes(ProjetoAgricolaArea projetoAgricolaArea) throws Exception {
		super(ProdutoAplicacao.class, projetoAgricolaArea);
	}

	protected Object clonar(Object objetoOrigem) {
		ProdutoAplicacao origem = (ProdutoAplicacao) objetoOrigem;
		ProdutoAplicacao copia = new ProdutoAplicacao();
		copia.setUsuario(origem.getUsuario());
		copia.setProjetoAgricolaArea(origem.getProjetoAgricolaArea());

		// Each link is recreated against the record found under the old recommendation's key; a
		// key missing from the map gives a link with a null recommendation, since Map.get returns
		// null.
		if ((this.recomendacaoMap != null) && (origem.getProdutoRecProAplicacaoList() != null)) {
			List<ProdutoRecProAplicacao> prpas = origem.getProdutoRecProAplicacaoList();
			if (copia.getProdutoRecProAplicacaoList() == null) copia.setProdutoRecProAplicacaoList(new ArrayList<ProdutoRecProAplicacao>());
			for(ProdutoRecProAplicacao prpa : prpas) {
				long idRecomendacao = prpa.getProdutoRecomendado().getPK();
				ProdutoRecomendado newRecomendacao = (ProdutoRecomendado) this.recomendacaoMap.get(Long.valueOf(idRecomendacao));
				ProdutoRecProAplicacao newPrpa = new ProdutoRecProAplicacao();
				newPrpa.setProdutoRecomendado(newRecomendacao);
				// The new link points back at the copy, so it belongs to the copy and not to the
				// original.
				newPrpa.setProdutoAplicacao(copia);
				copia.getProdutoRecProAplicacaoList().add(newPrpa);
			}
		}
		// Same rebuild as above, for occurrence links, looked up by the old occurrence's key.
		if ((this.ocorrenciaMap != null) && (origem.getOcorrenciaIPrAplicacaoList() != null)) {
			List<OcorrenciaIPrAplicacao> oipas = origem.getOcorrenciaIPrAplicacaoList();
			if (copia.getOcorrenciaIPrAplicacaoList() == null) copia.setOcorrenciaIPrAplicacaoList(new ArrayList<OcorrenciaIPrAplicacao>());
			for(OcorrenciaIPrAplicacao oipa : oipas) {
				long idOcorrencia = oipa.getOcorrenciaIdentificada().getPK();
				OcorrenciaIdentificada newOi = (OcorrenciaIdentificada) this.ocorrenciaMap.get(Long.valueOf(idOcorrencia));
				OcorrenciaIPrAplicacao newOipa = new OcorrenciaIPrAplicacao();
				newOipa.setOcorrenciaIdentificada(newOi);
				newOipa.setProdutoAplicacao(copia);
				copia.getOcorrenciaIPrAplicacaoList().add(newOipa);
			}
		}
		// Scalar fields and shared references are copied as they are; only the link lists above
		// and the images below get new objects.
		copia.setAtendimento(origem.getAtendimento());
		copia.setProduto(origem.getProduto());
		copia.setDescricao(origem.getDescricao());
		copia.setTamanhoArea(origem.getTamanhoArea());
		copia.setCapacidadePulverizador(origem.getCapacidadePulverizador());
		copia.setDoseBomba(origem.getDoseBomba());
		copia.setProdutoCompendio(origem.getProdutoCompendio());
		copia.setIdnExportadoERP(origem.getIdnExportadoERP());
		copia.setVistoria(origem.getVistoria());
		copia.setData(origem.getData());
		copia.setModoAplicacao(origem.getModoAplicacao());
		copia.setDosagem(origem.getDosagem());
		copia.setVazao(origem.getVazao());
		copia.setPercentualAcertoAplicacao(origem.getPercentualAcertoAplicacao());
		copia.setResultadoAplicacao(origem.getResultadoAplicacao());
		copia.setUnidadeMedida(origem.getUnidadeMedida());
		copia.setDataAplicacao(origem.getDataAplicacao());

		// Images become new objects owned by the copy; description, order and the image value
		// itself are reused from the source.
		List imgList = new ArrayList(origem.getProdutoAplicacaoImagemList().size());
		for (int i = 0; i < origem.getProdutoAplicacaoImagemList().size(); i++) {
			ProdutoAplicacaoImagem imgA = (ProdutoAplicacaoImagem) origem.getProdutoAplicacaoImagemList().get(i);
			ProdutoAplicacaoImagem imgB = new ProdutoAplicacaoImagem();
			imgB.setDescricao(imgA.getDescricao());
			imgB.setImagem(imgA.getImagem());
			imgB.setOrdem(imgA.getOrdem());
			imgB.setProdutoAplicacao(copia);
			imgList.add(imgB);
		}
		copia.setProdutoAplicacaoImagemList(imgList);

		return copia;
	}

	/**
	 * Only the owning area changes; every other field stays as clonar left it.
	 */
	protected Object customizeData(ProjetoAgricolaArea paa, Object obj) {
		ProdutoAplicacao clone = (ProdutoAplicacao) obj;
		clone.setProjetoAgricolaArea(paa);
		return clone;
	}
	
	/**
	 * Runs the search BO on a fresh Context holding the area and reads its result under the key
	 * PRODUTOAPLICACAOLIST.
	 */
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		Context ctx = new Context();
		ctx.set(areaOriginal);
		new BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO().execute(ctx);
		return (List) ctx.get("PRODUTOAPLICACAOLIST");
	}
	
	/**
	 * The maps stay in the fields after this call, so later clonar calls keep using them; the
	 * returned map is whatever the inherited vincular returns.
	 */
	public Map<Long, IPrimaryKey> vincular(ProjetoAgricolaArea paaCC, Map<Long, IPrimaryKey> ocorrencias, Map<Long, IPrimaryKey> recomendacoes) throws Exception {
		this.ocorrenciaMap = ocorrencias;
		this.recomendacaoMap = recomendacoes;
		return vincular(paaCC);
	}
	
	/**
	 * Hands the base deletar a command that reads the application from the context key ITEM and
	 * removes its images, its occurrence links and its recommendation links.
	 */
	public void deletar() throws Exception {
		super.deletar(new ICommand() {
			public void execute(Context contexto) throws Exception {
				ProdutoAplicacao item = (ProdutoAplicacao)contexto.get("ITEM");
				List<ProdutoAplicacaoImagem> paiList = (List<ProdutoAplicacaoImagem>) item.getProdutoAplicacaoImagemList();
				IDAO daoPai = DAOFactory.getDao(ProdutoAplicacaoImagem.class);
				// A null image list is skipped.
				if (paiList != null)
					for(ProdutoAplicacaoImagem pai : paiList)
						daoPai.remove(pai);				
				
				IDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
				List<OcorrenciaIPrAplicacao> oipas = item.getOcorrenciaIPrAplicacaoList();
				for(OcorrenciaIPrAplicacao oipa : oipas) {
					dao.remove(oipa);
				}
				dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
				List<ProdutoRecProAplicacao> pros = item.getProdutoRecProAplicacaoList();
				for(ProdutoRecProAplicacao pro : pros) {
					dao.remove(pro);
				}
			}
		});
	}
	
	/**
	 * Saves through GravaProdutoAplicacaoBO first, then runs the base gravar with the same object.
	 */
	public void gravar(IPrimaryKey pk) throws Exception {
		GravaProdutoAplicacaoBO.gravar((ProdutoAplicacao)pk);
		super.gravar(pk);
	}
}
