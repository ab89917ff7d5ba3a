-- Schema of the application (PostgreSQL): one table per entity, and the rows a new database needs.
-- Loaded by scripts/database.sh; Hibernate validates it against the entities.

SET client_min_messages = warning;

CREATE TABLE IF NOT EXISTS tgenecredittype (
    credittypecode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (credittypecode)
);

CREATE TABLE IF NOT EXISTS tgenecurrency (
    currencycode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (currencycode)
);

CREATE TABLE IF NOT EXISTS tgenefrequency (
    frequencycode integer NOT NULL,
    description varchar(200),
    PRIMARY KEY (frequencycode)
);

CREATE TABLE IF NOT EXISTS tgenefunctions (
    functionname varchar(200) NOT NULL,
    classname varchar(200),
    active varchar(200),
    PRIMARY KEY (functionname)
);

CREATE TABLE IF NOT EXISTS tgeneservices (
    servicecode varchar(200) NOT NULL,
    classname varchar(200),
    automatic varchar(200),
    PRIMARY KEY (servicecode)
);

CREATE TABLE IF NOT EXISTS tgenebranch (
    branchcode integer NOT NULL,
    companycode integer NOT NULL,
    description varchar(200),
    PRIMARY KEY (branchcode, companycode)
);

CREATE TABLE IF NOT EXISTS tgenecatalogdetail (
    catalog varchar(200) NOT NULL,
    catalogcode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (catalog, catalogcode)
);

CREATE TABLE IF NOT EXISTS tgenelabel (
    label varchar(200) NOT NULL,
    languagecode varchar(200) NOT NULL,
    channelcode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (label, languagecode, channelcode)
);

CREATE TABLE IF NOT EXISTS tgeneoffice (
    officecode integer NOT NULL,
    branchcode integer NOT NULL,
    companycode integer NOT NULL,
    description varchar(200),
    PRIMARY KEY (officecode, branchcode, companycode)
);

CREATE TABLE IF NOT EXISTS tgenesolicitude (
    solicitudenumber varchar(200) NOT NULL,
    modulecode varchar(200),
    productcode varchar(200),
    subproductcode varchar(200),
    currencycode varchar(200),
    PRIMARY KEY (solicitudenumber)
);

CREATE TABLE IF NOT EXISTS tgeneparameters (
    code varchar(200) NOT NULL,
    companycode integer NOT NULL,
    textvalue varchar(200),
    numbervalue numeric(19,2),
    PRIMARY KEY (code, companycode)
);

CREATE TABLE IF NOT EXISTS tgenecountry (
    countrycode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (countrycode)
);

CREATE TABLE IF NOT EXISTS tgeneprovince (
    countrycode varchar(200) NOT NULL,
    provincecode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (countrycode, provincecode)
);

CREATE TABLE IF NOT EXISTS tgenecanton (
    countrycode varchar(200) NOT NULL,
    provincecode varchar(200) NOT NULL,
    cantoncode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (countrycode, provincecode, cantoncode)
);

CREATE TABLE IF NOT EXISTS tgenecity (
    countrycode varchar(200) NOT NULL,
    provincecode varchar(200) NOT NULL,
    cantoncode varchar(200) NOT NULL,
    citycode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (countrycode, provincecode, cantoncode, citycode)
);

CREATE TABLE IF NOT EXISTS tgeneparroquia (
    countrycode varchar(200) NOT NULL,
    provincecode varchar(200) NOT NULL,
    cantoncode varchar(200) NOT NULL,
    parroquiacode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (countrycode, provincecode, cantoncode, parroquiacode)
);

CREATE TABLE IF NOT EXISTS tgeneresult (
    resultcode varchar(200) NOT NULL,
    languagecode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (resultcode, languagecode)
);

CREATE TABLE IF NOT EXISTS tgeneinstallmenttype (
    installmenttype varchar(200) NOT NULL,
    modulecode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (installmenttype, modulecode)
);

CREATE TABLE IF NOT EXISTS tsafeuser (
    usercode varchar(200) NOT NULL,
    internalcode integer,
    personcode integer,
    PRIMARY KEY (usercode)
);

CREATE TABLE IF NOT EXISTS tsafeuserdetail (
    usercode varchar(200) NOT NULL,
    dateto timestamp NOT NULL,
    companycode integer,
    changepassword varchar(200),
    PRIMARY KEY (usercode, dateto),
    CONSTRAINT fk_tsafeuserdetail_tsafeuser FOREIGN KEY (usercode) REFERENCES tsafeuser (usercode)
);

CREATE TABLE IF NOT EXISTS tgenetransaction (
    transactionmodule varchar(200) NOT NULL,
    transactioncode integer NOT NULL,
    transactionversion integer NOT NULL,
    name varchar(200),
    messagecode integer,
    PRIMARY KEY (transactionmodule, transactioncode, transactionversion)
);

CREATE TABLE IF NOT EXISTS tgenetransactionitem (
    transactionmodule varchar(200) NOT NULL,
    transactioncode integer NOT NULL,
    transactionversion integer NOT NULL,
    itemcode integer NOT NULL,
    description varchar(200),
    PRIMARY KEY (transactionmodule, transactioncode, transactionversion, itemcode)
);

