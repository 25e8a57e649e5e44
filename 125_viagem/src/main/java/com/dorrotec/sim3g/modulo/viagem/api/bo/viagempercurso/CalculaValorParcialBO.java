/*
 * Prices a percurso from a km rate table chosen by its travel type, its paving type and the trip's
 * departure date. execute sets the value to zero when data is missing. Otherwise it loads the two
 * DAOs into fields and calls calculaComKm. That method sums the km the trip's user already ran in
 * the current period on earlier percursos of the same types, then charges the new km band by band,
 * starting where that earlier total ends.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.DataInicioConsultaViagemBO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Calcula O VALOR do Percurso baseado em Tipo de viagem, Tipo de Pavimentacao e quantidade de km.
 * @param VIAGEMPERCURSO
 * @return VIAGEMPERCURSO
 */
public class CalculaValorParcialBO implements ICommand {

	
	/**
	 * Both fields are set by execute on each run before calculaComKm reads them, and all calls on
	 * this instance share them.
	 */
	private IViagemPercursoDAO percDao;
	private ITabelaKmDAO tkmDao;

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		ViagemPercurso vgmPercurso = (ViagemPercurso)contexto.get("VIAGEMPERCURSO");
		// A missing travel or paving type, a type with PK 0, or a KmFinal of 0 gives a value of 0
		// and skips the rate lookup entirely.
		if (vgmPercurso.getTipoPavimentacao() == null || vgmPercurso.getTipoViagem() == null || vgmPercurso.getTipoPavimentacao().getPK() == 0 || vgmPercurso.getTipoViagem().getPK() == 0 || vgmPercurso.getKmFinal() == 0) {
			vgmPercurso.setValor(BigDecimal.valueOf(0));
			contexto.set("VIAGEMPERCURSO", vgmPercurso);
			return;
		}
		
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		IDAOFactoryService fcty = DAOFactory.getFactory();
		tkmDao = (ITabelaKmDAO)(fcty.getDaoByEntity(TabelaKm.class));
		percDao = (IViagemPercursoDAO)(fcty.getDaoByEntity(ViagemPercurso.class));
		Date datasaida = viagem.getDataSaida();
		Usuario usuario = viagem.getUsuarioProfissional();
		calculaComKm(vgmPercurso,datasaida,usuario);
		contexto.set("VIAGEMPERCURSO", vgmPercurso);
	}
	
	private void calculaSemKm(ViagemPercurso vgmPercurso, Date datasaida) throws DAOException {
		List tkms = tkmDao.buscaPorData(vgmPercurso.getTipoViagem(), vgmPercurso.getTipoPavimentacao(), datasaida);
		if (tkms.size() == 0) {
			vgmPercurso.setValor(BigDecimal.valueOf(0));
		} else {
			long kmPerc = vgmPercurso.getKmFinal() - vgmPercurso.getKmInicial();
			TabelaKm tkm  =(TabelaKm)tkms.get(0);
			BigDecimal custo = tkm.getValorKm().multiply(BigDecimal.valueOf(kmPerc));
			vgmPercurso.setValor(custo);
		}		
	}
	
	private void calculaComKm(ViagemPercurso vgmPercurso, Date datasaida, Usuario usuario) throws DAOException {
		List tkms = tkmDao.buscaPorData(vgmPercurso.getTipoViagem(), vgmPercurso.getTipoPavimentacao(), datasaida);
		// When no rate rows exist for the two types and the date, the value is 0.
		if (tkms.size() == 0) {
			vgmPercurso.setValor(BigDecimal.valueOf(0));
		} else {
			// ### Ordena por FaixaKmInicial
			Collections.sort(tkms, new Comparator() {
				public int compare(Object o1, Object o2) {
					TabelaKm t1 = (TabelaKm)o1;
					TabelaKm t2 = (TabelaKm)o2;
					return (int)(t1.getFaixaKmInicial() - t2.getFaixaKmInicial());
				}
			});				
			// The period ends one month after its start minus a day, so a start on the first day
			// of a month gives that month's last day.
			Date inicio = new DataInicioConsultaViagemBO().getDataInicioPeriodo();
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime((Date)inicio.clone());
			calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
			calendar.add(Calendar.DATE, -1);
			
			List reembolsos = percDao.buscaPorPeriodo(usuario, inicio, calendar.getTime());
			long percurso = 0;
			Iterator iterator = reembolsos.iterator();
			while (iterator.hasNext()) {
				ViagemPercurso v = (ViagemPercurso)iterator.next();
				// Only other percursos whose TipoViagem and TipoPavimentacao are the very same
				// objects as this one's and whose Sequencia is lower are counted. Their stored
				// KmPercurso values add up to the km already used in the period.
				if (v.getPK() != vgmPercurso.getPK() && v.getTipoViagem() == vgmPercurso.getTipoViagem() && v.getTipoPavimentacao() == vgmPercurso.getTipoPavimentacao() && v.getSequencia() < vgmPercurso.getSequencia()) {
					percurso += v.getKmPercurso();
				}
			}
			
			// The km to charge come from KmFinal minus KmInicial, not from the stored KmPercurso.
			long kmPerc = vgmPercurso.getKmFinal() - vgmPercurso.getKmInicial();
			BigDecimal custo = BigDecimal.valueOf(0);
			iterator = tkms.iterator();
			// Walks the bands in ascending FaixaKmInicial order. A band is skipped when it ends
			// at or below the km already used. Example with bands 1-100 at 0.50
			// and 101-500 at 0.40, nothing used before and 150 km: 100 km at 0.50 plus 50 km at
			// 0.40 gives 70.00.
			while (iterator.hasNext()) {
				TabelaKm tkm  =(TabelaKm)iterator.next();
				
				long fxKmFinal = tkm.getFaixaKmFinal();
				if(fxKmFinal <= percurso){
					continue;
				}
				long descontado = 0;
				// When the new km would pass the end of the band, only the part up to that end is
				// charged here and the rest carries on. With 80 km used, 50 new and a band ending
				// at 100, 20 km fall in this band and 30 go to the next. Once nothing is left,
				// later bands add zero.
				if (percurso + kmPerc > fxKmFinal) {
					descontado = (fxKmFinal - percurso);
				} else {
					descontado = kmPerc;					
				}
				
				kmPerc = kmPerc - descontado;
				percurso = percurso + descontado;
				custo = custo.add(tkm.getValorKm().multiply(BigDecimal.valueOf(descontado)));
			}				
			 
			vgmPercurso.setValor(custo);
		}
		
	
	}



}
