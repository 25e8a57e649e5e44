/*
 * Stand-in for the ERP's (Protheus) tax calculation web service (POST getimposto), which the CDA
 * order reaches through retrofit (022_logic CdaWebserviceLogic, ICdaPedidoService) at the address of
 * the setting sim3g.protheus.pedido.imposto.webservice.url. It can't be had, so this loopback server
 * on 127.0.0.1 (a free port) holds the tax rates of each tax code and works out, for the order the
 * client sends (C5_CLIENTE, C5_LOJACLI, C5_FILIAL and its itens, each {"produto": {C6_PRODUTO,
 * C6_QTDVEN, C6_PRCVEN}}), each item's taxes and total (goods + IPI + ST) and the order's totals, in
 * the fields the client reads (itens[].produto.IT_*, cabecalho.NF_*). An order with no client, or
 * no items, is answered with an error body {"errorMessage": ...} and status 400.
 */
package com.dorrotec.stubs.imposto;

import com.dorrotec.stubs.Http;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServidorImpostoProtheus {

	/** The tax codes the service works out, in the item fields that carry each one. */
	public static final String IPI = "IPI";
	public static final String ICMS = "ICM";
	public static final String ST = "SOL";
	public static final String COFINS = "CF2";
	public static final String PIS = "PS2";

	private static final BigDecimal CEM = new BigDecimal("100");

	private final HttpServer servidor;
	private final Map<String, BigDecimal> aliquotas = new LinkedHashMap<String, BigDecimal>();

	public ServidorImpostoProtheus() throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		servidor.createContext("/getimposto", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				try {
					JSONObject pedido = new JSONObject(new String(Http.ler(troca.getRequestBody()), StandardCharsets.UTF_8));
					if (pedido.optString("C5_CLIENTE", "").isEmpty() || pedido.optJSONArray("itens") == null || pedido.getJSONArray("itens").length() == 0) {
						Http.responder(troca, 400, new JSONObject().put("errorMessage", "Pedido sem cliente ou sem itens").toString());
						return;
					}
					Http.responder(troca, 200, calcular(pedido).toString());
				} catch (JSONException e) {
					Http.responder(troca, 400, "{\"errorMessage\":\"JSON inválido\"}");
				}
			}
		});
		servidor.start();
	}

	/** The base address the client's setting points at, e.g. http://127.0.0.1:40123/. */
	public String getUrlBase() {
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
	}

	/** The rate (percent) of a tax code, applied to the goods' value of every item. */
	public void definirAliquota(String codigoImposto, BigDecimal percentual) {
		synchronized (aliquotas) {
			aliquotas.put(codigoImposto, percentual);
		}
	}

	public void parar() {
		servidor.stop(0);
	}

	private JSONObject calcular(JSONObject pedido) throws JSONException {
		JSONArray itensPedido = pedido.getJSONArray("itens");
		JSONArray itens = new JSONArray();
		BigDecimal mercadorias = BigDecimal.ZERO;
		BigDecimal total = BigDecimal.ZERO;
		Map<String, BigDecimal[]> impostosPedido = new LinkedHashMap<String, BigDecimal[]>();
		synchronized (aliquotas) {
			for (int i = 0; i < itensPedido.length(); i++) {
				JSONObject produto = itensPedido.getJSONObject(i).getJSONObject("produto");
				BigDecimal valor = decimal(produto, "C6_QTDVEN").multiply(decimal(produto, "C6_PRCVEN"));
				JSONObject item = new JSONObject();
				item.put("IT_PRODUTO", produto.optString("C6_PRODUTO"));
				BigDecimal ipi = imposto(IPI, valor, impostosPedido);
				BigDecimal st = imposto(ST, valor, impostosPedido);
				item.put("IT_ALIQIPI", aliquota(IPI)).put("IT_VALIPI", ipi);
				item.put("IT_ALIQSOL", aliquota(ST)).put("IT_VALSOL", st);
				item.put("IT_ALIQICM", aliquota(ICMS)).put("IT_VALICM", imposto(ICMS, valor, impostosPedido));
				item.put("IT_VALCF2", imposto(COFINS, valor, impostosPedido));
				item.put("IT_VALPS2", imposto(PIS, valor, impostosPedido));
				BigDecimal totalItem = valor.add(ipi).add(st);
				item.put("IT_TOTAL", totalItem);
				itens.put(new JSONObject().put("produto", item));
				mercadorias = mercadorias.add(valor);
				total = total.add(totalItem);
			}
		}
		JSONObject cabecalho = new JSONObject();
		cabecalho.put("NF_VALMERC", mercadorias);
		cabecalho.put("NF_TOTAL", total);
		JSONArray campos = pedido.optJSONArray("campos_retorno_nivel_cabecalho");
		String camposCabecalho = campos == null ? "" : campos.toString();
		if (camposCabecalho.contains("\"NF_VALSOL\"")) {
			BigDecimal[] st = impostosPedido.get(ST);
			cabecalho.put("NF_VALSOL", st == null ? BigDecimal.ZERO : st[1]);
		}
		if (camposCabecalho.contains("\"NF_IMPOSTOS\"")) {
			JSONArray impostos = new JSONArray();
			for (Map.Entry<String, BigDecimal[]> imposto : impostosPedido.entrySet()) {
				impostos.put(new JSONObject().put("CODIGO_IMPOSTO", imposto.getKey()).put("NOME_IMPOSTO", imposto.getKey())
						.put("BASE_IMPOSTO", imposto.getValue()[0]).put("VALOR_IMPOSTO", imposto.getValue()[1])
						.put("ALIQUOTA_IMPOSTO", aliquota(imposto.getKey())));
			}
			cabecalho.put("NF_IMPOSTOS", impostos);
		}
		return new JSONObject().put("itens", itens).put("cabecalho", cabecalho);
	}

	/** The tax of one item's goods, added to the order's base and value of that tax. */
	private BigDecimal imposto(String codigo, BigDecimal valor, Map<String, BigDecimal[]> impostosPedido) {
		BigDecimal aliquota = aliquota(codigo);
		BigDecimal imposto = valor.multiply(aliquota).divide(CEM, 2, RoundingMode.HALF_UP);
		if (aliquota.signum() != 0) {
			BigDecimal[] somas = impostosPedido.get(codigo);
			if (somas == null) {
				somas = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO };
				impostosPedido.put(codigo, somas);
			}
			somas[0] = somas[0].add(valor);
			somas[1] = somas[1].add(imposto);
		}
		return imposto;
	}

	private BigDecimal aliquota(String codigo) {
		BigDecimal aliquota = aliquotas.get(codigo);
		return aliquota == null ? BigDecimal.ZERO : aliquota;
	}

	private static BigDecimal decimal(JSONObject objeto, String campo) throws JSONException {
		return objeto.isNull(campo) ? BigDecimal.ZERO : new BigDecimal(objeto.get(campo).toString());
	}
}
