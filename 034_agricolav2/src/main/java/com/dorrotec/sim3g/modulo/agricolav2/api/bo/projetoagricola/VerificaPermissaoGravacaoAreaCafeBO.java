/*
 * Blocks saving a change to a ProjetoAgricolaArea's size when its stored version has linked
 * production estimates. The stored version is loaded by primary key and its size is compared with
 * the incoming one. The check only runs when the project's culture classification is "CF" and the
 * area's stage code is "EP". In that case it throws a BusinessObjectException naming the
 * linked-estimates message key. In every other case it returns without changing anything.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.List;

public class VerificaPermissaoGravacaoAreaCafeBO implements ICommand {

	@Override
	public void execute(final Context contexto) throws Exception {
		final ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		final BigDecimal tamanhoArea = area.getTamanhoArea();
		final IDAO dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
		// When no stored row exists for this key, areaTemp is null and nothing is checked.
		final ProjetoAgricolaArea areaTemp = (ProjetoAgricolaArea) dao.findByPk(area.getPK());
		if(areaTemp!=null){
			final BigDecimal tamanhoAreaTemp = areaTemp.getTamanhoArea();
			// A reference check first, so two nulls or the same object count as unchanged.
			if(tamanhoArea!=tamanhoAreaTemp){
				// compareTo ignores scale, so 10.0 and 10.00 count as equal, while a null on only
				// one side counts as a change.
				if(tamanhoArea==null || tamanhoAreaTemp==null || tamanhoArea.compareTo(tamanhoAreaTemp)!=0){
					final ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
					final Cultura cultura = projeto.getCultura();
					if("CF".equals(cultura.getSglClassificacaoCultura())){
						// Each step is null-guarded, so an area without a stage or stage code
						// skips the check.
						if(area.getEstagio()!=null && area.getEstagio().getSglEstagio()!=null && area.getEstagio().getSglEstagio().equals("EP")){
							final IDAO daoProjetoAgrAreaProducao = DAOFactory.getDao(ProjetoAgrAreaProducao.class);
							final IProjetoAgrAreaProducaoConsulta c = (IProjetoAgrAreaProducaoConsulta) daoProjetoAgrAreaProducao.criaConsulta();
							c.inProjetoAgricolaArea(area);
							final List estimativas = c.list();
							// Any linked estimate at all is enough to reject the change.
							if (estimativas!=null && estimativas.size()>0){
								throw new BusinessObjectException("projetoagricola.area.exception.estimativasvinculadas");
							}
						}
					}
				}
			}
		}
	}
}
