/*
 * Unchecked exception with message-and-cause, message, empty and cause-only constructors, so
 * callers need not declare it.
 */
package com.dorrotec.persistence.impl.util;

public class LoadLazyListException extends RuntimeException
{

    private static final long serialVersionUID = 1L;

    public LoadLazyListException(final String mensagem, final Throwable root)
    {
        super(mensagem, root);
    }

    public LoadLazyListException(final String mensagem)
    {
        super(mensagem);
    }

    public LoadLazyListException()
    {
    }

    public LoadLazyListException(Throwable cause)
    {
        super(cause);
    }

}
