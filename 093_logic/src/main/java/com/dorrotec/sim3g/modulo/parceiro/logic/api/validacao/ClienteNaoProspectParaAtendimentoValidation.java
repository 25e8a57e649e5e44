/*
 * Checks whether a customer identity may start a service session. It loads the Parceiro by primary
 * key through the DAO factory and scans its partner-type links for the sigla "PRO". Only when that
 * sigla is found does it read the parameter SIM3G_PARCEIRO_PROSPECT_IDNPERMITEATENDIMENTO, and a
 * false value rejects the identity with a message key. A WSException from the lookups is reported
 * with the same message key, so callers see one kind of failure.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.List;

public class ClienteNaoProspectParaAtendimentoValidation implements FieldValidator {


	@Override
	public void isValid(Object value) throws FieldValidationException {

		try {
			// The value must be an Identity whose longValue is the partner primary key; any other
			// type fails with a ClassCastException rather than a FieldValidationException.
			Identity<ClienteEntity> parceiroIdentity = (Identity<ClienteEntity>) value;
			
			IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
			Parceiro parceiro = (Parceiro) dao.findByPk(parceiroIdentity.longValue());
			
			if(parceiro.getIdnAtivo() == 0) {
				//TODO: mensagem para registro estar inativo
			}
		
			List<ParceiroTipoParceiro> parceiroTipoParceiroList = parceiro.getParceiroTipoParceiroList();
			
			boolean prospect = false;
			// Stops at the first link whose type has sigla "PRO"; an empty link list leaves
			// prospect false and the check passes.
			for (ParceiroTipoParceiro ptp : parceiroTipoParceiroList) {
			
				TipoParceiro tipoParceiro = ptp.getTipoParceiro();
				if(tipoParceiro.getSglTipoParceiro().equals("PRO")) {
					prospect= true;
					break;
				}
			}
			
			if(prospect) {
				
				Boolean idnPermiteAtendimentoProspect = false;
				
				IGetParam getParam = ServiceManager.get(IGetParam.class);
				
				// false is passed as the fallback to getBoolean; a false reading throws, a true
				// reading only logs and returns normally.
				if(!  Boolean.valueOf(getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEATENDIMENTO, idnPermiteAtendimentoProspect)) ) {
					Log.getLogger(this.getClass()).warn("O parceiro de idParceiro = " + parceiro.getPK() + " deve estar atrelado a um TipoParceiro com sglTipoParceiro != PRO");
					throw new FieldValidationException("standard.atendimentov3.msg.atendimento.cliente.prospect.iniciar", value);	
				} else {
					Log.getLogger(this.getClass()).info(String.format("Permitindo realizar atendimento para o parceiro de idParceiro = %s que esta atrelado a um TipoParceiro com sglTipoParceiro == %s pois o parâmetro %s está com valor 1.", parceiro.getPK(), "PRO", ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEATENDIMENTO));
				}
			}
		}
		 catch (WSException e) {
			e.printStackTrace();
			throw new FieldValidationException("standard.atendimentov3.msg.atendimento.cliente.prospect.iniciar", value);
		}
	}
}
