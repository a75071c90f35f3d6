/*
 * Holds the reply that lookupModule returns: a message, a code and a nested Data record whose
 * fields are all Strings. InsertActivity only checks whether the reply and its data are null, then
 * passes Data on through intents to MainActivity and from there to FlashReportActivity. Both
 * classes are Serializable so a Data can travel in an intent. Because Data is an inner, non-static
 * class, serializing it also writes the enclosing ResponseN, so any field added to ResponseN must
 * be serializable too.
 */
package com.renvenor.flashtrack;

import java.io.Serializable;

public class ResponseN implements Serializable {

    /**
     * Kept as received; the activities read neither message nor code, only whether data is null.
     */
    private String message;
    private String code;
    /**
     * Package-private so both search screens can read it directly; null when nothing was found.
     */
    Data data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the same reference InsertActivity tests directly through the field, so it is null in
     * the same case.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Each instance holds a hidden reference to its enclosing ResponseN, which is why that outer
     * object is serialized along with it.
     */
    public class Data implements Serializable {
        private String sernum;

        public String getSernum() {
            return sernum;
        }

        public void setSernum(String sernum) {
            this.sernum = sernum;
        }

        /**
         * Shown on both screens, in each one's module type view.
         */
        private String mtype;


        /**
         * Shown in the Factory view on MainActivity and in the Plant view on FlashReportActivity.
         */
        private String plant;
        private String vbeln;
        private String zkehu;
        private String kunnr;
        private String land1;
        private String zzsacno;
        private String pdat1;
        private String aufnr;
        private String matnr;
        private String atwrt;
        private String zzivcno;

        public String getMtype() {
            return mtype;
        }

        public void setMtype(String mtype) {
            this.mtype = mtype;
        }

        public String getWerks() {
            return werks;
        }

        public void setWerks(String werks) {
            this.werks = werks;
        }

        /**
         * Declared after its accessors; field position in the class has no effect on access.
         */
        private String werks;

        public String getPlant() {
            return plant;
        }

        public void setPlant(String plant) {
            this.plant = plant;
        }

        public String getVbeln() {
            return vbeln;
        }

        public void setVbeln(String vbeln) {
            this.vbeln = vbeln;
        }

        public String getZkehu() {
            return zkehu;
        }

        public void setZkehu(String zkehu) {
            this.zkehu = zkehu;
        }

        public String getKunnr() {
            return kunnr;
        }

        public void setKunnr(String kunnr) {
            this.kunnr = kunnr;
        }

        public String getLand1() {
            return land1;
        }

        public void setLand1(String land1) {
            this.land1 = land1;
        }

        public String getZzsacno() {
            return zzsacno;
        }

        public void setZzsacno(String zzsacno) {
            this.zzsacno = zzsacno;
        }

        public String getPdat1() {
            return pdat1;
        }

        public void setPdat1(String pdat1) {
            this.pdat1 = pdat1;
        }

        public String getAufnr() {
            return aufnr;
        }

        public void setAufnr(String aufnr) {
            this.aufnr = aufnr;
        }

        public String getMatnr() {
            return matnr;
        }

        public void setMatnr(String matnr) {
            this.matnr = matnr;
        }

        public String getAtwrt() {
            return atwrt;
        }

        public void setAtwrt(String atwrt) {
            this.atwrt = atwrt;
        }

        public String getDlvdate() {
            return dlvdate;
        }

        public void setDlvdate(String dlvdate) {
            this.dlvdate = dlvdate;
        }

        public String getZzivcno() {
            return zzivcno;
        }

        public void setZzivcno(String zzivcno) {
            this.zzivcno = zzivcno;
        }

        public String getZcir() {
            return zcir;
        }

        public void setZcir(String zcir) {
            this.zcir = zcir;
        }

        /**
         * Shown as the date of issuance on MainActivity, as raw text with no date parsing.
         */
        private String dlvdate;
        private String zcir;
        /**
         * pacno feeds the container number view and palno the pallet serial view on
         * FlashReportActivity.
         */
        private String pacno;
        private String palno;
        private String zsoinqty;
        private String zsooutqty;
        private String kalab;
        /**
         * Displayed in the bill number view; like every field here it may be null when the reply
         * omits it.
         */
        private String blno;
        private String ctype;
        private String charg;
        private String lgort;
        private String meins;
        /**
         * voc through ff hold measurement values as text exactly as received, so no rounding or
         * unit conversion happens before display.
         */
        private String voc;
        private String isc;
        private String pm;
        private String vm;
        private String im;
        private String ff;

        public String getPacno() {
            return pacno;
        }

        public void setPacno(String pacno) {
            this.pacno = pacno;
        }

        public String getPalno() {
            return palno;
        }

        public void setPalno(String palno) {
            this.palno = palno;
        }

        public String getZsoinqty() {
            return zsoinqty;
        }

        public void setZsoinqty(String zsoinqty) {
            this.zsoinqty = zsoinqty;
        }

        public String getZsooutqty() {
            return zsooutqty;
        }

        public void setZsooutqty(String zsooutqty) {
            this.zsooutqty = zsooutqty;
        }

        public String getKalab() {
            return kalab;
        }

        public void setKalab(String kalab) {
            this.kalab = kalab;
        }

        public String getBlno() {
            return blno;
        }

        public void setBlno(String blno) {
            this.blno = blno;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getCharg() {
            return charg;
        }

        public void setCharg(String charg) {
            this.charg = charg;
        }

        public String getLgort() {
            return lgort;
        }

        public void setLgort(String lgort) {
            this.lgort = lgort;
        }

        public String getMeins() {
            return meins;
        }

        public void setMeins(String meins) {
            this.meins = meins;
        }

        /**
         * Returns the raw string; callers that need a number must parse it and handle null or
         * non-numeric text themselves.
         */
        public String getVoc() {
            return voc;
        }

        public void setVoc(String voc) {
            this.voc = voc;
        }

        public String getIsc() {
            return isc;
        }

        public void setIsc(String isc) {
            this.isc = isc;
        }

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public String getVm() {
            return vm;
        }

        public void setVm(String vm) {
            this.vm = vm;
        }

        public String getIm() {
            return im;
        }

        public void setIm(String im) {
            this.im = im;
        }

        public String getFf() {
            return ff;
        }

        public void setFf(String ff) {
            this.ff = ff;
        }
    }
}
