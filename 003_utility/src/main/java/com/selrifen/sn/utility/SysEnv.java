package com.selrifen.sn.utility;

import java.sql.Timestamp;
import java.util.ResourceBundle;

/**
 * Acces a l'environnement : messages de l'application et date du jour.
 */
public class SysEnv {

	/**
	 * Fichier messages.properties des ressources de ce module.
	 */
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("messages");

	/**
	 * Retourne le message de la cle donnee.
	 */
	public static String getMessageProperties(String key) {
		return MESSAGES.getString(key);
	}

	/**
	 * Retourne l'instant present.
	 */
	public static Timestamp ToDayTimeStamp() {
		return new Timestamp(System.currentTimeMillis());
	}
}
