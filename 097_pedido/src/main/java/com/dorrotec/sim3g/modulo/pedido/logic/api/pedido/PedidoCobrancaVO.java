/*
 * Holds an order's billing data: the tipo de cobrança, the opção de cobrança, the local de
 * cobrança and a BancoVO with the parceiro banco and local banco. Each altera method returns a new
 * instance and leaves the receiver unchanged. Instances come from createNew for a fresh order, or
 * from createFrom or cloneFrom reading a Pedido entity, and toPedido writes them back. cloneFrom
 * differs from createFrom only in that it can reject inactive referenced records with a
 * WSException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model.LocalBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model.LocalCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import org.apache.commons.lang.Validate;

/**
 * Agrupamento dos dados de cobrança.
 */
public class PedidoCobrancaVO {

    /**
     * FK para o Tipo de Cobrança do pedido.
     */
    private Identity<TipoCobrancaEntity> tipoCobranca;

    /**
     * Opção de cobrança correspondente ao local de cobrança do pedido.
     */
    private String sglOpcaoCobranca;

    /**
     * FK para o Local de Cobrança do pedido.
     */
    private Identity<LocalCobrancaEntity> localCobranca;

    /**
     * Parceiro Banco e Local Banco do pedido.
     */
    private BancoVO banco;

    /**
     * Stores every argument as given, nulls included. Unlike the altera methods, it does not check
     * whether an identity is new.
     */
    public PedidoCobrancaVO(Identity<TipoCobrancaEntity> tipoCobranca, String sglOpcaoCobranca,
        Identity<LocalCobrancaEntity> localCobranca, BancoVO banco) {
        this.tipoCobranca = tipoCobranca;
        this.sglOpcaoCobranca = sglOpcaoCobranca;
        this.localCobranca = localCobranca;
        this.banco = banco;
    }

    public PedidoCobrancaVO(Identity<TipoCobrancaEntity> tipoCobranca, String sglOpcaoCobranca,
            BancoVO banco) {
            this(tipoCobranca, sglOpcaoCobranca, null, banco);
        }
    
    public Identity<TipoCobrancaEntity> getTipoCobranca() {
        return tipoCobranca;
    }

    public String getSglOpcaoCobranca() {
        return sglOpcaoCobranca;
    }

    public Identity<LocalCobrancaEntity> getLocalCobranca() {
        return localCobranca;
    }

    /**
     * Returns null both when there is no BancoVO and when the BancoVO holds no parceiro banco.
     * getLocalBanco follows the same rule, and toPedido relies on it.
     */
    public Identity<BancoEntity> getParceiroBanco() {
        return banco != null ? banco.getParceiroBanco() : null;
    }

    public Identity<LocalBancoEntity> getLocalBanco() {
        return banco != null ? banco.getLocalBanco() : null;
    }

    
    public PedidoCobrancaVO alteraTipoCobranca(Identity<TipoCobrancaEntity> tipoCobranca) {
        // A null or still-new identity is stored as null. For example, passing a new identity
        // clears the tipo and leaves the other three parts as they were.
        Identity<TipoCobrancaEntity> id = tipoCobranca == null || tipoCobranca.isNew() ? null : tipoCobranca;
        return new PedidoCobrancaVO(id, sglOpcaoCobranca, localCobranca, banco);
    }
    
    public PedidoCobrancaVO alteraLocalCobranca(Identity<LocalCobrancaEntity> localCobranca) {
        // Same rule as alteraTipoCobranca: a null or new identity clears the local de cobrança.
        Identity<LocalCobrancaEntity> id = localCobranca == null || localCobranca.isNew() ? null : localCobranca;
        return new PedidoCobrancaVO(tipoCobranca, sglOpcaoCobranca, id, banco);
    }
    
    public PedidoCobrancaVO alteraSglOpcaoCobranca(String sglOpcaoCobranca) {
        return new PedidoCobrancaVO(tipoCobranca, sglOpcaoCobranca, localCobranca, banco);
    }

