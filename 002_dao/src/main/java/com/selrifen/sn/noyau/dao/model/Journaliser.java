/*
 * JPA entity for SYN_JOURNALISER rows, each holding an event date, a description of up to 1000
 * characters and a value of up to 512 characters, with an id generated by the provider. It extends
 * BaseObject, which supplies userCreation, dateCreation, version and dateLastModification; the
 * constructors and the user accessors write the inherited userCreation field. equals and hashCode
 * look only at dateevent, descriptionEvent and valueEvent. As a result, two rows with different
 * ids or users but the same three values compare equal and hash alike.
 */
package com.selrifen.sn.noyau.dao.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SYN_JOURNALISER", schema = "")
public class Journaliser extends BaseObject {
	private static final long serialVersionUID = 1L;
	@Id
    @GeneratedValue
    @Column(name = "CODE", nullable = false)
    private int logEventId;

   
    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "EVENTDATE")
    private Date dateevent;

    
    @Column(name = "EVENTDESCRIPTION", length = 1000)
    private String descriptionEvent;

   
    @Column(name = "EVENTVALUE", length = 512)
    private String valueEvent;

    public Journaliser() {

    }

    /**
     * Sets only the id and the creating user; the date, description and value stay null.
     */
    public Journaliser(int logeventid, Utilisateur user) {
        this.logEventId = logeventid;
        this.userCreation = user;
    }

    /**
     * The Date is stored by reference, not copied, so later changes to the caller's Date object
     * also show in this entity.
     */
    public Journaliser(int logeventid, Utilisateur user, Date dateevent,
            String descriptionevent, String valueevent) {
        this.logEventId = logeventid;
        this.userCreation = user;
        this.dateevent = dateevent;
        this.descriptionEvent = descriptionevent;
        this.valueEvent = valueevent;
    }

    public int getLogEventId() {
        return logEventId;
    }

    public void setLogEventId(int logEventId) {
        this.logEventId = logEventId;
    }

     public Utilisateur getUserCreation() {
         return userCreation;
    }

    public void setUserCreation(Utilisateur user) {
         userCreation = user;
    }

   
    public Date getDateevent() {
        return dateevent;
    }

    public void setDateevent(Date dateevent) {
        this.dateevent = dateevent;
    }

    
    public String getDescriptionEvent() {
        return descriptionEvent;
    }

    public void setDescriptionEvent(String descriptionevent) {
        this.descriptionEvent = descriptionevent;
    }

   
    public String getValueEvent() {
        return valueEvent;
    }

    public void setValueEvent(String valueevent) {
        this.valueEvent = valueevent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        // Checks run from identity, then null, then exact runtime class, then field by field.
        // Because the runtime class must match exactly, a subclass instance never equals a plain
        // Journaliser.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final Journaliser other = (Journaliser) obj;
        // Each field comparison treats two nulls as equal and a null against a non-null as
        // different.
        if (dateevent == null) {
            if (other.dateevent != null) {
                return false;
            }
        } else if (!dateevent.equals(other.dateevent)) {
            return false;
        }

        if (descriptionEvent == null) {
            if (other.descriptionEvent != null) {
                return false;
            }
        } else if (!descriptionEvent.equals(other.descriptionEvent)) {
            return false;
        }

        if (valueEvent == null) {
            if (other.valueEvent != null) {
                return false;
            }
        } else if (!valueEvent.equals(other.valueEvent)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal objects hash alike. Starting
        // from 2, with each null field adding 0, all three null gives 2*31=62, 62*31=1922,
        // 1922*31=59582.
        final int prime = 31;
        int result = 2;
        result = prime * result + (dateevent == null ? 0 : dateevent.hashCode());
        result = prime * result + (descriptionEvent == null ? 0 : descriptionEvent.hashCode());
        result = prime * result + (valueEvent == null ? 0 : valueEvent.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Includes the inherited audit fields next to the event data but leaves out userCreation.
        return new ToStringBuilder(this).append("valueEvent", valueEvent)
                .append("dateCreation", dateCreation).append("version", version)
                .append("descriptionEvent", descriptionEvent)
                .append("dateLastModification", dateLastModification)
         .append("logEventId", logEventId)
                .append("dateevent", dateevent).toString();
    }

}
