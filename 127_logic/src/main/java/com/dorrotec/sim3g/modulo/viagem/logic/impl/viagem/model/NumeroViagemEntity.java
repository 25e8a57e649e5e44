package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model;

import com.dorrotec.dao.api.exception.FaixaComplementarVaziaException;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.FaixaNumerosVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import org.apache.commons.lang.Validate;

/**
 * Hands out trip numbers from the current range (faixa). Once that range runs out, it switches a
 * single time to the complementary range. The fields are package-private because
 * NumeroViagemEntityRepository reads them and writes faixaComplementar directly.
 */
public class NumeroViagemEntity implements IEntity<NumeroViagemEntity> {

   /**
    * A pk of 0 means no WSViagemId row exists yet. In that case the repository's add inserts one
    * whose id is nextViagemId.
    */
   long pk;
   
   /**
    * Serial que identifica a origem do número da viagem
    */
   String serial;

   /***
    * Usuário proprietário desta viagem
    */
   Identity<UsuarioEntity> usuario;
   
   /**
    * Faixa com o numero inicial e o numero final que serao utilizados
    */
   FaixaNumerosVO faixa;

   /**
    * Faixa utilizada quando a faixa atual se esgota; pode ser nula
    */
   FaixaNumerosVO faixaComplementar;

   /**
    * Ultimo numero utilizado
    */
   long numero;

   /**
    * Id given to the new WSViagemId row when pk is 0.
    */
   long nextViagemId;

   /**
    * Construtor que inicia o numero no inicio da faixa
    * @param pk
    * @param serial
    * @param usuario
    * @param faixa
    * @param faixaComplementar
    */
   NumeroViagemEntity(long pk,String serial, Identity<UsuarioEntity> usuario, FaixaNumerosVO faixa,FaixaNumerosVO faixaComplementar) {
      // Starts at the beginning of the range with pk 0. A null faixa fails here with a
      // NullPointerException.
      this(pk, serial, usuario, faixa,faixaComplementar, faixa.getInicio(),0);
   }

   /**
    * Construtor sem usuario, utilizado para o serviço web
    * @param serial
    * @param faixa
    * @param faixaComplementar
    * @param nextViagemId
    */
   NumeroViagemEntity(String serial, FaixaNumerosVO faixa,FaixaNumerosVO faixaComplementar, long nextViagemId) {
      this(0,serial,null, faixa,faixaComplementar, faixa.getInicio(),nextViagemId);
   }
   
   NumeroViagemEntity(String serial,Identity<UsuarioEntity> usuario, FaixaNumerosVO faixa,FaixaNumerosVO faixaComplementar, long nextViagemId) {
	      this(0,serial,usuario, faixa,faixaComplementar, faixa.getInicio(),nextViagemId);
   }
   
   /**
	 * Construtor completo, utilizado pelo factory para realizar a criação das referências
    * @param pk
    * @param serial
    * @param usuario
    * @param faixa
    * @param faixaComplementar
    * @param valorInicial
    * @param nextViagemId
    */
   NumeroViagemEntity(long pk, String serial, Identity<UsuarioEntity> usuario, FaixaNumerosVO faixa, FaixaNumerosVO faixaComplementar, long valorInicial, long nextViagemId) {
      // valorInicial must lie inside faixa, otherwise Validate throws IllegalArgumentException.
      Validate.isTrue(faixa.contem(valorInicial), "O valor inicial estar contido na faixa de valores");

      this.pk = pk;
      this.serial = serial;
      this.usuario = usuario;
      this.faixa = faixa;
      this.faixaComplementar = faixaComplementar;
      this.numero = valorInicial;      
      this.nextViagemId = nextViagemId;
   }

   /**
    * Método para retornar o proximo número; ao esgotar a faixa passa para a faixa complementar
    * @return
    * @throws FaixaComplementarVaziaException
    */
   public String getProximo() throws FaixaComplementarVaziaException {
      // numero holds the last number used, so it is incremented first. With faixa 1..1000 and a
      // start value of 1, the first call returns "2".
      String retorno = String.valueOf(++numero);

      if(!faixa.contem(numero)) {
         // No range is left. numero stays past the end, so every later call throws again.
         if(faixaComplementar == null) {
            throw new FaixaComplementarVaziaException();
         }
         // The complementary range's first number is returned itself. For example, with faixa
         // 1..1000 and complementar 1001..2000, the call after 1000 returns "1001".
         this.numero = faixaComplementar.getInicio();
         this.faixa = faixaComplementar;
         // Cleared so the switch happens only once. The repository's add then reserves a new
         // complementary range.
         this.faixaComplementar = null;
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

   /* (non-Javadoc)
    * @see com.dorrotec.model.api.IEntity#getId()
    */
	@Override
	public Identity<NumeroViagemEntity> getId() {
		// Builds a new Identity from pk on every call.
		return new Identity<NumeroViagemEntity>(this.pk);
	}


}
