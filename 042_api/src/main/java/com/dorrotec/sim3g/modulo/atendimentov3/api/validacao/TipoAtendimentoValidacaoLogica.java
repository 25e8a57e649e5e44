/*
 * Validates a TipoAtendimento's required fields and text lengths, plus one conditional rule. If
 * the authentication type requires validation, quandoAutenticar must be filled.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.validacao;

import com.dorrotec.sim3g.entity.api.enums.ETipoAutenticacao;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAtendimentoValidacaoLogica extends EntityValidatorTemplate {
	protected void configure(Object obj) {
		TipoAtendimento entity = (TipoAtendimento) obj;

		get("idTipoAtendimento").add(new NotNullValidator()).value(new Long(entity.getIdTipoAtendimento()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		get("idnSolicitaJustificativa").add(new NotNullValidator()).value(new Byte(entity.getIdnSolicitaJustificativa()));
		get("codigo").add(new LengthValidator().max(20)).value(entity.getCodigo());
		get("sglTipoAtendimento").add(new LengthValidator().max(10)).value(entity.getSglTipoAtendimento());
		get("idnJustSemPedido").add(new NotNullValidator()).value(new Byte(entity.getIdnJustSemPedido()));
		get("tipoAutenticacao").add(new NotNullValidator()).value(new Long(entity.getTipoAutenticacao()));

		// A quandoAutenticar of zero counts as unset. When the type is not SEM_VALIDACAO and the
		// value is 0, a not-null rule is registered against null, which forces an error on
		// quandoAutenticar. With a value of 2, no rule is added.
		if (entity.getTipoAutenticacao() != ETipoAutenticacao.SEM_VALIDACAO.getId()
				&& entity.getQuandoAutenticar() == 0) {
			get("quandoAutenticar").add(new NotNullValidator()).value(null);
		}
	}
}
