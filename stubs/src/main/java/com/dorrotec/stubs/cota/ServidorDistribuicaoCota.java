/*
 * Stand-in for the server's quota distribution web service (api/distribuicaocota/listagem.*.ws),
 * which the client reaches through retrofit (095_android DistribuicaoCotaListagemActivity, with
 * 059_distribuicao IDistribuicaoCotaListagemService) at the address of the setting
 * sim3gm.webservice.base.url. It can't be had, so this loopback server on 127.0.0.1 (a free port)
 * holds the quotas distributed to the user and answers the listing as the client reads it: a
 * ResponseTO whose data is the list of DistribuicaoCotaListagemTO, filtered by product when the
 * client asks for one; the removal drops the quota of the given id.
 */
package com.dorrotec.stubs.cota;

import com.dorrotec.stubs.Http;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ServidorDistribuicaoCota {

	private final HttpServer servidor;
	private final List<Cota> cotas = new ArrayList<Cota>();

	private static class Cota {
		long idCota;
		long idProduto;
		String codigo;
		String descricao;
		String sglUnidadeMedida;
		BigDecimal saldoDisponivel;
	}

	public ServidorDistribuicaoCota() throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		servidor.createContext("/api/distribuicaocota/listagem.getDistribuicaoCotaListagemTOList.ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				Http.responder(troca, 200, listagem(parametro(troca, "idProduto")));
			}
		});
		servidor.createContext("/api/distribuicaocota/listagem.removerCota.ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				long id = Long.parseLong(parametro(troca, "id"));
				synchronized (cotas) {
					for (int i = cotas.size() - 1; i >= 0; i--) {
						if (cotas.get(i).idCota == id) {
							cotas.remove(i);
						}
					}
				}
				Http.responder(troca, 200, "{\"code\":0,\"data\":true}");
			}
		});
		servidor.start();
	}

	/** How many quotas the server still holds. */
	public int quantidade() {
		synchronized (cotas) {
			return cotas.size();
		}
	}

	/** The base address the client's setting points at, e.g. http://127.0.0.1:40123/. */
	public String getUrlBase() {
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
	}

	public void adicionarCota(long idCota, long idProduto, String codigo, String descricao, String sglUnidadeMedida, BigDecimal saldoDisponivel) {
		Cota cota = new Cota();
		cota.idCota = idCota;
		cota.idProduto = idProduto;
		cota.codigo = codigo;
		cota.descricao = descricao;
		cota.sglUnidadeMedida = sglUnidadeMedida;
		cota.saldoDisponivel = saldoDisponivel;
		synchronized (cotas) {
			cotas.add(cota);
		}
	}

	public void parar() {
		servidor.stop(0);
	}

	private String listagem(String idProduto) {
		StringBuilder json = new StringBuilder("{\"code\":0,\"data\":[");
		boolean primeira = true;
		synchronized (cotas) {
			for (Cota cota : cotas) {
				if (idProduto != null && Long.parseLong(idProduto) != cota.idProduto) {
					continue;
				}
				if (!primeira) {
					json.append(',');
				}
				primeira = false;
				json.append("{\"idCota\":").append(cota.idCota).append(",\"idProduto\":").append(cota.idProduto)
						.append(",\"codigo\":").append(Http.texto(cota.codigo)).append(",\"descricao\":").append(Http.texto(cota.descricao))
						.append(",\"sglUnidadeMedida\":").append(Http.texto(cota.sglUnidadeMedida))
						.append(",\"saldoDisponivel\":").append(cota.saldoDisponivel).append('}');
			}
		}
		return json.append("]}").toString();
	}

	private static String parametro(HttpExchange troca, String nome) {
		String consulta = troca.getRequestURI().getRawQuery();
		if (consulta != null) {
			for (String par : consulta.split("&")) {
				String[] partes = par.split("=", 2);
				if (partes[0].equals(nome) && partes.length > 1) {
					return partes[1];
				}
			}
		}
		return null;
	}
}
