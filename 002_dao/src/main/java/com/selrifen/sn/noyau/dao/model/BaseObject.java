package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * These columns are repeated in each subclass's own table. There is no shared table.
 */
@MappedSuperclass
public abstract class BaseObject implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Non-null at the database level, so it must be set before the first save.
	 */
	@Column(name = "DATECREATION", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	protected Date dateCreation;
	@Column(name = "DATELASTMODIFICATION", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	protected Date dateLastModification;
	/**
	 * JPA optimistic-locking counter, incremented on each update. A stale copy fails to update.
	 */
	@Version
	@Column(nullable = false,name="VERSION")
	protected Integer version;
	/**
	 * Lazy, so reading the user outside an open session may fail to load it.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(nullable = true,name="USERCREATION")
	protected Utilisateur userCreation;
	
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(nullable = true,name="USERLASTMODIFICATION")
	protected Utilisateur userLastModification ;
	
	/**
	 * The entity named queries exclude rows whose value equals the :typeOperation parameter.
	 */
	@Column(nullable = false,name="TYPEOPERATION",length=10)
	protected String typeOperation; // type d'opération effectuée sur l'enregistrement (create, update, delete...)
	
	
	
	
	/**
	 * @return the userCreation
	 */
	public Utilisateur getUserCreation() {
		return userCreation;
	}
	/**
	 * @param userCreation the userCreation to set
	 */
	public void setUserCreation(Utilisateur userCreation) {
		this.userCreation = userCreation;
	}
	/**
	 * @return the userLastModification
	 */
	public Utilisateur getUserLastModification() {
		return userLastModification;
	}
	/**
	 * @param userLastModification the userLastModification to set
	 */
	public void setUserLastModification(Utilisateur userLastModification) {
		this.userLastModification = userLastModification;
	}
	
	
	
	/**
	 * @return the typeOperation
	 */
	public String getTypeOperation() {
		return typeOperation;
	}
	/**
	 * @param typeOperation the typeOperation to set
	 */
	public void setTypeOperation(String typeOperation) {
		this.typeOperation = typeOperation;
	}
	/**
	 * @return the dateCreation
	 */
	public Date getDateCreation() {
		return dateCreation;
	}
	/**
	 * @param dateCreation the dateCreation to set
	 */
	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}
	
	

	/**
	 * @return the dateLastModification
	 */
	public Date getDateLastModification() {
		return dateLastModification;
	}
	/**
	 * @param dateLastModification the dateLastModification to set
	 */
	public void setDateLastModification(Date dateLastModification) {
		this.dateLastModification = dateLastModification;
	}
	/**
	 * @return the version
	 */
	public Integer getVersion() {
		return version;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(Integer version) {
		this.version = version;
	}
	

	/**
	 * Abstract, so every entity must supply its own toString, equals and hashCode.
	 */
	@Override
	public abstract String toString();
	@Override
	public abstract boolean equals(Object obj);
	@Override
	public abstract int hashCode() ;

}
