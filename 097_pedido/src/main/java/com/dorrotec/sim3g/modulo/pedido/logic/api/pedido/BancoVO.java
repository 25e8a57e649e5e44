/*
 * Value pair of the parceiro banco and local banco identities used in an order's billing data.
 * Each altera method returns a new copy with one part replaced and leaves the receiver unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model.LocalBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;

public class BancoVO {
    Identity<BancoEntity> parceiroBanco;
    Identity<LocalBancoEntity> localBanco;

    /**
     * Protected, so callers outside the package and its subclasses build instances through
     * createNew. Either identity may be null; PedidoCobrancaVO.createNew passes both as null.
     */
    protected BancoVO(Identity<BancoEntity> parceiroBanco, Identity<LocalBancoEntity> localBanco) {
        this.parceiroBanco = parceiroBanco;
        this.localBanco = localBanco;
    }

    public Identity<BancoEntity> getParceiroBanco() {
        return parceiroBanco;
    }

    public Identity<LocalBancoEntity> getLocalBanco() {
        return localBanco;
    }

    public BancoVO alteraParceiroBanco(Identity<BancoEntity> parceiroBanco) {
        return new BancoVO(parceiroBanco, localBanco);
    }

    public BancoVO alteraLocalBanco(Identity<LocalBancoEntity> localBanco) {
        return new BancoVO(parceiroBanco, localBanco);
    }

    public static BancoVO createNew(Identity<BancoEntity> parceiroBanco, Identity<LocalBancoEntity> localBanco) {
        return new BancoVO(parceiroBanco, localBanco);
    }
    
}
