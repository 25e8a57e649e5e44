/*
 * Serves the help-maintenance screen for one locale. Searches, combo changes and saves call
 * WSTutorialRepository, and their results reach the listener created by EventDelegatorFactory and
 * exposed through getEventDelegator. Saving is meant to follow validarDadosObrigatoriosAjuda,
 * which fills idModuloAmbiente on the transfer object. gravar then derives the help code from the
 * deepest level selected and stores the entity. The constructor also writes its locale into
 * WSTutorialLocaleService, so the most recently created facade decides that shared value.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.ajuda;

import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.ajuda.IAjudaFacade;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.ajuda.IAjudaFacadeListener;
import com.dorrotec.sim3g.modulo.tutorial.api.to.DadosIniciaisAjudaTO;
import com.dorrotec.sim3g.modulo.tutorial.api.validacao.AjudaValidacaoLogica;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.WSTutorialLocaleService;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.WSTutorialRepository;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AjudaFacade implements IAjudaFacade {

	private IAjudaFacadeListener listener;
	private String locale;
	/**
	 * Page size that getList uses for its first page.
	 */
	private int defaultRowsPg = 25;

	public AjudaFacade(String locale) {
		this.locale = locale;
		listener = EventDelegatorFactory
				.createEventDelegator(IAjudaFacadeListener.class);
		WSTutorialLocaleService.setLocale(locale);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IAjudaFacadeListener> getEventDelegator() {
		// The cast relies on the object from createEventDelegator also implementing
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IAjudaFacadeListener>) listener;
	}

	@Override
	public String getLocale() {
		return locale;
	}

	@Override
	public void getList() throws WSException {
		// Unfiltered first page: all filters null, offset 0, defaultRowsPg rows. The count uses
		// the same null filters, so the total matches the listing.
		listener.atualizaItems(WSTutorialRepository.pesquisarAjuda(null, null,
				null, null, null, null, getLocale(), 0, defaultRowsPg));
		listener.atualizaCount(WSTutorialRepository.getAjudaListCount(null,
				null, null, null, null, null));
	}

	@Override
	public void ajudaSearch(String termo, Long[] idsWsAmbiente,
			Long[] idsModulo, Long[] idsFuncionalidade, Long[] idsTela,
			Long[] idsControle, int first, int rowsPg) throws WSException {
		listener.atualizaItems(WSTutorialRepository.pesquisarAjuda(termo,
				idsWsAmbiente, idsModulo, idsFuncionalidade, idsTela,
				idsControle, getLocale(), first, rowsPg));
		// The count gets the same filters as the items but no paging arguments, so it reports the
		// total across all pages.
		listener.atualizaCount(WSTutorialRepository.getAjudaListCount(termo,
				idsWsAmbiente, idsModulo, idsFuncionalidade, idsTela,
				idsControle));
	}

	@Override
	public void removerAjuda(Long id) throws WSException {
		WSTutorialRepository.removerAjuda(id);
	}

	@Override
	public DadosIniciaisAjudaTO buscarDadosIniciaisAjudaTO(Long id)
			throws WSException {
		return WSTutorialRepository.getDadosIniciaisAjudaTO(id, getLocale());
	}

	@Override
	public void gravar(DadosIniciaisAjudaTO ajuda) throws Exception {

		Ajuda a = ajuda.toEntity();

		// The null-to-empty replacements keep the isEmpty tests below from throwing on missing
		// ids.
		if (ajuda.getIdFuncionalidade() == null)
			ajuda.setIdFuncionalidade("");
		if (ajuda.getIdTela() == null)
			ajuda.setIdTela("");
		if (ajuda.getIdControle() == null)
			ajuda.setIdControle("");

		// The code comes from the deepest level selected. All three ids set gives the control's
		// code; functionality and screen give the screen's code; functionality alone gives its own
		// code. Any other mix, such as a screen without a functionality, leaves the code
		// unchanged.
		if (!ajuda.getIdFuncionalidade().isEmpty()
				&& !ajuda.getIdTela().isEmpty()
				&& !ajuda.getIdControle().isEmpty()){
			a.setCodigo(WSTutorialRepository.getCodigoControlePorId(ajuda
					.getIdControle()));
		}else if (!ajuda.getIdFuncionalidade().isEmpty() && !ajuda.getIdTela().isEmpty()	&& ajuda.getIdControle().isEmpty()) {
			a.setCodigo(WSTutorialRepository.getCodigoTelaPorId(ajuda.getIdTela()));
		}else if (!ajuda.getIdFuncionalidade().isEmpty()	&& ajuda.getIdTela().isEmpty() && ajuda.getIdControle().isEmpty()) {
			a.setCodigo(WSTutorialRepository.getCodigoFuncionalidadePorId(ajuda.getIdFuncionalidade()));
		}

		WSTutorialRepository.gravarAjuda(a);

		// The listener is told only after gravarAjuda returns, so a failed save never reports an
		// update.
		listener.atualizarAjuda(a, getLocale());
	}

	@Override
	public void validarDadosObrigatoriosAjuda(DadosIniciaisAjudaTO ajuda)
			throws ValidationException, WSException {
		// The mandatory-field check runs first, before Long.valueOf parses idModulo; a non-numeric
		// id would throw NumberFormatException there. idModuloAmbiente is then set before the
		// order and duplicate checks, which receive the updated object.
		new AjudaValidacaoLogica().isValid(ajuda);
		ModuloAmbiente ma = WSTutorialRepository.buscarModuloAmbiente(
				Long.valueOf(ajuda.getIdModulo()), Long.valueOf("1"));
		ajuda.setIdModuloAmbiente(String.valueOf(ma.getPK()));
		validarAjudaOrdem(ajuda);
		validarAjuda(ajuda);
	}

	private void validarAjudaOrdem(DadosIniciaisAjudaTO ajuda) throws WSException, ValidationException {
		String validacao = WSTutorialRepository.validarAjudaOrdem(ajuda,
				getLocale());
		// A non-null result from the repository becomes the second message argument, after the
		// order number.
		if (validacao != null) {
			String message = AppMessages.get(
					"standard.tutorial.ordem.existente",
					new Object[] { Long.valueOf(ajuda.getOrdem()), validacao });
			EntityValidatorTemplate val = new EmptyEntityValidator(message);
			// Feeding null to a NotNullValidator on ordem makes isValid fail, so the message is
			// reported against that field.
			val.get("ordem").add(new NotNullValidator()).value(null);
			val.isValid(null);
		}
	}

	private void validarAjuda(DadosIniciaisAjudaTO ajuda)
			throws WSException, ValidationException {
		// When the repository returns true, every key field is flagged the same way, with the
		// message key rather than a resolved message.
		if (WSTutorialRepository.validarAjuda(ajuda)) {
			EntityValidatorTemplate val = new EmptyEntityValidator(
					"standard.tutorial.ajuda.existente");
			val.get("idAmbiente").add(new NotNullValidator()).value(null);
			val.get("idModulo").add(new NotNullValidator()).value(null);
			val.get("idFuncionalidade").add(new NotNullValidator())
					.value(null);
			val.get("idTela").add(new NotNullValidator()).value(null);
			val.get("idControle").add(new NotNullValidator()).value(null);
			val.get("ordem").add(new NotNullValidator()).value(null);
			val.isValid(null);
		}
	}

	/*
	 * COMBOBOXES
	 */

	@Override
	public void alterarAmbiente(long idAmbiente) throws WSException {
		// Each combo change passes 0 for the levels it does not supply. Changing the environment
		// sends only idAmbiente, and idModulo is added when the module changes.
		listener.atualizarAjudaComboToList(WSTutorialRepository
				.getDadosIniciaisAjudaComboTOList(idAmbiente, 0, 0, 0,
						getLocale()));
	}

	@Override
	public void alterarModulo(long idAmbiente, long idModulo)
			throws WSException {
		listener.atualizarAjudaComboToList(WSTutorialRepository
				.getDadosIniciaisAjudaComboTOList(idAmbiente, idModulo, 0, 0,
						getLocale()));
	}

	@Override
	public void alterarFuncionalidade(long idFuncionalidade)
			throws WSException {
		// Functionality and screen changes pass only their own id, with environment and module as
		// 0.
		listener.atualizarAjudaComboToList(WSTutorialRepository
				.getDadosIniciaisAjudaComboTOList(0, 0, idFuncionalidade, 0,
						getLocale()));
	}

	@Override
	public void alterarTela(long idTela) throws WSException {
		listener.atualizarAjudaComboToList(WSTutorialRepository
				.getDadosIniciaisAjudaComboTOList(0, 0, 0, idTela, getLocale()));
	}

}
