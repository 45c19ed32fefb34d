/*
 * JPA entity for a user row in SYN_UTILISATEUR that also implements Spring Security's UserDetails,
 * so the object loaded by login can go straight to the authentication layer. Its key is a
 * caller-assigned code, while username is the login name matched by FindByLogin. The four account
 * flags are stored columns that the UserDetails methods return unchanged. The profiles, loaded
 * eagerly through SYN_UTILISATEURPROFIL, become the authorities, one per profile id. Every named
 * query skips rows with the operation type passed in, and FindByWhere matches the first and last
 * names with like, so callers pass patterns.
 */
package com.selrifen.sn.noyau.dao.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * A user of the application, also the account that Spring Security signs in.
 */
@Entity
@Table(name = "SYN_UTILISATEUR", schema = "")
@NamedQueries({
	// Every query takes :typeOperation and leaves out rows with that operation type.
	@NamedQuery(name = "Utilisateur.FindById", query = "select t from Utilisateur t "+
		"where t.code = :code and t.typeOperation != :typeOperation order by t.code "),
	@NamedQuery(name = "Utilisateur.FindByLogin", query = "select t from Utilisateur t "+
		"where t.username = :username and t.typeOperation != :typeOperation order by t.code "),
	@NamedQuery(name = "Utilisateur.FindByWhere", query = "select t from Utilisateur t "+
		"where t.userFirstName like :userFirstName and t.userLastName like :userLastName and t.typeOperation != :typeOperation order by t.code "),
	@NamedQuery(name = "Utilisateur.FindByAll", query = "select t from Utilisateur t "+
		"where t.typeOperation != :typeOperation order by t.code ") })
public class Utilisateur extends BaseObject implements UserDetails {

	private static final long serialVersionUID = 5396541280153452178L;

	// Assigned by the caller.
	@Id
	@Column(name = "CODE", nullable = false, length = 20)
	private String code;

	// The login name, separate from the primary key code; FindByLogin matches it exactly, not with
	// like.
	@Column(name = "USERNAME", length = 50)
	private String username;

	// The ShaPasswordEncoder hash.
	@Column(name = "PASSWORD", length = 100)
	private String password;

	// FindByWhere uses like on this column and on userLastName, so a user whose name is null never
	// matches, not even with the pattern "%".
	@Column(name = "FIRSTNAME", length = 100)
	private String userFirstName;

	@Column(name = "LASTNAME", length = 100)
	private String userLastName;

	@Column(name = "EMAIL", length = 100)
	private String userEmail;

	@Column(name = "LANGUE", length = 5)
	private String langue;

	@Column(name = "NEWUSER")
	private int newUser;

	// These four flags are primitive booleans that start false, so a new user whose flags are
	// never set counts to Spring Security as expired, locked, with expired credentials and
	// disabled until the setters turn them on.
	@Column(name = "ACCOUNTNONEXPIRED")
	private boolean accountNonExpired;

	@Column(name = "ACCOUNTNONLOCKED")
	private boolean accountNonLocked;

	@Column(name = "CREDENTIALSNONEXPIRED")
	private boolean credentialsNonExpired;

	@Column(name = "ENABLED")
	private boolean enabled;

	// Nullable, so getBranch can return null for a user with no branch.
	@ManyToOne
	@JoinColumn(name = "BRANCH", nullable = true)
	private BranchEntity branch;

	// Eager, so that the authorities can be read once the transaction is over.
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "SYN_UTILISATEURPROFIL", joinColumns = @JoinColumn(name = "IDUTILISATEUR"), inverseJoinColumns = @JoinColumn(name = "IDPROFIL"))
	private List<Profil> profils = new ArrayList<Profil>();

	/**
	 * One authority per profile, named by the profile id.
	 */
	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		// Builds a new list on each call: no profiles give an empty list, and profiles "P1" and
		// "P2" give the authorities "P1" and "P2", with the ids used as they are and no prefix
		// added.
		List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
		for (Profil p : profils) {
			// SimpleGrantedAuthority rejects empty role text, so each linked profile needs a
			// non-empty id.
			authorities.add(new SimpleGrantedAuthority(p.getId()));
		}
		return authorities;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getLangue() {
		return langue;
	}

	public void setLangue(String langue) {
		this.langue = langue;
	}

	public void setNewUser(int newUser) {
		this.newUser = newUser;
	}

	@Override
	public boolean isAccountNonExpired() {
		return accountNonExpired;
	}

	public void setAccountNonExpired(boolean accountNonExpired) {
		this.accountNonExpired = accountNonExpired;
	}

	@Override
	public boolean isAccountNonLocked() {
		return accountNonLocked;
	}

	public void setAccountNonLocked(boolean accountNonLocked) {
		this.accountNonLocked = accountNonLocked;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return credentialsNonExpired;
	}

	public void setCredentialsNonExpired(boolean credentialsNonExpired) {
		this.credentialsNonExpired = credentialsNonExpired;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public BranchEntity getBranch() {
		return branch;
	}

	public void setBranch(BranchEntity branch) {
		this.branch = branch;
	}

	// The live list with no setter; a user's profiles are changed through it, and getAuthorities
	// reads it on the next call.
	public List<Profil> getProfils() {
		return profils;
	}

	// Compared by code through the getter, so a lazy proxy compares as its row.
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Utilisateur)) {
			return false;
		}
		// Same rule as Profil.equals, but on code: null is never equal, and two users with null
		// codes are equal.
		return new EqualsBuilder().append(getCode(), ((Utilisateur) object).getCode()).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash uses only the code, to match equals, so the code must not change while the user
		// is in a hash-based collection.
		return new HashCodeBuilder(1517923361, -417386753).append(getCode()).toHashCode();
	}

	// The password and the associations are left out.
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("code", code).append("username", username)
				.append("userFirstName", userFirstName).append("userLastName", userLastName)
				.toString();
	}
}
