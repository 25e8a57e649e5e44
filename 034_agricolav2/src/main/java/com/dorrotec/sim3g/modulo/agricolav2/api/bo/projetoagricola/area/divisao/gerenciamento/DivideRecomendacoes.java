/*
 * Copies the product recommendations of one agricultural area onto another area, and deletes them
 * from the original area. The base class loads the recommendations in its constructor through
 * getAll. vincular then clones each one with clonar, moves it to the target area with
 * customizeData, saves it through gravar, and returns a map from each original primary key to its
 * saved copy. Call the two-argument vincular when occurrence links should be copied too, because
 * it is the only place that sets ocorrenciaMap before cloning starts. deletar removes each
 * recommendation's images and link rows before the base class removes the recommendation itself.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.GravaProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DivideRecomendacoes extends GerenciaDivisaoArea {
	/**
	 * Only the two-argument vincular sets this field. While it is null, clonar copies no
	 * occurrence links; once set, it stays in place for any later calls on this instance.
	 */
	private Map<Long, IPrimaryKey> ocorrenciaMap;

	/**
	 * The base constructor calls getAll before this constructor body runs, so getAll must not
	 * depend on any field of this class.
	 */
	public DivideRecomendacoes(ProjetoAgricolaArea areaOriginal) throws Exception {
		super(ProdutoRecomendado.class, areaOriginal);
	}

	@Override
	protected Object clonar(Object objetoOrigem) {
		ProdutoRecomendado origem = (ProdutoRecomendado)objetoOrigem;

		ProdutoRecomendado copia = new ProdutoRecomendado();

	      copia.setProduto(origem.getProduto());
	      copia.setProdutoCompendio(origem.getProdutoCompendio());
	      copia.setDescricao(origem.getDescricao());
	      copia.setDosagem(origem.getDosagem());
	      copia.setCapacidadePulverizador(origem.getCapacidadePulverizador());
	      copia.setDoseBomba(origem.getDoseBomba());
	      copia.setVazao(origem.getVazao());
	      copia.setModoAplicacao(origem.getModoAplicacao());
	      copia.setProjetoAgricolaArea(origem.getProjetoAgricolaArea());
	      // Only whether a map was supplied is checked here. Each new link points at the
	      // occurrence reloaded by the original link's primary key and back at the copy.
	      if(ocorrenciaMap != null){
	    	  if(origem.getProdutoReOIdentificadaList()!= null){
		    	  List<ProdutoReOIdentificada> pros = origem.getProdutoReOIdentificadaList();
		    	  if(copia.getProdutoReOIdentificadaList() == null){
		    		  copia.setProdutoReOIdentificadaList(new ArrayList<ProdutoReOIdentificada>());
		    	  }
		    	  
		    	  for(ProdutoReOIdentificada pro : pros){
		    		  pro.getOcorrenciaIdentificada().getPK();
		    		  
		    		  // If a lookup fails, the error is logged and that link is left out; the copy
		    		  // is still returned with the remaining links.
		    		  try {
		    			  IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
						OcorrenciaIdentificada newOI = (OcorrenciaIdentificada) dao.findByPk(pro.getOcorrenciaIdentificada().getPK());
						
						ProdutoReOIdentificada newPro = new ProdutoReOIdentificada();
						newPro.setOcorrenciaIdentificada(newOI);
						newPro.setProdutoRecomendado(copia);
						
						copia.getProdutoReOIdentificadaList().add(newPro);
					} catch (DAOException e) {
						Log.getLogger(getClass()).error("erro ao recuperar ocorrencia identificada");
					}
		    	  }
	    	  }
	      }
	      copia.setAtendimento(origem.getAtendimento());
	      copia.setData(origem.getData());
	      copia.setTamanhoArea(origem.getTamanhoArea());
	      copia.setQuantidadeEstoque(origem.getQuantidadeEstoque());
	      copia.setQuantidadeCompra(origem.getQuantidadeCompra());
	      copia.setPrecoVendaOrcado(origem.getPrecoVendaOrcado());
	      copia.setObservacao(origem.getObservacao());
	      copia.setUsuario(origem.getUsuario());
	      copia.setIdnExportadoERP(origem.getIdnExportadoERP());
	      copia.setVistoria(origem.getVistoria());
	      copia.setUnidadeMedida(origem.getUnidadeMedida());
	      copia.setDataSugestaoAplicacao(origem.getDataSugestaoAplicacao());
	      
	      // Each image becomes a new object pointing at the copy, so the copy does not share image
	      // objects with the original. The source image list must be non-null, since its size is
	      // read directly.
	      List imgList = new ArrayList(origem.getProdutoRecomendaImagemList().size());
	      for (int i = 0; i < origem.getProdutoRecomendaImagemList().size(); i++){
	    	  ProdutoRecomendaImagem imgOrigem = (ProdutoRecomendaImagem) origem.getProdutoRecomendaImagemList().get(i);
	    	  ProdutoRecomendaImagem imgCopia = new ProdutoRecomendaImagem();
	    	    imgCopia.setDescricao(imgOrigem.getDescricao());
	    	    imgCopia.setImagem(imgOrigem.getImagem());
	    	    imgCopia.setOrdem(imgOrigem.getOrdem());
	    	    imgCopia.setProdutoRecomendado(copia);
	    	  imgList.add(imgCopia);
	      }
	      copia.setProdutoRecomendaImagemList(imgList);
	      
		return copia;
	}

	/**
	 * vincular calls this right after clonar; it replaces the area that clonar copied from the
	 * original with the target area.
	 */
	@Override
	protected Object customizeData(ProjetoAgricolaArea area, Object obj) {
		ProdutoRecomendado clone = (ProdutoRecomendado)obj;
		clone.setProjetoAgricolaArea(area);
		return clone;
	}

	/**
	 * Runs the search BO with the area placed in the context and reads its result from the
	 * "PRODUTORECOMENDADOLIST" entry. If the list is null, the base class's vincular and deletar
	 * skip all items.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		Context ctx = new Context();

	      ctx.set(areaOriginal);
	      new BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO().execute(ctx);

	      return (List) ctx.get("PRODUTORECOMENDADOLIST");
	}

	/**
	 * Stores the map before delegating, so clonar sees it for every recommendation copied in this
	 * call.
	 */
	public Map<Long, IPrimaryKey> vincular(ProjetoAgricolaArea areaCC, Map<Long, IPrimaryKey> ocorrenciaMap2) throws Exception {
		ocorrenciaMap = ocorrenciaMap2;
		return vincular(areaCC);
	}
	
	 /**
	  * The command runs once per recommendation, before the base class removes that
	  * recommendation's GPS area (if any) and then the recommendation itself.
	  */
	 public void deletar() throws Exception {
		 super.deletar(new ICommand() {
			
			@Override
			public void execute(Context contexto) throws Exception {
				ProdutoRecomendado recomendado = (ProdutoRecomendado) contexto.get("ITEM");
			      List<ProdutoRecomendaImagem> priList = recomendado.getProdutoRecomendaImagemList();
			      IDAO daoPri = DAOFactory.getDao(ProdutoRecomendaImagem.class);
			      if (priList != null) {
			    	  for(ProdutoRecomendaImagem pri : priList){
			    		  daoPri.remove(pri);
			    	  }
			      }

			      // Unlike the image list, the application and occurrence link lists are iterated
			      // without a null check.
			      IDAO dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
			      List<ProdutoRecProAplicacao> prpas = recomendado.getProdutoRecProAplicacaoList();
			      for (ProdutoRecProAplicacao prpa : prpas) {
			        dao.remove(prpa);
			      }

			      dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
			      List<ProdutoReOIdentificada> pros = recomendado.getProdutoReOIdentificadaList();
			      for (ProdutoReOIdentificada pro : pros)
			        dao.remove(pro);
			}
		});
	    }

	/**
	 * The recommendation BO runs on the entity first; the base class then persists it through the
	 * ProdutoRecomendado DAO.
	 */
	@Override
	public void gravar(IPrimaryKey entidade) throws Exception {
		ProdutoRecomendado recomendacao = (ProdutoRecomendado) entidade;
		GravaProdutoRecomendadoBO.gravar(recomendacao);
		super.gravar(entidade);
	}

}
