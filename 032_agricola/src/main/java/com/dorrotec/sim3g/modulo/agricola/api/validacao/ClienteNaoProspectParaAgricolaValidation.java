package com.dorrotec.sim3g.modulo.agricola.api.validacao;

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

import java.util.List;

/**
 * Validação que verifica se o cliente está ativo e se não é um Prospect; caso
 * seja Prospect e a configuração não permita, são apresentadas as mensagens.
 */
public class ClienteNaoProspectParaAgricolaValidation implements FieldValidator {

	/**
	 * value must be a Parceiro, or the cast throws. The inactive check runs before the prospect
	 * check, so an inactive prospect always gets the inactive message.
	 */
	public void isValid(Object value) throws FieldValidationException {

		Parceiro parceiro = (Parceiro) value;

		// se o parceiro não está ativo
		if (parceiro.getIdnAtivo() == 0) {
			throw new FieldValidationException("atendimento.menu.clienteinativo.assistencia", value);
		}

		// verificamos se o parceiro está associado a um tipoParceiro
		List<ParceiroTipoParceiro> parceiroTipoParceiroList = parceiro.getParceiroTipoParceiroList();

		boolean participarComoProspect = false;
		// The list must be non-null. A single associated type with sigla "PRO" is enough to treat
		// the partner as a prospect. A null sigla makes equals throw.
		for (ParceiroTipoParceiro ptp : parceiroTipoParceiroList) {

			// verificamos o tipo parceiro associado ao parceiro
			TipoParceiro tipoParceiro = ptp.getTipoParceiro();
			if (tipoParceiro.getSglTipoParceiro().equals("PRO")) {
				participarComoProspect = true;
				break;
			}
		}

		if (participarComoProspect) {

			/*
			 * chave do parâmetro que permite ou não que clientes prospects
			 * realizem agrícola
			 */
			String chaveIdnPermite = ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPROJETOAGRICOLA;

			// Starts as false and is also passed as the default to getBoolean, so a missing
			// parameter refuses prospects.
			Boolean idnPermiteProjetoAgricolaProspect = false;
			try {
				IGetParam getParam = ServiceManager.get(IGetParam.class);
				idnPermiteProjetoAgricolaProspect = getParam.getBoolean(chaveIdnPermite,
						idnPermiteProjetoAgricolaProspect);
			} catch (WSException e) {
				// The failure is only printed and validation carries on with false, so prospects
				// are refused when the parameter cannot be read.
				e.printStackTrace();
			}

			// Caso a permissão esteja desabilitada apresentamos a mensagem
			if (!idnPermiteProjetoAgricolaProspect) {

				Log.getLogger(getClass()).warn("O parceiro de idParceiro = " + parceiro.getPK()
						+ " deve estar atrelado a um TipoParceiro com sglTipoParceiro != PRO");

				throw new FieldValidationException("standard.pedido.msg.agricola.cliente.prospect.iniciar", value);
			} else {

				Log.getLogger(getClass()).info(String.format(
						"Permitindo realizar projeto agrícola para o parceiro de idParceiro = %s "
								+ "que esta atrelado a um TipoParceiro com sglTipoParceiro == %s "
								+ "pois o parâmetro %s está com valor 1.",
						parceiro.getPK(), "PRO", chaveIdnPermite));
			}
		}
	}
}
