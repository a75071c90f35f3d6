/*
 * Holds a serializable result tree: a status flag plus a list of entries, each pairing a list of
 * untyped attachments with one Flashinfo and one Moduleinfo record. The three nested types are
 * inner, not static, classes, so each instance keeps a hidden reference to the Root that created
 * it, and Java serialization writes that Root along with it. Every field is public, and the
 * getters and setters read and write the fields directly with no checks, so null Strings and 0.0
 * numbers pass through unchanged.
 */
package com.renvenor.flashtrack;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared in Root or its nested classes, so the JVM derives one from the
 * class shape; adding, removing or retyping a field changes it, and copies serialized earlier then
 * fail to load with InvalidClassException.
 */
public class Root implements Serializable {
    /**
     * Has no accessor and defaults to false; nothing in this class sets it.
     */
    public boolean status;
    /**
     * Null until something assigns it, and may then be empty, so loops over it need a null check
     * first.
     */
    public ArrayList<Datum> data;


    /**
     * Being an inner class, a Datum can only be made from an existing Root, as root.new Datum(),
     * and serializing one also serializes that Root and its whole data list.
     */
    public class Datum implements Serializable {
        /**
         * Elements are typed only as Object, so readers must cast or check each one, and every
         * element must itself be Serializable or writing the tree throws NotSerializableException.
         */
        public ArrayList<Object> attachment;
        /**
         * Either record may be null; nothing here ties the pair together, so matching values such
         * as equal barcodes are not checked.
         */
        public Flashinfo flashinfo;
        public Moduleinfo moduleinfo;
    }

    /**
     * Defines no equals or hashCode, so two records with identical fields compare equal only when
     * they are the same object, which matters for contains checks and map keys. Quantities, stock
     * and dates are raw text here, so any arithmetic or comparison means parsing first.
     */
    public class Moduleinfo implements Serializable {
        public String cabinetNo;
        public String name;
        public String id;
        public String salesOrder;
        public String trayNo;
        public String buyerUserName;
        public String buyerCountryName;
        public String ext3;
        public String contractNo;
        /**
         * Text, not a number: Integer.parseInt("40") gives 40, but a null or blank value throws
         * NumberFormatException, so callers doing sums must guard for it.
         */
        public String deliveryQuantity;
        public String storageQuantity;
        public String invoiceNo;
        public String modifyUser;
        public String cir;
        public String prono;
        /**
         * Defaults to false when never set, which reads the same as an explicit false.
         */
        public boolean enabled;
        /**
         * No date format is enforced; string order matches time order only for fixed-width,
         * year-first text, so otherwise compare after parsing.
         */
        public String productionDate;
        public String surplusStock;
        public String note;
        public String modifyDate;
        public String ladingBillNo;
        public String createDate;
        public String moduleType;
        public String productLevel;
        /**
         * Independent of Flashinfo.barcode on the same Datum; changing one never updates the
         * other.
         */
        public String barcode;
        public String productionOrder;
        public String productionSubFactory;
        public String createUser;

        /**
         * Accessors here only return or replace the stored reference, with no copying, trimming or
         * null check, so calling a setter with null clears the field.
         */
        public String getProductionSubFactory() {
            return productionSubFactory;
        }

