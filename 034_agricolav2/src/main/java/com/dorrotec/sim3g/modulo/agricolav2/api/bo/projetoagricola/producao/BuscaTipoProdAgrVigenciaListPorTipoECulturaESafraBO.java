/*
 * Chooses the validity entry of a production type that best fits a given culture and harvest.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.Iterator;
import java.util.List;

public class BuscaTipoProdAgrVigenciaListPorTipoECulturaESafraBO implements ICommand {

	@Override
	public void execute( final Context ctx ) throws Exception {

	}

	@SuppressWarnings({ "rawtypes" })
	public static TipoProdAgrVigencia busca( final TipoProducaoAgricola tpa, final Cultura cultura, final Safra safra ) throws DAOException {
		TipoProdAgrVigencia retorno = null;
		final List tipoProdAgrVigenciaList = tpa.getTipoProdAgrVigenciaList();
		for( final Iterator it = tipoProdAgrVigenciaList.iterator(); it.hasNext(); ) {
			final TipoProdAgrVigencia vigencia = (TipoProdAgrVigencia) it.next();
			if( vigencia.getSafra() == null ) {
				if( ( retorno == null || retorno.getCultura() == null ) && vigencia.getCultura() != null ) {
					if( cultura != null ) {
						if( vigencia.getCultura().getPK() == cultura.getPK() ) {
							retorno = vigencia;
						} else {
							continue;
						}
					} else {
						continue;
					}
				}
				if( retorno == null ) {
					retorno = vigencia;
				}
			} else {
				if( safra != null && vigencia.getSafra().getPK() == safra.getPK() ) {
					if( vigencia.getCultura() != null ) {
						if( cultura != null ) {
							if( vigencia.getCultura().getPK() == cultura.getPK() ) {
								return vigencia;
							} else {
								continue;
							}
						} else {
							continue;
						}
					} else {
						continue;
					}
				} else {
					continue;
				}
			}
		}
		return retorno;
	}

}
