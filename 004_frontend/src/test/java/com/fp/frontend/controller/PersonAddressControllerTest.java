/*
 * Walks PersonAddressController through the cascading country, province, canton, city and
 * parroquia selectors to add two addresses for person 88. It then checks numbering, the resolved
 * display names and which address is principal. Seed rows use ON CONFLICT DO NOTHING or a prior
 * delete so reruns behave alike.
 */
package com.fp.frontend.controller;

import static org.junit.Assert.assertEquals;

import com.fp.frontend.FacesTest;
import com.fp.frontend.controller.pcustomer.PersonAddressController;
import com.fp.persistence.pcustomer.gene.TcustPersonAddress;

import org.junit.Test;

public class PersonAddressControllerTest extends FacesTest {

    @Test
    public void addsAddressesThroughTheSelectors() throws Exception {
        sql("DELETE FROM tcustpersonaddress WHERE personcode = 88",
                "INSERT INTO tcustpersonaddress VALUES (88, 5, '2020-01-01', '1', 'ADDRESSTYPE', 'ANTIGUA', 'Y', 'EC', '17', '01', '01', '05')",
                "INSERT INTO tgenecountry VALUES ('EC', 'ECUADOR') ON CONFLICT DO NOTHING",
                "INSERT INTO tgeneprovince VALUES ('EC', '17', 'PICHINCHA'), ('EC', '09', 'GUAYAS') ON CONFLICT DO NOTHING",
                "INSERT INTO tgenecanton VALUES ('EC', '17', '01', 'QUITO') ON CONFLICT DO NOTHING",
                "INSERT INTO tgenecity VALUES ('EC', '17', '01', '01', 'QUITO') ON CONFLICT DO NOTHING",
                "DELETE FROM tgeneparroquia WHERE countrycode = 'EC'", "INSERT INTO tgeneparroquia VALUES ('EC', '17', '01', '05', 'INAQUITO')");
        login("admin");
        PersonAddressController pa = managed(new PersonAddressController());
        // Two address types must be loaded by the @PostConstruct run through managed.
        assertEquals(2, pa.getLaddresstype().size());
        pa.addPersoncodeFilter("88");
        pa.query();
        // The only seeded row for person 88, dated 2020-01-01, is not among the listed records.
        assertEquals(0, pa.getLrecord().size());
        for (String type : new String[] { "3", "1" }) {
            pa.create();
            TcustPersonAddress a = pa.getRecord();
            a.setAddresstypecatalog(type);
            a.setAddress("DIRECCION " + type);
            a.setCountrycode("EC");
            // Each execute call fills the next list from the code just set, so the order matters.
            // Country gives provinces, and province gives cantons. Canton gives cities and
            // parroquias, and the first entry of each list is then picked.
            pa.executeCountry();
            // EC has exactly the two seeded provinces, 17 and 09.
            assertEquals(2, pa.getLprovinces().size());
            a.setProvincecode("17");
            pa.executeProvince();
            a.setCantoncode(pa.getLcantones().get(0).getPk().getCantoncode());
            pa.executeCanton();
            a.setCitycode(pa.getLcities().get(0).getPk().getCitycode());
            a.setParroquiacode(pa.getLparroquias().get(0).getPk().getParroquiacode());
            // Only the type '3' address is marked principal, through the same change handler the
            // screen uses.
            if (type.equals("3")) {
                pa.setPrincipal(true);
                pa.onChangePrincipal();
            }
            pa.update();
            pa.save();
        }
        pa.query();
        assertEquals(2, pa.getLrecord().size());
        TcustPersonAddress second = pa.getLrecord().get(1);
        // The second saved address gets number 2 although the older row for 88 holds number 5.
        assertEquals(Integer.valueOf(2), second.getPk().getAddressnumber());
        // modifiedData carries display names resolved from the codes. The second record was saved
        // with type '1', which reads DOMICILIO.
        assertEquals("DOMICILIO", second.modifiedData.get("addresstype"));
        assertEquals("PICHINCHA QUITO QUITO INAQUITO", second.modifiedData.get("provincia") + " " + second.modifiedData.get("canton") + " "
                + second.modifiedData.get("ciudad") + " " + second.modifiedData.get("parroquia"));
        // The first record, type '3', is principal 'Y', and the second is 'N'.
        assertEquals("Y N", pa.getLrecord().get(0).getPrincipal() + " " + second.getPrincipal());
    }
}
