/*
 * Applies a production-loss percentage to the latest forecast record of a project area and saves
 * it. The command loads every production record of the area in PROJETOAGRICOLAAREA and picks the
 * newest forecast. It scales that forecast's productivity down by PERCENTUALQUEBRA and derives
 * production from the area size. It appends an audit text built from USUARIO and
 * OCORRENCIAIDENTIFICADA to the observation, persists the record and puts it back in the context.
 * When the area has no forecast record, nothing is changed or stored.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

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

@SuppressWarnings({"unchecked"})
public class AtualizaQuebraProducaoNaUltimaPrevisaoBO implements ICommand {	
	
	@Override
	public void execute(final Context contexto) throws Exception {
		BigDecimal percentual = (BigDecimal) contexto.get("PERCENTUALQUEBRA");
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto.get("OCORRENCIAIDENTIFICADA");
		final IDAO dao = DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		IProjetoAgrAreaProducaoConsulta consulta = (IProjetoAgrAreaProducaoConsulta) dao.criaConsulta();
		consulta.inProjetoAgricolaArea(area);
		List<ProjetoAgrAreaProducao> producoes = consulta.list();

		// Only records whose production type abbreviation equals this value take part; every other
		// type is ignored.
		String tipoPrevista = "PV";
		ProjetoAgrAreaProducao ultima = null;
		for (Iterator<ProjetoAgrAreaProducao> it = producoes.iterator(); it.hasNext();) {
			ProjetoAgrAreaProducao paap = it.next();
			String sglTipo = paap.getTipoProducaoAgricola().getSglTipoProducaoAgricola();
			if(sglTipo.equals(tipoPrevista)) {
				if(ultima == null) {
					ultima = paap;
				} else {
					// The latest date wins. For example, records dated the 3rd (order 1), the 7th
					// (order 1) and the 7th (order 2) leave the record from the 7th with order 2.
					// When both date and order are equal, the record met first is kept.
					if(paap.getData().compareTo(ultima.getData()) > 0) {					
						ultima = paap;
					} else if(paap.getData().compareTo(ultima.getData()) == 0) {
						// Com datas iguais, vale a previsao de maior ordem.
						if (ultima.getOrdem() < paap.getOrdem())
							ultima = paap;
					}
				}
			}
		}
		if(ultima != null) {
			BigDecimal um = new BigDecimal(1);
			// The new productivity is the old one times one minus percentual divided by
			// DecimalUtils.cem(). If that quotient is 0.1, productivity 50 becomes 45, and with an
			// area size of 20 the new production is 900.
			BigDecimal novaProdutividade = DecimalUtils.mul(ultima.getProdutividade(), um.subtract(DecimalUtils.div(percentual, DecimalUtils.cem())));
			BigDecimal novaProducao = DecimalUtils.mul(novaProdutividade, area.getTamanhoArea());

			StringBuffer obs = new StringBuffer();
			obs.append(ultima.getObservacao() != null ? ultima.getObservacao() : "");
			// The log is built before the setters below, so it can print the previous productivity
			// and production next to the new values.
			obs.append(criaLog(usuario, ocorrencia, ultima, percentual, novaProdutividade, novaProducao));

			ultima.setProdutividade(novaProdutividade);
			ultima.setProducao(novaProducao);
			ultima.setObservacao(obs.toString());
			
			// The record is persisted only when a forecast was found; otherwise
			// PROJETOAGRAREAPRODUCAO in the context is left untouched.
			dao.persist(ultima);
			contexto.set("PROJETOAGRAREAPRODUCAO", ultima);
		}		
	}
	
	// Builds the observation text with the date, the user name, the occurrence description, the
	// previous and updated productivity with their production, and the loss percent. Each item
	// goes on its own line, with a blank line at the end, and the labels come from AppMessages.
	private StringBuffer criaLog(Usuario usuario, OcorrenciaIdentificada ocorrencia,
			ProjetoAgrAreaProducao ultima, BigDecimal percentual,
			BigDecimal novaProdutividade, BigDecimal novaProducao) {
		StringBuffer buffer;
		try {
			Cultura cultura = ocorrencia.getProjetoAgricolaArea().getProjetoAgricola().getCultura();

			// A culture missing either unit gets a warning and an empty abbreviation in its place,
			// so the productivity unit text still forms around the slash.
			String undMedida = "";
			UnidadeMedida unidadeMedida = cultura.getUnidadeMedida();
			if (unidadeMedida != null) {
				undMedida = unidadeMedida.getSglUnidadeMedida();
			}
			if(unidadeMedida ==null) {
				Log.getLogger(this.getClass()).warn("A Cultura de idCultura="+cultura.getPK()+" está sem idUnidadeMedida!!!");
			}
			UnidadeMedida unidadeMedidaArea = cultura.getUnidadeMedidaArea();
			if(unidadeMedidaArea ==null) {
				Log.getLogger(this.getClass()).warn("A Cultura de idCultura="+cultura.getPK()+" está sem idUnidadeMedidaArea!!!");
			}
			String undMedArea = unidadeMedidaArea != null ? unidadeMedidaArea.getSglUnidadeMedida() : "";

			StringBuffer undMedProd = new StringBuffer();
			undMedProd.append(undMedida).append("/").append(undMedArea);

			buffer = new StringBuffer();
			buffer.append(AppMessages.get("data")).append(": ");
			buffer.append(DateUtil.dateToString(DateUtil.newDate())).append("\n");

			buffer.append(AppMessages.get("profissional")).append(": ");
			buffer.append(usuario.getNome()).append("\n");
			
			buffer.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.ocorrencia")).append(": ");
			buffer.append(ocorrencia.getOcorrenciaDegenerativa().getDescricao()).append("\n");

			buffer.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.anterior")).append(": ");
			buffer.append(DecimalUtils.formatar(ultima.getProdutividade())).append(" ").append(undMedProd).append(" - ");
			buffer.append(DecimalUtils.formatar(ultima.getProducao())).append(" ").append(undMedida).append("\n");

			buffer.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.atualizada")).append(": ");
			buffer.append(DecimalUtils.formatar(novaProdutividade)).append(" ").append(undMedProd).append(" - ");
			buffer.append(DecimalUtils.formatar(novaProducao)).append(" ").append(undMedida).append("\n");

			buffer.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.percentquebraproducao")).append(": ");			
			buffer.append(percentual).append("%\n\n");			
		} catch (NullPointerException e) {
			Log.getLogger(this.getClass()).error("", e);
			buffer  = new StringBuffer();
		}
		return buffer;
	}

}
