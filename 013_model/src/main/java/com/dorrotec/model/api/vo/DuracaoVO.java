package com.dorrotec.model.api.vo;

import java.text.MessageFormat;
import java.util.Date;

import org.apache.commons.lang.Validate;

/**
 * Objeto de transferencia com duração por data de início e fim. <br>
 * <b>Nome do Arquivo:</b> DuracaoVO.java
 */
public class DuracaoVO {
    /**
     * Quantidade de milisegundos por minuto.
     */
    private static final int MILISEGUNDOS_POR_MINUTO = 60000;
    /**
     * Quantidade de milisegundos por hora.
     */
    private static final int MILISEGUNDOS_POR_HORA = MILISEGUNDOS_POR_MINUTO * 60;
    private long duracao;
    private DataHoraVO inicio;
    private DataHoraVO fim;

    /**
     * Cria uma duração ligando o instante inicio {@link DataHoraVO} ao instante fim {@link DataHoraVO}.
     * 
     * @param inicio
     *            obrigatorio.
     * @param fim
     *            opcional.
     */
    public DuracaoVO(DataHoraVO inicio, DataHoraVO fim) {
	this.inicio = inicio;
	this.fim = fim;
	// With no end, duracao stays 0 and getTempo returns null. When fim is given, inicio must not
	// be null.
	if (fim != null) {
	    setDuracao(fim.getTime() - inicio.getTime());
	}
    }

    /**
     * Recupera o instante inicial
     * 
     * @return {@link DataHoraVO}
     */
    public DataHoraVO getInicio() {
	return inicio;
    }

    /**
     * Recupera o instante final (fim)
     * 
     * @return {@link DataHoraVO}
     */
    public DataHoraVO getFim() {
	return fim;
    }

    /**
     * Uma duração está finalizada se fim não é nulo
     * 
     * @return {@link java.lang.Boolean#TRUE} se esta finalizado
     */
    public boolean isFinalizado() {
	return fim != null;
    }

    /**
     * Duração comecando agora.
     * 
     * @return {@link DuracaoVO}
     */
    public static final DuracaoVO iniciarAgora() {
	return new DuracaoVO(DataHoraVO.agora(), null);
    }

    /**
     * Altera o final desta duração
     * 
     * @param fim
     *            instante final
     */
    public void alteraFim(DataHoraVO fim) {
	// duracao is recomputed when both instants are known.
	this.fim = fim;
	if (fim != null && inicio != null) {
	    setDuracao(fim.getTime() - inicio.getTime());
	}
    }

    /**
     * Altero o inicio desta duração
     * 
     * @param inicio
     *            instante inicial
     */
    public void alteraInicio(DataHoraVO inicio) {
	// duracao is recomputed when both instants are known.
	this.inicio = inicio;
	if (fim != null && inicio != null) {
	    setDuracao(fim.getTime() - inicio.getTime());
	}
    }

    /**
     * @return String no formato <code>HH:mm:ss</code> com a diferença entre o instante final e o
     *         inicial.
     */
    public String getTempo() {
	String retorno = null;
	if (fim != null) {
	    // Example: 3725000 ms gives h = 1, m = 2 and s = 5, which formats as "01:02:05". The
	    // divisions are integer divisions, so any remainder is dropped.
	    long h = (long) Math.ceil(getDuracao() / MILISEGUNDOS_POR_HORA);
	    // Takes the minutes from what is left after removing the whole hours.
	    long m = (long) Math.ceil((getDuracao() - (MILISEGUNDOS_POR_HORA * h)) / MILISEGUNDOS_POR_MINUTO
		    % MILISEGUNDOS_POR_MINUTO);
	    // Takes the seconds from what is left after removing hours and minutes, then converts
	    // milliseconds to seconds.
	    long s = ((long) Math.ceil((getDuracao() - (MILISEGUNDOS_POR_HORA * h) - (MILISEGUNDOS_POR_MINUTO * m))
		    % MILISEGUNDOS_POR_MINUTO) / 1000);
	    retorno = MessageFormat.format("{0,number,00}:{1,number,00}:{2,number,00}", h, m, s);
	}
	return retorno;
    }

    /**
     * @param duracao
     *            em milisegundos
     * @return tempo no formato HH:mm:ss
     */
    public static String getTempo(long duracao) {
	// Start and end only need to be non-null so that getTempo produces text. setDuracao then
	// replaces the computed difference.
	DataHoraVO inicio = new DataHoraVO(new Date(), "01:00");
	DataHoraVO fim = new DataHoraVO(new Date(), "01:00");
	DuracaoVO d = new DuracaoVO(inicio, fim);
	d.setDuracao(duracao);
	return d.getTempo();
    }

    /**
     * Finaliza esta duração sem afetar este objeto. Retorna uma nova instância cujo inicio será
     * mantido e o fim será ajustado para o momento corrente.
     * 
     * @return {@link DuracaoVO}
     */
    public DuracaoVO finalizar() {
	// Throws IllegalArgumentException if an end is already set. This object is never changed, and
	// the new instance keeps the same inicio.
	Validate.isTrue(!isFinalizado(), "Não é possível finalizar pois já está finalizado");
	return new DuracaoVO(inicio, DataHoraVO.agora());
    }

    /**
     * @see getTempo()
     */
    public String toString() {
	return getTempo();
    }

    /**
     * Recupero a duracao em milisegundos
     * 
     * @return o duracao
     */
    public long getDuracao() {
	return duracao;
    }

    /**
     * Sets o duracao em milisegundos
     * 
     * @param duracao
     *            o duracao
     */
    public void setDuracao(long duracao) {
	this.duracao = duracao;
    }

}
