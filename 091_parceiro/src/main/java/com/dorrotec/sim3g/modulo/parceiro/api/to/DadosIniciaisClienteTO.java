/*
 * Bundles the starting data for a client screen: the location and filial option lists, the client,
 * the selected local and filial codes, and a semaforo string. All of these are fixed by the
 * constructor and read only through getters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisClienteTO {

	private List<ComboTO> localList;
	private List<ComboTO> filialList;
	private ClienteTO cliente;
	private String local;
	private String filial;
	private String semaforo;

	public DadosIniciaisClienteTO(List<ComboTO> localList,
			List<ComboTO> filialList, ClienteTO cliente, String local,
			String filial, String semaforo) {
		this.localList = localList;
		this.filialList = filialList;
		this.cliente = cliente;
		this.local = local;
		this.filial = filial;
		this.semaforo = semaforo;
	}

	public List<ComboTO> getLocalList() {
		return localList;
	}

	public List<ComboTO> getFilialList() {
		return filialList;
	}

	public ClienteTO getCliente() {
		return cliente;
	}
	
	public String getLocalSelecionado() {
		return this.local;
	}
	
	public String getFilial() {
		return this.filial;
	}
	
	public String getSemaforo() {
		return semaforo;
	}	
}
