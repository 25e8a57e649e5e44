package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A local of a client in the client list (v2): name, address line parts, distance from the
 * user's position in km and the colours given by its blocks.
 */
public class LocalListTO {

	private long id;
	private String nomeLocal;
	private String logradouro;
	private String cidade;
	private String estado;
	private String pais;
	private byte idnAtivo;
	private Float distancia;
	private String corFundo;
	private String corTexto;

	private LocalListTO(Local local, List<Bloqueio> listBloqueio, float distancia) {
		this.id = local.getPK();
		this.nomeLocal = local.getDescricao();
		this.logradouro = local.getLogradouro();
		Cidade cid = local.getCidade();
		if (cid != null) {
			this.cidade = cid.getDescricao();
			if (cid.getUnidadeFederativa() != null) {
				this.estado = cid.getUnidadeFederativa().getSigla();
				if (cid.getUnidadeFederativa().getPais() != null) {
					this.pais = cid.getUnidadeFederativa().getPais().getDescricao();
				}
			}
		}
		this.idnAtivo = local.getIdnAtivo();
		this.distancia = distancia;
		if (this.idnAtivo == 1) {
			setCores(listBloqueio);
		}
	}

	/**
	 * Locals measured from the given position; only those no farther than distanciaFiltrar km are
	 * kept. A local is measured to the first point of its sede area (or, when that point has no
	 * coordinates, to its city's point); a local without area to its city's point.
	 */
	public static List<LocalListTO> getLocais(List<Local> listLocal, Map<Long, List<Bloqueio>> localBloqueioList, double latitude,
			double longitude, float distanciaFiltrar) {
		List<LocalListTO> locais = new ArrayList<LocalListTO>();
		for (Local local : listLocal) {
			float distanciaLocal = calculaDistancia(latitude, longitude, local);
			if (distanciaFiltrar >= distanciaLocal) {
				locais.add(new LocalListTO(local, localBloqueioList.get(local.getPK()), distanciaLocal));
			}
		}
		return locais;
	}

	/**
	 * Every local, without a position: the distance is 0.
	 */
	public static List<LocalListTO> getTOList(List<Local> list, Map<Long, List<Bloqueio>> localBloqueioList) {
		List<LocalListTO> locais = new ArrayList<LocalListTO>();
		for (Local local : list) {
			locais.add(new LocalListTO(local, localBloqueioList.get(local.getPK()), 0f));
		}
		return locais;
	}

	private static float calculaDistancia(double latitude, double longitude, Local local) {
		BigDecimal latLocal = BigDecimal.ZERO;
		BigDecimal longLocal = BigDecimal.ZERO;
		List<LocalArea> areas = local.getLocalAreaList();
		if (areas != null && !areas.isEmpty()) {
			PontoGpsArea sede = areas.get(0).getPontoGpsAreaSede();
			if (sede != null && sede.getPontoGpsList() != null && !sede.getPontoGpsList().isEmpty()) {
				PontoGps pontoGps = sede.getPontoGpsList().get(0);
				latLocal = pontoGps.getLatitude();
				longLocal = pontoGps.getLongitude();
			}
		}
		// Without sede coordinates the city's point is used.
		if (latLocal.compareTo(BigDecimal.ZERO) == 0 || longLocal.compareTo(BigDecimal.ZERO) == 0) {
			Cidade cid = local.getCidade();
			if (cid != null && cid.getPontoGps() != null) {
				latLocal = cid.getPontoGps().getLatitude();
				longLocal = cid.getPontoGps().getLongitude();
			}
		}
		float distancia = 0;
		if (latitude != 0 && longitude != 0) {
			distancia = distanciaLinhaReta(latitude, longitude, latLocal.doubleValue(), longLocal.doubleValue());
		}
		return distancia;
	}

	/**
	 * Haversine distance in km (Earth radius 3958.75 miles, 1609 m per mile).
	 */
	private static float distanciaLinhaReta(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double dist = 3958.75 * c;
		return (float) (dist * 1609) / 1000;
	}

	/**
	 * The block with the highest TipoBloqueio ordem gives the colours; the background falls back
	 * to white, the text colour to null.
	 */
	private void setCores(List<Bloqueio> listBloqueio) {
		TipoBloqueio tipoBloqueio = null;
		if (listBloqueio != null && !listBloqueio.isEmpty()) {
			List<Bloqueio> ordenados = new ArrayList<Bloqueio>(listBloqueio);
			Collections.sort(ordenados, new Comparator<Bloqueio>() {
				@Override
				public int compare(Bloqueio o1, Bloqueio o2) {
					return Long.compare(o2.getTipoBloqueio().getOrdem(), o1.getTipoBloqueio().getOrdem());
				}
			});
			tipoBloqueio = ordenados.get(0).getTipoBloqueio();
		}
		if (tipoBloqueio != null && tipoBloqueio.getCorFundo() != null && !tipoBloqueio.getCorFundo().isEmpty()) {
			this.corFundo = tipoBloqueio.getCorFundo();
		} else {
			this.corFundo = "#FFFFFF";
		}
		if (tipoBloqueio != null && tipoBloqueio.getCorTexto() != null && !tipoBloqueio.getCorTexto().isEmpty()) {
			this.corTexto = tipoBloqueio.getCorTexto();
		}
	}

	public long getId() {
		return id;
	}

	public String getNomeLocal() {
		return nomeLocal;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public String getCidade() {
		return cidade;
	}

	public String getEstado() {
		return estado;
	}

	public String getPais() {
		return pais;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public Float getDistancia() {
		return distancia;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public String getCorTexto() {
		return corTexto;
	}
}
