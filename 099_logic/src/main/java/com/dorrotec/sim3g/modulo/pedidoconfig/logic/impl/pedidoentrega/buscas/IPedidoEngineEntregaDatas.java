/*
 * Declares a service that computes load, delivery and pickup dates from a base date and a term,
 * supplies date bounds, and validates a date against given bounds.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

/**
 * Bounds are only offered for loading and delivery; pickup validation takes its bounds from the
 * caller.
 */
public interface IPedidoEngineEntregaDatas extends IService {

    public Date calcularDataCarregamento(
	    Date dataCarregamento,
	    int prazoCarregamento);

    public Date calcularDataEntrega(
	    Date dataEntrega,
	    int prazoEntrega);

    public Date calcularDataColeta(
	    Date dataColeta,
	    int prazoColeta);

    public Date getDataMinimaCarregamento();

    public Date getDataMaximaCarregamento();

    public Date getDataMinimaEntrega();

    public Date getDataMaximaEntrega();

    public void validarDataCarregamento(
	    Date data,
	    Date dataMinima,
	    Date dataMaxima) throws ValidationException;

    public void validarDataEntrega(
	    Date data,
	    Date dataMinima,
	    Date dataMaxima) throws ValidationException;

    public void validarDataColeta(
	    Date data,
	    Date dataMinima,
	    Date dataMaxima) throws ValidationException;
}
