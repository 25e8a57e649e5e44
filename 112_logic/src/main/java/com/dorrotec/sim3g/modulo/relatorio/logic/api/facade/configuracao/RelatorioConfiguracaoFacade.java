/*
 * Reads and saves two report server settings stored as system parameters, a URL and a timeout.
 * getDadosIniciais reads them through the IGetParam service obtained in the constructor. gravar
 * writes each one through gravarParametro, which either updates an existing Parametro or creates
 * one typed by a TipoDado sigla.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.configuracao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.ITipoDadoDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.configuracao.IRelatorioConfiguracaoFacade;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioCadastroTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RelatorioConfiguracaoFacade implements IRelatorioConfiguracaoFacade {

	private final IGetParam getParams;

	public RelatorioConfiguracaoFacade() {
		getParams = ServiceManager.get(IGetParam.class);
		// The caches are cleared on every construction, before any read is made.
		getParams.clearCaches();
	}

	@Override
	public RelatorioCadastroTO getDadosIniciais() throws WSException {
		// null and 0 are the defaults passed for an unset URL and timeout.
		return new RelatorioCadastroTO(getParams.getString("sim3gm.relatorio.url", null), getParams.getInt("sim3gm.relatorio.timeout", 0));
	}

	public void gravar(String url, Integer timeout) throws Exception {
		// Only one trailing slash is stripped: "a/b/" is stored as "a/b" and "a//" as "a/".
		gravarParametro("sim3gm.relatorio.url", StringUtils.removeEnd(url, "/"), "TXT");
		gravarParametro("sim3gm.relatorio.timeout", timeout.toString(), "INT");
	}
	
	/**
	 * An existing key gets only a new value. A new key is created active and editable, limited to
	 * 1..999999 with zero precision. It throws before persisting unless the sigla matches exactly
	 * one TipoDado.
	 */
	private void gravarParametro(String chaveParametro, String valor, String sglTipoDado) throws Exception {
		IParametroDAO dao = (IParametroDAO) DAOFactory.getDao(Parametro.class);
		
		Parametro p = dao.buscaPorChave(chaveParametro);
		if (p != null) {
			p.setValor(valor);
		} else {
			p = new Parametro();
			p.setChave(chaveParametro);
			p.setIdnAtivo((byte) 1);
			p.setIdnEspecializa((byte) 0);
			p.setIdnPermiteAlteracao((byte) 1);
			ITipoDadoDAO tipoDadoDAO = (ITipoDadoDAO) DAOFactory.getDao(TipoDado.class);
			List<TipoDado> tipoDadoList = tipoDadoDAO.findBySgl(sglTipoDado);
			TipoDado tipoDado = null;
			if (tipoDadoList != null && tipoDadoList.size() == 1) {
				tipoDado = tipoDadoList.get(0);
			} else {
				throw new Exception("TipoDado nao encontrado: '" + sglTipoDado + "'");	
			}
			p.setTipoDado(tipoDado);
			p.setValor(valor);
			p.setValorMinimo("1");
			p.setValorMaximo("999999");
			p.setPrecisao(BigDecimal.ZERO);
		}
		dao.persist(p);
	}
}
