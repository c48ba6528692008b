/*
 * Holds one prescription record as nine text fields that start as null and are filled one by one
 * through setters. Of these fields, only the id can be read back through a getter in this class.
 */
package com.fenvarix.dieci.integration;

public class PrescObj {
    private String id, staff_id, guest, stylist, note, status, read, slc_id, created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public void setStylist(String stylist) {
        this.stylist = stylist;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public void setSlc_id(String slc_id) {
        this.slc_id = slc_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
