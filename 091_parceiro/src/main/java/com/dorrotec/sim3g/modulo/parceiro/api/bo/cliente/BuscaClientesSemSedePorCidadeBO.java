/*
 * Command that counts, per city, the locations that have no headquarters point, within a latitude
 * and longitude box. A city query bounded by MINLAT, MINLNG, MAXLAT and MAXLNG is nested into a
 * location query that keeps only locations without a sede point. The location query can also be
 * limited by period. The per-city counts are stored under LOCAISSEMSEDELIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ICidadeConsulta;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.math.BigDecimal;
import java.util.Date;

public class BuscaClientesSemSedePorCidadeBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		IDAO daoCidade = DAOFactory.getDao(Cidade.class);
		ICidadeConsulta consultaCidade = (ICidadeConsulta) daoCidade.criaConsulta();

		// The four bounds are read with get, unlike the optional dates below read with getUnsafe;
		// they feed the area filter together.
		BigDecimal minlat = (BigDecimal) contexto.get("MINLAT");
		BigDecimal minlng = (BigDecimal) contexto.get("MINLNG");
		BigDecimal maxlat = (BigDecimal) contexto.get("MAXLAT");
		BigDecimal maxlng = (BigDecimal) contexto.get("MAXLNG");

		consultaCidade.area(minlat, minlng, maxlat, maxlng);

		IDAO daoLocal = DAOFactory.getDao(Local.class);
		ILocalConsulta consultaLocal = (ILocalConsulta) daoLocal.criaConsulta();

		consultaLocal.semPontoSede();
		consultaLocal.inCidade(consultaCidade);

		Date datade = (Date) contexto.getUnsafe("DATADE");
		Date dataate = (Date) contexto.getUnsafe("DATAATE");

		// Either date alone applies the period; the other bound stays null.
		if (dataate != null || datade != null) consultaLocal.periodo(datade, dataate);

		contexto.set("LOCAISSEMSEDELIST", consultaLocal.getQuantidadePorCidade());
	}
}
