/*
 * Registers length and date-range rules for a client entity by key. Partner-wide text limits come
 * first, then pessoa-fisica limits and dates for "PF", or the founding date and trade name
 * otherwise. Spouse limits are added only when a spouse is present. Two helpers wrap
 * LengthValidator with a maximum and RangeDateValidator with an upper bound taken from
 * DateUtil.newDate() at each call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.conjuge.ConjugeVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente.ClienteFisicoVO;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

public class ValidarDadosClienteEntity extends EntityValidatorTemplate {
	@Override
	protected void configure(final Object obj) {
		final ClienteEntity entity = (ClienteEntity) obj;

		// Keys take the entity_field form, the same form as conjuge_nome in the required-field
		// validators.
		lenght("parceiro_nomeparceiro", 80, entity.getNomeParceiro());
		lenght("parceiro_numeromatricula", 20, entity.getNumeroMatricula());
		lenght("parceiro_homepage", 80, entity.getHomePage());
		lenght("parceiro_observacao", 4000, entity.getObservacao());

		// Any value other than "PF" takes the else branch, which reads getClienteJuridico() for
		// the founding date.
		if ("PF".equals(entity.getSglFisicoJuridico())) {

			final ClienteFisicoVO vo = entity.getClienteFisico();

			lenght("pessoafisica_documentoidentificacao", 80, vo.getDocumentoPrincipal());
			lenght("pessoafisica_nomepai", 80, vo.getNomePai());
			lenght("pessoafisica_nomemae", 80, vo.getNomeMae());
			lenght("pessoafisica_profissao", 80, vo.getProfissao());
			lenght("pessoafisica_localtrabalho", 80, vo.getLocalTrabalho());
			date("pessoafisica_dataadmissaotrabalho", DateUtil.newDate(), vo.getDataAdmissao());

			// The environment service is looked up once here and reused for the spouse birth date
			// below.
			final IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
			if (servico.isAndroid()) {
				date("pessoafisica_datanascimento", DateUtil.newDate(), vo.getDataNascimento());
			} else {
				date("pessoafisica_datanascimento", DateUtil.newDate(), vo.getDataNascimento());
			}

			if (entity.getConjuge() != null) {
				final ConjugeVO conjuge = entity.getConjuge();

				lenght("conjuge_nome", 80, conjuge.getNome());
				lenght("conjuge_documentoidentificacao", 80, conjuge.getDocumentoIdentificacao());
				lenght("conjuge_profissao", 80, conjuge.getProfissao());

				// On Android only the day key gets the spouse birth-date rule; otherwise the same
				// parsed date is registered under the day, month and year keys, so an out-of-range
				// date is reported on all three fields.
				if (servico.isAndroid()) {
					// The spouse birth date is held as a string and is parsed with
					// DateUtil.stringToDate before the range check.
					date("conjuge_dianascimento", DateUtil.newDate(), DateUtil.stringToDate(conjuge.getDataNascimento()));
				} else {
					date("conjuge_dianascimento", DateUtil.newDate(), DateUtil.stringToDate(conjuge.getDataNascimento()));
					date("conjuge_mesnascimento", DateUtil.newDate(), DateUtil.stringToDate(conjuge.getDataNascimento()));
					date("conjuge_anonascimento", DateUtil.newDate(), DateUtil.stringToDate(conjuge.getDataNascimento()));
				}
			}
		} else {
			date("pessoajuridica_datafundacao", DateUtil.newDate(), entity.getClienteJuridico().getDataFundacao());
			lenght("parceiro_nomeparceirofantasia", 80, entity.getNomeParceiroFantasia());
		}
	}

	/**
	 * Length rule with only a maximum, in characters, for the given key.
	 */
	private void lenght(final String chave, final long max, final Object value) {
		get(chave).add(new LengthValidator().max(max)).value(value);
	}

	/**
	 * Date rule with only an upper bound; no lower limit is set.
	 */
	private void date(final String chave, final Date maxDate, final Object value) {
		get(chave).add(new RangeDateValidator().max(maxDate)).value(value);
	}
}
