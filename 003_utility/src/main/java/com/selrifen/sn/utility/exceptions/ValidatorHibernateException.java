package com.selrifen.sn.utility.exceptions;

/**
 * A subclass, so any catch of SelrifenException also catches this exception.
 */
public class ValidatorHibernateException extends SelrifenException {
	private static final long serialVersionUID = 1L;

    public ValidatorHibernateException() {
    }

    public ValidatorHibernateException(String msg, Throwable t) {
        super(msg, t);
    }

    public ValidatorHibernateException(String msg) {
        super(msg);
    }

    public ValidatorHibernateException(Throwable t) {
        super(t);
    }
}