    public PedidoCobrancaVO alteraParceiroBanco(Identity<BancoEntity> parceiroBanco) {
        // Here a new identity is rejected, not converted: Validate.isTrue throws
        // IllegalArgumentException. A null identity is accepted and clears the parceiro banco.
        Validate.isTrue(parceiroBanco == null || !parceiroBanco.isNew());
        // Needs a non-null banco, which every factory method in this class supplies. The copied
        // BancoVO keeps the current local banco.
        BancoVO bancoTemp = this.banco.alteraParceiroBanco(parceiroBanco);
        return new PedidoCobrancaVO(tipoCobranca, sglOpcaoCobranca, localCobranca, bancoTemp);
    }

    public PedidoCobrancaVO alteraLocalBanco(Identity<LocalBancoEntity> localBanco) {
        // Same check as alteraParceiroBanco; the copied BancoVO keeps the current parceiro banco.
        Validate.isTrue(localBanco == null || !localBanco.isNew());
        BancoVO bancoTemp = this.banco.alteraLocalBanco(localBanco);
        return new PedidoCobrancaVO(tipoCobranca, sglOpcaoCobranca, localCobranca, bancoTemp);
    }


    /**
     * Sets only the tipo. The BancoVO is created empty rather than left null, so getParceiroBanco
     * returns null and the bank altera methods have an instance to copy.
     */
    public static PedidoCobrancaVO createNew(Identity<TipoCobrancaEntity> tipoCobranca) {
      return new PedidoCobrancaVO(tipoCobranca, null, null, BancoVO.createNew(null, null));
    }
    
    public static PedidoCobrancaVO createNew(Identity<TipoCobrancaEntity> tipoCobranca, Identity<LocalCobrancaEntity> localCobranca) {
        return new PedidoCobrancaVO(tipoCobranca, null, localCobranca, BancoVO.createNew(null, null));
      }
    
    /**
     * Copies the five billing values from the Pedido without checking whether the referenced
     * records are active.
     */
    public static PedidoCobrancaVO createFrom(Pedido pedido) {
        String sglOpcaoCobranca = pedido.getSglOpcaoCobranca();
        Identity<TipoCobrancaEntity> tipoCobranca = Identity.createFrom(pedido.getTipoCobranca());
        Identity<LocalCobrancaEntity> localCobranca = Identity.createFrom(pedido.getLocalCobranca());
        Identity<BancoEntity> parceiroBanco = Identity.createFrom(pedido.getParceiroBanco());
        Identity<LocalBancoEntity> localBanco = Identity.createFrom(pedido.getLocalBanco());
        BancoVO banco = BancoVO.createNew(parceiroBanco,localBanco);
        return new PedidoCobrancaVO(tipoCobranca, sglOpcaoCobranca, localCobranca, banco);
    }
    
    public static PedidoCobrancaVO cloneFrom(Pedido pedido) throws WSException {
        return cloneFrom(pedido, true);
    }
    
