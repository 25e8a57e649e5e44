package com.dorrotec.sim3g.modulo.parceiro.api.to;

/**
 * Row type of the client portfolio (carteira de clientes) query, passed to
 * ILocalDAO.getListToCarteiraCliente as the class its rows are built into.
 */
public class CarteiraClienteTO {
}
