package com.dorrotec.sim3g.modulo.agricolav2.logic.api.service;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaImgDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaImg;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.service.IProcessarProjetoAgrAreaImgThread;
import com.dorrotec.sim3g.modulo.gps.api.bo.croqui.WsShape;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service para geração da imagem utilizada no projetoagricolaarea.
 */
public class ProcessarProjetoAgrAreaImgThread implements IProcessarProjetoAgrAreaImgThread {

    private static final Logger LOG = Log.getLogger(ProcessarProjetoAgrAreaImgThread.class);

    @SuppressWarnings("rawtypes")
	public void process(ContemSession s) throws Throwable {
		try{
	    	LOG.info("INICIO SERVICO PROCESSAMENTO IMAGEM DO PROJETOAGRICOLAAREA --- " + DateTimeUtils.newDateTime());
			processarImagens(s);
			LOG.info("FIM SERVICO PROCESSAMENTO IMAGEM DO PROJETOAGRICOLAAREA    --- " + DateTimeUtils.newDateTime());        
        }catch(Exception e){
        	LoggerFactory.getLogger(getClass()).error("Erro ao processar imagem do projetoagricolaarea: "+e.getCause());
    		e.printStackTrace();
    		throw e;
        }
	}

    @SuppressWarnings("unused")
    private void processarImagens(ContemSession s) throws Throwable{
    	List<ProjetoAgricola> listProjeto = getRegistrosAProcessar(s);				
    	try{
    		// Old images are removed before new ones are persisted. Both steps work by project id,
    		// so running removal after generation would target the images just created.
    		DAOFactory.getFactory().beginTransaction();
			//Removendo as imagens antigas dos projetos que serão gerada uma nova imagem.
			removerImageVinculadoProjetoAgricola(listProjeto, s);
    		//Gerando a imagem para  projetoagricola
    		geraImagemProjetoAgricola(listProjeto, s);
    		//Removendo as imagens antigas do projetoagrareaimg
			removerRegistrosOrfaos(s);
    		DAOFactory.getFactory().commitTransaction();
		} catch (Throwable e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
    }
    /**
     * Monta e grava no banco a imagem do projetoagricola.
     * Essa imagem é formada pela junção das áreas que estão vinculadas ao projetoagricola.
     * @param listProjeto
     * @param s
     * @throws Throwable
     */
    private void geraImagemProjetoAgricola(List<ProjetoAgricola> listProjeto, ContemSession s) throws Throwable{
    	// The project's flag is only updated when its image was persisted, meaning paint()
    	// returned bytes.
    	for(ProjetoAgricola pj:listProjeto){
        	ProjetoAgrAreaImg pAAI = gravaProjetoAgricolaImg(pj, s);
			if(pAAI != null){
				//Tem imagem, então atualiza. 
				updateProjetoAgricola(pj, s);
			}
		}
    }
    /**
     * Gera e grava a imagem do projetoagricolaarea.
     * @param result
     * @param s
     * @throws Throwable
     */
	private void geraImagemProjetoAgricolaArea(List<ProjetoAgricolaArea> result, ContemSession s) throws Throwable {		
    	// Areas without a PontoGpsArea are only logged. A failure is logged and rethrown, which
    	// aborts the whole run and rolls back its transaction.
    	for(ProjetoAgricolaArea pa:result){
    		PontoGpsArea pontoGpsArea = pa.getPontoGpsArea();
    		try {
				if (pontoGpsArea != null) {
					ProjetoAgrAreaImg pAAI = gravaProjetoAgrImg(pa, s);
					if(pAAI == null){
						LOG.info("Processado a projetoagricolaarea:"+pa.getPK()+"---Não gerou ProjetoAgrAreaImg.");
					}else{
						LOG.info("Processado a projetoagricolaarea:"+pa.getPK()+"----gerou a ProjetoAgrAreaImg ="+pAAI.getPK());
					}
				}else{
					LOG.info("Processado a projetoagricolaarea:"+pa.getPK()+"---Não gerou ProjetoAgrAreaImg.");
				}
			} catch (Throwable e) {
				LOG.info("Processado a projetoagricolaarea:"+pa.getPK()+"---Não gerou ProjetoAgrAreaImg.");
				throw e;
			}
		}
	}
    /**
     * Busca os registro de projetoagricolaarea que estão cadastrados no PontoGpsArea.
     * A consulta traz todos os pontos de pontogpsarea, que estão associados aos projetoagricolaarea.
     * Que pode ser que exista mais de um projetoagricolaarea, para o mesmo projetoagricola.
     * Então monta a lista projetoagricola com as áreas associadas.
     * 
     * Que essas áreas irão formar a imagem do projetoagricola.
     * 
     * Agrupa as informações por projetoagricola.
     * 
     * @return
     * @throws WSException 
     */
    @SuppressWarnings("rawtypes")
	private List<ProjetoAgricola> getRegistrosAProcessar(ContemSession s) throws WSException{
		//Instanciando a dao de projetoagricola
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO)DAOFactory.getDao(ProjetoAgricola.class, s);
		List<ProjetoAgricolaArea> listProjetoAgricolaArea = new ArrayList<ProjetoAgricolaArea>(0);			
		//Buscando as área que estão cadastrados com pontogps no banco
		List<Object[]> listProj = dao.getListProjetoAgricolaPossuiArea();
		List<ProjetoAgricola> listProjetoAgricola = converteProjetoAgricola(listProj);
		
		List<ProjetoAgricola> listProjetosAProcessar = new ArrayList<ProjetoAgricola>(0);
		if( !listProjetoAgricola.isEmpty()){
			// Caps the batch by area count, not project count, with a default of 1000. The check
			// runs before a project is added, so the last project can overshoot. For example, with
			// 990 areas counted, a next project with 30 areas is still added, making 1020. The
			// projects come in HashMap order, so which ones fall past the cap is not defined.
			int qtdRegistros = ServiceManager.get(IGetParam.class).getInt("sim3gm.agricola.threadimagemcroqui.quantidaderegistros", 1000);
			int qtdAtual = 0;
			for (ProjetoAgricola pj : listProjetoAgricola) {
				if(qtdAtual < qtdRegistros){
					qtdAtual += pj.getProjetoAgricolaAreaList().size();
					listProjetosAProcessar.add(pj);
				}else{
					break;
				}
			}
		}
		
		return listProjetosAProcessar;
    }
    
