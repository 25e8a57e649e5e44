/*
 * Converts CompValidacaoValor records to and from the entity stream. read fills the three
 * references (ComponenteValidacao, WsConfigEntidadeCampo and WsConfigPedidoCampo), and readOthers
 * fills the two strings valor and codigoERP. Together these mirror the five values that write
 * emits, in that order. Instances from createLazyInstance hold each reference as a long id, while
 * those from createInstance receive full entities through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CompValidacaoValorLazy;
import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;
import com.dorrotec.sim3g.entity.api.model.ComponenteValidacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;

public class CompValidacaoValorMapper implements IMapper{

    /**
     * Builds a full entity with only its key set; the read methods fill in the rest.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new CompValidacaoValor();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CompValidacaoValorLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads the three references in the order that write uses; for an ILazy instance each is kept
     * as the raw long id, and the cast assumes a CompValidacaoValorLazy.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        CompValidacaoValor entity = (CompValidacaoValor)ipk;
        if (ipk instanceof ILazy) {
            ((CompValidacaoValorLazy)entity).setComponenteValidacao(reader.readLong());
        } else {
            entity.setComponenteValidacao((ComponenteValidacao)reader.readObject(ComponenteValidacao.class));
        }

        if (ipk instanceof ILazy) {
            ((CompValidacaoValorLazy)entity).setWsConfigEntidadeCampo(reader.readLong());
        } else {
            entity.setWsConfigEntidadeCampo((WsConfigEntidadeCampo)reader.readObject(WsConfigEntidadeCampo.class));
        }

        if (ipk instanceof ILazy) {
            ((CompValidacaoValorLazy)entity).setWsConfigPedidoCampo(reader.readLong());
        } else {
            entity.setWsConfigPedidoCampo((WsConfigPedidoCampo)reader.readObject(WsConfigPedidoCampo.class));
        }

        return entity;
    }

    /**
     * Reads the two strings that follow the references in the stream, valor before codigoERP.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        CompValidacaoValor entity = (CompValidacaoValor)ipk;
        entity.setValor(reader.readString());
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    /**
     * Returns the five names in stream order, the same ones that getIndexes returns.
     */
    public String[] getFields()throws PersistenceException{
        return new String[]{"componenteValidacao","wsConfigEntidadeCampo","wsConfigPedidoCampo","valor","codigoERP"};
    }

    public String[] getIndexes(){
        return new String[]{"componenteValidacao","wsConfigEntidadeCampo","wsConfigPedidoCampo","valor","codigoERP"};
    }

    /**
     * Each reference is written as an id tagged with its target class. A lazy instance supplies
     * its stored id; otherwise the referenced object's id is used, or 0 if that reference is null.
     * For example, a value tied to a WsConfigEntidadeCampo but not to a WsConfigPedidoCampo writes
     * that campo's id followed by 0.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)throws PersistenceException{
        long l = 0;
        CompValidacaoValor entity = (CompValidacaoValor)ipk;
        if (entity instanceof CompValidacaoValorLazy) {
            writer.writeLong(ComponenteValidacao.class,((CompValidacaoValorLazy)entity).getIdComponenteValidacao());
        } else {
            writer.writeLong(ComponenteValidacao.class, (entity.getComponenteValidacao() != null ? entity.getComponenteValidacao().getIdComponenteValidacao() : 0));
        }
        if (entity instanceof CompValidacaoValorLazy) {
            writer.writeLong(WsConfigEntidadeCampo.class,((CompValidacaoValorLazy)entity).getIdWsConfigEntidadeCampo());
        } else {
            writer.writeLong(WsConfigEntidadeCampo.class, (entity.getWsConfigEntidadeCampo() != null ? entity.getWsConfigEntidadeCampo().getIdWsConfigEntidadeCampo() : 0));
        }
        if (entity instanceof CompValidacaoValorLazy) {
            writer.writeLong(WsConfigPedidoCampo.class,((CompValidacaoValorLazy)entity).getIdWsConfigPedidoCampo());
        } else {
            // l holds the same 0 fallback as the literal used for the first two references.
            writer.writeLong(WsConfigPedidoCampo.class, (entity.getWsConfigPedidoCampo() != null ? entity.getWsConfigPedidoCampo().getIdWsConfigPedidoCampo() : l));
        }
        writer.writeString(entity.getValor());
        writer.writeString(entity.getCodigoERP());
    }

    public long getSignature(){
        return 3457733594L;
    }

    public Class getParentEntity(){
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }
}
