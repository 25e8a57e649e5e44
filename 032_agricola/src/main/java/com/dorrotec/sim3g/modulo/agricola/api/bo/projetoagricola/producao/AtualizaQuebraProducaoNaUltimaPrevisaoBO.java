/*
 * Applies a production-loss percentage to the newest forecast production record of a project area.
 * It lists the area's production records, keeps those typed "PV", and picks the latest by date and
 * then by ordem. It scales that record's productivity by (1 - percent/100), recomputes production
 * from the area size and appends an audit note built by criaLog to its observation. It then
 * persists the record and returns it under PROJETOAGRAREAPRODUCAO. With no "PV" record nothing is
 * changed and that key is not set.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * <br><br>Parâmetros obrigatórios:<br>
 * <b>PROJETOAGRICOLAAREA</b>: {@link ProjetoAgricolaArea}<br>
 * <b>USUARIO</b>: {@link Usuario}<br>
 * <b>OCORRENCIAIDENTIFICADA</b>: {@link OcorrenciaIdentificada}<br>
 * <b>PERCENTUALQUEBRA</b>: {@link BigDecimal}<br>
 * 
 * <br>Parâmetros de retorno:<br>
 * Ao chamar esse método, adicione o parâmetro "PROJETOAGRAREAPRODUCAO" para obter a última produção prevista atualizada.<br>
 * <b>PROJETOAGRAREAPRODUCAO</b>: {@link ProjetoAgrAreaProducao}<br>
 */
public class AtualizaQuebraProducaoNaUltimaPrevisaoBO implements ICommand {

	@Override
	public void execute(Context ctx) throws Exception {
		// The value is a percentage such as 2.5, not a fraction; it is divided by 100 below.
		BigDecimal percentualQuebra = (BigDecimal) ctx.get("PERCENTUALQUEBRA");
		ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		OcorrenciaIdentificada ocorrenciaIdentificada = (OcorrenciaIdentificada) ctx.get("OCORRENCIAIDENTIFICADA");
		
		IDAO dao = DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		
		IProjetoAgrAreaProducaoConsulta consulta = (IProjetoAgrAreaProducaoConsulta) dao.criaConsulta();
		consulta.inProjetoAgricolaArea(projetoAgricolaArea);
		List l = consulta.list();
		
		String sglPrevisao = "PV";
		Iterator iterator = l.iterator();
		ProjetoAgrAreaProducao ultima = null;
		while(iterator.hasNext()) {
			ProjetoAgrAreaProducao paap = (ProjetoAgrAreaProducao) iterator.next();
			// A record whose type code is null makes sgl.equals throw NullPointerException.
			String sgl = paap.getTipoProducaoAgricola().getSglTipoProducaoAgricola();
			if (sgl.equals(sglPrevisao)) {
				if (ultima == null) {
					ultima = paap;
				} else {
					// A later date wins, and on equal dates the higher ordem wins. With records
					// (day D, ordem 1), (day D, ordem 2) and (an earlier day, ordem 5), the second
					// is chosen. On a full tie the first one listed is kept.
					if (paap.getData().compareTo(ultima.getData()) > 0) {
						ultima = paap;
					} else if (paap.getData().compareTo(ultima.getData()) == 0) {
						if (ultima.getOrdem() < paap.getOrdem()) {
							ultima = paap;
						}
					}
				}
			}
		}
		
		// Without a "PV" record nothing is persisted, and PROJETOAGRAREAPRODUCAO keeps whatever
		// the caller put there.
		if (ultima != null) {
			BigDecimal um = new BigDecimal(1);
			
			BigDecimal previsao = ultima.getProdutividade();		// pv = 6 de 6%
			BigDecimal x = percentualQuebra;						// x = 2.5 de 2.5%
			BigDecimal xDiv100 = DecimalUtils.div(x, DecimalUtils.cem());		// x / 100 = 0.025
			BigDecimal umMenosX = um.subtract(xDiv100);				// 	= 1 - 0.025 = 0.975
			BigDecimal pvQuebrada = DecimalUtils.mul(previsao, umMenosX);		// = 6 x 0.975 = 5.85
			
			
			// Production is the reduced productivity times the area size, e.g. 5.85 × 10 = 58.5.
			BigDecimal producaoAtualizada = DecimalUtils.mul(pvQuebrada, projetoAgricolaArea.getTamanhoArea());
			
			// The note is appended, so the existing observation and earlier notes are preserved.
			StringBuffer obs = new StringBuffer();
			obs.append((ultima.getObservacao() != null) ? ultima.getObservacao() : "");
			// criaLog must run before the setters below, because it reports ultima's current
			// productivity and production as the previous values.
			StringBuffer sbLog = criaLog(usuario, ocorrenciaIdentificada, ultima, x, pvQuebrada, producaoAtualizada);
			obs.append(sbLog);
			
			ultima.setProdutividade(pvQuebrada);
			ultima.setProducao(producaoAtualizada);
			ultima.setObservacao(obs.toString());
			
			// The same dao that listed the records persists the modified one.
			dao.persist(ultima);
			ctx.set("PROJETOAGRAREAPRODUCAO", ultima);
		}
	}

