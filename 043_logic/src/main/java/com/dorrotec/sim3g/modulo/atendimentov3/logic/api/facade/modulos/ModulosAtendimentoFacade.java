/*
 * Reads and writes two text parameters that record which modules are enabled in the attendance
 * screens: one for promoters and one general. Each save updates the Parametro stored under its
 * fixed key. When no parameter exists yet, it creates one with descriptive metadata and the single
 * TipoDado whose sigla is TXT. Each getter reads the same key as its save method and falls back to
 * a fixed default list when the parameter is missing, so a read before any save still returns a
 * value.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.modulos;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.ITipoDadoDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IModulosAtendimentoFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.List;

public class ModulosAtendimentoFacade  implements IModulosAtendimentoFacade{

	/**
	 * Stores valor exactly as given, with no format check; the key must match the one in
	 * getModulosPromotor for the value to be read back.
	 */
	public void savePromotor(String valor) throws DAOException, ValidationException{
		IParametroDAO dao = (IParametroDAO) DAOFactory.getDao(Parametro.class);
		Parametro parametro = dao.buscaPorChave("sim3gm.promotor.modulosatendimento");

		if(parametro != null){
			parametro.setValor(valor);
			dao.persist(parametro);
		}else{
			Parametro p = new Parametro();
			p.setChave("sim3gm.promotor.modulosatendimento");
			p.setDescricao("Configura quais módulos deverão estar habilitados no atendimento android/web do promotores.");
			p.setObservacao("Valores possiveis: Array com os elementos 1,2,3,4,5,6,7");
			// Minimum and maximum are only stored as metadata; nothing here checks valor against
			// them.
			p.setValorMinimo("1");
			p.setValorMaximo("127");
			p.setValor(valor);
			p.setIdnAtivo((byte)1);
			p.setPrecisao(BigDecimal.ZERO);
			p.setIdnEspecializa((byte)0);
			p.setIdnPermiteAlteracao((byte) 1);
			List<TipoDado> tipoDadoList = ((ITipoDadoDAO) DAOFactory.getDao(TipoDado.class)).findBySgl("TXT");
			// Creation needs exactly one TXT data type; a null list, an empty one or several
			// matches abort with a DAOException before anything is persisted.
			if(tipoDadoList == null || tipoDadoList.size() != 1){
				throw new DAOException(AppMessages.get("exception.dao", new String[]{"TipoDado('TXT')"}));
			}
			p.setTipoDado(tipoDadoList.get(0));
			dao.persist(p);
		}
	}

	public String getModulosPromotor() throws WSException{
		IParametroDAO dao = (IParametroDAO) DAOFactory.getDao(Parametro.class);
		Parametro parametro = dao.buscaPorChave("sim3gm.promotor.modulosatendimento");
		// When the parameter is unset the default lists modules 1 to 7, the same set that a new
		// parameter's observacao names.
		return parametro != null ? parametro.getValor() : "1,2,3,4,5,6,7";
	}

	/**
	 * Same flow as savePromotor, but under the general key; the observacao of a new parameter here
	 * lists 0 to 6.
	 */
	public void saveAtendimento(String valor) throws DAOException, ValidationException{
		IParametroDAO dao = (IParametroDAO) DAOFactory.getDao(Parametro.class);
		Parametro parametro = dao.buscaPorChave("sim3gm.modulosatendimento");

		if(parametro != null){
			parametro.setValor(valor);
			dao.persist(parametro);
		}else{
			Parametro p = new Parametro();
			p.setChave("sim3gm.modulosatendimento");
			p.setDescricao("Configura quais módulos deverão estar habilitados no atendimento android.");
			p.setObservacao("Valores possiveis: Array com os elementos 0,1,2,3,4,5,6");
			p.setValorMinimo("1");
			p.setValorMaximo("127");
			p.setValor(valor);
			p.setIdnAtivo((byte)1);
			p.setPrecisao(BigDecimal.ZERO);
			p.setIdnEspecializa((byte)0);
			p.setIdnPermiteAlteracao((byte) 1);
			List<TipoDado> tipoDadoList = ((ITipoDadoDAO) DAOFactory.getDao(TipoDado.class)).findBySgl("TXT");
			if(tipoDadoList == null || tipoDadoList.size() != 1){
				throw new DAOException(AppMessages.get("exception.dao", new String[]{"TipoDado('TXT')"}));
			}
			p.setTipoDado(tipoDadoList.get(0));
			dao.persist(p);
		}
	}

	public String getModulosAtendimento() throws WSException{
		IParametroDAO dao = (IParametroDAO) DAOFactory.getDao(Parametro.class);
		Parametro parametro = dao.buscaPorChave("sim3gm.modulosatendimento");
		// When the parameter is unset the default is modules 1 to 6.
		return parametro != null ? parametro.getValor() : "1,2,3,4,5,6";
	}
}
