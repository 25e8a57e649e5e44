/*
 * Implements the date service with one pattern per date kind. Each compute method adds the term to
 * the given date, or to the current date when none is given. Each validate method checks a single
 * date against caller-supplied bounds under the field key of its kind. Minimum bounds are the
 * current date, and no maximum is supplied.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.Date;

public class PedidoEngineEntregaDatas implements IPedidoEngineEntregaDatas {

    @Override
    public Date calcularDataCarregamento(
	    final Date dataCarregamento,
	    final int prazoCarregamento) {

	final Date dataSomada;

	// A null base date falls back to the current date, so the result is never computed from null;
	// for example, a null date with term 3 yields DateUtil.newDate() advanced by 3 through
	// DateUtil.add.
	if (dataCarregamento != null) {
	    dataSomada = DateUtil.add(dataCarregamento, prazoCarregamento);
	} else {
	    dataSomada = DateUtil.add(DateUtil.newDate(), prazoCarregamento);
	}

	return dataSomada;
    }

    @Override
    public Date calcularDataEntrega(
	    final Date dataEntrega,
	    final int prazoEntrega) {

	final Date dataSomada;

	// Follows the same null fallback as the loading calculation, with the delivery term.
	if (dataEntrega != null) {
	    dataSomada = DateUtil.add(dataEntrega, prazoEntrega);
	} else {
	    dataSomada = DateUtil.add(DateUtil.newDate(), prazoEntrega);
	}

	return dataSomada;
    }

    @Override
    public Date calcularDataColeta(
	    final Date dataColeta,
	    final int prazoColeta) {

	final Date dataSomada;

	// Follows the same null fallback, applied to the pickup date.
	if (dataColeta != null) {
	    dataSomada = DateUtil.add(dataColeta, prazoColeta);
	} else {
	    dataSomada = DateUtil.add(DateUtil.newDate(), prazoColeta);
	}

	return dataSomada;
    }

    @Override
    public Date getDataMinimaCarregamento() {
	// Each call creates a fresh current date, so two calls may differ.
	return DateUtil.newDate();
    }

    @Override
    public Date getDataMaximaCarregamento() {
	// Returns null, so no upper limit is provided for loading dates.
	return null;
    }

    @Override
    public Date getDataMinimaEntrega() {
	return DateUtil.newDate();
    }

    @Override
    public Date getDataMaximaEntrega() {
	// Returns null, so no upper limit is provided for delivery dates either.
	return null;
    }

    @Override
    public void validarDataCarregamento(
	    final Date data,
	    final Date dataMinima,
	    final Date dataMaxima) throws ValidationException {

	final EntityValidatorTemplate val = new EmptyEntityValidator();
	// The error is keyed by the enum constant's name, so failures are reported against
	// DATA_CARREGAMENTO. The not-null rule is added before the range rule.
	val.get(EPedidoConfigPedidoEntidade.DATA_CARREGAMENTO.name())
		.add(new NotNullValidator())
		.add(new RangeDateValidator().min(dataMinima).max(dataMaxima))
		.value(data);
	// Raises ValidationException when the date is null or falls outside the given range.
	val.isValid(null);
    }

    @Override
    public void validarDataEntrega(
	    final Date data,
	    final Date dataMinima,
	    final Date dataMaxima) throws ValidationException {

	final EntityValidatorTemplate val = new EmptyEntityValidator();
	// Follows the same rule order as loading, keyed by DATA_ENTREGA.
	val.get(EPedidoConfigPedidoEntidade.DATA_ENTREGA.name())
		.add(new NotNullValidator())
		.add(new RangeDateValidator().min(dataMinima).max(dataMaxima))
		.value(data);
	val.isValid(null);
    }

    @Override
    public void validarDataColeta(
	    final Date data,
	    final Date dataMinima,
	    final Date dataMaxima) throws ValidationException {

	final EntityValidatorTemplate val = new EmptyEntityValidator();
	// Follows the same rule order, keyed by DATA_COLETA; pickup has no bound getters in this
	// class, so both limits come from the caller.
	val.get(EPedidoConfigPedidoEntidade.DATA_COLETA.name())
		.add(new NotNullValidator())
		.add(new RangeDateValidator().min(dataMinima).max(dataMaxima))
		.value(data);
	val.isValid(null);
    }
}
