package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Iterator;
import java.util.List;

/**
 * Rejects inactive partners. Prospect partners, meaning those with any type of sigla "PRO", are
 * also rejected unless a parameter allows them.
 */
public class ClienteNaoProspectParaAgricolaValidation implements FieldValidator {

	@Override
	public void isValid(Object value) throws FieldValidationException {
		// Valida o parceiro
		Parceiro parceiro = (Parceiro) value;

		// Valida se o parceiro esta ativo
		if (parceiro.getIdnAtivo() == 0) {
			// An idnAtivo of 0 means inactive. This runs before the type check, so an inactive
			// prospect gets the inactive message.
			throw new FieldValidationException("atendimento.menu.clienteinativo.assistencia", value);
		}

		boolean prospect = false;
		// Recupera os tipos de parceiros
		List parceiroTipoParceiroList = parceiro.getParceiroTipoParceiroList();
		// One "PRO" link is enough. The list, each TipoParceiro and its sigla must be non-null.
		for (Iterator iterator = parceiroTipoParceiroList.iterator(); iterator.hasNext();) {
			ParceiroTipoParceiro ptp = (ParceiroTipoParceiro) iterator.next();
			TipoParceiro tipoParceiro = ptp.getTipoParceiro();

			// O parceiro deve estar atrelado a um TipoParceiro com
			// sglTipoParceiro != PRO
			if (tipoParceiro.getSglTipoParceiro().equals("PRO")) {
				prospect = true;
				break;
			}
		}

		if (prospect) {
			// Por default, o parâmetro deve impedir o cadastro do projeto
			// agrícola para um Parceiro Prospect
			Boolean idnPermiteProjetoAgricolaProspect = false;
			String chaveIdnPermite = ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPROJETOAGRICOLA;
			// If reading the parameter fails, the error is only printed and the default of false
			// stands, so the prospect is refused.
			try {
				// obtem o valor do parâmetro
				IGetParam getParam = ServiceManager.get(IGetParam.class);
				idnPermiteProjetoAgricolaProspect = getParam.getBoolean(chaveIdnPermite, idnPermiteProjetoAgricolaProspect);
			} catch (WSException e) {
				e.printStackTrace();
			}

			// Verifica se o valor do parâmetro setado permite o cadastro do
			// Projeto Agrícola
			if (!idnPermiteProjetoAgricolaProspect) {
				// Não é permitido cadastrar o Projeto Agrícola com esse Parceiro!
				Log.getLogger(getClass()).warn("O parceiro de idParceiro = " + parceiro.getPK() + " deve estar atrelado a um TipoParceiro com sglTipoParceiro != PRO");
				throw new FieldValidationException("standard.pedido.msg.agricola.cliente.prospect.iniciar", value);
			} else {
				// O parâmetro informa que pode mesmo cadastrar o Projeto
				// Agrícola com esse
				// Parceiro!
				Log.getLogger(getClass()).info(
						String.format(
								"Permitindo realizar projeto agrícola para o parceiro de idParceiro = %s que esta atrelado a um TipoParceiro com sglTipoParceiro == %s pois o parâmetro %s está com valor 1.",
								parceiro.getPK(), "PRO", chaveIdnPermite));
			}
		}
	}

}
