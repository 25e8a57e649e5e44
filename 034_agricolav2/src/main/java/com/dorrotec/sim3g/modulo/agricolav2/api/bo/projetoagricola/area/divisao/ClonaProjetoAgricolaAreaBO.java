/*
 * Builds a new, unsaved ProjetoAgricolaArea from the area stored under "PROJETOAGRICOLAAREA" and
 * leaves it under "PROJETOAGRICOLAAREACLONE". Plain fields and entity references are copied as
 * they are. The seed and financed-area child lists are always rebuilt as new items that point at
 * the clone, while harvest estimates and spacing fields are copied only when the context flags ask
 * for them. The only thing saved to the database here is a fresh central PontoGps. Each call
 * overwrites the output key, so a caller that runs it in a loop, as the division command does,
 * must read the clone after every call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClonaProjetoAgricolaAreaBO implements ICommand 
{
	@Override
	public void execute(Context ctx) throws Exception 
	{
		
		// The source area is required, and its getters are called with no null check.
		ProjetoAgricolaArea areaOrigem = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
		// Both flags are optional and are read with getUnsafe. A missing value is replaced by the
		// default below.
		Boolean idnClonaEspacamento = (Boolean) ctx.getUnsafe("IDNCLONAESPACAMENTO");
		Boolean idnClonarEstimativas = (Boolean) ctx.getUnsafe("IDNESTIMATIVAS");
		
		// With both flags absent, the clone gets the spacing, metro linear and stand values but no
		// production estimates list.
		if ( idnClonaEspacamento == null )
			idnClonaEspacamento = new Boolean(true);
		if ( idnClonarEstimativas == null )
			idnClonarEstimativas = new Boolean(false);
 		
		
		
		
		
		ProjetoAgricolaArea clone = new ProjetoAgricolaArea();
		
		clone.setDescricao(areaOrigem.getDescricao());
		// The clone is stamped with the current date, not the source area's date.
		clone.setData(DateUtil.newDate());
		
		// Produção de sementes
		clone.setIdnProducaoSemente(areaOrigem.getIdnProducaoSemente());
		// Área Financiada
		clone.setIdnAreaFinanciada(areaOrigem.getIdnAreaFinanciada());
		
		// Número de plantas
		clone.setNumeroPlanta(areaOrigem.getNumeroPlanta());
		// Número da ART
		clone.setNumeroART(areaOrigem.getNumeroART());
	
		// Semeadura
		clone.setSemeadura(areaOrigem.getSemeadura());
		// The new area always starts with the export flag at 0, whatever the source holds.
		clone.setIdnExportadoERP((byte) 0);  
		
		clone.setTamanhoArea(areaOrigem.getTamanhoArea());
		
		// These are shared references to the same project, technology level, irrigation and
		// planting-type objects, not copies of them.
		clone.setProjetoAgricola(areaOrigem.getProjetoAgricola());   
		clone.setNivelTecnologico(areaOrigem.getNivelTecnologico());  
		clone.setTipoIrrigacao(areaOrigem.getTipoIrrigacao());
		clone.setAreaArrendada(areaOrigem.getAreaArrendada());
		clone.setAreaPropria(areaOrigem.getAreaPropria());
		// The user comes from the context, not from the source area, and is required. The
		// attendance is optional and may be null.
		clone.setUsuario((Usuario) ctx.get("USUARIO"));
		clone.setAtendimento((Atendimento) ctx.getUnsafe("ATENDIMENTO")); 
		clone.setTipoPlantio(areaOrigem.getTipoPlantio());
		
		// Verificar as estimativas de colheita
		if ( idnClonarEstimativas )
			clone.setProjetoAgrAreaProducaoList(cloneProjetoAgrAreaProducao(areaOrigem.getProjetoAgrAreaProducaoList(), clone));
		// Seed and financed-area lists are always rebuilt. A null source list gives a null list on
		// the clone, and an empty one gives an empty list.
		clone.setProjetoAgrAreaSementeList(cloneProjetoAgricolaAreaSemente(areaOrigem.getProjetoAgrAreaSementeList(), clone));
		clone.setProjetoAgrArFinanciadaList(cloneProjetoAgricolaArFinanciada(areaOrigem.getProjetoAgrArFinanciadaList(), clone));
		
		if ( idnClonaEspacamento )
		{
			// Verificar os espaçamentos da cultura
			clone.setEspacamentoRua(areaOrigem.getEspacamentoRua());
			clone.setEspacamentoLinha(areaOrigem.getEspacamentoLinha());
			// Número de Plantas por metro linear
			clone.setMetroLinear(areaOrigem.getMetroLinear());
			// Stand
			clone.setStand(areaOrigem.getStand());
		}
		
		// The central point is copied field by field into a new PontoGps rather than shared. This
		// lets the original's point be removed later without touching the clone.
		PontoGps pontoCentral = areaOrigem.getPontoGpsCentral();
		
		if ( pontoCentral != null )
		{
			// Cria um ponto central para a nova área cadastrada.
			PontoGps pontoCentralClone = new PontoGps();
			
			pontoCentralClone.setAltitude(pontoCentral.getAltitude());
			pontoCentralClone.setLatitude(pontoCentral.getLatitude());
			pontoCentralClone.setLongitude(pontoCentral.getLongitude());
			pontoCentralClone.setOrdemPonto(pontoCentral.getOrdemPonto());
			pontoCentralClone.setSglOrigemPontoGps(pontoCentral.getSglOrigemPontoGps());
			
			// Salva o ponto central da área.
			DAOFactory.getDao(PontoGps.class).persist(pontoCentralClone);
			// The point is persisted before it is attached, so the clone refers to a stored row
			// even though the clone itself is not persisted here.
			clone.setPontoGpsCentral(pontoCentralClone);
		}	
		else
		{
			// The null is set explicitly so the clone never carries a central point when the
			// source has none.
			clone.setPontoGpsCentral(null);
		}
		
		areaOrigem.getEstagio();
		
		// Planting and harvest dates are copied unchanged. Only the record date is reset.
		clone.setDataInicioPlantio(areaOrigem.getDataInicioPlantio());
		clone.setDataFimPlantio(areaOrigem.getDataFimPlantio());
		
		clone.setDataInicioColheita(areaOrigem.getDataInicioColheita());
		clone.setDataFimColheita(areaOrigem.getDataFimColheita());
		
		// Callers read the result from this key.
		ctx.set("PROJETOAGRICOLAAREACLONE", clone);
	}
	
	/** ***************************************************************************************
	 * 
	 * Clona os itens da entidade ProjetoAgrAreaSemente.
	 *  
	 **/
	private List cloneProjetoAgricolaAreaSemente( List itens, ProjetoAgricolaArea clone )
	{
		// A null input list stays null. Each item in a non-null list gives exactly one new item in
		// the same order.
		List retorno = null;
		
		if ( itens != null )
		{
			retorno = new ArrayList(0);
		Iterator it = itens.iterator();
			while(it.hasNext())
			{
				ProjetoAgrAreaSemente itemOriginal = (ProjetoAgrAreaSemente)it.next();
				ProjetoAgrAreaSemente itemClone = new ProjetoAgrAreaSemente();
				
				// The back-reference points at the clone, so the new items belong to the new area
				// and not to the source.
				itemClone.setProjetoAgricolaArea(clone);
				itemClone.setLocalFilial(itemOriginal.getLocalFilial());
				itemClone.setVistoria(itemOriginal.getVistoria());
				// The user is kept from the original item and not taken from the context, unlike
				// the area's own user.
				itemClone.setUsuario(itemOriginal.getUsuario());
				itemClone.setTipoClasseSemente(itemOriginal.getTipoClasseSemente());
				itemClone.setTipoSituacaoSemente(itemOriginal.getTipoSituacaoSemente());
				// Only the date is reset. Every other field is copied from the original item.
				itemClone.setData(DateUtil.newDate());
				
				itemClone.setNumeroAreaSemente(itemOriginal.getNumeroAreaSemente());
				itemClone.setTamanhoAreaSituacao(itemOriginal.getTamanhoAreaSituacao());
				itemClone.setObservacao(itemOriginal.getObservacao());
				
				itemClone.setDescricaoNaoConformidade(itemOriginal.getDescricaoNaoConformidade());
				itemClone.setDescricaoMedidaCorretiva(itemOriginal.getDescricaoMedidaCorretiva());
				
				retorno.add(itemClone);
			}
		}
		return retorno;
	}
	
	/** ***************************************************************************************
	 * 
	 * Clona os itens da entidade ProjetoAgrArFinanciada.
	 *  
	 **/
	private List cloneProjetoAgricolaArFinanciada( List itens, ProjetoAgricolaArea clone )
	{
		List retorno = null;
		
		if ( itens != null )
		{
			retorno = new ArrayList(0);
		Iterator it = itens.iterator();
			while(it.hasNext())
			{
				ProjetoAgrArFinanciada itemOriginal = (ProjetoAgrArFinanciada)it.next();
				ProjetoAgrArFinanciada itemClone = new ProjetoAgrArFinanciada();
				
				// Only the parent, agency, bank, size and value are carried over to the new item.
				itemClone.setProjetoAgricolaArea(clone);
				itemClone.setAgencia(itemOriginal.getAgencia());
				itemClone.setBanco(itemOriginal.getBanco());
				itemClone.setTamanhoArea(itemOriginal.getTamanhoArea());
				itemClone.setValor(itemOriginal.getValor());
								
				retorno.add(itemClone);
			}
		}
		return retorno;
	}
	
	/** ***************************************************************************************
	 * 
	 * Clona os itens da entidade ProjetoAgrAreaProducao.
	 *  
	 **/
	private List cloneProjetoAgrAreaProducao(List itens, ProjetoAgricolaArea clone) 
	{
		List<ProjetoAgrAreaProducao> retorno = null;
		
		if ( itens != null )
		{
			retorno = new ArrayList(0);
		   Iterator it = itens.iterator();
			while(it.hasNext())
			{
				ProjetoAgrAreaProducao itemOriginal = (ProjetoAgrAreaProducao) it.next();
				ProjetoAgrAreaProducao itemClone = new ProjetoAgrAreaProducao();
				
				// Every field is copied from the original item, including its date, attendance,
				// export flag and GPS area reference. The single exception is the parent area,
				// which is set to the clone.
				itemClone.setAtendimento(itemOriginal.getAtendimento());
				itemClone.setData(itemOriginal.getData());
				itemClone.setEstagio(itemOriginal.getEstagio());
				itemClone.setIdnExportadoERP(itemOriginal.getIdnExportadoERP());
				itemClone.setObservacao(itemOriginal.getObservacao());
				itemClone.setObservacaoIntegracao(itemOriginal.getObservacaoIntegracao());
				itemClone.setOrdem(itemOriginal.getOrdem());
				itemClone.setPontoGpsArea(itemOriginal.getPontoGpsArea());
				itemClone.setProducao(itemOriginal.getProducao());
				itemClone.setProdutividade(itemOriginal.getProdutividade());
				itemClone.setProjetoAgricolaArea(clone);
				itemClone.setTamanhoArea(itemOriginal.getTamanhoArea());
				itemClone.setTipoProducaoAgricola(itemOriginal.getTipoProducaoAgricola());
				itemClone.setUsuario(itemOriginal.getUsuario());
				itemClone.setVistoria(itemOriginal.getVistoria());
				
				retorno.add(itemClone);
			}
		}
		
		
		return retorno;
	}
	
}