        public void setProductionSubFactory(String productionSubFactory) {
            this.productionSubFactory = productionSubFactory;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getCir() {
            return cir;
        }

        public void setCir(String cir) {
            this.cir = cir;
        }

        public String getProductionOrder() {
            return productionOrder;
        }

        public void setProductionOrder(String productionOrder) {
            this.productionOrder = productionOrder;
        }

        /**
         * This boolean getter uses the is prefix of the JavaBeans convention, while the other
         * getters here use get.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getBuyerUserName() {
            return buyerUserName;
        }

        public void setBuyerUserName(String buyerUserName) {
            this.buyerUserName = buyerUserName;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public String getStorageQuantity() {
            return storageQuantity;
        }

        public void setStorageQuantity(String storageQuantity) {
            this.storageQuantity = storageQuantity;
        }

        public String getDeliveryQuantity() {
            return deliveryQuantity;
        }

        public void setDeliveryQuantity(String deliveryQuantity) {
            this.deliveryQuantity = deliveryQuantity;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getExt3() {
            return ext3;
        }

        public void setExt3(String ext3) {
            this.ext3 = ext3;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getLadingBillNo() {
            return ladingBillNo;
        }

        public void setLadingBillNo(String ladingBillNo) {
            this.ladingBillNo = ladingBillNo;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getModuleType() {
            return moduleType;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }

        public String getBuyerCountryName() {
            return buyerCountryName;
        }

        public void setBuyerCountryName(String buyerCountryName) {
            this.buyerCountryName = buyerCountryName;
        }

        public String getSalesOrder() {
            return salesOrder;
        }

        public void setSalesOrder(String salesOrder) {
            this.salesOrder = salesOrder;
        }

        public String getCabinetNo() {
            return cabinetNo;
        }

        public void setCabinetNo(String cabinetNo) {
            this.cabinetNo = cabinetNo;
        }

        public String getProno() {
            return prono;
        }

        public void setProno(String prono) {
            this.prono = prono;
        }

        public String getTrayNo() {
            return trayNo;
        }

        public void setTrayNo(String trayNo) {
            this.trayNo = trayNo;
        }

        public String getProductLevel() {
            return productLevel;
        }

        public void setProductLevel(String productLevel) {
            this.productLevel = productLevel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSurplusStock() {
            return surplusStock;
        }

        public void setSurplusStock(String surplusStock) {
            this.surplusStock = surplusStock;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }
    }

    /**
     * Mixes double fields with String fields; the doubles start at 0.0, so a reading of zero
     * cannot be told apart from one never set.
     */
    public class Flashinfo implements Serializable {
        /**
         * No rounding or range check is applied to any double here, so negative, infinite or NaN
         * values are stored as given.
         */
        public double ff;
        public String note;
        public String blNo;
        public String storageLocation;
        public double isc;
        public double im;
        public double voc;
        public String plantLocation;
        public boolean enabled;
        public String modifyUser;
        public String palletSn;
        public String cellType;
        public String id;
        public double pm;
        /**
         * Held apart from the numeric fields; nothing in this class applies it to them or converts
         * between units.
         */
        public String measureUnit;
        public String barcode;
        public String contNo;
        public String batchNo;
        public String modifyDate;
        public String materialCode;
        public String name;
        public String moduleType;
        public String createDate;
        public double vm;
        public String createUser;

        /**
         * Each double accessor copies the primitive in or out. Since NaN != NaN, equality tests on
         * these values should use Double.compare or Double.isNaN rather than ==.
         */
        public double getFf() {
            return ff;
        }

        public void setFf(double ff) {
            this.ff = ff;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getBlNo() {
            return blNo;
        }

        public void setBlNo(String blNo) {
            this.blNo = blNo;
        }

        public String getStorageLocation() {
            return storageLocation;
        }

        public void setStorageLocation(String storageLocation) {
            this.storageLocation = storageLocation;
        }

        public double getVoc() {
            return voc;
        }

        public void setVoc(double voc) {
            this.voc = voc;
        }

        /**
         * Same is-prefixed boolean accessor shape as Moduleinfo, and likewise false both by
         * default and after setEnabled(false).
         */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public double getIm() {
            return im;
        }

        public void setIm(double im) {
            this.im = im;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getModuleType() {
            return moduleType;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }

        public String getPlantLocation() {
            return plantLocation;
        }

        public void setPlantLocation(String plantLocation) {
            this.plantLocation = plantLocation;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public String getContNo() {
            return contNo;
        }

        public void setContNo(String contNo) {
            this.contNo = contNo;
        }

        public String getCellType() {
            return cellType;
        }

        public void setCellType(String cellType) {
            this.cellType = cellType;
        }

        public String getPalletSn() {
            return palletSn;
        }

        public void setPalletSn(String palletSn) {
            this.palletSn = palletSn;
        }

        public double getVm() {
            return vm;
        }

        public void setVm(double vm) {
            this.vm = vm;
        }

        public double getIsc() {
            return isc;
        }

        public void setIsc(double isc) {
            this.isc = isc;
        }

        /**
         * This name and Moduleinfo.name are separate fields; nothing keeps them consistent.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public double getPm() {
            return pm;
        }

        public void setPm(double pm) {
            this.pm = pm;
        }
    }
}
