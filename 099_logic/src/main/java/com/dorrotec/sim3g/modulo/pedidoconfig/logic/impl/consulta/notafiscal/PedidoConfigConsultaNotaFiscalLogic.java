/*
 * Builds the field configuration for a nota fiscal query screen for one platform and one context.
 * The single method first picks constants of EPedidoConfigConsultaNotaFiscal by context and by
 * name prefix, ANDROID or WEB. It hands that list and the context to
 * BuscarWsConfigConsultaNotaFiscal and receives a map keyed by string. It then copies nineteen
 * entries from that map into a new transfer object, choosing the key set by platform and by
 * whether the context is NOTA_FISCAL_LISTAGEM. No state is kept between calls, since each call
 * creates its own lookup helper and result.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.notafiscal;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaNotaFiscal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigContextoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarWsConfigConsultaNotaFiscal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Has no fields, so nothing carries over from one call to the next and one instance can serve
 * repeated calls.
 */
public class PedidoConfigConsultaNotaFiscalLogic implements IPedidoConfigConsultaNotaFiscalLogic {

	/**
	 * Returns a transfer object whose nineteen fields each hold the PedidoConfigConsultaTO found
	 * under one fixed constant name. The android flag and contexto pick which of four name groups
	 * is read: ANDROID or WEB, crossed with LISTAGEM or CABECALHO.
	 */
	@Override
	public PedidoConfigConsultaNotaFiscalTO getConfiguracaoConsultaTO(boolean android, EPedidoConfigContextoCampo contexto) {
		
		PedidoConfigConsultaNotaFiscalTO to = new PedidoConfigConsultaNotaFiscalTO();

		// values() yields the constants in declaration order, so the list passed to the lookup
		// keeps that order among the constants that pass the filter.
		EPedidoConfigConsultaNotaFiscal[] values = EPedidoConfigConsultaNotaFiscal.values();
		
		List<EPedidoConfigConsultaNotaFiscal> asList = new ArrayList<EPedidoConfigConsultaNotaFiscal>();
		
		// A constant is kept only when its context equals the requested one and its name carries
		// the platform prefix. For example, with android true, a constant whose name begins with
		// WEB is skipped even if its context matches. A null contexto matches nothing because
		// equals(null) is false, which leaves the list empty.
		for (EPedidoConfigConsultaNotaFiscal config : values) {
			if(android){
				if(config.getContexto().equals(contexto) && config.name().startsWith("ANDROID")){
					asList.add(config);
				}
			}else{
				if(config.getContexto().equals(contexto) && config.name().startsWith("WEB")){
					asList.add(config);
				}
			}
		}
		
		// Every read below looks values up by a constant's name(), so any entry stored under
		// another key is never copied into the result.
		Map<String, PedidoConfigConsultaTO> map = new BuscarWsConfigConsultaNotaFiscal().buscarPedidoConfigConsultaNotaFiscalTOList( asList, contexto );
		
		if(android){
			// Any context other than NOTA_FISCAL_LISTAGEM, null included, falls to the CABECALHO
			// names, even though the filter above used the given contexto as is.
			if(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM.equals(contexto)){
				// Map.get gives null for a name the map lacks, so a field whose constant was
				// filtered out or not returned is set to null. The names read here are fixed and
				// do not depend on which constants entered the list.
				to.setNumeroNotaFiscal( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_NUMERONOTAFISCAL.name()) );
				to.setCliente( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_CLIENTE.name()) );
				to.setLocal( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_LOCAL.name()) );
				to.setTipoNotaFiscal( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_TIPONOTAFISCAL.name()) );
				to.setDataEmissao( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_DATA_EMISSAO.name()) );
				to.setValorTotal( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_VALORTOTAL.name()) );
				to.setQuantidadeProdutos( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_QUANTIDADEPRODUTOS.name()) );
				to.setQuantidadeItens( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_QUANTIDADEITENS.name()) );
				to.setCentroCusto( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDCENTROCUSTO.name()) );
				to.setCondicaoPagamento( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDCONDICAOPAGAMENTO.name()) );
				to.setLocalFilialFaturamento( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDLOCALFILIALFATURAMENTO.name()) );
				to.setLocalFilialRetirada( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDLOCALFILIALRETIRADA.name()) );
				to.setLocalFilialVenda( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDLOCALFILIALVENDA.name()) );
				to.setCancelada( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDCANCELADA.name()) );
				to.setParceiroTransportadora( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDPARCEIROTRANSPORTADORA.name()) );
				to.setSegmento( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDSEGMENTO.name()) );
				to.setUsuario( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDUSUARIO.name()) );
				to.setComplemento( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_COMPLEMENTO.name()) );
				to.setQuantidadePendente( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_QUANTIDADEPENDENTE.name()) );
			}else{
				// Same nineteen setters as the listing branch, reading the ANDROID_CABECALHO names
				// instead. A field added to the transfer object has to be set in all four
				// branches, or it stays unset for that platform and context.
				to.setNumeroNotaFiscal( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_NUMERONOTAFISCAL.name()) );
				to.setCliente( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_CLIENTE.name()) );
				to.setLocal( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_LOCAL.name()) );
				to.setTipoNotaFiscal( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_TIPONOTAFISCAL.name()) );
				to.setDataEmissao( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_DATA_EMISSAO.name()) );
				to.setValorTotal( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_VALORTOTAL.name()) );
				to.setQuantidadeProdutos( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_QUANTIDADEPRODUTOS.name()) );
				to.setQuantidadeItens( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_QUANTIDADEITENS.name()) );
				to.setCentroCusto( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDCENTROCUSTO.name()) );
				to.setCondicaoPagamento( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDCONDICAOPAGAMENTO.name()) );
				to.setLocalFilialFaturamento( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDLOCALFILIALFATURAMENTO.name()) );
				to.setLocalFilialRetirada( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDLOCALFILIALRETIRADA.name()) );
				to.setLocalFilialVenda( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDLOCALFILIALVENDA.name()) );
				to.setCancelada( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDCANCELADA.name()) );
				to.setParceiroTransportadora( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDPARCEIROTRANSPORTADORA.name()) );
				to.setSegmento( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDSEGMENTO.name()) );
				to.setUsuario( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDUSUARIO.name()) );
				to.setComplemento( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_COMPLEMENTO.name()) );
				to.setQuantidadePendente( map.get(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_QUANTIDADEPENDENTE.name()) );
			}
		}else{
			// The web side mirrors the Android side: NOTA_FISCAL_LISTAGEM reads WEB_LISTAGEM
			// names, and every other context reads WEB_CABECALHO names.
			if(EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM.equals(contexto)){
				// For example, the numeroNotaFiscal field receives the map value under the
				// WEB_LISTAGEM_NUMERONOTAFISCAL name, or null when that name is absent from the
				// map.
				to.setNumeroNotaFiscal( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_NUMERONOTAFISCAL.name()) );
				to.setCliente( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_CLIENTE.name()) );
				to.setLocal( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_LOCAL.name()) );
				to.setTipoNotaFiscal( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_TIPONOTAFISCAL.name()) );
				to.setDataEmissao( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_DATA_EMISSAO.name()) );
				to.setValorTotal( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_VALORTOTAL.name()) );
				to.setQuantidadeProdutos( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_QUANTIDADEPRODUTOS.name()) );
				to.setQuantidadeItens( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_QUANTIDADEITENS.name()) );
				to.setCentroCusto( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDCENTROCUSTO.name()) );
				to.setCondicaoPagamento( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDCONDICAOPAGAMENTO.name()) );
				to.setLocalFilialFaturamento( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDLOCALFILIALFATURAMENTO.name()) );
				to.setLocalFilialRetirada( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDLOCALFILIALRETIRADA.name()) );
				to.setLocalFilialVenda( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDLOCALFILIALVENDA.name()) );
				to.setCancelada( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDCANCELADA.name()) );
				to.setParceiroTransportadora( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDPARCEIROTRANSPORTADORA.name()) );
				to.setSegmento( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDSEGMENTO.name()) );
				to.setUsuario( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_IDUSUARIO.name()) );
				to.setComplemento( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_COMPLEMENTO.name()) );
				to.setQuantidadePendente( map.get(EPedidoConfigConsultaNotaFiscal.WEB_LISTAGEM_QUANTIDADEPENDENTE.name()) );
			}else{
				// Reached for a web request whose contexto is anything but NOTA_FISCAL_LISTAGEM,
				// including null, in which case the filtered list was empty as well.
				to.setNumeroNotaFiscal( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_NUMERONOTAFISCAL.name()) );
				to.setCliente( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_CLIENTE.name()) );
				to.setLocal( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_LOCAL.name()) );
				to.setTipoNotaFiscal( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_TIPONOTAFISCAL.name()) );
				to.setDataEmissao( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_DATA_EMISSAO.name()) );
				to.setValorTotal( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_VALORTOTAL.name()) );
				to.setQuantidadeProdutos( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_QUANTIDADEPRODUTOS.name()) );
				to.setQuantidadeItens( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_QUANTIDADEITENS.name()) );
				to.setCentroCusto( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDCENTROCUSTO.name()) );
				to.setCondicaoPagamento( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDCONDICAOPAGAMENTO.name()) );
				to.setLocalFilialFaturamento( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDLOCALFILIALFATURAMENTO.name()) );
				to.setLocalFilialRetirada( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDLOCALFILIALRETIRADA.name()) );
				to.setLocalFilialVenda( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDLOCALFILIALVENDA.name()) );
				to.setCancelada( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDCANCELADA.name()) );
				to.setParceiroTransportadora( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDPARCEIROTRANSPORTADORA.name()) );
				to.setSegmento( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDSEGMENTO.name()) );
				to.setUsuario( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_IDUSUARIO.name()) );
				to.setComplemento( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_COMPLEMENTO.name()) );
				to.setQuantidadePendente( map.get(EPedidoConfigConsultaNotaFiscal.WEB_CABECALHO_QUANTIDADEPENDENTE.name()) );
			}
		}
		
		// The object is returned even when no name was found in the map, in which case every one
		// of the nineteen setters received null.
		return to;
		
	}

}
