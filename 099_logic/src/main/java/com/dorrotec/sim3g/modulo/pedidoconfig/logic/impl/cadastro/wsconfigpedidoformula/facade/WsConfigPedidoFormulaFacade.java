/*
 * Backs an editing grid for WsConfigPedidoFormula records. getList reads pages of them through the
 * DAO into a SlickGridComponent cache and reports counts and rows to a listener, and
 * getListVariaveis lists the variables a formula may use. Edits are saved either one record at a
 * time or in bulk. Single-record save first validates the formula text with exp4j against the
 * variable names EPedidoConfigFormula gives for the record's identificador, then updates the
 * stored entity inside one transaction. The grid cache is state shared by getList, add, cancelar
 * and save(Long[]), and add reads rows back from it by id, so they are expected to have been
 * loaded there by getList.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoformula.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoFormulaDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFormula;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.facade.IWsConfigPedidoFormulaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.listener.IWsConfigPedidoFormulaListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.listener.IWsConfigPedidoVariavelListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.to.FormulaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigFormula;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.tokenizer.UnknownFunctionOrVariableException;

public class WsConfigPedidoFormulaFacade implements IWsConfigPedidoFormulaFacade {

	/**
	 * Listener proxy for formula rows and counts; getEventDelegator hands this same object out
	 * cast to IEventDelegator, so the factory's result must implement both interfaces.
	 */
	private IWsConfigPedidoFormulaListener listener = EventDelegatorFactory
			.createEventDelegator(IWsConfigPedidoFormulaListener.class);
	/**
	 * Separate delegator used only by getListVariaveis, kept apart from the formula-row listener.
	 */
	private IWsConfigPedidoVariavelListener listenerVariaveis = EventDelegatorFactory
			.createEventDelegator(IWsConfigPedidoVariavelListener.class);
	/**
	 * Cache of the loaded FormulaTO rows, tied to the WsConfigPedidoFormula entity; filled by
	 * getList and read by add, cancelar and save(Long[]).
	 */
	private SlickGridComponent<FormulaTO> slickGridConfigPedidoFormula = new SlickGridComponent<FormulaTO>(
			WsConfigPedidoFormula.class, FormulaTO.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoFormulaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoFormulaListener>) listener;
	}

	@Override
	public FormulaTO getTO(Long id) throws DAOException {
		FormulaTO to = new FormulaTO();
		// A null or 0 id means a new record, so an empty TO is returned without touching the DAO.
		if (id != null && id != 0) {
			IWsConfigPedidoFormulaDAO dao = (IWsConfigPedidoFormulaDAO) DAOFactory.getDao(WsConfigPedidoFormula.class);
			WsConfigPedidoFormula campo = (WsConfigPedidoFormula) dao.findByPk(id);
			to = new FormulaTO(campo);
		}
		return to;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoVariavelListener> getEventDelegatorWsConfigVariaveis() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoVariavelListener>) listenerVariaveis;
	}

	@Override
	public void getListVariaveis(String identificador) {
		// The count is sent to the variable listener before the items.
		List<VariavelTO> variaveis = EPedidoConfigFormula.getVariaveis(identificador);
		listenerVariaveis.atualizaCount(variaveis.size());
		listenerVariaveis.atualizaItems(variaveis);
	}

	@Override
	public void save(FormulaTO to) throws Exception {
		// Validation runs before the transaction opens, so an invalid formula throws with nothing
		// yet begun to roll back.
		validarTO(to);

		try {
			DAOFactory.getFactory().beginTransaction();
			IWsConfigPedidoFormulaDAO dao = (IWsConfigPedidoFormulaDAO) DAOFactory.getDao(WsConfigPedidoFormula.class);
			WsConfigPedidoFormula ent = (WsConfigPedidoFormula) dao.findByPk(to.getId());
			// Only an existing record is updated, and only its formula, idnAtivo and descricao; an
			// id with no stored row commits a transaction that saved nothing.
			if (ent != null) {
				ent.setFormula(to.getFormula());
				ent.setIdnAtivo(to.getIdnAtivo());
				ent.setDescricao(to.getDescricao());
				dao.persist(ent);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			// Any failure, including one from persist, rolls back and is rethrown unchanged.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	private void validarTO(FormulaTO to) throws Exception {
		validaFormula(to);
	}

	private void validaFormula(FormulaTO to) throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		// Registers a not-empty check on the formula field; isValid then runs it before the parser
		// ever sees the text.
		val.get("formula").add(new NotEmptyStringValidator()).value(to.getFormula());
		val.isValid(null);

		try {
			// The allowed names come from the identificador's own variable list, so a formula may
			// only reference variables declared for that identificador.
			Set<String> variaveis = getVariaveis(to.getIdentificador());
			// exp4j's build throws UnknownFunctionOrVariableException for a name that is neither a
			// declared variable nor a known function; with variables {a, b}, "a + c" fails on
			// token c.
			Expression expression = new ExpressionBuilder(to.getFormula()).variables(variaveis).build();
			expression.validate();
		} catch (UnknownFunctionOrVariableException e) {
			ValidationError validator = new ValidationError(null, "formula",
					"standard.pedidoconfig.validacao.variavel.nao.existe", null, new Object[] { e.getToken() });
			throw new ValidationException(AppMessages.get("standard.pedidoconfig.validacao.variavel.nao.existe", e.getToken()),
					validator);
		} catch (Exception e) {
			ValidationError validator = new ValidationError(null, "formula", e.getMessage(), null, new Object[0]);
			throw new ValidationException(e.getMessage(), validator);
		}
	}

	/**
	 * Reduces the VariavelTO list to a set of identificadores, the form exp4j's variables() takes;
	 * repeated names collapse to one.
	 */
	private Set<String> getVariaveis(String identificador) throws DAOException {
		Set<String> retorno = new HashSet<String>();
		List<VariavelTO> result = EPedidoConfigFormula.getVariaveis(identificador);
		for (VariavelTO to : result) {
			retorno.add(to.getIdentificador());
		}
		return retorno;
	}

	@Override
	public void getList() throws Exception {
		// Default first page: offset 0, 25 rows, no search term and no idnAtivo filter.
		getList(null, null, 0, 25);
	}

	@Override
	public void getList(String termo, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		IWsConfigPedidoFormulaDAO dao = (IWsConfigPedidoFormulaDAO) DAOFactory.getDao(WsConfigPedidoFormula.class);
		SearchReturn sr = dao.getList(termo, idnAtivo, first, rowsPg, FormulaTO.class);
		// Rows are cached in the grid before the listener is told, so later add and save calls can
		// find them.
		slickGridConfigPedidoFormula.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());

	}

	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridDAO<WsConfigPedidoFormula, FormulaTO> dao = new SlickGridDAO<WsConfigPedidoFormula, FormulaTO>(
				WsConfigPedidoFormula.class, slickGridConfigPedidoFormula);
		// Bulk save goes through the generic SlickGridDAO over the cached rows for the given ids;
		// validaFormula is not called in this path.
		dao.save(ids);
		List<FormulaTO> listTO = dao.getSavedSuccessList();
		List<FormulaTO> removidos = dao.getDeletedSuccessList();

		// Errors are reported first, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGridConfigPedidoFormula.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		this.slickGridConfigPedidoFormula.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void add(FormulaTO to) throws WSException {
		// Only idnAtivo and descricao from the incoming TO are applied to the cached row; its
		// formula text stays as loaded.
		FormulaTO itemAtualizado = this.slickGridConfigPedidoFormula.getItem(to.getId());
		itemAtualizado.setIdnAtivo(to.getIdnAtivo());
		itemAtualizado.setDescricao(to.getDescricao());
		this.slickGridConfigPedidoFormula.addItem(itemAtualizado);
		listener.atualizaItem(itemAtualizado);
	}
}