CREATE TABLE IF NOT EXISTS tgeneaccount (
    account varchar(200) NOT NULL,
    companycode integer NOT NULL,
    dateto timestamp NOT NULL,
    accountname varchar(200),
    modulecode varchar(200),
    productcode varchar(200),
    subproductcode varchar(200),
    currencycode varchar(200),
    accountstatuscode varchar(200),
    PRIMARY KEY (account, companycode, dateto)
);

CREATE TABLE IF NOT EXISTS tgeneaccountstatus (
    modulecode varchar(200) NOT NULL,
    statuscode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (modulecode, statuscode)
);

CREATE TABLE IF NOT EXISTS tgenemodule (
    modulecode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (modulecode)
);

CREATE TABLE IF NOT EXISTS tgeneproduct (
    modulecode varchar(200) NOT NULL,
    productcode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (modulecode, productcode)
);

CREATE TABLE IF NOT EXISTS tgenesubproduct (
    modulecode varchar(200) NOT NULL,
    productcode varchar(200) NOT NULL,
    subproductcode varchar(200) NOT NULL,
    description varchar(200),
    PRIMARY KEY (modulecode, productcode, subproductcode)
);

CREATE TABLE IF NOT EXISTS tgenemessagetemplatesdesc (
    messagecode integer NOT NULL,
    languagecode varchar(200) NOT NULL,
    template text,
    PRIMARY KEY (messagecode, languagecode)
);

CREATE TABLE IF NOT EXISTS tcustpersonaddress (
    personcode integer NOT NULL,
    addressnumber integer NOT NULL,
    dateto timestamp NOT NULL,
    addresstypecatalog varchar(200),
    addresstypecatalogcode varchar(200),
    address varchar(200),
    principal varchar(200),
    countrycode varchar(200),
    provincecode varchar(200),
    cantoncode varchar(200),
    citycode varchar(200),
    parroquiacode varchar(200),
    PRIMARY KEY (personcode, addressnumber, dateto)
);

CREATE TABLE IF NOT EXISTS tcustpersondetail (
    personcode integer NOT NULL,
    name varchar(200),
    identification varchar(200),
    identificationcatalog varchar(200),
    PRIMARY KEY (personcode)
);

CREATE TABLE IF NOT EXISTS tcustpersonphone (
    phonecode integer NOT NULL,
    personcode integer,
    phonetypecatalog varchar(200),
    addressnumber integer,
    phonenumber varchar(200),
    PRIMARY KEY (phonecode)
);

CREATE TABLE IF NOT EXISTS tfirmcertificado (
    idcertificado integer NOT NULL,
    fcaducidad timestamp NOT NULL,
    codigousuario varchar(200),
    cargo varchar(200),
    PRIMARY KEY (idcertificado, fcaducidad)
);

CREATE TABLE IF NOT EXISTS empleado (
    cempleado integer NOT NULL,
    nombre varchar(200),
    cargo varchar(200),
    usuarioweb varchar(200),
    PRIMARY KEY (cempleado)
);

CREATE TABLE IF NOT EXISTS tarmcentrocontrol (
    ccentrocontrol varchar(200) NOT NULL,
    puntofacturacion varchar(200),
    secuenciafacturacion integer,
    PRIMARY KEY (ccentrocontrol)
);

CREATE TABLE IF NOT EXISTS tarmtramite (
    ctramite integer NOT NULL,
    tipoautorizacion varchar(200),
    tipoautorizacioncodigo varchar(200),
    servicio varchar(200),
    PRIMARY KEY (ctramite)
);

CREATE TABLE IF NOT EXISTS tarminvoicehistory (
    id integer NOT NULL,
    csolicitud varchar(200),
    usercode varchar(200),
    registrationdate timestamp,
    solicitudnumber varchar(200),
    tramitenumber varchar(200),
    pathfile varchar(200),
    contentfile text,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tarmsolicitud (
    csolicitud varchar(200) NOT NULL,
    personcode integer,
    ctramite integer,
    ccentrocontrol varchar(200),
    numerosolicitud varchar(200),
    numerodiascustodios integer,
    numerocustodios integer,
    PRIMARY KEY (csolicitud)
);

CREATE TABLE IF NOT EXISTS tarmsolicitudtramite (
    csolicitud varchar(200) NOT NULL,
    numerotramite varchar(200),
    valorapagar numeric(19,2),
    valortramitearmas numeric(19,2),
    valorcustodios numeric(19,2),
    PRIMARY KEY (csolicitud)
);

-- A login user of company 1 (the sign-in stand-in accepts its code) and the address types.
INSERT INTO tsafeuser (usercode, internalcode, personcode) VALUES ('admin', 1, 1) ON CONFLICT DO NOTHING;
INSERT INTO tsafeuserdetail (usercode, dateto, companycode, changepassword)
    VALUES ('admin', '2999-12-31', 1, 'N') ON CONFLICT DO NOTHING;
INSERT INTO tgenecatalogdetail (catalog, catalogcode, description) VALUES
    ('1', 'ADDRESSTYPE', 'DOMICILIO'), ('3', 'ADDRESSTYPE', 'CORREO ELECTRONICO') ON CONFLICT DO NOTHING;
