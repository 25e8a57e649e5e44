/*
 * Carries one link between a client's local and price tables: client, local, user, filial, a
 * default flag and a key. Equality and hash use only client, local, user and filial, so pk and
 * padrao don't tell two values apart. alteraDados returns a changed copy instead of changing the
 * receiver.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class LocalTabelaPrecoVO {

    /**
     * The public constructor leaves this at 0, and alteraDados copies it across.
     */
    long pk;
    Identity<LocalAggregate> local;
    Identity<ClienteEntity> cliente;
    Identity<UsuarioEntity> usuario;
    Identity<FilialEntity> filial;
    boolean padrao;

    LocalTabelaPrecoVO(){}

    public LocalTabelaPrecoVO(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
        this.cliente = cliente;
        this.local = local;
    }

    public long getPk() {
        return pk;
    }

    public Identity<LocalAggregate> getLocal() {
        return local;
    }

    public Identity<ClienteEntity> getCliente() {
        return cliente;
    }

    public Identity<UsuarioEntity> getUsuario() {
        return usuario;
    }

    public Identity<FilialEntity> getFilial() {
        return filial;
    }

    public boolean isPadrao() {
        return padrao;
    }

    @Override
    public boolean equals(Object obj) {
        boolean sameClass = LocalTabelaPrecoVO.class.isInstance(obj);
      
        if(sameClass) {
            LocalTabelaPrecoVO objTest = (LocalTabelaPrecoVO) obj;

            boolean client_local;
            boolean local_local;
            
            // Calls equals on the other object's cliente and local, so a null in either of those
            // throws NullPointerException. User and filial below are compared null-safely.
            client_local = (objTest.cliente.equals(cliente) 
                    && objTest.local.equals(local));
            
            if( this.usuario == null) {
                local_local = objTest.usuario == null;
            }else {
                local_local = this.usuario.equals(objTest.usuario);
            }
            
            // sameClass is reused to hold the filial comparison before the three results are
            // combined.
            if( this.filial == null) {
            	sameClass = objTest.filial == null;
            }else {
            	sameClass = this.filial.equals(objTest.filial);
            }
            
            sameClass   =  client_local
                        && local_local
                        && sameClass;
        }
        return sameClass;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal values give equal hashes.
        return java.util.Objects.hash(cliente, local, usuario, filial);
    }

    /**
     * Builds a new object that keeps pk, client and local and takes the given user, filial and
     * flag.
     */
    public LocalTabelaPrecoVO alteraDados(Identity<UsuarioEntity> usuario, Identity<FilialEntity> filial, boolean padrao) {
        LocalTabelaPrecoVO vo = new LocalTabelaPrecoVO();
        vo.pk = this.pk;
        vo.cliente = this.cliente;
        vo.local = this.local;
        vo.usuario = usuario;
        vo.filial = filial;
        vo.padrao = padrao;
        return vo;
    }
}
