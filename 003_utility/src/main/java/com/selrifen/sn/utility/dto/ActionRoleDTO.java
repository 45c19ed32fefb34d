/*
 * Holds one action code and one role code with their labels, the list of selected action codes and
 * the creating user; unlike the other DTOs it does not extend BaseDTO, so userCreation is declared
 * here.
 */
package com.selrifen.sn.utility.dto;

import java.util.List;

public class ActionRoleDTO {
	
	private String codeAction;
	private String CodeRole;
	private String libelleAction;
	private String libelleRole;
	/**
	 * Starts null rather than empty, so callers must null-check before iterating or adding.
	 */
	private List<String> actionSelectionner = null;
	private String userCreation;
	
	
	
	public String getUserCreation() {
		return userCreation;
	}
	public void setUserCreation(String userCreation) {
		this.userCreation = userCreation;
	}
	public List<String> getActionSelectionner() {
		return actionSelectionner;
	}
	public void setActionSelectionner(List<String> actionSelectionner) {
		this.actionSelectionner = actionSelectionner;
	}
	public String getCodeAction() {
		return codeAction;
	}
	public void setCodeAction(String codeAction) {
		this.codeAction = codeAction;
	}
	public String getCodeRole() {
		return CodeRole;
	}
	public void setCodeRole(String codeRole) {
		CodeRole = codeRole;
	}
	public String getLibelleAction() {
		return libelleAction;
	}
	public void setLibelleAction(String libelleAction) {
		this.libelleAction = libelleAction;
	}
	public String getLibelleRole() {
		return libelleRole;
	}
	public void setLibelleRole(String libelleRole) {
		this.libelleRole = libelleRole;
	}
	
}
