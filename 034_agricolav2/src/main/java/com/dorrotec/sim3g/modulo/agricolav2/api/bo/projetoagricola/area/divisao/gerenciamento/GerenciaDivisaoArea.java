package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This base class copies or deletes every item of one entity type that belongs to one area.
 * Subclasses supply the loading, cloning and re-targeting.
 */
public abstract class GerenciaDivisaoArea {
	public static final int ESTIMATIVAS = 0;
	public static final int OCORRENCIAS = 1;
	public static final int RECOMENDACOES = 2;
	public static final int APLICACOES = 3;
	public static final int SERVICOS = 4;
	public static final int LOCACOES = 5;
	public static final int GPS = 6;
	protected List itens;
	protected IDAO dao;
	
	
	@SuppressWarnings("unchecked")
	public GerenciaDivisaoArea(final Class entityClass, ProjetoAgricolaArea areaOriginal) throws Exception {
		// getAll runs inside the base constructor, before subclass field initializers. Subclass
		// getAll must not rely on its own fields.
		itens = getAll(areaOriginal);
		dao = DAOFactory.getDao(entityClass);
	}
	
	/**
	 * Abstrato. Retorna o objeto clonado.
	 * @param objetoOrigem
	 * @return
	 */
	protected abstract Object clonar(final Object objetoOrigem);
	
	
	/**
	 * Abstrato. Altera propriedades nescessarias dos objetos a serem salvos e portanto nao devem continuar iguais ao original.
	 * Retorna o mesmo objeto clone entrado como parametro, porem alterado.
	 * @param area
	 * @param obj
	 * @return Objeto
	 */
	protected abstract Object customizeData(final ProjetoAgricolaArea area, Object obj);

	/**
	 * Abstrato. Retorna lista com todos os objetos do tipo necessario da area passada.
	 * @param areaOriginal
	 * @return Lista de elementos
	 */
	protected abstract List getAll(ProjetoAgricolaArea areaOriginal) throws Exception;
	
	/**
	 * Efetua um 'deep-copy' para uma nova area, clonando os elementos da area original e vinculando com a nova area. 
	 * Caso exista PontoGpsArea, tambem e' efetuado o 'deep-copy' para o objeto que contem o vinculo.
	 * Retorna mapeamento da area original para a nova.
	 * @param area
	 * @return
	 * @throws Exception
	 */
	public final Map<Long, IPrimaryKey> vincular(final ProjetoAgricolaArea area) throws Exception {
		// The map goes from the original item's PK to its new copy. For example, if item 10 is
		// copied, the result is 10 → new object. Skipped items have no entry.
		Map<Long, IPrimaryKey> mapeamento = new HashMap<Long, IPrimaryKey>();
		if (itens != null) {
			Iterator it = itens.iterator();
			while(it.hasNext()){
				IPrimaryKey ipk = (IPrimaryKey) it.next();
				// clonar must not change the original, because the original is still needed below
				// for its GPS area and its occurrence.
				IPrimaryKey newObject = (IPrimaryKey) customizeData(area, clonar(ipk));
				boolean gravarObjeto = false;
				
				if (newObject instanceof IContemPontoGpsArea) {
					((IContemPontoGpsArea) newObject).setPontoGpsArea(clonaArea((IContemPontoGpsArea)ipk));
				}
				
				// Ocorrencias identificadas so sao copiadas se a ocorrencia pertencer a cultura do projeto da nova area
				if(newObject instanceof OcorrenciaIdentificada){
					// The target area must have a project with a culture and a non-null occurrence
					// list.
					List culturaList = area.getProjetoAgricola().getCultura().getOcorrenciaCulturaList();
					
					Iterator culturaIT = culturaList.iterator();
					
					while(culturaIT.hasNext()){
						OcorrenciaCultura OC = (OcorrenciaCultura) culturaIT.next();
						// The item is kept only when its degenerative occurrence matches one in
						// the culture's list. If nothing matches, the item is neither saved nor
						// mapped.
						if(((OcorrenciaIdentificada) ipk).getOcorrenciaDegenerativa().getPK() == OC.getOcorrenciaDegenerativa().getPK()){
							gravarObjeto = true;
							break;
						}
					}
				}else{
					gravarObjeto = true;
				}
				
				if(gravarObjeto){
					gravar(newObject);
					mapeamento.put(ipk.getPK(), newObject);
				}

			}
		}
		return mapeamento;

	}
	
