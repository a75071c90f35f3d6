package com.renvenor.flashtrack;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 0x7f050021;
        public static int white = 0x7f0502f6;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int arrow = 0x7f07007a;
        public static int arrow_back = 0x7f07007b;
        public static int ic_launcher_background = 0x7f0700a4;
        public static int ic_launcher_foreground = 0x7f0700a5;
        public static int image = 0x7f0700ae;
        public static int search_24 = 0x7f0700f7;
        public static int settings = 0x7f0700f8;
    }

    public static final class id {
        private id() {
        }

        public static int adView = 0x7f080047;
        public static int add = 0x7f080048;
        public static int btnBack = 0x7f08006b;
        public static int btnInsert = 0x7f08006c;
        public static int btnScan = 0x7f08006d;
        public static int btnSetting = 0x7f08006e;
        public static int etSearch = 0x7f0800c2;
        public static int ivSearch = 0x7f0800f8;
        public static int llFlashReport = 0x7f080106;
        public static int llTest = 0x7f080107;
        public static int tvBaseUnitOfMeasure = 0x7f0801f3;
        public static int tvBatch = 0x7f0801f4;
        public static int tvBillNo = 0x7f0801f5;
        public static int tvCellType = 0x7f0801f6;
        public static int tvContNo = 0x7f0801f7;
        public static int tvCountry = 0x7f0801f8;
        public static int tvCustomer = 0x7f0801f9;
        public static int tvDateOfIssuance = 0x7f0801fa;
        public static int tvFF = 0x7f0801fb;
        public static int tvFactory = 0x7f0801fc;
        public static int tvIM = 0x7f0801fd;
        public static int tvISC = 0x7f0801fe;
        public static int tvManufacturingDate = 0x7f0801ff;
        public static int tvManufacturingOrderNo = 0x7f080200;
        public static int tvMaterialCode = 0x7f080201;
        public static int tvModuleType = 0x7f080202;
        public static int tvPM = 0x7f080203;
        public static int tvPalletSR = 0x7f080204;
        public static int tvPlant = 0x7f080205;
        public static int tvQualityGradeLevel = 0x7f080206;
        public static int tvSalesOrderNumber = 0x7f080207;
        public static int tvStorageLocation = 0x7f080208;
        public static int tvVM = 0x7f080209;
        public static int tvVOC = 0x7f08020a;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_flash_report = 0x7f0b001c;
        public static int activity_insert = 0x7f0b001d;
        public static int activity_main = 0x7f0b001e;
        public static int activity_search = 0x7f0b001f;
        public static int layout_header = 0x7f0b0034;
        public static int popup_add_data = 0x7f0b0077;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int background = 0x7f0d0000;
        public static int ic_launcher = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
        public static int icon_app = 0x7f0d0003;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f10001c;
        public static int gcm_defaultSenderId = 0x7f100045;
        public static int google_api_key = 0x7f100046;
        public static int google_app_id = 0x7f100047;
        public static int google_crash_reporting_api_key = 0x7f100048;
        public static int google_storage_bucket = 0x7f100049;
        public static int project_id = 0x7f1000cc;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_MyFlashTrack = 0x7f110078;
        public static int Theme_MyFlashTrack = 0x7f110278;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
    }
}