    /**
     * Each row holds [0] project id, [1] area id, [2] PontoGpsArea id, [3] area color, [4] point
     * id, [5] latitude, [6] longitude and [7] point order. Rows are grouped into one
     * ProjetoAgricola per project id, and each row adds at most one point.
     */
    private List<ProjetoAgricola> converteProjetoAgricola(List<Object[]> listProj) throws WSException{
    	//Montando um MAPA, das áreas agrupando por projetoagricola. 
		//Utilizando um Map
		Map<String, ProjetoAgricola> mapProjetoAgricola = new HashMap<String, ProjetoAgricola>();
		for (Object[] obj : listProj) {
			//pa,paa,pga,pg
			Long idProjeto = (Long)obj[0];
			String key = "key_" + idProjeto; 
			if (!mapProjetoAgricola.containsKey(key)) {
				ProjetoAgricola pa = null;
				ProjetoAgricolaArea paa = null;
				PontoGpsArea pga = null;
				List<PontoGps> listPontoGps = new ArrayList<PontoGps>(0);
				List<ProjetoAgricolaArea> listProjetoAgricolaArea = new ArrayList<ProjetoAgricolaArea>(0);
				// Each level is only built when its parent was built: project, then area, then
				// PontoGpsArea, then point.
				if(obj[0] != null){
					pa = new ProjetoAgricola();
					pa.setPK((Long) obj[0]);
				}
				if(obj[1] != null && pa != null){
					paa = new ProjetoAgricolaArea();
					paa.setPK((Long) obj[1]);
				}
				if(obj[2] != null && paa != null){
					pga = new PontoGpsArea();
					pga.setPK((Long) obj[2]);
					pga.setCorAreaMapeada((String)obj[3]);
				}
				if(obj[4] != null && pga != null){
					PontoGps pg = new PontoGps();
					pg.setPK((Long) obj[4]);
					if(obj[5] != null){
						pg.setLatitude((BigDecimal)obj[5]);
					}
					if(obj[6] != null){
						pg.setLongitude((BigDecimal)obj[6]);
					}
					if(obj[7] != null){
						pg.setOrdemPonto((Long)obj[7]);
					}
					listPontoGps.add(pg);
				}
				pga.setPontoGpsList(listPontoGps);
				paa.setPontoGpsArea(pga);
				listProjetoAgricolaArea.add(paa);
				pa.setProjetoAgricolaAreaList(listProjetoAgricolaArea);
				paa.setProjetoAgricola(pa);
				mapProjetoAgricola.put(key, pa);				
			} else {
				// For a project already seen, the area is reused by id if present, otherwise
				// created. The point is appended to that area's existing point list.
				ProjetoAgricola pa = mapProjetoAgricola.get(key);
				List<ProjetoAgricolaArea> listProjetoAgricolaAreaAntiga = pa.getProjetoAgricolaAreaList();;
				ProjetoAgricolaArea paa = null;
				Long idProjetoAgricolaArea = (Long)obj[1];
				if (idProjetoAgricolaArea != null && pa != null) {
					for (ProjetoAgricolaArea ob : listProjetoAgricolaAreaAntiga) {
						if(idProjetoAgricolaArea.longValue() == ob.getPK()){
							paa = ob;
							break;
						}
					}					
					if(paa == null){
						paa = new ProjetoAgricolaArea();
						paa.setPK(idProjetoAgricolaArea);
					}
				}
				List<PontoGps> listPontoGps = new ArrayList<PontoGps>(0);
				PontoGpsArea pga;
				if(paa.getPontoGpsArea() != null){
					pga = paa.getPontoGpsArea();
					listPontoGps = pga.getPontoGpsList();
				}else{
					pga = new PontoGpsArea();
					pga.setPK((Long) obj[2]);
					pga.setCorAreaMapeada((String)obj[3]);
				}
				if (obj[4] != null && pga != null) {
					PontoGps pg = new PontoGps();
					pg.setPK((Long) obj[4]);
					if (obj[5] != null) {
						pg.setLatitude((BigDecimal) obj[5]);
					}
					if (obj[6] != null) {
						pg.setLongitude((BigDecimal) obj[6]);
					}
					if (obj[7] != null) {
						pg.setOrdemPonto((Long) obj[7]);
					}
					listPontoGps.add(pg);
				}
				pga.setPontoGpsList(listPontoGps);
				paa.setPontoGpsArea(pga);
				// Rebuilds the area list without the entry sharing this area's PK and appends the
				// current area last, so each area id appears once.
				List<ProjetoAgricolaArea> listProjetoAgricolaAreaNova = new ArrayList<ProjetoAgricolaArea>(0);
				for (ProjetoAgricolaArea ob : listProjetoAgricolaAreaAntiga) {
					if(paa.getPK() != ob.getPK()){
						listProjetoAgricolaAreaNova.add(ob);
					}
				}
				listProjetoAgricolaAreaNova.add(paa); 
				pa.setProjetoAgricolaAreaList(listProjetoAgricolaAreaNova);
				paa.setProjetoAgricola(pa);
				mapProjetoAgricola.put(key, pa);
			}
		}
		// The result follows HashMap iteration order, so the projects have no defined order.
		List<ProjetoAgricola> listProjetoAgricola = new ArrayList<ProjetoAgricola>(mapProjetoAgricola.values());
		return listProjetoAgricola;
    }
    /**
     * Update no projetoagricola atualizando o idnimagematualizada para true.
     * @param pa
     * @throws Exception
     */
    private void updateProjetoAgricola(ProjetoAgricola pa, ContemSession s) throws Exception{
    	IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO)DAOFactory.getDao(ProjetoAgricola.class, s);
    	// The value 1 marks the project's image as updated.
    	dao.updateIdnImagemAtualizada(pa.getPK(), (byte)1);
	}
    /**
     * Monta um imagem para ser gravada no banco.
     * 
     * Na montagem da imagem é setada uma cor de fundo que é branco, é pega  a cor de cada área 
     * para colocar o fundo da cor corresponde.
     * 
     * @throws Exception 
     */
	private ProjetoAgrAreaImg gravaProjetoAgrImg(ProjetoAgricolaArea pa, ContemSession s) throws Exception{		
		// The area image draws every area of the project on a 500x500 shape. Other areas are
		// temporarily given color "FFFFFF", so only this area shows in its own color. The original
		// color is restored right after the area is added.
		WsShape shape = new WsShape(500, 500);
		ProjetoAgricola projeto = pa.getProjetoAgricola();
		List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
		for (ProjetoAgricolaArea area2 : areas) {
			PontoGpsArea pontoGpsArea = area2.getPontoGpsArea();
			// Areas without points are left out of the drawing.
			if (pontoGpsArea != null && pontoGpsArea.getPontoGpsList() != null && !pontoGpsArea.getPontoGpsList().isEmpty()) {
				String cor = pontoGpsArea.getCorAreaMapeada();
				if(area2.getPK() != pa.getPK()){
					pontoGpsArea.setCorAreaMapeada("FFFFFF");
				}
				shape.addPontoGpsArea(pontoGpsArea);
				pontoGpsArea.setCorAreaMapeada(cor);
			}
		}	
		// Null bytes mean nothing is persisted and null is returned.
		byte[] bytes =  shape.paint().getBytes();
		ProjetoAgrAreaImg img;
		if(bytes != null){
			img = new ProjetoAgrAreaImg();
			img.setImagem(bytes);
			// An area image is linked to both its area and its project.
			img.setProjetoAgricolaArea(pa);
			img.setProjetoAgricola(pa.getProjetoAgricola());
			IProjetoAgrAreaImgDAO pAAIDAO = (IProjetoAgrAreaImgDAO)DAOFactory.getDao(ProjetoAgrAreaImg.class, s);
			pAAIDAO.persist(img);
		}else{
			img = null;
		}
		return img;
	}
	
	/**
	 * Monta a imagem do projetoagricola.
	 * @param pj
	 * @return
	 * @throws Throwable
	 */
	private ProjetoAgrAreaImg gravaProjetoAgricolaImg(ProjetoAgricola pj, ContemSession s) throws Throwable{		
		// The project image draws all areas that have a PontoGpsArea, each in its own color, and
		// is linked only to the project.
		List<ProjetoAgricolaArea> listAreas = pj.getProjetoAgricolaAreaList();
		WsShape shape = new WsShape(500, 500);
		for (ProjetoAgricolaArea area : listAreas) {
			PontoGpsArea pontoGpsArea = area.getPontoGpsArea();
			if (pontoGpsArea != null) {
				shape.addPontoGpsArea(pontoGpsArea);
			}
		}	
		//Antes de gerar a imagem do projetoagricola devemos gerar as imagens dos projetoagricolaarea
		//que estão vinculados ao projetoagricola.
		geraImagemProjetoAgricolaArea(listAreas, s);
		
		byte[] bytes =  shape.paint().getBytes();
		ProjetoAgrAreaImg img;
		if(bytes != null){
			img = new ProjetoAgrAreaImg();
			img.setImagem(bytes);
			img.setProjetoAgricola(pj);
			IProjetoAgrAreaImgDAO pAAIDAO = (IProjetoAgrAreaImgDAO)DAOFactory.getDao(ProjetoAgrAreaImg.class, s);
			pAAIDAO.persist(img);
		}else{
			img = null;
		}
		return img;		
	}
	/**
	 * Remove os registros da imagem do projetoagricola, para seta uma nova.
	 * @param result
	 * @param s
	 * @throws DAOException
	 */
	private void removerImageVinculadoProjetoAgricola(List<ProjetoAgricola> result, ContemSession s) throws DAOException {
	    // Deletion runs only for projects in the list that already have linked images. A null or
	    // empty list does nothing.
	    if (ModelUtil.listNotEmpty(result)) {
	    	IProjetoAgrAreaImgDAO imgDAO = (IProjetoAgrAreaImgDAO)DAOFactory.getDao(ProjetoAgrAreaImg.class, s);        
	    	Set<Long> idsRemovidos = new HashSet<Long>(0);
	        Set<Long> idsVinculados = imgDAO.getIdsProjetoAgricolaVinvulados();
	        if(!idsVinculados.isEmpty()){
	            for (ProjetoAgricola pj : result) {
                    if(idsVinculados.contains(pj.getPK())){
                        idsRemovidos.add(pj.getPK());
                    }
                }
	            if(!idsRemovidos.isEmpty()){
	            	imgDAO.removeProjetoAgrAreaImgFromProjetoAgricola(idsRemovidos);
	            }
	        }
	    }
	}
		/**
		 * Remove os registros da imagem do projetoagricola, para gerar uma nova.
		 * @param s
		 * @throws Throwable
		 */
		private void removerRegistrosOrfaos(ContemSession s) throws Throwable{
			// The ids returned here are used as project ids both for removal and for reloading and
			// regenerating those projects.
			IProjetoAgrAreaImgDAO paaiDAO = (IProjetoAgrAreaImgDAO)DAOFactory.getDao(ProjetoAgrAreaImg.class, s);
			Set<Long> idsParaRemocao = paaiDAO.getIdsProjetoAgricolaAreaRemover();
			if(!idsParaRemocao.isEmpty()){
				paaiDAO.removeProjetoAgrAreaImgFromProjetoAgricola(idsParaRemocao);
				atualizaRegistrosRemovidos(idsParaRemocao, s);
			}
		}
		
		/**
		 * Atualiza a área do projetoagricolaarea que forma alteradas.
		 * @param idsParaRemocao
		 * @param s
		 * @throws Throwable
		 */
		@SuppressWarnings("rawtypes")
		private void atualizaRegistrosRemovidos(Set<Long> idsParaRemocao, ContemSession s) throws Throwable{
			//Instanciando a dao de projetoagricola
			IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO)DAOFactory.getDao(ProjetoAgricola.class, s);
			List<ProjetoAgricolaArea> listProjetoAgricolaArea = new ArrayList<ProjetoAgricolaArea>(0);			
			//Buscando as área que estão cadastrados com pontogps no banco
			List<Object[]> listProj = dao.getListProjetoAgricolaVinculados(idsParaRemocao);
			List<ProjetoAgricola> listProjetoAgricola = converteProjetoAgricola(listProj);
			//Removendo as imagens antigas dos projetos que serão gerada uma nova imagem.
			removerImageVinculadoProjetoAgricola(listProjetoAgricola, s);
			//Gerando a imagem para  projetoagricola
			geraImagemProjetoAgricola(listProjetoAgricola, s);			
		}
	
	/**
	 * Nothing is done before or after processing.
	 */
	public void preProcess(ContemSession s) throws Throwable {
	}

	public void posProcess(ContemSession s) throws Throwable {
	}
	
	
}