	/**
	 * Builds the note appended to the observation: current date, user name, occurrence
	 * description, previous and updated productivity and production with units, and the loss
	 * percent. Units come from the culture of the occurrence's project. A NullPointerException
	 * anywhere in this chain is logged and yields an empty note, so the update still goes ahead.
	 */
	@SuppressWarnings("boxing")
	private StringBuffer criaLog(Usuario usuario, OcorrenciaIdentificada ocorrenciaIdentificada, ProjetoAgrAreaProducao ultima, BigDecimal percentualQuebra, BigDecimal pvQuebrada, BigDecimal producaoAtualizada) {
		StringBuffer sb;
		try {
			Cultura cultura = ocorrenciaIdentificada.getProjetoAgricolaArea().getProjetoAgricola().getCultura();
			UnidadeMedida unidadeMedida = cultura.getUnidadeMedida();
			String undMedida;
			// A missing production unit becomes an empty string, so the note still prints; the
			// warning below flags the culture.
			if (unidadeMedida != null) {
				undMedida = unidadeMedida.getSglUnidadeMedida();
			} else {
				undMedida = "";
			}
			
			if (unidadeMedida == null) {
				Log.getLogger(this.getClass()).warn("A Cultura de idCultura=" + cultura.getPK() + " est\u00e1 sem idUnidadeMedida!!!");
			}
			
			UnidadeMedida unidadeMedidaArea = cultura.getUnidadeMedidaArea();
			if (unidadeMedidaArea == null) {
				Log.getLogger(this.getClass()).warn("A Cultura de idCultura=" + cultura.getPK() + " est\u00e1 sem idUnidadeMedidaArea!!!");
			}
			String unidadeMedidaArea2 = (unidadeMedidaArea != null) ? unidadeMedidaArea.getSglUnidadeMedida() : "";
			// The productivity unit has the form "<production unit>/<area unit>"; with both units
			// missing it is just "/".
			StringBuffer undMedProd = new StringBuffer().append(undMedida).append("/").append(unidadeMedidaArea2);
			
			
			sb = new StringBuffer();
			sb.append(AppMessages.get("data")).append(": ");
			sb.append(DateUtil.dateToString(DateUtil.newDate())).append("\n");
			
			sb.append(AppMessages.get("profissional")).append(": ").append(usuario.getNome()).append("\n");
			
			sb.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.ocorrencia")).append(": ");
			sb.append(ocorrenciaIdentificada.getOcorrenciaDegenerativa().getDescricao()).append("\n");
			
			sb.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.anterior")).append(": ");
			sb.append(DecimalUtils.formatar(ultima.getProdutividade())).append(" ").append(undMedProd).append(" - ");
			sb.append(DecimalUtils.formatar(ultima.getProducao())).append(" ").append(undMedida).append("\n");
			
			sb.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.atualizada")).append(": ");
			sb.append(DecimalUtils.formatar(pvQuebrada)).append(" ").append(undMedProd).append(" - ");
			sb.append(DecimalUtils.formatar(producaoAtualizada)).append(" ").append(undMedida).append("\n");
			
			sb.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.percentquebraproducao")).append(": ");
			// The percentage is appended as given, e.g. "2.5%", followed by a blank line that
			// separates this note from later ones.
			sb.append(percentualQuebra).append("%\n\n");
		} catch (NullPointerException e) {
			Log.getLogger(this.getClass()).error("", e);
			sb = new StringBuffer();
		}
		
		return sb;
	}

}
