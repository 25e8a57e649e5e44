/*
 * Copies the services performed on one agricultural area onto another, with their images, and
 * deletes the originals. The base class loads the services through getAll. vincular then clones
 * each one with clonar, reassigns its area in customizeData and saves it with gravar. deletar
 * removes each service's images through a pre-delete command before the service itself is removed.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado.BuscaServicoRealizadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado.GravarServicoRealizadoImagemBO;

import java.util.ArrayList;
import java.util.List;

public class DivideServicos extends GerenciaDivisaoArea {

	public DivideServicos(ProjetoAgricolaArea areaOriginal) throws Exception {
		super(ServicoRealizado.class, areaOriginal);
	}

	/**
	 * Copies the fields into an unsaved ServicoRealizado and gives it new ServicoImagem rows that
	 * point at the copy. The source area set here is overwritten by customizeData.
	 */
	protected Object clonar(Object objetoOrigem) {
		ServicoRealizado original = (ServicoRealizado) objetoOrigem;
		ServicoRealizado copia = new ServicoRealizado();

		copia.setObservacao(original.getObservacao());
		copia.setTempo(original.getTempo());
		copia.setData(original.getData());
		copia.setValorTotalServico(original.getValorTotalServico());
		copia.setProjetoAgricolaArea(original.getProjetoAgricolaArea());
		copia.setUsuario(original.getUsuario());
		copia.setIdnExportadoERP(original.getIdnExportadoERP());
		copia.setEstagio(original.getEstagio());
		copia.setAtendimento(original.getAtendimento());
		copia.setLocal(original.getLocal());
		copia.setServico(original.getServico());
		copia.setVistoria(original.getVistoria());
		copia.setTamanhoArea(original.getTamanhoArea());

		List imgList = new ArrayList(original.getServicoImagemList().size());
		for (int i = 0; i < original.getServicoImagemList().size(); i++) {
			ServicoImagem imgA = (ServicoImagem) original
					.getServicoImagemList().get(i);
			ServicoImagem imgB = new ServicoImagem();
			imgB.setDescricao(imgA.getDescricao());
			imgB.setImagem(imgA.getImagem());
			imgB.setOrdem(imgA.getOrdem());
			imgB.setServicoRealizado(copia);
			imgList.add(imgB);
		}
		copia.setServicoImagemList(imgList);

		return copia;
	}

	protected Object customizeData(ProjetoAgricolaArea area, Object obj) {
		ServicoRealizado clone = (ServicoRealizado) obj;
		clone.setProjetoAgricolaArea(area);

		return clone;
	}

	/**
	 * Reads the list that the search BO leaves under SERVICOREALIZADOLIST. This is called from
	 * inside the base constructor.
	 */
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		Context ctx = new Context();
		ctx.set(areaOriginal);
		new BuscaServicoRealizadoListPorProjetoAgricolaAreaBO().execute(ctx);

		return (List) ctx.get("SERVICOREALIZADOLIST");
	}

	public void deletar() throws Exception {
		super.deletar(new ICommand() {
			// Receives each service under the ITEM key and removes its images before the base
			// class removes the service row they belong to.
			public void execute(Context contexto) throws Exception {
				ServicoRealizado servico = (ServicoRealizado) contexto
						.get("ITEM");
				List<ServicoImagem> siList = servico.getServicoImagemList();

				IDAO daoSi = DAOFactory.getDao(ServicoImagem.class);

				if (siList != null)
					for (ServicoImagem si : siList)
						daoSi.remove(si);
			}
		});
	}

	@SuppressWarnings("unchecked")
	public void gravar(IPrimaryKey entidade) throws Exception {
		// The service is persisted first. Each image then gets its back-reference set to the
		// entity just saved, and only after that is the image saved.
		super.gravar(entidade);

		ServicoRealizado servico = (ServicoRealizado) entidade;
		for (int i = 0; i < servico.getServicoImagemList().size(); i++) {
			ServicoImagem img = (ServicoImagem) servico.getServicoImagemList()
					.get(i);
			img.setServicoRealizado(servico);

			GravarServicoRealizadoImagemBO.gravarImagem(img);
		}
	}
}
