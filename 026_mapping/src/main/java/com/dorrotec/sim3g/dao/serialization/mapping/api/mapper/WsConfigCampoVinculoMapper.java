/*
 * Converts WsConfigCampoVinculo records to and from the storage stream, thirteen fields in all:
 * twelve entity references stored as long ids and one idnAtivo byte. write emits the fields in the
 * order getFields lists them. read consumes the first five of them and readOthers the remaining
 * eight, so a full record is decoded by calling read and then readOthers on the same reader.
 * Instances made by createLazyInstance keep references as bare ids. Instances made by
 * createInstance get resolved objects through reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigCampoVinculoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoVinculo;

@SuppressWarnings("all")
public class WsConfigCampoVinculoMapper implements IMapper {

    /**
     * Returns a new WsConfigCampoVinculo whose only set value is the given key; the other fields
     * are filled later by read and readOthers.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsConfigCampoVinculo();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance. Passing the result to read or readOthers takes the
     * instanceof ILazy branches, which store raw ids instead of loaded objects.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new WsConfigCampoVinculoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Decodes tabelaPreco, condicaoPagamento, tipoCobranca, tipologia and idnAtivo, in that order.
     * These are exactly the first five values write emits, and reordering them here without
     * changing write would misalign every later field.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The cast throws ClassCastException if the caller passes a key object of another entity
        // type.
        WsConfigCampoVinculo entity = (WsConfigCampoVinculo) ipk;
        // The same check repeats for each reference. A lazy instance takes the bare long id, while
        // a full instance has the reader return the referenced object typed by the class argument.
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setTabelaPreco(reader.readLong());} else {
            entity.setTabelaPreco((com.dorrotec.sim3g.entity.api.model.TabelaPreco) reader.readObject(TabelaPreco.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setCondicaoPagamento(reader.readLong());} else {
            entity.setCondicaoPagamento((com.dorrotec.sim3g.entity.api.model.CondicaoPagamento) reader.readObject(CondicaoPagamento.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setTipoCobranca(reader.readLong());} else {
            entity.setTipoCobranca((com.dorrotec.sim3g.entity.api.model.TipoCobranca) reader.readObject(TipoCobranca.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setTipologia(reader.readLong());} else {
            entity.setTipologia((com.dorrotec.sim3g.entity.api.model.Tipologia) reader.readObject(Tipologia.class));}
        // idnAtivo is a plain byte rather than a reference, so it has no lazy branch and is read
        // the same way for both kinds of instance.
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    /**
     * Decodes the eight reference fields that follow idnAtivo in the stream, starting with
     * wsConfigCampo and ending with grupoParceiro. It only lines up if read has already consumed
     * the first five fields.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsConfigCampoVinculo entity = (WsConfigCampoVinculo) ipk;
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setWsConfigCampo(reader.readLong());} else {
            entity.setWsConfigCampo((com.dorrotec.sim3g.entity.api.model.WsConfigCampo) reader.readObject(WsConfigCampo.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setTipoPedido(reader.readLong());} else {
            entity.setTipoPedido((com.dorrotec.sim3g.entity.api.model.TipoPedido) reader.readObject(TipoPedido.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setParceiro(reader.readLong());} else {
            entity.setParceiro((com.dorrotec.sim3g.entity.api.model.Parceiro) reader.readObject(Parceiro.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setLocal(reader.readLong());} else {
            entity.setLocal((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(Local.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setUsuarioProfissional(reader.readLong());} else {
            entity.setUsuarioProfissional((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(Usuario.class));}
        // localFilialVenda is read as a Local just like local. Only its position in the stream
        // tells the two apart, so their order must match write.
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setLocalFilialVenda(reader.readLong());} else {
            entity.setLocalFilialVenda((com.dorrotec.sim3g.entity.api.model.Local) reader.readObject(Local.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setSegmento(reader.readLong());} else {
            entity.setSegmento((com.dorrotec.sim3g.entity.api.model.Segmento) reader.readObject(Segmento.class));}
        if (ipk instanceof ILazy) {
            ((WsConfigCampoVinculoLazy) entity).setGrupoParceiro(reader.readLong());} else {
            entity.setGrupoParceiro((com.dorrotec.sim3g.entity.api.model.GrupoParceiro) reader.readObject(GrupoParceiro.class));}
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The names follow the write order exactly, with idnAtivo fifth, so a name's position here
        // matches the value's position in the stream.
        return new String[] { "tabelaPreco", "condicaoPagamento", "tipoCobranca", "tipologia", "idnAtivo", "wsConfigCampo", "tipoPedido", "parceiro", "local", "usuarioProfissional", "localFilialVenda", "segmento", "grupoParceiro" };
    }

    @Override
    public String[] getIndexes() {
        // Same thirteen names in the same order as getFields.
        return new String[] { "tabelaPreco", "condicaoPagamento", "tipoCobranca", "tipologia", "idnAtivo", "wsConfigCampo", "tipoPedido", "parceiro", "local", "usuarioProfissional", "localFilialVenda", "segmento", "grupoParceiro"};
    }

    
    /**
     * Each reference is written as a long id tagged with its entity class, and the byte order must
     * mirror read followed by readOthers. For example, a full instance whose tabelaPreco is null
     * writes 0 in the first slot.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsConfigCampoVinculo entity = (WsConfigCampoVinculo) ipk;
        // A lazy instance writes the id it already holds, so a record read lazily can be written
        // back without loading the referenced TabelaPreco.
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(TabelaPreco.class, ((WsConfigCampoVinculoLazy) entity).getIdTabelaPreco());
        } else {
            // Missing references become 0 instead of throwing. A TabelaPreco with id 17 writes 17,
            // and a null one writes 0.
            writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(CondicaoPagamento.class, ((WsConfigCampoVinculoLazy) entity).getIdCondicaoPagamento());
        } else {
            writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(TipoCobranca.class, ((WsConfigCampoVinculoLazy) entity).getIdTipoCobranca());
        } else {
            writer.writeLong(TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(Tipologia.class, ((WsConfigCampoVinculoLazy) entity).getIdTipologia());
        } else {
            writer.writeLong(Tipologia.class, entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0);
        }
        // The byte sits between tipologia and wsConfigCampo, which is the boundary between what
        // read and readOthers consume.
        writer.writeByte(entity.getIdnAtivo());
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(WsConfigCampo.class, ((WsConfigCampoVinculoLazy) entity).getIdWsConfigCampo());
        } else {
            writer.writeLong(WsConfigCampo.class, entity.getWsConfigCampo() != null ? entity.getWsConfigCampo().getIdWsConfigCampo() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(TipoPedido.class, ((WsConfigCampoVinculoLazy) entity).getIdTipoPedido());
        } else {
            writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(Parceiro.class, ((WsConfigCampoVinculoLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(Local.class, ((WsConfigCampoVinculoLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            // usuarioProfissional is tagged as Usuario and takes its id from getIdUsuario, since
            // the referenced type is Usuario.
            writer.writeLong(Usuario.class, ((WsConfigCampoVinculoLazy) entity).getIdUsuarioProfissional());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuarioProfissional() != null ? entity.getUsuarioProfissional().getIdUsuario() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(Local.class, ((WsConfigCampoVinculoLazy) entity).getIdLocalFilialVenda());
        } else {
            // Tagged with Local.class like the local field above and written right after
            // usuarioProfissional, matching the read order.
            writer.writeLong(Local.class, entity.getLocalFilialVenda() != null ? entity.getLocalFilialVenda().getIdLocal() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(Segmento.class, ((WsConfigCampoVinculoLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
        }
        if (entity instanceof WsConfigCampoVinculoLazy) {
            writer.writeLong(GrupoParceiro.class, ((WsConfigCampoVinculoLazy) entity).getIdGrupoParceiro());
        } else {
            writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0);
        }
    }

    /**
     * Returns the same constant on every call; nothing in this class derives it from the field
     * list.
     */
    @Override
    public long getSignature() {
        return 1279362094l;
    }

    /**
     * Returns null, so this entity reports no parent; the companion getParentFieldIndex returns 0.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    

    /**
     * Returns 0 alongside the null parent from getParentEntity.
     */
    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    
}
