/*
 * Checked exception that callers must declare or catch; the constructors pass any message and
 * cause to Exception unchanged.
 */
package com.selrifen.sn.utility.exceptions;

public class SelrifenException extends Exception {
	private static final long serialVersionUID = -624005901824369280L;

	/**
	 * Leaves both message and cause null.
	 */
	public SelrifenException() {
	}

	public SelrifenException(String msg, Throwable t) {
		super(msg, t);
	}

	public SelrifenException(String msg) {
		super(msg);
	}

	public SelrifenException(Throwable t) {
		super(t);
	}
}
