package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroPorChaveBO;

import java.util.List;

/**
 * Descrição: Classe que busca os Titulos Pagos de uma lista de parceiros + uma lista de locais especificados.<br>
 */
public class BuscaFinanceiroTituloListPagoPorParceiroELocalListBO implements ICommand {
	
	
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {

		// The user and send flag go into a separate context, so the parameter lookups write their
		// results there rather than into the caller's.
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		
		Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
	
		// Any flag but -1, including a missing one, becomes 1.
		if (idnEnviaClient == null || idnEnviaClient.byteValue() != (byte)-1) {
			idnEnviaClient = new Byte((byte)1);
		}
		IFinanceiroTituloDAO dao = (IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);
		
		// busca quantidade de títulos pagos a ser exibida
		// esta quantia pode ser definida no parâmetro do sistema: QUANTIDADE_TITULOS_PAGOS
		Context ctx = new Context();
		ctx.set("USUARIO", usuario);
		ctx.set("IDNENVIACLIENT", idnEnviaClient);
		BuscaParametroPorChaveBO boParam = new BuscaParametroPorChaveBO("QUANTIDADE_TITULOS_PAGOS");
		boParam.execute(ctx);
		Parametro prmQtdHistoricoTitulos = (Parametro)ctx.getUnsafe("QUANTIDADE_TITULOS_PAGOS");
		Byte qtdHistoricoTitulos;
		// A missing or empty value falls back to 5; otherwise the text must parse as a byte, -128
		// to 127, or NumberFormatException is thrown.
		if ((prmQtdHistoricoTitulos == null) || (prmQtdHistoricoTitulos.getValor().equals(""))) {
			qtdHistoricoTitulos = new Byte("5");
		} else {
		        qtdHistoricoTitulos = new Byte(prmQtdHistoricoTitulos.getValor());
	        }
		
		// busca período de títulos pagos a ser exibido
		// esta período pode ser definido no parâmetro do sistema: PERIODO_HISTORICO_TITULOS_PAGOS
		BuscaParametroPorChaveBO boParam1 = new BuscaParametroPorChaveBO("PERIODO_HISTORICO_TITULOS_PAGOS");
		boParam1.execute(ctx);
		// Stays null when the parameter is missing or empty, and is passed to the DAO as unparsed
		// text.
		String periodoHistoricoTitulos = null;		
		Parametro prmPeriodoHistoricoTitulos = (Parametro)ctx.getUnsafe("PERIODO_HISTORICO_TITULOS_PAGOS"); 
		if ((prmPeriodoHistoricoTitulos != null) && (!prmPeriodoHistoricoTitulos.getValor().equals(""))) {
			periodoHistoricoTitulos = prmPeriodoHistoricoTitulos.getValor();
		}
		
		List parceiroList = (List)contexto.get(Parceiro.class.getName());
		List localList = (List)contexto.get(Local.class.getName());

		// Uses its own key "FINANCEIROTITULOPAGOLIST", so a "FINANCEIROTITULOLIST" set by another
		// command is not overwritten.
		contexto.set("FINANCEIROTITULOPAGOLIST", dao.buscaPagos(parceiroList, localList,qtdHistoricoTitulos.byteValue(),periodoHistoricoTitulos));
		
	}

}
