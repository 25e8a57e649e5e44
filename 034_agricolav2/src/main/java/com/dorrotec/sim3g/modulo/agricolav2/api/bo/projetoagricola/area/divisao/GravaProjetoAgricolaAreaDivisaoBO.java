/*
 * Saves the areas produced by a division, moves the relationships of the original area onto them,
 * and then deletes the original. Each helper is built over the original area. For each view
 * object, the area is persisted and then linked to each group of estimates, services, rentals and
 * GPS mapping that the object's flags ask to keep. After the loop, the helpers' deletar calls run,
 * the project's images and the original GPS points are removed, and the original area is deleted
 * last. The list of new areas is placed under "NOVASAREAS".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaImgDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaImg;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideAplicacoes;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideEstimativas;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideLocacoes;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideOcorrencias;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DividePontoGps;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideRecomendacoes;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento.DivideServicos;
import com.dorrotec.sim3g.modulo.agricolav2.api.vo.ProjetoAgricolaAreaDivisaoVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GravaProjetoAgricolaAreaDivisaoBO implements ICommand 
{
	@Override
	public void execute(Context ctx) throws Exception
	{
		// Both inputs are required. The list holds one view object per new area, each carrying the
		// area to save and its keep flags.
		ProjetoAgricolaArea areaOriginal = (ProjetoAgricolaArea)ctx.get("PROJETOAGRICOLAAREA");
		List<ProjetoAgricolaAreaDivisaoVO> itens = (List<ProjetoAgricolaAreaDivisaoVO>) ctx.get("PROJETOAGRICOLAAREAVOLIST"); 
		
		IDAO dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
		
		// Para os relacionamentos que serão mantidos, estes irão ser vinculados a nova área cadastrada.
		DivideEstimativas dvEstimativas = new DivideEstimativas(areaOriginal);
		// All helpers are created before the loop, so the same helper instance links the
		// original's data to every new area that asks for it.
		DivideOcorrencias dvOcorrencias = new DivideOcorrencias(areaOriginal);
		DivideServicos dvServicos = new DivideServicos(areaOriginal);
		DivideRecomendacoes dvRecomendacoes = new DivideRecomendacoes(areaOriginal);
		DivideAplicacoes dvAplicacoes = new DivideAplicacoes(areaOriginal);
		DivideLocacoes dvLocacoes = new DivideLocacoes(areaOriginal);
		DividePontoGps  dvPontoGps = new DividePontoGps(areaOriginal);
		
		// The list is sized to the number of view objects, and each one adds exactly one area.
		List novasAreas = new ArrayList(itens.size());
		for(ProjetoAgricolaAreaDivisaoVO vo: itens)
		{
			ProjetoAgricolaArea areaCC = vo.getArea();
			
			// Persiste os dados da nova área
			dao.persist(areaCC);
						
			// Vincula objetos solicitados.
			if (vo.getIdnManterEstivas() )
				dvEstimativas.vincular(areaCC);
			
			if ( vo.getIdnManterServicos() )
			{
				// The order matters: the occurrence map feeds the recommendations, and both maps
				// feed the applications. Services are linked last.
				Map ocorrenciaMap = dvOcorrencias.vincular(areaCC);
				Map recomendacaoMap = dvRecomendacoes.vincular(areaCC, ocorrenciaMap);
				dvAplicacoes.vincular(areaCC, ocorrenciaMap, recomendacaoMap);
				dvServicos.vincular(areaCC);
			}
			
			// Rentals and GPS mapping are linked independently of the services flag.
			if ( vo.getIdnManterLocacao() )
				dvLocacoes.vincular(areaCC);
			
			if ( vo.getIdnManterMapeamentoGPS() )
				dvPontoGps.vincular(areaCC);
			
			// Insere na lista de áreas criadas.
			novasAreas.add(areaCC);
		}
		
		// Remove os objetos de vínculo.
		dvAplicacoes.deletar();
		// Deletion runs applications, then recommendations, then occurrences, which is the reverse
		// of the order in which the maps are built.
		dvRecomendacoes.deletar();
		dvOcorrencias.deletar();
		// Estimates are deleted with a null argument. Point GPS data has no deletar call here.
		dvEstimativas.deletar(null);
		dvServicos.deletar();
		dvLocacoes.deletar();
		
		IProjetoAgrAreaImgDAO daoImg = (IProjetoAgrAreaImgDAO) DAOFactory.getDao(ProjetoAgrAreaImg.class);
		
		Set ids = new HashSet(0);
		// Image removal is keyed by the owning ProjetoAgricola's primary key, not by the area's
		// key.
		ids.add(areaOriginal.getProjetoAgricola().getPK());

		// Remove as imagem da área original.
		daoImg.removeProjetoAgrAreaImgFromProjetoAgricola(ids);
		
		// Remove o ponto geográfico da área original.
		PontoGpsArea ponto = areaOriginal.getPontoGpsArea();
		
		// Remove o ponto central da área original.
		if ( areaOriginal.getPontoGpsCentral() != null)
			DAOFactory.getDao(PontoGps.class).remove(areaOriginal.getPontoGpsCentral());
		
		// The central point and the area's GPS polygon are removed before the original area itself
		// is deleted.
		if ( ponto != null )
			DAOFactory.getDao(PontoGpsArea.class).remove(ponto);
		
		
		// Deleta a área original.
		dao.remove(areaOriginal);
		// These are the persisted new areas, in the same order as the view object list.
		ctx.set("NOVASAREAS", novasAreas);
	}
}
