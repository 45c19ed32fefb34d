package com.selrifen.sn.utility.dto;

/**
 * Cette classe sera utilisée comme classe de base de 
 * soute les classes DTO de sorte a eviter les redondannces 
 * dans le code pour mettre dans ce classe les atributs souvents utilisées
 */
public abstract class BaseDTO {
	/**
	 * Subclasses reach these private fields only through the accessors.
	 */
	private String userCreation;
	private String typeOperation;
	/**
	 * Exposed as the action property through getAction and setAction, despite the capital letter.
	 */
	private String Action;
	public String getUserCreation() {
		return userCreation;
	}
	public void setUserCreation(String userCreation) {
		this.userCreation = userCreation;
	}
	public String getTypeOperation() {
		return typeOperation;
	}
	public void setTypeOperation(String typeOperation) {
		this.typeOperation = typeOperation;
	}
	public String getAction() {
		return Action;
	}
	public void setAction(String action) {
		Action = action;
	}
	
	
}
