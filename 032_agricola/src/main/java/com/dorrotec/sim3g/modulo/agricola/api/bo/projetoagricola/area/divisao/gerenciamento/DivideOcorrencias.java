/*
 * Splits an area's identified occurrences (OcorrenciaIdentificada): getAll loads the source area's
 * occurrences, clonar copies each one with new image objects, and customizeData moves a copy to
 * the target area. gravar saves the occurrence through the base class and then saves each of its
 * images linked to it. deletar gives the base removal a command that first removes an occurrence's
 * images, its links to applications and its ProdutoReOIdentificada records.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada.BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada.GravarOcorrenciaIdentImagemBO;

import java.util.ArrayList;
import java.util.List;

public class DivideOcorrencias extends GerenciaDivisaoArea {
	public DivideOcorrencias(ProjetoAgricolaArea projetoAgricolaArea) throws Exception {
		super(OcorrenciaIdentificada.class, projetoAgricolaArea);
	}

	protected Object clonar(Object objetoOrigem) {
		OcorrenciaIdentificada origem = (OcorrenciaIdentificada) objetoOrigem;
		OcorrenciaIdentificada copia = new OcorrenciaIdentificada();
		// Scalar fields and shared references are copied as they are; the application and product
		// link lists are left out of the copy, and DivideAplicacoes rebuilds the application links
		// from its own side.
		copia.setData(origem.getData());
		copia.setIdnNecessitaControle(origem.getIdnNecessitaControle());
		copia.setIdnExportadoERP(origem.getIdnExportadoERP());
		copia.setPercentualPerda(origem.getPercentualPerda());
		copia.setObservacao(origem.getObservacao());
		copia.setNivelComprometimento(origem.getNivelComprometimento());
		copia.setEstagio(origem.getEstagio());
		copia.setProjetoAgrAreaPlanta(origem.getProjetoAgrAreaPlanta());
		copia.setProjetoAgricolaArea(origem.getProjetoAgricolaArea());
		copia.setAtendimento(origem.getAtendimento());
		copia.setVistoria(origem.getVistoria());
		copia.setUsuario(origem.getUsuario());
		copia.setOcorrenciaDegenerativa(origem.getOcorrenciaDegenerativa());
		copia.setTamanhoArea(origem.getTamanhoArea());
		// Images become new objects owned by the copy; description, order and the image value are
		// reused from the source.
		List imgList = new ArrayList(origem.getOcorrenciaIdentImagemList().size());
		for (int i = 0; i < origem.getOcorrenciaIdentImagemList().size(); i++) {
			OcorrenciaIdentImagem imgA = origem.getOcorrenciaIdentImagemList().get(i);
			OcorrenciaIdentImagem imgB = new OcorrenciaIdentImagem();
			imgB.setDescricao(imgA.getDescricao());
			imgB.setImagem(imgA.getImagem());
			imgB.setOrdem(imgA.getOrdem());
			imgB.setOcorrenciaIdentificada(copia);
			imgList.add(imgB);
		}
		copia.setOcorrenciaIdentImagemList(imgList);

		return copia;
	}

	/**
	 * Only the owning area changes; every other field stays as clonar left it.
	 */
	protected Object customizeData(ProjetoAgricolaArea paa, Object obj) {
		OcorrenciaIdentificada clone = (OcorrenciaIdentificada) obj;
		clone.setProjetoAgricolaArea(paa);
		return clone;
	}

	/**
	 * Runs the search BO on a fresh Context holding the area and reads its result under the key
	 * OCORRENCIAIDENTIFICADALIST.
	 */
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		Context ctx = new Context();
		ctx.set(areaOriginal);
		new BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO().execute(ctx);
		return (List) ctx.get("OCORRENCIAIDENTIFICADALIST");
	}

	/**
	 * The command reads the occurrence from the context key ITEM and removes the records that
	 * refer to it: images first, then application links, then ProdutoReOIdentificada records.
	 */
	public void deletar() throws Exception {
		super.deletar(new ICommand() {
			public void execute(Context contexto) throws Exception {
				OcorrenciaIdentificada item = (OcorrenciaIdentificada) contexto.get("ITEM");
				List<OcorrenciaIdentImagem> oiiList = item.getOcorrenciaIdentImagemList();
				IDAO daoOii = DAOFactory.getDao(OcorrenciaIdentImagem.class);
				// A null image list is skipped.
				if (oiiList != null)
					for (OcorrenciaIdentImagem oii : oiiList)
						daoOii.remove(oii);

				IDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
				List<OcorrenciaIPrAplicacao> oipas = item.getOcorrenciaIPrAplicacaoList();
				for (OcorrenciaIPrAplicacao oipa : oipas) {
					dao.remove(oipa);
				}
				dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
				List<ProdutoReOIdentificada> pros = item.getProdutoReOIdentificadaList();
				for (ProdutoReOIdentificada pro : pros) {
					dao.remove(pro);
				}
			}
		});
	}

	/**
	 * The base save runs first so each image is stored against the saved occurrence.
	 */
	public void gravar(IPrimaryKey pk) throws Exception {
		super.gravar(pk);
		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada)pk;
		for (int i = 0; i < ocorrencia.getOcorrenciaIdentImagemList().size(); i++) {
			OcorrenciaIdentImagem ocorrenciaIdentImagem = ocorrencia.getOcorrenciaIdentImagemList().get(i);
			// Each image is set to point at this occurrence before GravarOcorrenciaIdentImagemBO
			// stores it.
			ocorrenciaIdentImagem.setOcorrenciaIdentificada(ocorrencia);
			GravarOcorrenciaIdentImagemBO.gravarImagem(ocorrenciaIdentImagem);
		}
	}
}
