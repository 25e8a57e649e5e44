/*
 * Checks whether a Parceiro may start an agricultural project. An inactive partner is always
 * rejected. A partner linked to any type with sigla "PRO" is rejected unless a configuration
 * parameter read through IGetParam allows it. A warning is logged on rejection and an info line
 * when the prospect is allowed.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.vo;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.List;

public class ClienteNaoProspectParaAgricolaValidation implements FieldValidator
{
	public void isValid( Object value ) throws FieldValidationException
	{
		// The value must be a Parceiro, or the cast throws ClassCastException. An idnAtivo of 0
		// rejects the partner before any type is examined.
		Parceiro parceiro = (Parceiro)value;
		if( parceiro.getIdnAtivo() == 0 )
		{
			throw new FieldValidationException( "atendimento.menu.clienteinativo.assistencia", value );
		}
		
		List<ParceiroTipoParceiro> parceiroTipoParceiroList = parceiro.getParceiroTipoParceiroList();
		boolean prospect = false;
		// The loop stops at the first type whose sigla is PRO. An empty list leaves prospect
		// false, and the method returns without error.
		for (ParceiroTipoParceiro ptp : parceiroTipoParceiroList )
		{
			TipoParceiro tipoParceiro = ptp.getTipoParceiro();
			if( tipoParceiro.getSglTipoParceiro().equals( "PRO" ) )
			{
				prospect = true;
				break;
			}
		}
		
		if( prospect )
		{		
			// This starts false and is passed to getBoolean as the default value. A WSException
			// leaves it false, which keeps prospects blocked.
			Boolean idnPermiteProjetoAgricolaProspect = false;
			String chaveIdnPermite = ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPROJETOAGRICOLA;
			try 
			{
				IGetParam getParam = ServiceManager.get(IGetParam.class );
				idnPermiteProjetoAgricolaProspect = getParam.getBoolean( chaveIdnPermite, idnPermiteProjetoAgricolaProspect );
			}
			catch (WSException e) 
			{
				// Deu erro ao recuperar o valor do parametro do BD ou em arquivo de configuracao, 
				// assume o valor padrao
				e.printStackTrace();
			}
			
			if( !idnPermiteProjetoAgricolaProspect )
			{
				Log.getLogger( getClass() ).warn( "O parceiro de idParceiro = " + parceiro.getPK() + " deve estar atrelado a um TipoParceiro com sglTipoParceiro != PRO" );
				throw new FieldValidationException( "standard.pedido.msg.agricola.cliente.prospect.iniciar", value );
			}
			else
			{
				Log.getLogger( getClass() ).info( String.format( "Permitindo realizar projeto agrícola para o parceiro de idParceiro = %s que esta atrelado a um TipoParceiro com sglTipoParceiro == %s pois o parâmetro %s está com valor 1.",
						parceiro.getPK(), "PRO", chaveIdnPermite ));
			}
		}
	}
}
