/*
 * Carries one stop of a route as a grid row: its ids, partner, address pieces, coordinates, order,
 * schedule fields and service type. The entity constructor fills most fields from a RotaLocal,
 * reading its local, partner, cidade and areas, and marks the row as persisted; the other fields
 * are left for setters. Two address strings are derived from the stored pieces: a cached display
 * address and a sortable one that adds cidade and uf. The display address is built once and then
 * reused, so changing logradouro or numeroLogradouro later does not alter a non-empty cached
 * value.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MapRotaTO extends ASlickGridKey {

    /**
     * Id of the RotaLocal this row was built from; 0 when created through the no-arg constructor.
     */
    private long idRotaLocal;
    private long idLocal;

    private String descricaoLocal;

    private long idParceiro;
    private String nomeParceiro;

    private String cidade;
    private String uf;
    private String logradouro;
    private String numeroLogradouro;

    private String documentoIdentificacao;

    /**
     * Id of the sede point of the first LocalArea that has one; stays null when no area has such a
     * point or when the no-arg constructor is used.
     */
    private Long idPontoSede;

    /**
     * Cached display address. The constructor sets it only when logradouro or numeroLogradouro is
     * non-null; otherwise getEnderecoLocal builds it on first call.
     */
    private String enderecoLocal;

    private BigDecimal latitude;
    private BigDecimal longitude;

    private long ordem;

    private Long idColumn;

    /**
     * True after the entity constructor; false after the no-arg constructor until setPersistido is
     * called.
     */
    private boolean isPersistido;

    private Date dataFixa;

    private String dia;
    private Long idRota;
    /**
     * Id and description copied from the entity's service type; null when the RotaLocal has none.
     */
    private ComboTO tipoAtendimento;
    private List<String> rotaLocalFrequenciaSemanal;
    private Long semana;
    private Byte idnEraPlanejado;
    private Byte idnVendaRealizada;
    private Long idAtendimento;

    // PARA ATENDIMENTOS FORA DO PADRAO
    private Long idTipoJustificativa;
    private Long ordemRealizada;

    public MapRotaTO() {
    }

    /**
     * Precondition: ipk must be a RotaLocal, or the cast throws ClassCastException. Its local and
     * parceiro, and the local's area list, must be non-null, since each is dereferenced without a
     * check. Fields not read here, such as latitude, longitude, dia, idRota, semana and idColumn,
     * keep their defaults.
     */
    public MapRotaTO(final IPrimaryKey ipk) {

        final RotaLocal rl = (RotaLocal) ipk;

        final Local local = rl.getLocal();
        final Parceiro parceiro = rl.getParceiro();

        idRotaLocal = rl.getIdRotaLocal();
        idLocal = local.getIdLocal();
        descricaoLocal = local.getDescricao();
        idParceiro = parceiro.getIdParceiro();
        nomeParceiro = parceiro.getNomeParceiro();
        final Cidade cidadeEntity = rl.getLocal().getCidade();
        // cidade and uf fall back to empty strings. uf is empty when either the city entity or its
        // UnidadeFederativa is missing.
        cidade = cidadeEntity == null ? "" : cidadeEntity.getDescricao();
        uf = cidadeEntity == null || cidadeEntity.getUnidadeFederativa() == null ? "" : cidadeEntity.getUnidadeFederativa()
				.getDescricao();
        logradouro = local.getLogradouro();
        numeroLogradouro = local.getNumeroLogradouro();
        documentoIdentificacao = local.getDocumentoIdentificacao();

        // Takes the sede point of the first area that has one and stops, so later areas with a
        // sede point are ignored; an empty list leaves idPontoSede null.
        final List<LocalArea> laList = local.getLocalAreaList();
        for (final LocalArea la : laList) {
            if (la.getPontoGpsAreaSede() != null) {
                idPontoSede = la.getPontoGpsAreaSede().getIdPontoGpsArea();
                break;
            }
        }

        // Builds the address only if at least one part exists, using empty text for the missing
        // part. Logradouro "Rua A" with a null number gives "Rua A, ", and a null logradouro with
        // number "10" gives ", 10". When both are null, enderecoLocal stays null and
        // getEnderecoLocal derives it later.
        if (logradouro != null || numeroLogradouro != null) {
            enderecoLocal = (logradouro == null ? "" : logradouro) + ", " + (numeroLogradouro == null ? "" : numeroLogradouro);
        }

        ordem = rl.getOrdem();

        isPersistido = true;

        dataFixa = rl.getDataFixa();

        if (rl.getTipoAtendimento() != null) {
            final ComboTO c = new ComboTO();
            c.setId(rl.getTipoAtendimento().getIdTipoAtendimento());
            c.setDescricao(rl.getTipoAtendimento().getDescricao());
            tipoAtendimento = c;
        }
    }

    public long getIdRotaLocal() {
        return idRotaLocal;
    }

    public void setIdRotaLocal(final long idRotaLocal) {
        this.idRotaLocal = idRotaLocal;
    }

    public long getIdLocal() {
        return idLocal;
    }

    public void setIdLocal(final long idLocal) {
        this.idLocal = idLocal;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(final String logradouro) {
        this.logradouro = logradouro;
    }

    public String getNumeroLogradouro() {
        return numeroLogradouro;
    }

    public void setNumeroLogradouro(final String numeroLogradouro) {
        this.numeroLogradouro = numeroLogradouro;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(final String cidade) {
        this.cidade = cidade;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(final String uf) {
        this.uf = uf;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(final BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(final BigDecimal longitude) {
        this.longitude = longitude;
    }

    public ComboTO getTipoAtendimento() {
        return tipoAtendimento;
    }

    public void setTipoAtendimento(final ComboTO tipoAtendimento) {
        this.tipoAtendimento = tipoAtendimento;
    }

    public long getIdParceiro() {
        return idParceiro;
    }

    public void setIdParceiro(final long idParceiro) {
        this.idParceiro = idParceiro;
    }

    public String getNomeParceiro() {
        return nomeParceiro;
    }

    public void setNomeParceiro(final String nomeParceiro) {
        this.nomeParceiro = nomeParceiro;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(final long ordem) {
        this.ordem = ordem;
    }

    public boolean isPersistido() {
        return isPersistido;
    }

    public void setPersistido(final boolean isPersistido) {
        this.isPersistido = isPersistido;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(final String dia) {
        this.dia = dia;
    }

    public String getDocumentoIdentificacao() {
        return documentoIdentificacao;
    }

    public void setDocumentoIdentificacao(final String documentoIdentificacao) {
        this.documentoIdentificacao = documentoIdentificacao;
    }

    public Long getIdRota() {
        return idRota;
    }

    public void setIdRota(final Long idRota) {
        this.idRota = idRota;
    }

    @Override
    public IPrimaryKey toEntity() {
        return null;
    }

    public Long getIdPontoSede() {
        return idPontoSede;
    }

    public void setIdPontoSede(final Long idPontoSede) {
        this.idPontoSede = idPontoSede;
    }

    public List<String> getRotaLocalFrequenciaSemanal() {
        return rotaLocalFrequenciaSemanal;
    }

    public void setRotaLocalFrequenciaSemanal(final List<String> rotaLocalFrequenciaSemanal) {
        this.rotaLocalFrequenciaSemanal = rotaLocalFrequenciaSemanal;
    }

    /**
     * Replaces the derived address; passing null or an empty string makes getEnderecoLocal rebuild
     * it from the parts on its next call.
     */
    public void setEnderecoLocal(final String enderecoLocal) {
        this.enderecoLocal = enderecoLocal;
    }

    /**
     * Joins logradouro and numeroLogradouro, each followed by ", " when present, then cidade, " -
     * " and uf. For example "Rua A", "10", "Vila", "MG" gives "Rua A, 10, Vila - MG", and with
     * both address parts null it gives "Vila - MG". A null cidade or uf is appended by
     * StringBuilder as the text "null"; the entity constructor avoids this by using empty strings.
     */
    public String getEnderecoLocalSortable() {
        final StringBuilder sb = new StringBuilder();
        if (logradouro != null) {
            sb.append(logradouro);
            sb.append(", ");
        } else {
            sb.append("");
        }
        if (numeroLogradouro != null) {
            sb.append(numeroLogradouro);
            sb.append(", ");
        } else {
            sb.append("");
        }
        sb.append(cidade);
        sb.append(" - ");
        sb.append(uf);
        return sb.toString();
    }

    public Long getSemana() {
        return semana;
    }

    public void setSemana(final Long semana) {
        this.semana = semana;
    }

    /**
     * Returns the cached address, or, when that is null or empty, builds it from logradouro and
     * numeroLogradouro and stores it. Unlike the constructor, the ", " separator follows only a
     * present logradouro, so a null logradouro with number "10" gives "10" here but ", 10" from
     * the constructor. With both parts null the result is "" and is rebuilt on every call; a
     * non-empty cached value is not refreshed when the parts change.
     */
    public String getEnderecoLocal() {
        if (enderecoLocal == null || enderecoLocal.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            if (logradouro != null) {
                sb.append(logradouro);
                sb.append(", ");
            } else {
                sb.append("");
            }

            if (numeroLogradouro != null) {
                sb.append(numeroLogradouro);
            } else {
                sb.append("");
            }
            enderecoLocal = sb.toString();
        }
        return enderecoLocal;
    }

    @Override
    public IPrimaryKey toEntity(final IPrimaryKey entity) {
        return null;
    }

    public Long getOrdemRealizada() {
        return ordemRealizada;
    }

    public void setOrdemRealizada(final Long ordemRealizada) {
        this.ordemRealizada = ordemRealizada;
    }

    public Long getIdTipoJustificativa() {
        return idTipoJustificativa;
    }

    public void setIdTipoJustificativa(final Long idTipoJustificativa) {
        this.idTipoJustificativa = idTipoJustificativa;
    }

    public Byte getIdnEraPlanejado() {
        return idnEraPlanejado;
    }

    public void setIdnEraPlanejado(final Byte idnEraPlanejado) {
        this.idnEraPlanejado = idnEraPlanejado;
    }

    public Byte getIdnVendaRealizada() {
        return idnVendaRealizada;
    }

    public void setIdnVendaRealizada(final Byte idnVendaRealizada) {
        this.idnVendaRealizada = idnVendaRealizada;
    }

    public Long getIdAtendimento() {
        return idAtendimento;
    }

    public void setIdAtendimento(final Long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    public String getDescricaoLocal() {
        return descricaoLocal;
    }

    public void setDescricaoLocal(final String descricaoLocal) {
        this.descricaoLocal = descricaoLocal;
    }

    public void setDataFixa(final Date dataFixa) {
        this.dataFixa = dataFixa;
    }

    public Date getDataFixa() {
        return dataFixa;
    }

    public Long getIdColumn() {
        return idColumn;
    }

    public void setIdColumn(final Long idColumn) {
        this.idColumn = idColumn;
    }

}
