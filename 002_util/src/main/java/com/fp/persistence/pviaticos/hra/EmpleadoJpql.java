package com.fp.persistence.pviaticos.hra;

import com.fp.persistence.commondb.PersistenceHelper;

import java.util.List;

/**
 * Queries of Empleado.
 */
public class EmpleadoJpql {

    /**
     * The employee of a web user, or null.
     */
    public Empleado findPorUsuarioWeb(String pUsuario) throws Exception {
        List<?> l = PersistenceHelper.createQuery("from Empleado t where t.usuarioweb = :usuario").setParameter("usuario", pUsuario)
                .getResultList();
        return l.isEmpty() ? null : (Empleado) l.get(0);
    }
}
