/*
 * Builds the summary transfer objects shown for an agricultural project, reading everything
 * through a ProjetoAgricolaFacade and persisting nothing. getResumoProjeto assembles project-wide
 * header data: season, crop with the hectare total of all areas, seller, partner name and
 * document, address, city and state, and the default phone. getResumoProjetoArea fills the same TO
 * type with a single area's description, size, stage and variety.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ResumoProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localtelefone.query.LocalTelefoneQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.math.BigDecimal;

public class ResumoLogic {

	public static ResumoProjetoAgricolaTO getResumoProjeto(ProjetoAgricolaFacade facade) throws Exception {

		final ResumoProjetoAgricolaTO to = new ResumoProjetoAgricolaTO();

		//pegar o tamanho Total da Area do tamanho das areas do projeto.
		BigDecimal tamanhoArea = BigDecimal.ZERO;
		// The total is accumulated over every area of the project; with no areas it stays zero, so
		// the crop label then ends in "0" plus the unit.
		for (final ProjetoAgricolaArea item : facade.getAreas()) {
			tamanhoArea = tamanhoArea.add(item.getTamanhoArea());
		}

		// Looks up the phone of the project's local that is flagged with idnPadrao 1; when no
		// record matches, localTelefone is null and the phone field is simply left unset further
		// down.
		final LocalTelefoneQueryBuilder queryTelefone = new LocalTelefoneQueryBuilder();
		queryTelefone.local(facade.getProjetoAgricola().getLocal().getPK());
		queryTelefone.idnPadrao((byte) 1);
		final LocalTelefone localTelefone = queryTelefone.getUniqueResult(false, true, false);

		// A null or empty street becomes "", so the composed address never contains the text
		// "null".
		final String logradouro = facade.getProjetoAgricola().getLocal().getLogradouro() != null && !"".equals(facade.getProjetoAgricola().getLocal().getLogradouro()) ?
				facade.getProjetoAgricola().getLocal().getLogradouro() : "";

		// The number is prefixed with " , " only when present: street "Rua A" with number "10"
		// gives "Rua A , 10", and with no number just "Rua A".
		final String numero = facade.getProjetoAgricola().getLocal().getNumeroLogradouro() != null && !"".equals(facade.getProjetoAgricola().getLocal().getNumeroLogradouro()) ?
				" , " + facade.getProjetoAgricola().getLocal().getNumeroLogradouro() : "";

		// Takes the description from facade.getLocal(), a different call from the project's own
		// local used for address, document and city.
		to.setDescricaoLocalETamanhoArea(facade.getLocal().getDescricao());
		to.setSafra(facade.getProjetoAgricola().getSafra().getDescricao());
		// Crop label is crop description, the summed size passed to DecimalUtils.formatar with 0,
		// and the hectare unit message, e.g. areas of 40 and 60 give "<crop> - 100 <unit>".
		to.setCultura(facade.getProjetoAgricola().getCultura().getDescricao() + " - " + DecimalUtils.formatar(tamanhoArea, 0) + " " + AppMessages.get("unidade.medida.hectare"));
		to.setVendedor(facade.getProjetoAgricola().getFilial() != null ?
				facade.getProjetoAgricola().getUsuario().getNome() + " - " + facade.getProjetoAgricola().getFilial().getDescricao() : facade.getProjetoAgricola().getUsuario().getNome());
		// Falls back to the formal partner name only when the trade name is null; an empty trade
		// name is kept as is.
		to.setNomeParceiro(facade.getProjetoAgricola().getParceiro().getNomeParceiroFantasia() != null ?
				facade.getProjetoAgricola().getParceiro().getNomeParceiroFantasia() : facade.getProjetoAgricola().getParceiro().getNomeParceiro());
		// Document chosen in order: the local's document, then the individual person's document
		// when the partner has one, otherwise "".
		to.setCnpj(facade.getProjetoAgricola().getLocal().getDocumentoIdentificacao() != null ?
				facade.getProjetoAgricola().getLocal().getDocumentoIdentificacao() : facade.getProjetoAgricola().getParceiro().getPessoaFisica() != null ?
				facade.getProjetoAgricola().getParceiro().getPessoaFisica().getDocumentoIdentificacao() : "");
		to.setTipoParceiro(facade.getProjetoAgricola().getParceiro().getSglTipoPessoa());
		to.setEndereco(logradouro + numero);
		to.setCidadeESiglaEstado(facade.getProjetoAgricola().getLocal().getCidade().getDescricao() + " - " + facade.getProjetoAgricola().getLocal().getCidade().getUnidadeFederativa().getDescricao());
		if (localTelefone != null) {
			to.setTelefone(EnumComponentValidation.TELEFONE.aplicaMascara(localTelefone.getTelefone()));
		}
		return to;
	}

	/**
	 * Loads one area through facade.getArea; unlike the project summary, the crop label here
	 * carries no size, which goes to its own field instead, and missing stage or variety become
	 * "".
	 */
	public static ResumoProjetoAgricolaTO getResumoProjetoArea(ProjetoAgricolaFacade facade, Long idProjetoAgricolaArea) throws Exception {

		final ResumoProjetoAgricolaTO to = new ResumoProjetoAgricolaTO();
		final ProjetoAgricolaArea area = facade.getArea(idProjetoAgricolaArea);

		to.setDescricaoLocalETamanhoArea(facade.getLocal().getDescricao());
		to.setSafra(facade.getProjetoAgricola().getSafra().getDescricao());
		to.setCultura(facade.getProjetoAgricola().getCultura().getDescricao());
		to.setProjetoAgricolaArea(area.getDescricao());
		to.setProjetoAgricolaAreaTamanho(DecimalUtils.formatar(area.getTamanhoArea(), 0) + " " + AppMessages.get("unidade.medida.hectare"));
		to.setEstagio(area.getEstagio() != null ? area.getEstagio().getDescricao() : "");
		to.setVariedade(area.getVariedade() != null ? area.getVariedade().getDescricao() : "");

		return to;
	}

}
