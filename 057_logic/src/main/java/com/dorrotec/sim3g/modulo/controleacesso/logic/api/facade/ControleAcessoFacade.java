/*
 * Stores the access-control on/off setting under the parameter key
 * sim3g.configuracao.controleacesso.idnhabilitacao. gravar updates the existing parameter or
 * builds a new one with integer data type, persists it, then hands it to the IGetParam service
 * under the same key. Every failure, including a missing integer type, reaches the caller wrapped
 * in WSException. The listener delegator is created in the constructor and exposed through
 * getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.ITipoDadoDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.modulo.controleacesso.api.facade.IControleAcessoFacade;
import com.dorrotec.sim3g.modulo.controleacesso.api.facade.IControleAcessoFacadeListener;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ControleAcessoFacade implements IControleAcessoFacade {

	private IControleAcessoFacadeListener listener;
	
	private final String PARAM_DESCRICAO = "Define se o controle de acesso será habilitado para o uso";
	
	public ControleAcessoFacade() {
		// The listener is a delegator built by EventDelegatorFactory, which is why
		// getEventDelegator can cast it back to IEventDelegator.
		this.listener = EventDelegatorFactory
				.createEventDelegator(IControleAcessoFacadeListener.class);
	}
	
	public EventDelegatorFactory.IEventDelegator<IControleAcessoFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IControleAcessoFacadeListener>) this.listener;
	}
	
	@Override
	public void gravar(String valor) throws WSException {
		try {
			Parametro p = gravaParametro(valor);
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			// Runs only after persist succeeded, so the service receives the same object that was
			// written.
			getParam.atualizarParametro("sim3g.configuracao.controleacesso.idnhabilitacao", p);
		} catch(Exception e) {
			throw new WSException(e);
		}
	}
	
	private Parametro gravaParametro(String valor) throws DAOException, Exception, ValidationException {
		IParametroDAO dao = (IParametroDAO)DAOFactory.getDao(Parametro.class);
		// An existing parameter keeps all its other attributes; only its value is replaced.
		Parametro p = dao.buscaPorChave("sim3g.configuracao.controleacesso.idnhabilitacao");
		if (p != null) {
			p.setValor(valor);
		} else {
			p = addParametro(valor);
		}
		dao.persist(p);
		return p;
	}
	
	/**
	 * Builds the required attributes: active flag 1, specialisation and change-allowed flags 0,
	 * precision zero, integer data type and a freshly generated primary key.
	 */
	private Parametro addParametro(String valor) throws Exception {
		Parametro p = new Parametro();
		// Atributos Obrigatórios do Parâmetro
		p.setChave("sim3g.configuracao.controleacesso.idnhabilitacao");
		p.setValor(valor);
		p.setIdnAtivo(Byte.valueOf((byte)1));
		p.setTipoDado(buscarTipoDadoInteiro());
		p.setDescricao(PARAM_DESCRICAO);
		p.setIdnEspecializa(Byte.valueOf((byte)0));
		p.setIdnPermiteAlteracao(Byte.valueOf((byte)0));
		p.setPrecisao(DecimalUtils.zero());
		// Novo ID
		p.setPK(ModelUtil.generateId(Parametro.class));
		return p;
	}
	
	private TipoDado buscarTipoDadoInteiro() throws Exception {
		// The integer type is found by its abbreviation INT; when none exists a WSException names
		// the missing record, and with several matches the first is used.
		List<TipoDado> tipoDadoList = ((ITipoDadoDAO)DAOFactory.getDao(TipoDado.class)).findBySgl("INT");
		if ((tipoDadoList == null) || (tipoDadoList.size() == 0)) {
			throw new WSException("Não existe registro na tabela TipoDado com sglTipoDado = INT");
		}
		return (tipoDadoList != null) && (tipoDadoList.size() > 0) ? tipoDadoList.get(0) : null;
	}

}
