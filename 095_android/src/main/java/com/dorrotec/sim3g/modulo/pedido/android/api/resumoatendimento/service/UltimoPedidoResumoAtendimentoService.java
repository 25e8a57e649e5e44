/*
 * Deprecated summary entry for a client's last order at a location. getInformacao asks
 * IPedidoService for the latest order by IDCLIENTE and IDLOCAL and returns at most one
 * Informativo, keyed by the order id. executar takes that key back, reloads the order and opens
 * the activity named by a class-name string, passing its IDPEDIDO. No state is kept between the
 * two calls; every failure goes to AndroidExceptionHandler and, in getInformacao, yields an empty
 * list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.resumoatendimento.service;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.Informativo;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.IPedidoService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class UltimoPedidoResumoAtendimentoService implements IMenuResumoAtendimentoService 
{
	@Override
	public void executar(Activity activity) {
		// Only the overload that receives the Informativo is usable; this one always throws.
		throw new RuntimeException("Metodo executar da classe "+getClass().getName()+" nao deve ser utilizado");
	}
	
	@Override
	public void executar(Activity activity, Informativo informativo) {
		try {
			if (informativo.getChave() != null) {
				AtendimentoActivity atendimentoActivity = (AtendimentoActivity)activity;
				IPedidoService pedidoService = ServiceManager.get(IPedidoService.class);
				// If getPedido returns null, the next lines throw a NullPointerException, which
				// ends in the catch below.
				PedidoResumoTO pedidoResumoTO = pedidoService.getPedido(informativo.getChave());
				HashMap<String,Long> hashMap = new HashMap<String, Long>();
				hashMap.put("IDPEDIDO", pedidoResumoTO.getIdPedido());
				// The target is resolved at run time from the class-name string, and it receives
				// only IDPEDIDO as a Long.
				atendimentoActivity.iniciarActivity("com.dorrotec.sim3g.cliente.frimesa.pedido.android.api.FrimesaPedidoActivity",hashMap);
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			Log.getLogger(getClass()).error("Erro em UltimoPedidoResumoAtendimentoService ao iniciar activity de Pedido do Cliente.\n", e);
		} 
	}

	@Override
	public String getLabel() {
		return AppMessages.get("pedido.resumoatendimento.ultimopedido.extenso");
	}

	@Override
	public int getImage() {
		return R2.drawable.atendimento_resumo_money_dollar;
	}

	@Override
	public int getOrdem() {
		return 3;
	}

	@Override
	public String getTitulo() {
		return getLabel();
	}

	@Override
	public List<Informativo> getInformacao(HashMap parametros) 
	{
		List<Informativo> retorno = new ArrayList<Informativo>();
		try 
		{
			// Both ids are unboxed from the raw map; a missing or null key throws, and the method
			// returns the empty list.
			long idLocal   = (Long)parametros.get("IDLOCAL");
			long idCliente = (Long)parametros.get("IDCLIENTE");
			IPedidoService pedidoService = ServiceManager.get(IPedidoService.class);
			
			PedidoResumoTO _ultimoPedido = pedidoService.getUltimoPedido(idCliente,idLocal);
			// An order without a date is skipped as well, since the entry text starts with the
			// date.
			if ((_ultimoPedido != null) && (_ultimoPedido.getData() != null))
			{
				String _data	= DateUtil.dateToString(_ultimoPedido.getData());
				String _valor	= DecimalUtils.formatar(_ultimoPedido.getValorTotal(),1,true);
				// Text is date then value in parentheses with inner spaces, built as _data + " ( "
				// + _valor + " )"; the order id string is the key that executar reads back.
				Informativo _informativo = new Informativo(String.valueOf(_ultimoPedido.getIdPedido()), _data+" ( " +_valor+" )", getTitulo(), getImage());
				retorno.add(_informativo);
			}
		} 
		catch (Exception e) 
		{
			AndroidExceptionHandler.handle(e);
		}
		return retorno;
	}

	@Override
	public boolean seta() {
		return false;
	}

	public boolean isAlinharInformacaoEsquerda() {
		return false;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}
	

}
