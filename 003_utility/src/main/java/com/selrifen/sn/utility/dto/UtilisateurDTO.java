/*
 * Carries a user's form data: identity, names, email, language code, the two password fields, the
 * enabled flag, the branch and the ids of its profiles. Profiles travel as plain id strings rather
 * than nested objects. The lists start empty and the other fields start null or false.
 */
package com.selrifen.sn.utility.dto;

import java.util.ArrayList;
import java.util.List;

public class UtilisateurDTO extends BaseDTO {
	private String userId;
	private String username;
	private String userFirstName;
	private String userLastName;
	private String userEmail;
	private String codeLangue;
	/**
	 * For changePWD: the old password, then the new one in confirmPassword.
	 */
	private String password;
	private String confirmPassword;
	/**
	 * A primitive that starts false, so a DTO built without calling setEnabled describes a
	 * disabled user.
	 */
	private boolean enabled;
	/**
	 * No default value, so it is null for a user with no branch and callers must check before
	 * reading its code.
	 */
	private BranchEntityDTO branch;
	/**
	 * The ids of the user's profiles.
	 */
	private List<String> profilList = new ArrayList<String>();
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUserFirstName() {
		return userFirstName;
	}
	public void setUserFirstName(String userFirstName) {
		this.userFirstName = userFirstName;
	}
	public String getUserLastName() {
		return userLastName;
	}
	public void setUserLastName(String userLastName) {
		this.userLastName = userLastName;
	}
	public String getUserEmail() {
		return userEmail;
	}
	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}
	public String getCodeLangue() {
		return codeLangue;
	}
	public void setCodeLangue(String codeLangue) {
		this.codeLangue = codeLangue;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getConfirmPassword() {
		return confirmPassword;
	}
	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public BranchEntityDTO getBranch() {
		return branch;
	}
	public void setBranch(BranchEntityDTO branch) {
		this.branch = branch;
	}
	public List<String> getProfilList() {
		return profilList;
	}
	/**
	 * Replaces the list reference; a null argument is stored as is, so later reads of
	 * getProfilList can return null.
	 */
	public void setProfilList(List<String> profilList) {
		this.profilList = profilList;
	}
}
