/*
 * Holds one location entry of a route as a mutable bean: its ids, partner names, coordinates,
 * schedule fields and two distances. There are eight constructors. The five short ones delegate to
 * the 26-argument constructor and pass fixed defaults for every field they do not take, while the
 * no-argument and (idLocal, ordem) constructors bypass it. Fields are package-private, so classes
 * in the same package can read and write them without going through the accessors. No constructor
 * sets controleErros or idnPersistido; they change only through their setters.
 */
package com.dorrotec.sim3g.modulo.rota.api.to;

import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RotaLocalTO {
    /**
     * These are three class-level long values: 1, 0 and 2. Because 0 is also the default of every
     * long field, an instance whose estado was never set holds the same value as JUSTIFICADO.
     */
    public static long ATENDIDO = 1L;
    public static long JUSTIFICADO = 0L;
    public static long SEM_ACAO = 2L;
    /**
     * Changed only through setControleErros; every constructor leaves it null.
     */
    String controleErros;
    String tipoParceiro;
    /**
     * No constructor takes this flag, so it starts false until setIdnPersistido is called.
     */
    boolean idnPersistido;
    long idLocal;
    long ordem;
    String chave;
    long idRotaLocal;
    long idRota;
    long idParceiro;
    String local;
    String parceiro;
    long estado;
    String fantasia;
    String matricula;
    /**
     * Longitude is declared first, but every constructor takes latitude before longitude. Keep
     * that order when adding arguments, because both are BigDecimal and a swapped pair would still
     * compile.
     */
    BigDecimal longitude;
    BigDecimal latitude;
    long sequencia;
    boolean clienteAtivo;
    boolean localAtivo;
    /**
     * Holds whatever list reference the caller passes. Neither the full constructor nor the setter
     * copies it, so later changes to that list show through this object.
     */
    List<LocalArea> localAreaList;
    String endereco;
    long semana;
    String dia;
    Date dataInicioVigencia;
    String tipoFrequencia;
    /**
     * Both distances are float and stay 0 in every constructor except the 17-argument one and the
     * full one.
     */
    float distanciaLinhaReta;
    float distancia;
    String observacao;

    /**
     * Delegates with zero BigDecimal coordinates, sequencia 0, both active flags false and
     * tipoParceiro as an empty string. Every remaining reference field, such as endereco,
     * observacao and localAreaList, is left null.
     */
    public RotaLocalTO(String chave, long idRotaLocal, long idRota, long idLocal, long idParceiro, String local, String parceiro, long ordem, long estado, String fantasia, String matricula) {
        this(chave, idRotaLocal, idRota, idLocal, idParceiro, local, parceiro, ordem, estado, fantasia, matricula, new BigDecimal(0), new BigDecimal(0), 0, false, false, "", null, null, 0, null, null, null, 0, 0, null);
    }

    /**
     * Uses the same defaults as the eleven-argument constructor but keeps the given coordinates.
     */
    public RotaLocalTO(String chave, long idRotaLocal, long idRota, long idLocal, long idParceiro, String local, String parceiro, long ordem, long estado, String fantasia, String matricula, BigDecimal latitude, BigDecimal longitude) {
        this(chave, idRotaLocal, idRota, idLocal, idParceiro, local, parceiro, ordem, estado, fantasia, matricula, latitude, longitude, 0, false, false, "", null, null, 0, null, null, null, 0, 0, null);
    }

    /**
     * Takes distanciaLinhaReta, distancia, endereco and observacao in that order and forwards each
     * one to its own slot in the full constructor, which lists endereco before the distances.
     * Sequencia stays 0 and both active flags stay false.
     */
    public RotaLocalTO(String chave, long idRotaLocal, long idRota, long idLocal, long idParceiro, String local, String parceiro, long ordem, long estado, String fantasia, String matricula, BigDecimal latitude, BigDecimal longitude, float distanciaLinhaReta, float distancia, String endereco, String observacao) {
        this(chave, idRotaLocal, idRota, idLocal, idParceiro, local, parceiro, ordem, estado, fantasia, matricula, latitude, longitude, 0, false, false, "", null, endereco, 0, null, null, null, distanciaLinhaReta, distancia, observacao);
    }

    /**
     * Adds sequencia and the two active flags. TipoParceiro becomes an empty string, not null,
     * while the schedule and distance fields keep their null or zero defaults.
     */
    public RotaLocalTO(String chave, long idRotaLocal, long idRota, long idLocal, long idParceiro, String local, String parceiro, long ordem, long estado, String fantasia, String matricula, BigDecimal latitude, BigDecimal longitude, long sequencia, boolean clienteAtivo, boolean localAtivo) {
        this(chave, idRotaLocal, idRota, idLocal, idParceiro, local, parceiro, ordem, estado, fantasia, matricula, latitude, longitude, sequencia, clienteAtivo, localAtivo, "", null, null, 0, null, null, null, 0, 0, null);
    }

    /**
     * Construtor para a entidade de RotaLocal
     *
     * @param idLocal
     * @param idParceiro
     * @param local
     * @param parceiro
     * @param fantasia
     * @param matricula
     * @param endereco
     */
    public RotaLocalTO(long idLocal, long idParceiro, String local, String parceiro, String fantasia, String matricula, String endereco) {
        // Builds an entry not yet tied to a route: chave is empty, and idRotaLocal, idRota, ordem
        // and estado are 0. Coordinates are zero BigDecimals and endereco is kept.
        this("", 0, 0, idLocal, idParceiro, local, parceiro, 0, 0, fantasia, matricula, new BigDecimal(0), new BigDecimal(0), 0, false, false, "", null, endereco, 0, null, null, null, 0, 0, null);
    }

    /**
     * @param chave
     * @param idRotaLocal
     * @param idRota
     * @param idLocal
     * @param idParceiro
     * @param local
     * @param parceiro
     * @param ordem
     * @param estado
     * @param fantasia
     * @param matricula
     * @param latitude
     * @param longitude
     * @param sequencia
     * @param clienteAtivo
     * @param localAtivo
     * @param tipoParceiro
     * @param localAreaList
     * @param endereco
     * @param semana
     * @param dia
     * @param dataInicioVigencia
     * @param tipoFrequencia
     * @param distanciaLinhaReta
     * @param distancia
     * @param observacao
     */
    public RotaLocalTO(String chave, long idRotaLocal, long idRota, long idLocal, long idParceiro, String local, String parceiro, long ordem, long estado, String fantasia, String matricula, BigDecimal latitude, BigDecimal longitude, long sequencia, boolean clienteAtivo, boolean localAtivo, String tipoParceiro, List<LocalArea> localAreaList, String endereco, long semana, String dia, Date dataInicioVigencia, String tipoFrequencia, float distanciaLinhaReta, float distancia, String observacao) {
        // Assigns each argument straight to its field with no checks, so nulls, empty strings and
        // zero ids are stored as given.
        this.chave = chave;
        this.idRotaLocal = idRotaLocal;
        this.idRota = idRota;
        this.idLocal = idLocal;
        this.idParceiro = idParceiro;
        this.local = local;
        this.parceiro = parceiro;
        this.ordem = ordem;
        this.estado = estado;
        this.fantasia = fantasia;
        this.matricula = matricula;
        this.longitude = longitude;
        this.latitude = latitude;
        this.sequencia = sequencia;
        this.clienteAtivo = clienteAtivo;
        this.localAtivo = localAtivo;
        this.tipoParceiro = tipoParceiro;
        this.localAreaList = localAreaList;
        this.endereco = endereco;
        this.semana = semana;
        this.dia = dia;
        this.dataInicioVigencia = dataInicioVigencia;
        this.tipoFrequencia = tipoFrequencia;
        this.distanciaLinhaReta = distanciaLinhaReta;
        this.distancia = distancia;
        this.observacao = observacao;
    }

    /**
     * Leaves every field at its Java default: references are null, including the coordinates and
     * localAreaList, numbers are 0 and flags are false.
     */
    public RotaLocalTO() {
    }

    /**
     * Sets only idLocal and ordem. Unlike the delegating constructors, this leaves latitude and
     * longitude null rather than zero, and tipoParceiro null rather than empty.
     */
    public RotaLocalTO(long idLocal, long ordem) {
        this.idLocal = idLocal;
        this.ordem = ordem;
    }

    /**
     * @return the idParceiro
     */
    public long getIdParceiro() {
        return idParceiro;
    }

    public void setIdParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    /**
     * @return the estado
     */
    public long getEstado() {
        return estado;
    }

    /**
     * @param estado the estado to set
     */
    public void setEstado(long estado) {
        // Stores any long unchecked; nothing here limits estado to the three class-level values.
        this.estado = estado;
    }

    public long getIdRotaLocal() {
        return idRotaLocal;
    }

    public void setIdRotaLocal(long idRotaLocal) {
        this.idRotaLocal = idRotaLocal;
    }

    /**
     * @return the idRota
     */
    public long getIdRota() {
        return idRota;
    }

    /**
     * @param idRota the idRota to set
     */
    public void setIdRota(long idRota) {
        this.idRota = idRota;
    }

    /**
     * @return the idLocal
     */
    public long getIdLocal() {
        return idLocal;
    }

    /**
     * @param idLocal the idLocal to set
     */
    public void setIdLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    /**
     * @return the local
     */
    public String getLocal() {
        return local;
    }

    /**
     * @param local the local to set
     */
    public void setLocal(String local) {
        this.local = local;
    }

    /**
     * @return the parceiro
     */
    public String getParceiro() {
        return parceiro;
    }

    /**
     * @param parceiro the parceiro to set
     */
    public void setParceiro(String parceiro) {
        this.parceiro = parceiro;
    }

    /**
     * @return the chave
     */
    public String getChave() {
        return chave;
    }

    /**
     * @param chave the chave to set
     */
    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    /**
     * @return the latitude
     */
    public BigDecimal getLatitude() {
        // May return null after the no-argument or two-argument constructor. The delegating
        // constructors that take no coordinates store a zero BigDecimal instead.
        return latitude;
    }

    /**
     * @param latitude the latitude to set
     */
    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    /**
     * @return the longitude
     */
    public BigDecimal getLongitude() {
        return longitude;
    }

    /**
     * @param longitude the longitude to set
     */
    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    /**
     * @return the sequencia
     */
    public long getSequencia() {
        return sequencia;
    }

    /**
     * @param sequencia the sequencia to set
     */
    public void setSequencia(long sequencia) {
        this.sequencia = sequencia;
    }

    /**
     * @return the controleErros
     */
    public String getControleErros() {
        return controleErros;
    }

    /**
     * @param controleErros the controleErros to set
     */
    public void setControleErros(String controleErros) {
        this.controleErros = controleErros;
    }

    /**
     * @return the clienteAtivo
     */
    public boolean isClienteAtivo() {
        return clienteAtivo;
    }

    /**
     * @param clienteAtivo the clienteAtivo to set
     */
    public void setClienteAtivo(boolean clienteAtivo) {
        this.clienteAtivo = clienteAtivo;
    }

    /**
     * @return the localAtivo
     */
    public boolean isLocalAtivo() {
        return localAtivo;
    }

    /**
     * @param localAtivo the localAtivo to set
     */
    public void setLocalAtivo(boolean localAtivo) {
        this.localAtivo = localAtivo;
    }

    /**
     * @return the tipoParceiro
     */
    public String getTipoParceiro() {
        return tipoParceiro;
    }

    /**
     * @param tipoParceiro the tipoParceiro to set
     */
    public void setTipoParceiro(String tipoParceiro) {
        this.tipoParceiro = tipoParceiro;
    }

    /**
     * Returns the stored reference itself. Every delegating constructor passes null here, so it is
     * null unless the full constructor or the setter supplied a list.
     */
    public List<LocalArea> getLocalAreaList() {
        return localAreaList;
    }

    public void setLocalAreaList(List<LocalArea> localAreaList) {
        this.localAreaList = localAreaList;
    }

    /**
     * False for any freshly built instance, since only setIdnPersistido changes it.
     */
    public boolean isIdnPersistido() {
        return idnPersistido;
    }

    public void setIdnPersistido(boolean idnPersistido) {
        this.idnPersistido = idnPersistido;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public long getSemana() {
        return semana;
    }

    public void setSemana(long semana) {
        this.semana = semana;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this entry too.
     * It is null unless the full constructor or the setter supplied one.
     */
    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public String getTipoFrequencia() {
        return tipoFrequencia;
    }

    public void setTipoFrequencia(String tipoFrequencia) {
        this.tipoFrequencia = tipoFrequencia;
    }

    public float getDistanciaLinhaReta() {
        return distanciaLinhaReta;
    }

    public void setDistanciaLinhaReta(float distanciaLinhaReta) {
        this.distanciaLinhaReta = distanciaLinhaReta;
    }

    /**
     * Only the 17-argument constructor, the full constructor and the setter can make this nonzero.
     * As a float, it keeps float precision only.
     */
    public float getDistancia() {
        return distancia;
    }

    public void setDistancia(float distancia) {
        this.distancia = distancia;
    }

}
