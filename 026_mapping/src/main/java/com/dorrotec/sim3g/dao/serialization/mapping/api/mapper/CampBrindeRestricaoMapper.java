/*
 * Converts CampBrindeRestricao records to and from a stream of twelve values. The sequence is a
 * restriction-type string, nine references (campaign, price table, region, partner group, partner,
 * main location, branch location, segment, supervisor), a sales-class string and a long rule
 * group. write and readOthers share this sequence, and getFields and getIndexes return the names
 * in the same order. Each reference is a long id in the stream: a lazy instance from
 * createLazyInstance keeps the id, while a full instance from createInstance receives the object
 * returned by the reader. read only casts the instance and consumes nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampBrindeRestricaoLazy;
import com.dorrotec.sim3g.entity.api.model.CampBrindeRestricao;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class CampBrindeRestricaoMapper implements IMapper {

    /**
     * Builds a full entity that holds only its key, to be completed by readOthers.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new CampBrindeRestricao();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy form, which readOthers fills with raw reference ids instead of objects.
     */
    public ILazy createLazyInstance(long pk) {
        final ILazy iLazy = new CampBrindeRestricaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Performs no reads and returns the same instance. A key object of another type fails the cast
     * with ClassCastException.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeRestricao entity = (CampBrindeRestricao) ipk;
        return entity;
    }

    /**
     * Each read must match the value written at the same position in write. Reading one step out
     * of place misaligns every value after it.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeRestricao entity = (CampBrindeRestricao) ipk;


        // Unlike the other two mappers, this record starts with a string and not a reference.
        entity.setSglTipoRestricao(reader.readString());


        // A lazy instance stores the campaign id as a long; a full instance stores the
        // CampanhaBrinde the reader returns.
        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setCampanhaBrinde(reader.readLong());
        } else {
            entity.setCampanhaBrinde((CampanhaBrinde) reader.readObject(CampanhaBrinde.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setTabelaPreco(reader.readLong());
        } else {
            entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setRegiao(reader.readLong());
        } else {
            entity.setRegiao((Regiao) reader.readObject(Regiao.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setGrupoParceiro(reader.readLong());
        } else {
            entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }



        // The main and branch locations are both read as Local. Only their order separates them,
        // main first and then branch.
        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setLocalPrincipal(reader.readLong());
        } else {
            entity.setLocalPrincipal((Local) reader.readObject(Local.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }



        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }



        // The supervisor is read with the Usuario type, so the stream stores a user id in this
        // slot.
        if (ipk instanceof ILazy) {
            ((CampBrindeRestricaoLazy) entity).setSupervisor(reader.readLong());
        } else {
            entity.setSupervisor((Usuario) reader.readObject(Usuario.class));
        }



        // The sales-class string and the closing long come after all nine references.
        entity.setSglClasseVenda(reader.readString());


        // Reads the rule group as a plain long without a type tag, matching the untagged writeLong
        // in write.
        entity.setGrupoRegra(reader.readLong(false));


        return entity;
    }

    /**
     * Names follow the stream order, from sglTipoRestricao at index 0 to grupoRegra at index 11.
     */
    public String[] getFields() throws PersistenceException {
        String[] fields;

        fields = new String[12];

        fields[0] = "sglTipoRestricao";

        fields[1] = "campanhaBrinde";

        fields[2] = "tabelaPreco";

        fields[3] = "regiao";

        fields[4] = "grupoParceiro";

        fields[5] = "parceiro";

        fields[6] = "localPrincipal";

        fields[7] = "localFilial";

        fields[8] = "segmento";

        fields[9] = "supervisor";

        fields[10] = "sglClasseVenda";

        fields[11] = "grupoRegra";
        return fields;
    }

    /**
     * Returns the same twelve names in the same order as getFields.
     */
    public String[] getIndexes() {
        final String[] fields = new String[12];

        fields[0] = "sglTipoRestricao";
        fields[1] = "campanhaBrinde";
        fields[2] = "tabelaPreco";
        fields[3] = "regiao";
        fields[4] = "grupoParceiro";
        fields[5] = "parceiro";
        fields[6] = "localPrincipal";
        fields[7] = "localFilial";
        fields[8] = "segmento";
        fields[9] = "supervisor";
        fields[10] = "sglClasseVenda";
        fields[11] = "grupoRegra";

        return fields;
    }

    /**
     * Writes the two strings, nine tagged reference ids and one long in the order readOthers
     * consumes them.
     */
    @SuppressWarnings({"unchecked"})
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        final CampBrindeRestricao entity = (CampBrindeRestricao) ipk;


        // The restriction type goes first, matching the first read in readOthers.
        writer.writeString(entity.getSglTipoRestricao());
        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(CampanhaBrinde.class, ((CampBrindeRestricaoLazy) entity).getIdCampanhaBrinde());
        } else {
            // A full entity with no campaign writes id 0, so the slot is still filled and later
            // values keep their positions.
            writer.writeLong(CampanhaBrinde.class, entity.getCampanhaBrinde() != null ? entity.getCampanhaBrinde().getIdCampanhaBrinde() : 0);
        }



        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(TabelaPreco.class, ((CampBrindeRestricaoLazy) entity).getIdTabelaPreco());
        } else {
            writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
        }



        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(Regiao.class, ((CampBrindeRestricaoLazy) entity).getIdRegiao());
        } else {
            writer.writeLong(Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0);
        }



        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(GrupoParceiro.class, ((CampBrindeRestricaoLazy) entity).getIdGrupoParceiro());
        } else {
            writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0);
        }



        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(Parceiro.class, ((CampBrindeRestricaoLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }



        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(Local.class, ((CampBrindeRestricaoLazy) entity).getIdLocalPrincipal());
        } else {
            // The main location's id comes from getIdLocal and is written under the Local tag. The
            // branch location is written the same way in the next slot.
            writer.writeLong(Local.class, entity.getLocalPrincipal() != null ? entity.getLocalPrincipal().getIdLocal() : 0);
        }



        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(Local.class, ((CampBrindeRestricaoLazy) entity).getIdLocalFilial());
        } else {
            // If both locations are absent, two 0 ids are written in a row under the Local tag.
            writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
        }



        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(Segmento.class, ((CampBrindeRestricaoLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
        }



        if (entity instanceof CampBrindeRestricaoLazy) {
            writer.writeLong(Usuario.class, ((CampBrindeRestricaoLazy) entity).getIdSupervisor());
        } else {
            // The supervisor is written as the referenced user's getIdUsuario value under the
            // Usuario tag, or 0 when there is none.
            writer.writeLong(Usuario.class, entity.getSupervisor() != null ? entity.getSupervisor().getIdUsuario() : 0);
        }



        writer.writeString(entity.getSglClasseVenda());
        // The rule group is written without a type tag, so the stream holds it as a plain long and
        // not as a reference.
        writer.writeLong(entity.getGrupoRegra());

    }

    public long getSignature() {
        return 551503315L;
    }

    /**
     * No parent entity is declared, and getParentFieldIndex returns 0 to match.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
