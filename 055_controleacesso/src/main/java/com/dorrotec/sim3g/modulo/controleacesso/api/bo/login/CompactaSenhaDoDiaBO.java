package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

/**
 * Reduz uma senha (normalmente o hash hexadecimal de CriptografaSenhaBO) a finalSize caracteres
 * alfanumericos, somando os caracteres de cada posicao modulo finalSize.
 */
public class CompactaSenhaDoDiaBO
{
    private static final String CARACTERES = "0123456789abcdefghijklmnopqrstuvwxyz";

    public static String compacataSenha(String senha, int finalSize)
    {
        int[] somas = new int[finalSize];
        for (int i = 0; i < senha.length(); i++)
        {
            somas[i % finalSize] += senha.charAt(i) * (i / finalSize + 1);
        }

        StringBuilder resultado = new StringBuilder(finalSize);
        for (int i = 0; i < finalSize; i++)
        {
            resultado.append(CARACTERES.charAt(somas[i] % CARACTERES.length()));
        }
        return resultado.toString();
    }
}
