/*
 * Describes one survey question of a Pesquisa: its text, title, help text, component and data-type
 * codes, origin table and column names, and ordering. It also carries byte flags, which start with
 * active and header set to 1 and the rest at 0. It holds lists of answers, results, images,
 * validations and options, and every list except the validation list is left out of Envers
 * auditing. getClone() gives a shallow copy, and the nested classes hold component and data-type
 * codes in a two-letter and a three-letter set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PesquisaPergunta implements IPrimaryKey, IDescricao, IOrdem, IIdnAtivo, Cloneable {
    private String codigoERP;
    private String descricao;
    private long idPesquisaPergunta;
    private byte idnAdicionarOutro;
    private String sglComponente;
    private String sglTipoDado;
    private String nomeColunaOrigem;
    private String nomeTabelaOrigem;
    private long ordem;
    private List pesqPergRespostaList;
    private List pesqPergResultadoList;
    private List pesqPerguntaImgList;
    private Pesquisa pesquisa;
    private List pesquisaPergTipoValidList;
    private List pesquisaPerguntaOpcaoList;
    private String textoAjuda;
    private String titulo;
    private long wsVersao;
    /**
     * Flags are bytes rather than booleans. A new question starts with idnAtivo and idnCabecalho
     * at 1, and with idnObrigatorio, idnExibeTipoPerg, idnExibeAjuda and idnVariasResp at 0.
     * idnAdicionarOutro has no initializer, so it also starts at 0.
     */
    private byte idnAtivo = 1;
    private byte idnObrigatorio = 0;
    private byte idnExibeTipoPerg = 0;
    private byte idnCabecalho = 1;
    private byte idnExibeAjuda = 0;
    private byte idnVariasResp = 0;

    /**
     * getPK and setPK go through the id accessors, so both names refer to the same field.
     */
    public long getPK() {
        return getIdPesquisaPergunta();
    }

    public void setPK(long pkValue) {
        setIdPesquisaPergunta(pkValue);
    }

    public long getIdPesquisaPergunta() {
        return idPesquisaPergunta;
    }

    public void setIdPesquisaPergunta(long idPesquisaPergunta) {
        this.idPesquisaPergunta = idPesquisaPergunta;
    }

    public byte getIdnObrigatorio() {
        return idnObrigatorio;
    }

    public void setIdnObrigatorio(byte idnObrigatorio) {
        this.idnObrigatorio = idnObrigatorio;
    }

    public byte getIdnCabecalho() {
        return idnCabecalho;
    }

    public void setIdnCabecalho(byte idnCabecalho) {
        this.idnCabecalho = idnCabecalho;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public byte getIdnExibeAjuda() {
        return idnExibeAjuda;
    }

    public void setIdnExibeAjuda(byte idnExibeAjuda) {
        this.idnExibeAjuda = idnExibeAjuda;
    }

    public byte getIdnVariasResp() {
        return idnVariasResp;
    }

    public void setIdnVariasResp(byte idnVariasResp) {
        this.idnVariasResp = idnVariasResp;
    }

    public String getTextoAjuda() {
        return textoAjuda;
    }

    public void setTextoAjuda(String textoAjuda) {
        this.textoAjuda = textoAjuda;
    }

    public String getSglTipoDado() {
        return sglTipoDado;
    }

    public void setSglTipoDado(String sglTipoDado) {
        this.sglTipoDado = sglTipoDado;
    }

    public String getSglComponente() {
        return sglComponente;
    }

    public void setSglComponente(String sglComponente) {
        this.sglComponente = sglComponente;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public String getNomeTabelaOrigem() {
        return nomeTabelaOrigem;
    }

    public void setNomeTabelaOrigem(String nomeTabelaOrigem) {
        this.nomeTabelaOrigem = nomeTabelaOrigem;
    }

    public String getNomeColunaOrigem() {
        return nomeColunaOrigem;
    }

    public void setNomeColunaOrigem(String nomeColunaOrigem) {
        this.nomeColunaOrigem = nomeColunaOrigem;
    }

    public Pesquisa getPesquisa() {
        return pesquisa;
    }

    public void setPesquisa(Pesquisa pesquisa) {
        this.pesquisa = pesquisa;
    }

    @NotAudited
    public List getPesqPergRespostaList() {
        return pesqPergRespostaList;
    }

    public void setPesqPergRespostaList(List pesqPergRespostaList) {
        this.pesqPergRespostaList = pesqPergRespostaList;
    }

    @NotAudited
    public List getPesqPergResultadoList() {
        return pesqPergResultadoList;
    }

    public void setPesqPergResultadoList(List pesqPergResultadoList) {
        this.pesqPergResultadoList = pesqPergResultadoList;
    }

    @NotAudited
    public List getPesquisaPerguntaOpcaoList() {
        return pesquisaPerguntaOpcaoList;
    }

    public void setPesquisaPerguntaOpcaoList(List pesquisaPerguntaOpcaoList) {
        this.pesquisaPerguntaOpcaoList = pesquisaPerguntaOpcaoList;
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

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnAdicionarOutro() {
        return idnAdicionarOutro;
    }

    public void setIdnAdicionarOutro(byte idnAdicionarOutro) {
        this.idnAdicionarOutro = idnAdicionarOutro;
    }
    
    /**
     * Makes a shallow copy via Object.clone(). Each list field is the same List object in both
     * copies, so adding to or removing from a list on the clone also changes the original's list.
     */
    public PesquisaPergunta getClone() {
        PesquisaPergunta pergunta;
        try {
            pergunta =  (PesquisaPergunta)super.clone();
        } catch (CloneNotSupportedException e) {
            pergunta = this;
        }
        return pergunta;
    }

    @NotAudited
    public List getPesqPerguntaImgList() {
        return pesqPerguntaImgList;
    }

    public void setPesqPerguntaImgList(List pesqPerguntaImgList) {
        this.pesqPerguntaImgList = pesqPerguntaImgList;
    }

    public List getPesquisaPergTipoValidList() {
        return pesquisaPergTipoValidList;
    }

    public void setPesquisaPergTipoValidList(List pesquisaPergTipoValidList) {
        this.pesquisaPergTipoValidList = pesquisaPergTipoValidList;
    }

    public byte getIdnExibeTipoPerg() {
        return idnExibeTipoPerg;
    }

    public void setIdnExibeTipoPerg(byte idnExibeTipoPerg) {
        this.idnExibeTipoPerg = idnExibeTipoPerg;
    }

  /**
   * Component codes in two-letter form. Like the other constant holders, this is a non-static
   * inner class, but its constants are reached statically, e.g.
   * PesquisaPergunta.SglComponente.TEXTBOX.
   */
  public class SglComponente
  {
	  public static final String TEXTBOX = "TX";
	  public static final String COMBOBOX = "CB";
	  public static final String RADIOBUTTON = "RB";
	  public static final String CHECKBOX = "CH";
	  public static final String PESQUISA_SIMPLES = "PS";
	  public static final String PESQUISA_MULTIPLA = "PM";
	}
	
  /**
   * Component codes in three-letter form. The two sets are separate, and nothing here maps one
   * onto the other.
   */
  public class SglComponenteNovo
  {
	public static final String CAIXA_SIMPLES = "CTS";
	public static final String CAMPOS_CADASTRADOS = "CCD"; 
    public static final String MULTIPLA_ESCOLHA = "MTE";
    public static final String CAIXA_NUMERO_VALIDAVEL = "CNV";
    public static final String PESQ_PRECO = "PDP";
    public static final String CAIXA_FORMATADA = "CTF";
    public static final String MATRIZ_OPCOES = "MDO";
    public static final String MATRIZ_MENUS = "MDM";
  }


  /**
   * Data-type codes in two-letter form. sglTipoDado is a plain String, so this class does not
   * check it against either set.
   */
  public class SglTipoDado
  {
    public static final String NUMERO_INTEIRO = "NI";
    public static final String NUMERO_FRACIONARIO = "NF";
    public static final String ALFANUMERICO = "AF";
    public static final String DATA = "DT";
  }

  /**
   * Three-letter data-type codes. This set has a DATA_HORA entry with no counterpart in the
   * two-letter set.
   */
  public class SglTipoDadoNovo
  {
    public static final String NUMERICO = "NUM";
    public static final String ALFANUMERICO = "ALF";
    public static final String DATA= "DAT";
    public static final String DATA_HORA= "DEH";
  }

}