    /**
     * Builds the same value as createFrom. When validarInativo is true, it then checks that the
     * tipo, local de cobrança, parceiro banco and local banco are active, in that order.
     */
    public static PedidoCobrancaVO cloneFrom(Pedido pedido,boolean validarInativo) throws WSException {
        String sglOpcaoCobranca = pedido.getSglOpcaoCobranca();
        Identity<TipoCobrancaEntity> tipoCobranca = Identity.createFrom(pedido.getTipoCobranca());
        Identity<LocalCobrancaEntity> localCobranca = Identity.createFrom(pedido.getLocalCobranca());
        Identity<BancoEntity> parceiroBanco = Identity.createFrom(pedido.getParceiroBanco());
        Identity<LocalBancoEntity> localBanco = Identity.createFrom(pedido.getLocalBanco());
        BancoVO banco = BancoVO.createNew(parceiroBanco,localBanco);
         
        // Each check uses an EntityRepository for the entity class of the referenced record. The
        // local de cobrança and the local banco both use Local.
        EntityRepository<TipoCobrancaEntity> entityRepTipoCobranca = new EntityRepository(TipoCobranca.class);
        // The first inactive reference logs which one failed and throws. All four checks use the
        // same message key, so the log line alone names the failing reference, and no later check
        // runs.
        if (validarInativo && !entityRepTipoCobranca.isAtivo(tipoCobranca)) {
          Log.getLogger("PedidoCobrancaVO").info("TipoCobranca inativo.");
          throw new WSException("standard.pedido.erro.clonar.pedido");
        }
        
        EntityRepository<LocalCobrancaEntity> entityRepLocalCobranca = new EntityRepository(Local.class);
        if (validarInativo && !entityRepLocalCobranca.isAtivo(localCobranca)) {
          Log.getLogger("PedidoCobrancaVO").info("Local Cobranca inativo.");
          throw new WSException("standard.pedido.erro.clonar.pedido");
        }
        
        EntityRepository<BancoEntity> entityRepBanco = new EntityRepository(Parceiro.class);
        if (validarInativo && !entityRepBanco.isAtivo(parceiroBanco)) {
          Log.getLogger("PedidoCobrancaVO").info("Parceiro Banco inativo.");
          throw new WSException("standard.pedido.erro.clonar.pedido");
        }
        
        // When validarInativo is false, all four repositories are still built, but the
        // short-circuit means isAtivo is never called.
        EntityRepository<LocalBancoEntity> entityRepLocalBanco = new EntityRepository(Local.class);
        if (validarInativo && !entityRepLocalBanco.isAtivo(localBanco)) {
          Log.getLogger("PedidoCobrancaVO").info("Local Banco inativo.");
          throw new WSException("standard.pedido.erro.clonar.pedido");
        }
        
        return new PedidoCobrancaVO(tipoCobranca, sglOpcaoCobranca, localCobranca, banco);
    }

    /**
     * Writes the collection option, tipo, local de cobrança, parceiro banco and, when present,
     * local banco onto the given Pedido. Each new entity object carries only its id.
     */
    public void toPedido(Pedido pedido) {
        // Each reference becomes a fresh entity holding only its id, taken from the identity's
        // longValue; absent references stay null.
        TipoCobranca tipoCobranca = null;
        Local localCobranca = null;
        Parceiro parceiroBanco = null;
        
        if (this.tipoCobranca != null) {
            tipoCobranca = new TipoCobranca();
            tipoCobranca.setIdTipoCobranca(this.tipoCobranca.longValue());
        }
        
        if (this.localCobranca != null) {
            localCobranca = new Local();
            localCobranca.setIdLocal(this.localCobranca.longValue());
        }
        
        // Goes through the getters, so both a missing BancoVO and an empty one leave the parceiro
        // banco null.
        if (getParceiroBanco() != null) {
            parceiroBanco = new Parceiro();
            parceiroBanco.setIdParceiro(getParceiroBanco().longValue());
        }
        
        // Local banco is set only inside this branch, so when it is absent the Pedido keeps
        // whatever local banco it already had.
        if (getLocalBanco() != null) {
            Local localBanco = new Local();
            localBanco.setIdLocal(getLocalBanco().longValue());
            pedido.setLocalBanco(localBanco);
        }
        
        // These four are set unconditionally, so an absent value clears the matching field. For
        // example, a value from createNew(tipo) writes null for the option, the local de cobrança
        // and the parceiro banco.
        pedido.setSglOpcaoCobranca(sglOpcaoCobranca);
        pedido.setTipoCobranca(tipoCobranca);
        pedido.setLocalCobranca(localCobranca);
        pedido.setParceiroBanco(parceiroBanco);
        
    }
    
}
