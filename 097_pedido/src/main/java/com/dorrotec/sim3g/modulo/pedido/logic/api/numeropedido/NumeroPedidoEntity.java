/*
 * Hands out successive order numbers as strings from a current numeric range, switching once to a
 * complementary range when the current one runs out. The constructors all delegate to the
 * seven-argument one. The repository reads and writes the package-private fields directly when it
 * stores the entity. numero holds the last value given out, so getProximo increments it before
 * formatting.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.numeropedido;

import com.dorrotec.dao.api.exception.FaixaComplementarVaziaException;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.FaixaNumerosVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import org.apache.commons.lang.Validate;

public class NumeroPedidoEntity implements IEntity<NumeroPedidoEntity> {
	long pk;
    String serial;
    Identity<UsuarioEntity> usuario;
    FaixaNumerosVO faixa;
    FaixaNumerosVO faixaComplementar;
    long numero;
    long nextPedidoId;
    
    NumeroPedidoEntity(long pk, String serial, Identity<UsuarioEntity> usuario, FaixaNumerosVO faixa, FaixaNumerosVO faixaComplementar) {
		this(pk, serial, usuario, faixa, faixaComplementar, faixa.getInicio(), 0);
	}

    NumeroPedidoEntity(String serial, FaixaNumerosVO faixa, FaixaNumerosVO faixaComplementar, long nextPedidoId) {
		this(0, serial, null, faixa, faixaComplementar, faixa.getInicio(), nextPedidoId);
	}

	NumeroPedidoEntity(String serial, Identity<UsuarioEntity> usuario, FaixaNumerosVO faixa, FaixaNumerosVO faixaComplementar,
			long nextPedidoId) {
		this(0, serial, usuario, faixa, faixaComplementar, faixa.getInicio(), nextPedidoId);
	}

    NumeroPedidoEntity(long pk, String serial, Identity<UsuarioEntity> usuario, FaixaNumerosVO faixa, FaixaNumerosVO faixaComplementar, long valorInicial, long nextPedidoId) {
        // Rejects a starting value that faixa.contem does not accept; the shorter constructors
        // pass faixa's first value, so they pass this check whenever contem accepts its own start.
        Validate.isTrue(faixa.contem(valorInicial), "O valor inicial estar contido na faixa de valores");
        this.pk = pk;
        this.serial = serial;
        this.usuario = usuario;
        this.faixa = faixa;
        this.faixaComplementar = faixaComplementar;
        this.numero = valorInicial;
        this.nextPedidoId = nextPedidoId;
    }

    /**
     * Because numero starts at faixa's first value and is pre-incremented, a range beginning at 1
     * yields "2" on the first call. When the incremented value falls outside faixa, the
     * complementary range becomes the current one and its first value is returned as is, not plus
     * one. faixaComplementar is then cleared, so the next overflow throws
     * FaixaComplementarVaziaException instead of wrapping again.
     */
    public String getProximo() throws FaixaComplementarVaziaException {
		String retorno = String.valueOf(++numero);
        if(!faixa.contem(numero)) {
        	if(faixaComplementar == null)
        		throw new FaixaComplementarVaziaException();
        	
			// Order matters here: numero must be read from faixaComplementar before that field is
			// set to null two lines down.
			numero = faixaComplementar.getInicio();
			faixa = faixaComplementar;
        	faixaComplementar = null; 
        	retorno = String.valueOf(numero);
        }
        return retorno;
    }

    public final String getSerial() {
        return serial;
    }

    public final Identity<UsuarioEntity> getUsuario() {
        return this.usuario;
    }

	public Identity<NumeroPedidoEntity> getId() {
		return new Identity<NumeroPedidoEntity>(pk);
	}
}
