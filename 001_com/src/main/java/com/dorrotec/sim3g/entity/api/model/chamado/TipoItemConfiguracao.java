/*
 * Holds one configuration-item type: key, description, active flag, sgl code, codigoERP, wsVersao,
 * a link to a parent of the same type and a raw collection. Following the parent link from
 * instance to instance forms a hierarchy that ends at a null parent. Envers audits the record
 * except the collection getter. The nested SglTipoItemConfiguracao class holds seven string
 * constants, and getPK/setPK read and write idTipoItemConfiguracao directly.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoItemConfiguracao implements IPrimaryKey, IDescricao, IIdnAtivo {

    /**
     * Explicit nonzero serialization version; changing it breaks reading of instances serialized
     * with this value.
     */
    private static final long serialVersionUID = 367883019910826754L;

    private long idTipoItemConfiguracao ;

    private String descricao;

    private byte idnAtivo = 1;

    /**
     * Parent type of the same class; null means no parent. The setter stores any reference as
     * given, so callers walking upward stop at the first null.
     */
    private TipoItemConfiguracao tipoItemConfSuperior;

    private String sglTipoItemConfiguracao;

    private List usuarioTipoItemConfigList;

    private String codigoERP;

    private long wsVersao;

    /**
     * Reads the field directly instead of via getIdTipoItemConfiguracao; both return the same
     * stored value.
     */
    public long getPK() {
        return idTipoItemConfiguracao;
    }

    public void setPK(long pkValue) {
        this.idTipoItemConfiguracao = pkValue;
    }

    public long getIdTipoItemConfiguracao() {
        return idTipoItemConfiguracao;
    }

    public void setIdTipoItemConfiguracao(long idTipoItemConfiguracao) {
        this.idTipoItemConfiguracao = idTipoItemConfiguracao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public TipoItemConfiguracao getTipoItemConfSuperior() {
        return tipoItemConfSuperior;
    }

    public void setTipoItemConfSuperior(
            TipoItemConfiguracao tipoItemConfSuperior) {
        this.tipoItemConfSuperior = tipoItemConfSuperior;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public void setSglTipoItemConfiguracao(String sglTipoItemConfiguracao) {
        this.sglTipoItemConfiguracao = sglTipoItemConfiguracao;
    }

    public String getSglTipoItemConfiguracao() {
        return sglTipoItemConfiguracao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    /**
     * Holds seven string constants. RECURSO_HUMANO holds "USUARIO", so matching by value uses that
     * string, not the constant's name.
     */
    public class SglTipoItemConfiguracao {
        public static final String MODULO = "MODULO";
        public static final String SOFTWARE = "SOFTWARE";
        public static final String HARDWARE = "HARDWARE";
        public static final String PLATAFORMA = "PLATAFORMA";
        public static final String RECURSO_HUMANO = "USUARIO";
        public static final String PROJETO_JAVA = "PRJ_JAVA";
        public static final String PARCEIRO = "PARCEIRO";

        public SglTipoItemConfiguracao() {
            super();
        }
    }

    /**
     * Envers skips this collection, so changes to it produce no audit revision for this type.
     */
    @NotAudited
    public List getUsuarioTipoItemConfigList() {
        return usuarioTipoItemConfigList;
    }

    public void setUsuarioTipoItemConfigList(List usuarioTipoItemConfigList) {
        this.usuarioTipoItemConfigList = usuarioTipoItemConfigList;
    }

}
