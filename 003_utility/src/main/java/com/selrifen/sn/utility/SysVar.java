package com.selrifen.sn.utility;

/**
 * Constantes communes aux modules.
 */
public class SysVar {

	/**
	 * Type d'operation enregistre dans la colonne TYPEOPERATION des entites et des journaux.
	 */
	public enum TypeOperation {
		INSERT, UPDATE, DELETE
	}
}
