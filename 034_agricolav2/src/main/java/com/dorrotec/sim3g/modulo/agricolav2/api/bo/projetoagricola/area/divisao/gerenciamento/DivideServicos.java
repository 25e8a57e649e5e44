/*
 * Copies the services performed on one agricultural area, together with their images, onto another
 * area, and deletes them from the original area. The base class loads the services through getAll
 * in its constructor. vincular then clones each service with clonar, reassigns it to the target
 * area with customizeData, and saves it through gravar. deletar removes each service's images
 * before the base class removes the service.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado.BuscaServicoRealizadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado.GravarServicoRealizadoImagemBO;

import java.util.ArrayList;
import java.util.List;

public class DivideServicos extends GerenciaDivisaoArea {

	public DivideServicos(ProjetoAgricolaArea areaOriginal) throws Exception {
		super(ServicoRealizado.class, areaOriginal);
	}

	@Override
	protected Object clonar(Object objetoOrigem) {
		ServicoRealizado origem = (ServicoRealizado)objetoOrigem;
		
		ServicoRealizado copia = new ServicoRealizado();
		
		copia.setObservacao(origem.getObservacao());
		copia.setTempo(origem.getTempo());
		copia.setData(origem.getData());
		copia.setValorTotalServico(origem.getValorTotalServico());
		copia.setProjetoAgricolaArea(origem.getProjetoAgricolaArea());
		copia.setUsuario(origem.getUsuario());
		copia.setIdnExportadoERP(origem.getIdnExportadoERP());
		copia.setEstagio(origem.getEstagio());
		copia.setAtendimento(origem.getAtendimento());
		copia.setLocal(origem.getLocal());
		copia.setServico(origem.getServico());
		copia.setVistoria(origem.getVistoria());
		copia.setTamanhoArea(origem.getTamanhoArea());
		
		// Each image becomes a new ServicoImagem pointing at the copy, while other fields keep the
		// original's values. The original's image list must be non-null, because its size is read
		// directly.
		List imgList = new ArrayList(origem.getServicoImagemList().size());
		for (int i = 0; i < origem.getServicoImagemList().size(); i++){
			ServicoImagem imgOrigem = (ServicoImagem) origem.getServicoImagemList().get(i);
			ServicoImagem imgCopia = new ServicoImagem();
			  imgCopia.setDescricao(imgOrigem.getDescricao());
			  imgCopia.setImagem(imgOrigem.getImagem());
			  imgCopia.setOrdem(imgOrigem.getOrdem());
			  imgCopia.setServicoRealizado(copia);
			imgList.add(imgCopia);
		}
		copia.setServicoImagemList(imgList);
		
		return copia;
	}

	/**
	 * Overrides the area that clonar copied from the original, so the saved copy belongs to the
	 * target area.
	 */
	@Override
	protected Object customizeData(ProjetoAgricolaArea area, Object obj) {
		ServicoRealizado clone = (ServicoRealizado)obj;
		clone.setProjetoAgricolaArea(area);
		return clone;
	}

	/**
	 * Loads the area's services by running the search BO with the area in the context and reading
	 * the "SERVICOREALIZADOLIST" entry.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		Context ctx = new Context();
	      ctx.set(areaOriginal);
	      new BuscaServicoRealizadoListPorProjetoAgricolaAreaBO().execute(ctx);

	      return (List)ctx.get("SERVICOREALIZADOLIST");
	}
	
	/**
	 * Image removal runs for each service before the base class deletes that service's GPS area
	 * (if any) and then the service row.
	 */
	public void deletar() throws Exception {
	    super.deletar(new ICommand() {
			
			@Override
			public void execute(Context contexto) throws Exception {
			      ServicoRealizado servico = (ServicoRealizado) contexto.get("ITEM");
			      List<ServicoImagem> siList = servico.getServicoImagemList();
			      IDAO daoSi = DAOFactory.getDao(ServicoImagem.class);
			      if (siList != null) {
			    	  for(ServicoImagem si : siList){
			    		  daoSi.remove(si);
			    	  } 
			      }
			}
		});
	    }

	/**
	 * The service is persisted first, and only then is each image linked to it and saved by
	 * GravarServicoRealizadoImagemBO. This is the reverse of the recommendation order, where the
	 * BO runs before persisting.
	 */
	@Override
	public void gravar(IPrimaryKey entidade) throws Exception {
		super.gravar(entidade);
		ServicoRealizado servico = (ServicoRealizado) entidade;
		for(int i = 0; i < servico.getServicoImagemList().size(); i++){
			ServicoImagem img = (ServicoImagem)servico.getServicoImagemList().get(i);
			img.setServicoRealizado(servico);
			GravarServicoRealizadoImagemBO.gravarImagem(img);
		}
	}

}
