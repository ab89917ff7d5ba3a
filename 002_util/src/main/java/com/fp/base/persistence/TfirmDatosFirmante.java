/*
 * Plain serializable bean of twelve instance fields, ten strings and two dates. Each field has a
 * getter and a setter that store and return the value as is, with no validation, trimming or
 * default, so every field stays null until set.
 */
package com.fp.base.persistence;

import java.io.Serializable;
import java.util.Date;

/**
 * The signer's data read from a certificate.
 */
public class TfirmDatosFirmante implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    private String identificacion;
    private String nombre;
    private String apellido1;
    private String apellido2;
    private String telefono;
    private String cargo;
    private String ciudad;
    private String direccion;
    private String institucion;
    private String ruc;
    /**
     * Nothing checks the two dates against each other, so fechaInicioVigencia may come after
     * fechaVigencia.
     */
    private Date fechaInicioVigencia;
    private Date fechaVigencia;

    public String getIdentificacion() {
        return identificacion;
    }

    public void setIdentificacion(String pIdentificacion) {
        identificacion = pIdentificacion;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String pNombre) {
        nombre = pNombre;
    }

    public String getApellido1() {
        return apellido1;
    }

    public void setApellido1(String pApellido1) {
        apellido1 = pApellido1;
    }

    public String getApellido2() {
        return apellido2;
    }

    public void setApellido2(String pApellido2) {
        apellido2 = pApellido2;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String pTelefono) {
        telefono = pTelefono;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String pCargo) {
        cargo = pCargo;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String pCiudad) {
        ciudad = pCiudad;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String pDireccion) {
        direccion = pDireccion;
    }

    public String getInstitucion() {
        return institucion;
    }

    public void setInstitucion(String pInstitucion) {
        institucion = pInstitucion;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String pRuc) {
        ruc = pRuc;
    }

    public Date getFechaInicioVigencia() {
        // Returns the stored Date object itself; a caller that changes it changes this bean.
        return fechaInicioVigencia;
    }

    public void setFechaInicioVigencia(Date pFechaInicioVigencia) {
        // Keeps the caller's Date object rather than a copy, and the same holds for
        // setFechaVigencia.
        fechaInicioVigencia = pFechaInicioVigencia;
    }

    public Date getFechaVigencia() {
        return fechaVigencia;
    }

    public void setFechaVigencia(Date pFechaVigencia) {
        fechaVigencia = pFechaVigencia;
    }
}