	private PontoGpsArea clonaArea(IContemPontoGpsArea ipk) throws DAOException, ValidationException {
		// This returns null when the original has no GPS area.
		PontoGpsArea original = ipk.getPontoGpsArea();
		PontoGpsArea area = null;
		if (original != null) {
			area = new PontoGpsArea();
		    area.setCorAreaMapeada(original.getCorAreaMapeada());
		    area.setCorBorda(original.getCorBorda());
		    area.setEspessuraBorda(original.getEspessuraBorda());
		    area.setOpacidadeCorMapeada(original.getOpacidadeCorMapeada());
		    area.setDataColeta(original.getDataColeta());
		    area.setDescricao(original.getDescricao());
		    area.setIdnAtivo(original.getIdnAtivo());
		    // The area is persisted before its points so that each new point can refer to it.
		    DAOFactory.getDao(PontoGpsArea.class).persist(area);
		    
			IDAO pontoDao = DAOFactory.getDao(PontoGps.class);
			List<PontoGps> pontos = original.getPontoGpsList();
			List<PontoGps> novosPontos = new ArrayList<PontoGps>();
			for(PontoGps pontoGps : pontos) {
				PontoGps ponto = new PontoGps();
				ponto.setAltitude(pontoGps.getAltitude());
				ponto.setLatitude(pontoGps.getLatitude());
				ponto.setLongitude(pontoGps.getLongitude());
				// Copying ordemPonto keeps the polygon's point order.
				ponto.setOrdemPonto(pontoGps.getOrdemPonto());
				ponto.setPontoGpsArea(area);
				pontoDao.persist(ponto);
				novosPontos.add(ponto);
			}
			area.setPontoGpsList(novosPontos);
		}
		return area;
	}

	/**
	 * Grava a entidade passada como parametro no DAO que esta sendo usado pela classe.
	 * Caso seja necessario uma validacao especial para a derivada, sobrescreva-a e faca a chama deste metodo 'super.gravar(entidade)'.
	 * 
	 * @param entidade
	 * @throws Exception
	 */
	public void gravar(IPrimaryKey entidade) throws Exception {
		dao.persist(entidade);
	}
	
	/**
	 * Deleta os registros da area relacionada ao objeto desta classe.
	 * Se a classe em question possuir, tambem delete os PontoGps e PontoGpsArea relacionados.
	 * @throws Exception
	 */
	public void deletar(ICommand beforeDeleteAction) throws Exception {
		// The order for each item is the hook first, then the GPS points, then their area, then
		// the item itself. Dependent rows always go before the rows they refer to.
		boolean contemPontoGps = IContemPontoGpsArea.class.isAssignableFrom(dao.getAcessedClass());
		IDAO pontoGpsDAO = DAOFactory.getDao(PontoGps.class);
		IDAO pontoGpsAreaDAO = DAOFactory.getDao(PontoGpsArea.class);
		if (itens != null) {
			Iterator it = itens.iterator();
			while(it.hasNext()){
				IPrimaryKey ipk = (IPrimaryKey) it.next();
				beforeDelete(beforeDeleteAction, ipk);
				if (contemPontoGps) {
					IContemPontoGpsArea area = (IContemPontoGpsArea) ipk;
					PontoGpsArea gpsArea = area.getPontoGpsArea();
					if (gpsArea != null) {
						Iterator pontoIt = gpsArea.getPontoGpsList().iterator();
						while(pontoIt.hasNext()) {
							pontoGpsDAO.remove((PontoGps)pontoIt.next());
						}
						pontoGpsAreaDAO.remove(gpsArea);
					}
				}
				dao.remove(ipk);
			}
		}
	}
	protected void beforeDelete(ICommand command, IPrimaryKey item) throws Exception{
		// A null command or item skips the hook. The item is passed under the key "ITEM", which
		// the subclass commands read.
		if (command != null && item != null){
			Context context = new Context();
			context.set("ITEM", item);
			command.execute(context);
		}
	}

}
